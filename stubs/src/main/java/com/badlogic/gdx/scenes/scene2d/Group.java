// Stand-in of the 2011 libGDX scene2d API: a named group of actors, drawn in the order they were added.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
    private final List<Actor> children = new ArrayList<>();

    public Group(String name) {
        super(name);
    }

    public void addActor(Actor actor) {
        children.add(actor);
    }

    public void removeActor(Actor actor) {
        children.remove(actor);
    }

    public Actor findActor(String name) {
        for (Actor child : children) {
            if (name.equals(child.name)) {
                return child;
            }
        }
        return null;
    }

    public void clear() {
        children.clear();
    }

    /** The top-most child under the point: the last drawn is tried first. */
    @Override
    protected Actor hit(float pointX, float pointY) {
        if (!touchable) {
            return null;
        }
        for (int i = children.size() - 1; i >= 0; i--) {
            Actor hit = children.get(i).hit(pointX - x, pointY - y);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    @Override
    protected void draw(List<String> screen, float parentX, float parentY, float stageHeight) {
        for (Actor child : children) {
            child.draw(screen, parentX + x, parentY + y, stageHeight);
        }
    }
}
