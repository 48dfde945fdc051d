/*
 * Gives typed references to the three id-bearing views of fragment_family_model, a
 * SwipeRecyclerView, a Switch and a TextView, and declares no data variables. The concrete
 * subclass finds these views and passes them to the constructor, and the final fields keep them
 * from then on. Creation goes through inflate or bind, and every path ends in ViewDataBinding with
 * this layout id. The overloads without a component use DataBindingUtil's default component.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds the fragment_family_model layout: the family-mode switch, the family list and the add button.
 */
public abstract class FragmentFamilyModelBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView rcAddFamily;

  @NonNull
  public final Switch switchFamilyMode;

  @NonNull
  public final TextView tvAddFamily;

  /**
   * Parameters come in field-name order, rcAddFamily, switchFamilyMode, tvAddFamily, which the
   * subclass fills from slots 2, 1 and 3.
   */
  public FragmentFamilyModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView rcAddFamily,
      Switch switchFamilyMode,
      TextView tvAddFamily) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcAddFamily = rcAddFamily;
    this.switchFamilyMode = switchFamilyMode;
    this.tvAddFamily = tvAddFamily;
  }

  @NonNull
  public static FragmentFamilyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFamilyModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFamilyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFamilyModelBinding>inflateInternal(inflater, R.layout.fragment_family_model, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFamilyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFamilyModelBinding>inflateInternal(inflater, R.layout.fragment_family_model, null, false, component);
  }

  /**
   * Convenience form of bind that uses the default component.
   */
  public static FragmentFamilyModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFamilyModelBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFamilyModelBinding)bind(component, view, R.layout.fragment_family_model);
  }
}
