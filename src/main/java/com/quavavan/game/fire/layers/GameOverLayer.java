/*
 * Builds the game-over screen. It passes one plist name to cache.a, chooses the score, and adds
 * three children in order: the result view, the score view and the menu. The first two children
 * get the same score. onExit passes the plist name and the png name to the two b calls.
 */
package com.quavavan.game.fire.layers;

import com.quavavan.game.fire.scene.GameOverMenuLayer;
import com.quavavan.game.fire.scene.GameOverScoreLayer;
import com.quavavan.game.fire.scene.ResultScene;
import com.quavavan.game.fire.util.GameConfig;

public class GameOverLayer extends BaseLayer {

    private GameOverLayer() {
        super();
        cache.a("gameoverlayer.plist");
        // score stays 0 unless GameConfig.hasResult is set, so totalScore is never read otherwise.
        long score = 0;
        if (GameConfig.hasResult) {
            score = GameConfig.totalScore;
        }

        //结果界面
        addChild(new ResultScene(score));
        //分数
        addChild(new GameOverScoreLayer(score));
        //主菜单
        addChild(new GameOverMenuLayer());
    }

    public static GameOverLayer create() {
        return new GameOverLayer();
    }

    @Override
    public void onExit() {
        super.onExit();

        //清理缓存
        org.cocos2d.e.a.a().b("gameoverlayer.plist");
        org.cocos2d.e.b.a().b("gameoverlayer.png");
    }
}
