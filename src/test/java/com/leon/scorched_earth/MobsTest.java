/*
 * Checks the mod's mobs on TestGame levels: spawn attributes, the blaze's burst and melee timing
 * and immunities, the ghast's target choice, charge and lava fireballs, the fireball's impact, the
 * giant magma cube, the mounted knight, and the entity renderers. Tests spawn entities with
 * spawn(), drive the level one tick at a time, and read what the harness level records: sounds,
 * level events, particles, blocks and drawn renders. fresh() picks out entities whose f_19797_ is
 * 0, which lets a loop count the projectiles of a single tick. Server tests use TestGame.level(),
 * and client-side checks use TestGame.clientLevel().
 */
package com.leon.scorched_earth;

import static com.leon.scorched_earth.entity.ModEntities.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.Test;

import com.leon.scorched_earth.block.ModBlocks;
import com.leon.scorched_earth.client.ScorchedBlazeModel;
import com.leon.scorched_earth.client.renderer.*;
import com.leon.scorched_earth.entity.WitheredSkeletonHorseEntity;
import com.leon.scorched_earth.entity.custom.LavaFireball;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.armortrim.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.registries.RegistryObject;

class MobsTest {
    /**
     * Passed to every m_6518_ call so equipment and size come from a fixed difficulty.
     */
    static final DifficultyInstance DIFF = new DifficultyInstance(Difficulty.NORMAL);

    /**
     * Creates the entity with m_20615_, positions it with m_6034_ and adds it with m_7967_, so
     * callers never see a half-placed entity.
     */
    static <T extends Entity> T spawn(Level l, RegistryObject<EntityType<T>> t, double x, double y, double z) {
        T e = t.get().m_20615_(l);
        e.m_6034_(x, y, z); l.m_7967_(e);
        return e;
    }

    /**
     * Places a harness player at (x, y) with z fixed at 0.5, matching the blocks that set() places
     * in z row 0.
     */
    static ServerPlayer player(ServerLevel l, double x, double y) {
        ServerPlayer p = TestGame.player(l);
        p.m_6034_(x, y, 0.5); return p;
    }

