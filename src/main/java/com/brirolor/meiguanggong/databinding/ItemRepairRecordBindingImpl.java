/*
 * Binds one repair record to a row of five text views inside a LinearLayout. setRepair stores the
 * record and sets bit 0x1, and invalidateAll sets bit 0x2. Each scheduled executeBindings pass
 * copies and clears those bits under the instance lock. It then writes the record's position id,
 * position name and creation time into three text views, and uses the status code to show or hide
 * two status views. Every dirty-flag read and write is inside synchronized(this), while the view
 * updates run outside the lock.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRepairRecordBindingImpl extends ItemRepairRecordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemRepairRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the inflated tree. Slot 0 holds the root
        // LinearLayout and slots 1 to 5 hold text views, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRepairRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once mapBindings has used them to place each view. setRootTag then
        // links this binding to the root view so it can be looked up from that view.
        this.mboundView0.setTag(null);
        this.tvRepairNumber.setTag(null);
        this.tvRepairReason.setTag(null);
        this.tvRepairTime.setTag(null);
        this.tvRepairedBlue.setTag(null);
        this.tvRepairedGray.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass fills every view even if setRepair is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 0x2 alone already makes executeBindings
                // recompute every expression, so keeping older bits adds nothing.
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
        // Only id 45 is accepted, the same id setRepair reports through notifyPropertyChanged. A
        // value of another type throws ClassCastException, and any other id returns false so the
        // caller knows the variable is not handled here.
        if (45 == variableId) {
            setRepair((com.brirolor.meiguanggong.bean.RepairRecordData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRepair(@Nullable com.brirolor.meiguanggong.bean.RepairRecordData Repair) {
        this.mRepair = Repair;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to clear it, so a
            // change made after a pass has started is seen by the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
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
            // Copying and zeroing happen in one locked step, so a setter that runs during this
            // pass marks the binding dirty again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String repairCreateTime = null;
        com.brirolor.meiguanggong.bean.RepairRecordData repair = mRepair;
        int repairStatus = 0;
        java.lang.String repairPositionName = null;
        java.lang.String repairPositionId = null;
        boolean repairStatusRec1StatusFinish2 = false;
        boolean repairStatusRec1 = false;

        // Mask 0x3 covers both a new record and a full invalidate, and either one recomputes every
        // value below.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null record leaves the strings null and the status 0, so the three text views
                // are emptied and both status views become GONE.
                if (repair != null) {
                    // read repair.createTime
                    repairCreateTime = repair.getCreateTime();
                    // read repair.status
                    repairStatus = repair.getStatus();
                    // read repair.positionId
                    repairPositionId = repair.getPositionId();
                    // read repair.positionName
                    repairPositionName = repair.getPositionName();
                }


                // read repair.status == 1
                repairStatusRec1 = (repairStatus) == (1);
                // read repair.status == 2
                repairStatusRec1StatusFinish2 = (repairStatus) == (2);
            // These branch bits go only into the local copy and are dropped when the method
            // returns. mDirtyFlags is never changed by them.
            if((dirtyFlags & 0x3L) != 0) {
                if(repairStatusRec1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(repairStatusRec1StatusFinish2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRepairNumber, repairPositionId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRepairReason, repairPositionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRepairTime, repairCreateTime);
            // Example: status 1 shows tvRepairedBlue and hides tvRepairedGray, status 2 does the
            // reverse, and any other value such as 0 or 3 hides both.
            this.tvRepairedBlue.setVisibility((repairStatusRec1) ?
                    android.view.View.VISIBLE : android.view.View.GONE);
            this.tvRepairedGray.setVisibility((repairStatusRec1StatusFinish2) ?
                    android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): repair
        flag 1 (0x2L): null
        flag 2 (0x4L): repair.status == 2 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): repair.status == 2 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): repair.status == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): repair.status == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
