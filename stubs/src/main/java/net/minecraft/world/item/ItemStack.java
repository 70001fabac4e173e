// Stand-in for Minecraft's ItemStack: count, damage, tag and enchantments of one stack.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

/**
 * Holds only item, count and tag, while Minecraft's stack also carries capabilities and pop time.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) { this(item, 1); }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }

    public boolean m_150930_(Item other) { return m_41720_() == other; }

    public int getCount() { return m_41619_() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void grow(int amount) { setCount(count + amount); }

    public void m_41774_(int amount) { grow(-amount); }

    public int getMaxStackSize() { return m_41720_().getMaxStackSize(); }

    public ItemStack copy() {
        if (m_41619_()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    // --- tag ---
    @Nullable public CompoundTag getTag() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(@Nullable CompoundTag tag) { this.tag = tag; }

    // --- damage ---
    public boolean isDamageableItem() { return !m_41619_() && item.canBeDepleted(); }

    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }

    public void setDamageValue(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }

    public int m_41776_() { return m_41720_().getMaxDamage(); }

    /** Adds damage; a stack whose damage reaches its max breaks and empties. Answers whether it broke. */
    public boolean m_220157_(int amount, RandomSource random, @Nullable ServerPlayer player) {
        // Random and player go unused here, so there is no Unbreaking roll. A break also shrinks
        // the stack and zeroes its damage right here, whereas Minecraft's only reports the break
        // and leaves that to m_41622_.
        if (!isDamageableItem() || amount <= 0) return false;
        int damage = m_41773_() + amount;
        setDamageValue(damage);
        if (damage < m_41776_()) return false;
        m_41774_(1);
        setDamageValue(0);
        return true;
    }

    /** Damages the stack unless the entity is a creative player or on the client; calls onBroken when it breaks. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || (entity instanceof Player p && p.m_7500_())) return;
        // So onBroken sees a stack that is already shrunk, whereas Minecraft's calls it before
        // shrinking.
        if (m_220157_(amount, entity.m_217043_(), entity instanceof ServerPlayer sp ? sp : null)) onBroken.accept(entity);
    }

    // --- enchantments ---
    public void m_41663_(Enchantment enchantment, int level) {
        CompoundTag t = m_41784_();
        if (!t.contains("Enchantments", 9)) t.m_128365_("Enchantments", new net.minecraft.nbt.ListTag());
        t.m_128437_("Enchantments", 10).add(EnchantmentHelper.storeEnchantment(EnchantmentHelper.getEnchantmentId(enchantment), level));
    }

    public int getEnchantmentLevel(Enchantment enchantment) { return EnchantmentHelper.getTagEnchantmentLevel(enchantment, this); }

    // --- item hooks the game calls through the stack ---
    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return m_41720_().m_5922_(this, level, entity); }

    public int getUseDuration() { return m_41720_().m_8105_(this); }

    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) { m_41720_().m_5551_(this, level, entity, timeLeft); }

    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) { if (!m_41619_()) m_41720_().m_6883_(this, level, entity, slot, selected); }

    public void hurtEnemy(LivingEntity target, Player attacker) { m_41720_().hurtEnemy(this, target, attacker); }

    /**
     * The tag's own attribute modifier list is never read here, unlike Minecraft's.
     */
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot) { return m_41720_().getAttributeModifiers(slot, this); }

    /**
     * Ignores any custom name in the tag, which Minecraft's shows instead.
     */
    public Component getHoverName() { return m_41720_().m_7626_(this); }

    /** The tooltip: the name, the item's own lines, then what ItemTooltipEvent listeners add. */
    public List<Component> getTooltipLines(@Nullable Player player, TooltipFlag flag) {
        // Unlike Minecraft's, no enchantment, attribute or advanced lines are added, so listeners
        // get only these.
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        m_41720_().appendHoverText(this, player == null ? null : player.m_9236_(), lines, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag); }

    public static boolean matches(ItemStack a, ItemStack b) { return a.getCount() == b.getCount() && isSameItemSameTags(a, b); }

    @Override public String toString() { return getCount() + " " + m_41720_(); }
}
