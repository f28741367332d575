// Stand-in for the 2D engine's call action: calls a public no-argument method by name. Not the
// engine.
package org.cocos2d.a.b;

public class a extends org.cocos2d.a.a.c {
    private final Object owner;
    private final String selector;

    private a(Object owner, String selector) {
        super(0);
        this.owner = owner;
        this.selector = selector;
    }

    public static a a(Object owner, String selector) {
        return new a(owner, selector);
    }

    @Override
    protected void u(float p) {
        org.cocos2d.e.h.call(owner, selector, new Class[0]);
    }
}
