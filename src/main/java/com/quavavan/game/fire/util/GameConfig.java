package com.quavavan.game.fire.util;

import com.quavavan.game.fire.scene.GameLayer;

/**
 * Values shared by the screens. The game is laid out for a 480 x 320 screen, with rows 80 px
 * apart: groundY the lowest, groundY - 80 the floor that counts as solid.
 */
public class GameConfig {

    public static final float screenWidth = 480;
    public static final float screenHeight = 320;

    public static final float groundY = 80;
    public static final float midY = groundY + 80;
    public static final float airY = midY + 80;

    public static final float scale = 1;

    // px/s
    public static final float scrollSpeed = 100;

    // layout px per screen px
    public static float touchScale = 1;

    public static final float enemyTriggerInterval = 2;

    public static final String rateUrl = "market://details?id=com.jigame.csxz";

    // the stage index, 0 for the first stage
    public static int level = 0;

    // the game layer that runs, the sprites' callback
    public static GameLayer currentScene;

    public static int lives;
    public static int coinCount;
    public static int enemyHit;
    public static boolean won;
    public static boolean hasResult;
    public static long totalScore;

    /**
     * A new stage: lives, coins, hits and the result start over.
     */
    public static void reset() {
        lives = 3;
        coinCount = 0;
        enemyHit = 0;
        won = false;
        hasResult = false;
        totalScore = 0;
    }
}
