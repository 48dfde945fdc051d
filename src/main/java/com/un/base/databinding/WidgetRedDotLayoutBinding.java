/*
 * Abstract binding for widget_red_dot_layout with one view, tvRedDot, and two nullable bindable
 * values, hideRedDot and redDotCount. The getters read the m-prefixed fields directly. Changes are
 * meant to go through the abstract setters, which a subclass implements to store the value, mark
 * it dirty and schedule a rebind. Static inflate and bind overloads reach
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with this layout id.
 */
package com.un.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.un.base.R;

/**
 * Binds the widget_red_dot_layout: a red dot, hidden by hideRedDot, showing redDotCount when above 0.
 */
public abstract class WidgetRedDotLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRedDot;

  /**
   * The field is public, but writing it directly skips the dirty bit and rebind that setHideRedDot
   * triggers, so tvRedDot would not change.
   */
  @Bindable
  public Boolean mHideRedDot;

  @Bindable
  public Integer mRedDotCount;

  public WidgetRedDotLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRedDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRedDot = tvRedDot;
  }

  /**
   * null is accepted and binds like false, which leaves the dot visible.
   */
  public abstract void setHideRedDot(@Nullable Boolean hideRedDot);

  @Nullable
  public Boolean getHideRedDot() {
    return mHideRedDot;
  }

  /**
   * null binds like 0, which gives tvRedDot empty text.
   */
  public abstract void setRedDotCount(@Nullable Integer redDotCount);

  @Nullable
  public Integer getRedDotCount() {
    return mRedDotCount;
  }

  @NonNull
  public static WidgetRedDotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetRedDotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetRedDotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root also supplies the layout
    // params.
    return ViewDataBinding.<WidgetRedDotLayoutBinding>inflateInternal(inflater, R.layout.widget_red_dot_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WidgetRedDotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetRedDotLayoutBinding>inflateInternal(inflater, R.layout.widget_red_dot_layout, null, false, component);
  }

  public static WidgetRedDotLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetRedDotLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated widget_red_dot_layout.
    return (WidgetRedDotLayoutBinding)bind(component, view, R.layout.widget_red_dot_layout);
  }
}
