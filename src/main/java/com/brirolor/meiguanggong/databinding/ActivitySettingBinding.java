/*
 * Holds typed references to the 39 views of the activity_setting layout and to six nullable
 * Boolean properties. Static factories either inflate R.layout.activity_setting or wrap a view
 * already inflated from it. Each getter returns its field as is, while the matching setter is
 * abstract and left to a subclass, which must store into the field for the getter to see it. The
 * short factory overloads only add DataBindingUtil's default component before delegating to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
 * Base for the activity_setting layout: the settings rows and the permission states they show.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat layChangePhone;

  /**
   * Each mi* group is a ConstraintLayout row with an arrow TextView, an icon ImageView, a text and
   * a bottom text; the miSelf group has no bottom text.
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

  @NonNull
  public final ConstraintLayout miSelf;

  @NonNull
  public final TextView miSelfArrow;

  @NonNull
  public final ImageView miSelfImg;

  @NonNull
  public final TextView miSelfText;

  @NonNull
  public final RelativeLayout rlAppNotice;

  @NonNull
  public final RelativeLayout rlAppService;

  /**
   * This is the platform android.widget.Switch, so only the framework Switch API applies to these
   * three fields.
   */
  @NonNull
  public final Switch switchContact;

  @NonNull
  public final Switch switchNotify;

  @NonNull
  public final Switch switchService;

  @NonNull
  public final TextView tvAllowLockScreenDisplay;

  @NonNull
  public final TextView tvAppNoticeText;

  @NonNull
  public final TextView tvAppServiceText;

  @NonNull
  public final TextView tvChangePwd;

  @NonNull
  public final TextView tvCommitLog;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvShowOnOverlay;

  @NonNull
  public final TextView tvUnBindHouse;

  /**
   * The six properties are boxed Boolean and may be null. Unboxing one into a primitive boolean
   * throws NullPointerException, so test for null first.
   */
  @Bindable
  public Boolean mMiIsBackground;

  @Bindable
  public Boolean mMiIsLockShow;

  @Bindable
  public Boolean mMiIsAlwaysNotice;

  @Bindable
  public Boolean mMiIsFloating;

  @Bindable
  public Boolean mMiIsSelfLaunch;

  @Bindable
  public Boolean mIsOpenAppNotice;

  /**
   * The 39 views arrive in this parameter order, alphabetical by field name. A caller must pass
   * each one in its own position, since many neighbouring parameters share a type and a swap would
   * still compile.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat layChangePhone,
      TextView miAlwaysArrow,
      ImageView miAlwaysImg,
      ConstraintLayout miAlwaysNotice,
      TextView miAlwaysText,
      TextView miAlwaysTextBottom,
      ConstraintLayout miBg,
      TextView miBgArrow,
      ImageView miBgImg,
      TextView miBgText,
      TextView miBgTextBottom,
      ConstraintLayout miFloat,
      TextView miFloatArrow,
      ImageView miFloatImg,
      TextView miFloatText,
      TextView miFloatTextBottom,
      ConstraintLayout miLock,
      TextView miLockArrow,
      ImageView miLockImg,
      TextView miLockText,
      TextView miLockTextBottom,
      ConstraintLayout miSelf,
      TextView miSelfArrow,
      ImageView miSelfImg,
      TextView miSelfText,
      RelativeLayout rlAppNotice,
      RelativeLayout rlAppService,
      Switch switchContact,
      Switch switchNotify,
      Switch switchService,
      TextView tvAllowLockScreenDisplay,
      TextView tvAppNoticeText,
      TextView tvAppServiceText,
      TextView tvChangePwd,
      TextView tvCommitLog,
      TextView tvLoginOut,
      TextView tvPhone,
      TextView tvShowOnOverlay,
      TextView tvUnBindHouse) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.layChangePhone = layChangePhone;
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
    this.switchContact = switchContact;
    this.switchNotify = switchNotify;
    this.switchService = switchService;
    this.tvAllowLockScreenDisplay = tvAllowLockScreenDisplay;
    this.tvAppNoticeText = tvAppNoticeText;
    this.tvAppServiceText = tvAppServiceText;
    this.tvChangePwd = tvChangePwd;
    this.tvCommitLog = tvCommitLog;
    this.tvLoginOut = tvLoginOut;
    this.tvPhone = tvPhone;
    this.tvShowOnOverlay = tvShowOnOverlay;
    this.tvUnBindHouse = tvUnBindHouse;
  }

  /**
   * Abstract: the subclass must store the value in mMiIsBackground for getMiIsBackground to return
   * it.
   */
  public abstract void setMiIsBackground(@Nullable Boolean miIsBackground);

  @Nullable
  public Boolean getMiIsBackground() {
    // Returns the stored box, which is null until a value is set.
    return mMiIsBackground;
  }

  /**
   * The implementation must write mMiIsLockShow, since getMiIsLockShow reads only that field.
   */
  public abstract void setMiIsLockShow(@Nullable Boolean miIsLockShow);

  @Nullable
  public Boolean getMiIsLockShow() {
    return mMiIsLockShow;
  }

  /**
   * The implementation must write mMiIsAlwaysNotice, since getMiIsAlwaysNotice reads only that
   * field.
   */
  public abstract void setMiIsAlwaysNotice(@Nullable Boolean miIsAlwaysNotice);

  @Nullable
  public Boolean getMiIsAlwaysNotice() {
    return mMiIsAlwaysNotice;
  }

  /**
   * The implementation must write mMiIsFloating, since getMiIsFloating reads only that field.
   */
  public abstract void setMiIsFloating(@Nullable Boolean miIsFloating);

  @Nullable
  public Boolean getMiIsFloating() {
    return mMiIsFloating;
  }

  /**
   * The implementation must write mMiIsSelfLaunch, since getMiIsSelfLaunch reads only that field.
   */
  public abstract void setMiIsSelfLaunch(@Nullable Boolean miIsSelfLaunch);

  @Nullable
  public Boolean getMiIsSelfLaunch() {
    return mMiIsSelfLaunch;
  }

  /**
   * The implementation must write mIsOpenAppNotice, since getIsOpenAppNotice reads only that
   * field.
   */
  public abstract void setIsOpenAppNotice(@Nullable Boolean isOpenAppNotice);

  @Nullable
  public Boolean getIsOpenAppNotice() {
    return mIsOpenAppNotice;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component before delegating to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_setting under the given parent, adding the root to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_setting instead of building a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for the activity_setting layout to this
    // type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
