/*
 * Runs one scrolling level: it builds the ground, tower and world layers from a level file, places
 * the HUD and fixed pools of projectiles, and advances play on every step through e. Each step
 * applies gravity, turns joystick changes into a GameState and a scroll or walk, consumes spawn
 * and cannon events whose positions have scrolled into reach, triggers queued enemies and checks
 * hits among the player, enemies, missiles, bullets and darts. Scrolling moves the ground, tower
 * and world layers with actions built from one move; running and scrollStarted record whether that
 * motion is on. Level geometry is a set of x spans on rows 80 px apart, queried by isSolidAt and
 * distanceToGround. Projectiles are taken from LinkedList pools and returned through addItem,
 * while lives, coins, the win flag and the score are shared with the rest of the game through
 * GameConfig.
 */
package com.quavavan.game.fire.scene;

import android.view.MotionEvent;

import com.quavavan.game.fire.control.Joystick;
import com.quavavan.game.fire.level.CannonEvent;
import com.quavavan.game.fire.level.Direction;
import com.quavavan.game.fire.level.LaneRandom;
import com.quavavan.game.fire.level.Level;
import com.quavavan.game.fire.level.LevelBuilder;
import com.quavavan.game.fire.level.LevelLoader;
import com.quavavan.game.fire.level.Spawn;
import com.quavavan.game.fire.level.Target;
import com.quavavan.game.fire.manager.SceneManager;
import com.quavavan.game.fire.manager.SoundManager;
import com.quavavan.game.fire.sprite.Aimer;
import com.quavavan.game.fire.sprite.AwardSprite;
import com.quavavan.game.fire.sprite.Background;
import com.quavavan.game.fire.sprite.Blade;
import com.quavavan.game.fire.sprite.Bullet;
import com.quavavan.game.fire.sprite.Cannonball;
import com.quavavan.game.fire.sprite.Collidable;
import com.quavavan.game.fire.sprite.Dart;
import com.quavavan.game.fire.sprite.Enemy;
import com.quavavan.game.fire.sprite.FrameSprite;
import com.quavavan.game.fire.sprite.Grenade;
import com.quavavan.game.fire.sprite.HitboxSprite;
import com.quavavan.game.fire.sprite.Missile;
import com.quavavan.game.fire.sprite.Player;
import com.quavavan.game.fire.sprite.Rocket;
import com.quavavan.game.fire.sprite.Spike;
import com.quavavan.game.fire.sprite.Thunder;
import com.quavavan.game.fire.util.GameConfig;
import com.quavavan.game.fire.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import org.cocos2d.a.c_2;
import org.cocos2d.opengl.CCBitmapFontAtlas;

public class GameLayer extends org.cocos2d.f.b implements GameCallback, c_2 {
    private Background background;
    public Player player;
    private LaneRandom spawner;
    private org.cocos2d.e.l fireButton;
    private org.cocos2d.e.l jumpButton;
    private Aimer aimer;
    public Joystick joystick;
    /**
     * Enemies from the level builder, sorted with PositionComparator; updateEnemies walks them
     * strictly in this order using enemyIndex.
     */
    private Enemy[] spawnQueue;
    private int spawnQueueSize;
    private ArrayList cannonEvents;
    private ArrayList spawnEvents;
    private org.cocos2d.e.a frameCache;
    private org.cocos2d.e.i towerSheet;
    private org.cocos2d.e.i groundSheet;
    private CCBitmapFontAtlas coinLabel;
    private CCBitmapFontAtlas lifeLabel;
    private org.cocos2d.d.e pauseButton;
    protected org.cocos2d.e.l worldLayer;
    /**
     * Last direction acted on; changeDirection compares the joystick against it so updateState
     * reacts only to changes.
     */
    private Direction currentDirection;
    /**
     * True once the player's x has reached Player.pivotX; from then on moving right scrolls the
     * level instead of walking the player.
     */
    private boolean pastPivot;
    private boolean settling;
    /**
     * True while the layers' scroll is meant to be moving; pauseScene and resumeScene only act
     * when this differs from the wanted state.
     */
    private boolean running;
    private String tag;
    private org.cocos2d.e.l groundLayer;
    private org.cocos2d.e.l towerLayer;
    /**
     * Parallel arrays of x spans per row, in ground-layer coordinates. air*, mid* and ground*
     * hold the airY, midY and groundY spans taken from the builder's air, mid and ground points. A span covers x when start < x <=
     * end.
     */
    private float[] airStart;
    private float[] airEnd;
    private float[] midStart;
    private float[] midEnd;
    private float[] groundStart;
    private float[] groundEnd;
    private int airCount;
    private int midCount;
    private int groundCount;
    /**
     * Index of the next cannon event; updateCannon advances it by at most one per step.
     */
    private int cannonIndex;
    private int cannonEventCount;
    /**
     * Index of the next spawn event; updateSpawns advances it by at most one per step.
     */
    private int spawnIndex;
    private int spawnEventCount;
    /**
     * Pattern used by spawnForType. It is set from the last spawn event's count and is also reused
     * by the periodic ccsenemyProduce.
     */
    private int spawnType;
    /**
     * Enemies that updateEnemies has triggered; ccsenemyTrigger lets them shoot and drops those
     * that are dead or fully off the left edge.
     */
    private ArrayList<Enemy> activeEnemies;
    /**
     * Holds the Missile instances taken from the pools.
     */
    public ArrayList<Missile> missiles;
    /**
     * Position in spawnQueue of the next enemy to trigger or skip.
     */
    public int enemyIndex;
    /**
     * Single cannon sprite on worldLayer, reused for each cannon event: launched by updateCannon,
     * reset once past the right edge, and hit by darts in checkDartHits.
     */
    private AwardSprite cannon;
    /**
     * In-flight items filled by removeItem; items whose group is 4 go to activeDarts, all others
     * to activeBullets.
     */
    private ArrayList<Bullet> activeBullets;
    private ArrayList<Dart> activeDarts;
    /**
     * Pools of idle projectiles filled in createPools. Each is emptied with poll and refilled
     * through one of the addItem methods, keyed by type or kind.
     */
    public LinkedList spikes;
    public LinkedList grenades;
    public LinkedList blades;
    public LinkedList towerBullets;
    public LinkedList laserBullets;
    public LinkedList smanBullets;
    public LinkedList gunDarts;
    public LinkedList darts1;
    public LinkedList darts2;
    public LinkedList rockets;
    public LinkedList cannonballs;
    public LinkedList thunders;
    public LinkedList heavyShells;
    private org.cocos2d.a.a.h scrollSequence;
    private org.cocos2d.a.a.g towerScroll;
    private org.cocos2d.a.a.g worldScroll;
    /**
     * Set by ccsmoveDone when the ground scroll sequence finishes; it stops the timed spawners
     * and, once no missile is left, starts the win walk in e.
     */
    private boolean scrollDone;
    /**
     * False until the first resumeScene, which starts the ground and tower actions; afterwards
     * those layers are only paused and resumed.
     */
    private boolean scrollStarted;
    public GameState state;
    /**
     * Lives for this level, seeded from GameConfig.lives and written back on every loss so the
     * count carries over.
     */
    private int lives;
    private float levelLength;
    private float scrollDistance;
    /**
     * Guards the win walk in e so it starts only once.
     */
    private boolean winTriggered;
    /**
     * Player hit box, rebuilt at the start of each checkBulletHits pass.
     */
    private org.cocos2d.b.n playerRect;

    /**
     * Order matters: initManagers creates frameCache, which loadLevel needs. initValues zeroes the
     * event counts, which loadLevel then sets. loadLevel creates worldLayer, which createPools
     * adds children to. initMoveActions reads the scrollDistance set in initValues.
     */
    public GameLayer(String levelFile) {
        this.tag = "GameLayer";
        this.initManagers();
        this.initValues();
        this.loadLevel(levelFile);
        this.initHud();
        this.createPools();
        this.scheduleSpawns();
        this.initMoveActions();
    }

