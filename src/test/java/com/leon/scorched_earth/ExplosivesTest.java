/*
 * Checks the three placeable charges (a plain one and two variants whose names mention white
 * phosphorus), how they are primed, the fire block they leave, and the two flashbang items, all on
 * TestGame's levels. A static listener on Forge's Detonate event copies every explosion into SEEN,
 * and the tests then pick out the explosions they caused by their source entity. The helper has
 * reads an advancement's progress through TestGame.SERVER, and primed filters a level's entities
 * down to PrimedTnt. Each test case takes a fresh level from TestGame.level() and advances it with
 * TestGame.tick.
 */
package com.leon.scorched_earth;

import static org.junit.jupiter.api.Assertions.*;

import com.leon.scorched_earth.block.ModBlocks;
import com.leon.scorched_earth.block.custom.HighExplosive;
import com.leon.scorched_earth.entity.ModEntities;
import com.leon.scorched_earth.entity.custom.HighExplosiveEntity;
import com.leon.scorched_earth.entity.custom.SplashWPHighExplosiveEntity;
import com.leon.scorched_earth.entity.custom.WPHighExplosiveEntity;
import com.leon.scorched_earth.item.ModItems;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import org.junit.jupiter.api.Test;

class ExplosivesTest {
    /**
     * Shared by all tests and never cleared, so each test must filter SEEN by the source entity
     * rather than count the whole list.
     */
    static final List<Explosion> SEEN = new ArrayList<>(TestGame.SERVER == null ? 1 : 0);
    static final Block HE = ModBlocks.HIGH_EXPLOSIVE_BLOCK.get(), WP = ModBlocks.WP_HIGH_EXPLOSIVE_BLOCK.get(),
            SPLASH = ModBlocks.SPLASH_WP_HIGH_EXPLOSIVE_BLOCK.get(), FIRE = ModBlocks.ETERNAL_FIRE.get();
    static final BlockPos P = new BlockPos(4, 0, 4), O = new BlockPos(0, 0, 0);

    /**
     * Reads progress for the advancement with this id in the scorched_earth namespace; true only
     * once it is complete.
     */
    static boolean has(ServerPlayer p, String id) {
        return p.m_8960_().getOrStartProgress(TestGame.SERVER.m_129889_().m_294099_(new ResourceLocation("scorched_earth", id))).isDone();
    }

    /**
     * Keeps the level's entity order, which the tests rely on when they use get(0) or get(1).
     */
    static List<PrimedTnt> primed(Level l) {
        return l.getAllEntities().stream().filter(e -> e instanceof PrimedTnt).map(e -> (PrimedTnt) e).toList();
    }

    static {
        // Registered once, when the class is first loaded, so every Detonate posted during any
        // test lands in SEEN.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, ExplosionEvent.Detonate.class, e -> SEEN.add(e.getExplosion()));
    }

