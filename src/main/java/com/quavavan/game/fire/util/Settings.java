package com.quavavan.game.fire.util;

/**
 * The stages and their level files in assets.
 */
public class Settings {

    public static final int stageCount = 5;

    public static String forLevel(int level) {
        return "levels/level" + (level + 1) + ".txt";
    }

    public static String forBoss(int level) {
        return "levels/boss" + (level + 1) + ".txt";
    }
}
