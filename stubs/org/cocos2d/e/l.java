// Stand-in for the 2D engine's sprite: a node that shows a frame. It draws nothing. Not the engine.
package org.cocos2d.e;

public class l extends h {
    private f frame;

    public l() {
        anchor = org.cocos2d.b.m.c(0.5f, 0.5f);
    }

    public static l a(f frame) {
        l s = new l();
        s.c(frame);
        return s;
    }

    /** A sprite of a whole image file in assets. */
    public static l a(String file) {
        return a(new f(file, b.a().c(file)));
    }

    /** A sprite of a frame from the frame cache. */
    public static l a(String name, boolean isFrame) {
        return a(a.a().c(name));
    }

    /** Shows another frame. */
    public void c(f frame) {
        if (frame == null) {
            throw new IllegalArgumentException("no such frame");
        }
        this.frame = frame;
        size = frame.b;
    }

    /** The frame shown. */
    public f d() {
        return frame;
    }
}
