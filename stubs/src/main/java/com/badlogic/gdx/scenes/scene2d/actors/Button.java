// Stand-in of the 2011 libGDX scene2d API: a button, drawn as its name and its rectangle in screen
// pixels (left,top right,bottom; y down), the same pixels a touch takes.
package com.badlogic.gdx.scenes.scene2d.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.List;

public class Button extends Actor {
    public interface ClickListener {
        void clicked(Button button);
    }

    public ClickListener clickListener;

    public Button(String name, TextureRegion up, TextureRegion down) {
        super(name);
    }

    @Override
    protected void draw(List<String> screen, float parentX, float parentY, float stageHeight) {
        float left = parentX + x;
        float bottom = stageHeight - (parentY + y);
        screen.add(String.format("button %s %d,%d %d,%d", name, Math.round(left), Math.round(bottom - height),
                Math.round(left + width), Math.round(bottom)));
    }
}
