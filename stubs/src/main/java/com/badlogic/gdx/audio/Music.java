// Stand-in of the 2011 libGDX API: a loaded music track that keeps whether it plays; no sound.
package com.badlogic.gdx.audio;

public class Music {
    private byte[] data;
    private boolean playing;

    public Music(byte[] data) {
        this.data = data;
    }

    public void play() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setLooping(boolean looping) {
    }

    public void dispose() {
        data = null;
    }
}
