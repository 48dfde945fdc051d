/*
 * Binds the cancel-account screen's layout to one string variable, which is shown in the tvPhone
 * text view. The setter stores the value, sets a dirty bit and asks for a rebind. executeBindings
 * later copies and clears the bits under the lock, then writes the string into tvPhone when either
 * the variable bit or the full-refresh bit is set.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.meiguanggong.R;

public class ActivityCancelAccountBindingImpl extends ActivityCancelAccountBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the button is looked up by id, at slot 2 of the three-slot bindings array; slot 0
        // is the root and slot 1 is the text view.
        sViewsWithIds.put(R.id.btnCancelAccount, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityCancelAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityCancelAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // tvPhone has no entry in sViewsWithIds, so mapBindings finds it by its tag; the tags on
        // it and on the root are cleared once the views are captured.
        this.rootLayout.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; assigning it instead of OR-ing it also replaces
                // the all-ones start value the field holds until the constructor calls this.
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
        // Any other id is reported as unset by returning false; a non-String value for id 44 fails
        // the cast.
        if (44 == variableId) {
            setRemoveAllBindAccount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemoveAllBindAccount(@Nullable java.lang.String RemoveAllBindAccount) {
        this.mRemoveAllBindAccount = RemoveAllBindAccount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The notified id is the same 44 that setVariable routes here, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(44);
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
        java.lang.String removeAllBindAccount = mRemoveAllBindAccount;
        // Mask 0x3 covers the variable bit and the refresh bit, so after invalidateAll (0x2) or a
        // setter call (0x1) the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, removeAllBindAccount);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): removeAllBindAccount
        flag 1 (0x2L): null
    flag mapping end*/
}
