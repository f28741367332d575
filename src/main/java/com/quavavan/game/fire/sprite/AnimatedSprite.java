package com.quavavan.game.fire.sprite;

/**
 * Loops the frames prefix + 1.png to prefix + count.png.
 */
public class AnimatedSprite extends Collidable2 {

	public AnimatedSprite(String first, String prefix, int count) {
		super(first);
		addAnimation("loop", framesOf(prefix, 1, count));
		playAnimation("loop");
	}
}
