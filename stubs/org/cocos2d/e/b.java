// Stand-in for the 2D engine's texture cache: knows the size of each PNG image in assets that it
// has read. Not the engine.
package org.cocos2d.e;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;

import org.cocos2d.b.m;

public class b {
    private static b instance;
    private final HashMap<String, m> sizes = new HashMap<>();

    public static b a() {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    /** Forgets a texture. */
    public void b(String name) {
        sizes.remove(name);
    }

    /** The size of a PNG image in assets, read from its header. */
    public m c(String name) {
        if (!sizes.containsKey(name)) {
            try (DataInputStream in = new DataInputStream(j.e().b().getAssets().open(name))) {
                in.skipBytes(16);
                sizes.put(name, m.c(in.readInt(), in.readInt()));
            } catch (IOException e) {
                throw new IllegalStateException(name, e);
            }
        }
        return sizes.get(name);
    }
}
