// Stand-in of the 2011 libGDX API: the devices of the running application, set by the backend.
package com.badlogic.gdx;

public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Audio audio;
    public static Files files;
    public static Input input;
}
