/*
 * Holds typed references to the views of the activity_setting_add_person layout, and creates
 * instances either by inflating that layout or by binding a view that is already inflated. The
 * constructor only stores the views a subclass passes in. Every inflate and bind overload ends in
 * a ViewDataBinding helper called with R.layout.activity_setting_add_person, and the overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

public abstract class ActivitySettingAddPersonBinding extends ViewDataBinding {
  @NonNull
  public final TextView btSavePeople;

  @NonNull
  public final EditText etInputIdentify;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final ImageView icHeader;

  @NonNull
  public final LinearLayout itemFillIdentifyInfo;

  @NonNull
  public final LinearLayout itemIdentifyLinear;

  @NonNull
  public final RadioGroup itemRadioGroup;

  @NonNull
  public final LinearLayout itemSexLinear;

  @NonNull
  public final RadioGroup itemSexRadioGroup;

  @NonNull
  public final LinearLayout llAddPhoto;

  @NonNull
  public final RadioButton radioBoy;

  @NonNull
  public final RadioButton radioGirl;

  @NonNull
  public final RadioButton radioHost;

  @NonNull
  public final RadioButton radioNotHost;

  @NonNull
  public final RadioButton radioRender;

  /**
   * Stores each view in its same-named final field and forwards _localFieldCount unchanged to
   * ViewDataBinding; ActivitySettingAddPersonBindingImpl passes 0 and supplies views in this
   * alphabetical parameter order.
   */
  public ActivitySettingAddPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btSavePeople, EditText etInputIdentify, EditText etInputName, EditText etInputPhone,
      ImageView icHeader, LinearLayout itemFillIdentifyInfo, LinearLayout itemIdentifyLinear,
      RadioGroup itemRadioGroup, LinearLayout itemSexLinear, RadioGroup itemSexRadioGroup,
      LinearLayout llAddPhoto, RadioButton radioBoy, RadioButton radioGirl, RadioButton radioHost,
      RadioButton radioNotHost, RadioButton radioRender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSavePeople = btSavePeople;
    this.etInputIdentify = etInputIdentify;
    this.etInputName = etInputName;
    this.etInputPhone = etInputPhone;
    this.icHeader = icHeader;
    this.itemFillIdentifyInfo = itemFillIdentifyInfo;
    this.itemIdentifyLinear = itemIdentifyLinear;
    this.itemRadioGroup = itemRadioGroup;
    this.itemSexLinear = itemSexLinear;
    this.itemSexRadioGroup = itemSexRadioGroup;
    this.llAddPhoto = llAddPhoto;
    this.radioBoy = radioBoy;
    this.radioGirl = radioGirl;
    this.radioHost = radioHost;
    this.radioNotHost = radioNotHost;
    this.radioRender = radioRender;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivitySettingAddPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated layout.
   */
  @NonNull
  public static ActivitySettingAddPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and false, so the returned root view is detached; the helper's result is
   * cast to this type.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingAddPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySettingAddPersonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_add_person, null, false, component);
  }

  /**
   * Same as the overload above, but with a caller-chosen parent and attach flag.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingAddPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySettingAddPersonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_add_person, root, attachToRoot, component);
  }

  /**
   * Binds a view hierarchy already inflated from activity_setting_add_person, using the default
   * component.
   */
  public static ActivitySettingAddPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
   */
  @Deprecated
  public static ActivitySettingAddPersonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingAddPersonBinding)bind(component, view, R.layout.activity_setting_add_person);
  }
}
