// Stand-in for the 2D engine's wait action. Not the engine.
package org.cocos2d.a.a;

public class k extends c {
    private k(float duration) {
        super(duration);
    }

    public static k d(float duration) {
        return new k(duration);
    }

    @Override
    protected void u(float p) {
    }
}
