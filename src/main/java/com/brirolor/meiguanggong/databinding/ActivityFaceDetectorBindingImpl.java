/*
 * Finds the nine views of activity_face_detector by id, passes them to ActivityFaceDetectorBinding
 * in the order its constructor wants, and keeps a dirty-flag word that marks a pending rebind. The
 * public constructor maps the tree into a ten-slot array with the root in slot 0. The second
 * constructor unpacks that array, tags the root and calls invalidateAll, which sets 0x1 and asks
 * for a rebind. executeBindings clears the flags under the lock that hasPendingBindings reads them
 * with.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

public class ActivityFaceDetectorBindingImpl extends ActivityFaceDetectorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.face_detector_preview, 1);
        sViewsWithIds.put(R.id.face_detector_face, 2);
        sViewsWithIds.put(R.id.draw_square_view, 3);
        sViewsWithIds.put(R.id.face_detect_hide_square, 4);
        sViewsWithIds.put(R.id.face_take_tips, 5);
        sViewsWithIds.put(R.id.face_detect_flash, 6);
        sViewsWithIds.put(R.id.face_detect_cancel, 7);
        sViewsWithIds.put(R.id.face_detector_take_photo, 8);
        sViewsWithIds.put(R.id.face_detect_switch_camera, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityFaceDetectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityFaceDetectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: drawSquareView is slot 3,
        // then the cancel view 7, flash 6, hide-square 4, and so on down to the tips text in slot
        // 5.
        super(bindingComponent, root, 0
            , (com.brirolor.meiguanggong.pages.self.face.DrawSquareView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.brirolor.meiguanggong.viseface.FaceRectView) bindings[2]
            , (com.brirolor.meiguanggong.viseface.CameraPreview) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one mapped flag, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is registered and every
        // change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the word to zero, so hasPendingBindings reports false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
