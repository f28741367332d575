// Stand-in for the 2D engine's sprite sheet: a node for the sprites of one texture. Not the engine.
package org.cocos2d.e;

public class i extends h {
    public static i spriteSheet(String texture, int capacity) {
        b.a().c(texture);
        return new i();
    }
}
