// Stand-in for the 2D engine's move-to action. Not the engine.
package org.cocos2d.a.a;

import org.cocos2d.b.m;

public class d extends g {
    private final m to;

    private d(float duration, m to) {
        super(duration, m.b());
        this.to = to;
    }

    public static d a(float duration, m to) {
        return new d(duration, to);
    }

    @Override
    public void s(org.cocos2d.e.h node) {
        super.s(node);
        delta = m.c(to.a - node.getPosition().a, to.b - node.getPosition().b);
    }
}
