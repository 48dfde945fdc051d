package com.zhihu.matisse.engine;

/**
 * Stand-in for the Matisse media picker library (com.zhihu.android:matisse), which no registry serves.
 * Loads thumbnails in the picker; the stand-in picker shows the system's, so it has no members.
 */
public interface ImageEngine {
}
