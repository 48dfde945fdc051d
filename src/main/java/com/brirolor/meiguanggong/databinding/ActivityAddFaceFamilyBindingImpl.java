/*
 * A concrete binding for a layout without binding expressions, so it only locates views and tracks
 * one dirty bit. The constructor maps the inflated tree into a four-slot array, passes slots 1 to
 * 3 to the base class and keeps slot 0, the root LinearLayout. Dirty flags start with all bits
 * set. invalidateAll narrows them to bit 0x1 and requests a rebind. executeBindings clears them
 * without touching any view.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

public class ActivityAddFaceFamilyBindingImpl extends ActivityAddFaceFamilyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // These indexes decide which array slot each id'd view lands in; the constructor's casts
        // rely on them.
        sViewsWithIds.put(R.id.addFamilyHead, 1);
        sViewsWithIds.put(R.id.addFamilyEdit, 2);
        sViewsWithIds.put(R.id.addFamilyNextStep, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityAddFaceFamilyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three id'd views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityAddFaceFamilyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base constructor's parameter order: the edit text is slot 2,
        // the head slot 1, and the next-step text slot 3.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (com.un.base.ui.widget.StandardTitleHeadLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setRootTag then tags the root as belonging to this binding, so a later bind on the same
        // view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so one assignment marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means invalidateAll ran after the last binding pass.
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
        // No observable fields are registered, so no field change can trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole binding
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
