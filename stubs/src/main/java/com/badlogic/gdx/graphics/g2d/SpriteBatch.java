// Stand-in of the 2011 libGDX API: a sprite batch; this renderer draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {
    private final Matrix4 projection = new Matrix4();

    public void begin() {
    }

    public void end() {
    }

    public void setColor(Color color) {
    }

    public Matrix4 getProjectionMatrix() {
        return projection;
    }

    public void dispose() {
    }
}
