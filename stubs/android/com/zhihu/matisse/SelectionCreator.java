package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

/**
 * Stand-in for the Matisse media picker library (com.zhihu.android:matisse), which no registry serves.
 * Builds the selection settings (kept in SelectionSpec, as Matisse does).
 */
public final class SelectionCreator {
    private final Matisse matisse;
    private final SelectionSpec spec;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.spec = SelectionSpec.getCleanInstance();
        spec.mimeTypeSet = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) { spec.countable = countable; return this; }

    public SelectionCreator showSingleMediaType(boolean b) { spec.showSingleMediaType = b; return this; }

    /**
     * There is no range check here; Matisse throws IllegalArgumentException when max is below one.
     */
    public SelectionCreator maxSelectable(int max) { spec.maxSelectable = max; return this; }

    public SelectionCreator gridExpectedSize(int size) { spec.gridExpectedSize = size; return this; }

    public SelectionCreator restrictOrientation(int orientation) { spec.orientation = orientation; return this; }

    public SelectionCreator addFilter(Filter filter) { spec.filters.add(filter); return this; }

    public SelectionCreator imageEngine(ImageEngine engine) { spec.imageEngine = engine; return this; }

    public SelectionCreator showPreview(boolean b) { spec.showPreview = b; return this; }

    public SelectionCreator capture(boolean b) { spec.capture = b; return this; }

    public SelectionCreator captureStrategy(CaptureStrategy s) { spec.captureStrategy = s; return this; }

    /** Opens the picker; the result comes to onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) return;
        activity.startActivityForResult(new Intent(activity, MatisseActivity.class), requestCode);
    }
}
