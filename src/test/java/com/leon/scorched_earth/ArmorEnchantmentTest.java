/*
 * Runs the custom armour set, eternal burn and lifesteal against the game that TestGame provides.
 * Tests equip pieces through wear, spawn knights as attackers or victims, and post Forge events
 * straight onto the bus, reading cancellation from post's result. Most checks pin exact numbers,
 * such as the 20 base health, the 0.1 base speed, heal amounts and anvil costs, so a change to any
 * of those values must be matched here.
 */
package com.leon.scorched_earth;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraftforge.client.event.RenderBlockScreenEffectEvent.OverlayType.*;

import com.google.common.collect.Multimap;
import com.leon.scorched_earth.advancement.ModAdvancements;
import com.leon.scorched_earth.enchantment.ModEnchantments;
import com.leon.scorched_earth.entity.ModEntities;
import com.leon.scorched_earth.item.ModItems;
import java.util.HashSet;
import java.util.UUID;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderBlockScreenEffectEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import org.junit.jupiter.api.Test;

class ArmorEnchantmentTest {
    static final Object GAME = TestGame.SERVER;
    static final EquipmentSlot[] SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    /**
     * Index i gives the piece for SLOTS[i]; any index above 2 gives the boots.
     */
    static Item piece(int i) {
        return (i == 0 ? ModItems.CUSTOM_HELMET : i == 1 ? ModItems.CUSTOM_CHESTPLATE : i == 2 ? ModItems.CUSTOM_LEGGINGS : ModItems.CUSTOM_BOOTS).get();
    }

    /**
     * Fills only the first n slots in SLOTS order, so n = 3 leaves the feet empty, which the tests
     * use as an incomplete set.
     */
    static <P extends Player> P wear(P p, int n) {
        for (int i = 0; i < n; i++) p.m_8061_(SLOTS[i], new ItemStack(piece(i)));
        return p;
    }

    static LivingEntity knight(ServerLevel level) {
        LivingEntity k = ModEntities.WITHERED_SKELETON_KNIGHT.get().m_20615_(level);
        level.m_7967_(k);
        return k;
    }

    static ItemStack ench(Item item, Enchantment e, int lvl) {
        ItemStack s = new ItemStack(item);
        s.m_41663_(e, lvl);
        return s;
    }

    static ItemStack book(Enchantment e, int lvl) { return EnchantedBookItem.m_41161_(new EnchantmentInstance(e, lvl)); }

    static DamageSource fire(LivingEntity by) { return new DamageSource(new DamageType("fireball"), by, by); }

    /**
     * Returns whether a listener cancelled the event, which is how the tests see damage, overlays
     * or fog being suppressed.
     */
    static boolean post(Event e) { return MinecraftForge.EVENT_BUS.post(e); }

    static boolean overlay(Player p, RenderBlockScreenEffectEvent.OverlayType t, Block b) {
        return post(new RenderBlockScreenEffectEvent(p, t, b.m_49966_(), BlockPos.ZERO));
    }

    static boolean fullArmorDone(ServerPlayer p) {
        return p.m_8960_().getOrStartProgress(TestGame.SERVER.m_129889_().m_294099_(ModAdvancements.FULL_CUSTOM_ARMOR)).isDone();
    }

