/*
 * Checks the flamethrower and extinguisher items on server and client levels from TestGame. Using
 * either item in the main hand starts a long use. Each server tick of that use affects targets in
 * a forward cone and places or clears fire, and it keeps a per-stack tick counter in the stack tag
 * under FT or ET that turns into durability damage. Targets store their last hit time in
 * persistent data, so one hit per 10 ticks holds across every user. level() fixes the game time at
 * 100, so the first tick stamps 101, and pushes zeroes a target's motion each tick to count the
 * ticks in which it was pushed up.
 */
package com.leon.scorched_earth;

import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import com.leon.scorched_earth.advancement.ModAdvancements;
import com.leon.scorched_earth.block.ModBlocks;
import com.leon.scorched_earth.entity.ModEntities;
import com.leon.scorched_earth.item.ModItems;
import com.leon.scorched_earth.sound.ModSounds;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import org.junit.jupiter.api.Test;

class FlamethrowerExtinguisherTest {
    static final String FT = "flamethrower_use_ticks", ET = "extinguisher_use_ticks";
    static { assertNotNull(TestGame.SERVER); }

    /**
     * Creates an entity of the mod's WITHERED_SKELETON_HORSE type at the given position and adds
     * it to the level; the tests use it as a target with 340 health.
     */
    static LivingEntity horse(Level lv, double x, double y, double z) {
        LivingEntity h = ModEntities.WITHERED_SKELETON_HORSE.get().m_20615_(lv);
        h.m_6034_(x, y, z);
        lv.m_7967_(h);
        return h;
    }

    /**
     * Puts a fresh single stack in the main hand and starts using it on the player's own level;
     * returns that stack so its tag and damage can be checked.
     */
    static ItemStack start(Player p, Item item) {
        ItemStack s = new ItemStack(item);
        p.setItemInHand(MAIN_HAND, s);
        item.m_7203_(p.m_9236_(), p, MAIN_HAND);
        return s;
    }

    static ServerLevel level() {
        ServerLevel lv = TestGame.level();
        // With time 100, the first tick inside the tests records times from 101 on, which the
        // later assertions expect.
        lv.setGameTime(100);
        return lv;
    }

    // Ticks n times; counts the ticks in which e was pushed upward.
    static int pushes(Level lv, LivingEntity e, int n) {
        int c = 0;
        for (int i = 0; i < n; i++) {
            // Zeroing motion first means a positive y velocity after the tick can only come from a
            // push during that tick.
            e.m_20256_(Vec3.f_82478_);
            TestGame.tick(lv, 1);
            if (e.m_20184_().f_82480_ > 0) c++;
        }
        return c;
    }

    /**
     * Counts the entries of the test level's block map whose block is b.
     */
    static long count(Level lv, Block b) { return lv.getBlocks().values().stream().filter(s -> s.m_60734_() == b).count(); }

    static boolean calmDown(ServerPlayer p) {
        return p.m_8960_().getOrStartProgress(TestGame.SERVER.m_129889_().m_294099_(ModAdvancements.CALM_DOWN)).isDone();
    }

    @Test
    void useStartsOnlyInMainHand() {
        Item ft = ModItems.FLAMETHROWER.get(), ex = ModItems.EXTINGUISHER.get();
        for (Item item : List.of(ft, ex)) {
            ServerLevel lv = level();
            ServerPlayer p = TestGame.player(lv);
            ItemStack s = new ItemStack(item);
            p.setItemInHand(MAIN_HAND, s);
            p.setItemInHand(OFF_HAND, new ItemStack(item));
            // An off-hand use fails and does not start using.
            assertEquals(InteractionResult.FAIL, item.m_7203_(lv, p, OFF_HAND).getResult());
            assertFalse(p.m_6117_());
            InteractionResultHolder<ItemStack> r = item.m_7203_(lv, p, MAIN_HAND);
            assertEquals(InteractionResult.CONSUME, r.getResult());
            assertSame(s, r.getObject());
            assertSame(s, p.m_21211_());
            // The use lasts 72000 ticks, the same duration the client test passes to the Start
            // event.
            assertEquals(72000, p.getUseItemRemainingTicks());
            assertEquals(UseAnim.BOW, item.m_6164_(s));
            // A new stack of the same item does not cause the reequip animation. A stack of the
            // other item does, even with the slot unchanged.
            assertFalse(item.shouldCauseReequipAnimation(s, new ItemStack(item), true));
            assertTrue(item.shouldCauseReequipAnimation(s, new ItemStack(item == ft ? ex : ft), false));
        }
        assertEquals(ChatFormatting.GOLD, ft.m_7626_(new ItemStack(ft)).getStyle().getColor());
    }

