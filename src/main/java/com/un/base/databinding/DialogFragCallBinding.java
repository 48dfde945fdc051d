/*
 * Typed holder for dialog_frag_call that exposes the callCancel, callPhone and callRelative text
 * views as final fields, plus a bindable phone string. The phone value lives in the protected
 * mPhone field. getPhone reads it directly, while setPhone is left to the subclass so it can also
 * mark the binding dirty and schedule the text update. The inflate overloads reach inflateInternal
 * with the dialog_frag_call id, defaulting the binding component, and bind casts the binding found
 * on an existing view.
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
 * Typed view holder for R.layout.dialog_frag_call (the call-the-property dialog), with the
 * variable phone.
 */
public abstract class DialogFragCallBinding extends ViewDataBinding {
  @NonNull
  public final TextView callCancel;

  @NonNull
  public final TextView callPhone;

  @NonNull
  public final TextView callRelative;

  @Bindable
  protected String mPhone;

  /**
   * Protected, so only subclasses construct it; the arguments follow field order: callCancel,
   * callPhone, callRelative.
   */
  protected DialogFragCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView callCancel, TextView callPhone, TextView callRelative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callCancel = callCancel;
    this.callPhone = callPhone;
    this.callRelative = callRelative;
  }

  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  @NonNull
  public static DialogFragCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragCallBinding>inflateInternal(inflater, R.layout.dialog_frag_call, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFragCallBinding>inflateInternal(inflater, R.layout.dialog_frag_call, null, false, component);
  }

  public static DialogFragCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFragCallBinding) bind(component, view, R.layout.dialog_frag_call);
  }
}
