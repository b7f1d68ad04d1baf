// Stand-in of the 2011 libGDX API: a frame rate logger that the game creates and never calls.
package com.badlogic.gdx.graphics;

public class FPSLogger {
}