    /**
     * Pulls the player down when the spot at their position is not solid and hands deep falls to
     * player.fall(); it does nothing while the player is dead or hurt.
     */
    private void applyGravity() {
        if (!this.player.dead && !this.player.isHurt()) {
            org.cocos2d.b.m position = this.player.getPosition();
            float x = position.a;
            float feetY = position.b - this.player.getHalfHeight();
            // isSolidAt is given the player's centre, not the feet; the search below starts from
            // feetY. If none of the rows at feetY - 80, - 160 and - 240 is solid, position keeps
            // the last probe, so with feetY 200 the fall target is -40.
            if (!this.isSolidAt(position)) {
                // Look for the first solid row below the player.
                for (int row = 1; row < 4; ++row) {
                    position = org.cocos2d.b.m.c(x, feetY - row * 80.0F);
                    if (this.isSolidAt(position)) {
                        break;
                    }
                }
                this.player.ccsfallToGround(position.b);
            }

            // Once the feet drop 40 px below groundY, the fall is handed to player.fall().
            if (this.player.getPosition().b - this.player.getHalfHeight() < GameConfig.groundY - 40.0F) {
                this.player.fall();
            }
        }
    }

    /**
     * Pauses the ground and tower layers so their one-shot actions can be resumed later, and stops
     * the background and worldScroll. running is cleared even when the scene was already stopped.
     */
    private void pauseScene() {
        if (this.running) {
            // Before the first resumeScene the ground and tower layers have no scroll action to
            // pause.
            if (this.scrollStarted) {
                this.groundLayer.pauseSchedulerAndActions();
                this.towerLayer.pauseSchedulerAndActions();
            }

            this.background.stopAllActions();
            this.worldLayer.stopAction(this.worldScroll);
        }

        this.running = false;
    }

    /**
     * Turns the joystick into a GameState and movement once per step. A hurt player resets
     * currentDirection to ORNULL, so after recovery a held direction other than ORNULL counts as a
     * change and is applied again.
     */
    private void updateState() {
        if (!this.player.dead) {
            if (this.player.isHurt()) {
                this.currentDirection = Direction.ORNULL;
            } else {
                Direction direction = this.joystick.getDirection();
                // The player is past the pivot once x reaches Player.pivotX.
                if (this.player.getPosition().a < Player.pivotX) {
                    this.pastPivot = false;
                } else {
                    this.pastPivot = true;
                }

                // While the player walks right toward screenWidth before the pivot, the scene is
                // stopped; once x reaches pivotX the walk is cancelled and the layers scroll
                // instead.
                if (this.pastPivot && this.state == GameState.gameF && !this.running) {
                    this.player.stopAllActions();
                    this.player.setDirection(direction);
                    this.pauseScene();
                    this.resumeScene();
                }

                // Only a change of direction restarts actions; holding the same direction keeps
                // whatever walk or scroll is already running.
                if (this.changeDirection(direction)) {
                    switch (direction) {
                    case LEFT:
                    case LEFTONTHERAMP:
                    case LEFTDOWNTHERAMP:
                        this.state = GameState.gameB;
                        this.player.setFacingRight(false);
                        this.pauseScene();
                        this.player.stopAllActions();
                        this.player.setDirection(direction);
                        // Walks the player to x 0 at scroll speed: from x 240 at 100 px/s the move
                        // lasts 2.4 s. The scene is paused first, so the level stays still while
                        // the player moves left.
                        this.player.runAction(org.cocos2d.a.a.d.a(this.player.getPosition().a / GameConfig.scrollSpeed,
                                org.cocos2d.b.m.c(0.0F, this.player.getPosition().b)));
                        this.settling = false;
                        break;
                    case UP:
                        this.state = GameState.gameU;
                        this.pauseScene();
                        this.player.stopAllActions();
                        this.player.setDirection(direction);
                        this.settling = false;
                        break;
                    case RIGHTONTHERAMP:
                    case RIGHT:
                    case RIGHTDOWNTHERAMP:
                        this.state = GameState.gameF;
                        this.player.setFacingRight(true);
                        this.player.stopAllActions();
                        this.player.setDirection(direction);
                        this.pauseScene();
                        // Before the pivot the player walks toward the screen's right edge at
                        // scroll speed, for example (480 - 100) / 100 = 3.8 s from x 100; the
                        // check near the top of this method takes over once pivotX is reached.
                        if (!this.pastPivot) {
                            this.player.runAction(org.cocos2d.a.a.d.a((GameConfig.screenWidth - this.player.getPosition().a) / GameConfig.scrollSpeed,
                                    org.cocos2d.b.m.c(GameConfig.screenWidth, this.player.getPosition().b)));
                        } else {
                            this.resumeScene();
                        }
                        break;
                    case DOWN:
                        this.state = GameState.gameD;
                        this.pauseScene();
                        this.player.stopAllActions();
                        this.player.setDirection(direction);
                        this.settling = false;
                        break;
                    case MIDDLE:
                        this.state = GameState.gameM;
                        this.pauseScene();
                        this.player.stopAllActions();
                        this.player.setDirection(direction);
                        this.settling = false;
                        break;
                    default:
                        break;
                    }
                }
            }
        }
    }

    /**
     * The first resume starts the one-shot scroll sequences. Later resumes continue them from
     * where they were paused, while worldScroll is run again on worldLayer.
     */
    private void resumeScene() {
        if (!this.running) {
            if (!this.scrollStarted) {
                this.groundLayer.runAction(this.scrollSequence);
                this.towerLayer.runAction(this.towerScroll);
                this.scrollStarted = true;
            } else {
                this.groundLayer.resumeSchedulerAndActions();
                this.towerLayer.resumeSchedulerAndActions();
            }

            this.background.startScroll();
            this.worldLayer.runAction(this.worldScroll);
        }

        this.running = true;
    }

    /**
     * Looks ahead of a targeting missile for ground to aim at. Probes lie at the missile's x minus
     * its reach, on the player's feet row and the three rows below it; with feetY 120 they are at
     * 120, 40, -40 and -120. The first probe with ground gives a Target whose point is moved into
     * worldLayer coordinates and raised by the missile's height, with the span depth from
     * distanceToGround as range. It returns null when no row has ground.
     */
    private Target findHit(org.cocos2d.b.m point, Missile missile) {
        float feetY = this.player.getPosition().b - this.player.getHalfHeight();
        float x = point.a;

        for (int row = 0; row < 4; ++row) {
            org.cocos2d.b.m probe = org.cocos2d.b.m.c(x - missile.getReach(), feetY - row * 80.0F);
            float range = this.distanceToGround(probe);
            if (range > 0.0F) {
                Target target = new Target();
                target.setPoint(org.cocos2d.b.m.c(probe.a - this.worldLayer.getPosition().a, probe.b + missile.getHeight()));
                target.setRange(range);
                return target;
            }
        }

        return null;
    }

    /**
     * Builds a world-space hit box for a sprite from its bounding box and hit box. origin is the
     * sprite's horizontal centre at the height where a vertically centred hit box starts. The
     * values passed shrink the hit box to 80% and centre it on origin's x: a hit width of 50 gives
     * a left value of origin - 20 and a width of 40.
     */
    private org.cocos2d.b.n boundsOf(HitboxSprite sprite) {
        float width = sprite.getBoundingBox().b_3.a;
        float height = sprite.getBoundingBox().b_3.b;
        float hitWidth = sprite.getHitBox().b_3.a;
        float hitHeight = sprite.getHitBox().b_3.b;
        org.cocos2d.b.m origin = sprite.convertToWorldSpace(width / 2.0F, (height - hitHeight) / 2.0F);
        return org.cocos2d.b.n.a(origin.a - 0.4F * hitWidth, origin.b, hitWidth * 0.8F, hitHeight * 0.8F);
    }

