package com.quavavan.game.fire.sprite;

/**
 * An item that the game layer pools: getKind() names its pool, getGroup() 4 for the player's darts.
 */
public interface Collidable {
	int getKind();

	int getGroup();
}
