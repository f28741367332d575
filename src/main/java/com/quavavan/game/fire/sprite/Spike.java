/*
 * A type 1 missile drawn from the missile1.png frame.
 */
package com.quavavan.game.fire.sprite;

public class Spike extends Missile {
	public Spike() {
		super("missile1.png", 1);
	}
}
