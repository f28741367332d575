// Stand-in for the 2D engine's layer: a node that takes touches while they are turned on. Not the
// engine.
package org.cocos2d.f;

import android.view.MotionEvent;

public class b extends org.cocos2d.e.h {
    private boolean touches;

    /** Turns touches on or off. */
    public void a(boolean on) {
        touches = on;
    }

    public boolean isTouchEnabled() {
        return touches;
    }

    public boolean ccTouchesBegan(MotionEvent event) {
        return false;
    }

    public boolean ccTouchesMoved(MotionEvent event) {
        return false;
    }

    public boolean ccTouchesEnded(MotionEvent event) {
        return false;
    }
}