    /**
     * Fills the span arrays from the builder's point lists. Each end list is read with its start
     * list's count, so it must hold at least that many points, and start and end of one span share
     * an index.
     */
    private void loadLevelGeometry(LevelBuilder builder) {
        ArrayList airPoints = builder.getAirPoints();
        ArrayList airEndPoints = builder.getAirEndPoints();
        ArrayList midPoints = builder.getMidPoints();
        ArrayList midEndPoints = builder.getMidEndPoints();
        ArrayList groundPoints = builder.getGroundPoints();
        ArrayList groundEndPoints = builder.getGroundEndPoints();
        this.airCount = airPoints.size();
        this.midCount = midPoints.size();
        this.groundCount = groundPoints.size();
        this.airStart = new float[this.airCount];
        this.airEnd = new float[this.airCount];
        this.midStart = new float[this.midCount];
        this.midEnd = new float[this.midCount];
        this.groundStart = new float[this.groundCount];
        this.groundEnd = new float[this.groundCount];
        this.copyXs(airPoints, this.airCount, this.airStart);
        this.copyXs(airEndPoints, this.airCount, this.airEnd);
        this.copyXs(midPoints, this.midCount, this.midStart);
        this.copyXs(midEndPoints, this.midCount, this.midEnd);
        this.copyXs(groundPoints, this.groundCount, this.groundStart);
        this.copyXs(groundEndPoints, this.groundCount, this.groundEnd);
    }

    /**
     * Returns a missile to the pool for its type: 1 to spikes, 2 to blades, 3 to grenades. Other
     * types are not pooled.
     */
    private void addItem(Missile missile) {
        switch (missile.getType()) {
        case 1:
            this.spikes.add(missile);
            break;
        case 2:
            this.blades.add(missile);
            break;
        case 3:
            this.grenades.add(missile);
            break;
        default:
            break;
        }
    }

    /**
     * Loads the level data, lets LevelBuilder fill fresh ground and tower layers, then records
     * their geometry. The sheets sit at z -1 behind the player at 1 and worldLayer at 2.
     */
    private void loadLevel(String levelFile) {
        Level level = LevelLoader.load(levelFile);
        this.spawnEvents = level.getSpawns();
        this.cannonEvents = level.getEvents();
        this.cannonEventCount = this.cannonEvents.size();
        this.spawnEventCount = this.spawnEvents.size();
        this.groundSheet = org.cocos2d.e.i.spriteSheet("ground.png", 800);
        this.towerSheet = org.cocos2d.e.i.spriteSheet("towersprites.png", 100);
        LevelBuilder builder = new LevelBuilder();
        this.groundLayer = new org.cocos2d.e.l();
        this.towerLayer = new org.cocos2d.e.l();
        // The span arrays must be filled from this builder before anything calls isSolidAt or
        // distanceToGround.
        builder.buildLevel(this.groundLayer, this.towerLayer, level);
        this.loadLevelGeometry(builder);
        this.groundSheet.addChild(this.groundLayer);
        this.towerSheet.addChild(this.towerLayer);
        this.addChild(this.groundSheet, -1);
        this.addChild(this.towerSheet, -1);
        this.player = new Player();
        this.addChild(this.player, 1);
        ArrayList objects = builder.getObjects();
        Collections.sort(objects, new PositionComparator(this));
        this.spawnQueueSize = objects.size();
        this.spawnQueue = new Enemy[this.spawnQueueSize];
        // toArray needs every builder object to be an Enemy, or the cast fails.
        this.spawnQueue = (Enemy[]) objects.toArray(this.spawnQueue);
        this.worldLayer = org.cocos2d.e.l.a(this.frameCache.c("kong.png"));
        this.worldLayer.setPosition(org.cocos2d.b.m.b());
        this.addChild(this.worldLayer, 2);
        this.cannon = new AwardSprite();
        this.cannon.reset();
        // The cannon is a child of worldLayer, so it moves with worldScroll; updateCannon converts
        // its position to world space before testing the screen edge.
        this.worldLayer.addChild(this.cannon, 2);
        this.aimer = new Aimer();
        this.aimer.reset();
        // The aimer belongs to towerLayer, which is why showAim subtracts the tower layer's x.
        this.towerLayer.addChild(this.aimer);
    }

    /**
     * Copies the a coordinate of the first count points; the list must hold at least count points.
     */
    private void copyXs(ArrayList points, int count, float[] xs) {
        for (int index = 0; index < count; ++index) {
            xs[index] = ((org.cocos2d.b.m) points.get(index)).a;
        }
    }

    /**
     * Points the aimer from a world point to the ground below it. Both points are shifted into
     * towerLayer coordinates: with tower x -300, a point at 200 becomes 500.
     */
    private void showAim(org.cocos2d.b.m point, int type) {
        this.aimer.reset();
        this.aimer.setType(type);
        float towerX = this.towerLayer.getPosition().a;
        org.cocos2d.b.m ground = this.groundPointAt(point);
        org.cocos2d.b.m target = org.cocos2d.b.m.c(ground.a - towerX, ground.b);
        org.cocos2d.b.m start = org.cocos2d.b.m.c(point.a - towerX, point.b);
        this.aimer.aimFrom(start, target);
    }

    /**
     * Takes one missile from the pool for kind 3 (spikes), 4 (blades) or 5 (grenades) and places
     * it at the point in worldLayer coordinates. An empty pool, or any other kind, spawns nothing,
     * so at most three of each kind are in play.
     */
    private void fireFromPool(org.cocos2d.b.m point, int kind, float range) {
        Missile missile = null;
        switch (kind) {
        case 3:
            synchronized (this.spikes) {
                missile = (Missile) this.spikes.poll();
            }
            break;
        case 4:
            synchronized (this.blades) {
                missile = (Missile) this.blades.poll();
            }
            break;
        case 5:
            synchronized (this.grenades) {
                missile = (Missile) this.grenades.poll();
            }
            break;
        default:
            break;
        }

        if (missile != null) {
            missile.reset();
            // Missiles are worldLayer children, so the world x is subtracted: a spawn at 530 with
            // world x -1000 lands at 1530.
            missile.spawnAt(org.cocos2d.b.m.c(point.a - this.getWorldPosition().a, point.b), range);
            synchronized (this.missiles) {
                this.missiles.add(missile);
            }
        }
    }

    /**
     * Returns true only when the direction differs from the stored one, and stores it, so repeated
     * equal directions report no change.
     */
    private boolean changeDirection(Direction direction) {
        boolean changed = false;
        if (direction != this.currentDirection) {
            this.currentDirection = direction;
            changed = true;
        }

        return changed;
    }

    // Rows lie 80 px apart; a point counts as on a row when within 40 px of it.
    private boolean isSolidAt(org.cocos2d.b.m point) {
        // Span ends are kept in ground-layer coordinates, so the point is shifted by the layer's
        // x: screen x 300 with ground x -1200 tests 1500.
        float x = point.a - this.groundLayer.getPosition().a;
        float y = point.b;
        // Bands are checked from airY down, and only the first band within 40 px is tested; a
        // point in the air band with no span there is not solid, and a point outside every band is
        // not solid.
        if (Math.abs(GameConfig.airY - y) <= 40.0F) {
            for (int index = 0; index < this.airCount; ++index) {
                if (this.airStart[index] < x && this.airEnd[index] >= x) {
                    return true;
                }
            }
        } else {
            if (Math.abs(GameConfig.midY - y) <= 40.0F) {
                for (int index = 0; index < this.midCount; ++index) {
                    if (this.midStart[index] < x && this.midEnd[index] >= x) {
                        return true;
                    }
                }

                return false;
            }

            if (Math.abs(GameConfig.groundY - y) <= 40.0F) {
                for (int index = 0; index < this.groundCount; ++index) {
                    if (this.groundStart[index] < x && this.groundEnd[index] >= x) {
                        return true;
                    }
                }

                return false;
            }

            // The row one step below groundY counts as solid at every x.
            if (Math.abs(GameConfig.groundY - 80.0F - y) <= 40.0F) {
                return true;
            }
        }

        return false;
    }

    /**
     * Scans airY and the two rows below it at x. If none is solid, the scan repeats 72 px to the
     * left. If that also fails, the last probe (airY - 160, shifted left) is returned even though
     * it is not solid. The result is never null.
     */
    private org.cocos2d.b.m groundPointAt(org.cocos2d.b.m point) {
        // probe is only null before the first loop runs; both loops run three times, so it is set
        // before use.
        org.cocos2d.b.m probe = null;
        for (int row = 0; row < 3; ++row) {
            probe = org.cocos2d.b.m.c(point.a, GameConfig.airY - row * 80.0F);
            if (this.isSolidAt(probe)) {
                break;
            }
        }

        if (!this.isSolidAt(probe)) {
            for (int row = 0; row < 3; ++row) {
                probe = org.cocos2d.b.m.c(point.a - 72.0F, GameConfig.airY - row * 80.0F);
                if (this.isSolidAt(probe)) {
                    return probe;
                }
            }
            return probe;
        }

        return probe;
    }

