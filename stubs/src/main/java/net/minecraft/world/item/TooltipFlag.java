// Stand-in for Minecraft's TooltipFlag: whether a tooltip is shown in advanced (F3+H) form.
package net.minecraft.world.item;

public interface TooltipFlag {
    Default NORMAL = new Default(false, false);

    record Default(boolean advanced, boolean creative) implements TooltipFlag {
    }
}
