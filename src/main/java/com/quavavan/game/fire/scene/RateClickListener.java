/*
 * Handles clicks in the rating dialog by opening GameConfig.rateUrl with an ACTION_VIEW intent
 * through j.e().b(). It does nothing when that value is null.
 */
package com.quavavan.game.fire.scene;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.quavavan.game.fire.util.GameConfig;

import org.cocos2d.e.j;

class RateClickListener implements DialogInterface.OnClickListener {
	final RateDialogTask task;

	RateClickListener(RateDialogTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GameConfig.rateUrl));
		if (j.e().b() != null) {
			j.e().b().startActivity(intent);
		}
	}

}
