/*
 * Gives typed access to the nine views of the activity_face_data layout and creates that binding
 * from an inflater or from an already inflated view. Each short inflate or bind overload fills in
 * DataBindingUtil.getDefaultComponent() and calls the deprecated overload that takes an explicit
 * component. Those overloads pass R.layout.activity_face_data to ViewDataBinding's inflateInternal
 * or bind and cast the result. The view fields are final and are set once, by the constructor that
 * a concrete subclass calls.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.meiguanggong.R;

public abstract class ActivityFaceDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addFamilyEnter;

  @NonNull
  public final RecyclerView addFamilyFaceRecycler;

  @NonNull
  public final ImageView addFamilyImg;

  @NonNull
  public final TextView addFamilyText;

  @NonNull
  public final ImageView faceImg;

  @NonNull
  public final LinearLayout faceNoFeelingLinear;

  @NonNull
  public final TextView facePhotoAgain;

  @NonNull
  public final TextView facePhotoDelete;

  @NonNull
  public final Switch switchFace;

  /**
   * Receives views that the subclass has already found in the inflated layout and stores each one
   * in its final field. _localFieldCount tells ViewDataBinding how many observable fields the
   * subclass tracks.
   */
  public ActivityFaceDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addFamilyEnter, RecyclerView addFamilyFaceRecycler, ImageView addFamilyImg,
      TextView addFamilyText, ImageView faceImg, LinearLayout faceNoFeelingLinear,
      TextView facePhotoAgain, TextView facePhotoDelete, Switch switchFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFamilyEnter = addFamilyEnter;
    this.addFamilyFaceRecycler = addFamilyFaceRecycler;
    this.addFamilyImg = addFamilyImg;
    this.addFamilyText = addFamilyText;
    this.faceImg = faceImg;
    this.faceNoFeelingLinear = faceNoFeelingLinear;
    this.facePhotoAgain = facePhotoAgain;
    this.facePhotoDelete = facePhotoDelete;
    this.switchFace = switchFace;
  }

  public static ActivityFaceDataBinding bind(@NonNull View view) {
    // DataBindingUtil.getDefaultComponent() returns whichever component was set app-wide, which is
    // null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_face_data layout, because the base bind returns a
    // general ViewDataBinding that is cast here.
    return (ActivityFaceDataBinding)bind(component, view, R.layout.activity_face_data);
  }

  @NonNull
  public static ActivityFaceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaceDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityFaceDataBinding)inflateInternal(inflater, R.layout.activity_face_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFaceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not added to any parent, so
    // the caller has to place it.
    return (ActivityFaceDataBinding)inflateInternal(inflater, R.layout.activity_face_data, null, false, component);
  }
}
