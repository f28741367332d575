/*
 * Orders Collidable2 objects ascending by the first coordinate of getPosition(), using
 * Float.compare; the raw compare casts both arguments, so other types throw ClassCastException.
 */
package com.quavavan.game.fire.scene;

import com.quavavan.game.fire.sprite.Collidable2;
import java.util.Comparator;

class PositionComparator implements Comparator {

	final GameLayer scene;

	PositionComparator(GameLayer t) {
		scene = t;
	}

	public int comparePosition(Collidable2 a, Collidable2 b) {
		return Float.compare(a.getPosition().a, b.getPosition().a);
	}

	public int compare(Object obj, Object obj1) {
		return comparePosition((Collidable2) obj,
				(Collidable2) obj1);
	}
}
