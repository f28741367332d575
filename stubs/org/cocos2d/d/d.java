// Stand-in for the 2D engine's menu item: a node that calls selector(Object sender) on its owner
// when tapped. Not the engine.
package org.cocos2d.d;

public class d extends org.cocos2d.e.h {
    protected Object owner;
    protected String selector;
    boolean enabled = true;

    public d() {
        anchor = org.cocos2d.b.m.c(0.5f, 0.5f);
    }

    /** Enables or disables the item. */
    public void a(boolean on) {
        enabled = on;
    }

    /** The item is tapped. */
    void g() {
        if (owner != null) {
            call(owner, selector, new Class[] {Object.class}, this);
        }
    }

    /** Shows the item pressed or not. */
    void f(boolean pressed) {
    }
}
