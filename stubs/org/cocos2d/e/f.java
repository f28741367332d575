// Stand-in for the 2D engine's sprite frame: a name and a size. Not the engine.
package org.cocos2d.e;

import org.cocos2d.b.m;

public class f {
    /** The frame's name. */
    public final String a;
    /** The frame's size. */
    public final m b;

    public f(String name, m size) {
        a = name;
        b = size;
    }
}
