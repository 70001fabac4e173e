/*
 * Adds a 256-durability item that starts a continuing use from the main hand only, with a 72000
 * tick limit and the BOW pose. The per-tick spraying is done by ExtinguisherHandler. That handler
 * counts ticks under the extinguisher_use_ticks tag that m_5551_ here resets to 0.
 */
package com.leon.scorched_earth.item.custom;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class Extinguisher extends Item {

    private static final int MAX_DURABILITY = 256;

    /**
     * Must match ExtinguisherHandler.TAG_USE_TICKS, or the reset below would not clear the counter
     * the handler advances.
     */
    private static final String TAG_USE_TICKS =
            "extinguisher_use_ticks";

    public Extinguisher(Properties properties) {
        super(properties.m_41503_(MAX_DURABILITY));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(
            Level level,
            Player player,
            InteractionHand hand
    ) {
        ItemStack stack = player.m_21120_(hand);

        // Only a main-hand press starts a use; an off-hand press returns m_19098_ without calling
        // m_6672_.
        if (hand == InteractionHand.MAIN_HAND) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }

        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public int m_8105_(ItemStack stack) {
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
            // Resetting to 0 makes the next use start a fresh 20-tick durability cycle instead of
            // carrying a partial count over.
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
        // Only a change of item triggers the reequip animation, so the tag and damage updates made
        // every use tick do not replay it.
        return oldStack.m_41720_() != newStack.m_41720_();
    }
}
