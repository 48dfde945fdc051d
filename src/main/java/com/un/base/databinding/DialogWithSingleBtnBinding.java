/*
 * Abstract binding type for the dialog_with_single_btn layout, with no view fields and only static
 * factories. The inflate overloads all reach ViewDataBinding.inflateInternal with this layout id,
 * and the bind overloads reach ViewDataBinding.bind. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is passed, which is whatever component the app set as its
 * default.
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
 * Binds the dialog_with_single_btn layout, which has no bound views.
 */
public abstract class DialogWithSingleBtnBinding extends ViewDataBinding {
  /**
   * Used only by a subclass constructor; _localFieldCount counts the observable fields the
   * subclass watches.
   */
  public DialogWithSingleBtnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogWithSingleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithSingleBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithSingleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; root otherwise only supplies layout
    // params.
    return ViewDataBinding.<DialogWithSingleBtnBinding>inflateInternal(inflater, R.layout.dialog_with_single_btn, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogWithSingleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWithSingleBtnBinding>inflateInternal(inflater, R.layout.dialog_with_single_btn, null, false, component);
  }

  public static DialogWithSingleBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithSingleBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of an inflated dialog_with_single_btn layout, or the result is not
    // of this type.
    return (DialogWithSingleBtnBinding)bind(component, view, R.layout.dialog_with_single_btn);
  }
}
