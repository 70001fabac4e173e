// Stand-in for Minecraft's PackOutput: where a data run would write (nothing is written here).
package net.minecraft.data;

import java.nio.file.Path;

public class PackOutput {
    public PackOutput(Path outputFolder) {
    }
}
