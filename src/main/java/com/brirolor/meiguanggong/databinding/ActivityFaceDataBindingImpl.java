/*
 * Concrete binding for activity_face_data that finds the root LinearLayout and nine views by ID
 * and passes the nine to the abstract parent. The layout declares no variables and no observables,
 * so setVariable, onFieldChange and executeBindings never touch a view. The only state is
 * mDirtyFlags: invalidateAll sets its single bit, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. The field starts with all bits set, so the
 * binding counts as pending even before the constructor calls invalidateAll.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

public class ActivityFaceDataBindingImpl extends ActivityFaceDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is reserved for the root
        // view, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.face_img, 1);
        sViewsWithIds.put(R.id.face_photo_again, 2);
        sViewsWithIds.put(R.id.face_photo_delete, 3);
        sViewsWithIds.put(R.id.face_no_feeling_linear, 4);
        sViewsWithIds.put(R.id.switchFace, 5);
        sViewsWithIds.put(R.id.addFamilyEnter, 6);
        sViewsWithIds.put(R.id.addFamilyImg, 7);
        sViewsWithIds.put(R.id.addFamilyText, 8);
        sViewsWithIds.put(R.id.addFamilyFaceRecycler, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityFaceDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots: the root plus the nine IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityFaceDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. The casts follow the parent constructor's parameter order, not
        // the slot order, so slot 6 is the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Switch) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the root carried while the binding looked it up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it stands for a full refresh.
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
        // The switch is empty because the layout has no observable fields, so no change can ever
        // be handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass. After it, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