    /**
     * Builds the scroll actions once; resumeScene starts them the first time and later only
     * resumes or re-runs them.
     */
    private void initMoveActions() {
        // The move lasts scrollDistance / GameConfig.scrollSpeed seconds and shifts by
        // -scrollDistance.
        // At 100 px/s over 4600 px that is 46 s. Only the ground sequence ends in ccsmoveDone, so
        // scrollDone depends on the ground layer finishing.
        org.cocos2d.a.a.g move = org.cocos2d.a.a.g.b(this.scrollDistance / GameConfig.scrollSpeed, org.cocos2d.b.m.c(-this.scrollDistance, 0.0F));
        this.scrollSequence = org.cocos2d.a.a.h.a(move, org.cocos2d.a.b.a.a(this, "ccsmoveDone"));
        this.towerScroll = move.f();
        this.worldScroll = move.f();
    }

    /**
     * Both timers stop producing work once the player is dead or scrollDone is set, and onExit
     * unschedules them. ccsenemyProduce runs every 3.5 s.
     */
    private void scheduleSpawns() {
        this.schedule("ccsenemyTrigger", GameConfig.enemyTriggerInterval);
        this.schedule("ccsenemyProduce", 3.5F);
    }

    /**
     * Creates the active lists and the fixed pools. Kind numbers set here are the keys
     * addItem(Collidable) and removeItem switch on. Missiles and bullet-like items are worldLayer
     * children, while darts, rockets and cannonballs are children of this layer, so checkDartHits
     * uses dart positions without conversion but checkBulletHits converts bullet positions from
     * worldLayer.
     */
    private void createPools() {
        this.activeEnemies = new ArrayList<>();
        this.missiles = new ArrayList<>();
        this.activeBullets = new ArrayList<>();
        this.activeDarts = new ArrayList<>();
        this.spikes = new LinkedList();
        this.blades = new LinkedList();
        this.grenades = new LinkedList();

        // Three of each missile kind; fireFromPool returns nothing once all three of a kind are in
        // flight.
        for (int index = 0; index < 3; ++index) {
            Spike spike = new Spike();
            this.worldLayer.addChild(spike);
            this.spikes.add(spike);
            Blade blade = new Blade();
            this.worldLayer.addChild(blade);
            this.blades.add(blade);
            Grenade grenade = new Grenade();
            this.worldLayer.addChild(grenade);
            this.grenades.add(grenade);
        }

        this.towerBullets = new LinkedList();
        this.laserBullets = new LinkedList();
        this.smanBullets = new LinkedList();
        this.thunders = new LinkedList();
        this.gunDarts = new LinkedList();

        for (int index = 0; index < 3; ++index) {
            FrameSprite towerBullet = new FrameSprite("towerbullet1.png", "towerbullet", 5);
            towerBullet.setKind(1);
            this.towerBullets.add(towerBullet);
            this.worldLayer.addChild(towerBullet);
            Bullet laserBullet = new Bullet("laserbullet.png");
            laserBullet.setKind(2);
            this.laserBullets.add(laserBullet);
            this.worldLayer.addChild(laserBullet);
            Bullet smanBullet = new Bullet("smanbullet.png");
            smanBullet.setKind(3);
            this.smanBullets.add(smanBullet);
            this.worldLayer.addChild(smanBullet);
            Thunder thunder = new Thunder("shoulei1.png", "shoulei", 4);
            thunder.setKind(11);
            this.thunders.add(thunder);
            this.worldLayer.addChild(thunder);
            FrameSprite gunDart = new FrameSprite("darts/gun5_1.png", "darts/gun5_", 4);
            gunDart.setKind(12);
            this.gunDarts.add(gunDart);
            this.worldLayer.addChild(gunDart);
        }

        this.darts1 = new LinkedList();
        this.darts2 = new LinkedList();
        this.rockets = new LinkedList();
        this.cannonballs = new LinkedList();
        this.heavyShells = new LinkedList();

        // Ten of each of the first two dart variants, for weapon types 1 and 2 in pollDart.
        for (int index = 0; index < 10; ++index) {
            Dart dart1 = new Dart("darts/gun1.png");
            dart1.setVariant(1);
            dart1.setKind(4);
            this.darts1.add(dart1);
            this.addChild(dart1, 2);
            Dart dart2 = new Dart("darts/gun2.png");
            dart2.setVariant(2);
            dart2.setKind(5);
            this.darts2.add(dart2);
            this.addChild(dart2, 2);
        }

        // Three each for weapon types 3, 4 and 5.
        for (int index = 0; index < 3; ++index) {
            Rocket rocket = new Rocket("darts/gun3_1.png");
            rocket.setVariant(3);
            rocket.setKind(6);
            this.rockets.add(rocket);
            this.addChild(rocket, 2);
            Cannonball cannonball = new Cannonball("darts/gun4_1.png", 7);
            cannonball.setVariant(3);
            cannonball.setKind(7);
            this.cannonballs.add(cannonball);
            this.addChild(cannonball, 2);
            Cannonball heavyShell = new Cannonball("darts/gun5_1.png", 8);
            heavyShell.setVariant(4);
            heavyShell.setKind(8);
            this.heavyShells.add(heavyShell);
            this.addChild(heavyShell, 2);
        }
    }

    /**
     * Resets per-level state. The event counts are zeroed here and set again by loadLevel, which
     * the constructor calls next.
     */
    private void initValues() {
        this.currentDirection = Direction.ORNULL;
        this.state = GameState.gameF;
        this.lives = GameConfig.lives;
        this.levelLength = 5080.0F;
        this.enemyIndex = 0;
        this.spawnIndex = 0;
        this.spawnEventCount = 0;
        this.cannonIndex = 0;
        this.cannonEventCount = 0;
        // Until the first spawn event sets it, ccsenemyProduce uses pattern 2.
        this.spawnType = 2;
        this.scrollDone = false;
        this.pastPivot = false;
        this.settling = false;
        this.running = false;
        this.scrollStarted = false;
        this.winTriggered = false;
        // How far the ground layer must move so the level's right edge meets the screen's right
        // edge. For example, 5080 - 480 = 4600 px
        // with a 480 px screen.
        this.scrollDistance = this.levelLength - GameConfig.screenWidth;
        this.playerRect = org.cocos2d.b.n.a();
    }

    private void initManagers() {
        this.frameCache = org.cocos2d.e.a.a();
        this.spawner = new LaneRandom();
    }

