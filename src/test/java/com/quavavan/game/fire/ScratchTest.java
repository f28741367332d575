package com.quavavan.game.fire;

import com.quavavan.game.fire.util.GameConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    void show(String what) {
        if (GameConfig.currentScene == null) { System.out.println(what + " scene " + Play.scene().getClass().getSimpleName()); return; }
        com.quavavan.game.fire.sprite.Player p = GameConfig.currentScene.player;
        System.out.println(what + " p=" + p.getPosition().a + "," + p.getPosition().b + " dead=" + p.dead + " hurt=" + p.isHurt()
            + " lives=" + GameConfig.lives + " scroll=" + StageTest.scrolled() + " state=" + GameConfig.currentScene.state
            + " enemies=" + GameConfig.currentScene.enemies.size() + " won=" + GameConfig.won + " m=" + GameConfig.currentScene.enemies.stream().map(o -> { com.quavavan.game.fire.sprite.Missile x = (com.quavavan.game.fire.sprite.Missile) o; return x.getType() + "@" + x.getPosition().a + "," + x.getPosition().b + (x.isTargeting() ? "T" : "") + (x.isLocked() ? "L" : "") + (x.isDead() ? "D" : ""); }).collect(java.util.stream.Collectors.toList()) + " " + Play.scene().getClass().getSimpleName());
    }
    @Test
    public void win() {
        Play.stage(Integer.getInteger("stage", 1));
        for (String l : System.getProperty("steps").split(",")) {
            if (l.startsWith("*")) { int n = Integer.parseInt(l.substring(1)); for (int i = 0; i < n; i++) { Play.run("wait 0.25"); show("t" + i); } }
            else { Play.run(l); show(l); }
        }
    }
}
