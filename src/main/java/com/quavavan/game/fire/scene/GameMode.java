/*
 * Lists five game mode values: gameF, gameB, gameU, gameD, gameM.
 */
package com.quavavan.game.fire.scene;

public enum GameMode {

	gameF, 
	gameB, 
	gameU, 
	gameD,
	gameM

}
