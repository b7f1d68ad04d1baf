// Stand-in of the 2011 libGDX API: a sprite at the origin; this renderer draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class Sprite {
    public Sprite() {
    }

    public Sprite(Texture texture) {
    }

    public void setSize(float width, float height) {
    }

    public float getX() {
        return 0;
    }

    public float getY() {
        return 0;
    }
}
