package com.quavavan.game.fire.sprite;

public class HitboxSprite extends org.cocos2d.e.l {

	public HitboxSprite(String frame) {
		c(org.cocos2d.e.a.a().c(frame));
	}

	/**
	 * The box that hits count in: the sprite's own box.
	 */
	public org.cocos2d.b.n getHitBox() {
		return getBoundingBox();
	}
}
