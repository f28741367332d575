/*
 * Robolectric tests of the boss stage, driven through Play's touch scripts and clock: winning
 * stage 1 leads to the boss, ten darts beat it, and the game-over screen shows the run's score,
 * which is stored per stage in Preferences. A lost run shows a zero score, and a stored high score
 * survives a loss but gives way to a better one.
 */
package com.quavavan.game.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jigame.csxz.R;
import com.quavavan.game.fire.layers.BossLayer;
import com.quavavan.game.fire.layers.GameOverLayer;
import com.quavavan.game.fire.manager.Preferences;
import com.quavavan.game.fire.scene.BossGameLayer;
import com.quavavan.game.fire.util.GameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BossTest {

    /** Wins stage 1 and waits for the boss stage to start. */
    static void reachTheBoss() {
        Play.stage(1);
        // Two fire taps, then the joystick held right for 50 seconds, carry the player to the end
        // of stage 1 as in StageTest's winning run; the loop then polls in 0.05 s steps until
        // BossLayer runs.
        Play.run("tap 450 280", "wait 0.1", "tap 450 280", "down 70 250", "move 110 250", "wait 50", "up 110 250");
        while (!(Play.scene() instanceof BossLayer)) {
            Play.run("wait 0.05");
        }
    }

    static void fire(int darts) {
        for (int i = 0; i < darts; i++) {
            Play.run("tap 450 280", "wait 0.05");
        }
    }

    static boolean shows(String frame) {
        return Play.find(org.cocos2d.e.l.class).stream().anyMatch(s -> s.d() != null && s.d().a.equals(frame));
    }

    @Test
    public void theBeatenBossEndsTheRunWithItsScore() {
        reachTheBoss();
        assertTrue(Play.scene() instanceof BossLayer);
        assertTrue(Play.played(R.raw.gamebossbg));
        assertTrue(Play.played(R.raw.bosswalk));
        BossGameLayer.Boss boss = Play.find(BossGameLayer.Boss.class).get(0);
        Play.run("wait 0.85");
        // Four darts hurt the boss without killing it; six more, ten in all, finish it.
        fire(4);
        Play.run("wait 0.6");
        assertFalse(boss.isDead());
        assertTrue(Play.played(R.raw.bossattacked));
        fire(6);
        Play.run("wait 0.7");
        assertTrue(boss.isDead());
        assertTrue(Play.played(R.raw.bossdie));
        Play.run("down 70 250", "move 110 250", "wait 56");
        assertTrue(Play.scene() instanceof GameOverLayer);
        assertTrue(shows("game_win.jpg"));
        // 3100 is the stage 1 total StageTest also expects; key 0 holds stage index 0's score and
        // 0enemyHit its hits.
        assertTrue(Play.texts().contains("Score:" + (1 * 100 + 3 * 1000)));
        assertEquals(3100, Preferences.getInstance().get("0", 0));
        assertEquals(1, Preferences.getInstance().get("0enemyHit", 0));
    }

    @Test
    public void aLostGameShowsNoScore() {
        // Walking right on stage 2 loses every life to pits within 30 seconds, so no score is
        // earned.
        Play.stage(2);
        Play.run("down 70 250", "move 110 250", "wait 30");
        assertTrue(Play.scene() instanceof GameOverLayer);
        assertTrue(shows("gamefail.jpg"));
        assertTrue(Play.texts().contains("Score:0"));
    }

    @Test
    public void onlyABetterScoreIsKeptAndTheScoreTableShowsIt() {
        Play.start();
        Preferences.getInstance().put("0", 5000);
        Preferences.getInstance().put("0enemyHit", 9);
        reachTheBoss();
        // Idling at the boss loses the run, so the stored 5000 must stay; lowered to 1000, it is
        // beaten by the next win's 3100.
        Play.run("wait 60");
        assertTrue(Play.scene() instanceof GameOverLayer);
        assertTrue(shows("gamefail.jpg"));
        assertEquals(5000, Preferences.getInstance().get("0", 0));
        Preferences.getInstance().put("0", 1000);
        reachTheBoss();
        Play.run("wait 0.85");
        fire(10);
        // The taps after the win lead on to the score table, opened by 360 160 as in MenuTest.
        Play.run("down 70 250", "move 110 250", "wait 56", "up 110 250", "tap 320 256", "back", "tap 360 160");
        assertTrue(Play.texts().contains("3100"));
        assertTrue(Play.texts().contains("1"));
    }
}
