/*
 * Gives typed access to the views of the dialog_select_hour_minute layout: two LoopView wheels for
 * hour and minute, and six TextViews. The TextViews are the title, the start and end tip and value
 * texts, and timeComplement. The binding holds no variables, so callers read and drive these views
 * directly. Every inflate and bind overload ends in the library's inflateInternal or bind with
 * R.layout.dialog_select_hour_minute, using the default component when none is passed.
 */
package com.un.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.un.base.R;
import com.un.base.ui.widget.dialog.selectDateTime.LoopView;

/**
 * Binds the dialog_select_hour_minute layout: start and end times and the hour and minute wheels.
 */
public abstract class DialogSelectHourMinuteBinding extends ViewDataBinding {
  /**
   * The binding only stores the reference and sets no value on this wheel.
   */
  @NonNull
  public final LoopView loopViewHour;

  @NonNull
  public final LoopView loopViewMinute;

  @NonNull
  public final TextView timeComplement;

  @NonNull
  public final TextView timeEndTV;

  @NonNull
  public final TextView timeEndTip;

  @NonNull
  public final TextView timeStartTV;

  @NonNull
  public final TextView timeStartTip;

  @NonNull
  public final TextView timeTitle;

  /**
   * Arguments arrive in alphabetical order of field name. The subclass maps each one from its
   * layout slot, so a mismatched index would put the wrong view in a field or fail the cast.
   */
  public DialogSelectHourMinuteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoopView loopViewHour,
      LoopView loopViewMinute,
      TextView timeComplement,
      TextView timeEndTV,
      TextView timeEndTip,
      TextView timeStartTV,
      TextView timeStartTip,
      TextView timeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loopViewHour = loopViewHour;
    this.loopViewMinute = loopViewMinute;
    this.timeComplement = timeComplement;
    this.timeEndTV = timeEndTV;
    this.timeEndTip = timeEndTip;
    this.timeStartTV = timeStartTV;
    this.timeStartTip = timeStartTip;
    this.timeTitle = timeTitle;
  }

  @NonNull
  public static DialogSelectHourMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; the default component is
    // supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectHourMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectHourMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectHourMinuteBinding>inflateInternal(inflater, R.layout.dialog_select_hour_minute, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSelectHourMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectHourMinuteBinding>inflateInternal(inflater, R.layout.dialog_select_hour_minute, null, false, component);
  }

  public static DialogSelectHourMinuteBinding bind(@NonNull View view) {
    // Uses an existing view tree from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectHourMinuteBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type.
    return (DialogSelectHourMinuteBinding)bind(component, view, R.layout.dialog_select_hour_minute);
  }
}
