/*
 * Gives typed access to the arrow icon and name text of the item_add_review_room_select layout,
 * plus a bindable text string. The inflate overloads build the view tree from that layout, and
 * bind wraps a view already inflated from it. The data binding library creates the concrete
 * subclass that implements setText.
 */
package com.brirolor.meiguanggong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.R;

public abstract class ItemAddReviewRoomSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the value last passed to setText, and getText returns it unchanged; it is null until a
   * value is set.
   */
  @Bindable
  public String mText;

  public ItemAddReviewRoomSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvName = tvName;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemAddReviewRoomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddReviewRoomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which view tree is built; root and attachToRoot behave as they do for
    // LayoutInflater.inflate.
    return ViewDataBinding.<ItemAddReviewRoomSelectBinding>inflateInternal(inflater, R.layout.item_add_review_room_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddReviewRoomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddReviewRoomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ItemAddReviewRoomSelectBinding>inflateInternal(inflater, R.layout.item_add_review_room_select, null, false, component);
  }

  public static ItemAddReviewRoomSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddReviewRoomSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for item_add_review_room_select against this view and the
    // result is cast to this type, so the view must come from that layout.
    return (ItemAddReviewRoomSelectBinding)bind(component, view, R.layout.item_add_review_room_select);
  }
}
