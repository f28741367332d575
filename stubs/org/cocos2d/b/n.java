// Stand-in for the 2D engine's rectangle: origin a, size b_3. Not the engine.
package org.cocos2d.b;

public class n {
    public m a;
    public m b_3;

    public static n a(float x, float y, float w, float h) {
        n r = new n();
        r.a = m.c(x, y);
        r.b_3 = m.c(w, h);
        return r;
    }

    public static n a() {
        return a(0, 0, 0, 0);
    }

    public static boolean a(n r, m p) {
        return p.a >= r.a.a && p.a <= r.a.a + r.b_3.a && p.b >= r.a.b && p.b <= r.a.b + r.b_3.b;
    }

    public static boolean b(n r, n s) {
        return r.a.a < s.a.a + s.b_3.a && s.a.a < r.a.a + r.b_3.a
                && r.a.b < s.a.b + s.b_3.b && s.a.b < r.a.b + r.b_3.b;
    }
}
