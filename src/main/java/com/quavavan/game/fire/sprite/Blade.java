/*
 * A Missile of type 2 drawn from missile2.png, with inherited behaviour.
 */
package com.quavavan.game.fire.sprite;

public class Blade extends Missile {
	public Blade() {
		super("missile2.png", 2);
	}
}
