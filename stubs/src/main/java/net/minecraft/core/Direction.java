// Stand-in for Minecraft's Direction (not the real game): the six block faces, in the game's order.
package net.minecraft.core;

import java.util.function.Predicate;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int dx, dy, dz;

    Direction(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }

    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH;
            case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST;
        };
    }

    /** Clockwise seen from above: north, east, south, west. */
    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH;
            default -> throw new IllegalStateException(this + " has no clockwise turn about Y");
        };
    }

    public int m_122429_() { return dx; }
    public int getStepY() { return dy; }
    public int m_122431_() { return dz; }
    public Axis m_122434_() { return dx != 0 ? Axis.X : dy != 0 ? Axis.Y : Axis.Z; }

    /** Yaw of a horizontal direction: south 0, west 90, north 180, east 270. */
    public float m_122435_() {
        return switch (this) {
            // Up and down give 0 in this stub; the game's formula gives them 270.
            case SOUTH -> 0f; case WEST -> 90f; case NORTH -> 180f; case EAST -> 270f; default -> 0f;
        };
    }

    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X, Y, Z;

        public boolean m_122479_() { return this != Y; }
        @Override public boolean test(Direction d) { return d != null && d.m_122434_() == this; }
    }
}
