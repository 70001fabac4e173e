package com.leon.scorched_earth.worldgen.tree;

import com.leon.scorched_earth.worldgen.ModConfiguredFeatures;

import java.util.Optional;

import net.minecraft.world.level.block.grower.TreeGrower;

public class CryingTreeGrower {

    /**
     * CRYING_KEY fills the tree and flowers slots, so the sapling grows with or without flowers
     * nearby; empty secondary slots make 0.1f inert.
     */
    public static final TreeGrower CRYING_TREE_GROWER = new TreeGrower(
            "crying",
            0.1f,
            Optional.empty(),
            Optional.empty(),
            Optional.of(ModConfiguredFeatures.CRYING_KEY),
            Optional.empty(),
            Optional.of(ModConfiguredFeatures.CRYING_KEY),
            Optional.empty()
    );
}
