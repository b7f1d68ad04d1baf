// Stand-in of the 2011 libGDX API: a tint colour; this renderer draws nothing.
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color WHITE = new Color();
}
