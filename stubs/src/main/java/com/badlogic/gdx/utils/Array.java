// Stand-in of the 2011 libGDX API: a growing array with a public size, kept in a java.util.ArrayList.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Assigning size here leaves the stored elements unchanged, unlike libGDX, where size is the live
 * element count.
 */
public class Array<T> {
    public int size;
    private final List<T> items;

    public Array() {
        this(16);
    }

    public Array(int capacity) {
        items = new ArrayList<>(capacity);
    }

    public void add(T value) {
        items.add(value);
        size = items.size();
    }

    public T get(int index) {
        return items.get(index);
    }

    public void set(int index, T value) {
        items.set(index, value);
    }

    public void insert(int index, T value) {
        items.add(index, value);
        size = items.size();
    }

    public T pop() {
        T last = items.remove(items.size() - 1);
        size = items.size();
        return last;
    }

    public void clear() {
        items.clear();
        size = 0;
    }
}
