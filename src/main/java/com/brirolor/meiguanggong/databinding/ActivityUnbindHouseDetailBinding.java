/*
 * Gives typed access to the views of the activity_unbind_house_detail layout and holds one
 * bindable UNAccessRoom variable. The constructor receives each view already located by a concrete
 * subclass and keeps it in a final field. setHouseBean is left abstract for that subclass to
 * implement, while getHouseBean just reads the field. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component on to the overloads that take one. Those then
 * hand R.layout.activity_unbind_house_detail to ViewDataBinding.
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
import com.brirolor.meiguanggong.database.entity.UNAccessRoom;
import com.un.base.ui.widget.StandardTitleHeadLayout;

/**
 * Base for the activity_unbind_house_detail layout: the house being unbound and the unbind button.
 */
public abstract class ActivityUnbindHouseDetailBinding extends ViewDataBinding {
  @NonNull
  public final StandardTitleHeadLayout layoutHead;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final TextView tvHouseNameTitle;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvIdentityTitle;

  @NonNull
  public final TextView tvUnbind;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Public, so code can write it directly without going through setHouseBean; getHouseBean returns
   * whatever it holds, null until something assigns it.
   */
  @Bindable
  public UNAccessRoom mHouseBean;

  public ActivityUnbindHouseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StandardTitleHeadLayout layoutHead,
      TextView tvHouseName,
      TextView tvHouseNameTitle,
      TextView tvIdentity,
      TextView tvIdentityTitle,
      TextView tvUnbind,
      View vLine,
      View vLine2) {
    // _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks;
    // the views are stored only after the base is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHead = layoutHead;
    this.tvHouseName = tvHouseName;
    this.tvHouseNameTitle = tvHouseNameTitle;
    this.tvIdentity = tvIdentity;
    this.tvIdentityTitle = tvIdentityTitle;
    this.tvUnbind = tvUnbind;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  public abstract void setHouseBean(@Nullable UNAccessRoom houseBean);

  @Nullable
  public UNAccessRoom getHouseBean() {
    return mHouseBean;
  }

  @NonNull
  public static ActivityUnbindHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnbindHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnbindHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding typed by the generic argument, so no cast is needed here.
    return ViewDataBinding.<ActivityUnbindHouseDetailBinding>inflateInternal(inflater, R.layout.activity_unbind_house_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUnbindHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, no parent layout params are applied and the returned root view
    // is left unattached for the caller to add.
    return ViewDataBinding.<ActivityUnbindHouseDetailBinding>inflateInternal(inflater, R.layout.activity_unbind_house_detail, null, false, component);
  }

  public static ActivityUnbindHouseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnbindHouseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's own bind with the layout id, which selects the binding that matches
    // a view inflated from this layout.
    return (ActivityUnbindHouseDetailBinding)bind(component, view, R.layout.activity_unbind_house_detail);
  }
}
