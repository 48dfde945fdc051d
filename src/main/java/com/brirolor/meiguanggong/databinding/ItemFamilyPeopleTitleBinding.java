/*
 * Provides the binding type for item_family_people_title through static inflate and bind
 * factories. The two-argument and three-argument public overloads fill in DataBindingUtil's
 * default component and forward to deprecated overloads taking an explicit component, which hand
 * the layout id to ViewDataBinding to build the concrete binding.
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
 * Binds the item_family_people_title header; its rows are found by id.
 */
public abstract class ItemFamilyPeopleTitleBinding extends ViewDataBinding {
  public ItemFamilyPeopleTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFamilyPeopleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilyPeopleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFamilyPeopleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFamilyPeopleTitleBinding>inflateInternal(inflater, R.layout.item_family_people_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFamilyPeopleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so root layout parameters from a parent are
    // not applied.
    return ViewDataBinding.<ItemFamilyPeopleTitleBinding>inflateInternal(inflater, R.layout.item_family_people_title, null, false, component);
  }

  public static ItemFamilyPeopleTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFamilyPeopleTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must come from item_family_people_title.
    return (ItemFamilyPeopleTitleBinding)bind(component, view, R.layout.item_family_people_title);
  }
}
