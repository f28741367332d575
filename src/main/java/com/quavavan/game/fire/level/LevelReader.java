/*
 * Parses a Level from a stream; LevelLoader opens and closes that stream.
 */
package com.quavavan.game.fire.level;

import java.io.InputStream;

public interface LevelReader {

    Level parse(InputStream input);
}
