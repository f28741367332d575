// Stand-in for the 2D engine's bitmap-font label: its size comes from the .fnt file's glyph
// advances and line height. It draws nothing. Not the engine.
package org.cocos2d.opengl;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CCBitmapFontAtlas extends org.cocos2d.e.h {
    private static final HashMap<String, HashMap<Integer, Integer>> FONTS = new HashMap<>();
    private static final Pattern FIELD = Pattern.compile("(lineHeight|id|xadvance)=(\\d+)");
    private HashMap<Integer, Integer> font;
    private String text;

    public static CCBitmapFontAtlas bitmapFontAtlas(String text, String fnt) {
        CCBitmapFontAtlas label = new CCBitmapFontAtlas();
        label.anchor = org.cocos2d.b.m.c(0.5f, 0.5f);
        label.font = FONTS.computeIfAbsent(fnt, CCBitmapFontAtlas::read);
        label.setString(text);
        return label;
    }

    /** Glyph advances by character, and the line height under -1. */
    private static HashMap<Integer, Integer> read(String fnt) {
        HashMap<Integer, Integer> font = new HashMap<>();
        try (InputStream in = org.cocos2d.e.j.e().b().getAssets().open(fnt)) {
            Scanner lines = new Scanner(in, "UTF-8");
            while (lines.hasNextLine()) {
                Matcher field = FIELD.matcher(lines.nextLine());
                int id = -1;
                while (field.find()) {
                    int value = Integer.parseInt(field.group(2));
                    if (field.group(1).equals("id")) {
                        id = value;
                    } else {
                        font.put(id, value);
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(fnt, e);
        }
        return font;
    }

    /**
     * Only measures the text: the width is the sum of each character's xadvance, with characters
     * missing from the font adding zero, and the height is the font's line height; unlike the
     * engine's label, this stub makes and draws no glyph sprites.
     */
    public void setString(String text) {
        this.text = text;
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += font.getOrDefault((int) text.charAt(i), 0);
        }
        size = org.cocos2d.b.m.c(width, font.getOrDefault(-1, 0));
    }

    public String getString() {
        return text;
    }
}
