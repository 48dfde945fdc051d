/*
 * Typed holder for the activity_see_image layout that exposes the image ViewPager and the delete
 * ImageView as final fields, set once in the constructor. The inflate overloads funnel into
 * inflateInternal with that layout id and use the default binding component when none is given.
 * bind looks up the binding already attached to an inflated view and casts it. A subclass decides
 * which inflated view lands in each field.
 */
package com.un.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.un.base.R;

/**
 * Binds the activity_see_image layout: the image pager and the delete button.
 */
public abstract class ActivitySeeImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView layDel;

  @NonNull
  public final ViewPager vpImages;

  /**
   * Parameters come as layDel, then vpImages. The subclass picks each one from its own slot in the
   * mapped array, so swapping the two would break the ImageView and ViewPager casts.
   */
  public ActivitySeeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView layDel,
      ViewPager vpImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layDel = layDel;
    this.vpImages = vpImages;
  }

  @NonNull
  public static ActivitySeeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySeeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySeeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySeeImageBinding>inflateInternal(inflater, R.layout.activity_see_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySeeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySeeImageBinding>inflateInternal(inflater, R.layout.activity_see_image, null, false, component);
  }

  public static ActivitySeeImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeeImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by the activity_see_image id, and its result is cast to this
    // abstract type.
    return (ActivitySeeImageBinding)bind(component, view, R.layout.activity_see_image);
  }
}
