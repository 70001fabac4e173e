/*
 * Exercises the mod's scorched dimension, coal portal and crying tree against the server that
 * TestGame loads once, and most tests build what they need in a fresh level from TestGame.level().
 * Static helpers build a coal frame, check that its inside is full of coal portal blocks on one
 * axis, give a player flint and steel, and post right-click events on the Forge bus so the mod's
 * handlers run as they would in play. One test reads the registered dimension type, noise
 * settings, biome, features and level stem and checks them against each other. The others drive
 * spawn rules, portal lighting, frame measuring, travel and sapling growth.
 */
package com.leon.scorched_earth;

import static org.junit.jupiter.api.Assertions.*;

import com.leon.scorched_earth.block.ModBlocks;
import com.leon.scorched_earth.entity.ModEntities;
import com.leon.scorched_earth.sound.ModSounds;
import com.leon.scorched_earth.worldgen.*;
import com.leon.scorched_earth.worldgen.biome.ModBiomes;
import com.leon.scorched_earth.worldgen.biome.surface.ModSurfaceRules;
import com.leon.scorched_earth.worldgen.dimension.*;
import com.leon.scorched_earth.worldgen.portal.CoalPortalShape;
import com.leon.scorched_earth.worldgen.tree.CryingTreeGrower;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.core.Direction.Axis;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.dimension.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

class PortalWorldgenTest {
    /**
     * Reading TestGame.SERVER runs TestGame's static initializer, which loads the mod and starts
     * this server before any test here uses it.
     */
    static final MinecraftServer S = TestGame.SERVER;
    /**
     * Seeded with 1 so the draws repeat from run to run, but the source is shared, so the draws
     * any one test sees depend on which tests ran before it.
     */
    static final RandomSource R = RandomSource.create(1);
    static final InteractionHand H = InteractionHand.MAIN_HAND;
    static final Axis X = Axis.X, Z = Axis.Z;
    static final BlockPos P0 = new BlockPos(0, 0, 0);

    /**
     * Reads the entry the mod registered, so assertions compare against the live registry object.
     */
    static <T> T get(ResourceKey<? extends Registry<T>> reg, ResourceKey<T> key) { return BuiltInRegistries.registryFor(reg).get(key); }

    /**
     * Maps in-plane coordinates to a block: on axis X, i goes into the first argument of m_7918_,
     * and otherwise into the third, while j always goes into the second, so the same loops serve
     * both orientations.
     */
    static BlockPos at(Axis a, BlockPos o, int i, int j) { return a == X ? o.m_7918_(i, j, 0) : o.m_7918_(0, j, i); }

    // Coal frame around a w x h inside whose lower corner is o, growing along +x or +z.
    static void frame(Level l, Axis a, BlockPos o, int w, int h, boolean corners) {
        // Runs i from -1 to w and j from -1 to h, one cell past each edge, so the ring surrounds
        // the w x h inside; for example, w 2 and h 3 visit a 4 x 5 grid.
        for (int i = -1; i <= w; i++) for (int j = -1; j <= h; j++) {
            boolean side = i == -1 || i == w, end = j == -1 || j == h;
            // A cell belongs to the frame when it lies in a side column or an end row; with
            // corners false, the four cells that are both, such as (-1, -1) and (w, h), are left
            // alone.
            if ((side || end) && (corners || !(side && end))) l.m_46597_(at(a, o, i, j), Blocks.f_50353_.m_49966_());
        }
    }

    /**
     * True only when every one of the w x h inside cells holds a coal portal block whose
     * NetherPortalBlock.f_54904_ value equals a; a single wrong cell fails the check.
     */
    static boolean filled(Level l, Axis a, BlockPos o, int w, int h) {
        for (int i = 0; i < w; i++) for (int j = 0; j < h; j++) {
            var st = l.m_8055_(at(a, o, i, j));
            if (!st.m_60713_(ModBlocks.COAL_PORTAL_BLOCK.get()) || st.m_61143_(NetherPortalBlock.f_54904_) != a) return false;
        }
        return true;
    }

