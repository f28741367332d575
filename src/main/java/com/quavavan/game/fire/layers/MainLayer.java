/*
 * Main menu screen. It passes mainlayer.plist to cache.a, then adds BackgroundLayer before
 * MainMenuLayer, so the menu is the later child. Each onEnter calls SoundManager's
 * playEffectLooped(2, true). onExit passes mainlayer.plist and mainlayer.png to the two b calls.
 */
package com.quavavan.game.fire.layers;

import com.quavavan.game.fire.scene.BackgroundLayer;
import com.quavavan.game.fire.scene.MainMenuLayer;
import com.quavavan.game.fire.manager.SoundManager;

public class MainLayer extends BaseLayer {

    public MainLayer() {
        super();
        cache.a("mainlayer.plist");
        addChild(new BackgroundLayer());
        addChild(new MainMenuLayer());
    }

    public static MainLayer create() {
        return new MainLayer();
    }

    @Override
    public void onEnter() {
        super.onEnter();
        //背景音乐
        SoundManager.getInstance().playEffectLooped(2, true);
    }

    @Override
    public void onExit() {
        super.onExit();

        //清理缓存
        org.cocos2d.e.a.a().b("mainlayer.plist");
        org.cocos2d.e.b.a().b("mainlayer.png");
    }
}
