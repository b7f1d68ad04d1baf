// Stand-in of the 2011 libGDX API: a classpath resource by its path.
package com.badlogic.gdx.files;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class FileHandle {
    private final String path;

    public FileHandle(String path) {
        this.path = path;
    }

    public InputStream read() {
        InputStream in = FileHandle.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            // This stub throws IllegalStateException here; libGDX throws GdxRuntimeException.
            throw new IllegalStateException("File not found: " + path);
        }
        return in;
    }

    public byte[] readBytes() {
        try (InputStream in = read()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + path, e);
        }
    }

    @Override
    public String toString() {
        return path;
    }
}