    @Test
    void piecesAddMaxHealthOnlyInTheirOwnSlot() {
        // Max-health bonus per piece in SLOTS order; they sum to 14, so four pieces lift the base
        // 20 to 34 and dropping the chestplate's 6 leaves 28.
        double[] bonus = {2, 6, 4, 2};
        Set<UUID> ids = new HashSet<>();
        for (int i = 0; i < 4; i++) {
            Multimap<Attribute, AttributeModifier> own = piece(i).m_7167_(SLOTS[i]);
            assertEquals(1, own.get(Attributes.f_22276_).size());
            AttributeModifier m = own.get(Attributes.f_22276_).iterator().next();
            assertEquals(bonus[i], m.getAmount());
            assertEquals(AttributeModifier.Operation.ADDITION, m.getOperation());
            ids.add(m.getId());
            assertFalse(own.get(Attributes.ARMOR).isEmpty());
            assertTrue(piece(i).m_7167_(SLOTS[(i + 1) % 4]).get(Attributes.f_22276_).isEmpty());
        }
        assertEquals(4, ids.size());
        ServerPlayer p = TestGame.player(TestGame.level());
        // A helmet in the chest slot leaves health at 20, since its bonus is only offered for
        // HEAD.
        p.m_8061_(EquipmentSlot.CHEST, new ItemStack(piece(0)));
        assertEquals(20f, p.m_21233_());
        p.m_8061_(EquipmentSlot.CHEST, ItemStack.EMPTY);
        wear(p, 4);
        assertEquals(34f, p.m_21233_());
        p.m_8061_(EquipmentSlot.CHEST, ItemStack.EMPTY);
        assertEquals(28f, p.m_21233_());
    }

    @Test
    void fullSetCancelsFireDamageAndBurnsLivingAttacker() {
        ServerLevel level = TestGame.level();
        ServerPlayer p = wear(TestGame.player(level), 4);
        LivingEntity k = knight(level);
        p.m_20256_(new Vec3(1, 0.5, 1));
        // With all four pieces the fire hit is refused: health stays 20, the knight's m_20094_
        // becomes 20000 and m_20184_ ends at zero despite the vector set just before.
        assertFalse(p.m_6469_(fire(k), 5));
        assertEquals(20f, p.m_21223_());
        assertEquals(20000, k.m_20094_());
        assertEquals(Vec3.f_82478_, p.m_20184_());
        // At the LivingDamageEvent stage lava damage is cancelled but generic damage is not.
        assertTrue(post(new LivingDamageEvent(p, p.damageSources().lava(), 3)));
        assertFalse(post(new LivingDamageEvent(p, p.damageSources().generic(), 3)));
        LivingEntity k2 = knight(level);
        // A plain mob attack still lands, 20 down to 17, yet the attacker also gets 20000, so this
        // part does not depend on fire damage.
        assertTrue(p.m_6469_(p.damageSources().mobAttack(k2), 3));
        assertEquals(17f, p.m_21223_());
        assertEquals(20000, k2.m_20094_());

        // Three pieces give none of it: the same fire hit takes 5 of 20, the knight stays at 0 and
        // lava damage passes.
        ServerPlayer q = wear(TestGame.player(level), 3);
        LivingEntity k3 = knight(level);
        q.m_20256_(new Vec3(1, 0, 0));
        assertTrue(q.m_6469_(fire(k3), 5));
        assertEquals(15f, q.m_21223_());
        assertEquals(0, k3.m_20094_());
        assertNotEquals(Vec3.f_82478_, q.m_20184_());
        assertFalse(post(new LivingDamageEvent(q, q.damageSources().lava(), 3)));
    }

    @Test
    void fullSetTickPutsOutFireHealsAndSpeedsUpInLava() {
        ServerLevel level = TestGame.level();
        ServerPlayer p = wear(TestGame.player(level), 4);
        level.m_46597_(BlockPos.ZERO, Blocks.f_49991_.m_49966_());
        p.m_21153_(10);
        p.m_7311_(100);
        AttributeInstance speed = p.m_21051_(Attributes.f_22279_);
        // After 19 ticks health is still 10 and after the 20th it is 12; the speed of 0.125 is the
        // 0.1 base times 1.25 from one MULTIPLY_TOTAL modifier.
        TestGame.tick(level, 19);
        assertEquals(10f, p.m_21223_());
        assertEquals(0, p.m_20094_());
        assertEquals(1, speed.getModifiers().size());
        assertEquals(AttributeModifier.Operation.MULTIPLY_TOTAL, speed.getModifiers().iterator().next().getOperation());
        assertEquals(0.125, speed.getValue(), 1e-9);
        TestGame.tick(level, 1);
        assertEquals(12f, p.m_21223_());
        // Removing the lava takes the modifier away within one tick, returning speed to 0.1, while
        // m_20094_ is still cleared.
        level.m_46597_(BlockPos.ZERO, Blocks.f_50016_.m_49966_());
        p.m_7311_(100);
        TestGame.tick(level, 1);
        assertEquals(0, p.m_20094_());
        assertTrue(speed.getModifiers().isEmpty());
        assertEquals(0.1, speed.getValue(), 1e-9);

        ServerLevel l2 = TestGame.level();
        // With three pieces and the same lava, m_20094_ stays positive and no speed modifier
        // appears.
        ServerPlayer q = wear(TestGame.player(l2), 3);
        l2.m_46597_(BlockPos.ZERO, Blocks.f_49991_.m_49966_());
        q.m_7311_(100);
        TestGame.tick(l2, 1);
        assertTrue(q.m_20094_() > 0);
        assertTrue(q.m_21051_(Attributes.f_22279_).getModifiers().isEmpty());
    }

