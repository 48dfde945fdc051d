/*
 * Gives typed entry points for the activity_see_video layout, which exposes no view fields or
 * variables. Each inflate overload resolves to inflateInternal with that layout id, and the
 * overloads without a component argument use the default one. bind casts whatever the base lookup
 * returns for that layout.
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
 * Binds the activity_see_video layout, which has no bound views.
 */
public abstract class ActivitySeeVideoBinding extends ViewDataBinding {
  public ActivitySeeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySeeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySeeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned binding's root is a detached view
    // that the caller must add to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySeeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySeeVideoBinding>inflateInternal(inflater, R.layout.activity_see_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySeeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySeeVideoBinding>inflateInternal(inflater, R.layout.activity_see_video, null, false, component);
  }

  public static ActivitySeeVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeeVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the one used at inflation, because the base lookup is
    // keyed by it.
    return (ActivitySeeVideoBinding)bind(component, view, R.layout.activity_see_video);
  }
}
