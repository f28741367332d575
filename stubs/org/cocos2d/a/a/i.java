// Stand-in for the 2D engine's jump-to action: moves to a point along an arc of the given height.
// Not the engine.
package org.cocos2d.a.a;

import org.cocos2d.b.m;

public class i extends c {
    private final m to;
    private final float height;
    private m from;

    private i(float duration, m to, float height) {
        super(duration);
        this.to = to;
        this.height = height;
    }

    public static i a(float duration, m to, float height) {
        return new i(duration, to, height);
    }

    @Override
    public void s(org.cocos2d.e.h node) {
        super.s(node);
        from = node.getPosition();
    }

    @Override
    protected void u(float p) {
        target.setPosition(from.a + (to.a - from.a) * p,
                from.b + (to.b - from.b) * p + height * 4 * p * (1 - p));
    }
}
