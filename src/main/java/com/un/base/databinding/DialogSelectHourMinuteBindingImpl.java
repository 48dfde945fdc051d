/*
 * Concrete binding for dialog_select_hour_minute: its constructor walks the inflated tree once
 * through an id-to-slot table and passes the eight views it finds to the parent as typed fields.
 * Slot 0 is the root LinearLayout, and slots 1 to 8 follow the order of the table. Because the
 * layout declares no variables, the dirty flags only record whether the constructor's first pass
 * is pending. executeBindings clears them without changing any view.
 */
package com.un.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.un.base.R;

/**
 * Binds the dialog_select_hour_minute layout: start and end times and the hour and minute wheels.
 */
public class DialogSelectHourMinuteBindingImpl extends DialogSelectHourMinuteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the cast indices in the private constructor, and all must
        // stay below 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeTitle, 1);
        sViewsWithIds.put(R.id.timeStartTip, 2);
        sViewsWithIds.put(R.id.timeStartTV, 3);
        sViewsWithIds.put(R.id.timeEndTip, 4);
        sViewsWithIds.put(R.id.timeEndTV, 5);
        sViewsWithIds.put(R.id.loopViewHour, 6);
        sViewsWithIds.put(R.id.loopViewMinute, 7);
        sViewsWithIds.put(R.id.timeComplement, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogSelectHourMinuteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSelectHourMinuteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For the TextViews the indices run opposite to the table, because the parent takes its
        // arguments alphabetically: timeComplement is slot 8 while timeTitle is slot 1.
        super(bindingComponent, root, 0
            , (com.un.base.ui.widget.dialog.selectDateTime.LoopView) bindings[6]
            , (com.un.base.ui.widget.dialog.selectDateTime.LoopView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit, replacing the all-ones start value, and
                // schedules a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no declared variables, so every id returns false.
            variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the same lock that invalidateAll uses.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