    @Test
    void clientOverlaysAndLavaFogClearedWithFullSet() {
        LocalPlayer lp = wear(TestGame.localPlayer(), 4);
        BlockPos pos = BlockPos.m_274561_(lp.m_20185_(), lp.m_20186_(), lp.m_20189_());
        // Fire and lava screen overlays are cancelled for the full set, but the f_50493_ overlay
        // is not.
        assertTrue(overlay(lp, FIRE, Blocks.f_50083_));
        assertTrue(overlay(lp, BLOCK, Blocks.f_49991_));
        assertFalse(overlay(lp, BLOCK, Blocks.f_50493_));
        ViewportEvent.ComputeFogColor color = new ViewportEvent.ComputeFogColor(0.1f, 0.1f, 0.1f);
        ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog(1, 2);
        assertFalse(post(color) || post(fog));
        assertEquals(0.1f, color.getRed());
        // Lava in the player's block and the two above it switches the colour to 0.5, 0.6, 0.8 and
        // cancels the fog with both planes at 10000.
        for (int y = 0; y < 3; y++) lp.m_9236_().m_46597_(pos.m_7918_(0, y, 0), Blocks.f_49991_.m_49966_());
        post(color);
        assertArrayEquals(new float[]{0.5f, 0.6f, 0.8f}, new float[]{color.getRed(), color.getGreen(), color.getBlue()});
        assertTrue(post(fog));
        assertEquals(10000f, fog.getNearPlaneDistance());
        assertEquals(10000f, fog.getFarPlaneDistance());

        // Removing the helmet breaks the set, so even in lava none of the three events is
        // cancelled, the colour stays 0.1 and the far plane keeps the 2 it was made with.
        lp.m_8061_(EquipmentSlot.HEAD, ItemStack.EMPTY);
        ViewportEvent.ComputeFogColor c2 = new ViewportEvent.ComputeFogColor(0.1f, 0.1f, 0.1f);
        ViewportEvent.RenderFog f2 = new ViewportEvent.RenderFog(1, 2);
        assertFalse(post(c2) || post(f2) || overlay(lp, FIRE, Blocks.f_50083_));
        assertEquals(0.1f, c2.getRed());
        assertEquals(2f, f2.getFarPlaneDistance());
    }

    @Test
    void fullCustomArmorAwardedOnEquipLoginRespawnAndDimensionChange() {
        ServerLevel level = TestGame.level();
        ServerPlayer p = wear(TestGame.player(level), 3);
        // A non-custom f_42483_ in the feet slot keeps the set incomplete; equipping the custom
        // boots then awards it at once.
        p.m_8061_(EquipmentSlot.FEET, new ItemStack(Items.f_42483_));
        assertFalse(fullArmorDone(p));
        p.m_8061_(EquipmentSlot.FEET, new ItemStack(piece(3)));
        assertTrue(fullArmorDone(p));
        for (int e = 0; e < 3; e++) {
            ServerPlayer q = TestGame.player(level);
            // Writing f_35975_ directly, piece i at index 3 - i, fills all four slots without an
            // equip change, so only the posted login, respawn or dimension-change event can award
            // the advancement.
            for (int i = 0; i < 4; i++) q.m_150109_().f_35975_.set(3 - i, new ItemStack(piece(i)));
            assertFalse(fullArmorDone(q));
            post(e == 0 ? new PlayerEvent.PlayerLoggedInEvent(q) : e == 1 ? new PlayerEvent.PlayerRespawnEvent(q, false)
                    : new PlayerEvent.PlayerChangedDimensionEvent(q, Level.f_46428_, Level.f_46428_));
            assertTrue(fullArmorDone(q), "event " + e);
        }
    }

