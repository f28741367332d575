/*
 * Robolectric tests of the menus driven through Play: the title leads to the main menu, whose
 * items open the score table, toggle sound, show the rate dialog and open the level select, where
 * a stage item loads its stage.
 */
package com.quavavan.game.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import com.jigame.csxz.R;
import com.quavavan.game.fire.layers.GameLayer;
import com.quavavan.game.fire.layers.HelpLayer;
import com.quavavan.game.fire.layers.LevelLayer;
import com.quavavan.game.fire.layers.LoadingLayer;
import com.quavavan.game.fire.layers.MainLayer;
import com.quavavan.game.fire.manager.Preferences;
import com.quavavan.game.fire.util.GameConfig;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void theTitleOpensTheMainMenuWithItsMusic() {
        Play.start();
        Play.run("tap 240 213");
        assertTrue(Play.scene() instanceof MainLayer);
        assertTrue(Play.played(R.raw.menubg));
        assertTrue(Play.played(R.raw.gameclik));
    }

    @Test
    public void theScoreTableShowsEachStageAndTheTotals() {
        Play.start();
        // Scores are stored per stage index, so keys 0 and 2 fill the rows of stages 1 and 3.
        Preferences.getInstance().put("0", 1200);
        Preferences.getInstance().put("0enemyHit", 5);
        Preferences.getInstance().put("2", 3000);
        Preferences.getInstance().put("2enemyHit", 7);
        Play.run("tap 240 213", "tap 360 160");
        assertTrue(Play.scene() instanceof HelpLayer);
        // The labels list stage names, then each stage's high score, then each stage's hits, then
        // the totals 1200 + 3000 = 4200 and 5 + 7 = 12.
        assertEquals(Arrays.asList("Stage", "1", "2", "3", "4", "5", "Total", "High Score", "Hit",
                "1200", "0", "3000", "0", "0", "5", "0", "7", "0", "0", "4200", "12"), Play.texts());
        Play.run("back");
        assertTrue(Play.scene() instanceof MainLayer);
    }

    @Test
    public void theSoundToggleSilencesTheGameAndBringsItBack() {
        Play.start();
        // Turning sound off is stored under the sound key; after hush, opening and leaving the
        // level select must play no click.
        Play.run("tap 240 213", "tap 40 280");
        assertEquals(false, Preferences.getInstance().get("sound", true));
        assertFalse(org.cocos2d.k.a.a().e());
        Play.hush();
        Play.run("tap 360 80", "back");
        assertFalse(Play.played(R.raw.gameclik));
        assertEquals(1, Play.find(org.cocos2d.d.e.class).get(0).e());
        // A second tap stores true again and plays both the click and the menu music.
        Play.run("tap 40 280");
        assertEquals(true, Preferences.getInstance().get("sound", true));
        assertTrue(Play.played(R.raw.gameclik));
        assertTrue(Play.played(R.raw.menubg));
    }

    @Test
    public void rateOpensTheStorePage() {
        Play.start();
        Play.run("tap 240 213", "tap 360 240");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Accepting the dialog starts a VIEW intent for GameConfig.rateUrl once the main looper
        // has run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Play.run("wait 0");
        Intent intent = Shadows.shadowOf(Play.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(GameConfig.rateUrl, intent.getDataString());
    }

    @Test
    public void aStageItemLoadsThatStageAndBackLeavesTheLevelSelect() {
        Play.start();
        Play.run("tap 240 213", "tap 360 80");
        assertTrue(Play.scene() instanceof LevelLayer);
        Play.run("back");
        assertTrue(Play.scene() instanceof MainLayer);
        // The item at x 240 is stage 3 by Play.stage's 80 * n spacing, so GameConfig.level holds
        // index 2; the loading scene gives way to the game within 0.1 s.
        Play.run("tap 360 80", "tap 240 160");
        assertTrue(Play.scene() instanceof LoadingLayer);
        assertEquals(2, GameConfig.level);
        Play.run("wait 0.1");
        assertTrue(Play.scene() instanceof GameLayer);
    }
}
