// Stand-in of the 2011 libGDX API: an animation type the game declares and never creates.
package com.badlogic.gdx.graphics.g2d;

public class Animation {
}
