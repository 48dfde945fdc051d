/*
 * Base binding for the item_repair_record row, which shows one RepairRecordData. The constructor
 * receives five TextViews found in the layout and keeps them as public final fields, so adapter
 * code can reach each one directly. The record lives in the @Bindable mRepair field. Its getter
 * reads that field, while the abstract setRepair is implemented by a subclass. The static inflate
 * and bind overloads first fill in the default component where none is given, then resolve
 * R.layout.item_repair_record through ViewDataBinding.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;
import com.brirolor.meiguanggong.bean.RepairRecordData;

/**
 * Base for the item_repair_record row: one repair record.
 */
public abstract class ItemRepairRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRepairNumber;

  @NonNull
  public final TextView tvRepairReason;

  @NonNull
  public final TextView tvRepairTime;

  @NonNull
  public final TextView tvRepairedBlue;

  @NonNull
  public final TextView tvRepairedGray;

  @Bindable
  public RepairRecordData mRepair;

  public ItemRepairRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRepairNumber,
      TextView tvRepairReason,
      TextView tvRepairTime,
      TextView tvRepairedBlue,
      TextView tvRepairedGray) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRepairNumber = tvRepairNumber;
    this.tvRepairReason = tvRepairReason;
    this.tvRepairTime = tvRepairTime;
    this.tvRepairedBlue = tvRepairedBlue;
    this.tvRepairedGray = tvRepairedGray;
  }

  public abstract void setRepair(@Nullable RepairRecordData repair);

  @Nullable
  public RepairRecordData getRepair() {
    return mRepair;
  }

  @NonNull
  public static ItemRepairRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRepairRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRepairRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once; a RecyclerView adapter must pass
    // false and let the list attach it.
    return ViewDataBinding.<ItemRepairRecordBinding>inflateInternal(inflater, R.layout.item_repair_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRepairRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRepairRecordBinding>inflateInternal(inflater, R.layout.item_repair_record, null, false, component);
  }

  public static ItemRepairRecordBinding bind(@NonNull View view) {
    // Uses the default component, so any component registered with
    // DataBindingUtil.setDefaultComponent applies here too.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRepairRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRepairRecordBinding)bind(component, view, R.layout.item_repair_record);
  }
}
