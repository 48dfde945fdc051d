/*
 * Gives typed access to the views of the activity_home layout, plus static methods that inflate
 * that layout or attach to a view tree that already exists. Both paths go through the data binding
 * library, which finds the views and hands them to the constructor here. This class declares no
 * bindable variables, so it only exposes views. The rebind bookkeeping belongs to the concrete
 * subclass.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.joanzapata.iconify.widget.IconTextView;
import com.brirolor.meiguanggong.R;
import com.brirolor.meiguanggong.pages.main2.spread.AutoVerticalScrollView;

/**
 * Each view reference is a final field set once in the constructor. The abstract ViewDataBinding
 * methods that drive rebinding are supplied by the subclass.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final TextView communityName;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView doorRv;

  @NonNull
  public final RecyclerView dotRv;

  @NonNull
  public final RecyclerView functionRv;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final FrameLayout homeBanner;

  @NonNull
  public final ConstraintLayout homeNotice;

  /**
   * The field has the app's own AutoVerticalScrollView type. The layout element with this id must
   * be that class or a subclass, or the cast in the subclass constructor throws
   * ClassCastException.
   */
  @NonNull
  public final AutoVerticalScrollView homeNoticeScroll;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final IconTextView location;

  @NonNull
  public final TextView moreCommunityNotice;

  @NonNull
  public final IconTextView msg;

  @NonNull
  public final TextView msgTip;

  @NonNull
  public final TextView reviewAlert1;

  @NonNull
  public final TextView reviewAlert2;

  @NonNull
  public final TextView reviewAlert3;

  /**
   * The name reviewRoomContentLayou matches the layout id R.id.reviewRoomContentLayou that the
   * subclass reads. Renaming the field alone leaves the id it comes from unchanged.
   */
  @NonNull
  public final LinearLayout reviewRoomContentLayou;

  @NonNull
  public final IconTextView set;

  @NonNull
  public final TextView setTip;

  @NonNull
  public final TextView tip;

  /**
   * Stores each view it is given without changes. Callers must pass views in exactly this
   * parameter order. Several neighbours share a type, such as three RecyclerViews and the three
   * review TextViews, so a swapped argument still compiles but binds the wrong view.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alertImage, TextView communityName, LinearLayout contentLayout, RecyclerView doorRv,
      RecyclerView dotRv, RecyclerView functionRv, Guideline guideline1, FrameLayout homeBanner,
      ConstraintLayout homeNotice, AutoVerticalScrollView homeNoticeScroll, ImageView icon,
      ImageView ivIcon, IconTextView location, TextView moreCommunityNotice, IconTextView msg,
      TextView msgTip, TextView reviewAlert1, TextView reviewAlert2, TextView reviewAlert3,
      LinearLayout reviewRoomContentLayou, IconTextView set, TextView setTip, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertImage = alertImage;
    this.communityName = communityName;
    this.contentLayout = contentLayout;
    this.doorRv = doorRv;
    this.dotRv = dotRv;
    this.functionRv = functionRv;
    this.guideline1 = guideline1;
    this.homeBanner = homeBanner;
    this.homeNotice = homeNotice;
    this.homeNoticeScroll = homeNoticeScroll;
    this.icon = icon;
    this.ivIcon = ivIcon;
    this.location = location;
    this.moreCommunityNotice = moreCommunityNotice;
    this.msg = msg;
    this.msgTip = msgTip;
    this.reviewAlert1 = reviewAlert1;
    this.reviewAlert2 = reviewAlert2;
    this.reviewAlert3 = reviewAlert3;
    this.reviewRoomContentLayou = reviewRoomContentLayou;
    this.set = set;
    this.setTip = setTip;
    this.tip = tip;
  }

  /**
   * Uses the process-wide default DataBindingComponent and hands off to the four-argument
   * overload.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Hands R.layout.activity_home to the library, which inflates it and builds the binding in one
    // step. When attachToRoot is true, the inflated tree is also added to root.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Attaches to a tree that was inflated elsewhere, using the default component. The view is
   * expected to be the root of an activity_home tree.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning an ActivityHomeBinding for R.layout.activity_home.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
