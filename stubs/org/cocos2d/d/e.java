// Stand-in for the 2D engine's toggle menu item: shows one of its items; a tap selects the next
// and calls selector(Object sender) on its owner. Not the engine.
package org.cocos2d.d;

public class e extends d {
    private d[] items;
    private int index;

    public static e a(Object owner, String selector, d... items) {
        e toggle = new e();
        toggle.owner = owner;
        toggle.selector = selector;
        toggle.items = items;
        for (d item : items) {
            item.setAnchorPoint(0, 0);
            toggle.addChild(item);
        }
        toggle.a(0);
        return toggle;
    }

    /** The selected index. */
    public int e() {
        return index;
    }

    /** Selects an item. */
    public void a(int i) {
        index = i;
        for (int k = 0; k < items.length; k++) {
            items[k].setVisible(k == i);
        }
        size = items[i].getContentSize();
    }

    @Override
    void g() {
        a((index + 1) % items.length);
        super.g();
    }
}
