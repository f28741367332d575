package com.quavavan.game.fire.sprite;

import com.quavavan.game.fire.level.Direction;

/**
 * A dart that loops count frames named like its first one (darts/gun4_1.png, darts/gun4_2.png,
 * ...) while it flies.
 */
public class Cannonball extends Dart {

	public Cannonball(String first, int count) {
		super(first);
		addAnimation("fly", framesOf(first.substring(0, first.length() - "1.png".length()), 1, count));
	}

	@Override
	public void launch(Direction direction, float angle) {
		super.launch(direction, angle);
		playAnimation("fly");
	}
}
