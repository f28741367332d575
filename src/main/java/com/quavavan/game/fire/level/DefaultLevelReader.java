/*
 * Parses level text line by line into a Level. Each line loses everything from '#' on, is trimmed
 * and split on whitespace, and is dispatched on its first word. Item lines attach to the most
 * recent segment line, while spawn and cannon lines go straight to the level. Unknown first words,
 * blank lines and comment-only lines fall to the default branch and are skipped.
 */
package com.quavavan.game.fire.level;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads a level file, one entry a line ('#' starts a comment):
 * segment KIND X WIDTH, then item TYPE X for each of that segment's items,
 * spawn COUNT DELAY, cannon KIND DELAY.
 */
public class DefaultLevelReader implements LevelReader {

    @Override
    public Level parse(InputStream input) {
        Level level = new Level();
        Segment segment = null;
        BufferedReader reader = new BufferedReader(new InputStreamReader(input));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // A blank or comment-only line splits into one empty word, which matches no case.
                String[] words = line.replaceAll("#.*", "").trim().split("\\s+");
                switch (words[0]) {
                    case "segment":
                        segment = new Segment();
                        // A missing field throws ArrayIndexOutOfBoundsException and a non-numeric
                        // one NumberFormatException; neither is caught here.
                        segment.kind = Integer.parseInt(words[1]);
                        segment.x = Float.parseFloat(words[2]);
                        segment.width = Float.parseFloat(words[3]);
                        level.addSegment(segment);
                        break;
                    case "item":
                        Item item = new Item();
                        item.type = Integer.parseInt(words[1]);
                        item.x = Float.parseFloat(words[2]);
                        // An item line is only valid after a segment line, since segment is null
                        // until the first one.
                        segment.addItem(item);
                        break;
                    case "spawn":
                        Spawn spawn = new Spawn();
                        spawn.setCount(Integer.parseInt(words[1]));
                        spawn.setDelay(Float.parseFloat(words[2]));
                        level.addSpawn(spawn);
                        break;
                    case "cannon":
                        CannonEvent event = new CannonEvent();
                        event.kind = Integer.parseInt(words[1]);
                        event.delay = Float.parseFloat(words[2]);
                        level.addEvent(event);
                        break;
                    default:
                        break;
                }
            }
        } catch (IOException e) {
            // Read failures are rethrown unchecked, so parse declares no IOException.
            throw new IllegalStateException(e);
        }
        return level;
    }
}
