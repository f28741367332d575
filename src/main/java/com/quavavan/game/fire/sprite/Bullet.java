package com.quavavan.game.fire.sprite;

import com.quavavan.game.fire.level.Direction;
import com.quavavan.game.fire.util.GameConfig;

import org.cocos2d.b.m;

/**
 * A shot that flies in a straight line until it leaves the screen or hits. It enters play through
 * the callback's removeItem and goes back to its pool through addItem.
 */
public class Bullet extends Collidable2 implements Collidable {
	protected float speed = 200;
	private int kind;
	private boolean active;
	private m heading = m.c(1, 0);

	public Bullet(String frame) {
		super(frame);
		setVisible(false);
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public int getKind() {
		return kind;
	}

	public int getGroup() {
		return 1;
	}

	public boolean isActive() {
		return active;
	}

	public void setStartPosition(m p) {
		setPosition(p.a, p.b);
	}

	/**
	 * Starts distance px along the direction from the start position.
	 */
	public void fire(Direction direction, float distance) {
		fly(angleOf(direction), distance);
	}

	/**
	 * The angle in degrees, 0 to the right and 90 up, of one of the eight ways that the joystick
	 * reads: LEFT 180, then 45 less at each step.
	 */
	static float angleOf(Direction direction) {
		return 180 - 45 * direction.ordinal();
	}

	/**
	 * Flies at angle degrees, 0 to the right and 90 up, far enough to leave the screen.
	 */
	protected void fly(float angle, float distance) {
		double radians = Math.toRadians(angle);
		heading = m.c((float) Math.cos(radians), (float) Math.sin(radians));
		m p = getPosition();
		setPosition(p.a + heading.a * distance, p.b + heading.b * distance);
		active = true;
		setVisible(true);
		GameConfig.currentScene.removeItem(this);
		float reach = 2 * GameConfig.screenWidth;
		runAction(org.cocos2d.a.a.h.a(
				org.cocos2d.a.a.g.b(reach / speed, m.c(heading.a * reach, heading.b * reach)),
				org.cocos2d.a.b.a.a(this, "ccsdone")));
	}

	/**
	 * The head of the shot.
	 */
	public m getEndPoint() {
		m p = getPosition();
		float half = getContentSize().a / 2;
		return m.c(p.a + heading.a * half, p.b + heading.b * half);
	}

	public void hitPlayer(Player player) {
		ccsdone();
	}

	/**
	 * Done: hidden, parked far off the screen so that the game layer drops it from its active
	 * list, and back to its pool.
	 */
	public void ccsdone() {
		if (active) {
			active = false;
			stopAllActions();
			setVisible(false);
			setPosition(-10 * GameConfig.screenWidth, 0);
			GameConfig.currentScene.addItem(this);
		}
	}
}
