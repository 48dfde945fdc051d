/*
 * Declares the views and variable of the item_addroom_select_community layout: two TextViews,
 * tvCoName and tvCoAddress, and a nullable UNServiceCommunityData variable. setCommunityData is
 * abstract, so the concrete subclass decides how the data object reaches the text views, while
 * getCommunityData only returns the stored field. Instances are created through inflate, which
 * passes this layout id to ViewDataBinding's inflateInternal, or through bind on a view already
 * inflated from that layout.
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
import com.brirolor.meiguanggong.bean.UNServiceCommunityData;

/**
 * Binds one community row: its name and address from communityData.
 */
public abstract class ItemAddroomSelectCommunityBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCoAddress;

  @NonNull
  public final TextView tvCoName;

  /**
   * Null until setCommunityData runs; getCommunityData hands back this reference without any
   * check.
   */
  @Bindable
  public UNServiceCommunityData mCommunityData;

  /**
   * Views arrive address first, then name, in field-name order; both are TextViews, so a swapped
   * pair would bind without any cast error.
   */
  public ItemAddroomSelectCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCoAddress,
      TextView tvCoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCoAddress = tvCoAddress;
    this.tvCoName = tvCoName;
  }

  public abstract void setCommunityData(@Nullable UNServiceCommunityData communityData);

  @Nullable
  public UNServiceCommunityData getCommunityData() {
    return mCommunityData;
  }

  @NonNull
  public static ItemAddroomSelectCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddroomSelectCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddroomSelectCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddroomSelectCommunityBinding>inflateInternal(inflater, R.layout.item_addroom_select_community, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAddroomSelectCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddroomSelectCommunityBinding>inflateInternal(inflater, R.layout.item_addroom_select_community, null, false, component);
  }

  public static ItemAddroomSelectCommunityBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddroomSelectCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddroomSelectCommunityBinding)bind(component, view, R.layout.item_addroom_select_community);
  }
}
