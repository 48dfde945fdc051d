/*
 * An abstract data-binding class for the account-cancellation layout, holding two views and one
 * bindable string. A generated subclass implements setRemoveAllBindAccount.
 * getRemoveAllBindAccount reads the field directly, so it returns null until something sets it.
 * inflate uses the generic inflateInternal, while bind casts the result of ViewDataBinding.bind.
 * Both fill in DataBindingUtil's default component when none is given.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

/**
 * Base for the activity_cancel_account layout: the cancel button and the phone line fed by removeAllBindAccount.
 */
public abstract class ActivityCancelAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelAccount;

  @NonNull
  public final TextView tvPhone;

  @Bindable
  public String mRemoveAllBindAccount;

  /**
   * Only the views are passed in. The string starts null and is set later through the setter.
   */
  public ActivityCancelAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelAccount,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelAccount = btnCancelAccount;
    this.tvPhone = tvPhone;
  }

  /**
   * It is abstract because the generated subclass must also mark the binding dirty and request a
   * rebind.
   */
  public abstract void setRemoveAllBindAccount(@Nullable String removeAllBindAccount);

  @Nullable
  public String getRemoveAllBindAccount() {
    return mRemoveAllBindAccount;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the one below forward to the component-taking overloads with
    // DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic inflateInternal returns the typed binding, so no cast is needed here, unlike in
    // bind.
    return ViewDataBinding.<ActivityCancelAccountBinding>inflateInternal(inflater, R.layout.activity_cancel_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelAccountBinding>inflateInternal(inflater, R.layout.activity_cancel_account, null, false, component);
  }

  /**
   * The view must come from activity_cancel_account for the cast in the overload below to succeed.
   */
  public static ActivityCancelAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this binding.
    return (ActivityCancelAccountBinding)bind(component, view, R.layout.activity_cancel_account);
  }
}
