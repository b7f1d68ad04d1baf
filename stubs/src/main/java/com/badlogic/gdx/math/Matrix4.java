// Stand-in of the 2011 libGDX API: a projection matrix; this renderer draws nothing.
package com.badlogic.gdx.math;

public class Matrix4 {
    public Matrix4 set(Matrix4 matrix) {
        return this;
    }

    public Matrix4 setToOrtho2D(float x, float y, float width, float height) {
        return this;
    }
}
