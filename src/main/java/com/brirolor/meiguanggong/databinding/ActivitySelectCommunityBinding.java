/*
 * Holds direct references to the four views of the select-community screen layout and offers
 * static factories that either inflate that layout or bind a view that is already inflated. Each
 * factory overload without a component gets the default component from DataBindingUtil and
 * forwards to the overload that takes one. That overload calls inflateInternal or bind with the
 * layout id. The fields are final and set once in the constructor, so callers read views straight
 * from the binding instead of looking them up by id.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.meiguanggong.R;
import com.un.base.ui.widget.StandardTitleHeadLayout;

public abstract class ActivitySelectCommunityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView communityList;

  @NonNull
  public final StandardTitleHeadLayout layoutHead;

  @NonNull
  public final EditText mapBigEdit;

  @NonNull
  public final LinearLayout mapSmallSearch;

  /**
   * The three leading arguments go to ViewDataBinding unchanged, and the views are stored in the
   * order given, so a subclass must pass them in this parameter order.
   */
  public ActivitySelectCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView communityList, StandardTitleHeadLayout layoutHead, EditText mapBigEdit,
      LinearLayout mapSmallSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityList = communityList;
    this.layoutHead = layoutHead;
    this.mapBigEdit = mapBigEdit;
    this.mapSmallSearch = mapSmallSearch;
  }

  @NonNull
  public static ActivitySelectCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached, and the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<ActivitySelectCommunityBinding>inflateInternal(inflater, R.layout.activity_select_community, null, false, component);
  }

  @NonNull
  public static ActivitySelectCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectCommunityBinding>inflateInternal(inflater, R.layout.activity_select_community, root, attachToRoot, component);
  }

  public static ActivitySelectCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_select_community.
    return (ActivitySelectCommunityBinding)bind(component, view, R.layout.activity_select_community);
  }
}
