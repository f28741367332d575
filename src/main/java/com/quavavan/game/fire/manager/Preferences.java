package com.quavavan.game.fire.manager;

import android.content.Context;
import android.content.SharedPreferences;

import org.cocos2d.e.j;

/**
 * Booleans and integers kept in the activity's SharedPreferences.
 */
public class Preferences {

	private static Preferences instance = null;

	public static Preferences getInstance() {
		if (instance == null) {
			instance = new Preferences();
		}
		return instance;
	}

	private SharedPreferences prefs() {
		return j.e().b().getSharedPreferences("game", Context.MODE_PRIVATE);
	}

	/**
	 * The stored value, or def when the key is unset.
	 */
	public Object get(String key, Object def) {
		Object value = prefs().getAll().get(key);
		return value == null ? def : value;
	}

	public void put(String key, Object value) {
		SharedPreferences.Editor editor = prefs().edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else {
			editor.putInt(key, (Integer) value);
		}
		editor.commit();
	}
}
