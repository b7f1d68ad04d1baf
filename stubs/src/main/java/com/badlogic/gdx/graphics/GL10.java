// Stand-in of the 2011 libGDX API: the OpenGL ES 1.0 calls the game makes; this renderer draws nothing.
package com.badlogic.gdx.graphics;

public interface GL10 {
    int GL_COLOR_BUFFER_BIT = 0x4000;

    void glClear(int mask);
}
