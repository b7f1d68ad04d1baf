// Stand-in of the 2011 libGDX API: one touch pointer and the keys, fed by the backend and polled
// by the game; each event also goes to the input processor.
package com.badlogic.gdx;

public class Input {
    public interface TextInputListener {
        void input(String text);

        void cancled();
    }

    private InputProcessor processor;
    private int x;
    private int y;
    private boolean touched;
    private boolean justTouched;
    private int key = -1;

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public boolean isTouched() {
        return touched;
    }

    public boolean justTouched() {
        return justTouched;
    }

    public boolean isKeyPressed(int key) {
        return this.key == key;
    }

    public void setOnscreenKeyboardVisible(boolean visible) {
    }

    /** The desktop stand-in has no text dialog, so the input is always cancelled. */
    public void getTextInput(TextInputListener listener, String title, String text) {
        listener.cancled();
    }

    public void touchDown(int x, int y) {
        move(x, y);
        touched = true;
        justTouched = true;
        processor.touchDown(x, y, 0, 0);
    }

    public void touchDragged(int x, int y) {
        move(x, y);
        processor.touchDragged(x, y, 0);
    }

    public void touchUp(int x, int y) {
        move(x, y);
        touched = false;
        processor.touchUp(x, y, 0, 0);
    }

    public void keyDown(int key) {
        this.key = key;
        processor.keyDown(key);
    }

    /** Called after each frame: a touch is just touched and a key is down for one frame only. */
    public void endFrame() {
        justTouched = false;
        if (key >= 0) {
            processor.keyUp(key);
            key = -1;
        }
    }

    private void move(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
