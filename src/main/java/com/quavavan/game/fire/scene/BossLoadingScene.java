/*
 * Shows load_bg.jpg across the screen and, after entering, switches to the boss scene on the first
 * one-unit scheduled tick.
 */
package com.quavavan.game.fire.scene;

import com.quavavan.game.fire.manager.SceneManager;

import org.cocos2d.e.l;

public class BossLoadingScene extends BaseLayer{
	public BossLoadingScene(){
		l bg = l
				.a("load_bg.jpg", true);
		bg.setAnchorPoint(0, 0);
		bg.setPosition(0, 0);
		addChild(bg, 0);
	}
	public void ccsloadbossstep(float f){
		SceneManager.getInstance().switchScene(SceneManager.BOSSLAYER);
		// The callback unschedules itself so the boss scene is requested only once.
		unschedule("ccsloadbossstep");
	}
	@Override
	public void onEnter() {
		super.onEnter();
		schedule("ccsloadbossstep",1);
	}

	

}
