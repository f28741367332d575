// Stand-in for the 2D engine's update callback, called every frame once scheduled. Not the engine.
package org.cocos2d.a;

public interface c_2 {
    void e(float dt);
}
