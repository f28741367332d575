package com.quavavan.game.fire;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.cocos2d.e.h;
import org.cocos2d.e.j;
import org.cocos2d.e.l;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command: starts the game under Robolectric, plays a touch script on its view while
 * the clock runs and prints the running scene's node tree after each step. Script lines, at
 * screen x y with y down: down X Y, move X Y, up X Y, tap X Y (a second finger while the first
 * is down), wait SECONDS, back. The tests drive the game through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    static GameActivity activity;
    private static long downTime;
    private static float[] held;

    public static void main(String[] args) {
        System.setProperty("play.script", args[0]);
        for (Failure failure : new JUnitCore().run(Request.method(Play.class, "play")).getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(0);
    }

    @Test
    public void play() throws Exception {
        start();
        dump();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("play.script")))) {
            if (!line.isBlank()) {
                step(line);
                System.out.println("> " + line);
                dump();
            }
        }
    }

    static GameActivity start() {
        held = null;
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        hush();
        return activity;
    }

    /** Starts the game and opens stage n (1 for the first) from the menus. */
    static void stage(int n) {
        start();
        run("tap 240 213", "tap 360 80", "tap " + 80 * n + " 160", "wait 1");
    }

    static void run(String... lines) {
        for (String line : lines) {
            step(line);
        }
    }

    static h scene() {
        return j.e().c();
    }

    /** The nodes of a class in the running scene. */
    static <T> List<T> find(Class<T> type) {
        List<T> found = new ArrayList<>();
        find(scene(), type, found);
        return found;
    }

    private static <T> void find(h node, Class<T> type, List<T> found) {
        if (type.isInstance(node)) {
            found.add(type.cast(node));
        }
        for (h child : node.getChildren()) {
            find(child, type, found);
        }
    }

    /** The texts of the labels in the running scene. */
    static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (CCBitmapFontAtlas label : find(CCBitmapFontAtlas.class)) {
            texts.add(label.getString());
        }
        return texts;
    }

    /** Whether the raw sound has played since the start or the last hush. */
    static boolean played(int res) {
        return Shadows.shadowOf(org.cocos2d.k.a.a().d()).wasResourcePlayed(res);
    }

    static void hush() {
        Shadows.shadowOf(org.cocos2d.k.a.a().d()).clearPlayed();
    }

    static void step(String line) {
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "wait":
                idle(Float.parseFloat(w[1]));
                break;
            case "back":
                activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                break;
            case "tap":
                touch(MotionEvent.ACTION_POINTER_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                touch(MotionEvent.ACTION_POINTER_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                break;
            default:
                touch(w[0].equals("down") ? MotionEvent.ACTION_DOWN : w[0].equals("move") ? MotionEvent.ACTION_MOVE
                        : MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                break;
        }
    }

    static void idle(float seconds) {
        ShadowLooper.idleMainLooper(Math.round(seconds * 1000), TimeUnit.MILLISECONDS);
    }

    /**
     * One finger, or with ACTION_POINTER_* a second one at index 1 beside the one held (a plain
     * down and up when none is held).
     */
    static void touch(int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent event;
        if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            if (held == null) {
                touch(action == MotionEvent.ACTION_POINTER_DOWN ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, x, y);
                return;
            }
            MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
            ids[1].id = 1;
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = held[0];
            at[0].y = held[1];
            at[1].x = x;
            at[1].y = y;
            event = MotionEvent.obtain(downTime, now, action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, ids, at,
                    0, 0, 1, 1, 0, 0, 0, 0);
        } else {
            if (action == MotionEvent.ACTION_DOWN) {
                downTime = now;
            }
            held = action == MotionEvent.ACTION_UP ? null : new float[] {x, y};
            event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        }
        view().dispatchTouchEvent(event);
        event.recycle();
    }

    static View view() {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void dump() {
        dump(j.e().c(), "");
        if (activity.isFinishing()) {
            System.out.println("(the activity has finished)");
        }
    }

    private static void dump(h node, String indent) {
        String what = node instanceof CCBitmapFontAtlas ? "\"" + ((CCBitmapFontAtlas) node).getString() + "\""
                : node instanceof l && ((l) node).d() != null ? ((l) node).d().a : "";
        System.out.printf("%s%s (%.0f, %.0f) %s%s%n", indent, node.getClass().getSimpleName(), node.getPosition().a,
                node.getPosition().b, what, node.getVisible() ? "" : " hidden");
        for (h child : node.getChildren()) {
            dump(child, indent + "  ");
        }
    }
}