    @Test
    void flamethrowerTickBurnsBlocksAndHurtsTargetInCone() {
        ServerLevel lv = level();
        LivingEntity in = horse(lv, 0.5, 0, 10.5), aside = horse(lv, 10.5, 0, 10.5);
        ServerPlayer p = TestGame.player(lv), creative = TestGame.player(lv);
        creative.m_6034_(0.5, 0, 8.5);
        creative.setGameMode(true, false);
        // A wall at z 15, 19 wide (x -9..9) and 20 high (y -8..11), so 380 stone blocks, all of
        // which must survive the tick.
        for (int x = -9; x <= 9; x++) for (int y = -8; y <= 11; y++) lv.m_46597_(new BlockPos(x, y, 15), Blocks.STONE.m_49966_());
        ItemStack s = start(p, ModItems.FLAMETHROWER.get());
        TestGame.tick(lv, 1);
        assertEquals(1, s.m_41784_().m_128451_(FT));
        // One tick deals 17 damage from 340, records game time 101 and gives the target motion (0,
        // 0.1, 0.5).
        assertEquals(340 - 17, in.m_21223_(), 1e-3);
        assertEquals(60000, in.m_20094_());
        assertEquals(101, in.getPersistentData().m_128454_("flamethrower_last_hurt_time"));
        assertEquals(new Vec3(0, 0.1, 0.5), in.m_20184_());
        assertEquals(340, aside.m_21223_());
        assertEquals(0, aside.m_20094_());
        assertEquals(20, p.m_21223_());
        assertEquals(20, creative.m_21223_(), "creative players are not hurt");
        assertEquals(19 * 20, count(lv, Blocks.STONE));
        Vec3 eye = p.m_20299_(1.0F), look = new Vec3(0, 0, 1);
        List<BlockPos> fire = lv.getBlocks().entrySet().stream().filter(e -> e.getValue().m_60734_() == Blocks.f_50083_).map(e -> e.getKey()).toList();
        // Some fire lies beyond the wall at z 15, so rays are not stopped by solid blocks.
        assertTrue(fire.stream().anyMatch(b -> b.m_123343_() > 15), "rays go on past blocks");
        for (BlockPos b : fire) {
            Vec3 c = new Vec3(b.m_123341_() + 0.5, b.m_123342_() + 0.5, b.m_123343_() + 0.5).m_82546_(eye);
            // Every fire block's centre must lie 5 to 25 from the eye, with 0.87 of slack for a
            // block's half diagonal (about 0.866), and within 42 degrees of +z.
            assertTrue(c.m_82553_() > 5 - 0.87 && c.m_82553_() < 25 + 0.87, b.toString());
            assertTrue(c.m_82541_().m_82526_(look) > Math.cos(Math.toRadians(42)), b.toString());
        }
    }

    @Test
    void coneRangeUserAndDeadAreRespectedByBoth() {
        for (Item item : List.of(ModItems.FLAMETHROWER.get(), ModItems.EXTINGUISHER.get())) {
            ServerLevel lv = level();
            double ey = TestGame.player(TestGame.level()).getEyeY();
            // The entities are placed at eye height: near is 24 ahead and far about 25.1, a25 and
            // a35 sit 10 out at 25 and 35 degrees off +z, face is close in front and dead has 0
            // health.
            LivingEntity near = horse(lv, 0.5, ey, 24.5), far = horse(lv, 0.5, ey, 25.6),
                    a25 = horse(lv, 0.5 + 10 * Math.sin(Math.toRadians(25)), ey, 0.5 + 10 * Math.cos(Math.toRadians(25))),
                    a35 = horse(lv, 0.5 + 10 * Math.sin(Math.toRadians(35)), ey, 0.5 + 10 * Math.cos(Math.toRadians(35))),
                    face = horse(lv, 0.5, ey, 0.2), dead = horse(lv, 0.5, 0, 8);
            dead.m_21153_(0);
            ServerPlayer p = TestGame.player(lv);
            start(p, item);
            TestGame.tick(lv, 1);
            String n = item.toString();
            for (LivingEntity h : List.of(near, a25, face)) assertTrue(h.m_20184_().f_82480_ > 0, n);
            // Nothing beyond range 25 or 35 degrees, no dead target and never the user is pushed,
            // for either item.
            for (LivingEntity h : List.of(far, a35, dead, p)) assertEquals(Vec3.f_82478_, h.m_20184_(), n);
            if (item == ModItems.FLAMETHROWER.get()) {
                assertEquals(323, near.m_21223_(), 1e-3);
                assertEquals(340, far.m_21223_());
                assertEquals(0, dead.m_21223_());
            }
        }
    }

