// Stand-in for Minecraft's GameEvent: a named vibration-causing event with its notification radius.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent f_157776_ = new GameEvent("prime_fuse");

    private final String name;

    public GameEvent(String name) { this.name = name; }

    public String getName() { return name; }
    @Override public String toString() { return "GameEvent{" + name + "}"; }
}
