/*
 * Gives item_family_people_add a binding type with static factories that either inflate the layout
 * or attach to a view already inflated from it. Each non-deprecated overload only adds
 * DataBindingUtil's default component and delegates to its deprecated twin, which passes the
 * layout id to ViewDataBinding.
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
 * Binds the item_family_people_add layout, which has no bound views.
 */
public abstract class ItemFamilyPeopleAddBinding extends ViewDataBinding {
  /**
   * Passes the count of observed local fields straight through; the generated subclass supplies 0.
   */
  public ItemFamilyPeopleAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFamilyPeopleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFamilyPeopleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFamilyPeopleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root, when not null,
    // only supplies layout parameters.
    return ViewDataBinding.<ItemFamilyPeopleAddBinding>inflateInternal(inflater, R.layout.item_family_people_add, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFamilyPeopleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFamilyPeopleAddBinding>inflateInternal(inflater, R.layout.item_family_people_add, null, false, component);
  }

  public static ItemFamilyPeopleAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFamilyPeopleAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_family_people_add.
    return (ItemFamilyPeopleAddBinding)bind(component, view, R.layout.item_family_people_add);
  }
}
