/*
 * Gives typed access to the activity_applet layout. The inflate overloads create the view tree and
 * bind it, while bind attaches to a view that is already inflated. The shorter forms pass
 * DataBindingUtil's default component to the deprecated forms. Every form goes through
 * ViewDataBinding with R.layout.activity_applet.
 */
package com.un.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.un.base.R;

/**
 * Binds the activity_applet layout, which has no bound views.
 */
public abstract class ActivityAppletBinding extends ViewDataBinding {
  public ActivityAppletBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observable slots; ActivityAppletBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAppletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppletBinding>inflateInternal(inflater, R.layout.activity_applet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAppletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppletBinding>inflateInternal(inflater, R.layout.activity_applet, null, false, component);
  }

  public static ActivityAppletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppletBinding)bind(component, view, R.layout.activity_applet);
  }
}
