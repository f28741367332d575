/*
 * Plain holder for a count (default 2) and a delay (default 0), with public fields and accessors.
 */
package com.quavavan.game.fire.level;

public class Spawn {

    public int count = 2;

    public float delay = 0.0F;

    public int getCount() {
        return count;
    }

    public void setDelay(float delay) {
        this.delay = delay;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getDelay() {
        return delay;
    }
}
