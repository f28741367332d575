/*
 * Tank enemy of type 3 with range 35, life 3 and fireDistance 30 over Enemy's defaults; its
 * destruction runs eight frames and every shot comes from towerBullets.
 */
package com.quavavan.game.fire.sprite;

import com.quavavan.game.fire.util.GameConfig;

public class TankSprite extends Enemy {
	public TankSprite() {
		super("tankfiref_0.png");
		initStats();
		loadAnimation("tanknorm_", 1, "normal");
		loadAnimation("tankfiref_", 3, "tFireF");
		loadAnimation("tankfireu_", 3, "tFireU");
		loadAnimation("tankfired_", 3, "tFireD");
		loadAnimation("tdestroy", 8, "tDestroy");
	}

	@Override
	public void initStats() {
		super.initStats();
		enemyType = 3;
		range = 35;
		offset = 5;
		life = 3;
		fireDistance = 30;
	}

	@Override
	public void ccsfireBullet() {
		fireFrom(GameConfig.currentScene.towerBullets);
	}
}
