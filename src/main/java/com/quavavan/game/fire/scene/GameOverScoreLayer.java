package com.quavavan.game.fire.scene;

import com.quavavan.game.fire.manager.Preferences;
import com.quavavan.game.fire.util.GameConfig;

import org.cocos2d.opengl.CCBitmapFontAtlas;

/**
 * Keeps the stage's high score, with the hits of the run that made it, under the keys that
 * ScoreLayer reads, and shows it.
 */
public class GameOverScoreLayer extends BaseMenuLayer {

	public GameOverScoreLayer(long score) {
		String key = String.valueOf(GameConfig.level);
		int best = (Integer) Preferences.getInstance().get(key, 0);
		if (score > best) {
			best = (int) score;
			Preferences.getInstance().put(key, best);
			Preferences.getInstance().put(key + "enemyHit", GameConfig.enemyHit);
		}
		CCBitmapFontAtlas text = CCBitmapFontAtlas.bitmapFontAtlas("Best:" + best, "font1.fnt");
		text.setAnchorPoint(1.0f, 1.0f);
		text.setPosition(screenWidth * 9.3f / 10, screenHeight * 5.0f / 9);
		text.setColor(org.cocos2d.b.j.a(0x52, 0x18, 0x39));
		addChild(text, 3);
	}
}
