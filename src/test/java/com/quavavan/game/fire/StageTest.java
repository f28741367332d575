/*
 * Robolectric tests of play inside a stage, driven through Play: building stage 1 from its level
 * file, the joystick's walk and world scroll, jumps between rows, pits costing lives, the pause
 * toggle, and winning stage 1 to reach the boss. Positions come from the scene's nodes and
 * distanceToGround, lives and score from GameConfig.
 */
package com.quavavan.game.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavavan.game.fire.layers.BossLayer;
import com.quavavan.game.fire.layers.GameOverLayer;
import com.quavavan.game.fire.layers.LoadBossLayer;
import com.quavavan.game.fire.level.LevelLoader;
import com.quavavan.game.fire.manager.SceneManager;
import com.quavavan.game.fire.scene.GameLayer;
import com.quavavan.game.fire.scene.GameState;
import com.quavavan.game.fire.sprite.ImageSprite;
import com.quavavan.game.fire.sprite.Player;
import com.quavavan.game.fire.sprite.RobotSprite;
import com.quavavan.game.fire.sprite.SoldierSprite;
import com.quavavan.game.fire.util.GameConfig;

import org.cocos2d.b.m;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StageTest {

    static GameLayer game() {
        return GameConfig.currentScene;
    }

    static Player player() {
        return game().player;
    }

    /** How far the ground has scrolled to the left. */
    static float scrolled() {
        // Negates the x of the first child of the first org.cocos2d.e.i node found, so a move to
        // the left reads as a positive scroll.
        return -Play.find(org.cocos2d.e.i.class).get(0).getChildren().get(0).getPosition().a;
    }

    static float ground(float x, float y) {
        return game().distanceToGround(m.c(x, y));
    }

    @Test
    public void aStageIsBuiltFromItsLevelFile() {
        Play.stage(1);
        // Probes on all three rows pin distanceToGround for stage 1, including the step between x
        // 2600 and 2601 on groundY.
        assertEquals(500, ground(500, GameConfig.groundY), 0);
        assertEquals(2600, ground(2600, GameConfig.groundY), 0);
        assertEquals(1, ground(2601, GameConfig.groundY), 0);
        assertEquals(50, ground(200, GameConfig.midY), 0);
        assertEquals(-1, ground(100, GameConfig.midY), 0);
        assertEquals(-1, ground(551, GameConfig.midY), 0);
        assertEquals(100, ground(400, GameConfig.airY), 0);
        RobotSprite robot = Play.find(RobotSprite.class).get(0);
        // The robot, soldiers and hill image are placed from the level file: the robot's centre
        // stands 30 above groundY at x 350.
        assertEquals(350, robot.getPosition().a, 0);
        assertEquals(GameConfig.groundY + 30, robot.getPosition().b, 0);
        assertEquals(3, Play.find(SoldierSprite.class).size());
        ImageSprite hill = Play.find(ImageSprite.class).get(0);
        assertEquals("yuance1.png", hill.d().a);
        assertEquals(700, hill.getPosition().a, 0);
        // The labels open at +0 and ×3, matching three lives; a missing level file loads as null.
        assertTrue(Play.texts().containsAll(java.util.Arrays.asList("+0", "×3")));
        assertEquals(1, Play.find(org.cocos2d.e.l.class).stream().filter(s -> s.d() != null && s.d().a.equals("gameover_stage1.png")).count());
        assertEquals(1, Play.find(org.cocos2d.d.e.class).size());
        assertNull(LevelLoader.load("levels/none.txt"));
    }

    @Test
    public void theJoystickWalksThePlayerToThePivotThenScrollsTheWorld() {
        Play.stage(2);
        // From x 60, passing 140 within a second means over 80 px/s; the world only scrolls once
        // the player holds at pivotX 200.
        Play.run("down 70 250", "move 110 250", "wait 1");
        assertEquals(GameState.gameF, game().state);
        assertTrue(player().getPosition().a > 140 && player().getPosition().a < Player.pivotX);
        assertEquals(0, scrolled(), 0);
        Play.run("wait 2");
        assertEquals(Player.pivotX, player().getPosition().a, 2);
        assertTrue(scrolled() > 100);
        float scroll = scrolled();
        // Walking left turns the player and takes it over 80 px back from the pivot without
        // scrolling the world back.
        Play.run("move 30 245", "wait 1");
        assertEquals(GameState.gameB, game().state);
        assertFalse(player().isFacingRight());
        assertTrue(player().getPosition().a < Player.pivotX - 80);
        assertEquals(scroll, scrolled(), 0);
        Play.run("move 70 210", "wait 0.1");
        assertEquals(GameState.gameU, game().state);
        Play.run("move 70 290", "wait 0.1");
        assertEquals(GameState.gameD, game().state);
        Play.run("up 70 290", "wait 0.1");
        assertEquals(GameState.gameM, game().state);
    }

    @Test
    public void jumpsLandOnTheRowsThatAimAtPlayerFinds() {
        Play.stage(1);
        // Two fire taps, a step right, then the jump button at 380 280; each jump must end with
        // the feet on a row, the centre 25 above it.
        Play.run("tap 450 280", "wait 0.1", "tap 450 280", "down 70 250", "move 110 250", "wait 0.1", "tap 380 280", "wait 0.8");
        assertEquals(GameConfig.groundY + 25, player().getPosition().b, 0);
        assertTrue(player().getPosition().a > 140);
        // Standing still, a jump lands on midY; with the joystick held down, the next one drops
        // back to groundY.
        Play.run("wait 0.3", "up 110 250", "wait 0.1", "tap 380 280", "wait 0.8");
        assertEquals(GameConfig.midY + 25, player().getPosition().b, 0);
        Play.run("down 70 290", "wait 0.1", "tap 380 280", "wait 0.8");
        assertEquals(GameConfig.groundY + 25, player().getPosition().b, 0);
    }

    @Test
    public void aPitCostsALifeAndTheLastOneEndsTheGame() {
        Play.stage(2);
        // Ten seconds walking right on stage 2 reach a pit: the last label reads ×2 and the
        // respawned player is blinking and hurt.
        Play.run("down 70 250", "move 110 250", "wait 10");
        assertEquals("×2", Play.texts().get(Play.texts().size() - 1));
        assertTrue(player().blinking);
        assertTrue(player().isHurt());
        // Twenty more seconds use up the rest, ending in game over with lives at -1.
        Play.run("wait 20");
        assertTrue(Play.scene() instanceof GameOverLayer);
        assertEquals(-1, GameConfig.lives);
    }

    @Test
    public void thePauseToggleStopsAndResumesThePlay() {
        Play.stage(3);
        // tap 30 15 toggles pause: for 4 s the player and missile stay put and no missile spawns,
        // then both move again on resume.
        Play.run("down 70 250", "move 110 250", "wait 0.5", "tap 30 15");
        float x = player().getPosition().a;
        float missile = game().missiles.get(0).getPosition().a;
        Play.run("wait 4");
        assertEquals(x, player().getPosition().a, 0);
        assertEquals(missile, game().missiles.get(0).getPosition().a, 0);
        assertEquals(2, game().missiles.size());
        Play.run("tap 30 15", "wait 1");
        assertTrue(player().getPosition().a > x);
        assertTrue(game().missiles.get(0).getPosition().a < missile);
        // A second pause freezes the scroll too, and 0.2 s after resuming it advances.
        Play.run("tap 30 15");
        float scroll = scrolled();
        Play.run("wait 1");
        assertEquals(scroll, scrolled(), 0);
        Play.run("tap 30 15", "wait 0.2");
        assertTrue(scrolled() > scroll);
    }

    @Test
    public void theEndOfTheLevelIsWonAndTheBossIsNext() {
        Play.stage(1);
        // After two fire taps, 53 s walking right ends stage 1 won with 1 * 100 + 3 * 1000 = 3100;
        // the loading scene then gives way to BossLayer within 1.1 s.
        Play.run("tap 450 280", "wait 0.1", "tap 450 280", "down 70 250", "move 110 250", "wait 53");
        assertTrue(GameConfig.won);
        assertEquals(1 * 100 + 3 * 1000, GameConfig.totalScore);
        assertTrue(Play.scene() instanceof LoadBossLayer);
        Play.run("wait 1.1");
        assertEquals(SceneManager.BOSSLAYER, SceneManager.currentScene);
        assertTrue(Play.scene() instanceof BossLayer);
    }
}
