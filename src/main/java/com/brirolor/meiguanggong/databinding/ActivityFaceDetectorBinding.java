/*
 * Holds typed references to the nine views of the activity_face_detector layout, among them a
 * CameraPreview, a FaceRectView and a DrawSquareView from the app's own packages. Static factories
 * either inflate that layout or wrap a view already inflated from it. The short overloads add
 * DataBindingUtil's default component and delegate to inflateInternal or bind with
 * R.layout.activity_face_detector. ActivityFaceDetectorBindingImpl locates the views by id and
 * passes them to the constructor, which stores each one in a final field.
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
import com.brirolor.meiguanggong.pages.self.face.DrawSquareView;
import com.brirolor.meiguanggong.viseface.CameraPreview;
import com.brirolor.meiguanggong.viseface.FaceRectView;

/**
 * Binding for R.layout.activity_face_detector. Each final field holds the view with the matching
 * id.
 */
public abstract class ActivityFaceDetectorBinding extends ViewDataBinding {
  @NonNull
  public final DrawSquareView drawSquareView;

  @NonNull
  public final TextView faceDetectCancel;

  @NonNull
  public final ImageView faceDetectFlash;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View faceDetectHideSquare;

  @NonNull
  public final ImageView faceDetectSwitchCamera;

  @NonNull
  public final FaceRectView faceDetectorFace;

  @NonNull
  public final CameraPreview faceDetectorPreview;

  @NonNull
  public final ImageView faceDetectorTakePhoto;

  @NonNull
  public final TextView faceTakeTips;

  /**
   * The subclass reads these arguments from its slot array out of slot order, beginning with
   * drawSquareView from slot 3. The parameters here and the reads there must therefore change
   * together.
   */
  public ActivityFaceDetectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawSquareView drawSquareView, TextView faceDetectCancel, ImageView faceDetectFlash,
      View faceDetectHideSquare, ImageView faceDetectSwitchCamera, FaceRectView faceDetectorFace,
      CameraPreview faceDetectorPreview, ImageView faceDetectorTakePhoto, TextView faceTakeTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawSquareView = drawSquareView;
    this.faceDetectCancel = faceDetectCancel;
    this.faceDetectFlash = faceDetectFlash;
    this.faceDetectHideSquare = faceDetectHideSquare;
    this.faceDetectSwitchCamera = faceDetectSwitchCamera;
    this.faceDetectorFace = faceDetectorFace;
    this.faceDetectorPreview = faceDetectorPreview;
    this.faceDetectorTakePhoto = faceDetectorTakePhoto;
    this.faceTakeTips = faceTakeTips;
  }

  public static ActivityFaceDetectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceDetectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_face_detector; unlike the inflate overloads it
    // creates no new views.
    return (ActivityFaceDetectorBinding)bind(component, view, R.layout.activity_face_detector);
  }

  @NonNull
  public static ActivityFaceDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaceDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the result of inflateInternal instead of passing a type argument; the binding returned
    // is the same.
    return (ActivityFaceDetectorBinding)inflateInternal(inflater, R.layout.activity_face_detector, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFaceDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityFaceDetectorBinding)inflateInternal(inflater, R.layout.activity_face_detector, null, false, component);
  }
}
