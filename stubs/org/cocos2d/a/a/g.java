// Stand-in for the 2D engine's move-by action. Moves add up, so a walk and a fall can run together.
// Not the engine.
package org.cocos2d.a.a;

import org.cocos2d.b.m;

public class g extends c {
    protected m delta;
    private float done;

    protected g(float duration, m delta) {
        super(duration);
        this.delta = delta;
    }

    public static g b(float duration, m delta) {
        return new g(duration, delta);
    }

    /** A fresh copy of the same move. */
    public g f() {
        return new g(duration, delta);
    }

    @Override
    public void s(org.cocos2d.e.h node) {
        super.s(node);
        done = 0;
    }

    @Override
    protected void u(float p) {
        m pos = target.getPosition();
        target.setPosition(pos.a + delta.a * (p - done), pos.b + delta.b * (p - done));
        done = p;
    }
}
