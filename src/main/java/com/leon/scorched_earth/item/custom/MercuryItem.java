/*
 * Wraps the parent item's finish-using behaviour. On the server, a player who finishes using it
 * gets three effects at level I, each with the largest int duration, and has food level set to 20
 * and saturation to 20.0.
 */
package com.leon.scorched_earth.item.custom;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MercuryItem extends Item {

    public MercuryItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // 调用父类方法，让原物品有正常效果
        ItemStack result = super.m_5922_(stack, level, entity);

        // 服务器端逻辑：给玩家添加三个持续时间最大的效果
        if (!level.f_46443_ && entity instanceof Player player) {

            // 持续时间为 Integer.MAX_VALUE (2^31 - 1 刻)，近乎永久
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, Integer.MAX_VALUE, 0));
            // Integer.MAX_VALUE ticks at 20 ticks per second is about 107 million seconds, or
            // roughly 3.4 years of continuous play.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, Integer.MAX_VALUE, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, Integer.MAX_VALUE, 0));

            // 补满饥饿值和饱和度
            player.m_36324_().m_38707_(20, 20.0F); // m_38707_(foodLevel, saturationModifier)
        }
        // The parent's result is returned unchanged, so any stack change made by the parent call
        // is kept.
        return result;
    }
}
