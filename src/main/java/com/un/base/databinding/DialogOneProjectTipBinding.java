/*
 * Gives typed access to three views of the dialog_one_project_tip layout: a FrameLayout, a
 * TextView and a ViewFlipper, named flDel, tvSet and vf. It declares no bound variables, so its
 * only work is creating the binding and looking up views. Every inflate and bind overload ends in
 * the library's inflateInternal or bind with R.layout.dialog_one_project_tip, and the overloads
 * without a component fill in the default one.
 */
package com.un.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.un.base.R;

/**
 * Binds the dialog_one_project_tip layout: the flipping tips, close and set buttons.
 */
public abstract class DialogOneProjectTipBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDel;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final ViewFlipper vf;

  /**
   * The subclass passes the views in this parameter order, which differs from their slot order in
   * its id table.
   */
  public DialogOneProjectTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDel,
      TextView tvSet,
      ViewFlipper vf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDel = flDel;
    this.tvSet = tvSet;
    this.vf = vf;
  }

  @NonNull
  public static DialogOneProjectTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOneProjectTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOneProjectTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOneProjectTipBinding>inflateInternal(inflater, R.layout.dialog_one_project_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogOneProjectTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOneProjectTipBinding>inflateInternal(inflater, R.layout.dialog_one_project_tip, null, false, component);
  }

  public static DialogOneProjectTipBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from dialog_one_project_tip.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOneProjectTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type, so the view must come from this layout.
    return (DialogOneProjectTipBinding)bind(component, view, R.layout.dialog_one_project_tip);
  }
}
