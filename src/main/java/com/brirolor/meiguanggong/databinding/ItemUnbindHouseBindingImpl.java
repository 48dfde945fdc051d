/*
 * Binds an UNAccessRoom to a house row that has a name text, an address text, and a household
 * badge whose text and background depend on the room's roomIshousehodler code. setHouseBean sets
 * bit 0x1 and invalidateAll sets bit 0x2. executeBindings copies and clears those bits under the
 * lock, reads the room fields, and builds the address by joining city name, community name and
 * unit full name with no separators. The code "1" selects a blue badge and the owner text.
 * Otherwise the badge is gray, and a second check for "2" picks between two role texts.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.meiguanggong.R;

public class ItemUnbindHouseBindingImpl extends ItemUnbindHouseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.ivArrow is placed in slot 4 of the binding array by its id rather than by a tag.
        sViewsWithIds.put(R.id.ivArrow, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemUnbindHouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root ConstraintLayout, 1 to 3 are text views and 4 is the
        // id-mapped ImageView. Slot 3 has no field in the parent and is kept here as mboundView3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemUnbindHouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvHouseHold.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 so the first pass fills every view even without a room.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 8 matches the id setHouseBean reports through notifyPropertyChanged. A value of
        // another type throws ClassCastException, and any other id returns false.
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
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brirolor.meiguanggong.database.entity.UNAccessRoom houseBean = mHouseBean;
        java.lang.String houseBeanRoomIshousehodler = null;
        java.lang.String houseBeanRoomName = null;
        java.lang.String houseBeanCommunityName = null;
        java.lang.String houseBeanCityName = null;
        java.lang.String houseBeanUnitFullname = null;
        java.lang.String houseBeanCityNameCommunityName = null;
        java.lang.String houseAddress = null;
        boolean houseBeanRoomIshousehodlerEq1 = false;
        boolean houseBeanRoomIshousehodlerEq2 = false;
        android.graphics.drawable.Drawable houseHoldBackground = null;
        java.lang.String houseHoldRoleText = null;
        java.lang.String houseHoldText = null;

        // Mask 0x3 means that a new room or a full invalidate recomputes the name, address, badge
        // text and badge background together.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null room every field stays null, so the name view is emptied and the
                // code counts as neither "1" nor "2". The address becomes the text nullnullnull,
                // because Java string concatenation writes each null part as null.
                if (houseBean != null) {
                    // read houseBean.roomName
                    houseBeanRoomName = houseBean.getRoomName();
                    // read houseBean.roomIshousehodler
                    houseBeanRoomIshousehodler = houseBean.getRoomIshousehodler();
                    // read houseBean.communityName
                    houseBeanCommunityName = houseBean.getCommunityName();
                    // read houseBean.unitFullname
                    houseBeanUnitFullname = houseBean.getUnitFullname();
                    // read houseBean.cityName
                    houseBeanCityName = houseBean.getCityName();
                }


                // read houseBean.roomIshousehodler == "1"
                houseBeanRoomIshousehodlerEq1 = ("1").equals((houseBeanRoomIshousehodler));

            // These branch bits go only into the local copy. Bit 0x4 is the one read again just
            // below, where it gates the role-text lookup.
            if((dirtyFlags & 0x3L) != 0) {
                if(houseBeanRoomIshousehodlerEq1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read houseBean.cityName + houseBean.communityName
                houseBeanCityNameCommunityName = (houseBeanCityName) + (houseBeanCommunityName);
                // read houseBean.roomIshousehodler == "1" ? @drawable/shape_blue_circle : @drawable/shape_gray_circle
                houseHoldBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvHouseHold.getContext(),
                        (houseBeanRoomIshousehodlerEq1) ? R.drawable.shape_blue_circle : R.drawable.shape_gray_circle);
                // read (houseBean.cityName + houseBean.communityName) + houseBean.unitFullname
                houseAddress = (houseBeanCityNameCommunityName) + (houseBeanUnitFullname);
        }
        // Bit 0x4 is set in this pass only when the code is not "1". For owners, the resource
        // lookup for the role text is skipped and houseHoldRoleText stays null, which is not used
        // then.
        if ((dirtyFlags & 0x4L) != 0) {

                // read houseBean.roomIshousehodler == "2"
                houseBeanRoomIshousehodlerEq2 = ("2").equals((houseBeanRoomIshousehodler));

            if((dirtyFlags & 0x4L) != 0) {
                if(houseBeanRoomIshousehodlerEq2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read houseBean.roomIshousehodler == "2" ? @string/head_of_renter : @string/not_head_of_house
                houseHoldRoleText = tvHouseHold.getResources().getString(
                        (houseBeanRoomIshousehodlerEq2) ? R.string.head_of_renter : R.string.not_head_of_house);
        }
        // Examples: "1" gives the owner string on a blue circle, "2" gives head_of_renter on a
        // gray circle, and "0" or null gives not_head_of_house on a gray circle.
        if ((dirtyFlags & 0x3L) != 0) {

                // read houseBean.roomIshousehodler == "1" ? @string/i_am_the_owner : (role text)
                houseHoldText = ((houseBeanRoomIshousehodlerEq1) ? (tvHouseHold.getResources().getString(R.string.i_am_the_owner)) : (houseHoldRoleText));
        }
        // All four views are written together whenever either change bit is set. The badge text
        // and drawable are both resolved through tvHouseHold's own context and resources.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, houseAddress);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvHouseHold, houseHoldBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHouseHold, houseHoldText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, houseBeanRoomName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): houseBean
        flag 1 (0x2L): null
        flag 2 (0x4L): houseBean.roomIshousehodler == "1" ? @string/i_am_the_owner : (role text)
        flag 3 (0x8L): houseBean.roomIshousehodler == "1" ? @string/i_am_the_owner : (role text)
        flag 4 (0x10L): houseBean.roomIshousehodler == "2" ? @string/head_of_renter : @string/not_head_of_house
        flag 5 (0x20L): houseBean.roomIshousehodler == "2" ? @string/head_of_renter : @string/not_head_of_house
        flag 6 (0x40L): houseBean.roomIshousehodler == "1" ? @drawable/shape_blue_circle : @drawable/shape_gray_circle
        flag 7 (0x80L): houseBean.roomIshousehodler == "1" ? @drawable/shape_blue_circle : @drawable/shape_gray_circle
    flag mapping end*/
}
