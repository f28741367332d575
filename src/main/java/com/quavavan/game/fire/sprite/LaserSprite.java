/*
 * An enemy that loads laser animations, sets its stats to fire forward, up and down, and fires
 * pooled bullets from the scene's laserBullets.
 */
package com.quavavan.game.fire.sprite;

import com.quavavan.game.fire.util.GameConfig;
import com.quavavan.game.fire.manager.SoundManager;

public class LaserSprite extends Enemy {
	public LaserSprite() {
		super("laserfiref_0.png");
		initStats();
		loadAnimation("lasernorm_", 1, "normal");
		loadAnimation("laserfiref_", 5, "tFireF");
		loadAnimation("laserfireu_", 5, "tFireU");
		loadAnimation("laserfired_", 5, "tFireD");
		loadAnimation("tdestroy", 8, "tDestroy");
	}

	@Override
	protected void onFired(int fireType) {
		super.onFired(fireType);
		SoundManager.getInstance().playEffect(30);
	}

	@Override
	public void initStats() {
		super.initStats();
		enemyType = 4;
		range = 45;
		offset = -26;
		life = 2;
		fireDistance = 45;
		fireForward = true;
		fireUp = true;
		fireDown = true;
	}
	
	// Called by name as an action callback.
	public void ccsfireBullet(){
		Bullet b = (Bullet) GameConfig.currentScene.laserBullets.poll();
		// An empty pool or a bullet that is still active cancels this shot.
		if(b == null || b.isActive())
			return;
		// Subtracts the world layer's x offset, as AwardSprite.launch does; the shifted value is
		// stored back, so it stays shifted until firePosition is set again.
		firePosition = org.cocos2d.b.m.c(firePosition.a - GameConfig.currentScene.getWorldPosition().a, firePosition.b);
		b.setStartPosition(firePosition);
		b.fire(fireDirection, fireDistance);
	}

}
