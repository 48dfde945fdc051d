/*
 * Finds the five views of activity_dialog_code by id, passes them to ActivityDialogCodeBinding in
 * the order its constructor wants, and uses a single dirty-flag word to mark a pending rebind. The
 * public constructor maps the tree into a six-slot array whose slot 0 is the root. The private
 * constructor unpacks that array, clears the root's tag, stores this binding on the root and calls
 * invalidateAll, which sets 0x1 and asks for a rebind. executeBindings resets the word under the
 * lock that hasPendingBindings reads it with.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.meiguanggong.R;

/**
 * Binds the activity_dialog_code layout: phone and code inputs with send, cancel and commit.
 */
public class ActivityDialogCodeBindingImpl extends ActivityDialogCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots from 1 on follow this listing, and the array is sized 6 for the root plus these
        // five ids.
        sViewsWithIds.put(R.id.phone_verify_phone_input, 1);
        sViewsWithIds.put(R.id.phone_verify_code_input, 2);
        sViewsWithIds.put(R.id.phone_verify_send_code, 3);
        sViewsWithIds.put(R.id.phone_verify_cancel, 4);
        sViewsWithIds.put(R.id.phone_verify_commit, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityDialogCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDialogCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are read by slot in the base constructor's parameter order: cancel is slot 4,
        // then code input 2, commit 5, phone input 1 and send 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 makes the word nonzero, so hasPendingBindings returns true until
                // executeBindings runs.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock keeps a concurrent invalidateAll from interleaving with the
            // reset.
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
