/*
 * Unit tests for the level rules. One test checks that Geometry.directionBetween turns a joystick
 * offset into a Direction. The other checks that DefaultLevelReader parses a text level into
 * segments with their items, spawns and cannon events.
 */
package com.quavavan.game.fire.level;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.cocos2d.b.m;
import org.junit.Test;

public class LevelRulesTest {

    /**
     * The centre is fixed at (70, 70), so only the offset decides the result; towards(30, 30), for
     * example, compares (70, 70) with (100, 100).
     */
    static Direction towards(float x, float y) {
        return Geometry.directionBetween(m.c(70, 70), m.c(70 + x, 70 + y));
    }

    @Test
    public void theJoystickReadsTheSectorItPointsIn() {
        // Offsets along an axis give the four straight directions, the diagonals give the four
        // ramp directions, and a zero offset gives MIDDLE.
        assertEquals(Direction.UP, towards(0, 30));
        assertEquals(Direction.DOWN, towards(0, -30));
        assertEquals(Direction.RIGHT, towards(30, 0));
        assertEquals(Direction.LEFT, towards(-30, 0));
        assertEquals(Direction.RIGHTONTHERAMP, towards(30, 30));
        assertEquals(Direction.LEFTONTHERAMP, towards(-30, 30));
        assertEquals(Direction.RIGHTDOWNTHERAMP, towards(30, -30));
        assertEquals(Direction.LEFTDOWNTHERAMP, towards(-30, -30));
        assertEquals(Direction.MIDDLE, towards(0, 0));
    }

    @Test
    public void aLevelFileGivesItsSegmentsWithTheirItemsSpawnsAndCannonEvents() {
        // The text covers the reader's edge cases: a whole-line comment, a trailing "# ground"
        // comment, a blank line and a spawn before any segment. The two item lines follow segment
        // 0, so both should attach to it and none to segment 1.
        String text = "# a comment\nspawn 3 0\nsegment 0 0 800  # ground\nitem 6 350\nitem 10 500\n"
                + "segment 1 150 400\n\ncannon 5 600\n";
        // The string is parsed from UTF-8 bytes, the same way the reader would get a file stream.
        Level level = new DefaultLevelReader().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        assertEquals(2, level.getSegments().size());
        Segment ground = (Segment) level.getSegments().get(0);
        assertEquals(0, ground.kind);
        // A delta of 0 makes the float check exact: the third field of "segment 0 0 800" must give
        // a width of 800.
        assertEquals(800, ground.width, 0);
        assertEquals(2, ground.getItems().size());
        assertEquals(6, ((Item) ground.getItems().get(0)).type);
        assertEquals(350, ((Item) ground.getItems().get(0)).x, 0);
        // Segment 1 has no item lines after it, so items attach only to the segment that precedes
        // them.
        assertEquals(0, ((Segment) level.getSegments().get(1)).getItems().size());
        // In "spawn 3 0" the first number is the count, and the count must be read even though the
        // line comes before any segment.
        assertEquals(3, ((Spawn) level.getSpawns().get(0)).getCount());
        CannonEvent event = (CannonEvent) level.getEvents().get(0);
        assertEquals(5, event.getKind());
        // In "cannon 5 600" the first number is the kind and the second is the delay.
        assertEquals(600, event.getDelay(), 0);
    }
}
