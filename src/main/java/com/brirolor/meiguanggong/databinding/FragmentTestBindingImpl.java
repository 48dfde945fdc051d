/*
 * Binds a layout whose only view with an id is a text view, and keeps a Boolean isA variable.
 * setVariable routes id 14 to setIsA, which stores the value in mIsA. executeBindings never reads
 * mIsA, so no view changes with it. The dirty flags only record the full rebind requested at
 * construction.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

public class FragmentTestBindingImpl extends FragmentTestBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvText takes slot 1 and the root takes slot 0, giving the two slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tvText, 1);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x2, and the
     * first rebind clears it to zero.
     */
    public long dirtyFlags = -1L;
    public FragmentTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // initialize components
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, and no setter in this class sets any other bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            // The cast accepts a Boolean or null; any other type throws ClassCastException.
            setIsA((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsA(@Nullable java.lang.Boolean IsA) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so
        // hasPendingBindings does not change.
        this.mIsA = IsA;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are taken and zeroed but not read afterwards, so a rebind here has no
            // effect on the views.
            this.dirtyFlags = 0;
        }
    }
}
