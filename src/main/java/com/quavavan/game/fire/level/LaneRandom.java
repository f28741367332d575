/*
 * Random picks for a lane height and a kind. pickLane draws 0 to 14: draws 0 to 2 (3 in 15) give
 * airY, 10 to 14 (5 in 15) give midY, and 3 to 9 (7 in 15) give groundY. nextKind gives 4 or 3
 * with even odds.
 */
package com.quavavan.game.fire.level;

import com.quavavan.game.fire.util.GameConfig;

import java.util.Random;

public class LaneRandom {

    private Random random = new Random();

    public float pickLane() {
        int r = random.nextInt(15);
        if (r < 3) {
            return GameConfig.airY;
        }
        if (r > 9) {
            return GameConfig.midY;
        }
        return GameConfig.groundY;
    }

    public int nextKind() {
        int r = random.nextInt(10);
        if (r < 5) {
            return 4;
        }
        return 3;
    }
}
