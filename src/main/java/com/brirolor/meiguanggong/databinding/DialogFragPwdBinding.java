/*
 * Gives typed access to the close icon, the confirm text and the expiring text of the
 * dialog_frag_pwd layout, plus a bindable pwdOne string. Callers get an instance in one of two
 * ways: the inflate overloads build the view tree from that layout, and bind wraps a view already
 * inflated from it. Every path ends in the data binding library, which creates the concrete
 * subclass that implements setPwdOne.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

public abstract class DialogFragPwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pwdClose;

  @NonNull
  public final TextView pwdConfirm;

  @NonNull
  public final TextView tvExpiring;

  /**
   * Holds the value last passed to setPwdOne, and getPwdOne returns it as is; it stays null until
   * a value is set.
   */
  @Bindable
  public String mPwdOne;

  public DialogFragPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pwdClose, TextView pwdConfirm, TextView tvExpiring) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pwdClose = pwdClose;
    this.pwdConfirm = pwdConfirm;
    this.tvExpiring = tvExpiring;
  }

  public abstract void setPwdOne(@Nullable String pwdOne);

  @Nullable
  public String getPwdOne() {
    return mPwdOne;
  }

  @NonNull
  public static DialogFragPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, so callers need not supply one
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which view tree is built; root and attachToRoot behave as they do for
    // LayoutInflater.inflate.
    return ViewDataBinding.<DialogFragPwdBinding>inflateInternal(inflater, R.layout.dialog_frag_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed and nothing is attached, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<DialogFragPwdBinding>inflateInternal(inflater, R.layout.dialog_frag_pwd, null, false, component);
  }

  public static DialogFragPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for dialog_frag_pwd against this view, and the result is
    // cast to this type, so the view must come from that layout.
    return (DialogFragPwdBinding)bind(component, view, R.layout.dialog_frag_pwd);
  }
}
