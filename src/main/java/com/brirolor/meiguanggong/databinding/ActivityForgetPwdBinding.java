/*
 * Holds typed references to the twelve views of the activity_forget_pwd layout, covering the
 * phone, code and password fields with their rows, a title head, and the confirm and code-request
 * views. It also holds two bindable values: a ForgetPwdModel and a title string. Static factories
 * either inflate R.layout.activity_forget_pwd or wrap a view already inflated from it, and the
 * short overloads only add DataBindingUtil's default component. The setters are abstract and left
 * to a subclass, while the getters read the protected fields directly.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brirolor.meiguanggong.pages.login.ForgetPwdModel;
import com.brirolor.meiguanggong.widgets.StandardTitleHeadLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText forgetPwdCodeEt;

  @NonNull
  public final LinearLayout forgetPwdCodeLinear;

  @NonNull
  public final TextView forgetPwdConfirm;

  @NonNull
  public final ImageView forgetPwdDel;

  @NonNull
  public final View forgetPwdDivide;

  @NonNull
  public final EditText forgetPwdEt;

  @NonNull
  public final ImageView forgetPwdEye;

  @NonNull
  public final StandardTitleHeadLayout forgetPwdHead;

  @NonNull
  public final EditText forgetPwdPhoneEt;

  @NonNull
  public final LinearLayout forgetPwdPhoneLinear;

  @NonNull
  public final LinearLayout forgetPwdResetLinear;

  @NonNull
  public final TextView forgetPwdVerifyCode;

  @Bindable
  protected ForgetPwdModel mForgetMode;

  /**
   * Also read directly, by getTitle, and null until set.
   */
  @Bindable
  protected String mTitle;

  /**
   * Protected, so only a subclass can build one; the views must come already located in the
   * inflated tree.
   */
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText forgetPwdCodeEt,
      LinearLayout forgetPwdCodeLinear,
      TextView forgetPwdConfirm,
      ImageView forgetPwdDel,
      View forgetPwdDivide,
      EditText forgetPwdEt,
      ImageView forgetPwdEye,
      StandardTitleHeadLayout forgetPwdHead,
      EditText forgetPwdPhoneEt,
      LinearLayout forgetPwdPhoneLinear,
      LinearLayout forgetPwdResetLinear,
      TextView forgetPwdVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetPwdCodeEt = forgetPwdCodeEt;
    this.forgetPwdCodeLinear = forgetPwdCodeLinear;
    this.forgetPwdConfirm = forgetPwdConfirm;
    this.forgetPwdDel = forgetPwdDel;
    this.forgetPwdDivide = forgetPwdDivide;
    this.forgetPwdEt = forgetPwdEt;
    this.forgetPwdEye = forgetPwdEye;
    this.forgetPwdHead = forgetPwdHead;
    this.forgetPwdPhoneEt = forgetPwdPhoneEt;
    this.forgetPwdPhoneLinear = forgetPwdPhoneLinear;
    this.forgetPwdResetLinear = forgetPwdResetLinear;
    this.forgetPwdVerifyCode = forgetPwdVerifyCode;
  }

  /**
   * A subclass implements this and must assign mForgetMode for getForgetMode to see the new model.
   */
  public abstract void setForgetMode(@Nullable ForgetPwdModel forgetMode);

  @Nullable
  public ForgetPwdModel getForgetMode() {
    return mForgetMode;
  }

  /**
   * As with the model, the implementation must store into mTitle for getTitle to return it.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component before delegating to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
  }

  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_forget_pwd.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
  }
}