    @Test
    void eachTargetIsHitAtMostOncePerTenTicksAcrossUsers() {
        ServerLevel lv = level();
        LivingEntity h = horse(lv, 0.5, 0, 10.5), late = horse(lv, 0.5, 0, 12.5);
        late.getPersistentData().m_128356_("flamethrower_last_hurt_time", 500);
        ServerPlayer p1 = TestGame.player(lv), p2 = TestGame.player(lv);
        p2.m_6034_(1.5, 0, 0.5);
        start(p1, ModItems.FLAMETHROWER.get());
        start(p2, ModItems.FLAMETHROWER.get());
        // Two flamethrowers fire at h every tick for 21 ticks, but it is pushed only at times 101,
        // 111 and 121, because the stored time is shared between users.
        assertEquals(3, pushes(lv, h, 21)); // 101, 111, 121
        assertEquals(121, h.getPersistentData().m_128454_("flamethrower_last_hurt_time"));
        // Three hits of 17 give 51 damage, and a fourth would bring it to 68, so the range
        // confirms exactly three hits.
        assertTrue(h.m_21223_() <= 340 - 51 && h.m_21223_() > 340 - 68, "" + h.m_21223_());
        // late starts with a stored time of 500, later than the game time, yet it is stamped 121,
        // so a future stamp does not block hits.
        assertEquals(121, late.getPersistentData().m_128454_("flamethrower_last_hurt_time"), "a stored time ahead never blocks");

        ServerLevel lv2 = level();
        LivingEntity t = horse(lv2, 0.5, 0, 10.5);
        ServerPlayer p = TestGame.player(lv2);
        start(p, ModItems.EXTINGUISHER.get());
        t.m_7311_(200);
        // The extinguisher follows the same 10-tick rule, with its own key for the last knockback
        // time.
        assertEquals(3, pushes(lv2, t, 21));
        assertEquals(121, t.getPersistentData().m_128454_("extinguisher_last_knockback_time"));
    }

    @Test
    void durabilityCounterReleaseAndBreakingStopTheUse() {
        for (Item item : List.of(ModItems.FLAMETHROWER.get(), ModItems.EXTINGUISHER.get())) {
            String key = item == ModItems.FLAMETHROWER.get() ? FT : ET;
            ServerLevel lv = level();
            ServerPlayer p = TestGame.player(lv);
            ItemStack s = start(p, item);
            TestGame.tick(lv, 19);
            assertEquals(19, s.m_41784_().m_128451_(key));
            assertEquals(0, s.m_41773_());
            // The counter wraps at 20 and turns into one point of damage: 19 + 4 = 23 ticks gives
            // damage 1 and a counter of 3.
            TestGame.tick(lv, 4);
            assertEquals(3, s.m_41784_().m_128451_(key));
            assertEquals(1, s.m_41773_());
            p.m_5810_();
            assertFalse(p.m_6117_());
            // Releasing the use leaves the counter reading 0.
            assertEquals(0, s.m_41784_().m_128451_(key));
            assertEquals(256, s.m_41776_());
            // At damage 255 of 256 with the counter at 19, the next tick wraps the counter, the
            // stack breaks and the use ends.
            s.setDamageValue(255);
            s.m_41784_().m_128405_(key, 19);
            item.m_7203_(lv, p, MAIN_HAND);
            TestGame.tick(lv, 1);
            assertTrue(s.m_41619_());
            assertFalse(p.m_6117_());
        }
        // the extinguisher's last tick does nothing else
        ServerLevel lv = level();
        LivingEntity h = horse(lv, 0.5, 0, 10.5);
        h.m_7311_(100);
        ServerPlayer p = TestGame.player(lv);
        lv.m_46597_(new BlockPos(0, 1, 3), Blocks.f_50083_.m_49966_());
        ItemStack s = new ItemStack(ModItems.EXTINGUISHER.get());
        s.setDamageValue(255);
        s.m_41784_().m_128405_(ET, 19);
        p.setItemInHand(MAIN_HAND, s);
        s.m_41720_().m_7203_(lv, p, MAIN_HAND);
        TestGame.tick(lv, 1);
        assertTrue(s.m_41619_());
        // On the tick the extinguisher breaks, the target's value goes from 100 to 99 as it would
        // without the item, it gets no push, the fire stays and CALM_DOWN is not granted.
        assertEquals(99, h.m_20094_());
        assertEquals(Vec3.f_82478_, h.m_20184_());
        assertEquals(1, count(lv, Blocks.f_50083_));
        assertFalse(calmDown(p));
    }

