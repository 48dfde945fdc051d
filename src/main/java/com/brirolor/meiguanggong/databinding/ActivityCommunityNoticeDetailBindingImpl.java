/*
 * Connects the community notice detail layout to its abstract binding; the layout has no
 * variables, so the binding only captures views. The constructor maps the root into slot 0 and
 * eight views found by id into slots 1 to 8. It hands them to the parent constructor in that
 * constructor's parameter order, then marks a full refresh, which executeBindings simply clears.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.meiguanggong.R;

public class ActivityCommunityNoticeDetailBindingImpl extends ActivityCommunityNoticeDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slots follow these entries, from the header at 1 to the date at 8, plus the root at
        // 0, which is why mapBindings below asks for nine slots.
        sViewsWithIds.put(R.id.layoutHead, 1);
        sViewsWithIds.put(R.id.divide_bg, 2);
        sViewsWithIds.put(R.id.notification_detail_linear, 3);
        sViewsWithIds.put(R.id.detail_notification_title, 4);
        sViewsWithIds.put(R.id.detail_notification_content, 5);
        sViewsWithIds.put(R.id.detail_notification_img, 6);
        sViewsWithIds.put(R.id.detail_notification_sender, 7);
        sViewsWithIds.put(R.id.detail_notification_date, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityCommunityNoticeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityCommunityNoticeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters: content is slot 5, date 8, image
        // 6, sender 7, title 4, divider 2, header 1 and container 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (com.un.base.ui.widget.StandardTitleHeadLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it marks a pending pass for hasPendingBindings until
                // executeBindings clears it.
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
        // Every id is reported as set and the value is dropped; the class keeps no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields, so no local field id reaches a case here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is pushed to the views; the pass only resets the flag, so hasPendingBindings
        // returns false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
