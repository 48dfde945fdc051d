/*
 * Declares the eight views of the community notice detail layout: a header, title, content, image,
 * sender, date, a divider and a linear container. It also offers static factories that inflate or
 * bind that layout. The overloads without a component fetch DataBindingUtil's default component
 * and call the deprecated overloads that take one. Those reach ViewDataBinding's inflateInternal
 * or bind with R.layout.activity_community_notice_detail.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;
import com.un.base.ui.widget.StandardTitleHeadLayout;

public abstract class ActivityCommunityNoticeDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView detailNotificationContent;

    @NonNull
    public final TextView detailNotificationDate;

    @NonNull
    public final ImageView detailNotificationImg;

    @NonNull
    public final TextView detailNotificationSender;

    @NonNull
    public final TextView detailNotificationTitle;

    /**
     * This field is held as a plain View, so only View methods apply to it.
     */
    @NonNull
    public final View divideBg;

    @NonNull
    public final StandardTitleHeadLayout layoutHead;

    @NonNull
    public final LinearLayout notificationDetailLinear;

    /**
     * The parameters come in alphabetical order of field name rather than layout order; the
     * implementation class picks each one from its own slot in the bindings array.
     */
    public ActivityCommunityNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView detailNotificationContent, TextView detailNotificationDate, ImageView detailNotificationImg, TextView detailNotificationSender, TextView detailNotificationTitle, View divideBg, StandardTitleHeadLayout layoutHead, LinearLayout notificationDetailLinear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailNotificationContent = detailNotificationContent;
        this.detailNotificationDate = detailNotificationDate;
        this.detailNotificationImg = detailNotificationImg;
        this.detailNotificationSender = detailNotificationSender;
        this.detailNotificationTitle = detailNotificationTitle;
        this.divideBg = divideBg;
        this.layoutHead = layoutHead;
        this.notificationDetailLinear = notificationDetailLinear;
    }

    @NonNull
    public static ActivityCommunityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the view is not attached, and the binding's root is the layout's own
        // top view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommunityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only gives
        // the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCommunityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommunityNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_community_notice_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCommunityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // This differs from the four-argument overload only in passing no parent and false for
        // attaching.
        return ViewDataBinding.<ActivityCommunityNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_community_notice_detail, null, false, component);
    }

    public static ActivityCommunityNoticeDetailBinding bind(@NonNull View view) {
        // Binds a view that already holds the inflated detail layout instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommunityNoticeDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the view, and the result
        // is cast to this type.
        return (ActivityCommunityNoticeDetailBinding)bind(component, view, R.layout.activity_community_notice_detail);
    }
}
