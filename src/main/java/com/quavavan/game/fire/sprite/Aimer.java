package com.quavavan.game.fire.sprite;

import com.quavavan.game.fire.manager.SoundManager;

/**
 * The weapon that falls from a shot award: touched, it gives the player its weapon.
 */
public class Aimer extends HitboxSprite {
	private int type = 1;
	private boolean active;

	public Aimer() {
		super("weapon1.png");
	}

	public void reset() {
		stopAllActions();
		active = false;
		setVisible(false);
	}

	public void setType(int type) {
		this.type = type;
		c(org.cocos2d.e.a.a().c("weapon" + type + ".png"));
	}

	public int getType() {
		return type;
	}

	/**
	 * Falls from start onto the ground at target.
	 */
	public void aimFrom(org.cocos2d.b.m start, org.cocos2d.b.m target) {
		setPosition(start.a, start.b);
		setVisible(true);
		active = true;
		SoundManager.getInstance().playEffect(31);
		runAction(org.cocos2d.a.a.d.a(1, org.cocos2d.b.m.c(target.a, target.b + getContentSize().b / 2)));
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Picked up: gone.
	 */
	public void attachTo(Player player) {
		reset();
	}
}
