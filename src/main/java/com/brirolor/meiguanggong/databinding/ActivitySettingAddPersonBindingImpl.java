/*
 * Concrete binding for the add-person settings layout. It declares no variables or expressions, so
 * its views are located once by id and handed to the base class, and a binding pass only clears
 * the dirty flags. The constructor ends with invalidateAll, so the binding reports pending work
 * until the first executeBindings call.
 */
package com.brirolor.meiguanggong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

public class ActivitySettingAddPersonBindingImpl extends ActivitySettingAddPersonBinding {

    /**
     * Always null: this layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to slots 1 to 16 of the bindings array; slot 0 is the root, which has no
     * entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_add_photo, 1);
        sViewsWithIds.put(R.id.ic_header, 2);
        sViewsWithIds.put(R.id.et_input_name, 3);
        sViewsWithIds.put(R.id.et_input_phone, 4);
        sViewsWithIds.put(R.id.itemIdentifyLinear, 5);
        sViewsWithIds.put(R.id.itemRadioGroup, 6);
        sViewsWithIds.put(R.id.radioHost, 7);
        sViewsWithIds.put(R.id.radioNotHost, 8);
        sViewsWithIds.put(R.id.radioRender, 9);
        sViewsWithIds.put(R.id.itemSexLinear, 10);
        sViewsWithIds.put(R.id.itemSexRadioGroup, 11);
        sViewsWithIds.put(R.id.radioGirl, 12);
        sViewsWithIds.put(R.id.radioBoy, 13);
        sViewsWithIds.put(R.id.itemFillIdentifyInfo, 14);
        sViewsWithIds.put(R.id.et_input_identify, 15);
        sViewsWithIds.put(R.id.bt_save_people, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout layoutRoot;

    /**
     * Allocates 17 slots: the root plus the 16 views keyed by id.
     */
    public ActivitySettingAddPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Reorders slots into the base constructor's parameter order; for example, slot 16
     * (bt_save_people) comes first. The local field count is 0.
     */
    public ActivitySettingAddPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
        );
        // The root is held only in this subclass; its tag is cleared before setRootTag attaches
        // the binding to root.
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only flag; setting it makes hasPendingBindings true.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * No observable fields are tracked, so this always reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, the pass only clears the flags under the lock, which ends the pending
     * state set by invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
