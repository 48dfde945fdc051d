/*
 * Builds the binding for item_repair_pic_add_layout through static factories that either inflate
 * the layout or wrap a view already inflated from it. The component-free overloads pass
 * DataBindingUtil's default component to deprecated overloads, which hand the layout id to
 * ViewDataBinding to construct the concrete binding.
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
 * Binds the item_repair_pic_add_layout layout, which has no bound views.
 */
public abstract class ItemRepairPicAddLayoutBinding extends ViewDataBinding {
  public ItemRepairPicAddLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRepairPicAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRepairPicAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRepairPicAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRepairPicAddLayoutBinding>inflateInternal(inflater, R.layout.item_repair_pic_add_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRepairPicAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller places the returned root.
    return ViewDataBinding.<ItemRepairPicAddLayoutBinding>inflateInternal(inflater, R.layout.item_repair_pic_add_layout, null, false, component);
  }

  public static ItemRepairPicAddLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRepairPicAddLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_repair_pic_add_layout.
    return (ItemRepairPicAddLayoutBinding)bind(component, view, R.layout.item_repair_pic_add_layout);
  }
}