    @Test
    void extinguisherClearsFireAndEternalFireCalmsTargets() {
        ServerLevel lv = level();
        Block eternal = ModBlocks.ETERNAL_FIRE.get();
        // Layers alternate in y: even y is stone, and odd y holds fire below z 5 and eternal fire
        // from z 5. With Java's remainder, -2 % 2 == 0 and -1 % 2 == -1, so y -1 is a fire layer.
        for (int x = -4; x <= 4; x++) for (int y = -2; y <= 5; y++) for (int z = 2; z <= 8; z++)
            lv.m_7731_(new BlockPos(x, y, z), (y % 2 == 0 ? Blocks.STONE : z < 5 ? Blocks.f_50083_ : eternal).m_49966_(), 2);
        lv.m_7731_(new BlockPos(0, 1, 0), Blocks.f_50083_.m_49966_(), 2);
        lv.m_7731_(new BlockPos(0, 1, -3), Blocks.f_50083_.m_49966_(), 2);
        long stone = count(lv, Blocks.STONE), fire = count(lv, Blocks.f_50083_), ef = count(lv, eternal);
        LivingEntity h = horse(lv, 0.5, 0, 10.5), back = horse(lv, 0.5, 0, -5);
        h.m_7311_(199);
        back.m_7311_(199);
        ServerPlayer p = TestGame.player(lv);
        ItemStack s = start(p, ModItems.EXTINGUISHER.get());
        TestGame.tick(lv, 1);
        assertEquals(1, s.m_41784_().m_128451_(ET));
        assertEquals(stone, count(lv, Blocks.STONE));
        // Some ordinary fire and some eternal fire are cleared, and every stone block survives.
        assertTrue(count(lv, Blocks.f_50083_) < fire);
        assertTrue(count(lv, eternal) < ef);
        // Fire closer than 1 block and fire behind the user are left alone.
        assertSame(Blocks.f_50083_, lv.m_8055_(new BlockPos(0, 1, 0)).m_60734_(), "nearer than 1 stays");
        assertSame(Blocks.f_50083_, lv.m_8055_(new BlockPos(0, 1, -3)).m_60734_(), "behind stays");
        // The target ahead drops from 199 to 0 and gets motion (0, 0.3, 0.1) without damage. back,
        // behind the user, only ticks down to 198.
        assertEquals(0, h.m_20094_());
        assertEquals(new Vec3(0, 0.3, 0.1), h.m_20184_());
        assertEquals(340, h.m_21223_());
        assertEquals(198, back.m_20094_());
        assertTrue(calmDown(p));
    }

    @Test
    void clientSoundLoopsAndParticles() {
        LocalPlayer p = TestGame.localPlayer();
        SoundManager sm = Minecraft.m_91087_().m_91106_();
        for (Item item : List.of(ModItems.FLAMETHROWER.get(), ModItems.EXTINGUISHER.get())) {
            boolean ft = item == ModItems.FLAMETHROWER.get();
            var id = (ft ? ModSounds.SOUND_FLAMETHROWER : ModSounds.SOUND_EXTINGUISHER).get().m_11660_();
            Level lv = p.m_9236_();
            int played = sm.played.size(), stopped = sm.stopped.size();
            ItemStack s = start(p, item);
            // The Start event plays the item's sound exactly once, as a looping sound.
            MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(p, s, 72000));
            assertEquals(played + 1, sm.played.size(), "once");
            assertEquals(id, sm.played.get(played).getLocation());
            assertTrue(sm.played.get(played).isLooping());
            lv.particles.clear();
            TestGame.tick(lv, 1);
            // A client tick spawns 40 particles for the flamethrower (30 of one type) or 30 for
            // the extinguisher. It leaves the stack's damage at 0 and writes no counter key.
            assertEquals(ft ? 40 : 30, lv.particles.size());
            if (ft) assertEquals(30, lv.particles.stream().filter(r -> r.options() == ParticleTypes.f_123744_).count());
            assertEquals(0, s.m_41773_());
            assertFalse(s.m_41784_().m_128441_(ft ? FT : ET));
            p.m_5810_();
            // Releasing stops one sound with the item's id.
            assertEquals(stopped + 1, sm.stopped.size());
            assertEquals(id, sm.stopped.get(stopped).id());
            start(p, item);
            TestGame.tick(lv, 1);
            // Another tick while the item is still in use stops nothing.
            assertEquals(stopped + 1, sm.stopped.size(), "still in use");
            // Emptying the main hand stops the sound on the next tick. By then the second start
            // has raised played by 2 in total, and stopped has also risen by 2.
            p.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
            TestGame.tick(lv, 1);
            assertEquals(played + 2, sm.played.size());
            assertEquals(stopped + 2, sm.stopped.size());
            assertEquals(id, sm.stopped.get(stopped + 1).id());
        }
    }
}
