/*
 * Turns a Level's segments into sprites on two layers and records lane endpoints. buildLevel walks
 * the segments in order. Kinds 0, 1 and 2 lay tiled rows on the terrain layer and add start and
 * end points to the ground, mid or air lists; scenery kinds add a single image. After that, each
 * segment's items are placed on the effect layer by addObjects, and the enemy sprites among them
 * are gathered into objects. The point and object lists grow across calls and the getters return
 * them uncopied, so a second buildLevel on the same builder appends to them.
 */
package com.quavavan.game.fire.level;

import com.quavavan.game.fire.sprite.AnimatedSprite;
import com.quavavan.game.fire.sprite.Enemy;
import com.quavavan.game.fire.sprite.GunSprite;
import com.quavavan.game.fire.sprite.ImageSprite;
import com.quavavan.game.fire.sprite.LaserSprite;
import com.quavavan.game.fire.sprite.RobotSprite;
import com.quavavan.game.fire.sprite.SoldierSprite;
import com.quavavan.game.fire.sprite.TankSprite;
import com.quavavan.game.fire.sprite.TowerSprite;
import com.quavavan.game.fire.util.GameConfig;

import java.util.ArrayList;
import java.util.Random;

public class LevelBuilder {

    private Random random = null;

    //空中敌人点
    private ArrayList airPoints = null;

    //空中敌人终点
    private ArrayList airEndPoints = null;

    //中层
    private ArrayList midPoints = null;

    //中层
    private ArrayList midEndPoints = null;

    //地面
    private ArrayList groundPoints = null;

    //地面
    private ArrayList groundEndPoints = null;

    //当前给出的对象
    private ArrayList objects = null;

    public LevelBuilder() {
        random = new Random();
        airPoints = new ArrayList();
        airEndPoints = new ArrayList();
        midPoints = new ArrayList();
        midEndPoints = new ArrayList();
        groundPoints = new ArrayList();
        groundEndPoints = new ArrayList();
        objects = new ArrayList();
    }

    /**
     * Lays GunSprite pieces at z 0: type 1 at startX, type 3 at endX, and type 2 pieces in
     * between. Each step moves by the piece width minus 1, so neighbours overlap by one unit. A
     * width under 200 lays nothing.
     */
    private void addGroundStrip(org.cocos2d.e.h layer, float startX, float width, float groundY) {
        // 太窄的地段不铺设
        if (width < 200.0F) {
            return;
        }
        GunSprite sprite1 = GunSprite.create(1);
        sprite1.setPosition(startX, groundY);
        layer.addChild(sprite1, 0);
        float leftWidth = sprite1.getSpriteWidth();
        // endX works out to the original startX plus width minus rightWidth, which leaves exactly
        // rightWidth for the type 3 piece placed there.
        startX = startX + leftWidth;
        GunSprite sprite2 = GunSprite.create(3);
        float rightWidth = sprite2.getSpriteWidth();
        float endX = startX + (width - leftWidth - rightWidth);
        float length;
        GunSprite sprite;
        for (; startX < endX; startX = startX + (length - 1)) {
            sprite = GunSprite.create(2);
            length = sprite.getSpriteWidth();
            // A piece that would run past endX is moved back to endX - length + 1. Example: startX
            // 0, width 300, end pieces 40 wide and type 2 pieces 60 wide give endX 260. Pieces go
            // at 40, 99 and 158; the fourth, due at 217 with only 43 left, moves to 201; the next
            // step reaches 276 and the loop stops.
            if (endX - startX < length) {
                sprite.setPosition(endX - length + 1, groundY);
                layer.addChild(sprite, 0);
            } else {
                sprite.setPosition(startX, groundY);
                layer.addChild(sprite, 0);
            }
        }
        sprite2.setPosition(endX, groundY);
        layer.addChild(sprite2, 0);
    }

