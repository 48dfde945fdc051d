/*
 * Declares the views of the activity_addreview_roomselect layout as final fields: a completion
 * button, a title header, a tab bar and a RecyclerView. The static inflate and bind entry points
 * return the layout typed as this class. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which inflate or bind
 * that layout resource.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.brirolor.meiguanggong.R;
import com.un.base.ui.widget.StandardTitleHeadLayout;

public abstract class ActivityAddreviewRoomselectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final StandardTitleHeadLayout title;

  @NonNull
  public final TabLayout tlSelectBar;

  @NonNull
  public final RecyclerView vpContent;

  /**
   * Subclasses pass in views already found in the inflated tree; the fields cannot be reassigned
   * afterwards.
   */
  public ActivityAddreviewRoomselectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplete, StandardTitleHeadLayout title, TabLayout tlSelectBar,
      RecyclerView vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.title = title;
    this.tlSelectBar = tlSelectBar;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityAddreviewRoomselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, the parent only supplies layout parameters, and the caller must add
   * the returned root to a container itself.
   */
  @NonNull
  public static ActivityAddreviewRoomselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddreviewRoomselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddreviewRoomselectBinding>inflateInternal(inflater, R.layout.activity_addreview_roomselect, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddreviewRoomselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated without being attached to any
    // container.
    return ViewDataBinding.<ActivityAddreviewRoomselectBinding>inflateInternal(inflater, R.layout.activity_addreview_roomselect, null, false, component);
  }

  public static ActivityAddreviewRoomselectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddreviewRoomselectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding made for this layout id is an instance of this class.
    return (ActivityAddreviewRoomselectBinding)bind(component, view, R.layout.activity_addreview_roomselect);
  }
}