    /**
     * Puts one Items.f_42409_ in the main hand of a new player from TestGame.player; the lighting
     * tests read that stack's damage afterwards through damage.
     */
    static ServerPlayer flint(ServerLevel l) {
        ServerPlayer p = TestGame.player(l);
        p.setItemInHand(H, new ItemStack(Items.f_42409_, 1));
        return p;
    }

    /**
     * Reads the main-hand stack's damage; the tests expect 1 after one survival use and 0 after a
     * creative use.
     */
    static int damage(ServerPlayer p) { return p.m_21120_(H).m_41773_(); }

    // Clicks the top face of the block below o.
    static PlayerInteractEvent.RightClickBlock click(ServerPlayer p, BlockPos o) {
        BlockPos b = o.m_7495_();
        // The hit vector is the block's corner raised by one, with face UP; after posting, callers
        // read the cancel flag and the cancellation result that the mod's handler set.
        var e = new PlayerInteractEvent.RightClickBlock(p, H, b, new BlockHitResult(new Vec3(b.m_123341_(), b.m_123342_() + 1, b.m_123343_()), Direction.UP, b, false));
        MinecraftForge.EVENT_BUS.post(e);
        return e;
    }

    /**
     * Asks the registered spawn placements with type NATURAL, so the answer depends on the mod's
     * rule for t, the level's difficulty and the draws taken from r.
     */
    static boolean rule(EntityType<?> t, ServerLevel l, BlockPos p, RandomSource r) { return SpawnPlacements.checkSpawnRules(t, l, MobSpawnType.NATURAL, p, r); }

    /**
     * Any inside cell can serve as start, as frameMeasure shows by starting from the far top cell
     * and from the origin.
     */
    static boolean valid(Level l, BlockPos start, Axis a) { return new CoalPortalShape(l, start, a).isValid(); }

    /**
     * Calls m_7892_ on the coal portal block's default state directly, so the travel logic runs
     * without a portal block being placed at pos.
     */
    static void enter(Level l, BlockPos pos, Entity e) { Block b = ModBlocks.COAL_PORTAL_BLOCK.get(); b.m_7892_(b.m_49966_(), l, pos, e); }

    /**
     * The blaze is added to l, so the travel test can see it removed and a copy appear in the
     * other level.
     */
    static Entity blaze(Level l) {
        Entity e = ModEntities.SCORCHED_BLAZE.get().m_20615_(l);
        l.m_7967_(e);
        return e;
    }

