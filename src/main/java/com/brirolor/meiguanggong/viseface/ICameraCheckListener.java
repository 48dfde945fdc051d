package com.brirolor.meiguanggong.viseface;

/**
 * Told when the camera is opened: whether it could be used, and whether it has enough pixels.
 */
public interface ICameraCheckListener {
    void checkPermission(boolean isAllow);

    void checkPixels(long pixels, boolean isSupport);
}
