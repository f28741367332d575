/*
 * A title screen with one start button, centred at a third of the screen height; a tap plays
 * effect 11 and opens the main menu.
 */
package com.quavavan.game.fire.scene;

import com.quavavan.game.fire.manager.SceneManager;
import com.quavavan.game.fire.manager.SoundManager;

public class StartMenuLayer extends BaseMenuLayer {

	public StartMenuLayer() {
		org.cocos2d.d.b start = createItem("menu_start01.png", "menu_start02.png", "ccsstart",
				screenWidth / 2, screenHeight / 3);
		addChild(org.cocos2d.d.a.a(new org.cocos2d.d.d[] {start}), 2);
	}

	public void ccsstart(Object sender) {
		SoundManager.getInstance().playEffect(11);
		SceneManager.getInstance().switchScene(SceneManager.MAINLAYER);
	}
}
