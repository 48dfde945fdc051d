/*
 * Declares the view references and three bindable values for activity_login: whether the password
 * eye is open, the phone number and the password. The setters are abstract. The subclass makes
 * each write set a dirty flag, send a property-change notification and schedule a rebind, while
 * the getters here just read the backing fields. Static inflate and bind methods create the
 * binding through the data binding library, which passes the located views to the constructor.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.joanzapata.iconify.widget.IconTextView;
import com.brirolor.meiguanggong.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgLogin;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final CheckBox loginLicenseCb;

  @NonNull
  public final ImageView loginPwdEye;

  /**
   * Typed as a plain View, so the layout element may be any view type.
   */
  @NonNull
  public final View loginPwdEyeView;

  @NonNull
  public final TextView loginPwdForgetPwd;

  @NonNull
  public final TextView loginTipsTv;

  @NonNull
  public final TextView logoDesTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView logoNameTv;

  /**
   * The subclass binds both edit texts in two directions. Their text follows mPassword and
   * mPhoneNumber, and the user's edits are written back through the setters.
   */
  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final ConstraintLayout passwordView;

  @NonNull
  public final EditText phoneNumEt;

  @NonNull
  public final View pwdLineView;

  @NonNull
  public final TextView pwdLogin;

  @NonNull
  public final IconTextView qqLogin;

  @NonNull
  public final ConstraintLayout tipCl;

  @NonNull
  public final IconTextView wechatLogin;

  /**
   * Like the two fields below, this is public and can be assigned directly. A direct assignment
   * skips the dirty flag and notification that the setter performs, so the views do not refresh. A
   * null value here is treated as false when the subclass unboxes it.
   */
  @Bindable
  public Boolean mEyeOpen;

  /**
   * The subclass passes null through to the phone field as-is, with no empty-string substitution.
   */
  @Bindable
  public String mPhoneNumber;

  @Bindable
  public String mPassword;

  /**
   * Stores the views in the order given. The subclass must pass its binding slots in this exact
   * parameter order, because many neighbours share a type, such as the TextViews and the two
   * EditTexts.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgLogin, Guideline guideline1, TextView loginBtn, CheckBox loginLicenseCb,
      ImageView loginPwdEye, View loginPwdEyeView, TextView loginPwdForgetPwd,
      TextView loginTipsTv, TextView logoDesTv, ImageView logoIv, TextView logoNameTv,
      EditText passwordEt, ConstraintLayout passwordView, EditText phoneNumEt, View pwdLineView,
      TextView pwdLogin, IconTextView qqLogin, ConstraintLayout tipCl, IconTextView wechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLogin = bgLogin;
    this.guideline1 = guideline1;
    this.loginBtn = loginBtn;
    this.loginLicenseCb = loginLicenseCb;
    this.loginPwdEye = loginPwdEye;
    this.loginPwdEyeView = loginPwdEyeView;
    this.loginPwdForgetPwd = loginPwdForgetPwd;
    this.loginTipsTv = loginTipsTv;
    this.logoDesTv = logoDesTv;
    this.logoIv = logoIv;
    this.logoNameTv = logoNameTv;
    this.passwordEt = passwordEt;
    this.passwordView = passwordView;
    this.phoneNumEt = phoneNumEt;
    this.pwdLineView = pwdLineView;
    this.pwdLogin = pwdLogin;
    this.qqLogin = qqLogin;
    this.tipCl = tipCl;
    this.wechatLogin = wechatLogin;
  }

  /**
   * The subclass implements this so that it sets bit 0x1, notifies observers and requests the
   * rebind that swaps the eye icon.
   */
  public abstract void setEyeOpen(@Nullable Boolean eyeOpen);

  @Nullable
  public Boolean getEyeOpen() {
    return mEyeOpen;
  }

  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  @Nullable
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  public abstract void setPassword(@Nullable String password);

  @Nullable
  public String getPassword() {
    return mPassword;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The four-argument overload decides whether the tree is attached
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login and builds the binding in one step. With attachToRoot
    // false, the returned root still has to be added to a parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Attaches to a tree inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps R.layout.activity_login to this binding type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
