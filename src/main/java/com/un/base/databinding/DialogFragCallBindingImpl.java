/*
 * Concrete binding for dialog_frag_call that shows the phone variable in callPhone. mapBindings
 * fills four slots from the root's tagged views; the constructor passes three text views to the
 * base, clears every tag and calls invalidateAll. setPhone, also reached through setVariable,
 * stores the value, sets bit 0x1 under the lock, notifies observers and requests a rebind.
 * executeBindings then takes and clears the flags in one locked step and writes the text when
 * either defined bit is set.
 */
package com.un.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.un.base.BR;

/**
 * dialog_frag_call: the root (slot 0) and the bound views callPhone (binding_1, text = phone),
 * callCancel (binding_2) and callRelative (binding_3), all found through their tags.
 */
public class DialogFragCallBindingImpl extends DialogFragCallBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /** 0x1 = phone changed, 0x2 = full rebind. */
    public long dirtyFlags = -1L;

    public DialogFragCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DialogFragCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 feeds callCancel, slot 1 callPhone and slot 3 callRelative, matching the base's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.callPhone.setTag(null);
        this.callCancel.setTag(null);
        this.callRelative.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.phone is accepted. For any other id nothing is stored, and the false result
        // tells the caller that the variable does not belong to this layout.
        if (BR.phone == variableId) {
            setPhone((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPhone(@Nullable java.lang.String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phone);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String phone = mPhone;
        // Mask 0x3 covers both bits. After setPhone("123") the flags are 0x1, and after
        // invalidateAll they are 0x2; either way callPhone receives the current mPhone, even when
        // it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.callPhone, phone);
        }
    }
}
