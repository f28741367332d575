// Stand-in for the 2D engine's sprite frame: a name and a size on a texture. Not the engine.
package org.cocos2d.e;

import org.cocos2d.b.m;

public class f {
    /** The frame's name. */
    public final String a;
    /** The frame's size. */
    public final m b;
    /** The texture it is cut from. */
    public final String c;

    public f(String name, m size, String texture) {
        a = name;
        b = size;
        c = texture;
    }
}
