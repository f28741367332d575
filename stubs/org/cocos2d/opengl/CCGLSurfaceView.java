// Stand-in for the 2D engine's view: the activity shows it and its touches go to the director. It
// draws nothing. Not the engine.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class CCGLSurfaceView extends View {
    public CCGLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return org.cocos2d.e.j.e().a(event);
    }
}