    @Test
    void dataRunBuildsScorchedDimension() {
        var t = get(Registries.f_256787_, ModDimensions.SCORCHED_DIM_TYPE);
        assertTrue(!t.hasSkyLight() && t.ultraWarm() && t.natural() && t.bedWorks() && t.respawnAnchorWorks());
        // The four values are packed into one list so that a mismatch shows all of them; the level
        // must also use this exact type and report 0 from m_141937_.
        assertEquals(List.of(13000L, 1000.0, 0, 256), List.of(t.fixedTime().getAsLong(), t.coordinateScale(), t.minY(), t.height()));
        var lv = S.m_129880_(ModDimensions.SCORCHED_LEVEL_KEY);
        assertEquals(List.of(t, 0), List.of(lv.dimensionType(), lv.m_141937_()));

        // ow is the vanilla settings object built by m_255226_ with null and two false flags, and
        // it serves as the baseline the scorched settings are compared with.
        NoiseGeneratorSettings n = get(Registries.f_256932_, ModNoiseSettings.SCORCHED_NOISE_SETTINGS), ow = NoiseGeneratorSettings.m_255226_(null, false, false);
        assertSame(Blocks.f_49991_, n.defaultFluid().m_60734_());
        // The surface rule must be a sequence holding the mod's rules first and the baseline rules
        // second; comparing with equals relies on makeRules building equal rule objects on each
        // call.
        assertEquals(List.of(ModSurfaceRules.makeRules(), ow.f_188871_()), ((SurfaceRules.SequenceRuleSource) n.f_188871_()).sequence());
        assertEquals(ow.f_64439_(), n.f_64439_());
        assertEquals(List.of(false, 63), List.of(n.oreVeinsEnabled(), n.seaLevel()));

        var b = get(Registries.f_256952_, ModBiomes.SCORCHED_FOREST_BIOME);
        assertEquals(List.of(0.8f, 0.7f), List.of(b.getBaseTemperature(), b.getModifiedClimateSettings().downfall()));
        var fx = b.getSpecialEffects();
        assertEquals(List.of(0xFCB500, 0xADD8E6, 0xFFAE00, 0x3D3820, 0x3D3820, 0xAFEEEE), List.of(fx.getWaterColor(), fx.getWaterFogColor(),
                fx.getSkyColor(), fx.getGrassColorOverride().get(), fx.getFoliageColorOverride().get(), fx.getFogColor()));
        assertSame(ModSounds.SOUND_SCORCHED.get(), fx.getBackgroundMusic().get().getEvent().value());
        // The list must equal the CREATURE spawners exactly and in order, each entry holding a
        // weight, a minimum and a maximum count; only the skeleton knight has group sizes above
        // one.
        assertEquals(List.of(new SpawnerData(ModEntities.SCORCHED_BLAZE.get(), 5, 1, 1), new SpawnerData(ModEntities.SCORCHED_GHAST.get(), 5, 1, 1),
                new SpawnerData(ModEntities.SCORCHED_MAGMA_CUBE.get(), 1, 1, 1), new SpawnerData(ModEntities.WITHERED_SKELETON_KNIGHT.get(), 5, 13, 26)),
                b.getMobSettings().getMobs(MobCategory.CREATURE));
        var pf = get(Registries.f_256988_, ModPlacedFeatures.CRYING_PLACED_KEY);
        // Features are indexed by decoration step ordinal, and the crying placed feature must be
        // the last entry in the vegetal step.
        var veg = b.getGenerationSettings().features().get(GenerationStep.Decoration.VEGETAL_DECORATION.ordinal());
        assertSame(pf, veg.get(veg.size() - 1).value());

        var cf = get(Registries.f_256911_, ModConfiguredFeatures.CRYING_KEY);
        assertSame(cf, pf.feature().value());
        assertSame(Feature.f_65760_, cf.feature());
        TreeConfiguration tc = (TreeConfiguration) cf.config();
        // Both providers are read by sampling one state at P0 with R and comparing its block.
        assertSame(ModBlocks.CHARCOAL_BLOCK.get(), tc.trunkProvider.getState(R, P0).m_60734_());
        assertSame(Blocks.f_220833_, tc.foliageProvider.getState(R, P0).m_60734_());
        var t2 = tc.trunkPlacer;
        var f = tc.foliagePlacer;
        var sz = (TwoLayersFeatureSize) tc.minimumSize;
        // The placer kinds are checked by simple class name, so renaming a placer class fails this
        // test even when its behaviour is unchanged.
        assertEquals(List.of("ForkingTrunkPlacer", "AcaciaFoliagePlacer"), List.of(t2.getClass().getSimpleName(), f.getClass().getSimpleName()));
        // In order: trunk base height and its two random heights, the foliage radius maximum and
        // offset minimum, then the size limit and its lower and upper sizes.
        assertEquals(List.of(3, 12, 0, 2, 1, 1, 0, 2), List.of(t2.baseHeight, t2.heightRandA, t2.heightRandB, f.radius.getMaxValue(), f.offset.getMinValue(), sz.limit, sz.lowerSize, sz.upperSize));

        var stem = get(Registries.f_256862_, ModDimensions.SCORCHED_STEM_KEY);
        assertSame(t, stem.type().value());
        assertSame(n, stem.generator().generatorSettings().value());
        // The biome source must offer exactly one biome, the scorched forest read above.
        assertEquals(List.of(b), stem.generator().getBiomeSource().possibleBiomes().stream().map(Holder::value).toList());
    }

