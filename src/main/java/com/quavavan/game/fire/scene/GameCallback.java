/*
 * Callbacks a game scene offers sprites: adding or removing collidables, life, coins, pause, win,
 * loss and positions.
 */
package com.quavavan.game.fire.scene;

import com.quavavan.game.fire.sprite.Collidable;

public interface GameCallback {
	void addItem(Collidable sprite);

	void removeItem(Collidable sprite);

	void ccsaddLife();
	
	void onPause();
	
	void addCoin();

	void ccsloseGame();
	
	void ccswinGame();

	org.cocos2d.b.m getWorldPosition();

	org.cocos2d.b.m getTarget();
}
