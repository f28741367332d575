// Stand-in for the 2D engine's action: runs for a duration on the node it is started on. Not the
// engine.
package org.cocos2d.a.a;

public abstract class c {
    protected org.cocos2d.e.h target;
    protected float duration;
    private float elapsed;

    protected c(float duration) {
        this.duration = duration;
    }

    /** Starts the action on a node. */
    public void s(org.cocos2d.e.h node) {
        target = node;
        elapsed = 0;
    }

    /** Steps the action by dt seconds; true once it is done. */
    public boolean t(float dt) {
        elapsed += dt;
        u(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
        return elapsed >= duration;
    }

    /** Applies progress p, from 0 to 1. */
    protected abstract void u(float p);
}
