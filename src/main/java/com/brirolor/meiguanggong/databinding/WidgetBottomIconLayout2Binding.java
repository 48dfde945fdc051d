/*
 * Base binding for widget_bottom_icon_layout2, a tab item made of an ImageView and a TextView. Six
 * @Bindable fields carry its state: a selection flag, the name, one Bitmap per state and one text
 * colour per state. Each field has a getter here and an abstract setter that a subclass
 * implements. Both views are handed in by the constructor and kept as public final fields. The
 * static factories resolve R.layout.widget_bottom_icon_layout2, defaulting the component where
 * none is passed.
 */
package com.brirolor.meiguanggong.databinding;

import android.graphics.Bitmap;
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

/**
 * Base for the widget_bottom_icon_layout2 tab: icon and name, each with a selected and an unselected look.
 */
public abstract class WidgetBottomIconLayout2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView iconText;

  /**
   * Boxed and nullable, so null differs from false; unboxing it without a check throws
   * NullPointerException.
   */
  @Bindable
  public Boolean mIsSelect;

  @Bindable
  public String mName;

  @Bindable
  public Bitmap mUnSelect;

  /**
   * Primitive ints start at 0 until set. As an ARGB colour, 0 is fully transparent, so an unset
   * colour draws invisible text wherever it is applied.
   */
  @Bindable
  public int mSelectTextColor;

  @Bindable
  public int mUnSelectTextColor;

  @Bindable
  public Bitmap mSelect;

  public WidgetBottomIconLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImg,
      TextView iconText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImg = iconImg;
    this.iconText = iconText;
  }

  public abstract void setIsSelect(@Nullable Boolean isSelect);

  @Nullable
  public Boolean getIsSelect() {
    return mIsSelect;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setUnSelect(@Nullable Bitmap unSelect);

  @Nullable
  public Bitmap getUnSelect() {
    return mUnSelect;
  }

  public abstract void setSelectTextColor(int selectTextColor);

  public int getSelectTextColor() {
    return mSelectTextColor;
  }

  public abstract void setUnSelectTextColor(int unSelectTextColor);

  public int getUnSelectTextColor() {
    return mUnSelectTextColor;
  }

  public abstract void setSelect(@Nullable Bitmap select);

  @Nullable
  public Bitmap getSelect() {
    return mSelect;
  }

  @NonNull
  public static WidgetBottomIconLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetBottomIconLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBottomIconLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads end here or in the one below; only the parent and attach
    // arguments differ.
    return ViewDataBinding.<WidgetBottomIconLayout2Binding>inflateInternal(inflater, R.layout.widget_bottom_icon_layout2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WidgetBottomIconLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetBottomIconLayout2Binding>inflateInternal(inflater, R.layout.widget_bottom_icon_layout2, null, false, component);
  }

  public static WidgetBottomIconLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBottomIconLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetBottomIconLayout2Binding)bind(component, view, R.layout.widget_bottom_icon_layout2);
  }
}
