// Stand-in for Forge's FMLEnvironment: the side the game runs as (set by the host when it loads; CLIENT before that).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
