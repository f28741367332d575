/*
 * Ten values; Geometry.directionBetween returns the first nine and never ORNULL.
 */
package com.quavavan.game.fire.level;

public enum Direction {
	LEFT,
	LEFTONTHERAMP,
	UP,
	RIGHTONTHERAMP,
	RIGHT,
	RIGHTDOWNTHERAMP,
	DOWN,
	LEFTDOWNTHERAMP,
	MIDDLE,
	ORNULL
}
