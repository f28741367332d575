/*
 * The main menu stacks play, score and rate buttons three quarters across the screen, with a sound
 * toggle at (40, 40). The toggle's starting state comes from the stored "sound" preference, which
 * counts as on when unset. Play opens stage select, score opens the help layer, and rate posts a
 * RateDialogTask to the UI thread. The toggle stores its new state and pauses or restarts the
 * sound to match.
 */
package com.quavavan.game.fire.scene;

import com.quavavan.game.fire.manager.Preferences;
import com.quavavan.game.fire.manager.SceneManager;
import com.quavavan.game.fire.manager.SoundManager;

import org.cocos2d.e.j;

public class MainMenuLayer extends BaseMenuLayer implements RateHost {

	private org.cocos2d.d.e soundToggle;

	public MainMenuLayer() {
		float x = screenWidth * 3 / 4;
		org.cocos2d.d.b play = createItem("menu_play01.png", "menu_play02.png", "ccsplay", x,
				screenHeight * 3 / 4);
		org.cocos2d.d.b score = createItem("menu_score01.png", "menu_score02.png", "ccsscore", x,
				screenHeight / 2);
		org.cocos2d.d.b rate = createItem("menu_rate01.png", "menu_rate02.png", "ccsrate", x,
				screenHeight / 4);
		// Item 0 shows the sound on, item 1 off.
		soundToggle = org.cocos2d.d.e.a(this, "ccssound",
				org.cocos2d.d.b.a(createSprite("menu_soundon.png"), createSprite("menu_soundon.png")),
				org.cocos2d.d.b.a(createSprite("menu_soundoff.png"), createSprite("menu_soundoff.png")));
		// Index 0 is chosen when the stored value is true or unset, and index 1 only when it is
		// false.
		soundToggle.a((Boolean) Preferences.getInstance().get("sound", true) ? 0 : 1);
		soundToggle.setPosition(40, 40);
		addChild(org.cocos2d.d.a.a(new org.cocos2d.d.d[] {play, score, rate, soundToggle}), 2);
	}

	public void ccsplay(Object sender) {
		SoundManager.getInstance().playEffect(11);
		SceneManager.getInstance().switchScene(SceneManager.LEVELLAYER);
	}

	public void ccsscore(Object sender) {
		SoundManager.getInstance().playEffect(11);
		SceneManager.getInstance().switchScene(SceneManager.HELPLAYER);
	}

	public void ccsrate(Object sender) {
		SoundManager.getInstance().playEffect(11);
		// The task is posted with runOnUiThread because Android dialogs must be built on the UI
		// thread.
		j.e().b().runOnUiThread(new RateDialogTask(this));
	}

	/**
	 * Off pauses the music before the setting is stored; on clicks and starts the menu music
	 * again.
	 */
	public void ccssound(Object sender) {
		// The toggle has already moved to its new item, so index 0 here means sound was just
		// turned on.
		boolean on = soundToggle.e() == 0;
		// All sound is paused before the off setting is stored.
		if (!on) {
			SoundManager.getInstance().pauseAll();
		}
		Preferences.getInstance().put("sound", on);
		SoundManager.getInstance().playEffect(11);
		// Looped effect 2 restarts only when sound is switched on.
		if (on) {
			SoundManager.getInstance().playEffectLooped(2, true);
		}
	}
}
