/*
 * Builds the end-of-game screen: a win or fail background chosen by GameConfig.won, plus a score
 * label in font1.fnt. onEnter and onExit only call their superclass.
 */
package com.quavavan.game.fire.scene;

import org.cocos2d.b.j;
import org.cocos2d.e.l;
import org.cocos2d.opengl.CCBitmapFontAtlas;

import com.quavavan.game.fire.util.GameConfig;

public class ResultScene extends BaseMenuLayer{
	public ResultScene(long score) {

		//背景图
		if(GameConfig.won){
			// GameConfig.won picks the background. It is drawn at z 1, below the score text at z
			// 3.
			l background = createSpriteAnchored("game_win.jpg",0,0,0,0);
			addChild(background, 1);	
		}else {
			l background = createSpriteAnchored("gamefail.jpg",0,0,0,0);
			addChild(background, 1);	
		}
		CCBitmapFontAtlas text = CCBitmapFontAtlas.bitmapFontAtlas("Score:"+score, "font1.fnt");
		// Anchor (1,1) pins the label's top-right corner, so longer scores grow leftward. On an
		// 800-wide screen the corner sits at x 744, and the height factor 7/9 puts it at about 78%
		// of the height.
		text.setAnchorPoint(1.0f, 1.0f);
		text.setPosition(screenWidth * 9.3f / 10, screenHeight * 7.0f/9);
		addChild(text, 3);
		text.setColor(j.a(0x52, 0x18, 0x39));
	
	}
	@Override
	public void onEnter() {
		super.onEnter();
	}
	@Override
	public void onExit() {
		super.onExit();	
	}
	
	
}
