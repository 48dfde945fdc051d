/*
 * Concrete binding for widget_red_dot_layout that turns hideRedDot into tvRedDot's visibility and
 * redDotCount into its text. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings later takes and clears all bits under the lock and rewrites only the
 * properties whose inputs changed. Bit 0x4 stands for a full refresh and belongs to both masks, so
 * invalidateAll, called from the constructor, makes the first pass write both properties.
 */
package com.un.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.un.base.R;

/**
 * Binds the widget_red_dot_layout: a red dot, hidden by hideRedDot, showing redDotCount when above 0.
 */
public class WidgetRedDotLayoutBindingImpl extends WidgetRedDotLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public WidgetRedDotLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root FrameLayout and 1 is tvRedDot, found by its tag because no ids
        // are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WidgetRedDotLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRedDot.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. That bit matches both masks in executeBindings,
                // so visibility and text are both recomputed.
                mDirtyFlags = 0x4L;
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
        // 6 and 43 are the same ids the setters pass to notifyPropertyChanged. A variable of the
        // wrong type makes the cast throw ClassCastException, and an unknown id returns false.
        if (6 == variableId) {
            setHideRedDot((java.lang.Boolean) variable);
        }
        else if (43 == variableId) {
            setRedDotCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideRedDot(@Nullable java.lang.Boolean HideRedDot) {
        this.mHideRedDot = HideRedDot;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding that id 6 changed; this is separate from the
        // view rebind requested next.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setRedDotCount(@Nullable java.lang.Integer RedDotCount) {
        this.mRedDotCount = RedDotCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideRedDot = mHideRedDot;
        java.lang.Integer redDotCount = mRedDotCount;
        int hideRedDotViewGONEViewVISIBLE = 0;
        java.lang.String redDotCountText = null;

        // 0x5 is hideRedDot's bit plus the full-refresh bit. safeUnbox turns null into false, so
        // null or false gives VISIBLE and only true gives GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(hideRedDot) ? View.GONE : View.VISIBLE
                hideRedDotViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(hideRedDot)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x6 is redDotCount's bit plus the full-refresh bit. For example, 3 gives "3", while 0, a
        // negative count, or null (unboxed to 0) gives an empty string.
        if ((dirtyFlags & 0x6L) != 0) {
                // read redDotCount > 0 ? String.valueOf(redDotCount) : ""
                redDotCountText = ((androidx.databinding.ViewDataBinding.safeUnbox(redDotCount)) > (0)) ? (java.lang.String.valueOf(redDotCount)) : ("");
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.tvRedDot.setVisibility(hideRedDotViewGONEViewVISIBLE);
        }
        // After setRedDotCount(5) alone, dirtyFlags is 0x2. Then 0x2 & 0x5 is 0, so visibility
        // stays as it was, while 0x2 & 0x6 is 2, so the text becomes "5".
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedDot, redDotCountText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hideRedDot
        flag 1 (0x2L): redDotCount
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
