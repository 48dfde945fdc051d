/*
 * Base binding for layout_password, an EditText with an ImageView beside it. Three @Bindable
 * values drive it: a Boolean for the icon plus the hint and text strings. Each value has a plain
 * getter here and an abstract setter implemented by a subclass. The EditText and ImageView come in
 * through the constructor and are public final fields. The inflate and bind factories resolve
 * R.layout.layout_password, using the default component when none is given.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

/**
 * Base for the layout_password row: a password field with its show/hide eye.
 */
public abstract class LayoutPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivIsShowIcon;

  /**
   * Boxed Boolean, so null is a third state besides true and false; a reader must check for null
   * before unboxing.
   */
  @Bindable
  public Boolean mIsShowIcon;

  @Bindable
  public String mHint;

  /**
   * getText returns only this field; what the user has typed is read from etText itself.
   */
  @Bindable
  public String mText;

  public LayoutPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etText,
      ImageView ivIsShowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.ivIsShowIcon = ivIsShowIcon;
  }

  public abstract void setIsShowIcon(@Nullable Boolean isShowIcon);

  @Nullable
  public Boolean getIsShowIcon() {
    return mIsShowIcon;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static LayoutPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPasswordBinding>inflateInternal(inflater, R.layout.layout_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller decides where the password row goes.
    return ViewDataBinding.<LayoutPasswordBinding>inflateInternal(inflater, R.layout.layout_password, null, false, component);
  }

  public static LayoutPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPasswordBinding)bind(component, view, R.layout.layout_password);
  }
}
