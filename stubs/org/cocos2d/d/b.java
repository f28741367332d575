// Stand-in for the 2D engine's sprite menu item: shows its normal sprite, or its selected one
// while pressed. Not the engine.
package org.cocos2d.d;

import org.cocos2d.e.l;

public class b extends d {
    private l normal;
    private l selected;

    public static b a(l normal, l selected) {
        return a(normal, selected, null, null);
    }

    public static b a(l normal, l selected, Object owner, String selector) {
        b item = new b();
        item.normal = normal;
        item.selected = selected;
        item.owner = owner;
        item.selector = selector;
        item.size = normal.getContentSize();
        for (l sprite : new l[] {normal, selected}) {
            sprite.setAnchorPoint(0, 0);
            sprite.setPosition(0, 0);
            item.addChild(sprite);
        }
        item.f(false);
        return item;
    }

    @Override
    void f(boolean pressed) {
        if (selected != normal) {
            normal.setVisible(!pressed);
            selected.setVisible(pressed);
        }
    }
}
