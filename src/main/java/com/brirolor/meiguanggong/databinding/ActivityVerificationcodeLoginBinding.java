/*
 * Gives typed access to the views of the verification-code login screen and carries two bindable
 * String variables, the phone number and the code. The views include the background and logo
 * images, the phone and code inputs, the countdown text, the license checkbox, the login button
 * and the alternate-login controls. A concrete subclass passes in the located views and implements
 * the two abstract setters. The getters only read the protected fields. The factory methods
 * default the component, then inflate or bind R.layout.activity_verificationcode_login through
 * ViewDataBinding.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.joanzapata.iconify.widget.IconTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

public abstract class ActivityVerificationcodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgLogin;

  @NonNull
  public final TextView countDownTv;

  /**
   * A ConstraintLayout Guideline only serves as an anchor for positioning other views and draws
   * nothing itself.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final CheckBox loginLicenseCb;

  @NonNull
  public final ImageView loginPwdClose;

  @NonNull
  public final TextView loginTipsTv;

  @NonNull
  public final TextView logoDesTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView logoNameTv;

  @NonNull
  public final EditText phoneNumEt;

  @NonNull
  public final TextView pwdLogin;

  /**
   * IconTextView comes from the Iconify library and renders icon-font glyphs inside its text;
   * wechatLogin uses the same type.
   */
  @NonNull
  public final IconTextView qqLogin;

  @NonNull
  public final ConstraintLayout tipCl;

  @NonNull
  public final EditText verifyCodeEt;

  @NonNull
  public final IconTextView wechatLogin;

  /**
   * Protected, so code outside the subclass reads it only through getPhoneNumber; it stays null
   * until a value is set.
   */
  @Bindable
  protected String mPhoneNumber;

  /**
   * Read from outside only through getVerifyCode; null until set, like mPhoneNumber.
   */
  @Bindable
  protected String mVerifyCode;

  /**
   * Only a subclass or this package can call it. The sixteen views arrive in the parameter order
   * shown. Many of them share the type TextView or ImageView, so swapping two of them still
   * compiles but binds the wrong view.
   */
  protected ActivityVerificationcodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgLogin,
      TextView countDownTv,
      Guideline guideline1,
      TextView loginBtn,
      CheckBox loginLicenseCb,
      ImageView loginPwdClose,
      TextView loginTipsTv,
      TextView logoDesTv,
      ImageView logoIv,
      TextView logoNameTv,
      EditText phoneNumEt,
      TextView pwdLogin,
      IconTextView qqLogin,
      ConstraintLayout tipCl,
      EditText verifyCodeEt,
      IconTextView wechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLogin = bgLogin;
    this.countDownTv = countDownTv;
    this.guideline1 = guideline1;
    this.loginBtn = loginBtn;
    this.loginLicenseCb = loginLicenseCb;
    this.loginPwdClose = loginPwdClose;
    this.loginTipsTv = loginTipsTv;
    this.logoDesTv = logoDesTv;
    this.logoIv = logoIv;
    this.logoNameTv = logoNameTv;
    this.phoneNumEt = phoneNumEt;
    this.pwdLogin = pwdLogin;
    this.qqLogin = qqLogin;
    this.tipCl = tipCl;
    this.verifyCodeEt = verifyCodeEt;
    this.wechatLogin = wechatLogin;
  }

  /**
   * Abstract: the concrete binding decides how the value is stored and when the views are
   * refreshed.
   */
  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  @Nullable
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  /**
   * Same contract as setPhoneNumber, for the code typed into verifyCodeEt.
   */
  public abstract void setVerifyCode(@Nullable String verifyCode);

  @Nullable
  public String getVerifyCode() {
    return mVerifyCode;
  }

  @NonNull
  public static ActivityVerificationcodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and defers to the four-argument overload, which does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerificationcodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerificationcodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the login layout, attaching it to root only when attachToRoot is
    // true, and returns it typed by the generic argument.
    return ViewDataBinding.<ActivityVerificationcodeLoginBinding>inflateInternal(inflater, R.layout.activity_verificationcode_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVerificationcodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated root unattached, and no parent layout params are
    // applied.
    return ViewDataBinding.<ActivityVerificationcodeLoginBinding>inflateInternal(inflater, R.layout.activity_verificationcode_login, null, false, component);
  }

  public static ActivityVerificationcodeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerificationcodeLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the layout id selects the matching binding
    // before the cast.
    return (ActivityVerificationcodeLoginBinding)bind(component, view, R.layout.activity_verificationcode_login);
  }
}
