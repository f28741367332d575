/*
 * Screen that passes loadboss.plist to cache.a and adds a BossLoadingScene child. On exit it
 * passes loadboss.plist and loadboss.png to the two b calls.
 */
package com.quavavan.game.fire.layers;

import com.quavavan.game.fire.scene.BossLoadingScene;

public class LoadBossLayer extends BaseLayer {

    public LoadBossLayer() {
        super();
        //资源加载
        cache.a("loadboss.plist");
        addChild(new BossLoadingScene());
    }

    public static LoadBossLayer create() {
        return new LoadBossLayer();
    }

    @Override
    public void onExit() {
        super.onExit();

        //清理缓存
        org.cocos2d.e.a.a().b("loadboss.plist");
        org.cocos2d.e.b.a().b("loadboss.png");
    }
}
