// Stand-in of the 2011 libGDX scene2d API: an image actor; this renderer draws nothing of it.
package com.badlogic.gdx.scenes.scene2d.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Image extends Actor {
    public Image(String name, Texture texture) {
        super(name);
    }

    public Image(String name, TextureRegion region) {
        super(name);
    }
}
