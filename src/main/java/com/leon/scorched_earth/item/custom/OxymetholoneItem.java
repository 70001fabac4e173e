/*
 * Consuming the item on the server clears any earlier schedule, then applies three effects for
 * 6000 ticks and records an end time 6000 ticks ahead. The check in the inventory-tick method runs
 * both for copies in the inventory and from the player-tick handler. It applies three negative
 * effects once the end time is reached, or drops the schedule if the player is dead.
 */
package com.leon.scorched_earth.item.custom;

import com.leon.scorched_earth.item.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Use gives three effects for 6000 ticks and schedules three negative effects for when they end.
 * The schedule is kept in the player's persistent data and checked on every player tick.
 */
@Mod.EventBusSubscriber(modid = "scorched_earth")
public class OxymetholoneItem extends Item {

    /**
     * Both keys are stored in the player's persistent data, not on the stack, so the schedule
     * follows the player rather than any one copy of the item.
     */
    private static final String TAG_END_TIME = "oxymetholone_end_time";
    private static final String TAG_APPLIED_NEGATIVE = "oxymetholone_applied_negative";

    public OxymetholoneItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack result = super.m_5922_(stack, level, entity);

        if (!level.f_46443_ && entity instanceof Player player) {
            CompoundTag data = player.getPersistentData();

            // 重置标记，确保再次使用时可以重新计算负面效果
            data.m_128473_(TAG_END_TIME);
            data.m_128473_(TAG_APPLIED_NEGATIVE);

            // 应用正面效果
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 6000, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 6000, 4));       // 力量 V
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 6000, 0));

            // 记录负面效果的计时
            long endTime = level.m_46467_() + 6000L;
            data.m_128356_(TAG_END_TIME, endTime);
            data.m_128379_(TAG_APPLIED_NEGATIVE, false);
        }
        return result;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (!level.f_46443_ && entity instanceof Player player) {
            CompoundTag data = player.getPersistentData();

            // Only a player with a stored end time is checked. Once the negatives are applied,
            // this tag is removed, so later calls on any tick skip the block until the next use.
            if (data.m_128441_(TAG_END_TIME)) {
                long endTime = data.m_128454_(TAG_END_TIME);
                boolean applied = data.m_128471_(TAG_APPLIED_NEGATIVE);

                // 到时间点后应用负面效果并清除标记
                if (!applied && level.m_46467_() >= endTime) {
                    // If the player is not alive at the end time, both tags are removed and the
                    // negative effects are never applied for that dose.
                    if (player.m_6084_()) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 6000, 0));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 12000, 0)); // 虚弱 I
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 600, 0));
                        data.m_128379_(TAG_APPLIED_NEGATIVE, true);
                        data.m_128473_(TAG_END_TIME);
                    } else {
                        // 玩家死亡则直接清除标记
                        data.m_128473_(TAG_END_TIME);
                        data.m_128473_(TAG_APPLIED_NEGATIVE);
                    }
                }
            }
        }
        super.m_6883_(stack, level, entity, slotId, isSelected);
    }

    /**
     * Runs the schedule check above for every player, so the negatives land even when no copy
     * is left in the inventory to tick.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            // The registered item's method is called with an empty stack and slot -1. The
            // scheduling logic uses only the level and the player, so it works even when the
            // player carries no copy of the item.
            ModItems.OXYMETHOLONE.get().m_6883_(ItemStack.EMPTY, event.player.m_9236_(), event.player, -1, false);
        }
    }
}
