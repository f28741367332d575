/*
 * Gives menu layers a shared cache, the screen size read once when the layer is constructed, and
 * helpers that fetch cached entries by image name and then set their anchor and position.
 */
package com.quavavan.game.fire.scene;

public class BaseMenuLayer extends org.cocos2d.f.b {
	protected org.cocos2d.e.a cache = org.cocos2d.e.a.a();
	protected float screenWidth = org.cocos2d.e.j.e().f().a;
	protected float screenHeight = org.cocos2d.e.j.e().f().b;

	public BaseMenuLayer() {
		// This runs before any subclass constructor body, so the images from this plist are
		// already in the cache when subclasses build their layout.
		cache.a("menucomm.plist");
	}

	protected org.cocos2d.e.l createSprite(String image) {
		return org.cocos2d.e.l.a(cache.c(image));
	}

	protected org.cocos2d.e.l createSpriteAt(String image, float x, float y) {
		org.cocos2d.e.l s = org.cocos2d.e.l.a(cache.c(image));
		s.setPosition(x, y);
		return s;
	}

	/**
	 * Passing 0 for both ax and ay puts the image's bottom-left corner at (x, y), as
	 * BackgroundLayer does.
	 */
	protected org.cocos2d.e.l createSpriteAnchored(String image, float x, float y, float ax,
			float ay) {
		org.cocos2d.e.l s = org.cocos2d.e.l.a(cache.c(image));
		s.setAnchorPoint(ax, ay);
		s.setPosition(x, y);
		return s;
	}

	/**
	 * A sprite item at (x, y) that calls selector(Object sender) on this layer when tapped.
	 */
	protected org.cocos2d.d.b createItem(String normal, String selected, String selector,
			float x, float y) {
		org.cocos2d.d.b item = org.cocos2d.d.b.a(createSprite(normal), createSprite(selected),
				this, selector);
		item.setPosition(x, y);
		return item;
	}

	protected void initLayout() {
	
	}
}
