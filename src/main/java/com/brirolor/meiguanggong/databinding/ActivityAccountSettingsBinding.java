/*
 * View binding for the activity_account_settings layout: it holds a final reference to each bound
 * view and six nullable Boolean variables that the data binding library can observe. The
 * constructor takes every view positionally and stores it, and the getters return the variable
 * fields directly. The setters are abstract, so a concrete subclass must supply them before this
 * type can be instantiated. All static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind, keyed by R.layout.activity_account_settings. The
 * overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

/**
 * Abstract because the six variable setters have no body here; a subclass passes the views into
 * the constructor and implements the setters.
 */
public abstract class ActivityAccountSettingsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it cannot be pointed at another
   * view after binding.
   */
  @NonNull
  public final TextView cancelAccount;

  @NonNull
  public final TextView faceEntry;

  /**
   * The only LinearLayoutCompat in the binding.
   */
  @NonNull
  public final LinearLayoutCompat layChangePhone;

  @NonNull
  public final TextView llPrivacy;

  @NonNull
  public final TextView llVersion;

  /**
   * The miAlways, miBg, miFloat and miLock groups share one shape: a ConstraintLayout container,
   * an ImageView, a main TextView, a bottom TextView and an arrow TextView.
   */
  @NonNull
  public final TextView miAlwaysArrow;

  @NonNull
  public final ImageView miAlwaysImg;

  @NonNull
  public final ConstraintLayout miAlwaysNotice;

  @NonNull
  public final TextView miAlwaysText;

  @NonNull
  public final TextView miAlwaysTextBottom;

  @NonNull
  public final ConstraintLayout miBg;

  @NonNull
  public final TextView miBgArrow;

  @NonNull
  public final ImageView miBgImg;

  @NonNull
  public final TextView miBgText;

  @NonNull
  public final TextView miBgTextBottom;

  @NonNull
  public final ConstraintLayout miFloat;

  @NonNull
  public final TextView miFloatArrow;

  @NonNull
  public final ImageView miFloatImg;

  @NonNull
  public final TextView miFloatText;

  @NonNull
  public final TextView miFloatTextBottom;

  @NonNull
  public final ConstraintLayout miLock;

  @NonNull
  public final TextView miLockArrow;

  @NonNull
  public final ImageView miLockImg;

  @NonNull
  public final TextView miLockText;

  @NonNull
  public final TextView miLockTextBottom;

  /**
   * The miSelf group follows the same shape but has no bottom TextView.
   */
  @NonNull
  public final ConstraintLayout miSelf;

  @NonNull
  public final TextView miSelfArrow;

  @NonNull
  public final ImageView miSelfImg;

  @NonNull
  public final TextView miSelfText;

  /**
   * rlAppNotice and rlAppService are the only two RelativeLayouts in the binding.
   */
  @NonNull
  public final RelativeLayout rlAppNotice;

  @NonNull
  public final RelativeLayout rlAppService;

  @NonNull
  public final TextView settingFamily;

  /**
   * The only Switch in the binding; every other control here is a TextView, ImageView or layout.
   */
  @NonNull
  public final Switch switchService;

  @NonNull
  public final TextView tvAllowLockScreenDisplay;

  @NonNull
  public final TextView tvAppNoticeText;

  @NonNull
  public final TextView tvAppServiceText;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvShowOnOverlay;

  @NonNull
  public final TextView tvUnBindHouse;

  @Bindable
  public Boolean mIsAlwaysNotice;

  @Bindable
  public Boolean mIsBackground;

  @Bindable
  public Boolean mIsFloating;

  @Bindable
  public Boolean mIsLockShow;

  @Bindable
  public Boolean mIsSelfLaunch;

  @Bindable
  public Boolean mOpenAppNotice;

  /**
   * Arguments are stored in the order they are declared, so a subclass must pass the views in
   * exactly this order; _localFieldCount goes straight to the ViewDataBinding constructor.
   */
  public ActivityAccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelAccount, TextView faceEntry, LinearLayoutCompat layChangePhone,
      TextView llPrivacy, TextView llVersion, TextView miAlwaysArrow, ImageView miAlwaysImg,
      ConstraintLayout miAlwaysNotice, TextView miAlwaysText, TextView miAlwaysTextBottom,
      ConstraintLayout miBg, TextView miBgArrow, ImageView miBgImg, TextView miBgText,
      TextView miBgTextBottom, ConstraintLayout miFloat, TextView miFloatArrow,
      ImageView miFloatImg, TextView miFloatText, TextView miFloatTextBottom,
      ConstraintLayout miLock, TextView miLockArrow, ImageView miLockImg, TextView miLockText,
      TextView miLockTextBottom, ConstraintLayout miSelf, TextView miSelfArrow,
      ImageView miSelfImg, TextView miSelfText, RelativeLayout rlAppNotice,
      RelativeLayout rlAppService, TextView settingFamily, Switch switchService,
      TextView tvAllowLockScreenDisplay, TextView tvAppNoticeText, TextView tvAppServiceText,
      TextView tvLoginOut, TextView tvPhone, TextView tvShowOnOverlay, TextView tvUnBindHouse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAccount = cancelAccount;
    this.faceEntry = faceEntry;
    this.layChangePhone = layChangePhone;
    this.llPrivacy = llPrivacy;
    this.llVersion = llVersion;
    this.miAlwaysArrow = miAlwaysArrow;
    this.miAlwaysImg = miAlwaysImg;
    this.miAlwaysNotice = miAlwaysNotice;
    this.miAlwaysText = miAlwaysText;
    this.miAlwaysTextBottom = miAlwaysTextBottom;
    this.miBg = miBg;
    this.miBgArrow = miBgArrow;
    this.miBgImg = miBgImg;
    this.miBgText = miBgText;
    this.miBgTextBottom = miBgTextBottom;
    this.miFloat = miFloat;
    this.miFloatArrow = miFloatArrow;
    this.miFloatImg = miFloatImg;
    this.miFloatText = miFloatText;
    this.miFloatTextBottom = miFloatTextBottom;
    this.miLock = miLock;
    this.miLockArrow = miLockArrow;
    this.miLockImg = miLockImg;
    this.miLockText = miLockText;
    this.miLockTextBottom = miLockTextBottom;
    this.miSelf = miSelf;
    this.miSelfArrow = miSelfArrow;
    this.miSelfImg = miSelfImg;
    this.miSelfText = miSelfText;
    this.rlAppNotice = rlAppNotice;
    this.rlAppService = rlAppService;
    this.settingFamily = settingFamily;
    this.switchService = switchService;
    this.tvAllowLockScreenDisplay = tvAllowLockScreenDisplay;
    this.tvAppNoticeText = tvAppNoticeText;
    this.tvAppServiceText = tvAppServiceText;
    this.tvLoginOut = tvLoginOut;
    this.tvPhone = tvPhone;
    this.tvShowOnOverlay = tvShowOnOverlay;
    this.tvUnBindHouse = tvUnBindHouse;
  }

  /**
   * The getter below returns the field as is, so it yields null until a setter implementation
   * stores a value; the other five pairs work the same way.
   */
  public abstract void setIsAlwaysNotice(@Nullable Boolean isAlwaysNotice);

  @Nullable
  public Boolean getIsAlwaysNotice() {
    return mIsAlwaysNotice;
  }

  public abstract void setIsBackground(@Nullable Boolean isBackground);

  @Nullable
  public Boolean getIsBackground() {
    return mIsBackground;
  }

  public abstract void setIsFloating(@Nullable Boolean isFloating);

  @Nullable
  public Boolean getIsFloating() {
    return mIsFloating;
  }

  public abstract void setIsLockShow(@Nullable Boolean isLockShow);

  @Nullable
  public Boolean getIsLockShow() {
    return mIsLockShow;
  }

  public abstract void setIsSelfLaunch(@Nullable Boolean isSelfLaunch);

  @Nullable
  public Boolean getIsSelfLaunch() {
    return mIsSelfLaunch;
  }

  public abstract void setOpenAppNotice(@Nullable Boolean openAppNotice);

  @Nullable
  public Boolean getOpenAppNotice() {
    return mOpenAppNotice;
  }

  /**
   * Fills in the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through the deprecated two-argument overload, which inflates with a null root and
   * attachToRoot false.
   */
  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet both non-deprecated inflate overloads still reach inflateInternal
   * through these component-taking versions.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSettingsBinding>inflateInternal(inflater, R.layout.activity_account_settings, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSettingsBinding>inflateInternal(inflater, R.layout.activity_account_settings, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ActivityAccountSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind is given this layout's id, and its ViewDataBinding result is cast to this
    // type.
    return (ActivityAccountSettingsBinding)bind(component, view, R.layout.activity_account_settings);
  }
}
