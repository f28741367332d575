/*
 * Shows a centered loading sprite and switches to the gameplay scene on the first scheduled tick
 * after entering. The loaded flag stops later ticks from switching again until onExit unschedules
 * the callback.
 */
package com.quavavan.game.fire.scene;

import com.quavavan.game.fire.manager.SceneManager;
import com.quavavan.game.fire.util.GameConfig;

import org.cocos2d.e.l;

public class LoadingScene extends BaseLayer{
	private boolean loaded=false;
	public LoadingScene(){
		l loadsprite=l.a(ResourceUtil.getTexturePath("loading_00.png"));
		// Centered from the GameConfig screen size, which must be set before construction.
		loadsprite.setPosition(GameConfig.screenWidth/2.0f, GameConfig.screenHeight/2.0f);
		addChild(loadsprite,1);
	}
	public void ccsloadstep(float f){
		if(!loaded){
			SceneManager.getInstance().switchScene(SceneManager.GAMELAYER);
			loaded=true;
		}
	}
	@Override
	public void onEnter() {
		super.onEnter();
		schedule("ccsloadstep");
	}

	@Override
	public void onExit() {
		super.onExit();
		unschedule("ccsloadstep");
	}
}
