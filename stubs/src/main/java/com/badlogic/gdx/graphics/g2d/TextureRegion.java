// Stand-in of the 2011 libGDX API: a rectangle of a texture; this renderer draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    public TextureRegion(Texture texture, int x, int y, int width, int height) {
    }
}
