package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Matisse media picker library (com.zhihu.android:matisse), which no registry serves.
 * The settings of the current selection, shared with the picker (as in Matisse, one at a time).
 */
public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public boolean countable;
    public boolean showSingleMediaType;
    public int maxSelectable = 1;
    public int gridExpectedSize;
    public int orientation;
    public final List<Filter> filters = new ArrayList<>();
    public ImageEngine imageEngine;
    public boolean showPreview = true;
    public boolean capture;
    public CaptureStrategy captureStrategy;

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    public static SelectionSpec getCleanInstance() {
        INSTANCE.mimeTypeSet = null;
        INSTANCE.countable = false;
        INSTANCE.showSingleMediaType = false;
        INSTANCE.maxSelectable = 1;
        INSTANCE.gridExpectedSize = 0;
        INSTANCE.orientation = 0;
        INSTANCE.filters.clear();
        INSTANCE.imageEngine = null;
        INSTANCE.showPreview = true;
        INSTANCE.capture = false;
        INSTANCE.captureStrategy = null;
        return INSTANCE;
    }

    /**
     * Unlike Matisse, which also needs showSingleMediaType to be true, this stub answers from the
     * type set alone: it gives true when the set is non-empty and every type in it is a video.
     */
    public boolean onlyShowVideos() {
        if (mimeTypeSet == null || mimeTypeSet.isEmpty()) return false;
        for (MimeType t : mimeTypeSet) if (!MimeType.isVideo(t.toString())) return false;
        return true;
    }
}
