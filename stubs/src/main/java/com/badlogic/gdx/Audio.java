// Stand-in of the 2011 libGDX audio device: loads the clips, plays no sound.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public class Audio {
    public Sound newSound(FileHandle file) {
        return new Sound(file.readBytes());
    }

    public Music newMusic(FileHandle file) {
        return new Music(file.readBytes());
    }
}
