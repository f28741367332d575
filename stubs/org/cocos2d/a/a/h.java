// Stand-in for the 2D engine's sequence: runs actions one after another. Not the engine.
package org.cocos2d.a.a;

/**
 * Runs actions in turn; the next one starts within the same step.
 */
public class h extends c {
    private final c[] actions;
    private int index;

    private h(c[] actions) {
        super(0);
        this.actions = actions;
    }

    public static h a(c... actions) {
        return new h(actions);
    }

    @Override
    public void s(org.cocos2d.e.h node) {
        super.s(node);
        index = 0;
        actions[0].s(node);
    }

    @Override
    public boolean t(float dt) {
        while (index < actions.length) {
            if (!actions[index].t(dt)) {
                return false;
            }
            dt = 0;
            if (++index < actions.length) {
                actions[index].s(target);
            }
        }
        return true;
    }

    @Override
    protected void u(float p) {
    }
}
