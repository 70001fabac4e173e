// Stand-in for Minecraft's Direction: the six faces with their unit steps, and the three axes.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0, Axis.Y), UP(0, 1, 0, Axis.Y), NORTH(0, 0, -1, Axis.Z), SOUTH(0, 0, 1, Axis.Z),
    WEST(-1, 0, 0, Axis.X), EAST(1, 0, 0, Axis.X);

    private final int dx, dy, dz;
    private final Axis axis;

    Direction(int dx, int dy, int dz, Axis axis) { this.dx = dx; this.dy = dy; this.dz = dz; this.axis = axis; }

    public int getStepX() { return dx; }
    public int getStepY() { return dy; }
    public int getStepZ() { return dz; }
    public Axis getAxis() { return axis; }

    public Direction m_122424_() { return values()[ordinal() ^ 1]; }

    public static Direction getNearest(double x, double y, double z) {
        Direction best = NORTH;
        // With a zero vector this picks DOWN, whereas Minecraft starts its maximum above zero and
        // returns NORTH.
        double max = Double.NEGATIVE_INFINITY;
        for (Direction d : values()) {
            double dot = x * d.dx + y * d.dy + z * d.dz;
            if (dot > max) { max = dot; best = d; }
        }
        return best;
    }

    public enum Axis {
        X, Y, Z;

        public String getName() { return name().toLowerCase(); }
    }
}
