/*
 * Wraps the activity_unbind_house_list layout, whose one exposed view is the RecyclerView rvList,
 * and declares no bindable variables. A concrete subclass locates the view and passes it to the
 * constructor. The inflate and bind factories fall back to DataBindingUtil's default component
 * when the caller supplies none. They then reach ViewDataBinding with
 * R.layout.activity_unbind_house_list.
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

/**
 * Binds the activity_unbind_house_list layout: the list of bound houses.
 */
public abstract class ActivityUnbindHouseListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  public ActivityUnbindHouseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the view reference is stored; nothing here configures the list, so the caller does that
    // after inflating.
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityUnbindHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the four-argument overload does the inflation; the result
    // is the concrete binding for this layout, typed as this base.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnbindHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnbindHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnbindHouseListBinding>inflateInternal(inflater, R.layout.activity_unbind_house_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUnbindHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent: root is null and attachToRoot false, so the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ActivityUnbindHouseListBinding>inflateInternal(inflater, R.layout.activity_unbind_house_list, null, false, component);
  }

  public static ActivityUnbindHouseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnbindHouseListBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the layout id lets ViewDataBinding pick the
    // matching binding class before the cast.
    return (ActivityUnbindHouseListBinding)bind(component, view, R.layout.activity_unbind_house_list);
  }
}
