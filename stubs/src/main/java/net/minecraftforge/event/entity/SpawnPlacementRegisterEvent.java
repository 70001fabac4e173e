// Stand-in for Forge's SpawnPlacementRegisterEvent: mod-bus event where entity types get their spawn rules.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

/**
 * Ignores placement type, heightmap and operation, unlike Forge.
 */
public class SpawnPlacementRegisterEvent extends Event {
    public enum Operation { REPLACE }

    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacements.Type placementType, Heightmap.Types heightmap,
                                            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.register(entityType, predicate);
    }
}
