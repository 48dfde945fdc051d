/*
 * Exposes the views of the activity_select_room form layout and four nullable bindable values,
 * mPattern, mSex, mHouseholdType and mDelJurisdiction, that the layout's expressions can read.
 * Static factories inflate activity_select_room or bind a view that already exists. Overloads
 * without a component fill in DataBindingUtil's default component and delegate to the overload
 * that takes one. Getters return the stored fields directly, while the setters are abstract, so
 * storing a value and refreshing the affected views is left to the concrete subclass.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;
import com.un.base.ui.widget.StandardTitleHeadLayout;

public abstract class ActivitySelectRoomBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton cbFemale;

  @NonNull
  public final RadioButton cbHousehold;

  @NonNull
  public final RadioButton cbMale;

  @NonNull
  public final RadioButton cbNonHousehold;

  @NonNull
  public final RadioButton cbTenant;

  @NonNull
  public final ConstraintLayout clSelectRoom;

  @NonNull
  public final TextView idNumberTitle;

  @NonNull
  public final ConstraintLayout infoIdentify;

  @NonNull
  public final ConstraintLayout infoIdentifyLayout;

  @NonNull
  public final ConstraintLayout infoIdentifyNumber;

  @NonNull
  public final TextView infoIdentifyText;

  @NonNull
  public final StandardTitleHeadLayout layoutHead;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHouseholdType;

  @NonNull
  public final TextView tvPropertySelectRoom;

  @NonNull
  public final TextView tvSex;

  /**
   * vLine1 to vLine5 are typed as plain View, so only generic View operations are available on
   * them without a cast.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  /**
   * writeInfoIdentifyNumber and writeName are the two EditText inputs, and their text is read
   * directly from these fields.
   */
  @NonNull
  public final EditText writeInfoIdentifyNumber;

  @NonNull
  public final TextView writeInfoNext;

  @NonNull
  public final EditText writeName;

  @Bindable
  public Boolean mDelJurisdiction;

  @Bindable
  public Integer mHouseholdType;

  @Bindable
  public Integer mPattern;

  @Bindable
  public Integer mSex;

  /**
   * All twenty-five views are assigned in the alphabetical parameter order, and a subclass must
   * pass them in exactly this order, since many share a type and a swap would not be caught by the
   * compiler.
   */
  public ActivitySelectRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton cbFemale, RadioButton cbHousehold, RadioButton cbMale, RadioButton cbNonHousehold,
      RadioButton cbTenant, ConstraintLayout clSelectRoom, TextView idNumberTitle,
      ConstraintLayout infoIdentify, ConstraintLayout infoIdentifyLayout,
      ConstraintLayout infoIdentifyNumber, TextView infoIdentifyText,
      StandardTitleHeadLayout layoutHead, TextView nameTitle, TextView tvAddress,
      TextView tvHouseholdType, TextView tvPropertySelectRoom, TextView tvSex, View vLine1,
      View vLine2, View vLine3, View vLine4, View vLine5, EditText writeInfoIdentifyNumber,
      TextView writeInfoNext, EditText writeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFemale = cbFemale;
    this.cbHousehold = cbHousehold;
    this.cbMale = cbMale;
    this.cbNonHousehold = cbNonHousehold;
    this.cbTenant = cbTenant;
    this.clSelectRoom = clSelectRoom;
    this.idNumberTitle = idNumberTitle;
    this.infoIdentify = infoIdentify;
    this.infoIdentifyLayout = infoIdentifyLayout;
    this.infoIdentifyNumber = infoIdentifyNumber;
    this.infoIdentifyText = infoIdentifyText;
    this.layoutHead = layoutHead;
    this.nameTitle = nameTitle;
    this.tvAddress = tvAddress;
    this.tvHouseholdType = tvHouseholdType;
    this.tvPropertySelectRoom = tvPropertySelectRoom;
    this.tvSex = tvSex;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.writeInfoIdentifyNumber = writeInfoIdentifyNumber;
    this.writeInfoNext = writeInfoNext;
    this.writeName = writeName;
  }

  @NonNull
  public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivitySelectRoomBinding>inflateInternal(inflater, R.layout.activity_select_room, null, false, component);
  }

  @NonNull
  public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: the root is attached when the flag is
    // true, and otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivitySelectRoomBinding>inflateInternal(inflater, R.layout.activity_select_room, root, attachToRoot, component);
  }

  public static ActivitySelectRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_select_room.
    return (ActivitySelectRoomBinding)bind(component, view, R.layout.activity_select_room);
  }

  @Nullable
  public Integer getPattern() {
    // Returns the stored value as is, which is null until a setter stores one.
    return mPattern;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and which views it
   * refreshes.
   */
  public abstract void setPattern(@Nullable Integer pattern);

  @Nullable
  public Integer getSex() {
    return mSex;
  }

  public abstract void setSex(@Nullable Integer sex);

  @Nullable
  public Boolean getDelJurisdiction() {
    return mDelJurisdiction;
  }

  /**
   * Takes a Boolean rather than a boolean, so null is accepted and the implementation must handle
   * it.
   */
  public abstract void setDelJurisdiction(@Nullable Boolean delJurisdiction);

  @Nullable
  public Integer getHouseholdType() {
    return mHouseholdType;
  }

  /**
   * Null is allowed, matching the nullable Integer returned by getHouseholdType.
   */
  public abstract void setHouseholdType(@Nullable Integer householdType);
}
