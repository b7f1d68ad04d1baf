// Stand-in of the 2011 libGDX API: the game's life cycle as the backend drives it.
package com.badlogic.gdx;

public interface ApplicationListener {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void resume();

    void dispose();
}
