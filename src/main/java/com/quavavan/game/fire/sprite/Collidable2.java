package com.quavavan.game.fire.sprite;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A sprite with a type and named frame animations.
 */
public class Collidable2 extends HitboxSprite {
	private static final float FRAME_DELAY = 0.1f;

	protected int type;
	private HashMap animations = new HashMap();
	private org.cocos2d.a.a.c animation;

	public Collidable2(String frame) {
		super(frame);
	}

	public int getType() {
		return type;
	}

	public float getSpriteWidth() {
		return getContentSize().a;
	}

	/**
	 * Keeps a copy of the list.
	 */
	public void addAnimation(String name, ArrayList frames) {
		animations.put(name, new ArrayList(frames));
	}

	/**
	 * The frames prefix + first.png to prefix + (first + count - 1).png.
	 */
	protected ArrayList framesOf(String prefix, int first, int count) {
		ArrayList frames = new ArrayList();
		for (int i = first; i < first + count; i++) {
			frames.add(org.cocos2d.e.a.a().c(prefix + i + ".png"));
		}
		return frames;
	}

	private org.cocos2d.a.a.e animate(String name) {
		return org.cocos2d.a.a.e.a(FRAME_DELAY, (ArrayList) animations.get(name));
	}

	private void run(org.cocos2d.a.a.c action) {
		stopAction(animation);
		animation = action;
		runAction(action);
	}

	/**
	 * Loops the animation.
	 */
	public void playAnimation(String name) {
		run(org.cocos2d.a.a.f.a(animate(name)));
	}

	/**
	 * Plays the animation once, then calls selector on target.
	 */
	public void playAnimationWithCallback(String name, Object target, String selector) {
		run(org.cocos2d.a.a.h.a(animate(name), org.cocos2d.a.b.a.a(target, selector)));
	}

	public void onActionDone(Collidable2 other) {
	}
}
