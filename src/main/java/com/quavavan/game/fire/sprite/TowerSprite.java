package com.quavavan.game.fire.sprite;

public class TowerSprite extends Collidable2 {

	public static TowerSprite create(int index) {
		return new TowerSprite(index);
	}

	public TowerSprite(int index) {
		// The image name comes from the index: index 2 loads ta2.png.
		super("ta" + index + ".png");
	}
}
