/*
 * Screen layer with a single StartMenuLayer child; it registers and releases no plist names.
 */
package com.quavavan.game.fire.layers;

import com.quavavan.game.fire.scene.StartMenuLayer;

public class StartLayer extends BaseLayer {

    public StartLayer() {
        super();
        addChild(new StartMenuLayer());
    }

    public static StartLayer create() {
        return new StartLayer();
    }
}
