// Stand-in of the 2011 libGDX scene2d API: the stage takes touches in screen pixels (y down), finds the
// actor under them in stage coordinates (y up), clicks buttons and draws its labels and buttons as text.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actors.Button;
import java.util.ArrayList;
import java.util.List;

public class Stage {
    private final float height;
    private final Group root = new Group("root");
    private Actor touchFocus;
    private Actor lastTouchedChild;

    public Stage(float width, float height, boolean stretch) {
        this.height = height;
    }

    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    public void clear() {
        root.clear();
    }

    public void act(float delta) {
    }

    public void draw() {
        List<String> screen = new ArrayList<>();
        root.draw(screen, 0, 0, height);
        Gdx.graphics.show(screen);
    }

    public boolean touchDown(int x, int y, int pointer, int button) {
        touchFocus = root.hit(x, height - y);
        if (touchFocus == null) {
            return false;
        }
        lastTouchedChild = touchFocus;
        return true;
    }

    /** The actor that took the touch down gets the up; a button clicks when the up falls on it too. */
    public boolean touchUp(int x, int y, int pointer, int button) {
        Actor focus = touchFocus;
        touchFocus = null;
        if (focus == null) {
            return false;
        }
        if (focus instanceof Button && root.hit(x, height - y) == focus) {
            Button clicked = (Button) focus;
            if (clicked.clickListener != null) {
                clicked.clickListener.clicked(clicked);
            }
        }
        return true;
    }

    public boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    public boolean touchMoved(int x, int y) {
        return false;
    }

    public Actor getLastTouchedChild() {
        return lastTouchedChild;
    }

    public void dispose() {
        root.clear();
    }
}
