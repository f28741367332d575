/*
 * Plain holder for a range (default -1) and a point (default null), readable through public fields
 * or accessors.
 */
package com.quavavan.game.fire.level;

public class Target {

    public float range = -1.0F;

    public org.cocos2d.b.m point = null;

    public float getRange() {
        return range;
    }

    public void setRange(float range) {
        this.range = range;
    }

    public void setPoint(org.cocos2d.b.m point) {
        this.point = point;
    }

    public org.cocos2d.b.m getPoint() {
        return point;
    }
}
