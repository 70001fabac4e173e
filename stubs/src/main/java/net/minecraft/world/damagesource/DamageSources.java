// Stand-in for Minecraft's DamageSources: makers of the vanilla damage sources.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Fireball;

public class DamageSources {
    /**
     * Each call builds a new source whose type has the default exhaustion of 0.1, whereas
     * Minecraft takes types from the damage type registry, each with its own exhaustion.
     */
    private static DamageSource of(String id) { return new DamageSource(new DamageType(id)); }

    public DamageSource inFire() { return of("inFire"); }
    public DamageSource onFire() { return of("onFire"); }
    public DamageSource lava() { return of("lava"); }
    public DamageSource hotFloor() { return of("hotFloor"); }
    public DamageSource generic() { return of("generic"); }
    public DamageSource fall() { return of("fall"); }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(new DamageType("mob"), mob, mob); }
    public DamageSource playerAttack(Player player) { return new DamageSource(new DamageType("player"), player, player); }

    public DamageSource m_269036_(Fireball fireball, @Nullable Entity owner) {
        return new DamageSource(new DamageType(owner == null ? "unattributedFireball" : "fireball"), fireball, owner);
    }

    public DamageSource explosion(@Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(new DamageType(causing instanceof Player ? "explosion.player" : "explosion"), direct, causing);
    }
}
