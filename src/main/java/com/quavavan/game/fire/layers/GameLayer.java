/*
 * Sets up a normal level. create(level) calls GameConfig.reset() and then the private constructor,
 * which passes ten plist names to cache.a and adds a play layer from the scene package built from
 * Settings.forLevel(level). That class has the same simple name as this one, so it has to be
 * written fully qualified. onExit runs the superclass exit, then passes the ten plist names to b
 * on org.cocos2d.e.a.a() and each matching png name to b on org.cocos2d.e.b.a().
 */
package com.quavavan.game.fire.layers;

import com.quavavan.game.fire.util.GameConfig;
import com.quavavan.game.fire.util.Settings;

public class GameLayer extends BaseLayer {

    private GameLayer(final int level) {
        super();

        //加载当前场景所需资源
        cache.a("runner.plist");
        cache.a("ground.plist");
        cache.a("gamelayer.plist");
        cache.a("runnerdie.plist");
        cache.a("towersprites.plist");
        cache.a("soldierrobot.plist");
        cache.a("soldierman.plist");
        cache.a("gamesprites.plist");
        cache.a("bezierboom.plist");
        cache.a("soldiertank.plist");

        // GameConfig.currentScene is assigned the new play layer in the same step that adds it,
        // so it holds that layer as soon as construction finishes.
        addChild(GameConfig.currentScene = new com.quavavan.game.fire.scene.GameLayer(Settings.forLevel(level)));
    }

    /**
     * GameConfig.reset() runs before the constructor, so the play layer is built after the
     * reset.
     */
    public static GameLayer create(final int level) {
        GameConfig.reset();
        return new GameLayer(level);
    }

    @Override
    public void onExit() {
        super.onExit();

        //清理缓存
        org.cocos2d.e.a.a().b("runner.plist");
        org.cocos2d.e.b.a().b("runner.png");
        org.cocos2d.e.a.a().b("ground.plist");
        org.cocos2d.e.b.a().b("ground.png");
        org.cocos2d.e.a.a().b("gamelayer.plist");
        org.cocos2d.e.b.a().b("gamelayer.png");
        org.cocos2d.e.a.a().b("runnerdie.plist");
        org.cocos2d.e.b.a().b("runnerdie.png");
        org.cocos2d.e.a.a().b("bezierboom.plist");
        org.cocos2d.e.b.a().b("bezierboom.png");
        org.cocos2d.e.a.a().b("towersprites.plist");
        org.cocos2d.e.b.a().b("towersprites.png");
        org.cocos2d.e.a.a().b("soldierrobot.plist");
        org.cocos2d.e.b.a().b("soldierrobot.png");
        org.cocos2d.e.a.a().b("soldierman.plist");
        org.cocos2d.e.b.a().b("soldierman.png");
        org.cocos2d.e.a.a().b("gamesprites.plist");
        org.cocos2d.e.b.a().b("gamesprites.png");
        org.cocos2d.e.a.a().b("soldiertank.plist");
        org.cocos2d.e.b.a().b("soldiertank.png");
    }
}
