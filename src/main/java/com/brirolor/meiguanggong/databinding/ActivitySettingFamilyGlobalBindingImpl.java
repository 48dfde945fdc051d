/*
 * Concrete binding for the activity_setting_family_global layout. It maps nine views into the
 * fields of ActivitySettingFamilyGlobalBinding and has no variables, so its only bound work is one
 * call on the root layout. A single dirty bit, 0x1, set by invalidateAll in the constructor,
 * triggers that call on the next executeBindings.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

public class ActivitySettingFamilyGlobalBindingImpl extends ActivitySettingFamilyGlobalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 come from view ids, and slot 0 is the root the constructor reads as
        // mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_headbar, 1);
        sViewsWithIds.put(R.id.ll_family_model, 2);
        sViewsWithIds.put(R.id.tv_family_model, 3);
        sViewsWithIds.put(R.id.tv_family_bar, 4);
        sViewsWithIds.put(R.id.ll_equipment_model, 5);
        sViewsWithIds.put(R.id.tv_equipment_model, 6);
        sViewsWithIds.put(R.id.tv_equipment_bar, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivitySettingFamilyGlobalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 sizes the bindings array to indices 0 to 8, matching the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivitySettingFamilyGlobalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order; for example, slot
        // 5 becomes llEquipmentModel.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.brirolor.meiguanggong.pages.roomSetting.CustomScrollViewPager) bindings[8]
            , (com.brirolor.meiguanggong.widgets.WrapContentHeightViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root is tagged with this binding, then invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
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
        // No variable is stored; the method ignores the value and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a concurrent invalidateAll for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll, since nothing else sets bit 0x1.
        if ((dirtyFlags & 0x1L) != 0) {
            com.un.base.ui.widget.utils.NotchKt.setViewVirtualKey(this.mboundView0, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
