/*
 * Binds a layout with three member rows, each a container holding a head icon and a heart icon,
 * plus a title and an add button. It also takes three string variables, iconHead1 to iconHead3.
 * setVariable routes ids 10, 11 and 12 to the matching setters, which only store the strings, and
 * executeBindings reads none of them. The single dirty bit 0x8 records the full rebind requested
 * at construction.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

public class IncludeRoomSettingAddFamilyBindingImpl extends IncludeRoomSettingAddFamilyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // All eleven views from slot 1 to 11 have ids, and each row spans three consecutive slots
        // (container, head, heart); slot 0 is the root, giving the twelve slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tv_disturb_title, 1);
        sViewsWithIds.put(R.id.rl_first, 2);
        sViewsWithIds.put(R.id.first_head_icon, 3);
        sViewsWithIds.put(R.id.first_heart, 4);
        sViewsWithIds.put(R.id.rl_second, 5);
        sViewsWithIds.put(R.id.second_head_icon, 6);
        sViewsWithIds.put(R.id.second_heart, 7);
        sViewsWithIds.put(R.id.rl_third, 8);
        sViewsWithIds.put(R.id.third_head_icon, 9);
        sViewsWithIds.put(R.id.third_heart, 10);
        sViewsWithIds.put(R.id.btn_addFamily, 11);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public long dirtyFlags = -1L;
    public IncludeRoomSettingAddFamilyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public IncludeRoomSettingAddFamilyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the add button (slot 11)
        // comes first and the title (slot 1) last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // initialize components
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit; none of the setters shown sets the lower three bits.
            dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10, 11 and 12 map in order to the first, second and third icon. The casts accept a
        // String or null, and any other id stores nothing and returns false.
        if (10 == variableId) {
            setIconHead1((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setIconHead2((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setIconHead3((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconHead1(@Nullable java.lang.String iconHead1) {
        // Stores the string only, with no dirty bit and no property notification, so nothing is
        // rebound when it changes.
        this.mIconHead1 = iconHead1;
    }
    @Override
    public void setIconHead2(@Nullable java.lang.String iconHead2) {
        this.mIconHead2 = iconHead2;
    }
    @Override
    public void setIconHead3(@Nullable java.lang.String iconHead3) {
        this.mIconHead3 = iconHead3;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroes the flags without reading them again, so the stored icon strings never reach
            // a view through this method.
            this.dirtyFlags = 0;
        }
    }
}
