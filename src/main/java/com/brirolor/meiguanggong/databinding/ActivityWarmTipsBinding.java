/*
 * Gives typed access to the four text views of the activity_warm_tips layout: the title, the
 * content, and the agree and disagree actions. There are no bindable variables. A concrete
 * subclass passes in the located views. The inflate and bind factories use DataBindingUtil's
 * default component when none is given. They then go through ViewDataBinding with
 * R.layout.activity_warm_tips.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

public abstract class ActivityWarmTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView warmTipsAgree;

  @NonNull
  public final TextView warmTipsContent;

  @NonNull
  public final TextView warmTipsDisagree;

  @NonNull
  public final TextView warmTipsTitle;

  /**
   * The four views share the type TextView, in the order agree, content, disagree, title. A
   * swapped argument still compiles but stores the wrong view in a field.
   */
  public ActivityWarmTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView warmTipsAgree, TextView warmTipsContent, TextView warmTipsDisagree,
      TextView warmTipsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warmTipsAgree = warmTipsAgree;
    this.warmTipsContent = warmTipsContent;
    this.warmTipsDisagree = warmTipsDisagree;
    this.warmTipsTitle = warmTipsTitle;
  }

  @NonNull
  public static ActivityWarmTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component so the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWarmTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWarmTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true, and returns it
    // typed by the generic argument.
    return ViewDataBinding.<ActivityWarmTipsBinding>inflateInternal(inflater, R.layout.activity_warm_tips, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWarmTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view.
    return ViewDataBinding.<ActivityWarmTipsBinding>inflateInternal(inflater, R.layout.activity_warm_tips, null, false, component);
  }

  public static ActivityWarmTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWarmTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // For an already inflated view of this layout; the id lets ViewDataBinding choose the matching
    // binding before the cast.
    return (ActivityWarmTipsBinding)bind(component, view, R.layout.activity_warm_tips);
  }
}
