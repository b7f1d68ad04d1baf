// Stand-in of the 2011 libGDX display: a screen of fixed size at 60 frames a second that shows
// the last frame drawn to it as lines of text.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;
import java.util.ArrayList;
import java.util.List;

public class Graphics {
    private final int width;
    private final int height;
    private final GL10 gl = mask -> { };
    private List<String> screen = new ArrayList<>();

    public Graphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getDeltaTime() {
        return 1 / 60f;
    }

    public int getFramesPerSecond() {
        return Math.round(1 / getDeltaTime());
    }

    public GL10 getGL10() {
        return gl;
    }

    public void show(List<String> frame) {
        screen = frame;
    }

    public List<String> getScreen() {
        return screen;
    }
}
