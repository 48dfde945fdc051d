/*
 * Concrete binding for the select-community layout. A static table maps each view id to a slot,
 * mapBindings walks the root and fills a five-slot array, and the constructor casts each slot into
 * its typed field. The layout declares no variables, so one dirty bit is the only state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it without touching any
 * view, and hasPendingBindings reports whether it is still set. Every access to the bit is
 * synchronized on the instance.
 */
package com.brirolor.meiguanggong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.meiguanggong.R;
import com.un.base.ui.widget.StandardTitleHeadLayout;

public class ActivitySelectCommunityBindingImpl extends ActivitySelectCommunityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slot indexes into the bindings array, and slot 0 is taken by the root, so ids
        // start at 1; for example R.id.communityList maps to 4 and is read back as bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHead, 1);
        sViewsWithIds.put(R.id.map_small_search, 2);
        sViewsWithIds.put(R.id.map_big_edit, 3);
        sViewsWithIds.put(R.id.communityList, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivitySelectCommunityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root slot plus the four mapped ids, and sIncludes is null, so no
        // included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivitySelectCommunityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (StandardTitleHeadLayout) bindings[1]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run by this point, so this call narrows the
        // flags to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty, and only bit 0 is used here.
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
        // Always false, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole binding pass, because there are no variables and so no
            // view values to write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
