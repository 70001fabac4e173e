/*
 * Builds one noise generator setting by copying the overworld preset that the context provides and
 * changing only a few parts: the default fluid block, the surface rules, and ore veins, which are
 * turned off. Sea level is set to a literal 63. The result is registered under
 * SCORCHED_NOISE_SETTINGS, which ModDimensions reads back by key when it builds the dimension's
 * chunk generator.
 */
package com.leon.scorched_earth.worldgen.dimension;

import com.leon.scorched_earth.worldgen.biome.surface.ModSurfaceRules;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.SurfaceRules;

public class ModNoiseSettings {

	public static final ResourceKey<NoiseGeneratorSettings> SCORCHED_NOISE_SETTINGS = ResourceKey
		.m_135785_(Registries.f_256932_,
			new ResourceLocation("scorched_earth", "scorched_noise"));

	public static void bootstrap(BootstapContext<NoiseGeneratorSettings> context) {
		// 基于主世界(Overworld)生成设置
		NoiseGeneratorSettings overworld = NoiseGeneratorSettings.m_255226_(context, false, false);

		// 创建基于主世界设置的新配置
		NoiseGeneratorSettings scorchedNoise = new NoiseGeneratorSettings(
			overworld.f_64439_(),             // noiseSettings: 地形噪声设置
			overworld.f_64440_(),             // defaultBlock: 默认方块（石头）
			Blocks.f_49991_.m_49966_(),                       // defaultFluid: 默认液体（熔岩）
			overworld.f_209353_(),            // noiseRouter: 噪声路由
			SurfaceRules.m_198272_( // surfaceRules: 表面规则
				ModSurfaceRules.makeRules(),                  // 我们定义的表面规则
				overworld.f_188871_()                              // 原始表面规则作为后备
			),
			overworld.f_224370_(),            // spawnTarget: 重生目标
			63,                                     // seaLevel: 海平面高度
			overworld.f_64445_(),             // disableMobGeneration: 禁用生物生成
			overworld.f_158533_(),            // aquifersEnabled: 地下水
			false,                                  // oreVeinsEnabled: 矿脉（设为假）
			overworld.f_209354_()             // useLegacyRandomSource: 使用旧版随机源
		);
		// The key must match the one ModDimensions looks up, or the stem's generator refers to
		// settings that are never registered.
		context.m_255272_(SCORCHED_NOISE_SETTINGS, scorchedNoise);
	}
}