    @Test
    void rightClickLightsChargeWhichExplodesAfterItsFuse() {
        // The three arrays are indexed together, so i picks a block, the entity type it must spawn
        // and the advancement its explosion must grant.
        Block[] blocks = {HE, WP, SPLASH};
        EntityType<?>[] types = {ModEntities.HIGH_EXPLOSIVE_ENTITY.get(), ModEntities.WP_HIGH_EXPLOSIVE_ENTITY.get(), ModEntities.SPLASH_WP_HIGH_EXPLOSIVE_ENTITY.get()};
        String[] adv = {"fight_fire_with_fire", "ground_firework", "desolate_land"};
        for (int i = 0; i < 3; i++) {
            ServerLevel level = TestGame.level();
            ServerPlayer player = TestGame.player(level);
            player.m_6034_(200, 0, 200);
            // Only case 2 uses a player switched by setGameMode(true, false); the count and damage
            // checks below show it spends nothing.
            if (i == 2) player.setGameMode(true, false);
            ItemStack stack = new ItemStack(i == 0 ? Items.f_42409_ : Items.f_42613_, 2);
            BlockHitResult hit = new BlockHitResult(new Vec3(4.5, 0.5, 4.5), Direction.UP, P, false);
            level.m_7731_(P, blocks[i].m_49966_(), 3);
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42446_));
            // With a plain item in hand, use returns PASS, the block stays and nothing is primed.
            assertEquals(InteractionResult.PASS, blocks[i].m_6227_(level.m_8055_(P), level, P, player, InteractionHand.MAIN_HAND, hit));
            assertTrue(level.m_8055_(P).m_60713_(blocks[i]));
            assertTrue(primed(level).isEmpty());
            player.setItemInHand(InteractionHand.MAIN_HAND, stack);
            assertEquals(InteractionResult.CONSUME, blocks[i].m_6227_(level.m_8055_(P), level, P, player, InteractionHand.MAIN_HAND, hit));
            assertTrue(level.m_8055_(P).m_60795_());
            // Case 0's item loses durability, so its damage becomes 1 while its count stays 2.
            // Case 1's item is used up instead, so its count drops to 1. Case 2 changes neither.
            assertEquals(i == 0 ? 1 : 0, stack.m_41773_());
            assertEquals(i == 1 ? 1 : 2, stack.getCount());
            assertEquals(1, player.getStats().getValue(Stats.f_12982_.m_12902_(stack.m_41720_())));
            assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_12512_));
            assertTrue(level.gameEvents.stream().anyMatch(g -> g.event() == GameEvent.f_157776_ && g.entity() == player));
            PrimedTnt tnt = primed(level).get(0);
            assertEquals(types[i], tnt.m_6095_());
            assertEquals(800, tnt.getFuse());
            assertSame(player, tnt.m_19749_());
            // The primed entity must sit within 0.5 of the block centre (4.5, 4.5) horizontally
            // and within 0.25 of y 0.
            assertTrue(Math.abs(tnt.m_20185_() - 4.5) <= 0.5 && Math.abs(tnt.m_20189_() - 4.5) <= 0.5 && Math.abs(tnt.m_20186_()) <= 0.25);
            // Only case 2 grants this advancement as the charge is lit.
            assertEquals(i == 2, has(player, "run_fast_run_faster"));
            TestGame.tick(level, 1);
            assertEquals(799, tnt.getFuse());
            int sounds = level.sounds.size();
            // Fuse 800 minus 1 tick minus 798 ticks leaves 1, so the entity must still exist here
            // and be removed on the next tick.
            TestGame.tick(level, 798);
            assertFalse(tnt.isRemoved());
            TestGame.tick(level, 1);
            assertTrue(tnt.isRemoved());
            List<Explosion> ex = SEEN.stream().filter(e -> e.m_253049_() == tnt).toList();
            assertEquals(1, ex.size());
            assertTrue(ex.get(0) instanceof CustomExplosion);
            assertSame(tnt, ex.get(0).m_253049_());
            assertEquals(64.0F, ex.get(0).radius());
            assertEquals(Explosion.BlockInteraction.DESTROY, ex.get(0).getBlockInteraction());
            // Counts only the sounds added after the snapshot taken at fuse 799: exactly five at
            // volume 500.
            assertEquals(5, level.sounds.stream().skip(sounds).filter(s -> s.sound() == SoundEvents.f_11913_ && s.volume() == 500.0F).count());
            assertTrue(has(player, adv[i]));
        }
    }

    @Test
    void primedChargeDrawsFlameAndLavaOnClientOnly() {
        Level client = TestGame.clientLevel();
        HighExplosiveEntity tnt = new HighExplosiveEntity(client, 0.5, 0, 0.5, null);
        client.m_7967_(tnt);
        TestGame.tick(client, 3);
        // Three client ticks give six particles, and the first two are the listed types in that
        // order, which fits two per tick.
        assertEquals(List.of(ParticleTypes.f_123744_, ParticleTypes.f_123756_), client.particles.stream().limit(2).map(p -> p.options()).toList());
        assertEquals(6, client.particles.size());
        ServerLevel server = TestGame.level();
        server.m_7967_(new HighExplosiveEntity(server, 0.5, 0, 0.5, null));
        TestGame.tick(server, 3);
        // The same entity on a server level adds no particles.
        assertTrue(server.particles.isEmpty());
    }

    @Test
    void redstonePrimesOnPlaceAndOnNeighbourChange() {
        ServerLevel level = TestGame.level();
        // This block goes in above P before the charge, so placing the charge primes it at once
        // and leaves P empty.
        level.m_7731_(P.m_7494_(), Blocks.f_50330_.m_49966_(), 3);
        level.m_7731_(P, HE.m_49966_(), 3);
        assertTrue(level.m_8055_(P).m_60795_());
        // Primed by a block with no player involved, so the entity has no owner.
        assertNull(primed(level).get(0).m_19749_());
        BlockPos q = new BlockPos(20, 0, 20);
        level.m_7731_(q, SPLASH.m_49966_(), 3);
        // A different block below q leaves the charge in place and unprimed, so there is still
        // only one primed entity.
        level.m_7731_(q.m_7495_(), Blocks.f_50493_.m_49966_(), 3);
        assertTrue(level.m_8055_(q).m_60713_(SPLASH));
        assertEquals(1, primed(level).size());
        // Placing the first test's block above q primes the second charge, which is appended as
        // the second primed entity.
        level.m_7731_(q.m_7494_(), Blocks.f_50330_.m_49966_(), 3);
        assertTrue(level.m_8055_(q).m_60795_());
        assertEquals(2, primed(level).size());
        assertTrue(primed(level).get(1) instanceof SplashWPHighExplosiveEntity);
    }

    @Test
    void burningProjectileThatMayActPrimes() {
        // Case 0 is a burning fireball from a player who may build. Case 1 is not set burning.
        // Case 2 is burning, but mayBuild is false. Only case 0 primes the charge.
        for (int i = 0; i < 3; i++) {
            ServerLevel level = TestGame.level();
            ServerPlayer player = TestGame.player(level);
            player.getAbilities().mayBuild = i != 2;
            level.m_7731_(P, WP.m_49966_(), 3);
            // Starting at z 1.5 and moving 1 per tick along z, the fireball reaches the charge's
            // block at z 4 to 5 within the 3 ticks.
            SmallFireball ball = new SmallFireball(level, 4.5, 0.5, 1.5, 0, 0, 1);
            ball.setOwner(player);
            ball.m_20256_(new Vec3(0, 0, 1));
            if (i != 1) ball.m_20254_(5);
            level.m_7967_(ball);
            TestGame.tick(level, 3);
            assertTrue(ball.isRemoved());
            assertEquals(i == 0, level.m_8055_(P).m_60795_());
            assertEquals(i == 0 ? 1 : 0, primed(level).size());
            // The fireball's owner becomes the owner of the primed charge.
            if (i == 0) assertSame(player, primed(level).get(0).m_19749_());
        }
    }

    @Test
    void breakingUnstableChargeInSurvivalPrimes() {
        // Case 0 breaks an UNSTABLE charge as a player with setGameMode(false, false). Case 1 uses
        // setGameMode(true, false). Case 2 breaks a charge whose UNSTABLE property is false. Only
        // case 0 primes it.
        for (int i = 0; i < 3; i++) {
            ServerLevel level = TestGame.level();
            ServerPlayer player = TestGame.player(level);
            player.setGameMode(i == 1, false);
            var state = SPLASH.m_49966_().m_61124_(HighExplosive.UNSTABLE, i != 2);
            level.m_7731_(P, state, 3);
            // The call must hand back the same state it was given.
            assertSame(state, SPLASH.m_5707_(level, P, state, player));
            assertEquals(i == 0 ? 1 : 0, primed(level).size());
        }
    }

    @Test
    void customExplosionClearsReachSparesListedAndPrimesNextCharge() {
        ServerLevel level = TestGame.level();
        // The owner is far from the blast, so near (3 blocks away) and far (60 blocks away) show
        // how the blast reaches.
        ServerPlayer owner = TestGame.player(level), near = TestGame.player(level), far = TestGame.player(level);
        owner.m_6034_(300, 0, 300);
        near.m_6034_(3.5, 0, 0.5);
        far.m_6034_(60.5, 0, 0.5);
        BlockPos stone = new BlockPos(1, 0, 0), shulker = new BlockPos(-1, 0, 0), iron = new BlockPos(0, 0, 1), next = new BlockPos(0, 0, -1);
        level.m_7731_(stone, Blocks.STONE.m_49966_(), 3);
        level.m_7731_(shulker, Blocks.SHULKER_BOX.m_49966_(), 3);
        level.m_7731_(iron, Blocks.f_50075_.m_49966_(), 3);
        level.m_7731_(next, WP.m_49966_(), 3);
        HighExplosiveEntity tnt = new HighExplosiveEntity(level, 0.5, 0, 0.5, owner);
        // The charge is set so that a single tick below detonates it.
        tnt.m_32085_(1);
        level.m_7967_(tnt);
        TestGame.tick(level, 1);
        assertTrue(level.m_8055_(stone).m_60795_());
        assertTrue(level.m_8055_(shulker).m_60713_(Blocks.SHULKER_BOX));
        assertTrue(level.m_8055_(iron).m_60713_(Blocks.f_50075_));
        // The second charge at next is removed from the world and respawned as a primed entity.
        assertTrue(level.m_8055_(next).m_60795_());
        PrimedTnt chained = primed(level).get(0);
        assertTrue(chained instanceof WPHighExplosiveEntity);
        // The chained charge has fuse 0 and inherits the original owner.
        assertEquals(0, chained.getFuse());
        assertSame(owner, chained.m_19749_());
        assertTrue(near.m_21223_() < 20.0F && far.m_21223_() < 20.0F);
        // Both players are pushed towards +x, and the nearer one more strongly, so the push falls
        // off with distance yet still reaches 60 blocks.
        assertTrue(near.m_20184_().f_82479_ > far.m_20184_().f_82479_ && far.m_20184_().f_82479_ > 0);
        // WP.m_6903_ returns false for an explosion whose source is the plain charge.
        assertFalse(WP.m_6903_(new Explosion(level, tnt, 0, 0, 0, 4, false, Explosion.BlockInteraction.DESTROY)));
        // Posts a Detonate event directly for each source. For vanilla PrimedTnt the list is left
        // untouched. For either charge entity the shulker box and the other kept block are taken
        // out and only stone stays.
        for (PrimedTnt source : List.of(new PrimedTnt(level, 0, 0, 0, null), new WPHighExplosiveEntity(level, 0, 0, 0, null), new SplashWPHighExplosiveEntity(level, 0, 0, 0, null))) {
            Explosion other = new Explosion(level, source, 0, 0, 0, 4, false, Explosion.BlockInteraction.DESTROY);
            other.getToBlow().addAll(List.of(shulker, iron, stone));
            // Stone is placed again in each pass because the mod's handling may consult the
            // current world state.
            level.m_7731_(stone, Blocks.STONE.m_49966_(), 3);
            MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, other, new ArrayList<>()));
            assertEquals(source.getClass() == PrimedTnt.class ? List.of(shulker, iron, stone) : List.of(stone), other.getToBlow());
        }
    }

    @Test
    void whitePhosphorusChargesLayEternalFireWithinTheirRadius() {
        // Case 0 uses the charge whose entity is WPHighExplosiveEntity, and case 1 the one whose
        // entity is SplashWPHighExplosiveEntity. Both must lay fire within their radius, but only
        // the splash one reaches the block at x 75.
        for (int i = 0; i < 2; i++) {
            ServerLevel level = TestGame.level();
            ServerPlayer owner = TestGame.player(level);
            owner.m_6034_(0.5, 300, 0.5);
            // Builds a 3x4x3 shell around the charge, from y -1 to 2, with the (0, 0..1, 0) column
            // left hollow so the charge sits in a cavity with a floor and a ceiling.
            for (int x = -1; x <= 1; x++) for (int y = -1; y <= 2; y++) for (int z = -1; z <= 1; z++)
                if (x != 0 || z != 0 || y == -1 || y == 2) level.m_7731_(new BlockPos(x, y, z), Blocks.f_50752_.m_49966_(), 2);
            BlockPos dirt = new BlockPos(10, 0, 0), leaves = new BlockPos(0, 0, 10), redstone = new BlockPos(-10, 0, 0), far = new BlockPos(75, 0, 0);
            for (BlockPos p : List.of(dirt, far)) level.m_7731_(p, Blocks.f_50493_.m_49966_(), 2);
            level.m_7731_(leaves, Blocks.f_220833_.m_49966_(), 2);
            level.m_7731_(redstone, Blocks.f_50330_.m_49966_(), 2);
            PrimedTnt tnt = i == 0 ? new WPHighExplosiveEntity(level, 0.5, 0, 0.5, owner) : new SplashWPHighExplosiveEntity(level, 0.5, 0, 0.5, owner);
            tnt.m_32085_(1);
            level.m_7967_(tnt);
            TestGame.tick(level, 1);
            // Fire is expected on top of each listed block, including the shell's floor (0,-1,0),
            // its top (0,2,0) and a top corner (1,2,1).
            for (BlockPos p : List.of(dirt, leaves, new BlockPos(0, -1, 0), new BlockPos(0, 2, 0), new BlockPos(1, 2, 1)))
                assertTrue(level.m_8055_(p.m_7494_()).m_60713_(FIRE), p.toString());
            assertTrue(level.m_8055_(redstone.m_7494_()).m_60795_());
            assertEquals(i == 1, level.m_8055_(far.m_7494_()).m_60713_(FIRE));
            // The cavity above the charge stays empty, so fire is not laid inside the hollow
            // column.
            assertTrue(level.m_8055_(new BlockPos(0, 1, 0)).m_60795_());
        }
        // On a client level the charge also lays fire, but it records no sounds.
        Level client = TestGame.clientLevel();
        client.m_7731_(new BlockPos(10, 0, 0), Blocks.f_50493_.m_49966_(), 2);
        PrimedTnt tnt = new WPHighExplosiveEntity(client, 0.5, 0, 0.5, null);
        tnt.m_32085_(1);
        client.m_7967_(tnt);
        TestGame.tick(client, 1);
        assertTrue(client.m_8055_(new BlockPos(10, 1, 0)).m_60713_(FIRE));
        assertTrue(client.sounds.isEmpty());
    }

    @Test
    void eternalFireSetsEntitiesAlightAndStays() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        level.m_7731_(new BlockPos(0, -1, 0), Blocks.f_50493_.m_49966_(), 3);
        level.m_7731_(O, FIRE.m_49966_(), 3);
        // After 200 ticks the fire is still there.
        TestGame.tick(level, 200);
        assertTrue(player.m_6060_());
        assertTrue(level.m_8055_(O).m_60713_(FIRE));
        // Replacing the block under the fire removes the fire at once.
        level.m_7731_(new BlockPos(0, -1, 0), Blocks.f_50016_.m_49966_(), 3);
        assertTrue(level.m_8055_(O).m_60795_());
    }

    @Test
    void flashbangsThrowAndStunOnImpact() {
        // Case 0 throws a FLASHBANG and case 2 does the same with the wall 20 blocks away instead
        // of 3. Case 1 throws a WPFLASHBANG as a player switched by setGameMode(true, false), and
        // its stack stays at 4.
        for (int i = 0; i < 3; i++) {
            ServerLevel level = TestGame.level();
            ServerPlayer player = TestGame.player(level);
            if (i == 1) player.setGameMode(true, false);
            int wall = i == 2 ? 20 : 3;
            for (int y = -5; y <= 3; y++) level.m_7731_(new BlockPos(0, y, wall), Blocks.STONE.m_49966_(), 2);
            ItemStack stack = new ItemStack(i == 1 ? ModItems.WPFLASHBANG.get() : ModItems.FLASHBANG.get(), 4);
            player.setItemInHand(InteractionHand.MAIN_HAND, stack);
            stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
            assertEquals(i == 1 ? 4 : 3, stack.getCount());
            // The thrown entity is the only entity in the level besides the player.
            Entity bang = level.getAllEntities().stream().filter(e -> e != player).findFirst().orElseThrow();
            assertEquals(i == 1 ? ModEntities.WPFLASHBANG.get() : ModEntities.FLASHBANG.get(), bang.m_6095_());
            // Ticks at most 30 times, stopping as soon as the entity is gone.
            for (int t = 0; t < 30 && !bang.isRemoved(); t++) TestGame.tick(level, 1);
            assertTrue(bang.isRemoved());
            // Exactly one explosion is recorded: at the entity's last position, with radius 5 and
            // interaction NONE, and with its boolean set only for the WP variant.
            assertEquals(List.of(new Level.ExplosionRecord(bang, bang.m_20185_(), bang.m_20186_(), bang.m_20189_(), 5.0F, i == 1, Level.ExplosionInteraction.NONE)), level.explosions);
            assertEquals(i != 2, has(player, "ringing_head"));
            var effs = List.of(MobEffects.f_19597_, MobEffects.f_19613_, MobEffects.f_19610_, MobEffects.f_19604_);
            for (int k = 0; k < 4; k++) {
                var e = player.getEffect(effs.get(k));
                if (i == 2) { assertNull(e); continue; }
                // The first two effects get amplifier 254 and the other two get 0. Each lasts at
                // least 299 ticks. With the wall 20 blocks away, none are applied.
                assertEquals(k < 2 ? 254 : 0, e.getAmplifier());
                assertTrue(e.getDuration() >= 299);
            }
        }
    }
}
