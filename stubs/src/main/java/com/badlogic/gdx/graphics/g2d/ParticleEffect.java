// Stand-in of the 2011 libGDX API: a particle effect; this renderer draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class ParticleEffect {
    public void load(FileHandle effectFile, FileHandle imagesDir) {
    }

    public void setPosition(float x, float y) {
    }
}
