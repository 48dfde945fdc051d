/*
 * Holds typed references to the phone field, the code field and the two action views of the
 * activity_change_phone_new layout. It also offers static factories that return an instance either
 * by inflating that layout or by wrapping a view already inflated from it. The short overloads
 * only add DataBindingUtil's default component and then delegate, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_change_phone_new.
 * ActivityChangePhoneNewBindingImpl calls the constructor with views it has already found, so the
 * four final fields are set once per instance.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

/**
 * Binds the activity_change_phone_new layout: phone and SMS code fields, the get-code and submit buttons.
 */
public abstract class ActivityChangePhoneNewBinding extends ViewDataBinding {
  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvGetSms;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Receives the views already located in the inflated tree, in this parameter order.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it must track, and
   * the subclass passes 0.
   */
  public ActivityChangePhoneNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edCode,
      EditText etPhone,
      TextView tvGetSms,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edCode = edCode;
    this.etPhone = etPhone;
    this.tvGetSms = tvGetSms;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityChangePhoneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePhoneNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root comes back detached and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneNewBinding>inflateInternal(inflater, R.layout.activity_change_phone_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneNewBinding>inflateInternal(inflater, R.layout.activity_change_phone_new, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_change_phone_new instead of inflating a new tree.
   */
  public static ActivityChangePhoneNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangePhoneNewBinding)bind(component, view, R.layout.activity_change_phone_new);
  }
}
