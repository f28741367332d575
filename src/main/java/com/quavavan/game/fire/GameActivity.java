/*
 * Hosts the game. onCreate installs the engine's GL view, preloads every sound and opens the start
 * screen. Pause and resume stop and restart all sound, and pause also pauses the current game
 * scene. The back key steps back through scenes and finishes the activity once goBack reports
 * nothing left to go back to.
 */
package com.quavavan.game.fire;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.quavavan.game.fire.manager.SceneManager;
import com.quavavan.game.fire.manager.SoundManager;
import com.quavavan.game.fire.util.GameConfig;

import org.cocos2d.e.j;
import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * The program's start: shows the engine's view and opens the start screen.
 */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CCGLSurfaceView view = new CCGLSurfaceView(this);
        setContentView(view);
        j.e().a(view);
        // Sounds are loaded before the first scene switch, so the first screen can already play
        // them.
        SoundManager.getInstance().preloadAll(this);
        SceneManager.getInstance().switchScene(SceneManager.STARTLAYER);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SoundManager.getInstance().pauseAll();
        // The guard lets a pause happen while no game scene is current.
        if (GameConfig.currentScene != null) {
            GameConfig.currentScene.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SoundManager.getInstance().resumeAll();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!SceneManager.getInstance().goBack()) {
                finish();
            }
            // The back key is consumed in both branches, so the default back handling never runs
            // as well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
