/*
 * Declares the view and variable surface of the fragment_test layout, which is one TextView and
 * one nullable Boolean variable named isA. The setter is abstract, so a subclass decides how isA
 * reaches the view, while getIsA just returns the stored field. Instances come from the inflate
 * overloads or from bind, which all pass the fragment_test layout id to ViewDataBinding. When no
 * component is given, they use DataBindingUtil's default component.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

/**
 * Base for the fragment_test layout.
 */
public abstract class FragmentTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * A boxed Boolean, so it has three states: true, false, and null before any setIsA call.
   */
  @Bindable
  public Boolean mIsA;

  public FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  /**
   * Implemented by the concrete binding; this base class keeps only the field and the getter.
   */
  public abstract void setIsA(@Nullable Boolean isA);

  @Nullable
  public Boolean getIsA() {
    return mIsA;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, null, false, component);
  }

  public static FragmentTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind for the fragment_test layout id to this type.
    return (FragmentTestBinding)bind(component, view, R.layout.fragment_test);
  }
}
