/*
 * Level-selection screen. The constructor passes levellayer.plist to cache.a and keeps its
 * LevelSelectLayer child in a field. onExit passes that plist name and levellayer.png to the two b
 * calls.
 */
package com.quavavan.game.fire.layers;

import com.quavavan.game.fire.scene.LevelSelectLayer;

public class LevelLayer extends BaseLayer {

    //关卡选择菜单
    private LevelSelectLayer levelSelect;

    public LevelLayer() {
        super();

        //资源加载
        cache.a("levellayer.plist");

        //使用level select layer
        levelSelect = new LevelSelectLayer();
        addChild(levelSelect);
    }

    public static LevelLayer create() {
        return new LevelLayer();
    }

    @Override
    public void onExit() {
        super.onExit();

        //清理资源缓存
        org.cocos2d.e.a.a().b("levellayer.plist");
        org.cocos2d.e.b.a().b("levellayer.png");
    }
}
