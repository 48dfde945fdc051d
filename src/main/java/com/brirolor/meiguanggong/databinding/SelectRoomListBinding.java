/*
 * Declares the binding for R.layout.select_room_list, which holds a single RecyclerView reference
 * and no bound variables. The static inflate overloads without a component pass DataBindingUtil's
 * default one. Every path ends in ViewDataBinding.inflateInternal or bind with this layout id, so
 * each result is tied to that layout.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.meiguanggong.R;

public abstract class SelectRoomListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rList;

  /**
   * rList arrives already found and cast by the subclass constructor, and _localFieldCount tells
   * ViewDataBinding how many observable fields it must track.
   */
  public SelectRoomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rList = rList;
  }

  @NonNull
  public static SelectRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectRoomListBinding>inflateInternal(inflater, R.layout.select_room_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SelectRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectRoomListBinding>inflateInternal(inflater, R.layout.select_room_list, null, false, component);
  }

  public static SelectRoomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectRoomListBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectRoomListBinding)bind(component, view, R.layout.select_room_list);
  }
}