    /**
     * Places the HUD. The fire and jump buttons' left edges at 415 and 350 match the x thresholds
     * in ccTouchesBegan.
     */
    private void initHud() {
        this.background = Background.getInstance();
        this.addChild(this.background, -2);
        this.fireButton = org.cocos2d.e.l.a(this.frameCache.c("anniu03.png"));
        this.fireButton.setAnchorPoint(0.0F, 0.0F);
        this.fireButton.setPosition(415.0F, 39.0F);
        this.addChild(this.fireButton, 2);
        this.jumpButton = org.cocos2d.e.l.a(this.frameCache.c("anniu01.png"));
        this.jumpButton.setAnchorPoint(0.0F, 0.0F);
        this.jumpButton.setPosition(350.0F, 13.0F);
        this.addChild(this.jumpButton, 2);
        org.cocos2d.e.f baseFrame = this.frameCache.c("onscreen_control_base.png");
        org.cocos2d.e.f stickFrame = this.frameCache.c("shoubing.png");
        this.joystick = new Joystick(org.cocos2d.b.m.c(70.0F, 70.0F), baseFrame, stickFrame);
        this.joystick.show();
        this.addChild(this.joystick, 2);
        // The stage image name uses level + 1.
        org.cocos2d.e.l stageTitle = org.cocos2d.e.l.a(this.frameCache.c("gameover_stage" + (GameConfig.level + 1) + ".png"));
        stageTitle.setPosition(GameConfig.screenWidth / 2.0F, GameConfig.screenHeight - 28.0F);
        this.addChild(stageTitle, 2);
        org.cocos2d.e.l scoreIcon = org.cocos2d.e.l.a(this.frameCache.c("score01.png"));
        scoreIcon.setPosition(GameConfig.screenWidth * 0.8F, GameConfig.screenHeight - 28.0F);
        this.addChild(scoreIcon, 2);
        // The coin label starts 5 px right of the score icon's right edge: icon x plus half the
        // icon width plus 5.
        this.coinLabel = CCBitmapFontAtlas.bitmapFontAtlas("+" + GameConfig.coinCount, "font2.fnt");
        this.coinLabel.setAnchorPoint(0.0F, 0.5F);
        this.coinLabel.setPosition(scoreIcon.getPosition().a + scoreIcon.getBoundingBox().b_3.a / 2.0F + 5.0F, scoreIcon.getPosition().b);
        this.addChild(this.coinLabel, 2);
        this.lifeLabel = CCBitmapFontAtlas.bitmapFontAtlas("×" + this.lives, "font2.fnt");
        this.lifeLabel.setPosition(GameConfig.screenWidth - 28.0F, scoreIcon.getPosition().b - scoreIcon.getBoundingBox().b_3.b);
        this.addChild(this.lifeLabel, 2);
        org.cocos2d.e.l lifeIcon = org.cocos2d.e.l.a(this.frameCache.c("life01.png"));
        // The life icon is placed 5 px left of the life label, using the label's width as first
        // laid out.
        lifeIcon.setPosition(this.lifeLabel.getPosition().a - this.lifeLabel.getBoundingBox().b_3.a - 5.0F, this.lifeLabel.getPosition().b);
        this.addChild(lifeIcon, 2);
        org.cocos2d.e.l pauseSprite = org.cocos2d.e.l.a(this.frameCache.c("pause01.png"));
        org.cocos2d.e.l resumeSprite = org.cocos2d.e.l.a(this.frameCache.c("pause02.png"));
        pauseSprite.setScale(1.0F);
        resumeSprite.setScale(1.0F);
        // The pause button calls ccsonPauseOrResume with itself as sender; onPause and resumeGame
        // set it with a(1) and a(0).
        this.pauseButton = org.cocos2d.d.e.a(this, "ccsonPauseOrResume", org.cocos2d.d.b.a(pauseSprite, pauseSprite), org.cocos2d.d.b.a(resumeSprite, resumeSprite));
        this.pauseButton.setPosition(25.0F, 25.0F);
        org.cocos2d.d.a menu = org.cocos2d.d.a.a(new org.cocos2d.d.d[]{this.pauseButton});
        menu.setAnchorPoint(0.0F, 0.0F);
        // The menu sits 10 px plus the pause button's height below the top of the screen.
        menu.setPosition(5.0F, GameConfig.screenHeight - (this.pauseButton.getContentSize().b + 10.0F));
        this.addChild(menu, 2);
    }

    /**
     * Spawn patterns by spawnType. Type 2 puts a random-kind missile in a random lane. Type 4 puts
     * one missile of a random kind on the lowest of the three rows upward from groundY that has
     * ground. Type 3 puts a blade and, 50 px further out, a spike. Type 1 and any other value
     * spawn nothing. All spawns start off screen to the right.
     */
    private void spawnForType() {
        if (this.spawnType == 2) {
            float laneY = this.spawner.pickLane();
            org.cocos2d.b.m spawnPoint = org.cocos2d.b.m.c(GameConfig.screenWidth + 50.0F, laneY);
            float range = this.distanceToGround(spawnPoint);
            // distanceToGround is positive only when the point lies over a span, so a lane without
            // ground at that x spawns nothing this time.
            if (range > 0.0F) {
                this.fireFromPool(spawnPoint, this.spawner.nextKind(), range);
            }
        } else if (this.spawnType == 4) {
            float baseY = GameConfig.groundY;
            int kind = this.spawner.nextKind();
            for (int row = 0; row < 3; ++row) {
                org.cocos2d.b.m spawnPoint = org.cocos2d.b.m.c(GameConfig.screenWidth + 50.0F, row * 80.0F + baseY);
                float range = this.distanceToGround(spawnPoint);
                if (range > 0.0F) {
                    this.fireFromPool(spawnPoint, kind, range);
                    return;
                }
            }
        } else if (this.spawnType == 3) {
            float baseY = GameConfig.groundY;
            for (int row = 0; row < 3; ++row) {
                org.cocos2d.b.m spawnPoint = org.cocos2d.b.m.c(GameConfig.screenWidth + 50.0F, row * 80.0F + baseY);
                float range = this.distanceToGround(spawnPoint);
                // The blade and the spike each take their own lowest row with ground, so they can
                // end up on different rows.
                if (range > 0.0F) {
                    this.fireFromPool(spawnPoint, 4, range);
                    break;
                }
            }

            for (int row = 0; row < 3; ++row) {
                org.cocos2d.b.m spawnPoint = org.cocos2d.b.m.c(GameConfig.screenWidth + 100.0F, row * 80.0F + baseY);
                float range = this.distanceToGround(spawnPoint);
                if (range > 0.0F) {
                    this.fireFromPool(spawnPoint, 3, range);
                    return;
                }
            }
        } else if (this.spawnType == 1) {
            // type 1 spawns nothing
        }
    }

    /**
     * Puts a single grenade on the lowest of the three rows from groundY upward that has ground.
     */
    private void spawnDefault() {
        float baseY = GameConfig.groundY;

        for (int row = 0; row < 3; ++row) {
            org.cocos2d.b.m spawnPoint = org.cocos2d.b.m.c(GameConfig.screenWidth + 50.0F, row * 80.0F + baseY);
            float range = this.distanceToGround(spawnPoint);
            if (range > 0.0F) {
                this.fireFromPool(spawnPoint, 5, range);
                break;
            }
        }
    }

    /**
     * Takes the next projectile for the player's weapon type 1 to 5. An empty pool or any other
     * type gives null, which makes fireWeapon do nothing.
     */
    private Dart pollDart() {
        Dart dart;
        switch (this.player.getWeaponType()) {
        case 1:
            dart = (Dart) this.darts1.poll();
            break;
        case 2:
            dart = (Dart) this.darts2.poll();
            break;
        case 3:
            dart = (Dart) this.rockets.poll();
            break;
        case 4:
            dart = (Dart) this.cannonballs.poll();
            break;
        case 5:
            dart = (Dart) this.heavyShells.poll();
            break;
        default:
            dart = null;
            break;
        }

        return dart;
    }

    /**
     * pauseScene always clears running, so resumeScene is sure to restart the background and
     * worldScroll.
     */
    private void restartScene() {
        this.pauseScene();
        this.resumeScene();
    }

    /**
     * Tests each in-flight dart against enemies, missiles and the launched cannon at three points:
     * tail, head and their midpoint, for example 100, 140 and 120. A dart whose midpoint leaves
     * the screen is dropped from activeDarts. One dart can report several hits in a single pass.
     */
    private void checkDartHits() {
        Iterator<Dart> iterator = this.activeDarts.iterator();

        while (iterator.hasNext()) {
            Dart dart = iterator.next();
            org.cocos2d.b.m tail = dart.getPosition();
            org.cocos2d.b.m head = dart.getEndPoint();
            float midX = (tail.a + head.a) / 2.0F;
            org.cocos2d.b.m middle = org.cocos2d.b.m.c(midX, (tail.b + head.b) / 2.0F);
            // Only the list entry is removed here; the dart is not put back into a pool by this
            // method.
            if (midX < 0.0F || midX > GameConfig.screenWidth) {
                iterator.remove();
            } else {
                for (Enemy enemy : this.activeEnemies) {
                    if (!enemy.isDead()) {
                        org.cocos2d.b.n box = this.boundsOf(enemy);
                        if (org.cocos2d.b.n.a(box, tail) || org.cocos2d.b.n.a(box, middle) || org.cocos2d.b.n.a(box, head)) {
                            dart.hitEnemy(enemy);
                            enemy.hitBy(dart);
                        }
                    }
                }

                for (Missile missile : this.missiles) {
                    if (!missile.isDead()) {
                        org.cocos2d.b.n box = this.boundsOf(missile);
                        if (org.cocos2d.b.n.a(box, tail) || org.cocos2d.b.n.a(box, middle) || org.cocos2d.b.n.a(box, head)) {
                            dart.hitMissile(missile);
                            missile.hitDart(dart);
                        }
                    }
                }

                if (this.cannon.isLaunched() && this.cannon.isActive()) {
                    org.cocos2d.b.n box = this.boundsOf(this.cannon);
                    if (org.cocos2d.b.n.a(box, tail) || org.cocos2d.b.n.a(box, middle) || org.cocos2d.b.n.a(box, head)) {
                        // A cannon hit is passed to the cannon, then the aimer is shown from the
                        // cannon's world position with its remaining count as the aim type.
                        this.cannon.onActionDone(dart);
                        this.showAim(this.cannon.convertToWorldSpace(0.0F, 0.0F), this.cannon.getRemaining());
                    }
                }
            }
        }
    }

