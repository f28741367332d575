/*
 * A stage picker with one button per stage, spread evenly along the middle row, each labelled with
 * its 1-based number. A tap stores that button's 0-based index as GameConfig.level and opens the
 * loading screen.
 */
package com.quavavan.game.fire.scene;

import com.quavavan.game.fire.manager.SceneManager;
import com.quavavan.game.fire.manager.SoundManager;
import com.quavavan.game.fire.util.GameConfig;
import com.quavavan.game.fire.util.Settings;

import org.cocos2d.opengl.CCBitmapFontAtlas;

public class LevelSelectLayer extends BaseMenuLayer {

	private org.cocos2d.d.d[] items = new org.cocos2d.d.d[Settings.stageCount];

	public LevelSelectLayer() {
		for (int i = 0; i < items.length; i++) {
			// x = width*(i+1)/(n+1): with 3 stages on a 480 px screen the buttons sit at 120, 240
			// and 360.
			items[i] = createItem("level_01.png", "level_02.png", "ccsselect",
					screenWidth * (i + 1) / (items.length + 1), screenHeight / 2);
			CCBitmapFontAtlas number = CCBitmapFontAtlas.bitmapFontAtlas(String.valueOf(i + 1), "font1.fnt");
			number.setPosition(items[i].getContentSize().a / 2, items[i].getContentSize().b / 2);
			items[i].addChild(number, 1);
		}
		addChild(org.cocos2d.d.a.a(items), 2);
	}

	/**
	 * The stage of the item tapped is played.
	 */
	public void ccsselect(Object sender) {
		SoundManager.getInstance().playEffect(11);
		// The index is found by the sender's place in items, so stage 1 gives level 0; a sender
		// not in items would give -1.
		GameConfig.level = java.util.Arrays.asList(items).indexOf(sender);
		SceneManager.getInstance().switchScene(SceneManager.LOADINGLAYER);
	}
}
