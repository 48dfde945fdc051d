/*
 * Holds typed references to the views of the dialog_user_machine_pwd_layout layout, plus two
 * bindable String variables, pwd and surePwd, for a subclass to push into those views. Callers get
 * an instance from an inflate overload, which inflates the layout resource, or from bind, which
 * attaches to a view already inflated from it. The overloads without a component argument forward
 * to the component-taking ones with DataBindingUtil's default component. Either way the call ends
 * in ViewDataBinding with the same layout id. The setters are abstract, while the getters read the
 * backing fields directly.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

/**
 * Base for the dialog_user_machine_pwd_layout dialog: the door-machine password and its confirmation.
 */
public abstract class DialogUserMachinePwdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final FrameLayout deleteBtn;

  @NonNull
  public final EditText etPasswordContent;

  @NonNull
  public final EditText etSurePasswordContent;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvSurePasswordTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Backing field for the confirmation variable; getSurePwd returns it unchanged, so it stays null
   * until setSurePwd runs.
   */
  @Bindable
  public String mSurePwd;

  @Bindable
  public String mPwd;

  /**
   * Receives views already located by the concrete subclass; the int counts the observable fields
   * the binding tracks and goes up to ViewDataBinding unchanged.
   */
  public DialogUserMachinePwdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView btnSure,
      FrameLayout deleteBtn,
      EditText etPasswordContent,
      EditText etSurePasswordContent,
      TextView tvPasswordTitle,
      TextView tvSurePasswordTitle,
      TextView tvTitle,
      View viewLine,
      View viewLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.deleteBtn = deleteBtn;
    this.etPasswordContent = etPasswordContent;
    this.etSurePasswordContent = etSurePasswordContent;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvSurePasswordTitle = tvSurePasswordTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  /**
   * Abstract, so this base class does not define how the value reaches the views; getSurePwd only
   * reads mSurePwd.
   */
  public abstract void setSurePwd(@Nullable String surePwd);

  @Nullable
  public String getSurePwd() {
    return mSurePwd;
  }

  public abstract void setPwd(@Nullable String pwd);

  @Nullable
  public String getPwd() {
    return mPwd;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned binding's
   * root view is not added to it.
   */
  @NonNull
  public static DialogUserMachinePwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserMachinePwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserMachinePwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserMachinePwdLayoutBinding>inflateInternal(inflater, R.layout.dialog_user_machine_pwd_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogUserMachinePwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUserMachinePwdLayoutBinding>inflateInternal(inflater, R.layout.dialog_user_machine_pwd_layout, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component, as the inflate overloads without a component do.
   */
  public static DialogUserMachinePwdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserMachinePwdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here, since ViewDataBinding's bind picks the
    // concrete binding class from that id.
    return (DialogUserMachinePwdLayoutBinding)bind(component, view, R.layout.dialog_user_machine_pwd_layout);
  }
}
