/*
 * Binds four nullable variables to a room-selection screen. sex and householdType choose which
 * radio buttons are checked, and pattern enables or disables a container and shows or hides an
 * indicator image. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and writes only the
 * views whose bit, or the invalidate-all bit 0x10, is set. The constructor receives the views that
 * mapBindings collects from the inflated root and ends with invalidateAll, so the first pass
 * writes every bound view.
 */
package com.brirolor.meiguanggong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.brirolor.meiguanggong.R;

public class ActivitySelectRoomBindingImpl extends ActivitySelectRoomBinding {

    /**
     * Always null: this layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills. Slots 8 to 26
     * are found through this map. Slots 0 to 7 (the root and the views written by executeBindings)
     * have no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHead, 8);
        sViewsWithIds.put(R.id.tvPropertySelectRoom, 9);
        sViewsWithIds.put(R.id.tvAddress, 10);
        sViewsWithIds.put(R.id.vLine1, 11);
        sViewsWithIds.put(R.id.tvHouseholdType, 12);
        sViewsWithIds.put(R.id.vLine2, 13);
        sViewsWithIds.put(R.id.tvSex, 14);
        sViewsWithIds.put(R.id.vLine3, 15);
        sViewsWithIds.put(R.id.info_identify, 16);
        sViewsWithIds.put(R.id.name_title, 17);
        sViewsWithIds.put(R.id.write_name, 18);
        sViewsWithIds.put(R.id.vLine4, 19);
        sViewsWithIds.put(R.id.info_identify_layout, 20);
        sViewsWithIds.put(R.id.info_identify_text, 21);
        sViewsWithIds.put(R.id.info_identify_number, 22);
        sViewsWithIds.put(R.id.id_number_title, 23);
        sViewsWithIds.put(R.id.write_info_identifyNumber, 24);
        sViewsWithIds.put(R.id.vLine5, 25);
        sViewsWithIds.put(R.id.write_info_next, 26);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    /**
     * Indicator image taken from slot 2; its visibility follows pattern.
     */
    @NonNull
    public final android.widget.ImageView ivIndicator;

