// Stand-in for the 2D engine's sprite-frame cache: reads the frames that a .plist in assets lists.
// Not the engine.
package org.cocos2d.e;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2d.b.m;

public class a {
    private static a instance;
    private static final Pattern FRAME = Pattern.compile(
            "<key>([^<]+)</key>\\s*<dict>\\s*<key>frame</key>\\s*<string>\\{\\{(\\d+),(\\d+)\\},\\{(\\d+),(\\d+)\\}\\}</string>");
    private final HashMap<String, f> frames = new HashMap<>();
    private final HashMap<String, String> plists = new HashMap<>();

    public static a a() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    /** Adds the frames that a .plist in assets lists; its texture has the same name as .png. */
    public void a(String plist) {
        String text;
        try (InputStream in = j.e().b().getAssets().open(plist)) {
            text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new IllegalStateException(plist, e);
        }
        b.a().c(plist.replace(".plist", ".png"));
        Matcher match = FRAME.matcher(text);
        while (match.find()) {
            String name = match.group(1);
            frames.put(name, new f(name, m.c(Float.parseFloat(match.group(4)), Float.parseFloat(match.group(5)))));
            plists.put(name, plist);
        }
    }

    /** Removes the frames that a .plist added. */
    public void b(String plist) {
        plists.entrySet().removeIf(e -> {
            if (e.getValue().equals(plist)) {
                frames.remove(e.getKey());
                return true;
            }
            return false;
        });
    }

    /** A frame by name, or null. */
    public f c(String name) {
        return frames.get(name);
    }
}