    /**
     * Lays TowerSprite pieces at the given z order: type 1 at startX, type 4 at endX, and pieces
     * alternating type 2 and type 3 between them, starting with type 2. The step is a fixed 80
     * whatever the measured width. No minimum width is checked.
     */
    private void addTowerRow(org.cocos2d.e.h layer, int zOrder, float startX, float width, float ypos) {
        float spriteWidth = 80.0F;
        TowerSprite sprite1 = TowerSprite.create(1);
        sprite1.setPosition(startX, ypos);
        layer.addChild(sprite1, zOrder);
        float leftWidth = sprite1.getSpriteWidth();
        startX = startX + leftWidth;
        TowerSprite sprite2 = TowerSprite.create(4);
        float rightWidth = sprite2.getSpriteWidth();
        float endX = startX + (width - leftWidth - rightWidth);
        boolean flag = true;
        while (startX < endX) {
            TowerSprite sprite;
            if (flag) {
                flag = false;
                sprite = TowerSprite.create(2);
            } else {
                flag = true;
                sprite = TowerSprite.create(3);
            }
            // flag has already been flipped, so it is true after a type 3 piece. With under 80
            // left, the last piece sits at endX - 79, and a type 5 piece is added in place of a
            // type 2 one. Example: startX 0, width 400 and 50-wide ends give endX 350; pieces go
            // at 50, 130 and 210, then a type 3 piece at 271.
            if (endX - startX < spriteWidth) {
                if (flag) {
                    sprite.setPosition(endX - spriteWidth + 1, ypos);
                    layer.addChild(sprite, zOrder);
                } else {
                    TowerSprite lastPiece = TowerSprite.create(5);
                    lastPiece.setPosition(endX - spriteWidth + 1, ypos);
                    layer.addChild(lastPiece, zOrder);
                }
            } else {
                sprite.setPosition(startX, ypos);
                layer.addChild(sprite, zOrder);
            }
            startX = startX + spriteWidth;
        }
        sprite2.setPosition(endX, ypos);
        layer.addChild(sprite2, zOrder);
    }

    /**
     * Each item goes at startX plus item.x. Types 6 to 9 become enemies at z 2 via
     * setStartPosition, and only these are added to objects. Types 10 and 16 become AnimatedSprite
     * at z 1 with y reduced by 30 and 2. Types 12 and 13 become ImageSprite at z 0 with y reduced
     * by 50. Any other type is skipped.
     */
    private void addObjects(org.cocos2d.e.h layer, ArrayList items, float startX, float y) {
        int size = items.size();
        Item item = null;
        for (int i = 0; i < size; i++) {
            Enemy sprite = null;
            item = (Item) items.get(i);
            switch (item.type) {
                case 6:
                    sprite = new SoldierSprite();
                    sprite.setStartPosition(item.x + startX, y);
                    layer.addChild(sprite, 2);
                    break;
                case 7:
                    sprite = new RobotSprite();
                    sprite.setStartPosition(item.x + startX, y);
                    layer.addChild(sprite, 2);
                    break;
                case 8:
                    sprite = new TankSprite();
                    sprite.setStartPosition(item.x + startX, y);
                    layer.addChild(sprite, 2);
                    break;
                case 9:
                    sprite = new LaserSprite();
                    sprite.setStartPosition(item.x + startX, y);
                    layer.addChild(sprite, 2);
                    break;
                case 10:
                    AnimatedSprite flame = new AnimatedSprite("huo01.png", "huo0", 9);
                    flame.setPosition(item.x + startX, y - 30);
                    layer.addChild(flame, 1);
                    break;
                case 16:
                    AnimatedSprite smoke = new AnimatedSprite("yanwu01.png", "yanwu0", 8);
                    smoke.setPosition(item.x + startX, y - 2);
                    layer.addChild(smoke, 1);
                    break;
                case 12:
                    ImageSprite plane1 = new ImageSprite("feiji01.png");
                    plane1.setPosition(item.x + startX, y - 50);
                    layer.addChild(plane1, 0);
                    break;
                case 13:
                    ImageSprite plane2 = new ImageSprite("feiji02.png");
                    plane2.setPosition(item.x + startX, y - 50);
                    layer.addChild(plane2, 0);
                    break;
                default:
                    break;
            }
            if (null != sprite) {
                objects.add(sprite);
            }
        }
    }

    /**
     * Holds one start point per kind 2 segment, in segment order; entry i pairs with entry i of
     * getAirEndPoints.
     */
    public ArrayList getAirPoints() {
        return airPoints;
    }