    /**
     * Allocates 27 slots, indices 0 to 26, and lets mapBindings fill them from the view tree
     * before delegating to the array constructor.
     */
    public ActivitySelectRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the views in the base constructor's parameter order rather than slot order; for
     * example, slot 7 is the first RadioButton argument. The 0 is the local field count, since no
     * observable fields are tracked.
     */
    public ActivitySelectRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (com.un.base.ui.widget.StandardTitleHeadLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[25]
            , (android.widget.EditText) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[18]
        );
        // Resets the tags of the views that carry bindings; the root receives the binding's own
        // tag from setRootTag below.
        this.cbFemale.setTag(null);
        this.cbHousehold.setTag(null);
        this.cbMale.setTag(null);
        this.cbNonHousehold.setTag(null);
        this.cbTenant.setTag(null);
        this.clSelectRoom.setTag(null);
        // layoutRoot and ivIndicator are declared in this subclass, so they are read from slots 0
        // and 2 only after super returns.
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.ivIndicator = (android.widget.ImageView) bindings[2];
        this.ivIndicator.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so that the first executeBindings writes the sex, household
        // and pattern views even if no setter has run.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 instead of ORing it in; every mask tested in executeBindings
     * (0x11, 0x12, 0x14) includes this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter call or invalidateAll until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter, using the same ids the setters pass to
     * notifyPropertyChanged. A value of the wrong type throws ClassCastException at the cast, and
     * an unknown id returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setSex((java.lang.Integer) variable);
        }
        else if (9 == variableId) {
            setHouseholdType((java.lang.Integer) variable);
        }
        else if (37 == variableId) {
            setPattern((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setDelJurisdiction((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * sex, householdType and pattern each set their own bit (0x1, 0x2, 0x4), notify observers of
     * their id and request a rebind; the views change later in executeBindings, not here.
     */
    @Override
    public void setSex(@Nullable java.lang.Integer Sex) {
        this.mSex = Sex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setHouseholdType(@Nullable java.lang.Integer HouseholdType) {
        this.mHouseholdType = HouseholdType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPattern(@Nullable java.lang.Integer Pattern) {
        this.mPattern = Pattern;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setDelJurisdiction(@Nullable java.lang.Boolean DelJurisdiction) {
        this.mDelJurisdiction = DelJurisdiction;
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter racing with this pass either
        // lands in it or leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer sex = mSex;
        java.lang.Integer householdType = mHouseholdType;
        java.lang.Integer pattern = mPattern;
        int ivIndicatorVisibility = 0;
        boolean patternEqualZero = false;
        boolean sexEqualOne = false;
        boolean sexEqualTwo = false;
        boolean patternOne = false;
        boolean householdTypeEqualZero = false;
        boolean householdTypeEqualOne = false;
        boolean householdTypeEqualTwo = false;

        // 0x11 matches a sex change or a full invalidate. Example: sex 1 checks cbFemale and
        // unchecks cbMale; sex 2 does the reverse; 0, null or 3 leaves both unchecked.
        if ((dirtyFlags & 0x11L) != 0) {
                // a null value reads as 0
                int sexValue = ViewDataBinding.safeUnbox(sex);
                // read sex == 1
                sexEqualOne = sexValue == 1;
                // read sex == 2
                sexEqualTwo = sexValue == 2;
        }
        // 0x12 matches a householdType change or a full invalidate. Value 0 checks cbNonHousehold,
        // 1 checks cbHousehold and 2 checks cbTenant. null reads as 0 and so checks
        // cbNonHousehold, while a value such as 5 unchecks all three.
        if ((dirtyFlags & 0x12L) != 0) {
                int householdTypeValue = ViewDataBinding.safeUnbox(householdType);
                // read householdType == 1
                householdTypeEqualOne = householdTypeValue == 1;
                // read householdType == 2
                householdTypeEqualTwo = householdTypeValue == 2;
                // read householdType == 0
                householdTypeEqualZero = householdTypeValue == 0;
        }
        // Example: pattern 0 enables clSelectRoom and keeps ivIndicator at 0 (View.VISIBLE).
        // Pattern 1 disables it and sets 8 (View.GONE). Pattern 2 disables it but leaves the
        // indicator visible. null reads as 0.
        if ((dirtyFlags & 0x14L) != 0) {

                int patternValue = ViewDataBinding.safeUnbox(pattern);
                // read pattern == 0
                patternEqualZero = patternValue == 0;
                // read pattern == 1
                patternOne = patternValue == 1;
                if((dirtyFlags & 0x14L) != 0) {
                    if(patternOne) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read pattern == 1 ? 8 : 0
                ivIndicatorVisibility = patternOne ? (8) : (0);
        }
        // Views are written only for groups whose bit is set, so a sex change alone leaves the
        // household and pattern views untouched.
        if ((dirtyFlags & 0x11L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbFemale, sexEqualOne);
            CompoundButtonBindingAdapter.setChecked(this.cbMale, sexEqualTwo);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbHousehold, householdTypeEqualOne);
            CompoundButtonBindingAdapter.setChecked(this.cbNonHousehold, householdTypeEqualZero);
            CompoundButtonBindingAdapter.setChecked(this.cbTenant, householdTypeEqualTwo);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.clSelectRoom.setEnabled(patternEqualZero);
            this.ivIndicator.setVisibility(ivIndicatorVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sex
        flag 1 (0x2L): householdType
        flag 2 (0x4L): pattern
        flag 4 (0x10L): null
        flag 5 (0x20L): pattern == 1 ? 8 : 0
        flag 6 (0x40L): pattern == 1 ? 8 : 0
    flag mapping end*/
}
