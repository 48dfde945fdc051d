/*
 * Gives typed access to the faceImg image, the facePhotoDelete text and the
 * StandardTitleHeadLayout header of activity_face_family_show, and creates that binding. The bind
 * and inflate overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads. Those overloads call ViewDataBinding's bind or inflateInternal with
 * R.layout.activity_face_family_show and cast the result. A subclass fills the three final fields
 * through the constructor.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;
import com.un.base.ui.widget.StandardTitleHeadLayout;

public abstract class ActivityFaceFamilyShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView faceImg;

  @NonNull
  public final TextView facePhotoDelete;

  @NonNull
  public final StandardTitleHeadLayout familyShowHead;

  /**
   * The subclass supplies the three views, already found in the inflated layout, together with its
   * count of observable fields.
   */
  public ActivityFaceFamilyShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView faceImg, TextView facePhotoDelete,
      StandardTitleHeadLayout familyShowHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceImg = faceImg;
    this.facePhotoDelete = facePhotoDelete;
    this.familyShowHead = familyShowHead;
  }

  public static ActivityFaceFamilyShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceFamilyShowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_face_family_show layout, or the cast fails.
    return (ActivityFaceFamilyShowBinding)bind(component, view, R.layout.activity_face_family_show);
  }

  @NonNull
  public static ActivityFaceFamilyShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaceFamilyShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceFamilyShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityFaceFamilyShowBinding)inflateInternal(inflater, R.layout.activity_face_family_show, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFaceFamilyShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached, and the
    // caller places it.
    return (ActivityFaceFamilyShowBinding)inflateInternal(inflater, R.layout.activity_face_family_show, null, false, component);
  }
}
