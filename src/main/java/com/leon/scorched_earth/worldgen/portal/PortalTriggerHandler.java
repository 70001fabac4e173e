/*
 * Listens on the Forge event bus for right clicks made while holding a FlintAndSteelItem, and
 * tries to light a coal portal at the cell next to the target. Both handlers reduce the click to a
 * start position and pass it to tryCreatePortal. That method tests a frame along X and then along
 * Z, and fills the first valid one. On success, it damages the item and plays a sound when
 * f_46443_ is false, then cancels the event with a SUCCESS result.
 */
package com.leon.scorched_earth.worldgen.portal;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "scorched_earth")
public class PortalTriggerHandler {
    
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getItemStack().m_41720_() instanceof FlintAndSteelItem)) {
            return;
        }
        
        Level level = event.getLevel();
        BlockPos clickedPos = event.getPos();
        Direction face = event.getFace();
        
        // Without a face there is no neighbouring cell to start the frame search from.
        if (face == null) {
            return;
        }
        
        // The start is the cell on the clicked face's side, the open space inside a frame, not the
        // clicked frame block itself.
        BlockPos checkPos = clickedPos.m_121945_(face);
        tryCreatePortal(level, checkPos, event);
    }
    
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (!(event.getItemStack().m_41720_() instanceof FlintAndSteelItem)) {
            return;
        }
        
        Level level = event.getLevel();
        Player player = event.getEntity();
        
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20154_();
        // Casts a ray 5 blocks from the eyes along the look vector, ignoring fluids, to find the
        // aimed cell for clicks that did not hit a block event.
        Vec3 endPos = eyePos.m_82520_(lookVec.f_82479_ * 5.0, lookVec.f_82480_ * 5.0, lookVec.f_82481_ * 5.0);
        
        ClipContext context = new ClipContext(eyePos, endPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player);
        BlockHitResult hitResult = level.m_45547_(context);
        
        BlockPos checkPos;
        // On a miss the ray end, 5 blocks out, becomes the start. On a hit, the cell in front of
        // the hit face is used, matching onRightClickBlock.
        if (hitResult.m_6662_() == HitResult.Type.MISS) {
            checkPos = BlockPos.m_274446_(endPos);
        } else {
            checkPos = hitResult.m_82425_().m_121945_(hitResult.m_82434_());
        }
        
        tryCreatePortal(level, checkPos, event);
    }
    
    private static void tryCreatePortal(Level level, BlockPos checkPos, PlayerInteractEvent event) {
        // X is tried first and Z only when X fails, so a frame valid on both axes lights along X.
        CoalPortalShape shape = new CoalPortalShape(level, checkPos, Direction.Axis.X);
        
        if (!shape.isValid()) {
            shape = new CoalPortalShape(level, checkPos, Direction.Axis.Z);
        }
        
        if (shape.isValid()) {
            // Blocks are placed whatever the value of f_46443_, while the item damage and sound
            // below run only when it is false.
            shape.createPortalBlocks();
            
            if (!level.f_46443_) {
                Player player = event.getEntity();
                ItemStack stack = player.m_21120_(event.getHand());
                
                // No durability is taken when m_7500_ returns true for the player.
                if (!player.m_7500_()) {
                    stack.m_41622_(1, player, p -> p.m_21190_(event.getHand()));
                }
                
                level.m_5594_(null, checkPos, SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F, 
                        level.m_213780_().m_188501_() * 0.4F + 0.8F);
            }
            
            // Cancelling happens only on success, so a failed attempt falls through to the normal
            // flint and steel use.
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }
}
