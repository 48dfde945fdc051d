/*
 * Exposes the single bound view of the fragment_equipment_model layout, a SwipeRecyclerView, and
 * declares no data variables. Instances come from the inflate overloads, which all resolve to
 * ViewDataBinding's inflateInternal with this layout id, or from bind on a view already inflated
 * from that layout. The overloads without a component use DataBindingUtil's default component.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds the fragment_equipment_model layout: the sortable list of door machines.
 */
public abstract class FragmentEquipmentModelBinding extends ViewDataBinding {
  /**
   * Final reference to the list view, assigned once in the constructor from the view the subclass
   * mapped.
   */
  @NonNull
  public final SwipeRecyclerView rcAddFamily;

  public FragmentEquipmentModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView rcAddFamily) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcAddFamily = rcAddFamily;
  }

  @NonNull
  public static FragmentEquipmentModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through, so with true the inflated tree is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEquipmentModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEquipmentModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEquipmentModelBinding>inflateInternal(inflater, R.layout.fragment_equipment_model, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEquipmentModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEquipmentModelBinding>inflateInternal(inflater, R.layout.fragment_equipment_model, null, false, component);
  }

  public static FragmentEquipmentModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEquipmentModelBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEquipmentModelBinding)bind(component, view, R.layout.fragment_equipment_model);
  }
}
