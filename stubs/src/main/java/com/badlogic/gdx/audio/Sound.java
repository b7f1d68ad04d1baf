// Stand-in of the 2011 libGDX API: a loaded sound clip; this machine plays no sound.
package com.badlogic.gdx.audio;

public class Sound {
    private byte[] data;

    public Sound(byte[] data) {
        this.data = data;
    }

    public void play() {
    }

    public void dispose() {
        data = null;
    }
}
