/*
 * Defines a sword on an inline tier with 19 durability, 1.0 mining speed, a 0.0 damage bonus,
 * level 3, enchantment value 5 and a single repair ingredient. The constructor passes 10 as the
 * sword's attack damage and 4.5F as its attack speed, with new default item properties.
 */
package com.leon.scorched_earth.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.NotNull;

public class ObsidianSword extends SwordItem {

    // 自定义等级
    private static final Tier OBSIDIAN_TIER = new Tier() {
        @Override
        public int m_6609_() { // 耐久
            // At 19 uses the sword wears out after 19 durability points are spent.
            return 19;
        }

        @Override
        public float m_6624_() { // 挖掘速度
            return 1.0F;
        }

        @Override
        public float m_6631_() { // 攻击伤害加成（可为负）
            return 0.0F;
        }

        @Override
        public int m_6604_() { // 挖掘等级
            return 3;
        }

        @Override
        public int m_6601_() { // 附魔值
            return 5; // 低附魔能力
        }

        @NotNull
        @Override
        public Ingredient m_6282_() {
            // 修复材料
            return Ingredient.m_43929_(Items.f_41999_);
        }
    };

    public ObsidianSword() {
        // The tier adds 0.0, so the sword's listed attack damage comes entirely from the 10 given
        // here.
        super(
                OBSIDIAN_TIER,          // 自定义材质
                10,                      // 攻击伤害加成
                4.5F,                   // 攻击速度
                new Item.Properties()
        );
    }
}
