/*
 * Gives typed access to the dialog_select_year_month layout: year and month LoopView wheels, a
 * title TextView, a timeComplement TextView, and a FrameLayout named flDel. No variables are
 * declared, so the caller reads and drives the views directly. All inflate and bind overloads end
 * in the library's inflateInternal or bind with R.layout.dialog_select_year_month. They supply
 * DataBindingUtil's default component when none is given.
 */
package com.un.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.un.base.R;
import com.un.base.ui.widget.dialog.selectDateTime.LoopView;

/**
 * Binds the dialog_select_year_month layout: the year and month wheels.
 */
public abstract class DialogSelectYearMonthBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDel;

  /**
   * The binding only stores the reference and sets nothing on this wheel.
   */
  @NonNull
  public final LoopView loopViewMonth;

  @NonNull
  public final LoopView loopViewYear;

  @NonNull
  public final TextView timeComplement;

  @NonNull
  public final TextView timeTitle;

  /**
   * Parameters follow alphabetical field order, not the layout's slot order; the subclass resolves
   * the difference.
   */
  public DialogSelectYearMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDel,
      LoopView loopViewMonth,
      LoopView loopViewYear,
      TextView timeComplement,
      TextView timeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDel = flDel;
    this.loopViewMonth = loopViewMonth;
    this.loopViewYear = loopViewYear;
    this.timeComplement = timeComplement;
    this.timeTitle = timeTitle;
  }

  @NonNull
  public static DialogSelectYearMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectYearMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectYearMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectYearMonthBinding>inflateInternal(inflater, R.layout.dialog_select_year_month, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSelectYearMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectYearMonthBinding>inflateInternal(inflater, R.layout.dialog_select_year_month, null, false, component);
  }

  public static DialogSelectYearMonthBinding bind(@NonNull View view) {
    // Binds a tree of this layout that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectYearMonthBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type.
    return (DialogSelectYearMonthBinding)bind(component, view, R.layout.dialog_select_year_month);
  }
}
