/*
 * Defines a furnace fuel item that burns for 6400 ticks. On the server, while a player holds this
 * exact stack in either hand, it sets that player's remaining burn time to 20 ticks on every
 * inventory tick, so the fire keeps going for as long as it is held.
 */
package com.leon.scorched_earth.item.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class GiantMagmaCore extends Item {
    public GiantMagmaCore(Properties properties) {
        super(properties);
    }

    /**
     * 覆写烧炼时间
     */
    @Override
    public int getBurnTime(ItemStack itemStack, RecipeType<?> recipeType) {
        // 6400 刻 = 320秒 = 32个物品的燃料时长
        return 6400;
    }

    /**
     * 覆写高温负面BUFF
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // 只在服务端执行，避免客户端重复应用
        if (!level.f_46443_ && entity instanceof Player player) {
            // 检查物品是否在玩家手中 (主手或副手)
            boolean isHeld = player.m_21205_() == stack || player.m_21206_() == stack;

            // The hand check compares object references, so only this exact stack in a hand
            // counts. An equal copy in another slot does not set the player alight.
            if (isHeld) {
                // 每 tick 将剩余燃烧时间设为 20 刻（1 秒），
                // 物品离手后燃烧会在 1 秒内结束。
                player.m_7311_(20);
            }
        }
        super.m_6883_(stack, level, entity, slotId, isSelected);
    }
}
