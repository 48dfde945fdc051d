/*
 * Binding for activity_h5_wx_pay that exposes the root RelativeLayout as rlRoot. The inflate
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which inflate through ViewDataBinding.inflateInternal. bind wraps a view that is already
 * inflated, going through the mapper's layout id and tag checks.
 */
package com.brirolor.meiguanggong_.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong_.R;

/**
 * Binds the activity_h5_wx_pay layout: the container the pay page's WebView goes into.
 */
public abstract class ActivityH5WxPayBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * rlRoot is set once at construction and cannot change afterwards.
   */
  public ActivityH5WxPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRoot = rlRoot;
  }

  @NonNull
  public static ActivityH5WxPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityH5WxPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityH5WxPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityH5WxPayBinding>inflateInternal(inflater, R.layout.activity_h5_wx_pay, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityH5WxPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it anywhere.
    return ViewDataBinding.<ActivityH5WxPayBinding>inflateInternal(inflater, R.layout.activity_h5_wx_pay, null, false, component);
  }

  public static ActivityH5WxPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityH5WxPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns an ActivityH5WxPayBindingImpl for this layout when
    // the view's tag matches, and throws otherwise.
    return (ActivityH5WxPayBinding)bind(component, view, R.layout.activity_h5_wx_pay);
  }
}
