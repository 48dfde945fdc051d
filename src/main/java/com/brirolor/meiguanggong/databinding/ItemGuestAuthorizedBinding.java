/*
 * Offers static factories that produce the binding for item_guest_authorized, either by inflating
 * the layout or by wrapping a view already inflated from it. Public overloads without a component
 * argument supply DataBindingUtil's default and delegate to the deprecated overloads, which pass
 * the layout id on to ViewDataBinding.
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
 * Binds the item_guest_authorized layout, which has no bound views.
 */
public abstract class ItemGuestAuthorizedBinding extends ViewDataBinding {
  public ItemGuestAuthorizedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemGuestAuthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGuestAuthorizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGuestAuthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGuestAuthorizedBinding>inflateInternal(inflater, R.layout.item_guest_authorized, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGuestAuthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the caller adds the returned root to a parent itself.
    return ViewDataBinding.<ItemGuestAuthorizedBinding>inflateInternal(inflater, R.layout.item_guest_authorized, null, false, component);
  }

  public static ItemGuestAuthorizedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGuestAuthorizedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from item_guest_authorized.
    return (ItemGuestAuthorizedBinding)bind(component, view, R.layout.item_guest_authorized);
  }
}
