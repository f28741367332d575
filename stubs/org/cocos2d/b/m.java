// Stand-in for the 2D engine's point, also used as its size (a width, b height). Not the engine.
package org.cocos2d.b;

public class m {
    public float a;
    public float b;

    public m(float a, float b) {
        this.a = a;
        this.b = b;
    }

    public static m c(float x, float y) {
        return new m(x, y);
    }

    public static m b() {
        return new m(0, 0);
    }
}
