// Stand-in for the 2D engine's node: a scene graph with actions and schedules that the director's
// clock runs while the node is in the running scene. It draws nothing. Not the engine.
package org.cocos2d.e;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.cocos2d.a.a.c;
import org.cocos2d.a.c_2;
import org.cocos2d.b.m;
import org.cocos2d.b.n;

public class h {
    protected m position = m.b();
    protected m anchor = m.b();
    protected m size = m.b();
    protected float scale = 1;
    protected boolean visible = true;
    protected org.cocos2d.b.j color;
    private h parent;
    private int z;
    private final ArrayList<h> children = new ArrayList<>();
    private boolean running;
    private boolean paused;
    private final ArrayList<c> actions = new ArrayList<>();
    private final ArrayList<Timer> timers = new ArrayList<>();

    private static class Timer {
        Object key;
        float every;
        float wait;
    }

    public void addChild(h child) {
        addChild(child, 0);
    }

    public void addChild(h child, int z) {
        if (child.parent != null) {
            child.parent.removeChild(child);
        }
        child.parent = this;
        child.z = z;
        int i = children.size();
        while (i > 0 && children.get(i - 1).z > z) {
            i--;
        }
        children.add(i, child);
        if (running) {
            child.onEnter();
        }
    }

    /**
     * Removal keeps the child's actions and schedules, and they run again if the child is
     * re-added; the engine's removal with cleanup stops them.
     */
    public void removeChild(h child) {
        if (children.remove(child)) {
            if (running) {
                child.onExit();
            }
            child.parent = null;
        }
    }

    public ArrayList<h> getChildren() {
        return children;
    }

    public void setPosition(float x, float y) {
        position = m.c(x, y);
    }

    public void setPosition(m p) {
        setPosition(p.a, p.b);
    }

    public m getPosition() {
        return m.c(position.a, position.b);
    }

    public void setAnchorPoint(float x, float y) {
        anchor = m.c(x, y);
    }

    public void setScale(float s) {
        scale = s;
    }

    public void setVisible(boolean v) {
        visible = v;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setColor(org.cocos2d.b.j c) {
        color = c;
    }

    public m getContentSize() {
        return m.c(size.a, size.b);
    }

    /** The node's box in its parent's space. */
    public n getBoundingBox() {
        return n.a(position.a - anchor.a * size.a * scale, position.b - anchor.b * size.b * scale,
                size.a * scale, size.b * scale);
    }

    public m convertToWorldSpace(float x, float y) {
        m p = m.c(x, y);
        for (h node = this; node != null; node = node.parent) {
            p = m.c(node.position.a + (p.a - node.anchor.a * node.size.a) * node.scale,
                    node.position.b + (p.b - node.anchor.b * node.size.b) * node.scale);
        }
        return p;
    }

    public void runAction(c action) {
        action.s(this);
        actions.add(action);
    }

    public void stopAction(c action) {
        actions.remove(action);
    }

    public void stopAllActions() {
        actions.clear();
    }

    public void schedule(String selector) {
        schedule(selector, 0);
    }

    public void schedule(String selector, float interval) {
        addTimer(selector, interval);
    }

    public void schedule(c_2 callback) {
        addTimer(callback, 0);
    }

    public void unschedule(String selector) {
        removeTimer(selector);
    }

    public void unschedule(c_2 callback) {
        removeTimer(callback);
    }

    private void addTimer(Object key, float every) {
        removeTimer(key);
        Timer t = new Timer();
        t.key = key;
        t.every = every;
        timers.add(t);
    }

    private void removeTimer(Object key) {
        timers.removeIf(t -> t.key.equals(key));
    }

    public void pauseSchedulerAndActions() {
        paused = true;
    }

    public void resumeSchedulerAndActions() {
        paused = false;
    }

    public void onEnter() {
        running = true;
        for (h child : new ArrayList<>(children)) {
            child.onEnter();
        }
    }

    public void onExit() {
        running = false;
        for (h child : new ArrayList<>(children)) {
            child.onExit();
        }
    }

    /** One frame of the clock: this node's actions and schedules, then its children's. */
    void t(float dt) {
        for (c action : new ArrayList<>(actions)) {
            if (!running || paused) {
                break;
            }
            if (actions.contains(action) && action.t(dt)) {
                actions.remove(action);
            }
        }
        for (Timer timer : new ArrayList<>(timers)) {
            if (!running || paused) {
                break;
            }
            if (!timers.contains(timer)) {
                continue;
            }
            timer.wait += dt;
            if (timer.wait >= timer.every) {
                float elapsed = timer.wait;
                timer.wait = 0;
                if (timer.key instanceof c_2) {
                    ((c_2) timer.key).e(elapsed);
                } else {
                    call(this, (String) timer.key, new Class[] {float.class}, elapsed);
                }
            }
        }
        for (h child : new ArrayList<>(children)) {
            if (running && child.parent == this) {
                child.t(dt);
            }
        }
    }

    /** Calls a public method of owner by name. */
    public static void call(Object owner, String name, Class[] types, Object... args) {
        try {
            owner.getClass().getMethod(name, types).invoke(owner, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
