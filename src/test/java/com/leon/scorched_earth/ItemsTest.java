/*
 * Checks the mod's items against the TestGame harness, which supplies SERVER, level(), player(),
 * localPlayer() and tick(). The static helpers turn item lists into space-separated registry
 * paths, post events on the Forge bus, read advancement progress through SERVER, and feed items to
 * entities. Most tests build a player, run an item's code directly or post the event it reacts to,
 * and then compare effects, health, inventory, blocks or advancement state. Effects are compared
 * as "duration amplifier" strings, so a failure message names the effect and shows both values at
 * once.
 */
package com.leon.scorched_earth;

import static com.leon.scorched_earth.advancement.ModAdvancements.*;
import static net.minecraft.world.effect.MobEffects.*;
import static com.leon.scorched_earth.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import com.leon.scorched_earth.block.ModBlocks;
import com.leon.scorched_earth.enchantment.ModEnchantments;
import com.leon.scorched_earth.entity.ModEntities;
import com.leon.scorched_earth.item.ModCreativeModeTabs;
import com.leon.scorched_earth.item.ModItems;
import java.util.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.furnace.*;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ItemsTest {
    /**
     * Expected duration for effects that must last Integer.MAX_VALUE ticks.
     */
    static final int MAX = Integer.MAX_VALUE;
    static final InteractionHand MAIN = InteractionHand.MAIN_HAND, OFF = InteractionHand.OFF_HAND;
    /**
     * Holds eight food paths. creativeTabs drops the first 16 characters ("energy_amethyst" plus
     * its space), because the tab lists plain energy_amethyst further down, after extinguisher.
     */
    static final String FOODS = "energy_amethyst energy_amethyst_apple energy_amethyst_carrots energy_amethyst_melon_slice "
            + "energy_amethyst_sweet_berries energy_amethyst_beetroot energy_amethyst_milk_bucket energy_amethyst_chorus_fruit";

    /**
     * Builds ids in the scorched_earth namespace, both for registry lookups and for advancement
     * and recipe ids.
     */
    static ResourceLocation rl(String path) { return new ResourceLocation("scorched_earth", path); }

    static Item item(String path) { return ForgeRegistries.ITEMS.getValue(rl(path)); }

    /**
     * Keeps only each stack's registry path, dropping counts and tags, so a whole ordered list can
     * be compared as one string and a mismatch prints the full order.
     */
    static String ids(List<ItemStack> l) {
        return String.join(" ", l.stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).getPath()).toList());
    }

    /**
     * The result of post is ignored here; fuel reads it directly where cancellation matters.
     */
    static void post(Event e) { MinecraftForge.EVENT_BUS.post(e); }

    /**
     * An unknown id gives a null holder and so reports false instead of throwing. Otherwise it
     * asks the player's m_8960_() progress for that holder.
     */
    static boolean done(ServerPlayer p, ResourceLocation id) {
        var h = SERVER.m_129889_().m_294099_(id);
        return h != null && p.m_8960_().getOrStartProgress(h).isDone();
    }

    // Effects as (effect, duration, amplifier) triples.
    static void effect(LivingEntity e, Object... x) {
        // Steps through the arguments in threes: effect, expected duration, expected amplifier.
        // For example, (X, 200, 0) expects "200 0". A missing effect yields a null actual value,
        // and the effect's toString becomes the failure message.
        for (int k = 0; k < x.length; k += 3) {
            MobEffectInstance i = e.getEffect((MobEffect) x[k]);
            assertEquals(x[k + 1] + " " + x[k + 2], i == null ? null : i.getDuration() + " " + i.getAmplifier(), x[k].toString());
        }
    }

    /**
     * Uses a two-item stack so that one consumption leaves a count of 1. That count is checked
     * unless the eater is a Player whose m_7500_() is true, or the item is the milk bucket, which
     * hands back a bucket instead.
     */
    static ItemStack eat(LivingEntity p, Item item) {
        ItemStack s = new ItemStack(item, 2);
        ItemStack r = item.m_5922_(s, p.m_9236_(), p);
        if (!(p instanceof Player pl && pl.m_7500_()) && item != ModItems.ENERGY_AMETHYST_MILK_BUCKET.get()) assertEquals(1, s.getCount());
        return r;
    }

    /**
     * Starting from food level 2 and expecting 20, the item must add at least 18 points, since the
     * level caps at 20.
     */
    static void eatFull(Player p, Item item) {
        p.m_36324_().setFoodLevel(2);
        eat(p, item);
        assertEquals(20, p.m_36324_().getFoodLevel());
    }

    @Test
    void creativeTabs() {
        CreativeModeTab tab = ModCreativeModeTabs.CRE_TAB.get();
        assertEquals("scorched_earth:----", ModCreativeModeTabs.CRE_TAB.getId().toString());
        assertSame(ModItems.FLAMETHROWER.get(), tab.getIconItem().m_41720_());
        assertEquals("itemGroup.scorched_earth_tab", ((MutableComponent) tab.getDisplayName()).getKey());
        List<ItemStack> items = tab.getDisplayItems();
        var e = ModEnchantments.ETERNAL_BURN.get();
        var l = ModEnchantments.LIFESTEAL.get();
        // The first three display entries must be books holding exactly eternal_burn 1, lifesteal
        // 1 and lifesteal 2, in that order.
        assertEquals(List.of(Map.of(e, 1), Map.of(l, 1), Map.of(l, 2)), items.subList(0, 3).stream().map(EnchantmentHelper::m_44831_).toList());
        assertEquals("enchanted_book ".repeat(3) + "mercury raw_mercury sulfur red_phosphorus white_phosphorus mercury_ore sulfur_ore "
                + "red_phosphorus_ore mercury_block sulfur_block charcoal_block detonator oxymetholone high_explosive_block "
                + "wp_high_explosive_block splash_wp_high_explosive_block red_phosphorus_block obsidian_sword niter flashbang wpflashbang "
                + FOODS.substring(16) + " extinguisher energy_amethyst crying_sapling high_gunpowder flamethrower giant_blaze_rod "
                + "giant_ghast_tear giant_magma_core biomass custom_helmet custom_chestplate custom_leggings custom_boots energy_amethyst_ore",
                ids(items));
        // ENTRIES maps each vanilla tab key to the stacks the mod added to it. Only f_256968_ may
        // receive items, and the forEach below fails on any other tab that is not empty.
        var entries = BuildCreativeModeTabContentsEvent.ENTRIES;
        assertEquals("energy_amethyst mercury raw_mercury red_phosphorus white_phosphorus detonator niter", ids(entries.get(CreativeModeTabs.f_256968_)));
        entries.forEach((k, v) -> assertTrue(k == CreativeModeTabs.f_256968_ || v.isEmpty(), k.toString()));
    }

    @Test
    void fuel() {
        // Burn times are in ticks: 26000 for the charcoal block and 6400 for the giant magma core.
        // The recipe type argument is null.
        assertEquals(26000, ForgeHooks.getBurnTime(new ItemStack(ModBlocks.CHARCOAL_BLOCK.get()), null));
        assertEquals(6400, ForgeHooks.getBurnTime(new ItemStack(ModItems.GIANTMAGMACORE.get()), null));
        // A vanilla item's event starts at 16000. The post must not be cancelled, and the time
        // must come back unchanged.
        FurnaceFuelBurnTimeEvent ev = new FurnaceFuelBurnTimeEvent(new ItemStack(Items.f_41999_), 16000, null);
        assertFalse(MinecraftForge.EVENT_BUS.post(ev));
        assertEquals(16000, ev.getBurnTime());
    }

    /**
     * Screen.shiftDown is a static flag, so the finally block resets it even when getTooltipLines
     * throws. Later tests then see shift released. The first line, the item name, is skipped, and
     * each remaining line becomes "key COLOR"; an item with no extra lines yields "".
     */
    static String tooltip(ItemStack s, boolean shift) {
        Screen.shiftDown = shift;
        try {
            List<Component> lines = s.getTooltipLines(null, TooltipFlag.NORMAL);
            return String.join(", ", lines.stream().skip(1).map(c -> ((MutableComponent) c).getKey() + " " + c.getStyle().getColor().name()).toList());
        } finally {
            Screen.shiftDown = false;
        }
    }

    @Test
    void tooltips() {
        String m = "item.scorched_earth.mercury.tooltip";
        ItemStack mercury = new ItemStack(ModItems.MERCURY.get());
        assertEquals(m + " GRAY, " + m + "_shift WHITE", tooltip(mercury, true));
        String c = "block.scorched_earth.charcoal_block.tooltip";
        assertEquals(c + " GRAY, " + c + "_shift WHITE", tooltip(new ItemStack(ModBlocks.CHARCOAL_BLOCK.get()), true));
        // Without shift only the base line appears, here in LIGHT_PURPLE.
        assertEquals("block.scorched_earth.energy_amethyst_ore.tooltip LIGHT_PURPLE", tooltip(new ItemStack(ModBlocks.ENERGY_AMETHYST_ORE.get()), false));
        // The book gets lifesteal 2 first and eternal_burn 1 second, yet the expected tooltip puts
        // the eternal_burn lines first. Each enchantment contributes a base line and a _shift line
        // with its own pair of colors.
        ItemStack book = EnchantedBookItem.m_41161_(new EnchantmentInstance(ModEnchantments.LIFESTEAL.get(), 2));
        EnchantedBookItem.addEnchantment(book, new EnchantmentInstance(ModEnchantments.ETERNAL_BURN.get(), 1));
        String e = "enchantment.scorched_earth.eternal_burn.tooltip", l = "enchantment.scorched_earth.lifesteal.tooltip";
        assertEquals(e + " RED, " + e + "_shift GOLD, " + l + " DARK_GREEN, " + l + "_shift GREEN", tooltip(book, true));
        assertEquals("", tooltip(new ItemStack(Items.f_42446_), true));
    }

    @Test
    void loginGivesBookOnceRecipesAndArmor() {
        ResourceLocation own = rl("items_test"), other = new ResourceLocation("minecraft", "items_test");
        ServerLevel level = level();
        ServerPlayer p = player(level);
        // player(level) must already hand out the guide: slot 0 holds the written book with title,
        // author and five pages, each page being the serialized translatable guidebook key.
        ItemStack book = p.m_150109_().items.get(0);
        assertSame(Items.f_42615_, book.m_41720_());
        assertEquals("Scorched Earth Guide by Ashford", book.getTag().getString("title") + " by " + book.getTag().getString("author"));
        var pages = book.getTag().m_128437_("pages", 8);
        assertEquals(5, pages.size());
        for (int i = 0; i < 5; i++)
            assertEquals(Component.Serializer.m_130703_(Component.m_237115_("guidebook.scorched_earth.page" + (i + 1))), pages.m_128778_(i));
        // A repeated login event must not add a second book; exactly one non-empty slot remains.
        post(new PlayerEvent.PlayerLoggedInEvent(p));
        assertEquals(1, p.m_150109_().items.stream().filter(s -> !s.m_41619_()).count());
        // This copy starts with an empty inventory and takes p's state through restoreFrom. Its
        // login must still give no book.
        ServerPlayer respawned = new ServerPlayer(SERVER, level, "Tester");
        respawned.restoreFrom(p, false);
        post(new PlayerEvent.PlayerLoggedInEvent(respawned));
        assertTrue(respawned.m_150109_().items.stream().allMatch(ItemStack::m_41619_), "no second book after respawn");
        // The player must know the recipe with the mod's items_test id but not the minecraft id
        // with the same path.
        assertEquals(List.of(true, false), List.of(p.m_8952_().contains(own), p.m_8952_().contains(other)));
        assertFalse(done(p, FULL_CUSTOM_ARMOR));

        // Every slot is filled with 64 items, so the book cannot fit and must appear as an item
        // entity within 2 blocks of the player.
        ServerPlayer full = new ServerPlayer(SERVER, level, "Full");
        full.m_150109_().items.replaceAll(s -> new ItemStack(Items.f_41999_, 64));
        SERVER.placeNewPlayer(full);
        assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity i && i.getItem().m_41720_() == Items.f_42615_
                && i.m_20182_().distanceTo(full.m_20182_()) < 2));
    }

    @Test
    void foodsEatenByPlayers() {
        ServerLevel level = level();
        ServerPlayer p = player(level);
        eatFull(p, ModItems.MERCURY.get());
        effect(p, f_19604_, MAX, 0, f_19610_, MAX, 0, f_19614_, MAX, 0);

        p = player(level);
        // Starting from m_21153_(3), energy_amethyst must bring m_21223_() to 20 and add two
        // effects of 200 ticks each.
        p.m_21153_(3);
        eat(p, ModItems.ENERGY_AMETHYST.get());
        assertEquals(20, p.m_21223_());
        effect(p, f_19604_, 200, 0, f_19610_, 200, 0);

        var maxHealth = p.m_21051_(Attributes.f_22276_);
        // The apple is eaten three times. The first raises max health to 26, and the second must
        // not stack past that. The third comes after an unrelated +16 modifier and must give 40.
        // The attribute then holds exactly two modifiers, so the apple keeps a single modifier of
        // its own.
        for (double max : new double[] {26, 26, 40}) {
            if (max == 40) maxHealth.m_22118_(new AttributeModifier("other", 16, AttributeModifier.Operation.ADDITION));
            eatFull(p, ModItems.ENERGY_AMETHYST_APPLE.get());
            assertEquals(max, p.m_21233_());
        }
        assertEquals(2, maxHealth.getModifiers().size());
        effect(p, f_19617_, 6000, 4);

        // Each row holds a food suffix, an effect with duration MAX and its amplifier, then an
        // effect with 2400 ticks and its amplifier. Every food is eaten by a fresh player.
        Object[][] foods = {{"carrots", f_19611_, 0, f_19596_, 1}, {"melon_slice", f_19600_, 1, f_19603_, 1},
                {"sweet_berries", f_19598_, 1, f_19609_, 0}, {"beetroot", f_19621_, 9, f_19591_, 0}};
        for (Object[] f : foods) {
            p = player(level);
            eatFull(p, item("energy_amethyst_" + f[0]));
            effect(p, f[1], MAX, f[2], f[3], 2400, f[4]);
        }
        // p is the last player of the loop, the beetroot eater, so this effect is checked only
        // there.
        effect(p, f_19595_, MAX, 0);
    }

    @Test
    void milkBucketClearsHarmfulOnly() {
        ServerPlayer p = player(level());
        // Eight effects are applied for 100 ticks; after drinking, only f_19600_ may remain.
        for (MobEffect e : List.of(f_19604_, f_19610_, f_19614_, f_19613_, f_19597_, f_19599_, f_19615_, f_19600_)) p.m_7292_(new MobEffectInstance(e, 100));
        ItemStack r = eat(p, ModItems.ENERGY_AMETHYST_MILK_BUCKET.get());
        // The returned stack must print as "1 bucket".
        assertEquals("1 bucket", r.toString());
        assertEquals(List.of(f_19600_), p.m_21220_().stream().map(MobEffectInstance::m_19544_).toList());
        // With game mode flags (true, false), the milk bucket must return the very stack it was
        // given, still at count 1. Mercury must come back with both items as well.
        p.setGameMode(true, false);
        ItemStack s = new ItemStack(ModItems.ENERGY_AMETHYST_MILK_BUCKET.get());
        assertSame(s, s.m_41720_().m_5922_(s, p.m_9236_(), p));
        assertEquals(1, s.getCount());
        assertEquals(2, eat(p, ModItems.MERCURY.get()).getCount());
    }

    @Test
    void chorusFruitTeleportsOrNauseates() {
        ServerLevel level = level();
        // Builds a floor row at y -1 for x 0..10, plus a four-high column at x 10 in the same z
        // row. The player, facing yaw -90 along +x, must stop at 9.5, just short of the column.
        for (int x = 0; x <= 10; x++) level.m_46597_(new BlockPos(x, -1, -1), Blocks.f_50493_.m_49966_());
        for (int y = 0; y < 4; y++) level.m_46597_(new BlockPos(10, y, -1), Blocks.f_50493_.m_49966_());
        ServerPlayer p = player(level);
        p.m_6034_(0.5, 0, -0.5);
        p.m_146922_(-90);
        p.setItemInHand(MAIN, new ItemStack(ModItems.ENERGY_AMETHYST_CHORUS_FRUIT.get()));
        p.m_6672_(MAIN);
        // Nothing happens for 99 ticks; the teleport lands on the 100th tick of use. Yaw and pitch
        // are kept.
        tick(level, 99);
        assertEquals(0.5, p.m_20185_());
        tick(level, 1);
        assertEquals(List.of(9.5, 0.0, -0.5, -90f, 0f), List.of(p.m_20185_(), p.m_20186_(), p.m_20189_(), p.m_146908_(), p.m_146909_()));
        assertFalse(p.hasEffect(f_19604_));

        // On an empty new level there is nowhere to land. The fruit must leave x unchanged, give
        // f_19604_ for 2400 ticks and raise food from 10 to 14.
        ServerPlayer q = player(level());
        q.m_36324_().setFoodLevel(10);
        eat(q, ModItems.ENERGY_AMETHYST_CHORUS_FRUIT.get());
        assertEquals(0.5, q.m_20185_());
        effect(q, f_19604_, 2400, 0);
        assertEquals(14, q.m_36324_().getFoodLevel());
    }

    @Test
    void oxymetholoneSchedule() {
        ServerLevel level = level();
        ServerPlayer p = player(level);
        Item oxy = ModItems.OXYMETHOLONE.get();
        ItemStack s = eat(p, oxy);
        effect(p, f_19617_, 6000, 0, f_19600_, 6000, 4, f_19596_, 6000, 0);
        // Calls the item's m_6883_ directly for stack s in slot 0, so the test controls exactly
        // when the delayed check runs.
        Runnable tick = () -> oxy.m_6883_(s, level, p, 0, false);
        // The later effects are due once game time passes 6000: a check at 5999 adds none, and one
        // at 6001 adds three.
        level.setGameTime(5999);
        tick.run();
        assertFalse(p.hasEffect(f_19610_));
        level.setGameTime(6001);
        tick.run();
        effect(p, f_19610_, 6000, 0, f_19613_, 12000, 0, f_19604_, 600, 0);
        // After the effect is removed, a further tick must not give it back, so the schedule fires
        // only once.
        p.m_21195_(f_19610_);
        tick.run();
        assertFalse(p.hasEffect(f_19610_));

        // A check made while m_21223_() is 0 must drop the pending schedule. The next check at
        // full health, long past due, still adds nothing.
        eat(p, oxy);
        p.m_21153_(0);
        level.setGameTime(20000);
        tick.run();
        p.m_21153_(20);
        tick.run();
        assertFalse(p.hasEffect(f_19610_));

        ServerPlayer q = player(level);
        eat(q, oxy);
        // No stack is ticked for q; advancing the level alone must apply the delayed effect.
        level.setGameTime(level.m_46467_() + 6000);
        tick(level, 1);
        assertTrue(q.hasEffect(f_19610_), "no copy left to tick");
    }

    @Test
    void heldFoodParticlesOnClientAndOtherEaters() {
        var lp = localPlayer();
        Level client = lp.m_9236_();
        // For each food, the three inventoryTick calls together must add exactly two client
        // particles: main slot selected, slot 3 unselected, then held in the off hand.
        for (String f : FOODS.split(" ")) {
            ItemStack s = new ItemStack(item(f));
            int n = client.particles.size();
            s.inventoryTick(client, lp, 0, true);
            s.inventoryTick(client, lp, 3, false);
            lp.setItemInHand(OFF, s);
            s.inventoryTick(client, lp, 0, false);
            assertEquals(n + 2, client.particles.size(), f);
        }
        ServerLevel level = level();
        new ItemStack(ModItems.ENERGY_AMETHYST.get()).inventoryTick(level, player(level), 0, true);
        assertEquals(List.of(), level.particles);

        // A non-player eater with 5 health must receive no effects and no healing from any of
        // these items, while the stack is still consumed.
        LivingEntity mob = (LivingEntity) ModEntities.SCORCHED_BLAZE.get().m_20615_(level);
        mob.m_21153_(5);
        for (String f : (FOODS + " mercury oxymetholone").split(" ")) eat(mob, item(f));
        assertEquals(List.of(), List.copyOf(mob.m_21220_()));
        assertEquals(5, mob.m_21223_());
    }

    /**
     * Places the stacks in both hands, calls m_7311_(0), ticks only the given stack and returns
     * m_20094_().
     */
    static int burn(ServerPlayer p, ItemStack main, ItemStack off, ItemStack ticked) {
        p.setItemInHand(MAIN, main);
        p.setItemInHand(OFF, off);
        p.m_7311_(0);
        ticked.inventoryTick(p.m_9236_(), p, 0, false);
        return p.m_20094_();
    }

    @Test
    void giantMagmaCoreAndObsidianSword() {
        ServerPlayer p = player(level());
        ItemStack core = new ItemStack(ModItems.GIANTMAGMACORE.get()), e = ItemStack.EMPTY;
        // The core counts only when the ticked stack itself sits in a hand. With no core in hand
        // the result is 0, main or off hand gives 20, and an equal copy in hand gives 0.
        assertEquals(List.of(0, 20, 20, 0), List.of(burn(p, e, e, core), burn(p, core, e, core), burn(p, e, core, core), burn(p, core.copy(), e, core)));

        SwordItem sword = (SwordItem) ModItems.OBSIDIAN_SWORD.get();
        ItemStack s = new ItemStack(sword);
        // With 19 durability, 18 hits leave the sword intact and the 19th breaks it, so each hit
        // costs one point.
        assertEquals(19, s.m_41776_());
        assertEquals(10, sword.getDamage());
        assertEquals(4.5, sword.m_7167_(EquipmentSlot.MAINHAND).get(Attributes.ATTACK_SPEED).iterator().next().getAmount());
        assertEquals(5, sword.getEnchantmentValue());
        assertTrue(sword.isValidRepairItem(s, new ItemStack(Items.f_41999_)));
        LivingEntity target = (LivingEntity) ModEntities.SCORCHED_BLAZE.get().m_20615_(p.m_9236_());
        for (int i = 0; i < 18; i++) s.hurtEnemy(target, p);
        assertFalse(s.m_41619_());
        s.hurtEnemy(target, p);
        assertTrue(s.m_41619_());
    }

    @Test
    void advancements() {
        // Each listed advancement must define a criterion named manual.
        for (String id : ("white_phosphorus_anger sharp_tongue_soft_heart self_preservation full_custom_armor veteran_eater calm_down "
                + "fight_fire_with_fire ground_firework run_fast_run_faster desolate_land ringing_head").split(" "))
            assertTrue(SERVER.m_129889_().m_294099_(rl(id)).value().criteria().containsKey("manual"), id);
        ServerLevel level = level();
        ServerPlayer p = player(level);
        // Using two energy amethyst for 32 ticks completes SHARP_TONGUE_SOFT_HEART but not
        // SELF_PRESERVATION. A finish event for mercury then completes the latter.
        p.setItemInHand(MAIN, new ItemStack(ModItems.ENERGY_AMETHYST.get(), 2));
        p.m_6672_(MAIN);
        tick(level, 32);
        assertTrue(done(p, SHARP_TONGUE_SOFT_HEART));
        assertFalse(done(p, SELF_PRESERVATION));
        post(new LivingEntityUseItemEvent.Finish(p, new ItemStack(ModItems.MERCURY.get()), 0, ItemStack.EMPTY));
        assertTrue(done(p, SELF_PRESERVATION));

        // The apple is posted twice, and VETERAN_EATER must stay undone until the ninth and last
        // event, the chorus fruit.
        for (String f : ("energy_amethyst_apple " + FOODS).split(" ")) {
            assertFalse(done(p, VETERAN_EATER));
            post(new LivingEntityUseItemEvent.Finish(p, new ItemStack(item(f)), 0, ItemStack.EMPTY));
        }
        assertTrue(done(p, VETERAN_EATER));

        post(new PlayerEvent.ItemSmeltedEvent(p, new ItemStack(ModItems.RED_PHOSPHORUS.get())));
        assertFalse(done(p, WHITE_PHOSPHORUS_ANGER));
        post(new PlayerEvent.ItemSmeltedEvent(p, new ItemStack(ModItems.WHITE_PHOSPHORUS.get())));
        assertTrue(done(p, WHITE_PHOSPHORUS_ANGER));
        // Granting an id with no advancement must complete without throwing.
        grantAdvancement(p, rl("no_such"));
    }
}
