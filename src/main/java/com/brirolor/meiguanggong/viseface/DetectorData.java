package com.brirolor.meiguanggong.viseface;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of detecting one preview frame. Face rects are in the preview view's coordinates.
 */
public class DetectorData<T> {
    /** A face was found, alone, lit and near the middle. */
    public static final int STATE_OK = 0;
    /** More faces than allowed. */
    public static final int STATE_MANY_FACES = -1;
    /** No face. */
    public static final int STATE_NO_FACE = -2;
    /** The frame is too dark. */
    public static final int STATE_DARK = -3;
    /** The face is not near the middle. */
    public static final int STATE_NOT_CENTERED = -4;

    private List<Rect> faceRectList = new ArrayList<>();
    /** Width of the preview view, in px. */
    private int viewWidth;
    private int errorState = STATE_NO_FACE;

    public List<Rect> getFaceRectList() {
        return faceRectList;
    }

    public void setFaceRectList(List<Rect> faceRectList) {
        this.faceRectList = faceRectList;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public int getErrorState() {
        return errorState;
    }

    public void setErrorState(int errorState) {
        this.errorState = errorState;
    }
}
