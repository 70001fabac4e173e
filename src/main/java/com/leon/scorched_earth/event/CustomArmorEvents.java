/*
 * Gives set bonuses to a player whose four armor slots, indices 0 to 3, all hold a
 * CustomArmorItem; each handler checks this afresh through isWearingFullCustomArmor. Attack and
 * damage events whose source carries DamageTypeTags.f_268745_ are cancelled. Living attackers also
 * get m_7311_(20000). An end-of-tick pass heals while inLava or onFire and adds or removes a speed
 * modifier with a fixed UUID. Client handlers hide the fire overlay and one block overlay, and
 * replace the fog colour and distance while the local player is in lava. The only state kept is
 * that modifier on the player's attribute.
 */
package com.leon.scorched_earth.event;

import com.leon.scorched_earth.item.custom.CustomArmorItem;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderBlockScreenEffectEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "scorched_earth")
public class CustomArmorEvents {

    /**
     * The fixed id lets each tick find, test and remove the same modifier without keeping a
     * reference to it.
     */
    private static final UUID LAVA_SPEED_MODIFIER_UUID = UUID.fromString("f8a5c7b1-2e4d-4a6f-8c9a-1b2c3d4e5f6a");
    private static final String LAVA_SPEED_MODIFIER_NAME = "Lava speed boost";
    /**
     * With MULTIPLY_TOTAL the final value is scaled by 1 + 0.25, so a speed of 0.1 becomes 0.125.
     */
    private static final double LAVA_SPEED_BOOST_AMOUNT = 0.25;

    /**
     * Any CustomArmorItem counts in each slot, so the four pieces need not match one another; a
     * single empty or other slot makes the result false.
     */
    private static boolean isWearingFullCustomArmor(Player player) {
        ItemStack feet = player.m_150109_().m_36052_(0);
        ItemStack legs = player.m_150109_().m_36052_(1);
        ItemStack chest = player.m_150109_().m_36052_(2);
        ItemStack head = player.m_150109_().m_36052_(3);

        return head.m_41720_() instanceof CustomArmorItem
                && chest.m_41720_() instanceof CustomArmorItem
                && legs.m_41720_() instanceof CustomArmorItem
                && feet.m_41720_() instanceof CustomArmorItem;
    }

    @SubscribeEvent
    public static void onPlayerAttack(LivingAttackEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        if (!isWearingFullCustomArmor(player)) {
            return;
        }

        DamageSource source = event.getSource();

        // The attack-stage check and the one in onDamage test the same tag, so these sources are
        // stopped at two points.
        if (source.m_269533_(DamageTypeTags.f_268745_)) {
            event.setCanceled(true);
        }

        // Attackers are set on fire and the wearer takes no knockback
        Entity attacker = source.m_7639_();
        // This runs whether or not the attack was cancelled above, for any source whose m_7639_
        // returns a LivingEntity.
        if (attacker instanceof LivingEntity livingAttacker) {
            player.m_20256_(Vec3.f_82478_);
            player.f_19864_ = true;
            livingAttacker.m_7311_(20000);
        }
    }

    @SubscribeEvent
    public static void onPlayerTickServer(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires for both START and END, so keeping only END applies the update
        // once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;
        if (!isWearingFullCustomArmor(player)) {
            // This removal runs on every tick without the full set, which clears a boost left from
            // taking armor off while in lava.
            player.m_21051_(Attributes.f_22279_).m_22120_(LAVA_SPEED_MODIFIER_UUID);
            return;
        }

        boolean inLava = player.m_20077_();
        boolean onFire = player.m_6060_();

        // m_7311_(0) is called on each tick while inLava or onFire.
        if (inLava || onFire) {
            player.m_7311_(0);
        }

        // Healing is limited to ticks where f_19797_ is a multiple of 20. For example, 20, 40 and
        // 60 pass, while 21 to 39 do not.
        if ((inLava || onFire) && player.f_19797_ % 20 == 0) {
            player.m_5634_(2.0f);
        }

        AttributeInstance speedAttribute = player.m_21051_(Attributes.f_22279_);
        if (speedAttribute != null) {
            // Testing for the modifier first keeps the same UUID from being added a second time.
            boolean hasModifier = speedAttribute.m_22111_(LAVA_SPEED_MODIFIER_UUID) != null;

            // Only inLava drives the modifier; being onFire alone heals but gives no speed.
            if (inLava && !hasModifier) {
                AttributeModifier modifier = new AttributeModifier(
                        LAVA_SPEED_MODIFIER_UUID,
                        LAVA_SPEED_MODIFIER_NAME,
                        LAVA_SPEED_BOOST_AMOUNT,
                        AttributeModifier.Operation.MULTIPLY_TOTAL
                );
                speedAttribute.m_22118_(modifier);
            } else if (!inLava && hasModifier) {
                speedAttribute.m_22120_(LAVA_SPEED_MODIFIER_UUID);
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onRenderBlockScreenEffect(RenderBlockScreenEffectEvent event) {
        Player player = event.getPlayer();
        if (!isWearingFullCustomArmor(player)) return;

        var overlayType = event.getOverlayType();

        // The FIRE overlay is always hidden for the wearer; a BLOCK overlay is hidden only when
        // its block is Blocks.f_49991_.
        if (overlayType == RenderBlockScreenEffectEvent.OverlayType.FIRE) {
            event.setCanceled(true);
        } else if (overlayType == RenderBlockScreenEffectEvent.OverlayType.BLOCK) {
            if (event.getBlockState().m_60734_() == Blocks.f_49991_) {
                event.setCanceled(true);
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
        // The local player is read from the client, because the fog event carries no player; it is
        // null while no player is loaded.
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        if (!isWearingFullCustomArmor(player)) return;

        // The fog colour is replaced only when both m_20077_ and m_204029_ with FluidTags.f_13132_
        // hold.
        if (player.m_20077_() && player.m_204029_(FluidTags.f_13132_)) {
            event.setRed(0.5f);
            event.setGreen(0.6f);
            event.setBlue(0.8f);
        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        if (!isWearingFullCustomArmor(player)) return;

        // Push the fog far away so the view stays clear under lava
        if (player.m_20077_() && player.m_204029_(FluidTags.f_13132_)) {
            event.setNearPlaneDistance(10000.0f);
            event.setFarPlaneDistance(10000.0f);
            // Forge applies changed fog distances only when the event is cancelled, so this line
            // is needed for the new planes to take effect.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onDamage(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        if (!isWearingFullCustomArmor(player)) {
            return;
        }

        DamageSource source = event.getSource();
        // Repeats the attack-stage tag check at the damage stage, for the same full-armor wearer.
        if (source.m_269533_(DamageTypeTags.f_268745_)) {
            event.setCanceled(true);
        }
    }
}
