/*
 * Binds one string to the TextView of a select-room row. setText stores the string and sets bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings copies and clears both bits under the lock
 * and writes the string into tvText whenever either bit is set. The ImageView carries no
 * expression and is located by its id rather than by a tag.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.meiguanggong.R;

public class ItemSelectRoomBindingImpl extends ItemSelectRoomBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.ivNext is mapped to slot 2, so mapBindings puts that image view into bindings[2]
        // even though it has no binding tag.
        sViewsWithIds.put(R.id.ivNext, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSelectRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root ConstraintLayout, 1 is the TextView and 2 is the
        // id-mapped ImageView. This matches the ivNext, tvText order of the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSelectRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the tagged views have their tags cleared; ivNext was found by id and keeps its tag.
        this.mboundView0.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 so the first pass writes tvText even before setText is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 51 is the one setText reports through notifyPropertyChanged. A non-String value
        // throws ClassCastException, and any other id returns false.
        if (51 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;

        // Example: setText("A") sets 0x1, and 0x1 & 0x3 is nonzero, so tvText shows A on the next
        // pass. A null string empties the view.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, text);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
