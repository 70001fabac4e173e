// Stand-in for Forge's ForgeHooks: the hooks the game calls that post Forge events.
package net.minecraftforge.common;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;

public class ForgeHooks {
    public static void onLivingJump(LivingEntity entity) {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(entity));
    }

    /** The item's own burn time (0 when it has none), then FurnaceFuelBurnTimeEvent may change it. */
    public static int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
        if (stack.m_41619_()) return 0;
        int own = stack.m_41720_().getBurnTime(stack, recipeType);
        FurnaceFuelBurnTimeEvent event = new FurnaceFuelBurnTimeEvent(stack, Math.max(own, 0), recipeType);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getBurnTime();
    }
}
