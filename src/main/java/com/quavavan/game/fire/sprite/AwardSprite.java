package com.quavavan.game.fire.sprite;

import com.quavavan.game.fire.util.GameConfig;
import com.quavavan.game.fire.manager.SoundManager;
import java.util.ArrayList;

public class AwardSprite extends Collidable2 {
	private org.cocos2d.e.a frameCache = org.cocos2d.e.a.a();
	private String flyAnimName = "fly";
	private String weakAnimName = "weak";

	private int remaining;
	private float speed = 4 * GameConfig.scale;
	private float delay = 60;
	private boolean launched;
	private boolean active;
	private boolean enabled;

	public AwardSprite() {
		super("award1.png");
		ArrayList frames = new ArrayList();
		loadFrames(flyAnimName, 4, "award", frames);
		// One list serves both animations because loadFrames clears it before filling.
		loadFrames(weakAnimName, 8, "boom0", frames);
		reset();
	}

	private void runMoveAction(float dur) {
		// The award moves two screen widths at speed * dur px/s (240 with scale 1 and delay 60),
		// so it crosses the screen even while the world scrolls; updateCannon resets it past the
		// right edge, or else the ccstoInit callback does.
		float distance = 2 * GameConfig.screenWidth;
		runAction(org.cocos2d.a.a.h.a(
				org.cocos2d.a.a.g.b(distance / (speed * dur), org.cocos2d.b.m.c(distance, 0)),
				org.cocos2d.a.b.a.a(this, "ccstoInit")));
	}

	private void loadFrames(String animName, int indexSize, String prefix,
			ArrayList frames) {
		frames.clear();
		// Frame numbers start at 1: prefix "award" with 4 frames gives award1.png to award4.png.
		for (int i = 1; i <= indexSize; i++) {
			frames.add(frameCache.c(prefix + i + ".png"));
		}
		addAnimation(animName, frames);
	}

	public void reset() {
		remaining = 2;
		launched = false;
		active = false;
		enabled = true;
		setPosition(0, GameConfig.screenHeight - 50);
		setVisible(false);
	}

	public void setRemaining(int remaining) {
		this.remaining = remaining;
	}

	@Override
	public void onActionDone(Collidable2 actionSprite) {
		// Only a partner of type 4 ends the flight. The weak animation then calls ccstoInit, which
		// resets the sprite.
		if (actionSprite.getType() == 4) {
			active = false;
			playAnimationWithCallback(weakAnimName, this, "ccstoInit");
		}
	}

	public void launch() {
		SoundManager.getInstance().playEffect(3);
		// The start position is shifted by the world layer's position. The height stays as reset
		// set it.
		setPosition(0 - GameConfig.currentScene.getWorldPosition().a, getPosition().b);
		setVisible(true);
		active = true;
		launched = true;

		enabled = true;
		playAnimation(flyAnimName);
		runMoveAction(delay);
	}

	public boolean isLaunched() {
		return launched;
	}

	// Called by name as an action callback.
	public void ccstoInit() {
		reset();
	}

	public boolean isActive() {
		return active;
	}

	public int getRemaining() {
		return remaining;
	}

}
