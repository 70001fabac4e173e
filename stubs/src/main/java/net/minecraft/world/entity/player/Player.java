// Stand-in for Minecraft's Player: a living entity with an inventory, abilities, food data and stats.
package net.minecraft.world.entity.player;

import javax.annotation.Nullable;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final StatsCounter stats = new StatsCounter();
    private final String name;
    private boolean spectator;

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1)
                .add(Attributes.ATTACK_SPEED).add(Attributes.LUCK);
    }

    public Inventory m_150109_() { return inventory; }

    public Abilities getAbilities() { return abilities; }

    public FoodData m_36324_() { return foodData; }

    public StatsCounter getStats() { return stats; }

    public boolean m_7500_() { return abilities.instabuild; }

    @Override
    public boolean m_5833_() { return spectator; }

    // Host side: creative gives instant building and invulnerability; spectator is its own flag.
    public void setGameMode(boolean creative, boolean spectator) {
        abilities.instabuild = creative;
        abilities.invulnerable = creative || spectator;
        this.spectator = spectator;
    }

    public boolean m_7578_() { return false; }

    @Override
    public SoundSource m_5720_() { return SoundSource.PLAYERS; }

    /**
     * Counting abilities.invulnerable here blocks every damage source; Minecraft tests that flag
     * in hurt and lets sources tagged as bypassing invulnerability, such as the void, through.
     */
    @Override
    public boolean m_6673_(DamageSource source) { return super.m_6673_(source) || abilities.invulnerable; }

    public void m_36246_(Stat<?> stat) { awardStat(stat, 1); }

    public void awardStat(Stat<?> stat, int amount) { stats.increment(stat, amount); }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.f_35975_.get(slot.getIndex());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.f_35975_.set(slot.getIndex(), stack);
        }
        detectEquipmentUpdates();
    }

    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) { return drop(stack, false, includeThrowerName); }

    /**
     * Both boolean flags are ignored and no pickup delay is set; Minecraft scatters the item when
     * throwing randomly, sets a pickup delay and records the thrower when asked.
     */
    @Nullable
    public ItemEntity drop(ItemStack stack, boolean throwRandomly, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), getEyeY() - 0.3, m_20189_(), stack);
        item.m_20256_(m_20154_().m_82490_(0.3));
        m_9236_().m_7967_(item);
        return item;
    }

    @Override
    public ItemStack eat(Level level, ItemStack stack) {
        foodData.eat(stack.m_41720_(), stack);
        return super.eat(level, stack);
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        inventory.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "['" + name + "']"; }
}
