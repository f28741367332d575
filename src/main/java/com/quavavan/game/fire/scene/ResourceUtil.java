package com.quavavan.game.fire.scene;

public class ResourceUtil {

	/**
	 * Textures lie at the top of assets.
	 */
	public static String getTexturePath(String name) {
		return name;
	}
}
