/*
 * Typed holder for the dialog_add_contacts layout that exposes contactTitle, checkPrivacy,
 * tvPrivateProto, btnAuthorizeNow and btnThinkAgain as final fields. The constructor only stores
 * the views that a subclass extracts. The inflate overloads route to inflateInternal with that
 * layout id and default the binding component, and bind casts the binding the base finds on an
 * already inflated view. No variables are declared, so callers set any content or click handling
 * directly on these fields.
 */
package com.un.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.un.base.R;

/**
 * Binds the dialog_add_contacts layout: the authorization notice, privacy check and the two buttons.
 */
public abstract class DialogAddContactsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAuthorizeNow;

  @NonNull
  public final TextView btnThinkAgain;

  @NonNull
  public final CheckBox checkPrivacy;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final TextView tvPrivateProto;

  /**
   * Arguments follow field order (btnAuthorizeNow, btnThinkAgain, checkPrivacy, contactTitle,
   * tvPrivateProto), which differs from the order of their slots in the mapped array.
   */
  public DialogAddContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAuthorizeNow,
      TextView btnThinkAgain,
      CheckBox checkPrivacy,
      TextView contactTitle,
      TextView tvPrivateProto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAuthorizeNow = btnAuthorizeNow;
    this.btnThinkAgain = btnThinkAgain;
    this.checkPrivacy = checkPrivacy;
    this.contactTitle = contactTitle;
    this.tvPrivateProto = tvPrivateProto;
  }

  @NonNull
  public static DialogAddContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the layout's root are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddContactsBinding>inflateInternal(inflater, R.layout.dialog_add_contacts, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAddContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddContactsBinding>inflateInternal(inflater, R.layout.dialog_add_contacts, null, false, component);
  }

  public static DialogAddContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddContactsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddContactsBinding)bind(component, view, R.layout.dialog_add_contacts);
  }
}
