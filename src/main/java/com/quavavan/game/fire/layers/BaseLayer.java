/*
 * Base for the screen layers; each instance stores org.cocos2d.e.a.a() in cache.
 */
package com.quavavan.game.fire.layers;

public class BaseLayer extends org.cocos2d.f.a {

    //缓存
    protected org.cocos2d.e.a cache;

    public BaseLayer() {
        //cache实例
        cache = org.cocos2d.e.a.a();
    }
}
