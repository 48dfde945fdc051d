/*
 * Base binding for the item_unbind_house row, which shows one UNAccessRoom. The arrow ImageView
 * and the two TextViews arrive through the constructor and stay as public final fields. The room
 * sits in the @Bindable mHouseBean field, behind getHouseBean and an abstract setHouseBean that a
 * subclass implements. A binding is created through the inflate overloads, which default the
 * component and reach inflateInternal with R.layout.item_unbind_house, or through bind for a view
 * already inflated from that layout.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;
import com.brirolor.meiguanggong.database.entity.UNAccessRoom;

/**
 * Base for the item_unbind_house row: one bound house.
 */
public abstract class ItemUnbindHouseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvHouseHold;

  @NonNull
  public final TextView tvName;

  /**
   * Direct writes to this public field bypass setHouseBean; the getter returns whatever was last
   * stored here, including null.
   */
  @Bindable
  public UNAccessRoom mHouseBean;

  public ItemUnbindHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow,
      TextView tvHouseHold,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvHouseHold = tvHouseHold;
    this.tvName = tvName;
  }

  public abstract void setHouseBean(@Nullable UNAccessRoom houseBean);

  @Nullable
  public UNAccessRoom getHouseBean() {
    return mHouseBean;
  }

  @NonNull
  public static ItemUnbindHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUnbindHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnbindHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_unbind_house and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<ItemUnbindHouseBinding>inflateInternal(inflater, R.layout.item_unbind_house, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUnbindHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUnbindHouseBinding>inflateInternal(inflater, R.layout.item_unbind_house, null, false, component);
  }

  public static ItemUnbindHouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnbindHouseBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view from item_unbind_house; another layout id would not yield this binding
    // type.
    return (ItemUnbindHouseBinding)bind(component, view, R.layout.item_unbind_house);
  }
}
