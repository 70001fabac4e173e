// Stand-in for Minecraft's Abilities: a player's creative-style powers.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean invulnerable;
    public boolean instabuild;
    public boolean mayBuild = true;
}
