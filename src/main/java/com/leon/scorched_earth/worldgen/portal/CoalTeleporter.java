/*
 * Forge teleporter that ignores the entity, the destination level and the default lookup, always
 * returning the PortalInfo fixed at construction, so whoever builds it decides the arrival point.
 */
package com.leon.scorched_earth.worldgen.portal;

import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraftforge.common.util.ITeleporter;

public class CoalTeleporter implements ITeleporter {
	private final PortalInfo portalInfo;

	public CoalTeleporter(PortalInfo portalInfo) {
		this.portalInfo = portalInfo;
	}

	@Override
	public PortalInfo getPortalInfo(Entity entity, ServerLevel destLevel,
	                                Function<ServerLevel, PortalInfo> defaultPortalInfo) {
		return this.portalInfo;
	}
}
