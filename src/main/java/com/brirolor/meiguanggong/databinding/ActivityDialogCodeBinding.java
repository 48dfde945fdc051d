/*
 * Holds typed references to the phone input, the code input, and the send, cancel and commit views
 * of the activity_dialog_code layout. Static factories either inflate that layout or wrap a view
 * already inflated from it. Each short overload supplies DataBindingUtil's default component and
 * delegates, so every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_dialog_code. ActivityDialogCodeBindingImpl locates the five views and passes
 * them to the constructor, which stores them in final fields.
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
 * Binds the activity_dialog_code layout: phone and code inputs with send, cancel and commit.
 */
public abstract class ActivityDialogCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView phoneVerifyCancel;

  @NonNull
  public final EditText phoneVerifyCodeInput;

  @NonNull
  public final TextView phoneVerifyCommit;

  @NonNull
  public final EditText phoneVerifyPhoneInput;

  @NonNull
  public final TextView phoneVerifySendCode;

  /**
   * The subclass fills these parameters from its slot array out of slot order, starting with
   * cancel from slot 4. The parameter order here and the reads there must change together.
   */
  public ActivityDialogCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView phoneVerifyCancel,
      EditText phoneVerifyCodeInput,
      TextView phoneVerifyCommit,
      EditText phoneVerifyPhoneInput,
      TextView phoneVerifySendCode) {
    // _localFieldCount sizes the base class's set of watched observable fields; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneVerifyCancel = phoneVerifyCancel;
    this.phoneVerifyCodeInput = phoneVerifyCodeInput;
    this.phoneVerifyCommit = phoneVerifyCommit;
    this.phoneVerifyPhoneInput = phoneVerifyPhoneInput;
    this.phoneVerifySendCode = phoneVerifySendCode;
  }

  @NonNull
  public static ActivityDialogCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDialogCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDialogCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDialogCodeBinding>inflateInternal(inflater, R.layout.activity_dialog_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDialogCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDialogCodeBinding>inflateInternal(inflater, R.layout.activity_dialog_code, null, false, component);
  }

  public static ActivityDialogCodeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_dialog_code instead of building a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDialogCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDialogCodeBinding)bind(component, view, R.layout.activity_dialog_code);
  }
}