    @Test
    void naturalSpawningAsksTheRegisteredRules() {
        ServerLevel l = TestGame.level();
        // pos stands on the block placed just below it, while air at y 50 has nothing beneath it.
        BlockPos pos = new BlockPos(0, 5, 0), air = new BlockPos(0, 50, 0);
        l.m_46597_(pos.m_7495_(), Blocks.f_50493_.m_49966_());
        EntityType<?> cube = ModEntities.SCORCHED_MAGMA_CUBE.get(), ghast = ModEntities.SCORCHED_GHAST.get();
        l.setDifficulty(Difficulty.PEACEFUL);
        // On peaceful, 100 tries with the shared source must all fail for both types, so the
        // refusal does not depend on any draw.
        for (int i = 0; i < 100; i++)
            assertFalse(rule(cube, l, pos, R) || rule(ghast, l, pos, R));
        l.setDifficulty(Difficulty.EASY);
        assertTrue(rule(cube, l, pos, R));
        // a and b share seed 7, and the ghast's pass count over 400 tries on a must equal the
        // number of zero results from b.m_188503_(20) over the same tries.
        RandomSource a = RandomSource.create(7), b = RandomSource.create(7);
        int passed = 0, expected = 0;
        for (int i = 0; i < 400; i++) {
            if (rule(ghast, l, pos, a)) passed++;
            if (b.m_188503_(20) == 0) expected++;
            // On each try, the ghast must also fail at the air position.
            assertFalse(rule(ghast, l, air, R));
        }
        assertEquals(expected, passed);
    }

