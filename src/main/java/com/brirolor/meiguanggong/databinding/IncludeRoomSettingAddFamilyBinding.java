/*
 * Holds typed references to the eleven views of include_room_setting_add_family: three
 * RelativeLayouts, three head ImageViews, three heart ImageViews, an add-button ImageView and a
 * title TextView. Three nullable String variables, iconHead1 to iconHead3, sit beside them. Their
 * setters are abstract and their getters read the fields. The constructor receives every view from
 * the concrete subclass and stores it in a final field. Instances come from inflate or bind with
 * this layout id, using DataBindingUtil's default component when none is given.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

/**
 * Base for the include_room_setting_add_family layout: three family head icons and the add button.
 */
public abstract class IncludeRoomSettingAddFamilyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAddFamily;

  @NonNull
  public final ImageView firstHeadIcon;

  @NonNull
  public final ImageView firstHeart;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final RelativeLayout rlThird;

  @NonNull
  public final ImageView secondHeadIcon;

  @NonNull
  public final ImageView secondHeart;

  @NonNull
  public final ImageView thirdHeadIcon;

  @NonNull
  public final ImageView thirdHeart;

  @NonNull
  public final TextView tvDisturbTitle;

  /**
   * Stays null until setIconHead1 runs; getIconHead1 returns it unchanged, as the other two icon
   * fields do for their getters.
   */
  @Bindable
  public String mIconHead1;

  @Bindable
  public String mIconHead2;

  @Bindable
  public String mIconHead3;

  /**
   * The eleven views arrive in alphabetical order of the field names. The subclass must supply
   * them in exactly this order, because seven of them share the ImageView type and a swap among
   * those would not fail any cast.
   */
  public IncludeRoomSettingAddFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAddFamily,
      ImageView firstHeadIcon,
      ImageView firstHeart,
      RelativeLayout rlFirst,
      RelativeLayout rlSecond,
      RelativeLayout rlThird,
      ImageView secondHeadIcon,
      ImageView secondHeart,
      ImageView thirdHeadIcon,
      ImageView thirdHeart,
      TextView tvDisturbTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFamily = btnAddFamily;
    this.firstHeadIcon = firstHeadIcon;
    this.firstHeart = firstHeart;
    this.rlFirst = rlFirst;
    this.rlSecond = rlSecond;
    this.rlThird = rlThird;
    this.secondHeadIcon = secondHeadIcon;
    this.secondHeart = secondHeart;
    this.thirdHeadIcon = thirdHeadIcon;
    this.thirdHeart = thirdHeart;
    this.tvDisturbTitle = tvDisturbTitle;
  }

  /**
   * Abstract, so this base class does not define how the string reaches a view.
   */
  public abstract void setIconHead1(@Nullable String iconHead1);

  @Nullable
  public String getIconHead1() {
    return mIconHead1;
  }

  public abstract void setIconHead2(@Nullable String iconHead2);

  @Nullable
  public String getIconHead2() {
    return mIconHead2;
  }

  public abstract void setIconHead3(@Nullable String iconHead3);

  @Nullable
  public String getIconHead3() {
    return mIconHead3;
  }

  @NonNull
  public static IncludeRoomSettingAddFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeRoomSettingAddFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeRoomSettingAddFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeRoomSettingAddFamilyBinding>inflateInternal(inflater, R.layout.include_room_setting_add_family, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeRoomSettingAddFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the caller adds the returned binding's root view
    // to a parent itself.
    return ViewDataBinding.<IncludeRoomSettingAddFamilyBinding>inflateInternal(inflater, R.layout.include_room_setting_add_family, null, false, component);
  }

  public static IncludeRoomSettingAddFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRoomSettingAddFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because ViewDataBinding's bind resolves the binding class from this layout
    // id.
    return (IncludeRoomSettingAddFamilyBinding)bind(component, view, R.layout.include_room_setting_add_family);
  }
}