    /**
     * Tests the live player against the aimer, enemies, missiles and active bullets using the hit
     * box from boundsOf. It does nothing once the player is dead.
     */
    private void checkBulletHits() {
        if (!this.player.dead) {
            this.playerRect = this.boundsOf(this.player);
            if (this.aimer.isActive() && !this.player.isHurt()) {
                org.cocos2d.b.n aimBox = this.boundsOf(this.aimer);
                if (org.cocos2d.b.n.b(this.playerRect, aimBox)) {
                    this.player.collideWith(this.aimer);
                    this.aimer.attachTo(this.player);
                }
            }

            for (Enemy enemy : this.activeEnemies) {
                if (!enemy.isDead()) {
                    org.cocos2d.b.n box = this.boundsOf(enemy);
                    if (org.cocos2d.b.n.b(this.playerRect, box)) {
                        this.player.collideWith(enemy);
                    }
                }
            }

            for (Missile missile : this.missiles) {
                org.cocos2d.b.n box = this.boundsOf(missile);
                if (!missile.isDead()) {
                    if (org.cocos2d.b.n.b(this.playerRect, box)) {
                        this.player.collideWith(missile);
                    }
                } else if (missile.getType() == 3 && !this.player.isHurt() && !this.player.dead && org.cocos2d.b.n.b(this.playerRect, box)) {
                    this.player.setPose(5);
                    missile.ccstoRecycle();
                }
            }

            Iterator<Bullet> iterator = this.activeBullets.iterator();

            while (iterator.hasNext()) {
                Bullet bullet = iterator.next();
                if (bullet.isActive()) {
                    org.cocos2d.b.m position = bullet.getPosition();
                    org.cocos2d.b.m end = bullet.getEndPoint();
                    // Bullets live in worldLayer, so both ends are converted to world space before
                    // being compared with the player's box.
                    org.cocos2d.b.m tail = this.worldLayer.convertToWorldSpace(position.a, position.b);
                    org.cocos2d.b.m head = this.worldLayer.convertToWorldSpace(end.a, end.b);
                    float midX = (tail.a + head.a) / 2.0F;
                    org.cocos2d.b.m middle = org.cocos2d.b.m.c(midX, (tail.b + head.b) / 2.0F);
                    // Bullets whose midpoint is off screen are dropped from the active list;
                    // inactive bullets are skipped but kept.
                    if (midX < 0.0F || midX > GameConfig.screenWidth) {
                        iterator.remove();
                    } else if (org.cocos2d.b.n.a(this.playerRect, tail) || org.cocos2d.b.n.a(this.playerRect, middle) || org.cocos2d.b.n.a(this.playerRect, head)) {
                        this.player.collideWith(bullet);
                        bullet.hitPlayer(this.player);
                    }
                }
            }
        }
    }

    /**
     * Resets the cannon once it has flown past the right edge, then fires the next cannon event.
     * An event's delay is a ground-layer x: it fires when delay plus the ground layer's x falls
     * below screenWidth + 50, for example delay 2500 with ground x -2000 and a 480 px screen.
     * Events wait while the cannon is launched, even those of kind 5.
     */
    private void updateCannon() {
        org.cocos2d.b.m cannonPosition = this.cannon.convertToWorldSpace(0.0F, 0.0F);
        if (this.cannon.isLaunched() && cannonPosition.a > GameConfig.screenWidth) {
            this.cannon.stopAllActions();
            this.cannon.reset();
        }

        if (this.cannonIndex < this.cannonEventCount) {
            CannonEvent event = (CannonEvent) this.cannonEvents.get(this.cannonIndex);
            if (event != null && event.getDelay() + this.groundLayer.getPosition().a < GameConfig.screenWidth + 50.0F && !this.cannon.isLaunched()) {
                int kind = event.getKind();
                if (kind != 5) {
                    this.cannon.setRemaining(kind);
                    this.cannon.launch();
                } else {
                    this.spawnDefault();
                }

                ++this.cannonIndex;
            }
        }
    }

    /**
     * Applies at most one spawn event per step, using the same delay rule as updateCannon, then
     * recycles or retargets missiles. A missile returns to its pool when it reports gone, its
     * right edge reaches x 0, or its bottom (y minus height) reaches 0.
     */
    private void updateSpawns() {
        if (this.spawnIndex < this.spawnEventCount) {
            Spawn spawn = (Spawn) this.spawnEvents.get(this.spawnIndex);
            if (spawn != null && spawn.getDelay() + this.groundLayer.getPosition().a < GameConfig.screenWidth + 50.0F) {
                this.spawnType = spawn.getCount();
                this.spawnForType();
                ++this.spawnIndex;
            }
        }

        Iterator<Missile> iterator = this.missiles.iterator();

        while (iterator.hasNext()) {
            Missile missile = iterator.next();
            org.cocos2d.b.m position = missile.getPosition();
            org.cocos2d.b.m worldPosition = org.cocos2d.b.m.c(position.a + this.getWorldPosition().a, position.b);
            float right = worldPosition.a + missile.getWidth();
            float bottom = worldPosition.b - missile.getHeight();
            if (missile.isGone() || right <= 0.0F || bottom <= 0.0F) {
                missile.reset();
                this.addItem(missile);
                iterator.remove();
            } else if (missile.isTargeting() && !missile.isLocked() && !this.player.isHurt()) {
                Target target = this.findHit(worldPosition, missile);
                if (target != null) {
                    missile.aimAt(target.getPoint(), target.getRange());
                }
            }
        }
    }

    /**
     * Triggers at most one queued enemy per step, once its x offset by the tower layer's x is less
     * than 50 px past the right edge. Dead entries are skipped; any other enemy blocks the ones
     * after it until it comes in range.
     */
    private void updateEnemies() {
        if (this.enemyIndex < this.spawnQueueSize) {
            Enemy enemy = this.spawnQueue[this.enemyIndex];
            if (enemy.isDead()) {
                ++this.enemyIndex;
            } else {
                float screenX = enemy.getPosition().a + this.towerLayer.getPosition().a;
                if (!enemy.isTriggered() && screenX - GameConfig.screenWidth < 50.0F) {
                    enemy.trigger();
                    ++this.enemyIndex;
                    this.activeEnemies.add(enemy);
                }
            }
        }
    }

    /**
     * Returns how far into its span the point lies, as x minus the span start in ground-layer
     * coordinates: a span from 1000 to 1400 and x 1100 give 100. Because a span requires start <
     * x, a hit is always positive, -1 means no ground, and the row below groundY always gives 480.
     */
    public float distanceToGround(org.cocos2d.b.m point) {
        float distance = -1.0F;
        float x = point.a - this.groundLayer.getPosition().a;
        float y = point.b;
        if (Math.abs(GameConfig.airY - y) <= 40.0F) {
            for (int index = 0; index < this.airCount; ++index) {
                if (this.airStart[index] < x && this.airEnd[index] >= x) {
                    return x - this.airStart[index];
                }
            }
            return distance;
        }

        if (Math.abs(GameConfig.midY - y) <= 40.0F) {
            for (int index = 0; index < this.midCount; ++index) {
                if (this.midStart[index] < x && this.midEnd[index] >= x) {
                    return x - this.midStart[index];
                }
            }
            return distance;
        }

        if (Math.abs(GameConfig.groundY - y) <= 40.0F) {
            for (int index = 0; index < this.groundCount; ++index) {
                if (this.groundStart[index] < x && this.groundEnd[index] >= x) {
                    return x - this.groundStart[index];
                }
            }
            return distance;
        }

        if (Math.abs(GameConfig.groundY - 80.0F - y) <= 40.0F) {
            distance = 480.0F;
        }

        return distance;
    }

