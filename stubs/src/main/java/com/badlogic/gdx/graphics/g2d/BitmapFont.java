// Stand-in of the 2011 libGDX API: a BMFont text file of which the line height and each
// character's advance are read; this renderer draws no glyphs.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BitmapFont {
    public static class TextBounds {
        public float width;
        public float height;
    }

    private float lineHeight;
    private final Map<Integer, Integer> advances = new HashMap<>();

    /**
     * flip is ignored here; in libGDX it makes the font lay out glyphs with y pointing down.
     */
    public BitmapFont(FileHandle fontFile, boolean flip) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(fontFile.read(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.startsWith("common ")) {
                    lineHeight = value(line, "lineHeight");
                } else if (line.startsWith("char ")) {
                    advances.put(value(line, "id"), value(line, "xadvance"));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + fontFile, e);
        }
    }

    private static int value(String line, String key) {
        for (String pair : line.split("\\s+")) {
            if (pair.startsWith(key + "=")) {
                return Integer.parseInt(pair.substring(key.length() + 1));
            }
        }
        throw new IllegalStateException("No " + key + " in: " + line);
    }

    public TextBounds getBounds(CharSequence text) {
        TextBounds bounds = new TextBounds();
        for (int i = 0; i < text.length(); i++) {
            bounds.width += advances.getOrDefault((int) text.charAt(i), 0);
        }
        // The line height here; libGDX reports the font's cap height as the bounds height.
        bounds.height = lineHeight;
        return bounds;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void dispose() {
        advances.clear();
    }
}