    @Test
    void eternalBurnSetsVictimBurningForever() {
        Enchantment eb = ModEnchantments.ETERNAL_BURN.get();
        ServerLevel level = TestGame.level();
        ServerPlayer a = TestGame.player(level);
        a.m_8061_(EquipmentSlot.MAINHAND, ench(Items.f_42409_, eb, 1));
        LivingEntity v = knight(level);
        v.m_6469_(a.damageSources().playerAttack(a), 1);
        // An eternal burn weapon in the attacker's main hand sets the victim's m_20094_ to
        // Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, v.m_20094_());
        LivingEntity k = knight(level);
        // The enchantment also works from a mob's off hand.
        k.m_8061_(EquipmentSlot.OFFHAND, ench(Items.f_41999_, eb, 1));
        ServerPlayer v2 = TestGame.player(level);
        v2.m_6469_(v2.damageSources().mobAttack(k), 1);
        assertEquals(Integer.MAX_VALUE, v2.m_20094_());
        LivingEntity k2 = knight(level);
        k2.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42409_));
        ServerPlayer v3 = TestGame.player(level);
        v3.m_6469_(v3.damageSources().mobAttack(k2), 1);
        assertEquals(0, v3.m_20094_());
        LocalPlayer lp = TestGame.localPlayer();
        // A LivingHurtEvent whose victim is the client-side player changes nothing, even with an
        // enchanted attacker.
        post(new LivingHurtEvent(lp, a.damageSources().playerAttack(a), 1));
        assertEquals(0, lp.m_20094_());
    }

    @Test
    void eternalBurnRules() {
        Enchantment eb = ModEnchantments.ETERNAL_BURN.get();
        assertArrayEquals(new int[]{1, 1, 30, 60}, new int[]{eb.m_44702_(), eb.m_6586_(), eb.m_6183_(1), eb.m_6175_(1)});
        assertTrue(eb.m_6081_(new ItemStack(Items.f_41999_)) && eb.isAllowedOnBooks());
        // Eternal burn and f_44981_ exclude each other in both directions, while eternal burn
        // combines with lifesteal.
        assertFalse(eb.isCompatibleWith(Enchantments.f_44981_) || Enchantments.f_44981_.isCompatibleWith(eb));
        assertTrue(eb.isCompatibleWith(ModEnchantments.LIFESTEAL.get()));
    }

    /**
     * Resets the attacker to 5 first, so the returned gain is the heal from this single hit.
     */
    static float hitAndHeal(LivingEntity attacker, float damage) {
        attacker.m_21153_(5);
        LivingEntity v = knight((ServerLevel) attacker.m_9236_());
        v.m_6469_(attacker.damageSources().mobAttack(attacker), damage);
        return attacker.m_21223_() - 5;
    }

    @Test
    void lifestealHealsAndFeedsAttacker() {
        Enchantment ls = ModEnchantments.LIFESTEAL.get();
        ServerLevel level = TestGame.level();
        ServerPlayer a = TestGame.player(level);
        a.m_36324_().setFoodLevel(10);
        a.m_8061_(EquipmentSlot.MAINHAND, ench(Items.f_42409_, ls, 1));
        // Level 1 heals 5% of the damage: 20 damage gives 1 and food rises from 10 to 11.
        assertEquals(1f, hitAndHeal(a, 20), 1e-5);
        assertEquals(11, a.m_36324_().getFoodLevel());
        assertEquals(0.5f, hitAndHeal(a, 10), 1e-5);
        assertEquals(11, a.m_36324_().getFoodLevel());
        // With level 1 in the main hand and level 2 in the off hand the heal stays 0.5, so the
        // main hand's level wins; emptying it lets level 2 give 10%, 1 point, and one more food.
        a.m_8061_(EquipmentSlot.OFFHAND, ench(Items.f_41999_, ls, 2));
        assertEquals(0.5f, hitAndHeal(a, 10), 1e-5);
        a.m_8061_(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        assertEquals(1f, hitAndHeal(a, 10), 1e-5);
        assertEquals(12, a.m_36324_().getFoodLevel());
        LivingEntity k = knight(level);
        k.m_8061_(EquipmentSlot.MAINHAND, ench(Items.f_42409_, ls, 2));
        // A mob attacker heals too: level 2 and 4 damage give 0.4; with no enchanted weapon it
        // gains nothing.
        assertEquals(0.4f, hitAndHeal(k, 4), 1e-5);
        k.m_8061_(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        assertEquals(0f, hitAndHeal(k, 4));
        // The last two values per level rise by 10 each level: 1 and 21 at level 1, 11 and 31 at
        // level 2.
        assertArrayEquals(new int[]{1, 2, 1, 21, 11, 31}, new int[]{ls.m_44702_(), ls.m_6586_(), ls.m_6183_(1), ls.m_6175_(1), ls.m_6183_(2), ls.m_6175_(2)});
    }

    /**
     * Posted without a name or player and with cost 0; a result exists only where a handler set an
     * output, otherwise getOutput stays empty.
     */
    static AnvilUpdateEvent anvil(ItemStack l, ItemStack r) {
        AnvilUpdateEvent e = new AnvilUpdateEvent(l, r, null, 0, null);
        post(e);
        return e;
    }

    @Test
    void anvilMakesEternalBurnAndLifestealTwoBooks() {
        Enchantment fa = Enchantments.f_44981_, ls = ModEnchantments.LIFESTEAL.get();
        ItemStack amethyst = new ItemStack(ModItems.ENERGY_AMETHYST.get());
        ItemStack faBook = book(fa, 2);
        // A book holding f_44981_ at level 2 plus lifesteal 1 is combined with one energy
        // amethyst.
        EnchantedBookItem.addEnchantment(faBook, new EnchantmentInstance(ls, 1));
        AnvilUpdateEvent e = anvil(faBook, amethyst);
        assertSame(Items.f_42690_, e.getOutput().m_41720_());
        // The result is a f_42690_ book with only eternal burn 1, cost 25 and one material item;
        // the book's other enchantments are not carried over.
        assertEquals(Map.of(ModEnchantments.ETERNAL_BURN.get(), 1), EnchantmentHelper.m_44831_(e.getOutput()));
        assertEquals(25, e.getCost());
        assertEquals(1, e.getMaterialCost());
        // No output without f_44981_ on the left, without the amethyst on the right, or when the
        // left item is not a book.
        assertTrue(anvil(book(ls, 1), amethyst).getOutput().m_41619_());
        assertTrue(anvil(faBook, new ItemStack(Items.f_41999_)).getOutput().m_41619_());
        assertTrue(anvil(ench(Items.f_42409_, fa, 1), amethyst).getOutput().m_41619_());

        // Two lifesteal 1 books make one lifesteal 2 book for the same cost of 25 and one item.
        e = anvil(book(ls, 1), book(ls, 1));
        assertEquals(Map.of(ls, 2), EnchantmentHelper.m_44831_(e.getOutput()));
        assertSame(Items.f_42690_, e.getOutput().m_41720_());
        assertEquals(25, e.getCost());
        assertEquals(1, e.getMaterialCost());
        // Books of different levels, a different enchantment, or an enchanted item on the right
        // give no output.
        assertTrue(anvil(book(ls, 1), book(ls, 2)).getOutput().m_41619_());
        assertTrue(anvil(book(ls, 1), book(fa, 1)).getOutput().m_41619_());
        assertTrue(anvil(book(ls, 1), ench(Items.f_42409_, ls, 1)).getOutput().m_41619_());
    }
}
