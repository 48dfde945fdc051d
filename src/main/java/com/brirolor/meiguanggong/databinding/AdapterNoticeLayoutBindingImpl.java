/*
 * Binds one CommunityNoticeData item onto a notice row: the title goes into tvName and a
 * release-time line into releaseTimeTv. setNotification stores the item, marks bit 0x1 and
 * requests a rebind. executeBindings then clears the flags and, when bit 0x1 or the full-refresh
 * bit 0x2 is set, rebuilds both texts. The release line is the community_notice_release_time
 * string followed directly by the start time, multiplied by 1000 and formatted by
 * DateUtil.long2String.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.meiguanggong.R;
import com.un.utils_.DateUtil;

public class AdapterNoticeLayoutBindingImpl extends AdapterNoticeLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the picture view is located by id, at slot 3; tvName (slot 1) and releaseTimeTv
        // (slot 2) are found through binding tags, with the root at slot 0.
        sViewsWithIds.put(R.id.adapter_msg_pic, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView releaseTimeTv;

    public AdapterNoticeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 4-slot array from the inflated row and hands it to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AdapterNoticeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // releaseTimeTv is held here rather than by the superclass, which only receives the
        // picture view and tvName.
        this.releaseTimeTv = (android.widget.TextView) bindings[2];
        this.releaseTimeTv.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Swaps the all-ones initial flags for bit 0x2 and schedules the first rebind, so the row
        // is filled even before a notice is set.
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
        // Only variable id 31 is accepted and cast to CommunityNoticeData; any other id returns
        // false.
        if (31 == variableId) {
            setNotification((com.brirolor.meiguanggong.bean.CommunityNoticeData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable com.brirolor.meiguanggong.bean.CommunityNoticeData Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to take and clear the flags, so
            // this change is not lost if it lands mid-pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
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
            // Snapshot and clear under the lock; a setNotification that lands after this keeps its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String notificationTitle = null;
        long notificationStartTime = 0;
        java.lang.String stringBuilderUtilLong2StringNotificationStartTime1000L = null;
        com.brirolor.meiguanggong.bean.CommunityNoticeData notification = mNotification;
        java.lang.String stringBuilderUtilLong2StringNotificationStartTime1000LReleaseTimeTvAndroidStringCommunityNoticeReleaseTime = null;
        java.lang.String releaseTimeTvAndroidStringCommunityNoticeReleaseTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null notice the title stays null and startTime stays 0, so the value
                // passed to long2String is 0.
                if (notification != null) {
                    // read notification.title
                    notificationTitle = notification.getTitle();
                    // read notification.startTime
                    notificationStartTime = notification.getStartTime();
                }


                // read (notification.startTime) * (1000L)
                stringBuilderUtilLong2StringNotificationStartTime1000L = DateUtil.long2String((notificationStartTime) * (1000L));
                // The prefix comes from releaseTimeTv's own resources and is joined to the
                // formatted time with no separator. For example, a startTime of 1 becomes 1000
                // before formatting.
                releaseTimeTvAndroidStringCommunityNoticeReleaseTime = releaseTimeTv.getResources().getString(R.string.community_notice_release_time);
                // read (@string/community_notice_release_time) + (DateUtil.long2String((notification.startTime) * (1000L)))
                stringBuilderUtilLong2StringNotificationStartTime1000LReleaseTimeTvAndroidStringCommunityNoticeReleaseTime = (releaseTimeTvAndroidStringCommunityNoticeReleaseTime) + (stringBuilderUtilLong2StringNotificationStartTime1000L);
        }
        // Both texts are set together under mask 0x3 (new notice 0x1 or full refresh 0x2), so the
        // title and time always come from the same notice.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.releaseTimeTv, stringBuilderUtilLong2StringNotificationStartTime1000LReleaseTimeTvAndroidStringCommunityNoticeReleaseTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, notificationTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
    flag mapping end*/
}
