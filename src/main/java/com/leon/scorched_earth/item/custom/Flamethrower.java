/*
 * Adds a 256-durability item with the same use shape as Extinguisher. A main-hand press starts a
 * continuing use of up to 72000 ticks with the BOW pose. m_5551_ resets the flamethrower_use_ticks
 * tag to 0 where f_46443_ is false. The item's m_7626_ name is shown in gold.
 */
package com.leon.scorched_earth.item.custom;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class Flamethrower extends Item {

    private static final int MAX_DURABILITY = 256;

    /**
     * The key differs from the extinguisher's, so the counts for the two items never share a tag
     * entry.
     */
    private static final String TAG_USE_TICKS =
            "flamethrower_use_ticks";

    public Flamethrower(Properties properties) {
        super(properties.m_41503_(MAX_DURABILITY));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(
            Level level,
            Player player,
            InteractionHand hand
    ) {
        ItemStack stack = player.m_21120_(hand);

        // Only a main-hand press starts a use; an off-hand press returns m_19098_ with no use
        // started.
        if (hand == InteractionHand.MAIN_HAND) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }

        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // At 20 ticks per second, a 72000 tick use limit lasts one hour.
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public void m_5551_(
            ItemStack stack,
            Level level,
            LivingEntity entity,
            int timeLeft
    ) {
        if (!level.f_46443_
                && entity instanceof Player) {

            CompoundTag tag = stack.m_41784_();
            // Resetting to 0 makes the next use begin a fresh tick count.
            tag.m_128405_(TAG_USE_TICKS, 0);
            stack.m_41751_(tag);
        }
    }

    @Override
    public boolean shouldCauseReequipAnimation(
            ItemStack oldStack,
            ItemStack newStack,
            boolean slotChanged
    ) {
        // Only a change of item triggers the reequip animation, so tag or damage changes during
        // use do not replay it.
        return oldStack.m_41720_() != newStack.m_41720_();
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // Keeps the parent's text and changes only its style, applying ChatFormatting.GOLD to the
        // returned component.
        return super.m_7626_(stack).m_6881_().m_130940_(ChatFormatting.GOLD);
    }
}