    /**
     * Takes pairs of attribute and expected value with a tolerance of 1e-6. It also requires
     * m_21223_() to equal m_21233_(), so every checked entity must be at full value.
     */
    static void attrs(LivingEntity e, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) assertEquals(((Number) kv[i + 1]).doubleValue(), e.m_21133_((Attribute) kv[i]), 1e-6);
        assertEquals(e.m_21233_(), e.m_21223_());
    }

    /**
     * Used right after a tick, this returns only the entities of type c added during it, because
     * older ones have a nonzero f_19797_.
     */
    static <T extends Entity> List<T> fresh(Level l, Class<T> c) {
        return l.getAllEntities().stream().filter(e -> c.isInstance(e) && e.f_19797_ == 0 && !e.isRemoved()).map(c::cast).toList();
    }

    /**
     * Returns the 1-based tick on which the condition first holds, trying at most 300 ticks.
     * fail's generic return lets "never" end the method.
     */
    static int tickUntil(Level l, BooleanSupplier done) {
        for (int i = 1; i <= 300; i++) { l.tick(); if (done.getAsBoolean()) return i; }
        return fail("never");
    }

    static int shotIn(ServerLevel l) { return tickUntil(l, () -> !fresh(l, LavaFireball.class).isEmpty()); }

    /**
     * Flag 3 is passed to m_7731_, and z is always 0.
     */
    static void set(Level l, int x, int y, Block b) { l.m_7731_(new BlockPos(x, y, 0), b.m_49966_(), 3); }

    static ServerLevel lvl() { return TestGame.level(); }

    @Test
    void spawnedMobsHaveTheirAttributes() {
        ServerLevel l = lvl();
        // Each pair is attribute then expected value; the blaze has 185 of f_22276_ and 4000 of
        // f_22277_.
        attrs(spawn(l, SCORCHED_BLAZE, 0, 0, 0), f_22276_, 185, f_22281_, 6, f_22279_, 0.6, f_22277_, 4000, f_22278_, 1);
        var k = spawn(l, WITHERED_SKELETON_KNIGHT, 0, 0, 0);
        var h = spawn(l, WITHERED_SKELETON_HORSE, 0, 0, 0);
        attrs(k, f_22276_, 90, f_22279_, 0.3);
        attrs(h, f_22276_, 340, f_22279_, 0.38);
        // Some attributes are only required to exist, not to hold a value: f_22281_ on the knight
        // and JUMP_STRENGTH on the horse.
        assertTrue(k.getAttributes().hasAttribute(f_22281_) && h.getAttributes().hasAttribute(JUMP_STRENGTH));
        attrs(spawn(l, SCORCHED_MAGMA_CUBE, 0, 0, 0), f_22279_, 0.35);
        attrs(spawn(l, SCORCHED_GHAST, 0, 0, 0), f_22276_, 20, f_22277_, 3000, f_22279_, 0.7);
    }

    @Test
    void blazeFiresThreeBurstsThenRestsQuietWhenSilentAndChasesUnseenTargetBriefly() {
        ServerLevel l = lvl();
        ServerPlayer p = TestGame.player(l);
        // The blaze starts 20 blocks from the player, and the loop below begins only once it has
        // targeted p.
        var b = spawn(l, SCORCHED_BLAZE, 20.5, 0, 0.5);
        tickUntil(l, () -> b.m_5448_() == p);
        List<Integer> bursts = new ArrayList<>();
        // Every tick that produces small fireballs must produce exactly 100, all at the blaze's y
        // plus 2.5 and owned by it. They are removed at once so they cannot disturb later ticks.
        // After the sixth burst the blaze is silenced.
        for (int t = 0; t < 110; t++) {
            l.tick();
            var balls = fresh(l, SmallFireball.class);
            if (balls.isEmpty()) continue;
            assertEquals(100, balls.size());
            balls.forEach(f -> { assertEquals(b.m_20186_() + 2.5, f.m_20186_(), 1e-9); assertSame(b, f.m_19749_()); f.m_146870_(); });
            bursts.add(t);
            if (bursts.size() == 6) b.setSilent(true);
        }
        // Gaps of 1, 1, 31 repeat: three bursts on consecutive ticks, then 31 ticks to the next
        // group. For example, 0, 1, 2, 33, 34, 35, 66 fits within the 110 ticks.
        for (int i = 1; i < 7; i++) assertEquals(i % 3 == 0 ? 31 : 1, bursts.get(i) - bursts.get(i - 1), bursts.toString());
        // Level event 1018 is counted six times, so the seventh burst, after setSilent(true), must
        // emit none.
        assertEquals(6, l.levelEvents.stream().filter(e -> e.type() == 1018).count());
        // Out of sight behind a wall, it follows the target only while sight was lost under 5 ticks ago.
        for (int y = 0; y < 25; y++) l.m_7731_(new BlockPos(10, y / 5, y % 5 - 2 + (int) b.m_20189_()), Blocks.f_50493_.m_49966_(), 3);
        for (int t = 1; t <= 6; t++) {
            p.m_6034_(-t, 0, 0.5);
            l.tick();
            // The wanted x follows the player for t = 1..4 and then stays at -4 for t = 5 and 6.
            assertEquals(Math.max(-t, -4), b.m_21566_().m_25000_(), 1e-9);
        }
    }

    @Test
    void blazeStrikesCloseEvery20Ticks() {
        ServerLevel l = lvl();
        ServerPlayer p = TestGame.player(l);
        var b = spawn(l, SCORCHED_BLAZE, 2, 0, 0.5);
        l.tick();
        // The player's hit gives the blaze a reason to fight at 2 blocks' distance.
        b.m_6469_(l.m_269111_().playerAttack(p), 1);
        List<Integer> hits = new ArrayList<>();
        for (int t = 1; t <= 45; t++) {
            float h = p.m_21223_();
            l.tick();
            // Each hit is packed as tick*100 + damage. For example, 6 damage on tick 20 gives
            // 2006, so a difference of 2000 means 20 ticks apart with equal damage.
            if (p.m_21223_() < h) hits.add(t * 100 + (int) (h - p.m_21223_()));
        }
        assertTrue(hits.size() >= 2 && hits.get(0) <= 2006 && hits.stream().allMatch(x -> x % 100 == 6), hits.toString());
        for (int i = 1; i < hits.size(); i++) assertEquals(2000, hits.get(i) - hits.get(i - 1));
        // At close range the blaze must move toward the player's x and fire no small fireballs.
        assertEquals(p.m_20185_(), b.m_21566_().m_25000_(), 1e-9);
        assertTrue(l.getAllEntities().stream().noneMatch(e -> e instanceof SmallFireball));
    }

    @Test
    void blazeRules() {
        ServerLevel l = lvl();
        ServerPlayer p = TestGame.player(l);
        p.setGameMode(true, false);
        var b = spawn(l, SCORCHED_BLAZE, 0, 0, 0);
        var g = spawn(l, SCORCHED_GHAST, 50, 0, 0);
        var ds = l.m_269111_();
        // Seven sources must all be refused: another blaze's and a ghast's mob attack, four
        // vanilla fire, lava and floor sources, and a small fireball thrown by a player.
        for (var s : List.of(ds.mobAttack(spawn(l, SCORCHED_BLAZE, 50, 0, 0)), ds.mobAttack(g), ds.inFire(), ds.onFire(), ds.lava(), ds.hotFloor(),
                ds.m_269036_(new SmallFireball(l, p, 1, 0, 0), p)))
            assertFalse(b.m_6469_(s, 5));
        b.m_20254_(10);
        // After m_20254_(10), the fall call, m_6785_(1e6) and m_20094_() must all report nothing,
        // and health must stay at 185.
        assertFalse(b.m_142535_(40, 1, ds.fall()) || b.m_6785_(1e6) || b.m_20094_() > 0 || b.m_21223_() < 185);
        // Being hurt by the ghast must not make it a target, while a knight's attack is accepted
        // and makes the knight the target.
        l.tick(); b.setLastHurtByMob(g); l.tick();
        assertNull(b.m_5448_());
        var k = spawn(l, WITHERED_SKELETON_KNIGHT, 50, 0, 0);
        assertTrue(b.m_6469_(ds.mobAttack(k), 5)); l.tick();
        assertSame(k, b.m_5448_());

        Level c = TestGame.clientLevel();
        var cb = spawn(c, SCORCHED_BLAZE, 0, 0, 0);
        // On the client, the idle animation starts at tick 1 and restarts on tick 162, 161 ticks
        // later.
        TestGame.tick(c, 161);
        long first = cb.idleAnimationState.startTick(); c.tick();
        assertTrue(first == 1 && cb.idleAnimationState.startTick() == 162);
    }

    @Test
    void ghastTargetsNearestQualifyingPlayerAndMovesAtIt() {
        ServerLevel l = lvl();
        var g = spawn(l, SCORCHED_GHAST, 0.5, 0, 0.5);
        var mc = g.m_21566_();
        // The near player is excluded by setGameMode(true, false) and the third player by (false,
        // true). The far player, 250 blocks off, is out of acquiring range, so the first tick
        // finds no target.
        ServerPlayer far = player(l, 250.5, 0), near = TestGame.player(l);
        near.setGameMode(true, false);
        TestGame.player(l).setGameMode(false, true);
        l.tick();
        assertNull(g.m_5448_());
        // Without a target, m_24995_() must be true and the move goal must stay within 16 of the
        // ghast's x and 8 of m_25001_ zero.
        assertTrue(mc.m_24995_() && Math.abs(mc.m_25000_() - 0.5) <= 16 && Math.abs(mc.m_25001_()) <= 8);
        far.m_6034_(200.5, 0, 0.5); l.tick();
        assertTrue(far == g.m_5448_() && mc.m_25000_() == 200.5);
        // Once acquired, the far target is kept even at 2500 blocks.
        far.m_6034_(2500.5, 0, 0.5); l.tick();
        assertSame(far, g.m_5448_());
        // When near becomes eligible 60 blocks away, it takes over as target, but the move goal
        // still shows the old 2500.5 on that tick.
        near.setGameMode(false, false); near.m_6034_(60.5, 0, 0.5); l.tick();
        assertTrue(near == g.m_5448_() && mc.m_25000_() == 2500.5);
        near.m_6034_(3500, 0, 0); far.m_6034_(3500, 0, 0); l.tick();
        assertNull(g.m_5448_());
    }

    @Test
    void ghastChargesAndShootsLavaFireballsEvery50Ticks() {
        ServerLevel l = lvl();
        ServerPlayer p = TestGame.player(l);
        var g = spawn(l, SCORCHED_GHAST, 40.5, 0, 0.5);
        // Builds a floor from x -15 to 45 at y -1, for the crater checks below.
        for (int x = -15; x <= 45; x++) set(l, x, -1, Blocks.f_50493_);
        List<Integer> shots = new ArrayList<>();
        for (int t = 1; t <= 61; t++) {
            l.tick();
            // Sounds accumulate in l.sounds, so once a f_11924_ hostile sound appears on tick 5
            // the check stays true.
            assertEquals(t >= 5, l.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_11924_ && s.source() == SoundSource.HOSTILE));
            // Charging lasts four ticks, 6..9 and 56..59, and the shot follows on 10 and 60, so
            // shots come 50 ticks apart.
            assertEquals(t >= 6 && t <= 9 || t >= 56 && t <= 59, g.isCharging(), "tick " + t);
            for (LavaFireball f : fresh(l, LavaFireball.class)) {
                shots.add(t);
                // The fireball starts 4 blocks toward the player in x (40.5 to 36.5) and at y 4.5.
                // It flies in -x with zero z velocity.
                assertEquals(0, f.m_20182_().distanceTo(new Vec3(36.5, 4.5, 0.5)), 1e-9);
                assertTrue(f.m_19749_() == g && f.m_20184_().f_82479_ < 0 && Math.abs(f.m_20184_().f_82481_) < 1e-9);
            }
        }
        assertEquals(List.of(10, 60), shots);
        // The first shot flies to the player and lands there: the player is hurt, the ghast spared, the crater dug around the player.
        assertTrue(p.m_21223_() == 18 && p.hasEffect(MobEffects.f_19610_) && g.m_21223_() == 20 && g.m_21220_().isEmpty());
        // The floor turns to f_49991_ at x -5, five blocks past the player, but not at x 15.
        assertTrue(l.m_8055_(new BlockPos(-5, -1, 0)).m_60713_(Blocks.f_49991_) && l.m_8055_(new BlockPos(15, -1, 0)).m_60713_(Blocks.f_50493_));
        // A short loss keeps the charge; 40 ticks without a target restart it.
        ServerLevel l2 = lvl();
        ServerPlayer q = TestGame.player(l2);
        var h = spawn(l2, SCORCHED_GHAST, 40.5, 0, 0.5);
        // Charging has begun by tick 7. A 20-tick loss keeps it, so the shot comes 3 ticks after
        // the player returns.
        TestGame.tick(l2, 7); q.setGameMode(true, false); TestGame.tick(l2, 20); q.setGameMode(false, false);
        assertEquals(3, shotIn(l2));
        // After 39 ticks without a target it is still charging, and the 40th tick clears it. The
        // next shot then takes the full 10 ticks, as after spawning.
        TestGame.tick(l2, 47); q.setGameMode(true, false); TestGame.tick(l2, 39);
        assertTrue(h.isCharging());
        l2.tick();
        assertFalse(h.isCharging());
        q.setGameMode(false, false);
        assertEquals(10, shotIn(l2));
    }

    @Test
    void ghastRules() {
        ServerLevel l = lvl();
        ServerPlayer p = TestGame.player(l);
        var g = spawn(l, SCORCHED_GHAST, 0, 0, 0);
        var h = spawn(l, SCORCHED_GHAST, 0, 0, 0);
        var ds = l.m_269111_();
        // One hit from a player-owned large fireball kills g, while its own fireball costs h only
        // 1 health.
        assertTrue(g.m_6469_(ds.m_269036_(new LargeFireball(l, p, 1, 0, 0, 1), p), 1) && g.m_21224_());
        assertTrue(h.m_6469_(ds.m_269036_(new LargeFireball(l, h, 1, 0, 0, 1), h), 1));
        assertEquals(19, h.m_21223_(), 1e-4);
        var s = l.sounds.get(l.sounds.size() - 1);
        assertTrue(s.sound() == SoundEvents.f_11921_ && s.volume() == 5 && s.source() == SoundSource.HOSTILE);
        assertTrue(h.getEyeHeight() == 2.6F && h.m_5792_() == 1 && !h.m_6785_(1e6));
    }

    @Test
    void lavaFireballImpactHurtsSphereAndDigsCrater() {
        ServerLevel l = lvl();
        ServerPlayer p = TestGame.player(l);
        var g = spawn(l, SCORCHED_GHAST, 100, 0, 0);
        // h lies in the blast radius and takes damage, while out, at (6.5, 9, 6.5), must stay at
        // 340.
        var h = spawn(l, WITHERED_SKELETON_HORSE, 8.5, 3, 0.5);
        var out = spawn(l, WITHERED_SKELETON_HORSE, 6.5, 9, 6.5);
        Block D = Blocks.f_50493_, L = Blocks.f_49991_, A = Blocks.f_50016_, B = Blocks.f_50752_;
        for (int y = -12; y <= 13; y++) set(l, 3, y, D);
        // Entries come in triples of x, y and block. Dirt is set at (-3, 1), (-3, 4), (8, 9) and
        // (8, 10), and a B block at (-3, 2), all on top of the full column at x 3.
        Object[] put = {-3, 1, D, -3, 2, B, -3, 4, D, 8, 9, D, 8, 10, D};
        for (int i = 0; i < put.length; i += 3) set(l, (int) put[i], (int) put[i + 1], (Block) put[i + 2]);
        var f = new LavaFireball(LAVA_FIREBALL.get(), g, 0, -1, 0, l);
        // With velocity (0, -2, 0) the fireball hits during the single tick that follows.
        f.m_6034_(0.5, 3, 0.5); f.m_20256_(new Vec3(0, -2, 0)); l.m_7967_(f); l.tick();
        assertTrue(f.isRemoved() && l.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_11913_));
        // The player loses 2 health and h loses 34 (340 to 306). The ghast is credited through the
        // player's m_21188_().
        assertTrue(p.m_21223_() == 18 && Math.abs(h.m_21223_() - 306) < 1e-3 && out.m_21223_() == 340 && p.m_21188_() == g);
        int[] d = {60, 600, 6000, 900};
        var fx = List.of(MobEffects.f_19610_, MobEffects.f_19604_, MobEffects.f_19613_, MobEffects.f_19599_);
        for (LivingEntity e : List.of(p, h)) {
            // Fire must be at least Integer.MAX_VALUE minus 1, and the durations must be within 1
            // tick, allowing for the tick that has passed.
            assertTrue(e.m_20094_() >= Integer.MAX_VALUE - 1);
            for (int i = 0; i < 4; i++) assertEquals(d[i], e.getEffect(fx.get(i)).getDuration(), 1);
        }
        // On the x 3 column, y -7 stays dirt, -6 turns to lava, -5 and 12 become air and 13 stays
        // dirt. Elsewhere (-3, 1) and (8, 9) turn to lava, B survives and (-3, 4) is cleared.
        Object[] want = {3, -7, D, 3, -6, L, 3, -5, A, 3, 12, A, 3, 13, D, -3, 1, L, -3, 2, B, -3, 4, A, 8, 9, L, 8, 10, D};
        for (int i = 0; i < want.length; i += 3)
            assertTrue(l.m_8055_(new BlockPos((int) want[i], (int) want[i + 1], 0)).m_60713_((Block) want[i + 2]), want[i] + "," + want[i + 1]);
        // The level holds exactly three lava blocks: (3, -6), (-3, 1) and (8, 9).
        assertEquals(3, l.getBlocks().values().stream().filter(s -> s.m_60713_(L)).count());
    }

    @Test
    void magmaCubeSpawnsAtSize50() throws Exception {
        ServerLevel l = lvl();
        var c = spawn(l, SCORCHED_MAGMA_CUBE, 0.5, 0, 0.5);
        // Natural spawning must give size 50, 251 health, 3000 of m_213860_() and a box 26.52 wide
        // and high.
        c.m_6518_(l, DIFF, MobSpawnType.NATURAL, null, null);
        attrs(c, f_22276_, 251, f_22278_, 1);
        var box = c.m_20191_();
        assertTrue(c.m_33632_() == 50 && c.m_213860_() == 3000 && Math.abs(box.maxX - box.minX - 26.52) < 1e-4 && Math.abs(box.maxY - box.minY - 26.52) < 1e-4);
        // The cube must choose the player at y 3, about 30 blocks away, over the nearer one at y
        // 6.
        ServerPlayer low = player(l, 30.5, 3);
        player(l, 20.5, 6);
        tickUntil(l, () -> c.m_5448_() != null);
        assertSame(low, c.m_5448_());
        ServerPlayer p = TestGame.player(l);
        // Even with m_7311_(100) the cube must report m_6060_() false, and its hit must set the
        // player's m_20094_() to 6000.
        c.m_7311_(100);
        assertTrue(c.m_7327_(p) && p.m_20094_() == 6000 && !c.m_6060_() && !c.m_142535_(40, 1, l.m_269111_().fall()));
        // m_6135_ is called by reflection on the cube to read the vertical velocity it sets at
        // size 50.
        var jump = LivingEntity.class.getDeclaredMethod("m_6135_");
        jump.setAccessible(true);
        jump.invoke(c);
        double high = c.m_20184_().f_82480_;
        // After m_7839_(0, true) health drops to 1 and m_213860_() to 0. The jump loses 0.05 per
        // size step below 50; for size 1 that is 2.45.
        c.m_7839_(0, true);
        attrs(c, f_22276_, 1);
        assertEquals(0, c.m_213860_());
        jump.invoke(c);
        assertEquals(0.05 * (50 - c.m_33632_()), high - c.m_20184_().f_82480_, 1e-5);
    }

    @Test
    void knightSpawnsArmouredAndMountedAndHitsWithFire() {
        ServerLevel l = lvl();
        var k = spawn(l, WITHERED_SKELETON_KNIGHT, 0.5, 64, 0.5);
        set(l, 0, 65, Blocks.f_50493_);
        k.m_6518_(l, DIFF, MobSpawnType.NATURAL, null, null);
        attrs(k, f_22281_, 10, f_22277_, 3000);
        var armour = List.of(Items.f_42480_, Items.f_42481_, Items.f_42482_, Items.f_42483_);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot == EquipmentSlot.OFFHAND) continue;
            assertEquals(0.3F, k.getEquipmentDropChance(slot));
            ItemStack s = k.getItemBySlot(slot);
            if (slot == EquipmentSlot.MAINHAND) {
                assertTrue(s.m_41720_() == Items.f_42397_ && s.getEnchantmentLevel(Enchantments.f_44977_) == 5 && s.getEnchantmentLevel(Enchantments.f_44986_) == 5);
                continue;
            }
            // Armor slot ordinals run from 2 (feet) to 5 (head), so 5 - ordinal maps head to index
            // 0 and feet to 3, matching the head-first list.
            assertSame(armour.get(5 - slot.ordinal()), s.m_41720_());
            for (var e : List.of(Enchantments.f_44972_, Enchantments.f_44986_, Enchantments.f_44965_)) assertEquals(5, s.getEnchantmentLevel(e));
            ArmorTrim trim = ArmorTrim.getTrim(l.m_9598_(), s).orElseThrow();
            assertEquals(TrimPatterns.f_266089_, trim.pattern().unwrapKey().orElseThrow());
            assertEquals(TrimMaterials.f_265870_, trim.material().unwrapKey().orElseThrow());
        }
        // Setting the main hand again must still leave exactly one MeleeAttackGoal, at priority 2.
        k.m_8061_(EquipmentSlot.MAINHAND, k.m_21205_());
        var melee = k.f_21345_.m_148105_().stream().filter(w -> w.m_26015_() instanceof MeleeAttackGoal).toList();
        assertTrue(melee.size() == 1 && melee.get(0).getPriority() == 2);
        var horse = assertInstanceOf(WitheredSkeletonHorseEntity.class, k.getVehicle());
        assertTrue(l.getAllEntities().contains(horse) && horse.m_20186_() == 63);

        ServerPlayer p = TestGame.player(l);
        // One hit takes 10 health, removes the f_19615_ effect and sets fire to 4000.
        p.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100));
        assertTrue(k.m_7327_(p));
        assertTrue(p.m_21223_() == 10 && !p.hasEffect(MobEffects.f_19615_) && p.m_20094_() == 4000);

        ServerLevel l2 = lvl();
        var onFoot = spawn(l2, WITHERED_SKELETON_KNIGHT, 0.5, 64, 0.5);
        // A knight from a spawn egg stays on foot, so the reach check is made without a horse.
        onFoot.m_6518_(l2, DIFF, MobSpawnType.SPAWN_EGG, null, null);
        ServerPlayer far = player(l2, 3.5, 64);
        onFoot.m_6710_(far);
        l2.tick();
        assertEquals(10, far.m_21223_(), "reach 3.8 hits a player 3 blocks away");
    }

    @Test
    void knightMountsOnlyForSpawnReasonsAndSpeedsUpWhenOffHorse() {
        ServerLevel l = lvl();
        // Only these four spawn reasons may mount the knight; every other MobSpawnType must leave
        // it on foot.
        var mounting = EnumSet.of(MobSpawnType.NATURAL, MobSpawnType.SPAWNER, MobSpawnType.MOB_SUMMONED, MobSpawnType.COMMAND);
        for (MobSpawnType r : MobSpawnType.values()) {
            var k = spawn(l, WITHERED_SKELETON_KNIGHT, 0.5, 64, 0.5);
            k.m_6518_(l, DIFF, r, null, null);
            assertEquals(mounting.contains(r), k.m_20159_(), r.name());
        }
        ServerLevel l2 = lvl();
        var k = spawn(l2, WITHERED_SKELETON_KNIGHT, 0.5, 64, 0.5);
        k.m_6518_(l2, DIFF, MobSpawnType.NATURAL, null, null);
        TestGame.tick(l2, 2); attrs(k, f_22279_, 0.3);
        // Off the horse, speed rises from 0.3 to 0.45 through a single modifier, and mounting
        // again restores 0.3.
        k.stopRiding(); TestGame.tick(l2, 2); attrs(k, f_22279_, 0.45);
        assertEquals(1, k.m_21051_(f_22279_).getModifiers().size());
        k.m_20329_(spawn(l2, WITHERED_SKELETON_HORSE, 0.5, 64, 0.5)); l2.tick(); attrs(k, f_22279_, 0.3);
    }

    @SuppressWarnings("unchecked")
    static EntityRenderer.Drawn draw(Map<EntityType<?>, EntityRenderer<?>> r, Entity e) {
        var er = (EntityRenderer<Entity>) r.get(e.m_6095_());
        er.render(e, 0, new PoseStack(), t -> (x, y, z) -> null);
        return er.drawn.get(er.drawn.size() - 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    void renderersAndBlazeModelLayer() {
        var types = List.of(FLASHBANG, WPFLASHBANG, LAVA_FIREBALL, SCORCHED_BLAZE, WITHERED_SKELETON_KNIGHT, SCORCHED_MAGMA_CUBE, SCORCHED_GHAST,
                WITHERED_SKELETON_HORSE, HIGH_EXPLOSIVE_ENTITY, WP_HIGH_EXPLOSIVE_ENTITY, SPLASH_WP_HIGH_EXPLOSIVE_ENTITY);
        // The first three types share a ThrownItemRenderer, and each other type has a renderer
        // named after itself.
        var want = ("ThrownItem ThrownItem ThrownItem ScorchedBlaze WitherSkeleton ScorchedMagmaCube ScorchedGhast WitheredSkeletonHorse "
                + "HighExplosiveEntity WPHighExplosiveEntity SplashWPHighExplosiveEntity").split(" ");
        Map<EntityType<?>, EntityRenderer<?>> r = new HashMap<>();
        var ctx = new EntityRendererProvider.Context();
        for (int i = 0; i < 11; i++) {
            EntityType<?> t = ((RegistryObject<EntityType<?>>) (Object) types.get(i)).get();
            // All renderers are built from one shared context, so its block render dispatcher
            // records the draws of the three block entities below.
            r.put(t, EntityRenderersEvent.RENDERERS.get(t).create(ctx));
            assertEquals(want[i] + "Renderer", r.get(t).getClass().getSimpleName());
        }
        assertTrue(EntityRenderersEvent.LAYER_DEFINITIONS.containsKey(ScorchedBlazeModel.LAYER_LOCATION));
        ModelPart root = ((ScorchedBlazeRenderer) r.get(SCORCHED_BLAZE.get())).getModel().m_142109_();
        ModelPart bone = root.m_171324_("bone");
        // The blaze model root must hold Head, and bone must hold upperBodyParts11 and 13 children
        // in all.
        assertTrue(root.hasChild("Head") && bone.hasChild("upperBodyParts11") && bone.m_171331_().count() == 13);

        Level c = TestGame.clientLevel();
        var cube = spawn(c, SCORCHED_MAGMA_CUBE, 0, 0, 0);
        var ghast = spawn(c, SCORCHED_GHAST, 0, 0, 0);
        var blaze = spawn(c, SCORCHED_BLAZE, 0, 0, 0);
        c.tick();
        draw(r, blaze);
        // At size 2 with both f_33584_ and f_33585_ at 0.5, the cube must draw at scale 1.6 by 2.5
        // with shadow 0.5 and packed light 240.
        cube.m_7839_(2, true);
        cube.f_33584_ = cube.f_33585_ = 0.5F;
        var d = draw(r, cube);
        assertTrue(Math.abs(d.pose().scaleX - 1.6F) < 1e-5 && Math.abs(d.pose().scaleY - 2.5F) < 1e-5 && d.shadowRadius() == 0.5 && d.packedLight() == 240, d.toString());
        d = draw(r, ghast);
        assertTrue(d.pose().scaleX == 18.5F && d.texture().toString().equals("scorched_earth:textures/entity/scorched_ghast.png"));
        // Charging swaps the ghast's texture to the shooting variant.
        ghast.setCharging(true);
        assertEquals("scorched_earth:textures/entity/scorched_ghast_shooting.png", draw(r, ghast).texture().toString());
        assertEquals("minecraft:textures/entity/horse/horse_skeleton.png", draw(r, spawn(c, WITHERED_SKELETON_HORSE, 0, 0, 0)).texture().toString());
        assertSame(Items.f_42542_, ((ItemStack) draw(r, spawn(c, LAVA_FIREBALL, 0, 0, 0)).what()).m_41720_());
        var blocks = List.of(ModBlocks.HIGH_EXPLOSIVE_BLOCK, ModBlocks.WP_HIGH_EXPLOSIVE_BLOCK, ModBlocks.SPLASH_WP_HIGH_EXPLOSIVE_BLOCK);
        var drawn = ctx.getBlockRenderDispatcher().drawn;
        // Types 8..10 are the explosive entities; each must draw the block at the same index in
        // blocks.
        for (int i = 0; i < 3; i++) {
            EntityType<?> t = ((RegistryObject<EntityType<?>>) (Object) types.get(8 + i)).get();
            ((EntityRenderer<Entity>) r.get(t)).render(t.m_20615_(c), 0, new PoseStack(), x -> null);
            assertSame(blocks.get(i).get(), drawn.get(drawn.size() - 1).state().m_60734_());
        }
    }
}
