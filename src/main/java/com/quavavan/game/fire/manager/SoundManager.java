/*
 * Maps small integer sound codes to raw resource ids and plays them through a.a(), gated by the
 * "sound" preference. The map is static but filled by the private constructor, which getInstance
 * runs once. preloadAll sends the three background tracks to mp.c and every other sound to mp.a.
 * playEffect and playEffectLooped look up the code and skip unknown ones. pauseAll and resumeAll
 * also do nothing while the preference is off.
 */
package com.quavavan.game.fire.manager;

import android.content.Context;

import com.jigame.csxz.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.quavavan.game.fire.util.Log;

import org.cocos2d.e.j;
import org.cocos2d.k.a;

public class SoundManager {

	private static SoundManager instance = null;

	/**
	 * Holds sound codes 0 to 33 mapped to R.raw ids. Codes 0 to 2 are the background tracks that
	 * preloadAll handles on their own.
	 */
	private static Map<Integer, Integer> sounds;

	/**
	 * Constructor for SoundManager
	 */
	private SoundManager() {

		sounds = new HashMap<>();
		sounds.put(0, R.raw.gamebg);
		sounds.put(1, R.raw.gamebossbg);
		sounds.put(2, R.raw.menubg);
		sounds.put(3, R.raw.awaedshow);
		sounds.put(4, R.raw.boom);
		sounds.put(5, R.raw.bossattack);
		sounds.put(6, R.raw.bossattacked);
		sounds.put(7, R.raw.bossdie);
		sounds.put(8, R.raw.bosskill);
		sounds.put(9, R.raw.bosskillboom);
		sounds.put(10, R.raw.bosswalk);
		sounds.put(11, R.raw.gameclik);
		sounds.put(12, R.raw.gamefail);
		sounds.put(13, R.raw.gamestart);
		sounds.put(14, R.raw.gamewin);
		sounds.put(15, R.raw.herochange);
		sounds.put(16, R.raw.herofire_1);
		sounds.put(17, R.raw.herofire_2);
		sounds.put(18, R.raw.herofire_3);
		sounds.put(19, R.raw.herofire_4);
		sounds.put(20, R.raw.herofire_5);
		sounds.put(21, R.raw.herojump);
		sounds.put(22, R.raw.restart);
		sounds.put(23, R.raw.robboom);
		sounds.put(24, R.raw.soldierattack);
		sounds.put(25, R.raw.soldierdie_1);
		sounds.put(26, R.raw.soldierdie_2);
		sounds.put(27, R.raw.tfattack);
		sounds.put(28, R.raw.tsattack);
		sounds.put(29, R.raw.tfboom);
		sounds.put(30, R.raw.tsboom);
		sounds.put(31, R.raw.weaponshow);
		sounds.put(32, R.raw.preparekill);
		sounds.put(33, R.raw.herodie);

	}

	/**
	 * Singleton Method
	 *
	 * @return sound manager
	 */
	public static SoundManager getInstance() {

		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public void playEffect(int soundId) {
		// Defaults to true when "sound" is unset. The cast expects a Boolean to be stored under
		// that key.
		boolean available = (Boolean)Preferences.getInstance().get("sound", true);
		if(available){
			// Unknown codes are ignored, and exceptions from the player are logged rather than
			// thrown.
			try {
				if (sounds.containsKey(soundId)) {
					int s = sounds.get(soundId);
					a.a().b(j.e().b(), s);
				}
			} catch (Exception e) {
				Log.error("SoundManager", e);
			}
		}
	}

	public void playEffectLooped(int soundId, boolean loop) {
		boolean available = (Boolean)Preferences.getInstance().get("sound", true);
		if(available){
			// There is no try/catch here, unlike playEffect, so exceptions from the player reach
			// the caller.
			if (sounds.containsKey(soundId)) {
				int s = sounds.get(soundId);
				a.a().a(j.e().b(), s, loop);			
			}

		}

	}

	public void preloadAll(Context ctx) {
		a mp = a.a();
		Iterator<Integer> it = sounds.values().iterator();
		while (it.hasNext()) {
			int sid = it.next();
			// The test compares resource ids because the loop walks the map's values, not its
			// codes.
			if (R.raw.gamebg == sid||R.raw.gamebossbg == sid||R.raw.menubg==sid) {
				mp.c(ctx, sid);
			}else {
				mp.a(ctx, sid);
			}
		}

	}

	public void pauseAll() {
		boolean available = (Boolean)Preferences.getInstance().get("sound", true);
		if(available){
			a.a().b();			
		}
	}

	public void resumeAll() {
		boolean available = (Boolean)Preferences.getInstance().get("sound", true);
		if(available){
			a.a().c();
		}

	}

}
