package com.un.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.un.base.R;

/**
 * Binds the dialog_loading_page layout: the page is visible only while isShow, with a reload button.
 */
public abstract class DialogLoadingPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvReLoad;

  @Bindable
  public Boolean mIsShow;

  public DialogLoadingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvReLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReLoad = tvReLoad;
  }

  public abstract void setIsShow(@Nullable Boolean isShow);

  @Nullable
  public Boolean getIsShow() {
    return mIsShow;
  }

  @NonNull
  public static DialogLoadingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoadingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingPageBinding>inflateInternal(inflater, R.layout.dialog_loading_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLoadingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingPageBinding>inflateInternal(inflater, R.layout.dialog_loading_page, null, false, component);
  }

  public static DialogLoadingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoadingPageBinding)bind(component, view, R.layout.dialog_loading_page);
  }
}
