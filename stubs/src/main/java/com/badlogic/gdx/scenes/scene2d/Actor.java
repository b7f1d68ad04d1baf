// Stand-in of the 2011 libGDX scene2d API: an actor with public position and size.
package com.badlogic.gdx.scenes.scene2d;

import java.util.List;

public class Actor {
    public String name;
    public float x;
    public float y;
    public float width;
    public float height;
    public float originX;
    public float originY;
    public float rotation;
    public boolean touchable = true;

    public Actor(String name) {
        this.name = name;
    }

    /** This actor, where it is touchable and the point, in its parent's coordinates, falls on it. */
    protected Actor hit(float pointX, float pointY) {
        boolean inside = pointX >= x && pointX < x + width && pointY >= y && pointY < y + height;
        return touchable && inside ? this : null;
    }

    /** Writes what the actor shows as lines of text; parentX and parentY place its parent on the stage. */
    protected void draw(List<String> screen, float parentX, float parentY, float stageHeight) {
    }
}
