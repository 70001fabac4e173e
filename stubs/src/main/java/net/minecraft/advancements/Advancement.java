// Stand-in for Minecraft's Advancement: its criteria (name -> trigger id), as read from JSON.
package net.minecraft.advancements;

import java.util.Map;

public record Advancement(Map<String, String> criteria) {
}
