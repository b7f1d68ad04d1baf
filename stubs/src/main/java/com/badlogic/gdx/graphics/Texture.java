// Stand-in of the 2011 libGDX API: an image of which only its size is read.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

public class Texture {
    private final int width;
    private final int height;

    public Texture(FileHandle file) {
        try (InputStream in = file.read()) {
            BufferedImage image = ImageIO.read(in);
            if (image == null) {
                throw new IllegalStateException("Not an image: " + file);
            }
            width = image.getWidth();
            height = image.getHeight();
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + file, e);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Empty in this stub; in libGDX dispose frees the texture's OpenGL memory.
     */
    public void dispose() {
    }
}
