/*
 * Declares the binding for R.layout.item_select_room. It holds an ImageView, a TextView and a
 * bindable text value, and leaves setText to the concrete subclass. Static helpers either inflate
 * the layout or attach to a view that is already inflated. Overloads without a component argument
 * pass DataBindingUtil's default component, and every path ends in ViewDataBinding.inflateInternal
 * or bind with this layout id.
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

public abstract class ItemSelectRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvText;

  @Bindable
  public String mText;

  /**
   * The views arrive already found and cast by the subclass constructor. _localFieldCount tells
   * ViewDataBinding how many observable fields it must track.
   */
  public ItemSelectRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNext, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.tvText = tvText;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    // Returns the last value handed to setText, or null before any call.
    return mText;
  }

  @NonNull
  public static ItemSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectRoomBinding>inflateInternal(inflater, R.layout.item_select_room, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectRoomBinding>inflateInternal(inflater, R.layout.item_select_room, null, false, component);
  }

  /**
   * The view must come from item_select_room, and the result is cast to this type.
   */
  public static ItemSelectRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectRoomBinding)bind(component, view, R.layout.item_select_room);
  }
}
