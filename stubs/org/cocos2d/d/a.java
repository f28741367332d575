// Stand-in for the 2D engine's menu: a layer that hands a tap inside an item's box to that item.
// Not the engine.
package org.cocos2d.d;

import android.view.MotionEvent;

import org.cocos2d.b.m;
import org.cocos2d.b.n;

public class a extends org.cocos2d.f.b {
    private d pressed;

    public static a a(d[] items) {
        a menu = new a();
        for (d item : items) {
            menu.addChild(item);
        }
        menu.a(true);
        return menu;
    }

    private d itemAt(MotionEvent event) {
        int i = event.getActionIndex();
        m p = org.cocos2d.e.j.e().c(event.getX(i), event.getY(i));
        for (org.cocos2d.e.h child : getChildren()) {
            d item = (d) child;
            m size = item.getContentSize();
            m corner = item.convertToWorldSpace(0, 0);
            m far = item.convertToWorldSpace(size.a, size.b);
            if (item.enabled && item.getVisible() && n.a(n.a(corner.a, corner.b, far.a - corner.a, far.b - corner.b), p)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Only began and ended are handled, so dragging off a pressed item leaves it shown pressed
     * until release, whereas the engine's menu unselects it on move.
     */
    @Override
    public boolean ccTouchesBegan(MotionEvent event) {
        pressed = itemAt(event);
        if (pressed != null) {
            pressed.f(true);
        }
        return pressed != null;
    }

    @Override
    public boolean ccTouchesEnded(MotionEvent event) {
        d item = pressed;
        pressed = null;
        if (item == null) {
            return false;
        }
        item.f(false);
        if (itemAt(event) == item) {
            item.g();
        }
        return true;
    }
}
