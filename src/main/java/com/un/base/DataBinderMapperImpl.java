/*
 * Turns this module's layout resource ids into binding objects for its 17 layouts. getDataBinder
 * translates a layout id through INTERNAL_LAYOUT_ID_LOOKUP into a local code from 1 to 17. It then
 * checks that the root view's tag is that layout's "layout/<name>_0" string and builds the
 * matching binding class. getLayoutId does the reverse lookup, from tag to resource id, through
 * LayoutTagMap. convertBrIdToString names property ids through BrIdNameMap, and
 * collectDependencies returns the mappers of the other modules. All three tables are filled once
 * in static initializers and only read afterwards.
 */
package com.un.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.un.base.databinding.ActivityAppletBindingImpl;
import com.un.base.databinding.ActivityChiTuMaWebViewBindingImpl;
import com.un.base.databinding.ActivitySeeImageBindingImpl;
import com.un.base.databinding.ActivitySeeVideoBindingImpl;
import com.un.base.databinding.DialogAddContactsBindingImpl;
import com.un.base.databinding.DialogDefaultBindingImpl;
import com.un.base.databinding.DialogFragCallBindingImpl;
import com.un.base.databinding.DialogListBindingImpl;
import com.un.base.databinding.DialogLoadingPageBindingImpl;
import com.un.base.databinding.DialogOneProjectTipBindingImpl;
import com.un.base.databinding.DialogPaySuccessBindingImpl;
import com.un.base.databinding.DialogSelectHourMinuteBindingImpl;
import com.un.base.databinding.DialogSelectYearMonthBindingImpl;
import com.un.base.databinding.DialogSelectYearMonthDayBindingImpl;
import com.un.base.databinding.DialogWithSingleBtnBindingImpl;
import com.un.base.databinding.FragmentGuidingLayoutBindingImpl;
import com.un.base.databinding.WidgetRedDotLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key. A lookup result
   * of 0 therefore means the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYAPPLET = 1;

  private static final int LAYOUT_ACTIVITYCHITUMAWEBVIEW = 2;

  private static final int LAYOUT_ACTIVITYSEEIMAGE = 3;

  private static final int LAYOUT_ACTIVITYSEEVIDEO = 4;

  private static final int LAYOUT_DIALOGADDCONTACTS = 5;

  private static final int LAYOUT_DIALOGDEFAULT = 6;

  private static final int LAYOUT_DIALOGFRAGCALL = 7;

  private static final int LAYOUT_DIALOGLIST = 8;

  private static final int LAYOUT_DIALOGLOADINGPAGE = 9;

  private static final int LAYOUT_DIALOGONEPROJECTTIP = 10;

  private static final int LAYOUT_DIALOGPAYSUCCESS = 11;

  private static final int LAYOUT_DIALOGSELECTHOURMINUTE = 12;

  private static final int LAYOUT_DIALOGSELECTYEARMONTH = 13;

  private static final int LAYOUT_DIALOGSELECTYEARMONTHDAY = 14;

  private static final int LAYOUT_DIALOGWITHSINGLEBTN = 15;

  private static final int LAYOUT_FRAGMENTGUIDINGLAYOUT = 16;

  private static final int LAYOUT_WIDGETREDDOTLAYOUT = 17;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants. The initial capacity of
   * 17 equals the number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // To add a layout, give it an entry here, a case in getDataBinder and a tag in LayoutTagMap.
    // If any of the three is missing, getDataBinder returns null or throws for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_applet, LAYOUT_ACTIVITYAPPLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chi_tu_ma_web_view, LAYOUT_ACTIVITYCHITUMAWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_see_image, LAYOUT_ACTIVITYSEEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_see_video, LAYOUT_ACTIVITYSEEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_contacts, LAYOUT_DIALOGADDCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_default, LAYOUT_DIALOGDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_frag_call, LAYOUT_DIALOGFRAGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_list, LAYOUT_DIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_page, LAYOUT_DIALOGLOADINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_one_project_tip, LAYOUT_DIALOGONEPROJECTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_success, LAYOUT_DIALOGPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_hour_minute, LAYOUT_DIALOGSELECTHOURMINUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_year_month, LAYOUT_DIALOGSELECTYEARMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_year_month_day, LAYOUT_DIALOGSELECTYEARMONTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_with_single_btn, LAYOUT_DIALOGWITHSINGLEBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guiding_layout, LAYOUT_FRAGMENTGUIDINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_red_dot_layout, LAYOUT_WIDGETREDDOTLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in the table, so get returns 0. The method then skips
    // the tag check and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check happens before the switch, so an untagged root view of a known layout throws
      // a RuntimeException whichever layout it is.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 17 codes has its own case, and every case either returns a binding or throws.
      // No case falls through to the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPLET: {
          // The literal's equals is called on the tag, so a tag that is not a String simply fails
          // the match and throws IllegalArgumentException rather than ClassCastException. A String
          // tag must match exactly: "layout/activity_applet_1" would also be rejected.
          if ("layout/activity_applet_0".equals(tag)) {
            return new ActivityAppletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_applet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHITUMAWEBVIEW: {
          if ("layout/activity_chi_tu_ma_web_view_0".equals(tag)) {
            return new ActivityChiTuMaWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chi_tu_ma_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEEIMAGE: {
          if ("layout/activity_see_image_0".equals(tag)) {
            return new ActivitySeeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_see_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEEVIDEO: {
          if ("layout/activity_see_video_0".equals(tag)) {
            return new ActivitySeeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_see_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDCONTACTS: {
          if ("layout/dialog_add_contacts_0".equals(tag)) {
            return new DialogAddContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEFAULT: {
          if ("layout/dialog_default_0".equals(tag)) {
            return new DialogDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_default is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGCALL: {
          if ("layout/dialog_frag_call_0".equals(tag)) {
            return new DialogFragCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_frag_call is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIST: {
          if ("layout/dialog_list_0".equals(tag)) {
            return new DialogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGPAGE: {
          if ("layout/dialog_loading_page_0".equals(tag)) {
            return new DialogLoadingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_page is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONEPROJECTTIP: {
          if ("layout/dialog_one_project_tip_0".equals(tag)) {
            return new DialogOneProjectTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_one_project_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYSUCCESS: {
          if ("layout/dialog_pay_success_0".equals(tag)) {
            return new DialogPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTHOURMINUTE: {
          if ("layout/dialog_select_hour_minute_0".equals(tag)) {
            return new DialogSelectHourMinuteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_hour_minute is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTYEARMONTH: {
          if ("layout/dialog_select_year_month_0".equals(tag)) {
            return new DialogSelectYearMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_year_month is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTYEARMONTHDAY: {
          if ("layout/dialog_select_year_month_day_0".equals(tag)) {
            return new DialogSelectYearMonthDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_year_month_day is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHSINGLEBTN: {
          if ("layout/dialog_with_single_btn_0".equals(tag)) {
            return new DialogWithSingleBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_with_single_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDINGLAYOUT: {
          if ("layout/fragment_guiding_layout_0".equals(tag)) {
            return new FragmentGuidingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guiding_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETREDDOTLAYOUT: {
          if ("layout/widget_red_dot_layout_0".equals(tag)) {
            return new WidgetRedDotLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_red_dot_layout is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, because
    // every matched code returns or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // For one of this module's layouts the first view must carry a tag or the method throws. Even
    // with a tag the method still returns null, so none of the 17 layouts gets a binding from a
    // view array here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, so HashMap.get is never called with a null
    // key.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dialog_list_0" gives R.layout.dialog_list. A tag not in the map gets null
    // from the map and is reported as 0 rather than unboxed.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only six ids are registered, so any other id returns null. For example, BR.name (29) returns
    // null here even though com.un.base.BR defines it.
    String tmpVal = BrIdNameMap.brIdToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of 13 new mapper instances in the fixed order below. The
    // capacity matches the number of add calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.github.lzyzsd.library.DataBinderMapperImpl());
    result.add(new com.pridelix.banner.DataBinderMapperImpl());
    result.add(new com.brirolor.meiguanggong_.DataBinderMapperImpl());
    result.add(new com.un.Utils.DataBinderMapperImpl());
    result.add(new com.un.config.DataBinderMapperImpl());
    result.add(new com.un.encrypt.DataBinderMapperImpl());
    result.add(new com.un.formCheck.DataBinderMapperImpl());
    result.add(new com.un.kotlinMvvm.DataBinderMapperImpl());
    result.add(new com.un.map.DataBinderMapperImpl());
    result.add(new com.un.share.DataBinderMapperImpl());
    result.add(new com.melledex.communication.DataBinderMapperImpl());
    return result;
  }

  /**
   * The names of this module's bindable properties, under their ids in com.un.base.BR.
   */
  public static class BrIdNameMap {
    /**
     * Holds _all plus five properties. For example, key 43 (BR.redDotCount) maps to "redDotCount",
     * and key 22 (BR.isShow) maps to "isShow". The capacity of 6 equals the number of entries.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(6);
    static {
      // Uses the literal 0 where the other entries use BR constants. It equals BR._all, so both
      // forms give the same key.
      brIdToName.put(0, "_all");
      brIdToName.put(BR.hideRedDot, "hideRedDot");
      brIdToName.put(BR.isShow, "isShow");
      brIdToName.put(BR.path, "path");
      brIdToName.put(BR.phone, "phone");
      brIdToName.put(BR.redDotCount, "redDotCount");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead of by resource id. It is
   * read only by getLayoutId.
   */
  public static class LayoutTagMap {
    /**
     * Each key is exactly the tag string that getDataBinder compares against for the same layout.
     * If the two copies disagree, a tag could resolve to a layout id whose binding then rejects
     * that same tag.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(17);
    static {
      tagToLayoutId.put("layout/activity_applet_0", R.layout.activity_applet);
      tagToLayoutId.put("layout/activity_chi_tu_ma_web_view_0", R.layout.activity_chi_tu_ma_web_view);
      tagToLayoutId.put("layout/activity_see_image_0", R.layout.activity_see_image);
      tagToLayoutId.put("layout/activity_see_video_0", R.layout.activity_see_video);
      tagToLayoutId.put("layout/dialog_add_contacts_0", R.layout.dialog_add_contacts);
      tagToLayoutId.put("layout/dialog_default_0", R.layout.dialog_default);
      tagToLayoutId.put("layout/dialog_frag_call_0", R.layout.dialog_frag_call);
      tagToLayoutId.put("layout/dialog_list_0", R.layout.dialog_list);
      tagToLayoutId.put("layout/dialog_loading_page_0", R.layout.dialog_loading_page);
      tagToLayoutId.put("layout/dialog_one_project_tip_0", R.layout.dialog_one_project_tip);
      tagToLayoutId.put("layout/dialog_pay_success_0", R.layout.dialog_pay_success);
      tagToLayoutId.put("layout/dialog_select_hour_minute_0", R.layout.dialog_select_hour_minute);
      tagToLayoutId.put("layout/dialog_select_year_month_0", R.layout.dialog_select_year_month);
      tagToLayoutId.put("layout/dialog_select_year_month_day_0", R.layout.dialog_select_year_month_day);
      tagToLayoutId.put("layout/dialog_with_single_btn_0", R.layout.dialog_with_single_btn);
      tagToLayoutId.put("layout/fragment_guiding_layout_0", R.layout.fragment_guiding_layout);
      tagToLayoutId.put("layout/widget_red_dot_layout_0", R.layout.widget_red_dot_layout);
    }
  }
}
