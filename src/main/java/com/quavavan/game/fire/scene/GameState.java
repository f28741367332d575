/*
 * Defines five game state constants with no fields or methods.
 */
package com.quavavan.game.fire.scene;

public enum GameState
{
	    gameF, gameB, gameU, gameD, gameM;
}
