/*
 * A layer base that only holds the shared cache instance.
 */
package com.quavavan.game.fire.scene;

public class BaseLayer extends org.cocos2d.f.b {
	 protected org.cocos2d.e.a cache = org.cocos2d.e.a.a();
}
