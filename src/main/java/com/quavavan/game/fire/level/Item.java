package com.quavavan.game.fire.level;

public class Item {

    // Type constant
    public int type = 0;

    // X position of spawning relative to the segment
    public float x = 0.0F;
}
