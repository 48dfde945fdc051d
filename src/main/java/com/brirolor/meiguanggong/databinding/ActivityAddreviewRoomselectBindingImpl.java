/*
 * Binds the room-selection layout, which declares no variables. The constructor maps the inflated
 * tree into five slots, keeps the root from slot 0 and hands slots 1 to 4 to the superclass. With
 * nothing to bind, invalidateAll and executeBindings only set and clear the dirty flag, so a
 * rebind pass changes no view.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

public class ActivityAddreviewRoomselectBindingImpl extends ActivityAddreviewRoomselectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 are found by id, and slot 0 is the root, which is why mapBindings is asked
        // for 5 slots.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tlSelectBar, 2);
        sViewsWithIds.put(R.id.vpContent, 3);
        sViewsWithIds.put(R.id.btnComplete, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityAddreviewRoomselectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityAddreviewRoomselectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameters: button, title, tab
        // bar, then list.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.un.base.ui.widget.StandardTitleHeadLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 so hasPendingBindings reports true until the first executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    /**
     * Clears the flags under the same lock that invalidateAll uses; no view is updated because the
     * layout binds no values.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
