// Stand-in for the 2D engine's frame animation: shows each frame for delay seconds. Not the engine.
package org.cocos2d.a.a;

import java.util.ArrayList;

public class e extends c {
    private final ArrayList frames;

    private e(float delay, ArrayList frames) {
        super(delay * frames.size());
        this.frames = frames;
    }

    public static e a(float delay, ArrayList frames) {
        return new e(delay, frames);
    }

    @Override
    protected void u(float p) {
        int i = Math.min(frames.size() - 1, (int) (p * frames.size()));
        ((org.cocos2d.e.l) target).c((org.cocos2d.e.f) frames.get(i));
    }
}
