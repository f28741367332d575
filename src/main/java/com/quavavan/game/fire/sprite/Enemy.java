package com.quavavan.game.fire.sprite;

import com.quavavan.game.fire.level.Direction;
import com.quavavan.game.fire.manager.SoundManager;
import com.quavavan.game.fire.util.GameConfig;

import java.util.LinkedList;

/**
 * An enemy that stands on a row. Once triggered it shoots at the player, forward, up or down as
 * its fire flags allow, with the animations normal, tFireF, tFireU, tFireD and tDestroy.
 */
public class Enemy extends Collidable2 {
	// die sounds by enemyType: soldier, robot, tank, laser
	private static final int[] DIE_SOUNDS = {25, 23, 29, 30};
	private static final String[] FIRE_ANIMATIONS = {"tFireF", "tFireU", "tFireD"};

	protected int enemyType;
	// how far ahead of its position a shot leaves
	protected float range;
	// the height of its gun over its centre
	protected float offset;
	protected int life;
	protected float fireDistance;
	protected boolean fireForward;
	protected boolean fireUp;
	protected boolean fireDown;
	// where the next shot leaves, in screen coordinates
	protected org.cocos2d.b.m firePosition;
	protected Direction fireDirection;
	private boolean triggered;
	private boolean dead;
	private float shotX;
	private float shotY;
	private boolean targetRight;

	public Enemy(String frame) {
		super(frame);
	}

	public void initStats() {
		enemyType = 1;
		range = 20;
		offset = 0;
		life = 1;
		fireDistance = 20;
		fireForward = true;
		fireUp = false;
		fireDown = false;
	}

	/**
	 * The frames prefix + 0.png to prefix + (count - 1).png as animation name.
	 */
	protected void loadAnimation(String prefix, int count, String name) {
		addAnimation(name, framesOf(prefix, 0, count));
	}

	/**
	 * Sets where the shot of this fire type (0 forward, 1 up, 2 down) leaves and its way.
	 */
	protected void onFired(int fireType) {
		float side = targetRight ? 1 : -1;
		firePosition = org.cocos2d.b.m.c(shotX + side * range, shotY);
		switch (fireType) {
			case 1:
				fireDirection = targetRight ? Direction.RIGHTONTHERAMP : Direction.LEFTONTHERAMP;
				break;
			case 2:
				fireDirection = targetRight ? Direction.RIGHTDOWNTHERAMP : Direction.LEFTDOWNTHERAMP;
				break;
			default:
				fireDirection = targetRight ? Direction.RIGHT : Direction.LEFT;
				break;
		}
	}

	/**
	 * Stands on the row at y.
	 */
	public void setStartPosition(float x, float y) {
		setPosition(x, y + getContentSize().b / 2);
	}

	public void trigger() {
		triggered = true;
		playAnimation("normal");
	}

	public boolean isTriggered() {
		return triggered;
	}

	public boolean isDead() {
		return dead;
	}

	/**
	 * Loses the dart's variant in life; at none left it dies, counting a hit and a coin.
	 */
	public void hitBy(Dart dart) {
		if (dead) {
			return;
		}
		life -= dart.getVariant();
		if (life <= 0) {
			dead = true;
			stopAllActions();
			SoundManager.getInstance().playEffect(DIE_SOUNDS[enemyType - 1]);
			playAnimationWithCallback("tDestroy", this, "ccsremove");
			GameConfig.enemyHit++;
			GameConfig.currentScene.addCoin();
		}
	}

	// Called by name as an action callback.
	public void ccsremove() {
		setVisible(false);
	}

	public float getWidth() {
		return getContentSize().a;
	}

	public boolean canShoot() {
		return triggered && !dead;
	}

	/**
	 * Shoots from (x, y), in screen coordinates, at the target: the fire frames, then
	 * ccsfireBullet.
	 */
	public void shoot(float x, float y, org.cocos2d.b.m target) {
		shotX = x;
		shotY = y;
		targetRight = target.a > x;
		float rise = target.b - y;
		int fireType;
		if (fireUp && rise > 40) {
			fireType = 1;
		} else if (fireDown && rise < -40) {
			fireType = 2;
		} else if (fireForward) {
			fireType = 0;
		} else {
			return;
		}
		onFired(fireType);
		playAnimationWithCallback(FIRE_ANIMATIONS[fireType], this, "ccsfireBullet");
	}

	// Called by name as an action callback; each kind of enemy fires from its own pool.
	public void ccsfireBullet() {
	}

	/**
	 * Fires one bullet of the pool from firePosition, taken into the world layer's coordinates.
	 */
	protected void fireFrom(LinkedList pool) {
		Bullet b = (Bullet) pool.poll();
		if (b == null || b.isActive()) {
			return;
		}
		b.setStartPosition(org.cocos2d.b.m.c(firePosition.a - GameConfig.currentScene.getWorldPosition().a, firePosition.b));
		b.fire(fireDirection, fireDistance);
	}

	public float getOffsetY() {
		return offset;
	}
}
