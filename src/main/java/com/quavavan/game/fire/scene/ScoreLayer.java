/*
 * Draws a score table over the menu background with a stage column, a high-score column and a hit
 * column. Each row is read from Preferences with 0 as the default, and a totals row sums the stage
 * rows. The screen height is split into thirteenths: headers sit at 12/13 and stage i sits at (11
 * - i)/13.
 */
package com.quavavan.game.fire.scene;

import com.quavavan.game.fire.util.Settings;
import com.quavavan.game.fire.manager.Preferences;
import org.cocos2d.opengl.CCBitmapFontAtlas;

public class ScoreLayer extends BaseMenuLayer {

	public ScoreLayer() {

		org.cocos2d.e.l bgIcon = createSpriteAnchored("menu_bg.jpg", 0, 0, 0, 0);
		addChild(bgIcon, 1);
		int stageCount = Settings.stageCount;
		addChild(createLabel("Stage", screenWidth * 6 / 16f, screenHeight * 12
				/ 13f, 36), 2);
		for (int i = 0; i < stageCount; i++) {
			addChild(createLabel(String.valueOf(i + 1), screenWidth * 6 / 16f,
					screenHeight * (11 - i) / 13f, 30), 2);
		}
		// With stageCount 3, the stage rows sit at 11, 10 and 9 thirteenths, and this row sits at
		// 8, directly below the last stage.
		addChild(createLabel("Total", screenWidth * 6 / 16f, screenHeight
				* (12 - stageCount - 1) / 13f, 36), 2);

		addChild(createLabel("High Score", screenWidth * 10 / 16f, screenHeight
				* 12 / 13f, 36), 2);
		addChild(createLabel("Hit", screenWidth * 13 / 16f, screenHeight * 12
				/ 13f, 36), 2);
		int totalScore = 0;
		for (int i = 0; i < stageCount; i++) {
			int score = getStageScore(i);
			addChild(
					createLabel(String.valueOf(score), screenWidth * 10 / 16f,
							screenHeight * (11 - i) / 13f, 30), 2);
			totalScore += score;
		}

		long totalHit = 0;
		for (int i = 0; i < stageCount; i++) {
			long hit = getHitCount(i);
			addChild(createLabel(String.valueOf(hit), screenWidth * 13 / 16f,
					screenHeight * (11 - i) / 13f, 30), 2);
			totalHit += hit;
		}
		addChild(createLabel(String.valueOf(totalScore), screenWidth * 10 / 16f,
				screenHeight * (12 - stageCount - 1) / 13f, 36), 2);
		addChild(
				createLabel(String.valueOf(totalHit), screenWidth * 13 / 16f,
						screenHeight * (12 - stageCount - 1) / 13f, 36), 2);

	}

	private int getStageScore(int stage) {
		// Scores are stored under the zero-based stage index as the key, while the labels show i +
		// 1; the cast assumes the stored value is an Integer.
		return (Integer) Preferences.getInstance().get(
				String.valueOf(stage), 0);
	}

	private CCBitmapFontAtlas createLabel(String text, float px, float py, int size) {
		CCBitmapFontAtlas label = CCBitmapFontAtlas.bitmapFontAtlas(text, "font1.fnt");
		label.setScale(0.7f);
		label.setPosition(px, py);
		label.setColor(org.cocos2d.b.j.a(82, 24, 57));
		return label;
	}

	private int getHitCount(int stage) {
		// Keys look like 0enemyHit; the int read here is widened into the long total.
		return (Integer) Preferences.getInstance().get(stage + "enemyHit", 0);
	}
}
