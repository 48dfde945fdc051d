/*
 * Shows one community entry by copying two strings from a UNServiceCommunityData object into two
 * text views. setCommunityData stores the object, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings later takes and clears mDirtyFlags under the
 * object lock. It reads getCoName and getCoAddress when an object is present and writes both
 * results to the views, so mDirtyFlags is the state the setters and the binding pass share.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.meiguanggong.R;

/**
 * Binds one community row: its name and address from communityData.
 */
public class ItemAddroomSelectCommunityBindingImpl extends ItemAddroomSelectCommunityBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemAddroomSelectCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at index 0 and two text views at indices 1 and 2, which the
        // private constructor hands to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAddroomSelectCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCoName.setTag(null);
        this.tvCoAddress.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; bit 0x2 alone still passes the 0x3 test in
                // executeBindings, so every view is rewritten.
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
        // Id 2 is the same id raised by notifyPropertyChanged in setCommunityData. Any other id
        // returns false, and a value of the wrong type fails the cast.
        if (2 == variableId) {
            setCommunityData((com.brirolor.meiguanggong.bean.UNServiceCommunityData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommunityData(@Nullable com.brirolor.meiguanggong.bean.UNServiceCommunityData CommunityData) {
        this.mCommunityData = CommunityData;
        synchronized(this) {
            // ORed in so a pending 0x2 from invalidateAll is kept; a null value is accepted and
            // leads to null being written to both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Copied and cleared while locked, so a setter called during binding sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brirolor.meiguanggong.bean.UNServiceCommunityData communityData = mCommunityData;
        java.lang.String communityDataCoName = null;
        java.lang.String communityDataCoAddress = null;

        // 0x3 covers both flag bits, so the pass runs for any pending change; for example flags
        // 0x1 & 0x3 = 0x1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (communityData != null) {
                    // read communityData.coName
                    communityDataCoName = communityData.getCoName();
                    // read communityData.coAddress
                    communityDataCoAddress = communityData.getCoAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoName, communityDataCoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoAddress, communityDataCoAddress);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): communityData
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
