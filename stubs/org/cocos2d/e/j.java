// Stand-in for the 2D engine's director: runs one scene at a time on a frame clock posted on the
// main looper and hands the view's touches to the running scene's touch-enabled layers. It draws
// nothing. Not the engine.
package org.cocos2d.e;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.b.m;

public class j {
    private static j instance;
    private Activity activity;
    private org.cocos2d.f.a scene;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long last;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            if (scene != null) {
                ((h) scene).t((now - last) / 1000f);
            }
            last = now;
            handler.postDelayed(this, 16);
        }
    };

    public static j e() {
        if (instance == null) {
            instance = new j();
        }
        return instance;
    }

    /** Attaches the view's activity and starts the clock. */
    public void a(org.cocos2d.opengl.CCGLSurfaceView view) {
        activity = (Activity) view.getContext();
        handler.removeCallbacks(tick);
        last = SystemClock.uptimeMillis();
        handler.postDelayed(tick, 16);
    }

    public Activity b() {
        return activity;
    }

    /** The window size. */
    public m f() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return m.c(metrics.widthPixels, metrics.heightPixels);
    }

    /** Runs a scene in place of the one that runs. */
    public void b(org.cocos2d.f.a next) {
        if (scene != null) {
            scene.onExit();
        }
        scene = next;
        next.onEnter();
    }

    /** The running scene. */
    public org.cocos2d.f.a c() {
        return scene;
    }

    /** A view point turned into the engine's upward y. */
    public m c(float x, float y) {
        return m.c(x, f().b - y);
    }

    /** Hands a touch to the running scene's touch-enabled layers. */
    public boolean a(MotionEvent event) {
        org.cocos2d.f.a running = scene;
        ArrayList<org.cocos2d.f.b> layers = new ArrayList<>();
        collect(running, layers);
        for (org.cocos2d.f.b layer : layers) {
            if (scene != running) {
                break;
            }
            if (!layer.isTouchEnabled()) {
                continue;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    layer.ccTouchesBegan(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    layer.ccTouchesMoved(event);
                    break;
                default:
                    layer.ccTouchesEnded(event);
                    break;
            }
        }
        return true;
    }

    private void collect(h node, ArrayList<org.cocos2d.f.b> layers) {
        if (node == null || !node.getVisible()) {
            return;
        }
        if (node instanceof org.cocos2d.f.b) {
            layers.add((org.cocos2d.f.b) node);
        }
        for (h child : node.getChildren()) {
            collect(child, layers);
        }
    }
}
