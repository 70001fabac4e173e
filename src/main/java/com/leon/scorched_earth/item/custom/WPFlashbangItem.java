/*
 * Using the item plays FlashbangItem's THROW_SOUND, spawns a WPFlashbangEntity on the server side
 * only, counts the use and takes one item from non-creative players. Aiming and the item hand-off
 * come from FlashbangItem.throwFromEyes, so a change there changes both throws.
 */
package com.leon.scorched_earth.item.custom;

import com.leon.scorched_earth.entity.custom.WPFlashbangEntity;

import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * White phosphorus flashbang: thrown the same way as FlashbangItem, but spawns a WPFlashbangEntity.
 */
public class WPFlashbangItem extends Item {

    public WPFlashbangItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), FlashbangItem.THROW_SOUND,
                SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        if (!level.f_46443_) {
            WPFlashbangEntity flashbang = new WPFlashbangEntity(level, player);
            FlashbangItem.throwFromEyes(flashbang, player, stack);
            level.m_7967_(flashbang);
        }
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // The shrink comes after throwFromEyes copied the stack, so the entity still carries one
        // item even when this was the player's last.
        if (!player.m_7500_()) {
            stack.m_41774_(1);
        }
        return level.f_46443_ ? InteractionResultHolder.success(stack) : InteractionResultHolder.m_19096_(stack);
    }
}
