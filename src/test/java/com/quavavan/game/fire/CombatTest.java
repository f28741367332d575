/*
 * Robolectric combat tests on stages 1 to 5 driven through Play: where the player's shots start,
 * enemy life and death, missiles dropping between rows, the player's death and blinking return,
 * and weapons gained from a shot grenade or award. Each reads state straight from the scene's
 * nodes and GameConfig.
 */
package com.quavavan.game.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jigame.csxz.R;
import com.quavavan.game.fire.sprite.Aimer;
import com.quavavan.game.fire.sprite.AwardSprite;
import com.quavavan.game.fire.sprite.Bullet;
import com.quavavan.game.fire.sprite.Dart;
import com.quavavan.game.fire.sprite.Grenade;
import com.quavavan.game.fire.sprite.Missile;
import com.quavavan.game.fire.sprite.Player;
import com.quavavan.game.fire.sprite.RobotSprite;
import com.quavavan.game.fire.sprite.Rocket;
import com.quavavan.game.fire.sprite.SoldierSprite;
import com.quavavan.game.fire.util.GameConfig;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CombatTest {

    /**
     * Inactive bullets still found in the scene are left out, so counts see only shots in flight.
     */
    static <T extends Bullet> List<T> flying(Class<T> type) {
        return Play.find(type).stream().filter(Bullet::isActive).collect(Collectors.toList());
    }

    static Player player() {
        return GameConfig.currentScene.player;
    }

    @Test
    public void theFireButtonShootsTheWeaponFromThePlayersHeadAsTheJoystickAims() {
        Play.stage(2);
        Play.run("tap 450 280", "wait 0.1");
        Dart dart = flying(Dart.class).get(0);
        assertEquals("darts/gun1.png", dart.d().a);
        // With the player's centre at groundY + 25, the landing height StageTest checks, and
        // getHeadOffset 25 / 5 = 5, the dart starts at groundY + 30.
        assertEquals(GameConfig.groundY + 30, dart.getPosition().b, 0.01);
        assertEquals(100, dart.getPosition().a, 2);
        assertTrue(Play.played(R.raw.herofire_1));
        // With the joystick held up, a shot leaves from x 60, the player's starting x, and has
        // risen near groundY + 70 after 0.1 s.
        Play.run("down 70 250", "move 70 210", "wait 0.05", "tap 450 280", "wait 0.1");
        Dart up = flying(Dart.class).stream().filter(d -> d != dart).findFirst().get();
        assertEquals(60, up.getPosition().a, 0.01);
        assertEquals(GameConfig.groundY + 70, up.getPosition().b, 8);
    }

    @Test
    public void anEnemyShootsOnItsIntervalAndDiesAfterItsLife() {
        Play.stage(1);
        RobotSprite robot = Play.find(RobotSprite.class).get(0);
        assertTrue(robot.isTriggered());
        assertFalse(Play.find(SoldierSprite.class).get(1).isTriggered());
        // The robot has life 2: the first shot leaves it standing, the second destroys it and
        // scores the first enemy hit.
        Play.run("tap 450 280", "wait 0.8");
        assertFalse(robot.isDead());
        Play.run("tap 450 280", "wait 0.7");
        assertTrue(robot.isDead());
        assertTrue(robot.d().a.startsWith("rdestroy"));
        assertTrue(Play.played(R.raw.robboom));
        assertTrue(Play.texts().contains("+1"));
        assertEquals(1, GameConfig.enemyHit);
        assertEquals(1, flying(Bullet.class).stream().filter(b -> b.getKind() == 12).count());
        assertTrue(Play.played(R.raw.herofire_5));
    }

    @Test
    public void missilesRunAlongTheirRowDropToTheNextAndDieToADart() {
        Play.stage(3);
        List<Missile> missiles = GameConfig.currentScene.missiles;
        assertEquals(2, missiles.size());
        Missile blade = missiles.get(0);
        Missile spike = missiles.get(1);
        assertEquals(2, blade.getType());
        assertEquals(1, spike.getType());
        // The spike starts at midY + 20 and after 1.1 s is locked one row lower at groundY + 20,
        // 80 px down.
        assertEquals(GameConfig.midY + 20, spike.getPosition().b, 0);
        Play.run("wait 1.1");
        assertTrue(spike.isLocked());
        assertEquals(GameConfig.groundY + 20, spike.getPosition().b, 0.01);
        Play.run("tap 450 280", "wait 0.5");
        assertTrue(blade.isDead());
        assertTrue(Play.played(R.raw.boom));
        // Two more seconds end with the player dead and a third missile in the list.
        Play.run("wait 2");
        assertTrue(player().dead);
        assertTrue(missiles.stream().anyMatch(x -> x != blade && x != spike));
    }

    @Test
    public void aBulletKillsThePlayerWhoComesBackBlinkingAndSafe() {
        Play.stage(1);
        // Standing still for 2.6 s on stage 1 lets an enemy bullet kill the player; half a second
        // later a life is spent and the player is back blinking.
        Play.run("wait 2.6");
        assertTrue(player().dead);
        assertTrue(player().d().a.startsWith("herodie"));
        assertTrue(Play.played(R.raw.herodie));
        Play.run("wait 0.5");
        assertEquals(2, GameConfig.lives);
        assertTrue(Play.texts().contains("×2"));
        assertTrue(player().blinking);
        // Lives still at 2 after 1.5 s show the blinking player was not killed again.
        Play.run("wait 1.5");
        assertFalse(player().dead);
        assertEquals(2, GameConfig.lives);
    }

    @Test
    public void aShotGrenadeFromACannonEventGivesWeaponFive() {
        Play.stage(4);
        Grenade grenade = (Grenade) GameConfig.currentScene.missiles.get(0);
        // One shot kills the grenade; walking right for 3 s then gives weapon 5 and removes the
        // grenade from the missiles list.
        Play.run("tap 450 280", "wait 1");
        assertTrue(grenade.isDead());
        Play.run("down 70 250", "move 110 250", "wait 3");
        assertEquals(5, player().getWeaponType());
        assertFalse(GameConfig.currentScene.missiles.contains(grenade));
    }

    @Test
    public void aShotAwardDropsItsWeaponForThePlayer() {
        Play.stage(5);
        AwardSprite award = Play.find(AwardSprite.class).get(0);
        Play.run("down 70 250", "move 110 250");
        while (!award.isLaunched()) {
            Play.run("wait 0.05");
        }
        assertTrue(Play.played(R.raw.awaedshow));
        Play.run("move 70 210", "wait 0.3");
        // Ten shots with the joystick up put the award out of play and leave an aimer drawn as
        // weapon3.png.
        for (int i = 0; i < 10; i++) {
            Play.run("tap 450 280", "wait 0.1");
        }
        assertFalse(award.isActive());
        Aimer aimer = Play.find(Aimer.class).get(0);
        assertEquals("weapon3.png", aimer.d().a);
        // Moving left onto the aimer sets weapon 3 through Player.collideWith; that weapon then
        // fires Rocket darts with its own sound.
        Play.run("wait 1.5", "move 30 245", "wait 0.6");
        assertEquals(3, player().getWeaponType());
        assertTrue(Play.played(R.raw.herochange));
        Play.run("up 30 245", "wait 0.1", "tap 450 280", "wait 0.1");
        assertEquals(1, flying(Rocket.class).size());
        assertTrue(Play.played(R.raw.herofire_3));
    }
}
