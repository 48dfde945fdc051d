/*
 * Gives typed entry points for inflating or attaching the activity_chi_tu_ma_web_view layout.
 * Every inflate overload ends in inflateInternal with that layout id, and the forms without a
 * component argument fill in the default binding component. Both bind overloads cast whatever the
 * base lookup returns for that layout. No view fields or variables are declared, so callers reach
 * the root only through the base class.
 */
package com.un.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.un.base.R;

/**
 * Binds the activity_chi_tu_ma_web_view layout, which has no bound views.
 */
public abstract class ActivityChiTuMaWebViewBinding extends ViewDataBinding {
  /**
   * Passes the component, the root and the count of observed fields straight to the base; the
   * subclass supplies that count.
   */
  public ActivityChiTuMaWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityChiTuMaWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChiTuMaWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChiTuMaWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityChiTuMaWebViewBinding>inflateInternal(inflater, R.layout.activity_chi_tu_ma_web_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChiTuMaWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChiTuMaWebViewBinding>inflateInternal(inflater, R.layout.activity_chi_tu_ma_web_view, null, false, component);
  }

  public static ActivityChiTuMaWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChiTuMaWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChiTuMaWebViewBinding)bind(component, view, R.layout.activity_chi_tu_ma_web_view);
  }
}
