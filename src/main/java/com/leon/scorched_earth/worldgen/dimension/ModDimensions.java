/*
 * Registers the data for a custom dimension during datagen. bootstrapType registers a dimension
 * type under SCORCHED_DIM_TYPE. bootstrapStem builds a level stem that pairs that type with a
 * noise-based chunk generator. The stem finds the type, the biome and the noise settings by key
 * through the context, so all three entries, including the one from ModNoiseSettings, must be
 * registered in the same datagen run. SCORCHED_LEVEL_KEY and SCORCHED_STEM_KEY share one path and
 * differ only in registry, so the level and its stem carry the same id.
 */
package com.leon.scorched_earth.worldgen.dimension;

import com.leon.scorched_earth.worldgen.biome.ModBiomes;
import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.OptionalLong;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;

public class ModDimensions {
	public static final ResourceKey<Level> SCORCHED_LEVEL_KEY = ResourceKey.m_135785_(Registries.f_256858_,
		new ResourceLocation("scorched_earth", "scorched_k"));
	public static final ResourceKey<LevelStem> SCORCHED_STEM_KEY = ResourceKey.m_135785_(Registries.f_256862_,
		new ResourceLocation("scorched_earth", "scorched_k"));

	public static final ResourceKey<DimensionType> SCORCHED_DIM_TYPE = ResourceKey.m_135785_(Registries.f_256787_,
		new ResourceLocation("scorched_earth", "scorched_t"));


	/**
	 * Registers a single dimension type whose time of day is fixed, so the sky does not cycle; the
	 * arguments are positional and their order must match the DimensionType constructor.
	 */
	public static void bootstrapType(BootstapContext<DimensionType> context) {
		context.m_255272_(SCORCHED_DIM_TYPE, new DimensionType(
			OptionalLong.of(13000L),        // fixedTime: 夕阳时分
			false,                           // hasSkyLight: 无天空光
			false,                           // hasCeiling: 无天花板
			true,                            // ultraWarm: 超高温
			true,                            // natural: 自然生成
			1000.0,                          // coordinateScale: 1:1000坐标比例
			true,                            // bedWorks: 床可用，设为重生点
			true,                            // respawnAnchorWorks: 重生锚可用，设为重生点
			0,                               // minY: 0
			256,                             // height: 256
			256,                             // logicalHeight: 256
			BlockTags.f_13058_,				// infiniburn: 无限燃烧方块
			BuiltinDimensionTypes.f_223542_,// effectsLocation: 维度效果
			1.0f,                            // ambientLight: 环境光
			   new DimensionType.MonsterSettings(
					false,           // piglinSafe: 猪人不安全
					true,            // hasRaids: 允许袭击
					ConstantInt.m_146483_(15),
					0)           // monsterSpawnBlockLightLimit: 最大光等级 0 (黑暗)
		));
	}

	public static void bootstrapStem(BootstapContext<LevelStem> context) {
		// The three lookups are only used to fetch holders by key, so each key used below must
		// already be registered in this datagen run.
		var biomeRegistry = context.m_255420_(Registries.f_256952_);
		var dimTypes = context.m_255420_(Registries.f_256787_);
		var noiseGenSettings = context.m_255420_(Registries.f_256932_);

		NoiseBasedChunkGenerator noiseBasedChunkGenerator = new NoiseBasedChunkGenerator(
			MultiNoiseBiomeSource.m_274596_(new Climate.ParameterList<>(List.of(
				// 将生物群系参数和生物群系绑在一起
				Pair.of(Climate.m_186788_(
					0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F),       // offset
					biomeRegistry.m_255043_(ModBiomes.SCORCHED_FOREST_BIOME)) // 获取生物群系的引用
			))),
			noiseGenSettings.m_255043_(ModNoiseSettings.SCORCHED_NOISE_SETTINGS)
		);

		// The type is bound through a holder looked up by key rather than by value, so the stem
		// follows whatever bootstrapType registered under SCORCHED_DIM_TYPE.
		LevelStem stem = new LevelStem(dimTypes.m_255043_(SCORCHED_DIM_TYPE), noiseBasedChunkGenerator);
		context.m_255272_(SCORCHED_STEM_KEY, stem);
	}
}
