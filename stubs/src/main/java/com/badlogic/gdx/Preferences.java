// Stand-in of the 2011 libGDX API: preferences kept in a java.util.Properties file, written on flush.
package com.badlogic.gdx;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class Preferences {
    private final Path file;
    private final Properties values = new Properties();

    public Preferences(Path file) {
        this.file = file;
        if (Files.exists(file)) {
            try (InputStream in = Files.newInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot read " + file, e);
            }
        }
    }

    public int getInteger(String key) {
        return Integer.parseInt(values.getProperty(key, "0"));
    }

    public void putInteger(String key, int value) {
        values.setProperty(key, Integer.toString(value));
    }

    /**
     * Writes plain key=value Properties text; the libGDX desktop backend stores preferences as
     * Properties XML instead.
     */
    public void flush() {
        try {
            Files.createDirectories(file.getParent());
            try (OutputStream out = Files.newOutputStream(file)) {
                values.store(out, null);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot write " + file, e);
        }
    }
}
