package com.quavavan.game.fire.scene;

import com.quavavan.game.fire.level.Direction;
import com.quavavan.game.fire.manager.SceneManager;
import com.quavavan.game.fire.manager.SoundManager;
import com.quavavan.game.fire.sprite.Bullet;
import com.quavavan.game.fire.sprite.Dart;
import com.quavavan.game.fire.sprite.Missile;
import com.quavavan.game.fire.util.GameConfig;

/**
 * A stage with the boss. The boss stands among the missiles, so the stage is won once it is gone
 * and the scroll is done; then the result is kept and the game-over screen opens.
 */
public class BossGameLayer extends GameLayer {

	private Boss boss;

	public BossGameLayer(String levelFile) {
		super(levelFile);
		boss = new Boss();
		worldLayer.addChild(boss, 1);
		missiles.add(boss);
		schedule("ccsbossAttack", 2.5f);
	}

	public void ccsbossAttack(float delta) {
		if (!player.dead && missiles.contains(boss) && !boss.isDead()) {
			boss.playAnimationWithCallback("attack", boss, "ccsshoot");
		}
	}

	@Override
	public void onEnter() {
		super.onEnter();
		SoundManager.getInstance().playEffectLooped(1, true);
	}

	@Override
	public void ccswinGame() {
		onPause();
		GameConfig.won = true;
		GameConfig.hasResult = true;
		GameConfig.totalScore = GameConfig.coinCount * 100 + GameConfig.lives * 1000;
		SoundManager.getInstance().playEffect(14);
		SceneManager.getInstance().switchScene(SceneManager.GAMEOVERLAYER);
	}

	/**
	 * Walks to and fro on the right of the screen whatever the scroll, and shoots kind-9 shots
	 * to the left.
	 */
	public class Boss extends Missile {
		private int life = 10;
		private float screenX = GameConfig.screenWidth - 80;
		private float step = -40;

		Boss() {
			super("bosswalk1.png", 4);
			addAnimation("walk", framesOf("bosswalk", 1, 4));
			addAnimation("attack", framesOf("bossattack", 1, 4));
			addAnimation("die", framesOf("bossboom", 1, 6));
			setVisible(true);
			walk();
			ccswalk(0);
			schedule("ccswalk");
		}

		public void ccswalk(float delta) {
			screenX += step * delta;
			if (screenX < GameConfig.screenWidth / 2 || screenX > GameConfig.screenWidth - 60) {
				step = -step;
			}
			setPosition(screenX - getWorldPosition().a, GameConfig.groundY + getHeight() / 2);
		}

		public void ccsshoot() {
			Bullet shot = new Bullet("bossbullet.png");
			shot.setKind(9);
			worldLayer.addChild(shot);
			org.cocos2d.b.m p = getPosition();
			shot.setStartPosition(org.cocos2d.b.m.c(p.a, GameConfig.groundY + 30));
			shot.fire(Direction.LEFT, getWidth() / 2);
			walk();
		}

		private void walk() {
			playAnimation("walk");
			SoundManager.getInstance().playEffect(10);
		}

		@Override
		public void hitDart(Dart dart) {
			life -= dart.getVariant();
			SoundManager.getInstance().playEffect(6);
			if (life <= 0) {
				dead = true;
				stopAllActions();
				unschedule("ccswalk");
				SoundManager.getInstance().playEffect(7);
				playAnimationWithCallback("die", this, "ccsdie");
			}
		}

		public void ccsdie() {
			SoundManager.getInstance().playEffect(9);
			ccstoRecycle();
		}
	}
}
