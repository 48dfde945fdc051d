/*
 * Gives typed access to one row of the notice list, an image and a name, and holds a bindable
 * CommunityNoticeData variable. A concrete subclass passes in the located views and implements
 * setNotification. getNotification just returns the protected field. The inflate and bind
 * overloads without a component use DataBindingUtil's default component. They then reach
 * ViewDataBinding with R.layout.adapter_notice_layout.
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
import com.brirolor.meiguanggong.bean.CommunityNoticeData;

/**
 * Typed view holder for R.layout.adapter_notice_layout (one row of the notice list), with the
 * variable notification.
 */
public abstract class AdapterNoticeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adapterMsgPic;

  @NonNull
  public final TextView tvName;

  /**
   * Protected, so code outside the subclass reads it only via getNotification; null until a notice
   * is set.
   */
  @Bindable
  protected CommunityNoticeData mNotification;

  /**
   * Only a subclass or this package can construct it; the image and name views are stored after
   * the base is set up.
   */
  protected AdapterNoticeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adapterMsgPic, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterMsgPic = adapterMsgPic;
    this.tvName = tvName;
  }

  /**
   * Abstract: the concrete binding decides how the notice is kept and when the row's views are
   * refreshed.
   */
  public abstract void setNotification(@Nullable CommunityNoticeData notification);

  @Nullable
  public CommunityNoticeData getNotification() {
    return mNotification;
  }

  @NonNull
  public static AdapterNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component so the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row into root, attaching only when attachToRoot is true; the generic argument
    // types the result.
    return ViewDataBinding.<AdapterNoticeLayoutBinding>inflateInternal(inflater, R.layout.adapter_notice_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component for the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false give an unattached row view with no parent layout params applied.
    return ViewDataBinding.<AdapterNoticeLayoutBinding>inflateInternal(inflater, R.layout.adapter_notice_layout, null, false, component);
  }

  public static AdapterNoticeLayoutBinding bind(@NonNull View view) {
    // Defaults the component and binds an already inflated row through the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNoticeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding that matches this row layout before
    // the cast.
    return (AdapterNoticeLayoutBinding) bind(component, view, R.layout.adapter_notice_layout);
  }
}
