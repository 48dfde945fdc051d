/*
 * Holds the four views of the select-control screen layout, which are a title bar, a tab bar, a
 * page container and a complete button. It provides static factories that inflate
 * activity_select_control or bind a view that is already inflated. Overloads without a component
 * argument fetch DataBindingUtil's default component and delegate to the deprecated overload that
 * accepts one, which does the actual inflate or bind. Fields are final and assigned once in the
 * constructor.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brirolor.meiguanggong.R;
import com.un.base.ui.widget.StandardTitleHeadLayout;

public abstract class ActivitySelectControlBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final StandardTitleHeadLayout title;

  @NonNull
  public final TabLayout tlSelectBar;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Views are assigned in parameter order, which differs from their slot order in the id table, so
   * a subclass must supply them in exactly this order.
   */
  public ActivitySelectControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplete, StandardTitleHeadLayout title, TabLayout tlSelectBar,
      ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.title = title;
    this.tlSelectBar = tlSelectBar;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivitySelectControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached because there is no parent, so the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<ActivitySelectControlBinding>inflateInternal(inflater, R.layout.activity_select_control, null, false, component);
  }

  @NonNull
  public static ActivitySelectControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivitySelectControlBinding>inflateInternal(inflater, R.layout.activity_select_control, root, attachToRoot, component);
  }

  public static ActivitySelectControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_select_control.
    return (ActivitySelectControlBinding)bind(component, view, R.layout.activity_select_control);
  }
}
