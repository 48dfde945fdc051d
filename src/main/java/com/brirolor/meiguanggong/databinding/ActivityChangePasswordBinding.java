/*
 * An abstract data-binding class for the change-password layout. It holds a submit button, two
 * text links, three included password sub-bindings, and three bindable strings for the old, new
 * and repeated new password. Each string has an abstract setter implemented by a generated
 * subclass and a concrete getter that returns the stored field, null until set. Instances come
 * from inflate, which uses the generic inflateInternal, or from bind, which casts the result of
 * ViewDataBinding.bind. The overloads without a component fill in DataBindingUtil's default
 * component.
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
import com.brirolor.meiguanggong.databinding.LayoutPasswordBinding;

/**
 * Base for the activity_change_password layout: three included password rows and their three strings.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  /**
   * Each included layout is exposed as its own LayoutPasswordBinding, so its inner views are
   * reached through iAgain, iNew and iOld rather than by direct fields.
   */
  @NonNull
  public final LayoutPasswordBinding iAgain;

  @NonNull
  public final LayoutPasswordBinding iNew;

  @NonNull
  public final LayoutPasswordBinding iOld;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvForgetPwd;

  /**
   * The three strings are separate variables, and their names carry no ordering. The setter used
   * decides which one a value updates.
   */
  @Bindable
  public String mAgainNewPassword;

  @Bindable
  public String mNewPassword;

  @Bindable
  public String mOldPassword;

  /**
   * Sub-bindings arrive already built, so this constructor only stores references and does not
   * inflate the included layouts.
   */
  public ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      LayoutPasswordBinding iAgain,
      LayoutPasswordBinding iNew,
      LayoutPasswordBinding iOld,
      TextView tvCancelAccount,
      TextView tvForgetPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.iAgain = iAgain;
    this.iNew = iNew;
    this.iOld = iOld;
    this.tvCancelAccount = tvCancelAccount;
    this.tvForgetPwd = tvForgetPwd;
  }

  /**
   * The setter is abstract so the generated subclass can flag the change and request a rebind; the
   * getter below only reads the field.
   */
  public abstract void setAgainNewPassword(@Nullable String againNewPassword);

  @Nullable
  public String getAgainNewPassword() {
    return mAgainNewPassword;
  }

  /**
   * The same pattern as the repeated-password pair, for the new password.
   */
  public abstract void setNewPassword(@Nullable String newPassword);

  @Nullable
  public String getNewPassword() {
    return mNewPassword;
  }

  /**
   * The same pattern as the repeated-password pair, for the old password.
   */
  public abstract void setOldPassword(@Nullable String oldPassword);

  @Nullable
  public String getOldPassword() {
    return mOldPassword;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic inflateInternal returns the typed binding directly, without a cast.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout params from XML are not applied.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    // The view must already be inflated from activity_change_password.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this binding.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
