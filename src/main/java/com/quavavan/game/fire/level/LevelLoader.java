/*
 * Opens a named asset through org.cocos2d.e.j.e().b().getAssets() and hands the stream to a
 * LevelReader; the one-argument load uses a new DefaultLevelReader. An IOException is logged and
 * gives null. The stream is closed in finally, and close failures are ignored.
 */
package com.quavavan.game.fire.level;

import com.quavavan.game.fire.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class LevelLoader {

	private static LevelReader defaultParser() {
		return new DefaultLevelReader();
	}
	
	public static Level load(LevelReader levelParser, String fileName) {
		assert levelParser != null;
		Level level = null;
		
		InputStream is = null;
		
		try {
			
			is = org.cocos2d.e.j.e().b().getAssets().open(fileName);
			level = levelParser.parse(is);						
		} catch (IOException e) {
			Log.error("LevelDataParser", e);
			level = null;
		} finally {
			if(null != is) {
				try {
					is.close();
				} catch (IOException e) {
					// no need to handle now
				}
			}
		}
		return level;
	}
	
	
	public static Level load(String fileName) {	
		return load(defaultParser(), fileName);	
	}


}