    @Test
    void flintAndSteelOnFrameLightsPortal() {
        ServerLevel l = TestGame.level();
        BlockPos o = new BlockPos(3, 1, 3);
        // Builds a 2 x 3 inside on axis X with corners, and the click lands on the top of the
        // bottom frame cell under o.
        frame(l, X, o, 2, 3, true);
        ServerPlayer p = flint(l);
        var e = click(p, o);
        assertTrue(e.isCanceled() && filled(l, X, o, 2, 3));
        // A survival use costs exactly one point of damage.
        assertEquals(List.of(InteractionResult.SUCCESS, 1), List.of(e.getCancellationResult(), damage(p)));
        // l.sounds records the sounds played in this level, and SoundEvents.f_11942_ must be among
        // them.
        assertTrue(l.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_11942_));
    }

    @Test
    void flintAndSteelInAirLightsFrameAtRayEndOrAcrossHitFace() {
        // Miss: the ray (eyes at y 1.62, looking +z) ends at (0, 1, 5) inside the frame; creative: no damage.
        ServerLevel l = TestGame.level();
        BlockPos o = new BlockPos(0, 0, 5);
        frame(l, X, o, 2, 3, true);
        ServerPlayer p = flint(l);
        // Creative mode, so the use must leave the damage at 0.
        p.setGameMode(true, false);
        var e = new PlayerInteractEvent.RightClickItem(p, H);
        // post returns true when the event was cancelled, so this asserts both the cancel and the
        // fill.
        assertTrue(MinecraftForge.EVENT_BUS.post(e) && filled(l, X, o, 2, 3));
        assertEquals(List.of(InteractionResult.SUCCESS, 0), List.of(e.getCancellationResult(), damage(p)));
        // Hit: looking down at the frame's bottom from inside.
        ServerLevel l2 = TestGame.level();
        // The second case uses axis Z with the inside starting at (0, 1, 0); m_7678_ puts the
        // player at (0.5, 1, 0.5) inside the frame with angles 0 and 90.
        frame(l2, Z, o = new BlockPos(0, 1, 0), 2, 3, true);
        ServerPlayer q = flint(l2);
        q.m_7678_(0.5, 1, 0.5, 0, 90);
        assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(q, H)) && filled(l2, Z, o, 2, 3));
        // The player is not creative here, so one point of damage is expected.
        assertEquals(1, damage(q));
    }

    @Test
    void frameMeasure() {
        ServerLevel l = TestGame.level();
        int x = 0;
        // 2 x 3 and 21 x 21 and their two mixes, each on both axes, mark the edges of the accepted
        // range.
        for (int[] s : new int[][] {{2, 3}, {21, 21}, {2, 21}, {21, 3}}) for (Axis a : List.of(X, Z)) {
            // x grows by 30 before each frame, giving origins (30, 0, 30), (60, 0, 60) and so on,
            // so no two frames touch.
            BlockPos o = new BlockPos(x += 30, 0, x);
            frame(l, a, o, s[0], s[1], true);
            // From the far top cell; the X plane's bottom-left is its +x end.
            CoalPortalShape sh = new CoalPortalShape(l, at(a, o, s[0] - 1, s[1] - 1), a);
            assertTrue(sh.isValid() && !sh.isComplete());
            // For axis X, the bottom-left is at(a, o, w - 1, 0), one cell past o when w is 2; for
            // axis Z, it is o itself.
            assertEquals(List.of(s[0], s[1], a == X ? at(a, o, s[0] - 1, 0) : o), List.of(sh.getWidth(), sh.getHeight(), sh.getBottomLeft()));
            // The same cells read on the other axis must not form a frame.
            assertFalse(valid(l, o, a == X ? Z : X));
            sh.createPortalBlocks();
            // After createPortalBlocks, a new shape started from o must report complete.
            assertTrue(filled(l, a, o, s[0], s[1]) && new CoalPortalShape(l, o, a).isComplete());
        }
        // Each size is just outside the range (width 1 or 22, height 2 or 22, and 22 x 22), so
        // each must fail.
        for (int[] s : new int[][] {{1, 3}, {22, 3}, {2, 2}, {2, 22}, {22, 22}}) {
            BlockPos o = new BlockPos(x += 30, 0, x);
            frame(l, X, o, s[0], s[1], true);
            assertFalse(valid(l, o, X));
        }
        // Corners are not needed; fire inside counts as empty.
        BlockPos o = new BlockPos(x += 30, 0, x);
        frame(l, X, o, 3, 4, false);
        l.m_46597_(o.m_7918_(1, 1, 0), Blocks.f_50083_.m_49966_());
        // Starts from inside cell (2, 3), the top cell at the far end of the 3 x 4 inside.
        assertTrue(valid(l, o.m_7918_(2, 3, 0), X));
        // A gap (left, right, top, bottom x2), a solid block inside, an iron side block: nothing.
        BlockPos g = o;
        for (int i = 0; i < 7; i++) {
            frame(l, X, g = new BlockPos(x += 30, 0, x), 2, 3, true);
            // Index i picks both the cell from the list and the block (i < 5, i == 5, otherwise),
            // so list order must stay in step with the cases named above.
            l.m_46597_(List.of(g.m_7918_(-1, 1, 0), g.m_7918_(2, 2, 0), g.m_7918_(1, 3, 0), g.m_7918_(0, -1, 0), g.m_7918_(1, -1, 0), g.m_7918_(0, 2, 0), g.m_7918_(2, 0, 0)).get(i),
                    (i < 5 ? Blocks.f_50016_ : i == 5 ? Blocks.f_50493_ : Blocks.f_50075_).m_49966_());
            // Each broken frame is checked from an inside cell and from its origin, and neither
            // may accept it.
            assertFalse(valid(l, g.m_7918_(1, 1, 0), X) || valid(l, g, X), "case " + i);
        }
        // Through the event: a bad frame leaves the click alone, as does another item on a good one.
        ServerPlayer p = flint(l);
        // g is the last broken frame, the one with the iron side: the click must not be cancelled,
        // must not add damage and must leave the state at g passing m_60795_.
        assertFalse(click(p, g).isCanceled() || damage(p) > 0 || !l.m_8055_(g).m_60795_());
        // With Items.f_42446_ in hand, clicking the valid frame at o must change nothing either.
        p.setItemInHand(H, new ItemStack(Items.f_42446_, 1));
        assertFalse(click(p, o).isCanceled() || !l.m_8055_(o).m_60795_());
    }

    @Test
    void coalPortalMovesEntitiesThatCanTravel() {
        ServerLevel ow = TestGame.level(), sc = S.m_129880_(ModDimensions.SCORCHED_LEVEL_KEY);
        BlockPos pos = new BlockPos(10, 64, -3);
        ServerPlayer p = TestGame.player(ow);
        // The player gets angles 30 and 15 and, through m_20334_, a nonzero vector (1, 2, 3), so
        // the checks after travel can tell what was kept.
        p.m_7678_(10.5, 64, -2.5, 30, 15);
        p.m_20334_(1, 2, 3);
        enter(ow, pos, p);
        assertSame(sc, p.m_9236_());
        // The player arrives at the corner of pos (10, 64, -3) with both angles kept, and the
        // vector must equal Vec3.f_82478_.
        assertEquals(List.of(new Vec3(10, 64, -3), 30f, 15f, Vec3.f_82478_), List.of(p.m_20182_(), p.m_146908_(), p.m_146909_(), p.m_20184_()));
        // On cooldown it stays; then back.
        enter(sc, pos, p);
        assertSame(sc, p.m_9236_());
        // Clearing the cooldown from the first trip lets the next entry carry the player back to
        // the overworld.
        p.setPortalCooldown(0);
        enter(sc, pos, p);
        assertSame(S.overworld(), p.m_9236_());
        // Another entity: a copy arrives.
        Entity e = blaze(ow);
        // The original blaze must be removed, and an entity of the same type must sit at (1, 1, 1)
        // in the scorched level.
        enter(ow, new BlockPos(1, 1, 1), e);
        assertTrue(e.isRemoved());
        assertTrue(sc.getAllEntities().stream().anyMatch(x -> x.m_20182_().equals(new Vec3(1, 1, 1)) && x.m_6095_() == e.m_6095_()));
        // Riding, ridden, no such level, client level: it stays.
        Entity rider = blaze(ow), mount = blaze(ow);
        rider.m_20329_(mount);
        // The list holds a rider, its mount, a blaze in a level on a new server that has no
        // scorched level and a blaze in a client level; entering at P0 must remove none of them.
        var all = List.of(rider, mount, blaze(new ServerLevel(new MinecraftServer(), Level.f_46428_, DimensionType.OVERWORLD_STANDIN)), blaze(TestGame.clientLevel()));
        for (Entity x : all) enter(x.m_9236_(), P0, x);
        assertTrue(all.stream().noneMatch(Entity::isRemoved));
    }

    @Test
    void cryingSaplingGrowsCryingTreeWithFlowers() {
        var g = ((SaplingBlock) ModBlocks.CRYING_SAPLING.get()).getTreeGrower();
        assertSame(CryingTreeGrower.CRYING_TREE_GROWER, g);
        // With false, every one of 50 draws gives CRYING_KEY; with true, each key need only
        // resolve to some registered configured feature.
        for (int i = 0; i < 50; i++) assertEquals(ModConfiguredFeatures.CRYING_KEY, g.getConfiguredFeature(R, false));
        for (int i = 0; i < 50; i++) assertNotNull(get(Registries.f_256911_, g.getConfiguredFeature(R, true)));
    }
}
