/*
 * A HitboxSprite showing one frame, adding nothing of its own.
 */
package com.quavavan.game.fire.sprite;

public class ImageSprite extends HitboxSprite {

	public ImageSprite(String frame) {
		super(frame);
	}
}
