/*
 * Supplies static factories that create the binding for item_head_portrait by inflating the layout
 * or by binding an existing view. Non-deprecated overloads add DataBindingUtil's default component
 * and delegate to deprecated overloads, which give the layout id to ViewDataBinding so it builds
 * the concrete binding.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

/**
 * Binds the item_head_portrait layout, which has no bound views.
 */
public abstract class ItemHeadPortraitBinding extends ViewDataBinding {
  public ItemHeadPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHeadPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeadPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, via the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeadPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true root must be a parent that accepts the inflated view.
    return ViewDataBinding.<ItemHeadPortraitBinding>inflateInternal(inflater, R.layout.item_head_portrait, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHeadPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHeadPortraitBinding>inflateInternal(inflater, R.layout.item_head_portrait, null, false, component);
  }

  public static ItemHeadPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeadPortraitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from item_head_portrait.
    return (ItemHeadPortraitBinding)bind(component, view, R.layout.item_head_portrait);
  }
}
