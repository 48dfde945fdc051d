/*
 * Maps this module's one layout to its binding class. Single views are matched first by layout id
 * and then by their root tag. Lookups for several views and BR id names always give null.
 */
package com.brirolor.meiguanggong_;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brirolor.meiguanggong_.databinding.ActivityH5WxPayBindingImpl;

/** Data-binding mapper of the com.brirolor.meiguanggong_ module: its one binding layout, activity_h5_wx_pay. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // null means this mapper has no binding for that layout id.
    if (layoutId != R.layout.activity_h5_wx_pay) {
      return null;
    }
    final Object tag = view.getTag();
    // The root tag ties a view to its layout, so a view without one cannot be bound here.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if ("layout/activity_h5_wx_pay_0".equals(tag)) {
      return new ActivityH5WxPayBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for activity_h5_wx_pay is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any other tag gives 0.
    return "layout/activity_h5_wx_pay_0".equals(tag) ? R.layout.activity_h5_wx_pay : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
