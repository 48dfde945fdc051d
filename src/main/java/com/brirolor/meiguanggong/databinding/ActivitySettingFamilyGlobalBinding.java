/*
 * Declares the typed view fields of the activity_setting_family_global layout and the static
 * factories that inflate or bind that layout. The overloads without a component argument pass the
 * default DataBindingUtil component to the deprecated overloads. Those overloads hand the layout
 * resource to the data binding library, and the concrete binding it returns fills the fields
 * through this constructor.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;
import com.brirolor.meiguanggong.pages.roomSetting.CustomScrollViewPager;
import com.brirolor.meiguanggong.widgets.WrapContentHeightViewPager;

/**
 * Abstract parent binding: subclasses supply the views and implement the rebind logic.
 */
public abstract class ActivitySettingFamilyGlobalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEquipmentModel;

  @NonNull
  public final LinearLayout llFamilyModel;

  @NonNull
  public final TextView tvEquipmentBar;

  @NonNull
  public final TextView tvEquipmentModel;

  @NonNull
  public final TextView tvFamilyBar;

  @NonNull
  public final TextView tvFamilyModel;

  @NonNull
  public final CustomScrollViewPager viewPager;

  @NonNull
  public final WrapContentHeightViewPager vpHeadbar;

  /**
   * Fields are final and assigned once, so the concrete constructor must pass views in exactly
   * this parameter order.
   */
  public ActivitySettingFamilyGlobalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llEquipmentModel, LinearLayout llFamilyModel,
      TextView tvEquipmentBar, TextView tvEquipmentModel, TextView tvFamilyBar,
      TextView tvFamilyModel, CustomScrollViewPager viewPager,
      WrapContentHeightViewPager vpHeadbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEquipmentModel = llEquipmentModel;
    this.llFamilyModel = llFamilyModel;
    this.tvEquipmentBar = tvEquipmentBar;
    this.tvEquipmentModel = tvEquipmentModel;
    this.tvFamilyBar = tvFamilyBar;
    this.tvFamilyModel = tvFamilyModel;
    this.viewPager = viewPager;
    this.vpHeadbar = vpHeadbar;
  }

  /**
   * Inflates without a parent, so the root has no layout params from a container.
   */
  @NonNull
  public static ActivitySettingFamilyGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root as part of inflation.
   */
  @NonNull
  public static ActivitySettingFamilyGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingFamilyGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource tells the library which generated binding class to create for the
    // inflated tree.
    return ViewDataBinding.<ActivitySettingFamilyGlobalBinding>inflateInternal(inflater, R.layout.activity_setting_family_global, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingFamilyGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivitySettingFamilyGlobalBinding>inflateInternal(inflater, R.layout.activity_setting_family_global, null, false, component);
  }

  /**
   * Wraps an already-inflated view of this layout instead of inflating a new one.
   */
  public static ActivitySettingFamilyGlobalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingFamilyGlobalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_setting_family_global.
    return (ActivitySettingFamilyGlobalBinding)bind(component, view, R.layout.activity_setting_family_global);
  }
}
