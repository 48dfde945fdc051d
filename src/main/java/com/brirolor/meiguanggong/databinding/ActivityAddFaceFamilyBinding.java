/*
 * An abstract data-binding class for the add-family-face layout, with three views and no bindable
 * variables. Instances come from bind or inflate. Each overload without a component fills in
 * DataBindingUtil's default component and forwards to the overload that takes one. Those then call
 * ViewDataBinding with R.layout.activity_add_face_family and cast the result to this type.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.un.base.ui.widget.StandardTitleHeadLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

/**
 * Binding for R.layout.activity_add_face_family. Each final field holds the view with the matching id.
 */
public abstract class ActivityAddFaceFamilyBinding extends ViewDataBinding {
  @NonNull
  public final EditText addFamilyEdit;

  @NonNull
  public final StandardTitleHeadLayout addFamilyHead;

  @NonNull
  public final TextView addFamilyNextStep;

  /**
   * The base class keeps _localFieldCount observable slots; the concrete subclass passes 0.
   */
  public ActivityAddFaceFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addFamilyEdit, StandardTitleHeadLayout addFamilyHead, TextView addFamilyNextStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFamilyEdit = addFamilyEdit;
    this.addFamilyHead = addFamilyHead;
    this.addFamilyNextStep = addFamilyNextStep;
  }

  /**
   * The view must already be inflated from this layout for the cast in the overload below to hold.
   */
  public static ActivityAddFaceFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFaceFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddFaceFamilyBinding)bind(component, view, R.layout.activity_add_face_family);
  }

  @NonNull
  public static ActivityAddFaceFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFaceFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's XML layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFaceFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAddFaceFamilyBinding)inflateInternal(inflater, R.layout.activity_add_face_family, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddFaceFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the no-parent inflate above, with an explicit component.
    return (ActivityAddFaceFamilyBinding)inflateInternal(inflater, R.layout.activity_add_face_family, null, false, component);
  }
}
