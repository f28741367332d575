/*
 * Screen that passes loading.plist to cache.a and adds a LoadingScene child. onExit passes
 * loading.plist and loading.png to the two b calls.
 */
package com.quavavan.game.fire.layers;

import com.quavavan.game.fire.scene.LoadingScene;

public class LoadingLayer extends BaseLayer {

    public LoadingLayer() {
        super();
        //资源加载
        cache.a("loading.plist");

        //显示加载界面通过Scene来实现
        addChild(new LoadingScene());
    }

    public static LoadingLayer create() {
        return new LoadingLayer();
    }

    @Override
    public void onEnter() {
        super.onEnter();
    }

    @Override
    public void onExit() {
        super.onExit();

        //清理资源缓存
        org.cocos2d.e.a.a().b("loading.plist");
        org.cocos2d.e.b.a().b("loading.png");
    }
}