    /**
     * Kinds 0, 1 and 2 add tower rows at z 3, 2 and 1 at GameConfig's ground, mid and air heights;
     * kind 0 also lays a ground strip 2 lower. Kinds 11, 14 and 15 add one image at the segment's
     * x, the last two raised by 20.
     */
    public void buildLevel(org.cocos2d.e.h terrain, org.cocos2d.e.h effect, Level level) {
        // This runs only with assertions enabled; without them, a null level fails with a
        // NullPointerException on the next line.
        assert (level != null);

        //获取关卡分段
        ArrayList segments = level.getSegments();

        int segmentSize = segments.size();

        // These values carry over between segments. A kind outside the switch keeps the previous
        // startX and segmentY (0 before any), and addObjects still uses them. Kinds 11, 14 and 15
        // keep the previous width.
        float segmentY = 0.0f;
        float startX = 0.0f;
        float segmentWidth = 0f;
        for (int i = 0; i < segmentSize; i++) {
            Segment s = (Segment) segments.get(i);
            switch (s.kind) {
                case 0:
                    segmentY = GameConfig.groundY;
                    startX = s.x;
                    segmentWidth = s.width;
                    addTowerRow(terrain, 3, startX, segmentWidth, segmentY);
                    addGroundStrip(terrain, startX, segmentWidth, segmentY - 2);
                    org.cocos2d.b.m ptGround = org.cocos2d.b.m.c(startX, segmentY);
                    groundPoints.add(ptGround);
                    // End x is start x plus width; for example, x 100 with width 500 gives (100,
                    // groundY) and (600, groundY).
                    org.cocos2d.b.m ptGroundEnd = org.cocos2d.b.m.c(startX + segmentWidth, segmentY);
                    groundEndPoints.add(ptGroundEnd);
                    break;
                case 1:
                    segmentY = GameConfig.midY;
                    startX = s.x;
                    segmentWidth = s.width;
                    addTowerRow(terrain, 2, startX, segmentWidth, segmentY);
                    org.cocos2d.b.m ptMid = org.cocos2d.b.m.c(startX, segmentY);
                    midPoints.add(ptMid);
                    org.cocos2d.b.m ptMidEnd = org.cocos2d.b.m.c(startX + segmentWidth, segmentY);
                    midEndPoints.add(ptMidEnd);
                    break;
                case 2:
                    segmentY = GameConfig.airY;
                    startX = s.x;
                    segmentWidth = s.width;
                    addTowerRow(terrain, 1, startX, segmentWidth, segmentY);
                    org.cocos2d.b.m ptAir = org.cocos2d.b.m.c(startX, segmentY);
                    airPoints.add(ptAir);
                    org.cocos2d.b.m ptAirEnd = org.cocos2d.b.m.c(startX + segmentWidth, segmentY);
                    airEndPoints.add(ptAirEnd);
                    break;
                case 11:
                    segmentY = GameConfig.groundY;
                    startX = s.x;
                    ImageSprite scenery = new ImageSprite("yuance1.png");
                    scenery.setPosition(startX, segmentY);
                    terrain.addChild(scenery, 0);
                    break;
                case 14:
                    segmentY = GameConfig.groundY;
                    startX = s.x;
                    ImageSprite house1 = new ImageSprite("fangwu01.png");
                    house1.setPosition(startX, segmentY + 20);
                    terrain.addChild(house1, 0);
                    break;
                case 15:
                    segmentY = GameConfig.groundY;
                    startX = s.x;
                    ImageSprite house2 = new ImageSprite("fangwu02.png");
                    house2.setPosition(startX, segmentY + 20);
                    terrain.addChild(house2, 0);
                    break;
                default:
                    break;
            }
            addObjects(effect, s.getItems(), startX, segmentY);
        }
    }

    public ArrayList getAirEndPoints() {
        return airEndPoints;
    }

    public ArrayList getMidPoints() {
        return midPoints;
    }

    public ArrayList getMidEndPoints() {
        return midEndPoints;
    }

    public ArrayList getGroundPoints() {
        return groundPoints;
    }

    public ArrayList getGroundEndPoints() {
        return groundEndPoints;
    }

    /**
     * Holds enemies from item types 6 to 9 across every buildLevel call on this builder, in
     * placement order.
     */
    public ArrayList getObjects() {
        return objects;
    }
}
