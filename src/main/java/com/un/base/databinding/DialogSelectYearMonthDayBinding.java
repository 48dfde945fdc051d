/*
 * Abstract binding type for the dialog_select_year_month_day layout, offering no view fields, only
 * static factories. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and each bind overload in ViewDataBinding.bind, so callers get an instance of a concrete
 * subclass typed as this class. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), the component set for the whole app, if one was set.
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
 * Binds the dialog_select_year_month_day layout, which has no bound views.
 */
public abstract class DialogSelectYearMonthDayBinding extends ViewDataBinding {
  /**
   * Called only from a subclass constructor; _localFieldCount is how many observable fields that
   * subclass watches.
   */
  public DialogSelectYearMonthDayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSelectYearMonthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectYearMonthDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectYearMonthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true the inflated view is added to root, and
    // root also supplies the layout params.
    return ViewDataBinding.<DialogSelectYearMonthDayBinding>inflateInternal(inflater, R.layout.dialog_select_year_month_day, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSelectYearMonthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectYearMonthDayBinding>inflateInternal(inflater, R.layout.dialog_select_year_month_day, null, false, component);
  }

  public static DialogSelectYearMonthDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectYearMonthDayBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root view of an inflated dialog_select_year_month_day layout for the cast
    // to this type to hold.
    return (DialogSelectYearMonthDayBinding)bind(component, view, R.layout.dialog_select_year_month_day);
  }
}
