package com.quavavan.game.fire.sprite;

import com.quavavan.game.fire.manager.SoundManager;

import org.cocos2d.b.m;

/**
 * A missile of the world layer: it runs left along its row, and at the row's end it targets the
 * next row down with ground, drops onto it and runs on until that row ends.
 */
public class Missile extends Collidable2 {
	protected float speed = 120;
	protected boolean dead;
	private boolean gone;
	private boolean targeting;
	private boolean locked;
	private org.cocos2d.e.f first;

	public Missile(String frame, int type) {
		super(frame);
		this.type = type;
		first = org.cocos2d.e.a.a().c(frame);
		addAnimation("boom", framesOf("boom0", 1, 8));
		reset();
	}

	public void reset() {
		stopAllActions();
		dead = false;
		gone = false;
		targeting = false;
		locked = false;
		c(first);
		setVisible(false);
	}

	private org.cocos2d.a.a.g runLeft(float range) {
		return org.cocos2d.a.a.g.b(range / speed, m.c(-range, 0));
	}

	/**
	 * Stands on the row at p and runs range px to the left.
	 */
	public void spawnAt(m p, float range) {
		setPosition(p.a, p.b + getHeight() / 2);
		setVisible(true);
		runAction(org.cocos2d.a.a.h.a(runLeft(range), org.cocos2d.a.b.a.a(this, "ccsrunOut")));
	}

	// Called by name as an action callback: the row has ended.
	public void ccsrunOut() {
		targeting = true;
	}

	public boolean isTargeting() {
		return targeting;
	}

	public boolean isLocked() {
		return locked;
	}

	/**
	 * Drops to point, which stands a missile's height over a row, and runs range px along it.
	 */
	public void aimAt(m point, float range) {
		locked = true;
		runAction(org.cocos2d.a.a.h.a(org.cocos2d.a.a.i.a(0.5f, m.c(point.a, point.b - getHeight() / 2), 20),
				runLeft(range), org.cocos2d.a.b.a.a(this, "ccstoRecycle")));
	}

	/**
	 * How far ahead of itself it looks for ground.
	 */
	public float getReach() {
		return getWidth();
	}

	public float getWidth() {
		return getContentSize().a;
	}

	public float getHeight() {
		return getContentSize().b;
	}

	public boolean isDead() {
		return dead;
	}

	public void hitDart(Dart dart) {
		dead = true;
		stopAllActions();
		SoundManager.getInstance().playEffect(4);
		onShot();
	}

	/**
	 * Shot: it blows up and is gone.
	 */
	protected void onShot() {
		playAnimationWithCallback("boom", this, "ccstoRecycle");
	}

	public boolean isGone() {
		return gone;
	}

	// Called by name as an action callback.
	public void ccstoRecycle() {
		gone = true;
		setVisible(false);
	}
}
