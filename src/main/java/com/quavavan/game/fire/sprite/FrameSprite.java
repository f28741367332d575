package com.quavavan.game.fire.sprite;

import com.quavavan.game.fire.level.Direction;

/**
 * A shot that loops the frames prefix + 1.png to prefix + count.png while it flies.
 */
public class FrameSprite extends Bullet {

	public FrameSprite(String first, String prefix, int count) {
		super(first);
		addAnimation("fly", framesOf(prefix, 1, count));
	}

	@Override
	public void fire(Direction direction, float distance) {
		super.fire(direction, distance);
		playAnimation("fly");
	}
}
