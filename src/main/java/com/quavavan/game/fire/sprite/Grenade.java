package com.quavavan.game.fire.sprite;

/**
 * Shot, it lies where it was for four seconds: the player who touches it takes weapon 5.
 */
public class Grenade extends Missile {
	public Grenade() {
		super("missile3.png", 3);
	}

	@Override
	protected void onShot() {
		c(org.cocos2d.e.a.a().c("missile3_drop.png"));
		runAction(org.cocos2d.a.a.h.a(org.cocos2d.a.a.k.d(4), org.cocos2d.a.b.a.a(this, "ccstoRecycle")));
	}
}
