/*
 * Declares the view fields for the community notice layout, a title header and a notice list, and
 * offers static factories that inflate or bind that layout. Each inflate or bind overload without
 * a component argument passes DataBindingUtil's default component to a deprecated overload that
 * takes one. Those overloads end in ViewDataBinding's inflateInternal or bind, called with
 * R.layout.activity_community_notice.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.meiguanggong.R;
import com.un.base.ui.widget.StandardTitleHeadLayout;

public abstract class ActivityCommunityNoticeBinding extends ViewDataBinding {
    @NonNull
    public final StandardTitleHeadLayout layoutHead;

    @NonNull
    public final RecyclerView noticeList;

    /**
     * Subclasses pass in the views found in the layout, and the count of observed local fields
     * goes unchanged to ViewDataBinding.
     */
    public ActivityCommunityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, StandardTitleHeadLayout layoutHead, RecyclerView noticeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHead = layoutHead;
        this.noticeList = noticeList;
    }

    @NonNull
    public static ActivityCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and without attaching, through the component overload
        // below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, when attachToRoot is false the root only supplies layout
        // parameters, and when it is true the new view is added to it.
        return ViewDataBinding.<ActivityCommunityNoticeBinding>inflateInternal(inflater, R.layout.activity_community_notice, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCommunityNoticeBinding>inflateInternal(inflater, R.layout.activity_community_notice, null, false, component);
    }

    public static ActivityCommunityNoticeBinding bind(@NonNull View view) {
        // Binds a view that already holds this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommunityNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build, and the result is cast to
        // this type.
        return (ActivityCommunityNoticeBinding)bind(component, view, R.layout.activity_community_notice);
    }
}
