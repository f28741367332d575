/*
 * A Runnable that shows the rating dialog through DialogHelper, using j.e().b() and a
 * RateClickListener bound to this task.
 */
package com.quavavan.game.fire.scene;

import com.quavavan.game.fire.DialogHelper;

import org.cocos2d.e.j;

class RateDialogTask implements Runnable {
	final RateHost owner;

	RateDialogTask(RateHost owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		DialogHelper.showRateDialog(j.e().b(),
				new RateClickListener(this));

	}

}
