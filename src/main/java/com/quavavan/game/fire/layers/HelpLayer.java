/*
 * Screen layer with one ScoreLayer child; it registers and releases no plist names.
 */
package com.quavavan.game.fire.layers;

import com.quavavan.game.fire.scene.ScoreLayer;

public class HelpLayer extends BaseLayer {

    public HelpLayer() {
        super();
        addChild(new ScoreLayer());
    }

    public static HelpLayer create() {
        return new HelpLayer();
    }
}
