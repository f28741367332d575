/*
 * Builds a menu layer that shows menu_bg.jpg anchored bottom-left at z-order 1.
 */
package com.quavavan.game.fire.scene;

public class BackgroundLayer extends BaseMenuLayer{

	public BackgroundLayer()
	{
		org.cocos2d.e.l bgIcon = createSpriteAnchored("menu_bg.jpg", 0, 0, 0, 0);

		addChild(bgIcon, 1);
	}
}
