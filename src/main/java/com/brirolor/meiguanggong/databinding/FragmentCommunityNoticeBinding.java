/*
 * Gives typed access to the swipeable list and the pull-to-refresh container of the
 * fragment_community_notice layout; this type declares no variables. The inflate overloads build
 * the view tree from that layout, and bind wraps a view already inflated from it. Each path hands
 * off to the data binding library, which supplies the concrete subclass.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirolor.meiguanggong.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentCommunityNoticeBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView notificationRecyclerView;

  @NonNull
  public final SwipeRefreshLayout notificationRefreshLayout;

  public FragmentCommunityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView notificationRecyclerView, SwipeRefreshLayout notificationRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both references are final and set once here, so they keep pointing at the views of the tree
    // this binding was created for.
    this.notificationRecyclerView = notificationRecyclerView;
    this.notificationRefreshLayout = notificationRefreshLayout;
  }

  @NonNull
  public static FragmentCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which view tree is built; root and attachToRoot behave as they do for
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentCommunityNoticeBinding>inflateInternal(inflater, R.layout.fragment_community_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is unattached and the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentCommunityNoticeBinding>inflateInternal(inflater, R.layout.fragment_community_notice, null, false, component);
  }

  public static FragmentCommunityNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for fragment_community_notice against this view and the
    // result is cast to this type, so the view must come from that layout.
    return (FragmentCommunityNoticeBinding)bind(component, view, R.layout.fragment_community_notice);
  }
}
