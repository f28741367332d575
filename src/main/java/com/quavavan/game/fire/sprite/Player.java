package com.quavavan.game.fire.sprite;

import com.quavavan.game.fire.level.Direction;
import com.quavavan.game.fire.manager.SoundManager;
import com.quavavan.game.fire.util.GameConfig;

import org.cocos2d.b.m;

/**
 * The runner. Its position is its centre; jumps and falls are given where its feet land.
 */
public class Player extends Collidable2 {
	// where the player stops and the world scrolls instead
	public static float pivotX = 200;

	private static final float FALL_SPEED = 400;
	private static final int BLINK_FRAMES = 120;

	public boolean dead;
	public boolean blinking;
	private boolean hurt;
	private boolean facingRight = true;
	private Direction direction = Direction.MIDDLE;
	private int weapon = 1;
	private boolean jumping;
	private boolean falling;
	private org.cocos2d.a.a.c move;
	private int blinkFrames;

	public Player() {
		super("hero1_1.png");
		for (int w = 1; w <= 5; w++) {
			addAnimation("run" + w, framesOf("hero" + w + "_", 1, 4));
			addAnimation("stand" + w, framesOf("hero" + w + "_", 1, 1));
		}
		addAnimation("die", framesOf("herodie", 1, 4));
		setPosition(60, GameConfig.groundY + getHalfHeight());
	}

	public boolean isHurt() {
		return hurt;
	}

	public void setHurt(boolean hurt) {
		this.hurt = hurt;
	}

	public float getHalfHeight() {
		return getContentSize().b / 2;
	}

	// the gun's height over the centre
	public float getHeadOffset() {
		return getHalfHeight() / 5;
	}

	/**
	 * Runs while the way has a part left or right, stands otherwise.
	 */
	public void setDirection(Direction direction) {
		this.direction = direction;
		boolean stands = direction == Direction.UP || direction == Direction.DOWN || direction == Direction.MIDDLE;
		playAnimation((stands ? "stand" : "run") + weapon);
	}

	public Direction getDirection() {
		return direction;
	}

	public void setFacingRight(boolean facingRight) {
		this.facingRight = facingRight;
	}

	public boolean isFacingRight() {
		return facingRight;
	}

	/**
	 * The aim in degrees, 0 to the right and 90 up; level with the way it faces when the
	 * direction has no part left or right.
	 */
	public float getAimAngle() {
		switch (direction) {
			case DOWN:
			case MIDDLE:
			case ORNULL:
				return facingRight ? 0 : 180;
			default:
				return Bullet.angleOf(direction);
		}
	}

	public int getWeaponType() {
		return weapon;
	}

	/**
	 * Takes weapon pose 1 to 5.
	 */
	public void setPose(int weapon) {
		this.weapon = weapon;
		setDirection(direction);
	}

	/**
	 * The aimer gives its weapon; an enemy, a missile or a bullet kills.
	 */
	public void collideWith(Object other) {
		if (other instanceof Aimer) {
			SoundManager.getInstance().playEffect(15);
			setPose(((Aimer) other).getType());
		} else if (!dead && !hurt) {
			die();
		}
	}

	private void die() {
		dead = true;
		stopAllActions();
		SoundManager.getInstance().playEffect(33);
		playAnimationWithCallback("die", this, "ccsdied");
	}

	// Called by name as an action callback.
	public void ccsdied() {
		GameConfig.currentScene.ccsloseGame();
	}

	/**
	 * Falls until its feet stand at y.
	 */
	public void ccsfallToGround(float y) {
		if (jumping || falling) {
			return;
		}
		falling = true;
		float drop = getPosition().b - (y + getHalfHeight());
		move = org.cocos2d.a.a.h.a(org.cocos2d.a.a.g.b(drop / FALL_SPEED, m.c(0, -drop)),
				org.cocos2d.a.b.a.a(this, "ccslanded"));
		runAction(move);
	}

	/**
	 * Into a pit: dies.
	 */
	public void fall() {
		if (!dead) {
			die();
		}
	}

	/**
	 * Jumps along an arc of the given height until its feet stand at target.
	 */
	public void jumpTo(m target, float duration, float height) {
		if (jumping) {
			return;
		}
		stopAction(move);
		jumping = true;
		falling = false;
		SoundManager.getInstance().playEffect(21);
		move = org.cocos2d.a.a.h.a(
				org.cocos2d.a.a.i.a(duration, m.c(target.a, target.b + getHalfHeight()), height),
				org.cocos2d.a.b.a.a(this, "ccslanded"));
		runAction(move);
	}

	// Called by name as an action callback.
	public void ccslanded() {
		jumping = false;
		falling = false;
	}

	@Override
	public void stopAllActions() {
		super.stopAllActions();
		ccslanded();
	}

	/**
	 * Back after a death: it blinks, and stays hurt while it does.
	 */
	public void respawn() {
		dead = false;
		blinking = true;
		blinkFrames = 0;
		setDirection(Direction.MIDDLE);
	}

	public void updateBlink() {
		blinkFrames++;
		setVisible(blinkFrames / 6 % 2 == 1);
		if (blinkFrames >= BLINK_FRAMES) {
			blinking = false;
			hurt = false;
			setVisible(true);
		}
	}
}
