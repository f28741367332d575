// Stand-in for the 2D engine's repeat-forever action. Not the engine.
package org.cocos2d.a.a;

/**
 * Restarts its action whenever it finishes, and never reports itself done.
 */
public class f extends c {
    private final c action;

    private f(c action) {
        super(0);
        this.action = action;
    }

    public static f a(c action) {
        return new f(action);
    }

    @Override
    public void s(org.cocos2d.e.h node) {
        super.s(node);
        action.s(node);
    }

    @Override
    public boolean t(float dt) {
        if (action.t(dt)) {
            action.s(target);
        }
        return false;
    }

    @Override
    protected void u(float p) {
    }
}
