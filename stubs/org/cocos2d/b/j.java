// Stand-in for the 2D engine's RGB colour. Not the engine.
package org.cocos2d.b;

public class j {
    public int a;
    public int b;
    public int c;

    public static j a(int r, int g, int b) {
        j c = new j();
        c.a = r;
        c.b = g;
        c.c = b;
        return c;
    }
}
