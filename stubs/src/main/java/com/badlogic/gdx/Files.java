// Stand-in of the 2011 libGDX API: internal files are classpath resources.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public class Files {
    public enum FileType {
        Internal
    }

    public FileHandle internal(String path) {
        return new FileHandle(path);
    }

    public FileHandle getFileHandle(String path, FileType type) {
        return internal(path);
    }
}
