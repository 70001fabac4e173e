// Stand-in for Minecraft's LivingEntity: attributes, health, hurting, effects, equipment and item use of a living thing.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    public float f_20883_;
    public int deathTime;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        if (supplier == null) throw new IllegalStateException("No attributes registered for entity type " + type);
        this.attributes = new AttributeMap(supplier, this::clampHealth);
        this.health = m_21233_();
        for (EquipmentSlot slot : EquipmentSlot.values()) lastEquipment.put(slot, ItemStack.EMPTY);
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.f_22276_).add(Attributes.f_22278_).add(Attributes.f_22279_)
                .add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS);
    }

    // ---- attributes and health ----
    public AttributeMap getAttributes() { return attributes; }

    @Nullable public AttributeInstance m_21051_(Attribute attribute) { return attributes.getInstance(attribute); }

    public double m_21133_(Attribute attribute) { return attributes.getValue(attribute); }

    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    private void clampHealth() {
        if (attributes != null && health > m_21233_()) health = m_21233_();
    }

    public void m_5634_(float amount) {
        if (m_21223_() > 0.0F) m_21153_(m_21223_() + amount);
    }

    public boolean m_21224_() { return m_21223_() <= 0.0F; }

    @Override
    public boolean m_6084_() { return !isRemoved() && m_21223_() > 0.0F; }

    public int m_213860_() { return 0; }

    // ---- hurting ----
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // This stub's hurt skips much of what Minecraft does here: there is no hurt cooldown after
        // a hit, no shield blocking and no knockback, so every accepted call goes straight to the
        // damage steps.
        if (m_6673_(source) || m_9236_().f_46443_ || m_21224_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) setLastHurtByMob(attacker);
        actuallyHurt(source, amount);
        f_19864_ = true;
        if (m_21224_()) {
            die(source);
        } else {
            SoundEvent sound = m_7975_(source);
            if (sound != null) playSound(sound, m_6121_(), 1.0F);
        }
        return true;
    }

    /**
     * Unlike Minecraft, no armour, enchantment or absorption reduction is applied between the hurt
     * and damage events, so the amount left after the events comes straight off health.
     */
    protected void actuallyHurt(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return;
        amount = hurt.getAmount();
        if (amount <= 0.0F) return;
        LivingDamageEvent damage = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(damage)) return;
        amount = damage.getAmount();
        if (amount > 0.0F) m_21153_(m_21223_() - amount);
    }

    /**
     * Death here only plays the sound and calls the custom drop hook; the stub drops no loot table
     * items and no experience, unlike Minecraft.
     */
    public void die(DamageSource source) {
        SoundEvent sound = m_5592_();
        if (sound != null) playSound(sound, m_6121_(), 1.0F);
        if (!m_9236_().f_46443_) m_7625_(source, lastHurtByMob instanceof Player);
    }

    protected void m_7625_(DamageSource source, boolean hitByPlayer) {
    }

    @Nullable protected SoundEvent m_7975_(DamageSource source) { return null; }

    @Nullable protected SoundEvent m_5592_() { return null; }

    protected float m_6121_() { return 1.0F; }

    @Nullable public LivingEntity m_21188_() { return lastHurtByMob; }

    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }

    public void setLastHurtByMob(@Nullable LivingEntity attacker) {
        lastHurtByMob = attacker;
        lastHurtByMobTimestamp = f_19797_;
    }

    public boolean m_7327_(Entity target) {
        return false;
    }

    public boolean m_6779_(LivingEntity target) {
        return target.m_6084_() && !(target instanceof Player p && (p.m_5833_() || p.m_7500_()));
    }

    public boolean hasLineOfSight(Entity target) {
        if (target.m_9236_() != m_9236_()) return false;
        Vec3 from = m_20299_(1.0F), to = target.m_20299_(1.0F);
        if (from.distanceTo(to) > 128.0) return false;
        return m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }

    // ---- effects ----
    public boolean m_7292_(MobEffectInstance effect) { return addEffect(effect, null); }

    /**
     * The stub neither checks whether the entity can take the effect nor runs any effect-added or
     * effect-changed callbacks, unlike Minecraft, so an effect is only stored or merged here.
     */
    public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        boolean changed;
        if (old == null) {
            activeEffects.put(effect.m_19544_(), effect);
            changed = true;
        } else {
            changed = old.update(effect);
        }
        return changed;
    }

    public boolean m_21195_(MobEffect effect) {
        return activeEffects.remove(effect) != null;
    }

    public boolean hasEffect(MobEffect effect) { return activeEffects.containsKey(effect); }

    @Nullable public MobEffectInstance getEffect(MobEffect effect) { return activeEffects.get(effect); }

    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }

    // ---- equipment ----
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
        detectEquipmentUpdates();
    }

    public ItemStack m_21120_(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    public ItemStack m_21205_() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public ItemStack m_21206_() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    /**
     * An empty body in this stub, unlike Minecraft, which starts the arm swing for that hand.
     */
    public void m_21190_(InteractionHand hand) {
    }

    // Applies the slot attribute modifiers of changed equipment and posts LivingEquipmentChangeEvent.
    public void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack from = lastEquipment.get(slot), to = getItemBySlot(slot);
            if (from == to) continue;
            lastEquipment.put(slot, to);
            if (!from.m_41619_()) attributes.removeAttributeModifiers(from.getAttributeModifiers(slot));
            if (!to.m_41619_()) attributes.addTransientAttributeModifiers(to.getAttributeModifiers(slot));
            clampHealth();
            MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, from, to));
        }
    }

    // ---- item use ----
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        LivingEntityUseItemEvent.Start event = new LivingEntityUseItemEvent.Start(this, stack, stack.getUseDuration());
        if (MinecraftForge.EVENT_BUS.post(event) || event.getDuration() <= 0) return;
        useItem = stack;
        useItemRemaining = event.getDuration();
        usedHand = hand;
    }

    public boolean m_6117_() { return !useItem.m_41619_(); }

    public ItemStack m_21211_() { return useItem; }

    public int getUseItemRemainingTicks() { return useItemRemaining; }

    public void m_5810_() {
        if (!useItem.m_41619_()) {
            if (!MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(this, useItem, useItemRemaining))) {
                useItem.releaseUsing(m_9236_(), this, useItemRemaining);
            }
        }
        stopUsingItem();
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    // One tick of the item in use: posts the tick event, and finishes the use when its time is up.
    public void updatingUsingItem() {
        if (!m_6117_()) return;
        if (m_21120_(usedHand) != useItem) {
            stopUsingItem();
            return;
        }
        LivingEntityUseItemEvent.Tick event = new LivingEntityUseItemEvent.Tick(this, useItem, useItemRemaining);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            stopUsingItem();
            return;
        }
        if (!m_6117_()) return;
        useItemRemaining = event.getDuration();
        if (--useItemRemaining <= 0 && !m_9236_().f_46443_) completeUsingItem();
    }

    protected void completeUsingItem() {
        ItemStack stack = useItem;
        InteractionHand hand = usedHand;
        ItemStack copy = stack.copy();
        ItemStack result = stack.finishUsingItem(m_9236_(), this);
        LivingEntityUseItemEvent.Finish finish = new LivingEntityUseItemEvent.Finish(this, copy, 0, result);
        MinecraftForge.EVENT_BUS.post(finish);
        stopUsingItem();
        if (finish.getResultStack() != stack) setItemInHand(hand, finish.getResultStack());
    }

    /**
     * Only the stack is shrunk here; the stub plays no eating sound and applies none of the food's
     * effects, unlike Minecraft.
     */
    public ItemStack eat(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().getFoodProperties();
        if (food != null && !(this instanceof Player p && p.getAbilities().instabuild)) stack.m_41774_(1);
        return stack;
    }

    @Override
    public void restoreFrom(Entity other) {
        super.restoreFrom(other);
        if (other instanceof LivingEntity living) m_21153_(living.m_21223_());
    }

    // ---- motion and rotation ----
    protected float m_6118_() { return 0.42F; }

    /**
     * The stub sets only the base jump power, with no jump boost effect or sprint push added,
     * unlike Minecraft.
     */
    protected void m_6135_() {
        Vec3 motion = m_20184_();
        m_20334_(motion.f_82479_, m_6118_(), motion.f_82481_);
        f_19812_ = true;
        ForgeHooks.onLivingJump(this);
    }

    /**
     * The stub tries only the exact position given, while Minecraft first searches downward for
     * solid ground and also refuses spots in liquid.
     */
    public boolean m_20984_(double x, double y, double z, boolean showParticles) {
        double ox = m_20185_(), oy = m_20186_(), oz = m_20189_();
        m_6034_(x, y, z);
        if (m_9236_().m_45756_(this, m_20191_())) return true;
        m_6034_(ox, oy, oz);
        return false;
    }

    // ---- ticking ----
    @Override
    public void m_8119_() {
        super.m_8119_();
        detectEquipmentUpdates();
        updatingUsingItem();
        if (!m_9236_().f_46443_) {
            for (MobEffectInstance effect : activeEffects.values().toArray(new MobEffectInstance[0])) {
                if (!effect.tick()) m_21195_(effect.m_19544_());
            }
        }
        if (m_21224_() && ++deathTime >= 20 && !isRemoved()) remove(RemovalReason.KILLED);
    }
}
