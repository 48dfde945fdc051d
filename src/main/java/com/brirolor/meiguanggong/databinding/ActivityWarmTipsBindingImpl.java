/*
 * Concrete binding for the warm-tips layout. mapBindings fills five slots: the root LinearLayout
 * in slot 0 and the four text views, found by id, in slots 1 to 4. The constructor hands these to
 * the base in its parameter order. Because the layout has no variables or observed fields,
 * onFieldChange reports no change. executeBindings only clears the dirty flag that invalidateAll
 * set.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.meiguanggong.R;

public class ActivityWarmTipsBindingImpl extends ActivityWarmTipsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the id table: title 1, content 2, agree 3, disagree 4. The super call below
        // reorders them as slots 3, 2, 4, 1 to match the base parameters agree, content, disagree,
        // title.
        sViewsWithIds.put(R.id.warmTipsTitle, 1);
        sViewsWithIds.put(R.id.warmTipsContent, 2);
        sViewsWithIds.put(R.id.warmTipsAgree, 3);
        sViewsWithIds.put(R.id.warmTipsDisagree, 4);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityWarmTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, for the four id'd views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityWarmTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root during mapping; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; requestRebind schedules executeBindings.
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
        // No observable fields are tracked, since the base was given 0, so no field change ever
        // calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to apply; zeroing the flags under the lock makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
