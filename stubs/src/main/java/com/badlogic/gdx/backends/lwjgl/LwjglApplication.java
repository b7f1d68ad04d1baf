// Stand-in of the 2011 libGDX desktop backend. It runs the game on this thread, one frame of 1/60 s
// at a time, and takes its input as lines on standard input:
//   down X Y, drag X Y, up X Y   a touch in screen pixels, y down from the top
//   key CODE                     that key is down for the next frame
//   wait N                       N frames with no event
// Each event is followed by one frame, and after each line the screen is written to standard
// output as text. At the end of input the game is paused and disposed.
package com.badlogic.gdx.backends.lwjgl;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Paths;

public class LwjglApplication implements Application {
    private final ApplicationListener listener;
    private final Input input = new Input();
    private int frame;

    public LwjglApplication(ApplicationListener listener, String title, int width, int height, boolean useGL20) {
        this.listener = listener;
        Gdx.app = this;
        Gdx.graphics = new Graphics(width, height);
        Gdx.audio = new Audio();
        Gdx.files = new Files();
        Gdx.input = input;
        listener.create();
        listener.resize(width, height);
        render(1);
        show();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while ((line = in.readLine()) != null) {
                if (event(line.trim().split("\\s+"))) {
                    show();
                } else {
                    System.out.println("Cannot read the line: " + line);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        listener.pause();
        listener.dispose();
    }

    private boolean event(String[] words) {
        int[] numbers = new int[words.length - 1];
        try {
            for (int i = 0; i < numbers.length; i++) {
                numbers[i] = Integer.parseInt(words[i + 1]);
            }
        } catch (NumberFormatException e) {
            return false;
        }
        String command = words[0] + " " + numbers.length;
        switch (command) {
            case "down 2":
                input.touchDown(numbers[0], numbers[1]);
                break;
            case "drag 2":
                input.touchDragged(numbers[0], numbers[1]);
                break;
            case "up 2":
                input.touchUp(numbers[0], numbers[1]);
                break;
            case "key 1":
                input.keyDown(numbers[0]);
                break;
            case "wait 1":
                if (numbers[0] < 0) {
                    return false;
                }
                render(numbers[0]);
                return true;
            default:
                return false;
        }
        render(1);
        return true;
    }

    private void render(int frames) {
        for (int i = 0; i < frames; i++) {
            listener.render();
            input.endFrame();
            frame++;
        }
    }

    private void show() {
        System.out.println("-- frame " + frame);
        for (String line : Gdx.graphics.getScreen()) {
            System.out.println(line);
        }
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public Preferences getPreferences(String name) {
        return new Preferences(Paths.get(System.getProperty("user.home"), ".prefs", name));
    }
}
