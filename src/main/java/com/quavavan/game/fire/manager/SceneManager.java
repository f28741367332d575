/*
 * Keeps one shared SceneManager that turns integer scene codes into layers. switchScene records
 * the code, builds the matching layer, passes it to j.e().b and then asks for ads to be shown or
 * hidden. The static previousScene and currentScene fields are shared by every caller and change
 * before any layer is built, so goBack works from the code last requested. The game and boss
 * scenes read GameConfig.level at switch time, so the level must be set before switching to them.
 */
package com.quavavan.game.fire.manager;

import android.content.Intent;

import com.quavavan.game.fire.util.GameConfig;
import com.quavavan.game.fire.layers.BossLayer;
import com.quavavan.game.fire.layers.GameLayer;
import com.quavavan.game.fire.layers.GameOverLayer;
import com.quavavan.game.fire.layers.HelpLayer;
import com.quavavan.game.fire.layers.LevelLayer;
import com.quavavan.game.fire.layers.LoadBossLayer;
import com.quavavan.game.fire.layers.LoadingLayer;
import com.quavavan.game.fire.layers.MainLayer;
import com.quavavan.game.fire.layers.StartLayer;

import org.cocos2d.e.j;

public class SceneManager {

	private static SceneManager instance = null;

	public static int previousScene = 0;

	/**
	 * The last code passed to switchScene, starting at MAINLAYER (0). goBack branches on it.
	 */
	public static int currentScene = 0;

	/**
	 * Single Method to get the scene manager instace
	 *
	 * @return instance of scene manger
	 */
	public static SceneManager getInstance() {
		// Created on the first call and reused after that.
		if (instance == null) {
			instance = new SceneManager();
		}

		return instance;
	}

	/**
	 * Switch Scene taking in the new scene as a parameter
	 * 
	 * @param newScene
	 */
	public void switchScene(int newScene) {



		// Both fields are updated even when newScene matches no case, so an unknown code is stored
		// although no layer is built.
		previousScene = currentScene;
		currentScene = newScene;

		// Switch scenes
		switch (newScene) {
		case MAINLAYER:
			j.e().b(MainLayer.create());
			showAds(true);
			break;
		case LEVELLAYER:
			j.e().b(LevelLayer.create());
			showAds(true);
			break;
		case GAMELAYER:
			// GameConfig.level is read now, not when the layer was chosen. Ads are off for
			// gameplay and loading screens and on for menu-style screens.
			j.e().b(GameLayer.create(GameConfig.level));
			showAds(false);
			break;
		case GAMEOVERLAYER:
			j.e().b(GameOverLayer.create());
			showAds(true);
			break;
		case HELPLAYER:
			j.e().b(HelpLayer.create());
			showAds(true);
			break;
		case STARTLAYER:
			j.e().b(StartLayer.create());
			showAds(true);
			break;
		case LOADINGLAYER:
			j.e().b(LoadingLayer.create());
			showAds(false);
			break;
		case BOSSLAYER:
			j.e().b(BossLayer.create(GameConfig.level));
			showAds(false);
			break;
		case LOADBOSSLAYER:
			j.e().b(LoadBossLayer.create());
			showAds(false);
			break;
		default:
			break;
		}
	}

	public void showAds(boolean value) {
		// Broadcasts action com.quavavan.game.ads with the string extra "isShow" set to "1" or "0".
		Intent intent = new Intent("com.quavavan.game.ads");
		if (value) {
			intent.putExtra("isShow", "1");
		} else {
			intent.putExtra("isShow", "0");
		}
		// The broadcast goes out through the same j.e().b() value that RateClickListener uses to
		// start activities.
		j.e().b().sendBroadcast(intent);

	}


	/**
	 * Scene codes used by switchScene and goBack. Values 0 to 8 must stay distinct because both
	 * methods switch on them.
	 */
	public final static int MAINLAYER 				= 0;

	public final static int LEVELLAYER 				= 1;

	public final static int GAMELAYER 				= 2;

	public final static int GAMEOVERLAYER			= 3;

	public final static int HELPLAYER 				= 4;

	public final static int STARTLAYER				= 5;

	public final static int LOADINGLAYER			= 6;

	public final static int BOSSLAYER  				= 7;

	public final static int LOADBOSSLAYER           = 8;

	/**
	 * Steps back one level from currentScene and returns true when the back action was handled.
	 * MAINLAYER, LOADBOSSLAYER and unknown codes return false, and LOADINGLAYER returns true
	 * without switching. Example: from GAMEOVERLAYER (3) it calls switchScene(LEVELLAYER), which
	 * leaves previousScene 3 and currentScene 1.
	 */
	public boolean goBack() {
		switch (currentScene) {
		case MAINLAYER:return false;
		case LEVELLAYER:switchScene(MAINLAYER);return true;
		case GAMELAYER:switchScene(LEVELLAYER);return true;
		case HELPLAYER:switchScene(MAINLAYER);return true;
		case STARTLAYER:switchScene(MAINLAYER);return true;
		case LOADINGLAYER:return true;
		case GAMEOVERLAYER:switchScene(LEVELLAYER);return true;
		case BOSSLAYER :switchScene(LEVELLAYER);return true;
		default:break;
		}
		return false;
	}
}
