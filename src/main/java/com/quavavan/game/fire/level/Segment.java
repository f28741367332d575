/*
 * One stretch of a level: x, width, the kind code that LevelBuilder.buildLevel switches on, and a
 * live item list.
 */
package com.quavavan.game.fire.level;

import java.util.ArrayList;

public class Segment {

    //水平位置
    public float x;

    //宽度
    public float width;

    //类型（ground、mid、air）
    public int kind;

    //敌人
    private ArrayList items = new ArrayList();

    public ArrayList getItems() {
        return items;
    }

    public void addItem(Item item) {
        items.add(item);
    }
}
