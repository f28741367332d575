// Stand-in for the 2D engine's sound engine: hands effects and the one background sound to
// Android's SoundPool. Not the engine.
package org.cocos2d.k;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;

public class a {
    private static a instance;
    private final SoundPool pool = new SoundPool.Builder().setMaxStreams(8).build();
    private final HashMap<Integer, Integer> loaded = new HashMap<>();
    private int stream;
    private boolean playing;

    public static a a() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    /** Preloads an effect. */
    public void a(Context context, int res) {
        if (!loaded.containsKey(res)) {
            loaded.put(res, pool.load(context, res, 1));
        }
    }

    /** Preloads a background sound. */
    public void c(Context context, int res) {
        a(context, res);
    }

    /** Plays an effect once. */
    public void b(Context context, int res) {
        a(context, res);
        pool.play(loaded.get(res), 1, 1, 1, 0, 1);
    }

    /** Plays a background sound in place of the one that plays. */
    public void a(Context context, int res, boolean loop) {
        pool.stop(stream);
        a(context, res);
        stream = pool.play(loaded.get(res), 1, 1, 2, loop ? -1 : 0, 1);
        playing = true;
    }

    /** Pauses the background sound. */
    public void b() {
        pool.pause(stream);
        playing = false;
    }

    /** Resumes the background sound. */
    public void c() {
        pool.resume(stream);
        playing = true;
    }

    /** The pool that plays the sounds. */
    public SoundPool d() {
        return pool;
    }

    /** Whether the background sound plays. */
    public boolean e() {
        return playing;
    }
}
