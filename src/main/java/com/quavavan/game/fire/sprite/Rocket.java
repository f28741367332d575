/*
 * A Dart whose speed is raised to 600 once Dart's constructor has run.
 */
package com.quavavan.game.fire.sprite;

/**
 * A faster dart.
 */
public class Rocket extends Dart {

	public Rocket(String frame) {
		super(frame);
		speed = 600;
	}
}
