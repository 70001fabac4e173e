/*
 * Portal block built on NetherPortalBlock that moves entities between two dimensions. It acts only
 * on the server. When m_7892_ is called with an entity, a chain of early returns filters the
 * entity and picks the target level. A PortalInfo built from the block's own coordinates is then
 * handed to CoalTeleporter, and changeDimension uses it to place the entity.
 */
package com.leon.scorched_earth.block.custom;

import com.leon.scorched_earth.worldgen.dimension.ModDimensions;
import com.leon.scorched_earth.worldgen.portal.CoalTeleporter;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CoalPortalBlock extends NetherPortalBlock {

    private static final Logger LOGGER = LogManager.getLogger();

    public CoalPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Any Level that is not a ServerLevel ends the call here, so client-side copies never
        // start a dimension change.
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        // If any one of these three entity checks fails, the call ends before a destination is
        // chosen.
        if (entity.m_20159_() || entity.m_20160_() || !entity.m_6072_()) {
            return;
        }

        // From f_46428_ the target is the scorched level; from any other dimension, including the
        // scorched one, the target is f_46428_. The same block therefore works in both directions.
        ResourceKey<Level> destinationDim = level.m_46472_() == Level.f_46428_
                ? ModDimensions.SCORCHED_LEVEL_KEY : Level.f_46428_;

        // A positive m_287157_ value stops the teleport; only zero or less reaches the level
        // lookup.
        if (entity.m_287157_() > 0) {
            return;
        }

        // The lookup gives null when the server has no level for the key, and then nothing
        // happens.
        ServerLevel destination = serverLevel.m_7654_().m_129880_(destinationDim);
        if (destination == null) {
            return;
        }

        // The target is the block's integer coordinates turned into a Vec3, so a block at (10, 64,
        // -3) gives (10.0, 64.0, -3.0). Vec3.f_82478_ is the speed and the entity's own two angle
        // values are kept.
        PortalInfo info = new PortalInfo(
                new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()),
                Vec3.f_82478_,
                entity.m_146908_(),
                entity.m_146909_()
        );

        entity.changeDimension(destination, new CoalTeleporter(info));
    }
}
