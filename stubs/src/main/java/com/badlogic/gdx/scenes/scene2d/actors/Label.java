// Stand-in of the 2011 libGDX scene2d API: a text actor, drawn as its text.
package com.badlogic.gdx.scenes.scene2d.actors;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.List;

public class Label extends Actor {
    public String text;

    public Label(String name, BitmapFont font, String text) {
        super(name);
        this.text = text;
    }

    @Override
    protected void draw(List<String> screen, float parentX, float parentY, float stageHeight) {
        screen.add("label " + text);
    }
}
