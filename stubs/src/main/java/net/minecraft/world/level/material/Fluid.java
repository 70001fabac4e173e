// Stand-in for Minecraft's Fluid: a kind of fluid (only used as the type of fluid tags here).
package net.minecraft.world.level.material;

public abstract class Fluid {
}
