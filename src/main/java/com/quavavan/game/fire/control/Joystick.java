/*
 * An on-screen stick. A touch that lands inside the base circle is claimed, and its pointer index
 * is kept in touchId across the began, moved and ended callbacks. While the touch is held, the
 * knob follows it but is clamped to the base's rim, and getDirection reports the way from the
 * centre to the touch. Ending that pointer frees the stick and recentres the knob. The stick stays
 * hidden until show() is called.
 */
package com.quavavan.game.fire.control;

import android.view.MotionEvent;

import com.quavavan.game.fire.level.Direction;
import com.quavavan.game.fire.level.Geometry;
import com.quavavan.game.fire.util.GameConfig;

import org.cocos2d.b.m;
import org.cocos2d.e.j;
import org.cocos2d.e.l;

/**
 * The on-screen stick: a touch that starts on its base is held until it ends, and the stick points
 * from the centre to it.
 */
public class Joystick extends org.cocos2d.f.b {

    // the pointer index held, -1 when free
    public int touchId = -1;

    private final m centre;
    private final l stick;
    private final float radius;
    private m touch;

    public Joystick(m centre, org.cocos2d.e.f base, org.cocos2d.e.f stick) {
        this.centre = centre;
        l baseSprite = l.a(base);
        baseSprite.setPosition(centre.a, centre.b);
        addChild(baseSprite);
        this.stick = l.a(stick);
        this.stick.setPosition(centre.a, centre.b);
        addChild(this.stick, 1);
        radius = base.b.a / 2;
        setVisible(false);
    }

    public void show() {
        setVisible(true);
        a(true);
    }

    public Direction getDirection() {
        // With no held touch the reading is MIDDLE, so a stale or unset touch is never used.
        if (touchId < 0) {
            return Direction.MIDDLE;
        }
        return Geometry.directionBetween(centre, touch);
    }

    private m pointAt(MotionEvent event, int index) {
        m p = j.e().c(event.getX(index), event.getY(index));
        return m.c(p.a * GameConfig.touchScale, p.b * GameConfig.touchScale);
    }

    private void moveStick(m p) {
        touch = p;
        float dx = p.a - centre.a;
        float dy = p.b - centre.b;
        float length = (float) Math.hypot(dx, dy);
        // k shrinks the offset onto the rim: with radius 50 and a touch 100 px right, k is 0.5, so
        // the knob sits 50 px right.
        float k = length > radius ? radius / length : 1;
        stick.setPosition(centre.a + dx * k, centre.b + dy * k);
    }

    @Override
    public boolean ccTouchesBegan(MotionEvent event) {
        int index = event.getActionIndex();
        m p = pointAt(event, index);
        // A new touch is taken only while the stick is free, and only if it lands within radius of
        // the centre.
        if (touchId < 0 && Math.hypot(p.a - centre.a, p.b - centre.b) <= radius) {
            touchId = index;
            moveStick(p);
            return true;
        }
        return false;
    }

    @Override
    public boolean ccTouchesMoved(MotionEvent event) {
        // The held index can pass the pointer count once pointers lift; such moves are ignored.
        if (touchId < 0 || touchId >= event.getPointerCount()) {
            return false;
        }
        moveStick(pointAt(event, touchId));
        return true;
    }

    @Override
    public boolean ccTouchesEnded(MotionEvent event) {
        // Ends of other pointers are not claimed here, so the held touch stays in force.
        if (touchId < 0 || event.getActionIndex() != touchId) {
            return false;
        }
        touchId = -1;
        stick.setPosition(centre.a, centre.b);
        return true;
    }
}
