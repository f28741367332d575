/*
 * Converts the offset between two points into an angle in [0, 360) and then into a Direction.
 * angleOf puts 0 along negative x and 90 along positive y. directionBetween passes it p2 minus p1
 * and picks a 45-degree sector.
 */
package com.quavavan.game.fire.level;

public class Geometry {

    /**
     * Result is in degrees. For example, (-1, 1) gives 45, (1, 1) gives 135, (1, 0) gives 180, (1,
     * -1) gives 225, (-1, -1) gives 315, (0, 1) gives 90 and (0, -1) gives 270.
     */
    public static double angleOf(float p1x, float p1y) {
        double angle = 0;
        // x<0 with y>=0 gives [0, 90), x>0 gives (90, 270), and x<0 with y<0 gives (270, 360);
        // x==0 gives 0, 90 or 270.
        if (p1x < 0 && p1y >= 0) {
            angle = -Math.atan(p1y / p1x) * 180 / Math.PI;
        } else if (p1x > 0) {
            angle = 180 - Math.atan(p1y / p1x) * 180 / Math.PI;
        } else if (p1x == 0 && p1y == 0) {
            angle = 0;
        } else if (p1x == 0) {
            angle = p1y > 0 ? 90 : 270;
        } else {
            angle = 360 - Math.atan(p1y / p1x) * 180 / Math.PI;
        }
        return angle;
    }

    public static Direction directionBetween(org.cocos2d.b.m p1, org.cocos2d.b.m p2) {
        Direction returndirection = Direction.MIDDLE;

        // The angle is taken from p1 to p2. Equal points give MIDDLE; straight left (angle 0) is LEFT.
        double angle = angleOf(p2.a - p1.a, p2.b - p1.b);
        // This test must come first: equal points give angleOf(0, 0) = 0, which would otherwise
        // fall into LEFT.
        if (p1.a == p2.a && p1.b == p2.b) {
            returndirection = Direction.MIDDLE;
        } else if (angle < 22.5 || angle > 337.5) {
            returndirection = Direction.LEFT;
        } else if ((angle > 22.5) && (angle < 67.5)) {
            returndirection = Direction.LEFTONTHERAMP;
        } else if ((angle > 67.5) && (angle < 112.5)) {
            returndirection = Direction.UP;
        } else if ((angle > 112.5) && (angle < 157.5)) {
            returndirection = Direction.RIGHTONTHERAMP;
        } else if ((angle > 157.5) && (angle < 202.5)) {
            returndirection = Direction.RIGHT;
        } else if ((angle > 202.5) && (angle < 247.5)) {
            returndirection = Direction.RIGHTDOWNTHERAMP;
        } else if ((angle > 247.5) && (angle < 292.5)) {
            returndirection = Direction.DOWN;
        } else if ((angle > 292.5) && (angle < 337.5)) {
            returndirection = Direction.LEFTDOWNTHERAMP;
        }
        return returndirection;
    }
}
