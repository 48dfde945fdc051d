package com.un.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.un.base.R;
import com.un.base.databinding.DialogLoadingPageBinding;
import com.un.base.ui.widget.StandardTitleHeadLayout;

/**
 * Base for the fragment_guiding_layout: the web page container with its title bar, loading page, ad and video containers.
 */
public abstract class FragmentGuidingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fTitleRight;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView ivLoadingBg;

  @NonNull
  public final ImageView ivTitleBackground;

  @NonNull
  public final LinearLayout llLeftElement;

  @NonNull
  public final DialogLoadingPageBinding loadingPage;

  @NonNull
  public final StandardTitleHeadLayout rlWebTitle;

  @NonNull
  public final ImageView tvRightImage;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final FrameLayout webViewLayout;

  public FragmentGuidingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fTitleRight,
      FrameLayout flAdContainer,
      FrameLayout flVideoContainer,
      ImageView ivLoadingBg,
      ImageView ivTitleBackground,
      LinearLayout llLeftElement,
      DialogLoadingPageBinding loadingPage,
      StandardTitleHeadLayout rlWebTitle,
      ImageView tvRightImage,
      TextView tvRightText,
      FrameLayout webViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fTitleRight = fTitleRight;
    this.flAdContainer = flAdContainer;
    this.flVideoContainer = flVideoContainer;
    this.ivLoadingBg = ivLoadingBg;
    this.ivTitleBackground = ivTitleBackground;
    this.llLeftElement = llLeftElement;
    this.loadingPage = loadingPage;
    this.rlWebTitle = rlWebTitle;
    this.tvRightImage = tvRightImage;
    this.tvRightText = tvRightText;
    this.webViewLayout = webViewLayout;
  }

  @NonNull
  public static FragmentGuidingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuidingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuidingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGuidingLayoutBinding>inflateInternal(inflater, R.layout.fragment_guiding_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGuidingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGuidingLayoutBinding>inflateInternal(inflater, R.layout.fragment_guiding_layout, null, false, component);
  }

  public static FragmentGuidingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuidingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGuidingLayoutBinding)bind(component, view, R.layout.fragment_guiding_layout);
  }
}
