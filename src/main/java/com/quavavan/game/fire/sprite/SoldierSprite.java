/*
 * Soldier enemy of type 1 with offset 8 and fireUp set over Enemy's defaults; it loads soldier
 * animations and always fires from the scene's smanBullets pool.
 */
package com.quavavan.game.fire.sprite;

import com.quavavan.game.fire.util.GameConfig;

public class SoldierSprite extends Enemy {
	public SoldierSprite() {
		super("soldierfiref_0.png");
		initStats();
		loadAnimation("soldiernorm_", 1, "normal");
		loadAnimation("soldierfiref_", 3, "tFireF");
		loadAnimation("soldierfireu_", 3, "tFireU");
		loadAnimation("soldierfired_", 3, "tFireD");
		loadAnimation("sdestroy", 6, "tDestroy");
	}

	@Override
	public void initStats() {
		super.initStats();
		enemyType = 1;
		offset = 8;
		fireUp = true;
	}

	@Override
	public void ccsfireBullet() {
		fireFrom(GameConfig.currentScene.smanBullets);
	}
}
