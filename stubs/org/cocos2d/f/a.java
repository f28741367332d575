// Stand-in for the 2D engine's scene: the root node that the director runs. Not the engine.
package org.cocos2d.f;

public class a extends org.cocos2d.e.h {
}
