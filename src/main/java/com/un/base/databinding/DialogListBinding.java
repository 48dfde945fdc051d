/*
 * Gives typed access to the cancel TextView and the list LinearLayout of the dialog_list layout.
 * It creates the binding either by inflating that layout or by attaching to a view tree that was
 * already inflated. Every inflate and bind overload ends in the library's inflateInternal or bind
 * with R.layout.dialog_list, and the overloads without a component use DataBindingUtil's default
 * component. The concrete subclass locates the two views and fills the fields.
 */
package com.un.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.un.base.R;

/**
 * Binds the dialog_list layout: the list of choices and the cancel button.
 */
public abstract class DialogListBinding extends ViewDataBinding {
  /**
   * Final, so the reference is fixed for the life of the binding; the subclass supplies it from
   * the mapped view tree.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout llList;

  /**
   * The subclass calls this after it has located the views; _localFieldCount is the number of
   * observable fields the binding watches, and the subclass passes 0.
   */
  public DialogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      LinearLayout llList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.llList = llList;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component; with attachToRoot true the inflated tree is added to root,
    // and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout's root layout parameters are
    // not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogListBinding>inflateInternal(inflater, R.layout.dialog_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogListBinding>inflateInternal(inflater, R.layout.dialog_list, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from dialog_list instead of inflating a new one.
   */
  public static DialogListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogListBinding)bind(component, view, R.layout.dialog_list);
  }
}
