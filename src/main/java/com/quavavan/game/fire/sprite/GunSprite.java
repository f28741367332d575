/*
 * Sprite built from the image qiang<index>.png and anchored at its bottom-left corner.
 */
package com.quavavan.game.fire.sprite;

public class GunSprite extends Collidable2 {
	
	public static GunSprite create(int index){
		return new GunSprite(index);
	}

	private int index;

	public GunSprite(int index) {
		super("qiang" + index + ".png");
		this.index = index;
		setAnchorPoint(0, 0);
	}

}
