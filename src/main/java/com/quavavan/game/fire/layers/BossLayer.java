/*
 * Builds the boss stage. Callers go through create(level), which runs the private constructor;
 * that constructor passes nine plist names to cache.a, then adds a BossGameLayer built from
 * Settings.forBoss(level) and stores it in GameConfig.currentScene in the same expression. onExit
 * first runs the superclass exit, then passes each of those nine plist names to b on
 * org.cocos2d.e.a.a() and each matching png name to b on org.cocos2d.e.b.a().
 */
package com.quavavan.game.fire.layers;

import com.quavavan.game.fire.scene.BossGameLayer;
import com.quavavan.game.fire.util.GameConfig;
import com.quavavan.game.fire.util.Settings;

public class BossLayer extends BaseLayer {

    private BossLayer(int level) {
        super();

        //加载资源
        cache.a("runner.plist");
        cache.a("ground.plist");
        cache.a("gamelayer.plist");
        cache.a("runnerdie.plist");
        cache.a("bezierboom.plist");
        cache.a("bossspritef.plist");
        cache.a("bosssprites.plist");
        cache.a("bossspritet.plist");
        cache.a("bossboom.plist");

        // The cache.a calls above finish before BossGameLayer is constructed.
        addChild(GameConfig.currentScene = new BossGameLayer(Settings.forBoss(level)));
    }

    /**
     * Unlike GameLayer.create, this calls no GameConfig.reset(), so earlier GameConfig values are
     * not cleared here.
     */
    public static BossLayer create(int level) {
        return new BossLayer(level);
    }

    @Override
    public void onExit() {
        super.onExit();

        //释放资源
        org.cocos2d.e.a.a().b("runner.plist");
        org.cocos2d.e.b.a().b("runner.png");
        org.cocos2d.e.a.a().b("ground.plist");
        org.cocos2d.e.b.a().b("ground.png");
        org.cocos2d.e.a.a().b("gamelayer.plist");
        org.cocos2d.e.b.a().b("gamelayer.png");
        org.cocos2d.e.a.a().b("runnerdie.plist");
        org.cocos2d.e.b.a().b("runnerdie.png");
        org.cocos2d.e.a.a().b("bossspritef.plist");
        org.cocos2d.e.b.a().b("bossspritef.png");
        org.cocos2d.e.a.a().b("bosssprites.plist");
        org.cocos2d.e.b.a().b("bosssprites.png");
        org.cocos2d.e.a.a().b("bossspritet.plist");
        org.cocos2d.e.b.a().b("bossspritet.png");
        org.cocos2d.e.a.a().b("bezierboom.plist");
        org.cocos2d.e.b.a().b("bezierboom.png");
        org.cocos2d.e.a.a().b("bossboom.plist");
        org.cocos2d.e.b.a().b("bossboom.png");
    }
}
