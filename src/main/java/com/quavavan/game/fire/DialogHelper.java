/*
 * Shows a two-button dialog on the given activity: only the positive button runs the caller's
 * listener, while the negative one has no listener of its own.
 */
package com.quavavan.game.fire;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogHelper {

    /**
     * The rate dialog: its button calls the listener.
     */
    public static void showRateDialog(Activity activity, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Rate this game?")
                .setPositiveButton("Rate", listener)
                .setNegativeButton("Later", null)
                .show();
    }
}
