package com.quavavan.game.fire.sprite;

import com.quavavan.game.fire.util.GameConfig;

/**
 * The backdrop behind each game layer. It scrolls at half the world's speed.
 */
public class Background extends HitboxSprite {
	private static Background instance;

	public static Background getInstance() {
		if (instance == null) {
			instance = new Background();
		}
		return instance;
	}

	private Background() {
		super("game_bg.png");
		setAnchorPoint(0, 0);
	}

	/**
	 * Moves one screen to the left and back, over and over.
	 */
	public void startScroll() {
		float distance = GameConfig.screenWidth;
		runAction(org.cocos2d.a.a.f.a(org.cocos2d.a.a.h.a(
				org.cocos2d.a.a.g.b(distance * 2 / GameConfig.scrollSpeed, org.cocos2d.b.m.c(-distance, 0)),
				org.cocos2d.a.a.g.b(0, org.cocos2d.b.m.c(distance, 0)))));
	}
}
