/*
 * Grenade sprite that passes its first frame, prefix and count straight to FrameSprite.
 */
package com.quavavan.game.fire.sprite;

/**
 * A thrown grenade.
 */
public class Thunder extends FrameSprite {

	public Thunder(String first, String prefix, int count) {
		super(first, prefix, count);
	}
}
