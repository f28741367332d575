package com.quavavan.game.fire.scene;

/**
 * A menu layer that posts the rate dialog.
 */
interface RateHost {
}
