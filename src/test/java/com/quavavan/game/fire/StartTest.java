/*
 * Robolectric tests that drive the game through the Play helper, then check which layer the
 * running scene is and whether the activity is finishing. Play.start opens the game and Play.run
 * takes command strings such as "tap 240 213" or "back". The third test builds GameActivity itself
 * with Robolectric's ActivityController, so that it can pause and resume that activity.
 */
package com.quavavan.game.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavavan.game.fire.layers.LoadingLayer;
import com.quavavan.game.fire.layers.MainLayer;
import com.quavavan.game.fire.layers.StartLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsOnTheTitleAndItsStartItemOpensTheMainMenu() {
        Play.start();
        assertTrue(Play.scene() instanceof StartLayer);
        // The first match that Play.find returns is expected to give menu_start01.png from d().a
        // and to be visible before anything is tapped.
        org.cocos2d.e.l item = Play.find(org.cocos2d.e.l.class).get(0);
        assertEquals("menu_start01.png", item.d().a);
        assertTrue(item.getVisible());
        // This tap on the title must lead to MainLayer, and the later tests reuse the same tap to
        // reach that menu.
        Play.run("tap 240 213");
        assertTrue(Play.scene() instanceof MainLayer);
    }

    @Test
    public void backGoesToTheParentSceneAndFinishesInTheMainMenu() {
        Play.start();
        // A back on the title leads up to MainLayer and must not finish the activity yet.
        Play.run("back");
        assertTrue(Play.scene() instanceof MainLayer);
        assertFalse(Play.activity.isFinishing());
        // A second back, now in MainLayer, is the one that finishes the activity.
        Play.run("back");
        assertTrue(Play.activity.isFinishing());
        Play.start();
        // From a scene two taps deeper than MainLayer, back leads to LoadingLayer and leaves the
        // activity running, so only MainLayer finishes it.
        Play.run("tap 240 213", "tap 360 80", "tap 80 160", "back");
        assertTrue(Play.scene() instanceof LoadingLayer);
        assertFalse(Play.activity.isFinishing());
    }

    @Test
    public void pausingTheActivityPausesTheMusicAndResumingResumesIt() {
        // Robolectric's setup() takes the activity through create, start and resume, so it is in
        // the resumed state before the first tap.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        // Play.activity is set by hand instead of by Play.start, so that the test keeps the
        // controller that can pause and resume this activity.
        Play.activity = controller.get();
        Play.run("tap 240 213");
        assertTrue(org.cocos2d.k.a.a().e());
        // Pausing through the controller runs the activity's pause callback, and the flag checked
        // before and after must follow it.
        controller.pause();
        assertFalse(org.cocos2d.k.a.a().e());
        controller.resume();
        assertTrue(org.cocos2d.k.a.a().e());
    }
}