    /**
     * Freezes the layer, player, cannon, all active projectiles and sound, stops the scroll
     * through pauseScene and sets the pause button with a(1).
     */
    @Override
    public void onPause() {
        this.a(false);
        this.player.pauseSchedulerAndActions();
        this.pauseScene();
        this.cannon.pauseSchedulerAndActions();

        for (Bullet bullet : this.activeBullets) {
            bullet.pauseSchedulerAndActions();
        }

        for (Dart dart : this.activeDarts) {
            dart.pauseSchedulerAndActions();
        }

        for (Missile missile : this.missiles) {
            missile.pauseSchedulerAndActions();
        }

        this.pauseSchedulerAndActions();
        SoundManager.getInstance().pauseAll();
        this.pauseButton.a(1);
    }

    /**
     * Returns a projectile to the pool that createPools assigned to its kind; kinds with no pool
     * here are not kept.
     */
    @Override
    public void addItem(Collidable item) {
        switch (item.getKind()) {
        case 1:
            this.towerBullets.add((Bullet) item);
            break;
        case 2:
            this.laserBullets.add((Bullet) item);
            break;
        case 3:
            this.smanBullets.add((Bullet) item);
            break;
        case 4:
            this.darts1.add((Dart) item);
            break;
        case 5:
            this.darts2.add((Dart) item);
            break;
        case 6:
            this.rockets.add((Dart) item);
            break;
        case 7:
            this.cannonballs.add((Dart) item);
            break;
        case 8:
            this.heavyShells.add((Dart) item);
            break;
        case 11:
            this.thunders.add((Thunder) item);
            break;
        case 12:
            this.gunDarts.add((Bullet) item);
            break;
        default:
            break;
        }
    }

    @Override
    public void addCoin() {
        ++GameConfig.coinCount;
        this.coinLabel.setString("+" + GameConfig.coinCount);
    }

    /**
     * Plays the sound for the item's kind, then lists the item as in flight: group 4 in
     * activeDarts, any other group in activeBullets.
     */
    @Override
    public void removeItem(Collidable item) {
        switch (item.getKind()) {
        case 1:
            SoundManager.getInstance().playEffect(27);
            break;
        case 2:
            SoundManager.getInstance().playEffect(28);
            break;
        case 3:
            SoundManager.getInstance().playEffect(24);
            break;
        case 4:
            SoundManager.getInstance().playEffect(16);
            break;
        case 5:
            SoundManager.getInstance().playEffect(17);
            break;
        case 6:
            SoundManager.getInstance().playEffect(18);
            break;
        case 7:
            SoundManager.getInstance().playEffect(19);
            break;
        case 8:
            SoundManager.getInstance().playEffect(20);
            break;
        case 9:
            SoundManager.getInstance().playEffect(5);
            break;
        case 11:
            SoundManager.getInstance().playEffect(24);
            break;
        case 12:
            SoundManager.getInstance().playEffect(20);
            break;
        default:
            break;
        }

        if (item.getGroup() == 4) {
            synchronized (this.activeDarts) {
                this.activeDarts.add((Dart) item);
            }
        } else {
            synchronized (this.activeBullets) {
                this.activeBullets.add((Bullet) item);
            }
        }
    }

    /**
     * The player's position raised by the head offset; enemies shoot at it and darts start from
     * it.
     */
    @Override
    public org.cocos2d.b.m getTarget() {
        org.cocos2d.b.m position = this.player.getPosition();
        return org.cocos2d.b.m.c(position.a, position.b + this.player.getHeadOffset());
    }

    /**
     * Touches are ignored while the player is dead, and the pointer held by the joystick never
     * fires or jumps. The x is scaled by touchScale into layout units: scaled x 430 fires, 400
     * jumps and 300 does nothing.
     */
    @Override
    public boolean ccTouchesBegan(MotionEvent event) {
        if (this.player.dead) {
            return false;
        } else {
            int actionIndex = event.getActionIndex();
            if (actionIndex != this.joystick.touchId) {
                float touchX = event.getX(actionIndex) * GameConfig.touchScale;
                if (touchX > 415.0F) {
                    this.fireButton.c(this.frameCache.c("anniu04.png"));
                    this.fireWeapon();
                } else if (touchX > 350.0F) {
                    this.jumpButton.c(this.frameCache.c("anniu02.png"));
                    this.jump();
                }
            }

            return true;
        }
    }

    /**
     * Any touch end restores both button frames, even if only one was pressed.
     */
    @Override
    public boolean ccTouchesEnded(MotionEvent event) {
        this.jumpButton.c(this.frameCache.c("anniu01.png"));
        this.fireButton.c(this.frameCache.c("anniu03.png"));
        return true;
    }

    @Override
    public void ccsaddLife() {
        ++this.lives;
        this.lifeLabel.setString("×" + this.lives);
    }

    public void ccsenemyProduce(float delta) {
        if (!this.player.dead && !this.scrollDone) {
            this.spawnForType();
        }
    }

    /**
     * Runs each enemyTriggerInterval. It drops enemies that are dead or whose right edge is at or
     * left of x 0, and lets the rest that can shoot fire from their screen x and offset y at
     * getTarget.
     */
    public void ccsenemyTrigger(float delta) {
        if (!this.player.dead && !this.scrollDone) {
            synchronized (this.activeEnemies) {
                Iterator<Enemy> iterator = this.activeEnemies.iterator();

                while (iterator.hasNext()) {
                    Enemy enemy = iterator.next();
                    org.cocos2d.b.m position = enemy.getPosition();
                    float screenX = position.a + this.towerLayer.getPosition().a;
                    float y = position.b;
                    if (enemy.getWidth() + screenX <= 0.0F || enemy.isDead()) {
                        iterator.remove();
                    } else if (enemy.canShoot()) {
                        org.cocos2d.b.m target = this.getTarget();
                        enemy.shoot(screenX, y + enemy.getOffsetY(), target);
                    }
                }
            }
        }
    }

    /**
     * Costs a life and writes it back to GameConfig. Going below zero ends the game, so with 0
     * lives one more loss means game over. Otherwise the player is marked hurt, placed 72 px left
     * at the top of the screen and jumps down onto ground found from the old position.
     */
    @Override
    public void ccsloseGame() {
        --this.lives;
        GameConfig.lives = this.lives;
        if (this.lives < 0) {
            GameConfig.won = false;
            SoundManager.getInstance().playEffect(12);
            SceneManager.getInstance().switchScene(SceneManager.GAMEOVERLAYER);
        } else {
            SoundManager.getInstance().playEffect(22);
            this.player.setHurt(true);
            org.cocos2d.b.m position = this.player.getPosition();
            // The landing is found before the player is moved, so groundPointAt searches at the
            // old x and, failing that, 72 px to its left.
            org.cocos2d.b.m landing = this.groundPointAt(position);
            this.player.setPosition(position.a - 72.0F, GameConfig.screenHeight);
            this.player.respawn();
            this.player.jumpTo(landing, 0.72F, 1.0F);
            this.lifeLabel.setString("×" + this.lives);
        }
    }

    /**
     * Called by the ground scroll sequence when it ends.
     */
    public void ccsmoveDone() {
        this.scrollDone = true;
    }

    public void ccsonPauseOrResume(Object sender) {
        if (((org.cocos2d.d.e) sender).e() == 0) {
            Log.debug(this.tag, "ccsonPauseOrResume. resume");
            this.resumeGame();
        } else {
            Log.debug(this.tag, "ccsonPauseOrResume. pause");
            this.onPause();
        }
    }

    /**
     * Called 0.8 s after onEnter.
     */
    public void ccsonStartGame() {
        this.a(true);
    }

