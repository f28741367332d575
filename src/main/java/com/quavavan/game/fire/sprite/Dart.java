package com.quavavan.game.fire.sprite;

import com.quavavan.game.fire.level.Direction;

/**
 * The player's shot. Its variant is the life it takes from what it hits.
 */
public class Dart extends Bullet {
	private int variant = 1;

	public Dart(String frame) {
		super(frame);
		type = 4;
		speed = 400;
	}

	public void setVariant(int variant) {
		this.variant = variant;
	}

	public int getVariant() {
		return variant;
	}

	@Override
	public int getGroup() {
		return 4;
	}

	public void setOrigin(org.cocos2d.b.m origin) {
		setStartPosition(origin);
	}

	/**
	 * Flies at angle degrees, as the player aims.
	 */
	public void launch(Direction direction, float angle) {
		fly(angle, 0);
	}

	public void hitEnemy(Enemy enemy) {
		ccsdone();
	}

	public void hitMissile(Missile missile) {
		ccsdone();
	}
}
