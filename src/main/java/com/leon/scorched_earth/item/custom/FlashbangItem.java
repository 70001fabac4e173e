package com.leon.scorched_earth.item.custom;

import com.leon.scorched_earth.entity.custom.FlashbangEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Thrown like a snowball: the entity leaves the player's eyes along the look vector, carrying the
 * item. One item is used up unless the player is in creative.
 */
public class FlashbangItem extends Item {
    static final SoundEvent THROW_SOUND = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.snowball.throw"));
    // Blocks per tick the thrown entity starts with.
    static final float THROW_SPEED = 1.5F;

    public FlashbangItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), THROW_SOUND, SoundSource.NEUTRAL,
                0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        // The entity is only created on the server; the client just plays the sound.
        if (!level.f_46443_) {
            FlashbangEntity flashbang = new FlashbangEntity(level, player);
            throwFromEyes(flashbang, player, stack);
            level.m_7967_(flashbang);
        }
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!player.m_7500_()) {
            stack.m_41774_(1);
        }
        return level.f_46443_ ? InteractionResultHolder.success(stack) : InteractionResultHolder.m_19096_(stack);
    }

    /**
     * Puts the projectile at the player's eyes (0.1 lower, as vanilla throwables) with the look
     * vector times THROW_SPEED as its velocity, and gives it a one-item copy of the stack.
     */
    static void throwFromEyes(ThrowableItemProjectile projectile, Player player, ItemStack stack) {
        Vec3 eyes = player.m_20299_(1.0F);
        projectile.m_6034_(eyes.f_82479_, eyes.f_82480_ - 0.1D, eyes.f_82481_);
        projectile.m_20256_(player.m_20154_().m_82541_().m_82490_(THROW_SPEED));
        ItemStack carried = stack.copy();
        carried.setCount(1);
        projectile.setItem(carried);
    }
}
