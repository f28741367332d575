/*
 * The game-over menu has two buttons at a fifth of the screen height, one third and two thirds
 * across. Retry reopens the loading screen and levels returns to stage select; each plays sound
 * effect 11 first.
 */
package com.quavavan.game.fire.scene;

import com.quavavan.game.fire.manager.SceneManager;
import com.quavavan.game.fire.manager.SoundManager;

public class GameOverMenuLayer extends BaseMenuLayer {

	public GameOverMenuLayer() {
		org.cocos2d.d.b retry = createItem("menu_retry01.png", "menu_retry02.png", "ccsretry",
				screenWidth / 3, screenHeight / 5);
		org.cocos2d.d.b levels = createItem("menu_levels01.png", "menu_levels02.png", "ccslevels",
				screenWidth * 2 / 3, screenHeight / 5);
		addChild(org.cocos2d.d.a.a(new org.cocos2d.d.d[] {retry, levels}), 4);
	}

	/**
	 * The same stage again.
	 */
	public void ccsretry(Object sender) {
		SoundManager.getInstance().playEffect(11);
		// GameConfig.level is left unchanged, so loading picks up the stage just played.
		SceneManager.getInstance().switchScene(SceneManager.LOADINGLAYER);
	}

	public void ccslevels(Object sender) {
		SoundManager.getInstance().playEffect(11);
		SceneManager.getInstance().switchScene(SceneManager.LEVELLAYER);
	}
}
