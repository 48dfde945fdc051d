/*
 * Shows one UNAccessRoom record on a house-detail screen. One TextView gets the city, community,
 * unit and room names joined with no separator, and the other gets an identity label picked from
 * the record's roomIshousehodler value. setHouseBean stores the record, sets dirty bit 0x1 and
 * asks for a rebind. executeBindings later takes the dirty bits under the lock and clears them;
 * when bit 0x1 or the full-refresh bit 0x2 is set, it recomputes both strings and pushes them into
 * the views. Bits 0x4 to 0x20 are added only to the local copy inside executeBindings, to steer
 * the nested choice of label.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.meiguanggong.R;

public class ActivityUnbindHouseDetailBindingImpl extends ActivityUnbindHouseDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 1 and 2, the
        // house-name and identity TextViews, are absent here because they are found through their
        // binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutHead, 3);
        sViewsWithIds.put(R.id.tvHouseNameTitle, 4);
        sViewsWithIds.put(R.id.vLine, 5);
        sViewsWithIds.put(R.id.tvIdentityTitle, 6);
        sViewsWithIds.put(R.id.vLine2, 7);
        sViewsWithIds.put(R.id.tvUnbind, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityUnbindHouseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated view tree into a 9-slot array, with slot 0 the root layout and slots
        // 1 to 8 the child views, and hands it to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityUnbindHouseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views to the superclass by slot number rather than in slot order. The 0 means
        // no observable fields are watched, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (com.un.base.ui.widget.StandardTitleHeadLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the two bound TextViews.
        this.rootLayout.setTag(null);
        this.tvHouseName.setTag(null);
        this.tvIdentity.setTag(null);
        setRootTag(root);
        // Must run last. mDirtyFlags starts as all ones from its initializer, and this call
        // replaces it with only the full-refresh bit 0x2 before scheduling the first rebind, so
        // the first pass fills both TextViews even if setHouseBean is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still
                // satisfies every 0x3 test in executeBindings.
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
        // Only variable id 8 is accepted and cast to UNAccessRoom; any other id leaves the binding
        // untouched and returns false.
        if (8 == variableId) {
            setHouseBean((com.brirolor.meiguanggong.database.entity.UNAccessRoom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHouseBean(@Nullable com.brirolor.meiguanggong.database.entity.UNAccessRoom HouseBean) {
        this.mHouseBean = HouseBean;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear
            // mDirtyFlags, so a set that lands after that clear survives for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id 8 used in setVariable before scheduling the
        // rebind.
        notifyPropertyChanged(8);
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
            // Copies and zeroes the flags in one locked step. A racing setHouseBean is either seen
            // by this pass or leaves bit 0x1 set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean androidDatabindingUtilJavaLangStringRoomIshousehodlerEquals1Int = false;
        java.lang.String houseBeanRoomIshousehodler = null;
        com.brirolor.meiguanggong.database.entity.UNAccessRoom houseBean = mHouseBean;
        boolean houseBeanRoomIshousehodlerEquals2Int = false;
        java.lang.String stringBuilderHousehodlerHouseNameCityNameCommunityNameUnitFullnameRoomNameStringBuilderHousehodlerHouseNameCityNameCommunityNameUnitFullname = null;
        java.lang.String stringOrHousehodlerBeanHousehodlerYesTvIdentityAndroidStringHeadOfRenterTvIdentityAndroidStringNotHeadOfHouse = null;
        java.lang.String cityName = null;
        java.lang.String communityName = null;
        java.lang.String unitFullname = null;
        java.lang.String roomName = null;

        // Mask 0x3 covers both a new record (0x1) and a full refresh (0x2); with neither bit set,
        // nothing below runs and the views keep their text.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record all five strings stay null. A null roomIshousehodler makes
                // the "1" test false, so the steps below end on not_head_of_house.
                if (houseBean != null) {
                    // read houseBean.roomIshousehodler
                    houseBeanRoomIshousehodler = houseBean.getRoomIshousehodler();
                    // read houseBean.communityName
                    communityName = houseBean.getCommunityName();
                    // read houseBean.unitFullname
                    unitFullname = houseBean.getUnitFullname();
                    // read houseBean.roomName
                    roomName = houseBean.getRoomName();
                    // read houseBean.cityName
                    cityName = houseBean.getCityName();
                }


                // read ((houseBean.roomIshousehodler) == ("1"))
                androidDatabindingUtilJavaLangStringRoomIshousehodlerEquals1Int = ((houseBeanRoomIshousehodler) != null) ? ((houseBeanRoomIshousehodler).equals("1")) : false;
            // Records the outcome of the "1" test as bit 0x8 (true) or 0x4 (false), so the next
            // block knows whether the "2" test is needed.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidDatabindingUtilJavaLangStringRoomIshousehodlerEquals1Int) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (((houseBean.cityName) + (houseBean.communityName)) + (houseBean.unitFullname)) + (houseBean.roomName)
                stringBuilderHousehodlerHouseNameCityNameCommunityNameUnitFullnameRoomNameStringBuilderHousehodlerHouseNameCityNameCommunityNameUnitFullname = (((cityName) + (communityName)) + (unitFullname)) + (roomName);
        }
        // Entered only when roomIshousehodler is not "1"; for "1", neither head_of_renter nor
        // not_head_of_house is looked up.
        if ((dirtyFlags & 0x4L) != 0) {

                // read (houseBean.roomIshousehodler) == ("2")
                houseBeanRoomIshousehodlerEquals2Int = ((houseBeanRoomIshousehodler) != null) ? ((houseBeanRoomIshousehodler).equals("2")) : false;
            // Marks the "2" outcome as bit 0x20 (true) or 0x10 (false), mirroring the 0x8/0x4 pair
            // above.
            if((dirtyFlags & 0x4L) != 0) {
                if(houseBeanRoomIshousehodlerEquals2Int) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read houseBean.roomIshousehodler == "2" ? @string/head_of_renter : @string/not_head_of_house
                stringOrHousehodlerBeanHousehodlerYesTvIdentityAndroidStringHeadOfRenterTvIdentityAndroidStringNotHeadOfHouse = ((houseBeanRoomIshousehodlerEquals2Int) ? (tvIdentity.getResources().getString(R.string.head_of_renter)) : (tvIdentity.getResources().getString(R.string.not_head_of_house)));
        }
        // Final choice: "1" gives i_am_the_owner, otherwise the label picked in the previous block
        // stays. For example, "2" sets 0x4 and then 0x20 and keeps head_of_renter, while "3" keeps
        // not_head_of_house.
        if ((dirtyFlags & 0x3L) != 0) {

                // read houseBean.roomIshousehodler == "1" ? @string/i_am_the_owner : houseBean.roomIshousehodler == "2" ? @string/head_of_renter : @string/not_head_of_house
                stringOrHousehodlerBeanHousehodlerYesTvIdentityAndroidStringHeadOfRenterTvIdentityAndroidStringNotHeadOfHouse = ((androidDatabindingUtilJavaLangStringRoomIshousehodlerEquals1Int) ? (tvIdentity.getResources().getString(R.string.i_am_the_owner)) : (stringOrHousehodlerBeanHousehodlerYesTvIdentityAndroidStringHeadOfRenterTvIdentityAndroidStringNotHeadOfHouse));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both TextViews are written together under the same 0x3 mask, so they always reflect
            // the same record.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHouseName, stringBuilderHousehodlerHouseNameCityNameCommunityNameUnitFullnameRoomNameStringBuilderHousehodlerHouseNameCityNameCommunityNameUnitFullname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdentity, stringOrHousehodlerBeanHousehodlerYesTvIdentityAndroidStringHeadOfRenterTvIdentityAndroidStringNotHeadOfHouse);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): houseBean
        flag 1 (0x2L): null
        flag 2 (0x4L): houseBean.roomIshousehodler == "1" is false
        flag 3 (0x8L): houseBean.roomIshousehodler == "1" is true
        flag 4 (0x10L): houseBean.roomIshousehodler == "2" is false
        flag 5 (0x20L): houseBean.roomIshousehodler == "2" is true
    flag mapping end*/
}