    /**
     * The score is coins times 100 plus lives times 1000: 12 coins and 2 lives give 3200.
     */
    @Override
    public void ccswinGame() {
        this.pauseButton.a(false);
        this.onPause();
        GameConfig.won = true;
        GameConfig.totalScore = GameConfig.coinCount * 100 + this.lives * 1000;
        SoundManager.getInstance().playEffect(14);
        SceneManager.getInstance().switchScene(SceneManager.LOADBOSSLAYER);
    }

    @Override
    public org.cocos2d.b.m getWorldPosition() {
        return this.worldLayer.getPosition();
    }

    /**
     * MIDDLE and DOWN are turned into RIGHT or LEFT by facing, so darts fly horizontally in those
     * states. A dart that is still active is not launched.
     */
    public void fireWeapon() {
        Dart dart = this.pollDart();
        if (dart != null && !dart.isActive()) {
            Direction direction = this.player.getDirection();
            if (direction == Direction.MIDDLE || direction == Direction.DOWN) {
                if (this.player.isFacingRight()) {
                    direction = Direction.RIGHT;
                } else {
                    direction = Direction.LEFT;
                }
            }

            dart.setOrigin(this.getTarget());
            dart.launch(direction, this.player.getAimAngle());
        }
    }

    /**
     * Per-step update, scheduled in onEnter. Gravity and the state update run before spawns,
     * enemies and the cannon, and the hit checks come last so they see this step's positions.
     */
    @Override
    public void e(float delta) {
        if (this.player.dead) {
            this.pauseScene();
        }

        if (this.player.blinking) {
            this.player.updateBlink();
        }

        // The win path waits until no missile is left. While it runs, none of the
        // per-step updates below are executed.
        if (this.scrollDone && this.missiles.isEmpty()) {
            if (!this.winTriggered && !this.player.isHurt()) {
                // Level scrolled to its end: walk the player off screen, then win.
                this.a(false);
                this.winTriggered = true;
                this.pauseScene();
                float distance = GameConfig.screenWidth;
                // The walk covers one screen width at scroll speed: 480 px at 100 px/s takes 4.8 s
                // before ccswinGame runs.
                float duration = distance / GameConfig.scrollSpeed;
                this.player.setDirection(Direction.RIGHT);
                this.player.runAction(org.cocos2d.a.a.h.a(org.cocos2d.a.a.g.b(duration, org.cocos2d.b.m.c(distance, 0.0F)),
                        org.cocos2d.a.b.a.a(this, "ccswinGame")));
            }
        } else {
            this.applyGravity();
            this.updateState();
            this.updateSpawns();
            this.updateEnemies();
            this.updateCannon();
            this.checkBulletHits();
            this.checkDartHits();
        }
    }

    /**
     * Starts a jump whose shape depends on the current GameState; it does nothing while the player
     * is hurt.
     */
    public void jump() {
        if (this.state != null && !this.player.isHurt()) {
            org.cocos2d.b.m position = this.player.getPosition();
            float feetY = position.b - this.player.getHalfHeight();
            float x = position.a;
            switch (this.state) {
            case gameF: {
                float duration;
                float distance;
                // Weapon type 5 doubles both distance and duration: 144 px in 1.44 s instead of 72
                // px in 0.72 s.
                if (this.player.getWeaponType() == 5) {
                    duration = 1.44F;
                    distance = 144.0F;
                } else {
                    duration = 0.72F;
                    distance = 72.0F;
                }

                float targetX = x + distance;
                org.cocos2d.b.m landing = null;
                float height = 60.0F;
                // Landing rows run from one row above the feet (row 0) down to three below.
                // Landing level with the feet (row 1) raises the arc to 100. If none is solid, the
                // last probe at feetY - 240 is used.
                for (int row = 0; row < 5; ++row) {
                    landing = org.cocos2d.b.m.c(targetX, (1 - row) * 80.0F + feetY);
                    if (this.isSolidAt(landing)) {
                        if (row == 1) {
                            height = 60.0F + 40.0F;
                        }
                        break;
                    }
                }

                // A jump that would cross the pivot is clamped to pivotX and the scroll is
                // restarted, so the level moves instead of the player.
                if (targetX >= Player.pivotX) {
                    this.restartScene();
                    landing = org.cocos2d.b.m.c(Player.pivotX, landing.b);
                }

                // A landing more than 40 px below groundY adds 80 to the arc height.
                float jumpHeight = landing.b + 40.0F < GameConfig.groundY ? height + 80.0F : height;
                this.player.jumpTo(landing, duration, jumpHeight);
                break;
            }
            case gameB: {
                // Backward jumps go 72 px left and stop at x 0; landing two or more rows down uses
                // a low arc of 20.
                float targetX = x - 72.0F;
                if (targetX <= 0.0F) {
                    targetX = 0.0F;
                }

                org.cocos2d.b.m landing = null;
                float height = 60.0F;
                for (int row = 0; row < 5; ++row) {
                    landing = org.cocos2d.b.m.c(targetX, (1 - row) * 80.0F + feetY);
                    if (this.isSolidAt(landing)) {
                        if (row == 1) {
                            height = 60.0F + 40.0F;
                        }
                        if (row >= 2) {
                            height = 20.0F;
                        }
                        break;
                    }
                }

                float jumpHeight = landing.b + 40.0F < GameConfig.groundY ? height + 80.0F : height;
                this.player.jumpTo(landing, 0.72F, jumpHeight);
                break;
            }
            case gameU:
            case gameM: {
                // A solid row above means a jump up to it with arc 60; otherwise the player jumps
                // in place with arc 100.
                org.cocos2d.b.m landing = org.cocos2d.b.m.c(x, feetY + 80.0F);
                float height;
                if (!this.isSolidAt(landing)) {
                    landing = org.cocos2d.b.m.c(x, feetY);
                    height = 60.0F + 40.0F;
                } else {
                    height = 60.0F;
                }

                this.player.jumpTo(landing, 0.72F, height);
                break;
            }
            case gameD:
                // Dropping down is only allowed when the feet are at least 40 px above groundY.
                if (!(feetY - GameConfig.groundY < 40.0F)) {
                    org.cocos2d.b.m landing = null;
                    for (int row = 1; row < 4; ++row) {
                        landing = org.cocos2d.b.m.c(x, feetY - row * 80.0F);
                        if (this.isSolidAt(landing)) {
                            break;
                        }
                    }
                    // If none of the three lower rows is solid, the landing is the last probe at
                    // feetY - 240.
                    this.player.jumpTo(landing, 0.72F, 20.0F);
                }
                break;
            default:
                break;
            }
        }
    }

    /**
     * Undoes onPause for the layer, player, cannon, projectiles and sound, and sets the pause
     * button with a(0). Scrolling stopped by pauseScene is not restarted here; updateState or jump
     * restarts it.
     */
    public void resumeGame() {
        this.a(true);
        this.resumeSchedulerAndActions();
        this.player.resumeSchedulerAndActions();
        this.cannon.resumeSchedulerAndActions();

        for (Bullet bullet : this.activeBullets) {
            bullet.resumeSchedulerAndActions();
        }

        for (Dart dart : this.activeDarts) {
            dart.resumeSchedulerAndActions();
        }

        for (Missile missile : this.missiles) {
            missile.resumeSchedulerAndActions();
        }

        SoundManager.getInstance().resumeAll();
        this.pauseButton.a(0);
    }

    /**
     * Starts the sounds, calls ccsonStartGame after 0.8 s and schedules this layer's per-step
     * update.
     */
    @Override
    public void onEnter() {
        super.onEnter();
        SoundManager.getInstance().playEffect(13);
        SoundManager.getInstance().playEffectLooped(0, true);
        this.runAction(org.cocos2d.a.a.h.a(org.cocos2d.a.a.k.d(0.8F), org.cocos2d.a.b.a.a(this, "ccsonStartGame")));
        this.schedule(this);
    }

    /**
     * Undoes onEnter: it switches the sound, unschedules the per-step update and both spawn
     * timers, and clears GameConfig.currentScene.
     */
    @Override
    public void onExit() {
        super.onExit();
        SoundManager.getInstance().pauseAll();
        SoundManager.getInstance().playEffectLooped(2, true);
        this.a(false);
        this.unschedule(this);
        this.unschedule("ccsenemyTrigger");
        this.unschedule("ccsenemyProduce");
        GameConfig.currentScene = null;
    }
}
