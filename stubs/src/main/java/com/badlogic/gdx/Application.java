// Stand-in of the 2011 libGDX API: what the running application hands to the game.
package com.badlogic.gdx;

public interface Application {
    Input getInput();

    Preferences getPreferences(String name);
}
