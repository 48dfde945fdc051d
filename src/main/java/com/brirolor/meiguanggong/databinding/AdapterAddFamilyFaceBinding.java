/*
 * Gives typed access to the two views of the adapter_add_family_face layout, an image and a name,
 * and declares no variables. A concrete subclass passes in the located views. The bind and inflate
 * factories use DataBindingUtil's default component when none is given. They then call
 * ViewDataBinding with R.layout.adapter_add_family_face, casting the result to this type.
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

/**
 * Binding for R.layout.adapter_add_family_face. Each final field holds the view with the matching id.
 */
public abstract class AdapterAddFamilyFaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView familyFaceImg;

  @NonNull
  public final TextView familyFaceName;

  /**
   * Receives the image and name views already located and stores them in the final fields, after
   * the base is set up.
   */
  public AdapterAddFamilyFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView familyFaceImg, TextView familyFaceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.familyFaceImg = familyFaceImg;
    this.familyFaceName = familyFaceName;
  }

  public static AdapterAddFamilyFaceBinding bind(@NonNull View view) {
    // Defaults the component, then binds the view through the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAddFamilyFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class matches a view inflated from
    // adapter_add_family_face.
    return (AdapterAddFamilyFaceBinding)bind(component, view, R.layout.adapter_add_family_face);
  }

  @NonNull
  public static AdapterAddFamilyFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component so the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterAddFamilyFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAddFamilyFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true; the explicit cast plays the
    // role the generic argument plays in the other bindings.
    return (AdapterAddFamilyFaceBinding)inflateInternal(inflater, R.layout.adapter_add_family_face, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterAddFamilyFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the row view comes back unattached, and the caller adds it.
    return (AdapterAddFamilyFaceBinding)inflateInternal(inflater, R.layout.adapter_add_family_face, null, false, component);
  }
}
