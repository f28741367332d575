/*
 * Robot enemy of type 2 with life 2 and both fireUp and fireDown set over Enemy's defaults; it
 * loads robot animations and picks its projectile pool by the fire direction.
 */
package com.quavavan.game.fire.sprite;

import com.quavavan.game.fire.level.Direction;
import com.quavavan.game.fire.util.GameConfig;

/**
 * Throws grenades up and down, and fires gun darts forward.
 */
public class RobotSprite extends Enemy {
	public RobotSprite() {
		super("robotfiref_0.png");
		initStats();
		loadAnimation("robotnorm_", 1, "normal");
		loadAnimation("robotfiref_", 3, "tFireF");
		loadAnimation("robotfireu_", 3, "tFireU");
		loadAnimation("robotfired_", 3, "tFireD");
		loadAnimation("rdestroy", 6, "tDestroy");
	}

	@Override
	public void initStats() {
		super.initStats();
		enemyType = 2;
		range = 25;
		offset = 5;
		life = 2;
		fireUp = true;
		fireDown = true;
	}

	@Override
	public void ccsfireBullet() {
		// Only LEFT or RIGHT takes a gun dart; UP, DOWN and any other direction throw from the
		// thunders pool.
		boolean forward = fireDirection == Direction.LEFT || fireDirection == Direction.RIGHT;
		fireFrom(forward ? GameConfig.currentScene.gunDarts : GameConfig.currentScene.thunders);
	}
}
