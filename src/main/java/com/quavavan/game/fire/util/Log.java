/*
 * Sends error and debug lines to Android's Log, errors with the throwable's message and stack.
 */
package com.quavavan.game.fire.util;

public class Log {

    public static void error(String tag, Throwable e) {
        android.util.Log.e(tag, e.getMessage(), e);
    }

    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
