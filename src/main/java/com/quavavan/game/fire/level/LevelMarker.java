/*
 * An empty class: it declares no fields or methods.
 */
package com.quavavan.game.fire.level;

public class LevelMarker {
}
