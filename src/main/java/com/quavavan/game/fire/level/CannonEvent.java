package com.quavavan.game.fire.level;

/**
 * Launches the award when delay, an x in ground coordinates, nears the right edge. Kinds 1 to 4 are
 * the weapon the award carries; kind 5 spawns a grenade instead.
 */
public class CannonEvent {

    public int kind;

    public float delay;

    public int getKind() {
        return kind;
    }

    public float getDelay() {
        return delay;
    }
}
