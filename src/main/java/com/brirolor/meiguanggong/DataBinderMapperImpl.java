/*
 * Turns an Android layout resource id plus its inflated root view into the matching
 * ViewDataBinding subclass for the data binding library. It also answers the reverse lookups the
 * library asks of a mapper: tag string to layout id, and binding-field index to field name.
 * getDataBinder first translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP into a small
 * local id, then checks the root view's tag against the one expected string for that layout before
 * constructing the binding. All tables are static, filled once in static initializers and only
 * read afterwards, so every instance shares them. collectDependencies hands back further mappers
 * for layouts outside this table.
 */
package com.brirolor.meiguanggong;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirolor.meiguanggong.databinding.ActivityAccountSettingsBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivityAddFaceFamilyBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivityAddreviewRoomselectBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivityCancelAccountBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivityChangePasswordBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivityChangePhoneNewBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivityChangePhoneOldBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivityCommunityNoticeBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivityCommunityNoticeDetailBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivityDialogCodeBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivityFaceDataBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivityFaceDetectorBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivityFaceFamilyShowBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivityForgetPwdBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivityHomeBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivityLoginBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivitySelectCommunityBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivitySelectControlBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivitySelectRoomBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivitySettingAddPersonBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivitySettingBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivitySettingFamilyGlobalBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivityUnbindHouseDetailBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivityUnbindHouseListBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivityVerificationcodeLoginBindingImpl;
import com.brirolor.meiguanggong.databinding.ActivityWarmTipsBindingImpl;
import com.brirolor.meiguanggong.databinding.AdapterAddFamilyFaceBindingImpl;
import com.brirolor.meiguanggong.databinding.AdapterNoticeLayoutBindingImpl;
import com.brirolor.meiguanggong.databinding.DialogFragPwdBindingImpl;
import com.brirolor.meiguanggong.databinding.DialogUserMachinePwdLayoutBindingImpl;
import com.brirolor.meiguanggong.databinding.FragOpenColSysLayoutBindingImpl;
import com.brirolor.meiguanggong.databinding.FragmentCommunityNoticeBindingImpl;
import com.brirolor.meiguanggong.databinding.FragmentEquipmentModelBindingImpl;
import com.brirolor.meiguanggong.databinding.FragmentFamilyModelBindingImpl;
import com.brirolor.meiguanggong.databinding.FragmentTestBindingImpl;
import com.brirolor.meiguanggong.databinding.IncludeRoomSettingAddFamilyBindingImpl;
import com.brirolor.meiguanggong.databinding.ItemAddReviewRoomSelectBindingImpl;
import com.brirolor.meiguanggong.databinding.ItemAddroomSelectCommunityBindingImpl;
import com.brirolor.meiguanggong.databinding.ItemFamilyPeopleAddBindingImpl;
import com.brirolor.meiguanggong.databinding.ItemFamilyPeopleTitleBindingImpl;
import com.brirolor.meiguanggong.databinding.ItemGuestAuthorizedBindingImpl;
import com.brirolor.meiguanggong.databinding.ItemHeadPortraitBindingImpl;
import com.brirolor.meiguanggong.databinding.ItemRepairItemLayoutBindingImpl;
import com.brirolor.meiguanggong.databinding.ItemRepairPicAddLayoutBindingImpl;
import com.brirolor.meiguanggong.databinding.ItemRepairPicLayoutBindingImpl;
import com.brirolor.meiguanggong.databinding.ItemRepairRecordBindingImpl;
import com.brirolor.meiguanggong.databinding.ItemSelectRoomBindingImpl;
import com.brirolor.meiguanggong.databinding.ItemUnbindHouseBindingImpl;
import com.brirolor.meiguanggong.databinding.LayoutPasswordBindingImpl;
import com.brirolor.meiguanggong.databinding.SelectRoomListBindingImpl;
import com.brirolor.meiguanggong.databinding.WidgetBottomIconLayout2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here is keyed on one of two id spaces, the app's R.layout ids and the local ids 1
 * to 51 below, and a layout is only supported when it appears consistently in the constant list,
 * INTERNAL_LAYOUT_ID_LOOKUP, the getDataBinder switch and InnerLayoutIdLookup. Adding a layout to
 * only some of these makes it either unreachable (null result) or rejected by the tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 and rise by one. Zero is deliberately never used, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder treats 0 as "not my layout".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSETTINGS = 1;

  private static final int LAYOUT_ACTIVITYADDFACEFAMILY = 2;

  private static final int LAYOUT_ACTIVITYADDREVIEWROOMSELECT = 3;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNT = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPHONENEW = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPHONEOLD = 7;

  private static final int LAYOUT_ACTIVITYCOMMUNITYNOTICE = 8;

  private static final int LAYOUT_ACTIVITYCOMMUNITYNOTICEDETAIL = 9;

  private static final int LAYOUT_ACTIVITYDIALOGCODE = 10;

  private static final int LAYOUT_ACTIVITYFACEDATA = 11;

  private static final int LAYOUT_ACTIVITYFACEDETECTOR = 12;

  private static final int LAYOUT_ACTIVITYFACEFAMILYSHOW = 13;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 14;

  /**
   * Example used below: activity_home maps to local id 15, so a lookup of R.layout.activity_home
   * yields 15 and reaches the LAYOUT_ACTIVITYHOME case.
   */
  private static final int LAYOUT_ACTIVITYHOME = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYSELECTCOMMUNITY = 17;

  private static final int LAYOUT_ACTIVITYSELECTCONTROL = 18;

  private static final int LAYOUT_ACTIVITYSELECTROOM = 19;

  private static final int LAYOUT_ACTIVITYSETTING = 20;

  private static final int LAYOUT_ACTIVITYSETTINGADDPERSON = 21;

  private static final int LAYOUT_ACTIVITYSETTINGFAMILYGLOBAL = 22;

  private static final int LAYOUT_ACTIVITYUNBINDHOUSEDETAIL = 23;

  private static final int LAYOUT_ACTIVITYUNBINDHOUSELIST = 24;

  private static final int LAYOUT_ACTIVITYVERIFICATIONCODELOGIN = 25;

  private static final int LAYOUT_ACTIVITYWARMTIPS = 26;

  /**
   * From here the ids continue with adapter, dialog, fragment, include and item layouts. The
   * numbering is alphabetical by layout name but nothing depends on that order, only on each value
   * being unique and positive.
   */
  private static final int LAYOUT_ADAPTERADDFAMILYFACE = 27;

  private static final int LAYOUT_ADAPTERNOTICELAYOUT = 28;

  private static final int LAYOUT_DIALOGFRAGPWD = 29;

  private static final int LAYOUT_DIALOGUSERMACHINEPWDLAYOUT = 30;

  private static final int LAYOUT_FRAGOPENCOLSYSLAYOUT = 31;

  private static final int LAYOUT_FRAGMENTCOMMUNITYNOTICE = 32;

  private static final int LAYOUT_FRAGMENTEQUIPMENTMODEL = 33;

  private static final int LAYOUT_FRAGMENTFAMILYMODEL = 34;

  private static final int LAYOUT_FRAGMENTTEST = 35;

  private static final int LAYOUT_INCLUDEROOMSETTINGADDFAMILY = 36;

  private static final int LAYOUT_ITEMADDREVIEWROOMSELECT = 37;

  private static final int LAYOUT_ITEMADDROOMSELECTCOMMUNITY = 38;

  private static final int LAYOUT_ITEMFAMILYPEOPLEADD = 39;

  private static final int LAYOUT_ITEMFAMILYPEOPLETITLE = 40;

  private static final int LAYOUT_ITEMGUESTAUTHORIZED = 41;

  private static final int LAYOUT_ITEMHEADPORTRAIT = 42;

  private static final int LAYOUT_ITEMREPAIRITEMLAYOUT = 43;

  private static final int LAYOUT_ITEMREPAIRPICADDLAYOUT = 44;

  private static final int LAYOUT_ITEMREPAIRPICLAYOUT = 45;

  private static final int LAYOUT_ITEMREPAIRRECORD = 46;

  private static final int LAYOUT_ITEMSELECTROOM = 47;

  private static final int LAYOUT_ITEMUNBINDHOUSE = 48;

  private static final int LAYOUT_LAYOUTPASSWORD = 49;

  private static final int LAYOUT_SELECTROOMLIST = 50;

  /**
   * The highest local id, 51, equals the number of layouts and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_WIDGETBOTTOMICONLAYOUT2 = 51;

  /**
   * Maps each R.layout resource id to its local id, letting the switch in getDataBinder use small
   * compile-time constants instead of resource ids that are not constants here. It is public and
   * mutable, so any put from outside would change which layouts this mapper claims.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Each put pairs one resource id with one local id. Insertion order has no effect on lookups;
    // a duplicated resource id would keep only the last local id written.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_settings, LAYOUT_ACTIVITYACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_face_family, LAYOUT_ACTIVITYADDFACEFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addreview_roomselect, LAYOUT_ACTIVITYADDREVIEWROOMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account, LAYOUT_ACTIVITYCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone_new, LAYOUT_ACTIVITYCHANGEPHONENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone_old, LAYOUT_ACTIVITYCHANGEPHONEOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_notice, LAYOUT_ACTIVITYCOMMUNITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_notice_detail, LAYOUT_ACTIVITYCOMMUNITYNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog_code, LAYOUT_ACTIVITYDIALOGCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_data, LAYOUT_ACTIVITYFACEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_detector, LAYOUT_ACTIVITYFACEDETECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_family_show, LAYOUT_ACTIVITYFACEFAMILYSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_community, LAYOUT_ACTIVITYSELECTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_control, LAYOUT_ACTIVITYSELECTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_room, LAYOUT_ACTIVITYSELECTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_add_person, LAYOUT_ACTIVITYSETTINGADDPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_family_global, LAYOUT_ACTIVITYSETTINGFAMILYGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unbind_house_detail, LAYOUT_ACTIVITYUNBINDHOUSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unbind_house_list, LAYOUT_ACTIVITYUNBINDHOUSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verificationcode_login, LAYOUT_ACTIVITYVERIFICATIONCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warm_tips, LAYOUT_ACTIVITYWARMTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_add_family_face, LAYOUT_ADAPTERADDFAMILYFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_notice_layout, LAYOUT_ADAPTERNOTICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_frag_pwd, LAYOUT_DIALOGFRAGPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_machine_pwd_layout, LAYOUT_DIALOGUSERMACHINEPWDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_open_col_sys_layout, LAYOUT_FRAGOPENCOLSYSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_notice, LAYOUT_FRAGMENTCOMMUNITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equipment_model, LAYOUT_FRAGMENTEQUIPMENTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_model, LAYOUT_FRAGMENTFAMILYMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_room_setting_add_family, LAYOUT_INCLUDEROOMSETTINGADDFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_review_room_select, LAYOUT_ITEMADDREVIEWROOMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_addroom_select_community, LAYOUT_ITEMADDROOMSELECTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_people_add, LAYOUT_ITEMFAMILYPEOPLEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_people_title, LAYOUT_ITEMFAMILYPEOPLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guest_authorized, LAYOUT_ITEMGUESTAUTHORIZED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head_portrait, LAYOUT_ITEMHEADPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_repair_item_layout, LAYOUT_ITEMREPAIRITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_repair_pic_add_layout, LAYOUT_ITEMREPAIRPICADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_repair_pic_layout, LAYOUT_ITEMREPAIRPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_repair_record, LAYOUT_ITEMREPAIRRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_room, LAYOUT_ITEMSELECTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unbind_house, LAYOUT_ITEMUNBINDHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_password, LAYOUT_LAYOUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_room_list, LAYOUT_SELECTROOMLIST);
    // Fifty-one entries in total, matching the capacity passed to the SparseIntArray constructor
    // so the array does not need to grow during this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_bottom_icon_layout2, LAYOUT_WIDGETBOTTOMICONLAYOUT2);
  }

  /**
   * Builds the binding for a single-root layout. Returns null when layoutId is not one of this
   * table's layouts, which lets the caller try another mapper; throws when the layout is known but
   * the view's tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id not in the table, e.g. a layout owned by one
    // of the dependency mappers, and 0 never collides with a real local id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts enter the tag check; unknown ones skip straight to the final return null
    // without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case, including the delegation to
      // internalGetViewDataBinding1.
      final Object tag = view.getTag();
      // The null check comes before the switch, so any known layout whose root has no tag fails
      // with RuntimeException rather than the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case has the same shape: compare the tag with the expected string, construct the
      // matching BindingImpl on success, otherwise throw naming the layout. None of the cases
      // falls through, because each ends in a return or a throw.
      switch(localizedLayoutId) {
        // Worked example: R.layout.activity_account_settings looks up to 1, lands here, and with
        // tag "layout/activity_account_settings_0" returns a new
        // ActivityAccountSettingsBindingImpl built from bindingComponent and view.
        case  LAYOUT_ACTIVITYACCOUNTSETTINGS: {
          // equals is called on the literal, so a tag of any non-String type simply compares false
          // and goes to the throw below instead of causing a ClassCastException.
          if ("layout/activity_account_settings_0".equals(tag)) {
            return new ActivityAccountSettingsBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag, which helps tell a wrong layout variant apart
          // from a view reused with a different layout.
          throw new IllegalArgumentException("The tag for activity_account_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFACEFAMILY: {
          if ("layout/activity_add_face_family_0".equals(tag)) {
            return new ActivityAddFaceFamilyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_face_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDREVIEWROOMSELECT: {
          if ("layout/activity_addreview_roomselect_0".equals(tag)) {
            return new ActivityAddreviewRoomselectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_addreview_roomselect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELACCOUNT: {
          if ("layout/activity_cancel_account_0".equals(tag)) {
            return new ActivityCancelAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONENEW: {
          if ("layout/activity_change_phone_new_0".equals(tag)) {
            return new ActivityChangePhoneNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONEOLD: {
          if ("layout/activity_change_phone_old_0".equals(tag)) {
            return new ActivityChangePhoneOldBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITYNOTICE: {
          if ("layout/activity_community_notice_0".equals(tag)) {
            return new ActivityCommunityNoticeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITYNOTICEDETAIL: {
          if ("layout/activity_community_notice_detail_0".equals(tag)) {
            return new ActivityCommunityNoticeDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_notice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALOGCODE: {
          if ("layout/activity_dialog_code_0".equals(tag)) {
            return new ActivityDialogCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dialog_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEDATA: {
          if ("layout/activity_face_data_0".equals(tag)) {
            return new ActivityFaceDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEDETECTOR: {
          if ("layout/activity_face_detector_0".equals(tag)) {
            return new ActivityFaceDetectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_detector is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEFAMILYSHOW: {
          if ("layout/activity_face_family_show_0".equals(tag)) {
            return new ActivityFaceFamilyShowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_family_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        // With local id 15 from the lookup, only the exact tag "layout/activity_home_0" builds
        // ActivityHomeBindingImpl; a tag such as "layout/activity_home_1" is rejected by the
        // exact-match comparison.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCOMMUNITY: {
          if ("layout/activity_select_community_0".equals(tag)) {
            return new ActivitySelectCommunityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_community is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCONTROL: {
          if ("layout/activity_select_control_0".equals(tag)) {
            return new ActivitySelectControlBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTROOM: {
          if ("layout/activity_select_room_0".equals(tag)) {
            return new ActivitySelectRoomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGADDPERSON: {
          if ("layout/activity_setting_add_person_0".equals(tag)) {
            return new ActivitySettingAddPersonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_add_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGFAMILYGLOBAL: {
          if ("layout/activity_setting_family_global_0".equals(tag)) {
            return new ActivitySettingFamilyGlobalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_family_global is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNBINDHOUSEDETAIL: {
          if ("layout/activity_unbind_house_detail_0".equals(tag)) {
            return new ActivityUnbindHouseDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_unbind_house_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNBINDHOUSELIST: {
          if ("layout/activity_unbind_house_list_0".equals(tag)) {
            return new ActivityUnbindHouseListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_unbind_house_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICATIONCODELOGIN: {
          if ("layout/activity_verificationcode_login_0".equals(tag)) {
            return new ActivityVerificationcodeLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_verificationcode_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWARMTIPS: {
          if ("layout/activity_warm_tips_0".equals(tag)) {
            return new ActivityWarmTipsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_warm_tips is invalid. Received: " + tag);
        }
        // Adapter layouts go through the same tag check as activity layouts; a list-item view
        // whose tag was overwritten by other code would fail here with IllegalArgumentException.
        case  LAYOUT_ADAPTERADDFAMILYFACE: {
          if ("layout/adapter_add_family_face_0".equals(tag)) {
            return new AdapterAddFamilyFaceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_add_family_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNOTICELAYOUT: {
          if ("layout/adapter_notice_layout_0".equals(tag)) {
            return new AdapterNoticeLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_notice_layout is invalid. Received: " + tag);
        }
        // Dialog layouts follow the same rule: the tag string is the layout name wrapped in
        // "layout/" and "_0", and it must match exactly.
        case  LAYOUT_DIALOGFRAGPWD: {
          if ("layout/dialog_frag_pwd_0".equals(tag)) {
            return new DialogFragPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_frag_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERMACHINEPWDLAYOUT: {
          if ("layout/dialog_user_machine_pwd_layout_0".equals(tag)) {
            return new DialogUserMachinePwdLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_machine_pwd_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGOPENCOLSYSLAYOUT: {
          if ("layout/frag_open_col_sys_layout_0".equals(tag)) {
            return new FragOpenColSysLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_open_col_sys_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYNOTICE: {
          if ("layout/fragment_community_notice_0".equals(tag)) {
            return new FragmentCommunityNoticeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUIPMENTMODEL: {
          if ("layout/fragment_equipment_model_0".equals(tag)) {
            return new FragmentEquipmentModelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equipment_model is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYMODEL: {
          if ("layout/fragment_family_model_0".equals(tag)) {
            return new FragmentFamilyModelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_model is invalid. Received: " + tag);
        }
        // Case for local id 35. Its tag string and binding class follow the layout name just like
        // the others.
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEROOMSETTINGADDFAMILY: {
          if ("layout/include_room_setting_add_family_0".equals(tag)) {
            return new IncludeRoomSettingAddFamilyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_room_setting_add_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDREVIEWROOMSELECT: {
          if ("layout/item_add_review_room_select_0".equals(tag)) {
            return new ItemAddReviewRoomSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_review_room_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDROOMSELECTCOMMUNITY: {
          if ("layout/item_addroom_select_community_0".equals(tag)) {
            return new ItemAddroomSelectCommunityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_addroom_select_community is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYPEOPLEADD: {
          if ("layout/item_family_people_add_0".equals(tag)) {
            return new ItemFamilyPeopleAddBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_family_people_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYPEOPLETITLE: {
          if ("layout/item_family_people_title_0".equals(tag)) {
            return new ItemFamilyPeopleTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_family_people_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUESTAUTHORIZED: {
          if ("layout/item_guest_authorized_0".equals(tag)) {
            return new ItemGuestAuthorizedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_guest_authorized is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADPORTRAIT: {
          if ("layout/item_head_portrait_0".equals(tag)) {
            return new ItemHeadPortraitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_head_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPAIRITEMLAYOUT: {
          if ("layout/item_repair_item_layout_0".equals(tag)) {
            return new ItemRepairItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_repair_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPAIRPICADDLAYOUT: {
          if ("layout/item_repair_pic_add_layout_0".equals(tag)) {
            return new ItemRepairPicAddLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_repair_pic_add_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPAIRPICLAYOUT: {
          if ("layout/item_repair_pic_layout_0".equals(tag)) {
            return new ItemRepairPicLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_repair_pic_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPAIRRECORD: {
          if ("layout/item_repair_record_0".equals(tag)) {
            return new ItemRepairRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_repair_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTROOM: {
          if ("layout/item_select_room_0".equals(tag)) {
            return new ItemSelectRoomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNBINDHOUSE: {
          if ("layout/item_unbind_house_0".equals(tag)) {
            return new ItemUnbindHouseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_unbind_house is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPASSWORD: {
          if ("layout/layout_password_0".equals(tag)) {
            return new LayoutPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_password is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTROOMLIST: {
          if ("layout/select_room_list_0".equals(tag)) {
            return new SelectRoomListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for select_room_list is invalid. Received: " + tag);
        }
        // The last layout, local id 51, is not handled inline but passed to
        // internalGetViewDataBinding1, which performs the same tag comparison.
        case  LAYOUT_WIDGETBOTTOMICONLAYOUT2: {
          // The already-translated local id is passed on, not the resource id, and the tag has
          // already been checked non-null, so the helper only needs the string comparison.
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the resource id is unknown; a known id always returns a binding or throws
    // inside its case.
    return null;
  }

  /**
   * Second-stage dispatcher keyed on the local id rather than the resource id. It handles only
   * LAYOUT_WIDGETBOTTOMICONLAYOUT2 and expects a non-null tag, as checked by getDataBinder before
   * delegating.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Any local id other than 51 matches no case and falls through to return null.
    switch(internalId) {
      case  LAYOUT_WIDGETBOTTOMICONLAYOUT2: {
        // Worked example: internalId 51 with tag "layout/widget_bottom_icon_layout2_0" yields a
        // new WidgetBottomIconLayout2BindingImpl.
        if ("layout/widget_bottom_icon_layout2_0".equals(tag)) {
          return new WidgetBottomIconLayout2BindingImpl(bindingComponent, view);
        }
        // A mismatched tag for this layout raises the same kind of IllegalArgumentException as the
        // inline cases in getDataBinder.
        throw new IllegalArgumentException("The tag for widget_bottom_icon_layout2 is invalid. Received: " + tag);
      }
    }
    // Returned for every internalId except 51, including ids that getDataBinder handles inline.
    return null;
  }

  /**
   * Multi-root variant of getDataBinder, taking the root views of one inflated layout. In every
   * path that does not throw it returns null, so callers get no binding from this mapper for
   * multi-root layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] access below: a null or zero-length array returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local translation as the single-view variant; 0 means the layout is not in
    // this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other entries of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first root has no tag fails here even though no binding would be
        // built afterwards.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts whose first root is tagged.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a resource id, backed by InnerLayoutIdLookup. Returns 0
   * for a null or unrecognised tag, e.g. "layout/activity_home_0" gives R.layout.activity_home
   * while "layout/activity_home_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this early return keeps a null tag from being looked up at
    // all and makes its answer 0 explicitly.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers; a miss yields null rather than a default.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is done only after the null test, so a missing tag returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-field index into its name through InnerBrLookup. Index 0 gives "_all", index
   * 29 gives "name"; any index outside 0 to 56 gives null because SparseArray.get returns null for
   * missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reads the shared static table directly; nothing is cached or copied per instance.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on, fifteen in all, each constructed fresh on every
   * call. Layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, for which getDataBinder returns null, are
   * expected to be resolved by one of these.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 15 matches the number of add calls below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    // The first dependency is the mapper from the androidx data binding base adapters package; the
    // rest come from other packages on the class path, each contributing its own mapper class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.github.lzyzsd.library.DataBinderMapperImpl());
    result.add(new com.pridelix.banner.DataBinderMapperImpl());
    // This mapper lives in a package that differs from this class's package only by its trailing
    // underscore; it is a separate class, not a reference back to this one.
    result.add(new com.brirolor.meiguanggong_.DataBinderMapperImpl());
    result.add(new com.un.Utils.DataBinderMapperImpl());
    result.add(new com.un.app.log.DataBinderMapperImpl());
    result.add(new com.un.base.DataBinderMapperImpl());
    result.add(new com.un.config.DataBinderMapperImpl());
    result.add(new com.un.encrypt.DataBinderMapperImpl());
    result.add(new com.un.formCheck.DataBinderMapperImpl());
    result.add(new com.un.kotlinMvvm.DataBinderMapperImpl());
    result.add(new com.un.share.DataBinderMapperImpl());
    result.add(new com.un.urlScheme.DataBinderMapperImpl());
    // The fifteenth and last entry; the list order here is the order in which the mappers are
    // returned.
    result.add(new com.melledex.communication.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding-field index to field name used by convertBrIdToString. Index 0 is reserved
   * for "_all" and the remaining names run alphabetically from 1 to 56.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 57 equals the number of keys 0 to 56, so filling the table does not trigger a
     * resize.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(57);

    static {
      // Index 0 is "_all", the entry kept apart from the ordinary field names and placed first.
      sKeys.put(0, "_all");
      sKeys.put(1, "againNewPassword");
      sKeys.put(2, "communityData");
      sKeys.put(3, "delJurisdiction");
      sKeys.put(4, "eyeOpen");
      sKeys.put(5, "forgetMode");
      sKeys.put(6, "hideRedDot");
      sKeys.put(7, "hint");
      sKeys.put(8, "houseBean");
      sKeys.put(9, "householdType");
      sKeys.put(10, "icon_head1");
      sKeys.put(11, "icon_head2");
      sKeys.put(12, "icon_head3");
      sKeys.put(13, "imageUrl");
      sKeys.put(14, "isA");
      sKeys.put(15, "isAlwaysNotice");
      sKeys.put(16, "isBackground");
      sKeys.put(17, "isFloating");
      sKeys.put(18, "isLockShow");
      sKeys.put(19, "isOpenAppNotice");
      sKeys.put(20, "isSelect");
      sKeys.put(21, "isSelfLaunch");
      sKeys.put(22, "isShow");
      sKeys.put(23, "isShowIcon");
      sKeys.put(24, "miIsAlwaysNotice");
      sKeys.put(25, "miIsBackground");
      sKeys.put(26, "miIsFloating");
      sKeys.put(27, "miIsLockShow");
      sKeys.put(28, "miIsSelfLaunch");
      // Example lookup used in convertBrIdToString: index 29 resolves to "name".
      sKeys.put(29, "name");
      sKeys.put(30, "newPassword");
      sKeys.put(31, "notification");
      sKeys.put(32, "oldPassword");
      sKeys.put(33, "openAppNotice");
      sKeys.put(34, "openFamilyModule");
      sKeys.put(35, "password");
      sKeys.put(36, "path");
      sKeys.put(37, "pattern");
      sKeys.put(38, "phone");
      sKeys.put(39, "phoneNumber");
      sKeys.put(40, "picPath");
      sKeys.put(41, "pwd");
      sKeys.put(42, "pwd_one");
      sKeys.put(43, "redDotCount");
      sKeys.put(44, "removeAllBindAccount");
      sKeys.put(45, "repair");
      sKeys.put(46, "repairItem");
      sKeys.put(47, "select");
      sKeys.put(48, "selectTextColor");
      sKeys.put(49, "sex");
      sKeys.put(50, "surePwd");
      sKeys.put(51, "text");
      sKeys.put(52, "title");
      sKeys.put(53, "uNAccessFamily");
      sKeys.put(54, "unSelect");
      sKeys.put(55, "unSelectTextColor");
      // The highest index, 56; anything larger returns null from convertBrIdToString.
      sKeys.put(56, "verifyCode");
    }
  }

  /**
   * Tag-to-resource-id table used by getLayoutId. Its keys are exactly the tag strings compared in
   * getDataBinder, so a tag accepted there also resolves here to the layout whose resource id led
   * to that case.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The 51 passed in is only an initial-capacity hint for the HashMap; the table still holds one
     * entry per supported layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is the fully
      // qualified R.layout id of that same layout.
      sKeys.put("layout/activity_account_settings_0", com.brirolor.meiguanggong.R.layout.activity_account_settings);
      sKeys.put("layout/activity_add_face_family_0", com.brirolor.meiguanggong.R.layout.activity_add_face_family);
      sKeys.put("layout/activity_addreview_roomselect_0", com.brirolor.meiguanggong.R.layout.activity_addreview_roomselect);
      sKeys.put("layout/activity_cancel_account_0", com.brirolor.meiguanggong.R.layout.activity_cancel_account);
      sKeys.put("layout/activity_change_password_0", com.brirolor.meiguanggong.R.layout.activity_change_password);
      sKeys.put("layout/activity_change_phone_new_0", com.brirolor.meiguanggong.R.layout.activity_change_phone_new);
      sKeys.put("layout/activity_change_phone_old_0", com.brirolor.meiguanggong.R.layout.activity_change_phone_old);
      sKeys.put("layout/activity_community_notice_0", com.brirolor.meiguanggong.R.layout.activity_community_notice);
      sKeys.put("layout/activity_community_notice_detail_0", com.brirolor.meiguanggong.R.layout.activity_community_notice_detail);
      sKeys.put("layout/activity_dialog_code_0", com.brirolor.meiguanggong.R.layout.activity_dialog_code);
      sKeys.put("layout/activity_face_data_0", com.brirolor.meiguanggong.R.layout.activity_face_data);
      sKeys.put("layout/activity_face_detector_0", com.brirolor.meiguanggong.R.layout.activity_face_detector);
      sKeys.put("layout/activity_face_family_show_0", com.brirolor.meiguanggong.R.layout.activity_face_family_show);
      sKeys.put("layout/activity_forget_pwd_0", com.brirolor.meiguanggong.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_home_0", com.brirolor.meiguanggong.R.layout.activity_home);
      sKeys.put("layout/activity_login_0", com.brirolor.meiguanggong.R.layout.activity_login);
      sKeys.put("layout/activity_select_community_0", com.brirolor.meiguanggong.R.layout.activity_select_community);
      sKeys.put("layout/activity_select_control_0", com.brirolor.meiguanggong.R.layout.activity_select_control);
      sKeys.put("layout/activity_select_room_0", com.brirolor.meiguanggong.R.layout.activity_select_room);
      sKeys.put("layout/activity_setting_0", com.brirolor.meiguanggong.R.layout.activity_setting);
      sKeys.put("layout/activity_setting_add_person_0", com.brirolor.meiguanggong.R.layout.activity_setting_add_person);
      sKeys.put("layout/activity_setting_family_global_0", com.brirolor.meiguanggong.R.layout.activity_setting_family_global);
      sKeys.put("layout/activity_unbind_house_detail_0", com.brirolor.meiguanggong.R.layout.activity_unbind_house_detail);
      sKeys.put("layout/activity_unbind_house_list_0", com.brirolor.meiguanggong.R.layout.activity_unbind_house_list);
      sKeys.put("layout/activity_verificationcode_login_0", com.brirolor.meiguanggong.R.layout.activity_verificationcode_login);
      sKeys.put("layout/activity_warm_tips_0", com.brirolor.meiguanggong.R.layout.activity_warm_tips);
      sKeys.put("layout/adapter_add_family_face_0", com.brirolor.meiguanggong.R.layout.adapter_add_family_face);
      sKeys.put("layout/adapter_notice_layout_0", com.brirolor.meiguanggong.R.layout.adapter_notice_layout);
      sKeys.put("layout/dialog_frag_pwd_0", com.brirolor.meiguanggong.R.layout.dialog_frag_pwd);
      sKeys.put("layout/dialog_user_machine_pwd_layout_0", com.brirolor.meiguanggong.R.layout.dialog_user_machine_pwd_layout);
      sKeys.put("layout/frag_open_col_sys_layout_0", com.brirolor.meiguanggong.R.layout.frag_open_col_sys_layout);
      sKeys.put("layout/fragment_community_notice_0", com.brirolor.meiguanggong.R.layout.fragment_community_notice);
      sKeys.put("layout/fragment_equipment_model_0", com.brirolor.meiguanggong.R.layout.fragment_equipment_model);
      sKeys.put("layout/fragment_family_model_0", com.brirolor.meiguanggong.R.layout.fragment_family_model);
      sKeys.put("layout/fragment_test_0", com.brirolor.meiguanggong.R.layout.fragment_test);
      sKeys.put("layout/include_room_setting_add_family_0", com.brirolor.meiguanggong.R.layout.include_room_setting_add_family);
      sKeys.put("layout/item_add_review_room_select_0", com.brirolor.meiguanggong.R.layout.item_add_review_room_select);
      sKeys.put("layout/item_addroom_select_community_0", com.brirolor.meiguanggong.R.layout.item_addroom_select_community);
      sKeys.put("layout/item_family_people_add_0", com.brirolor.meiguanggong.R.layout.item_family_people_add);
      sKeys.put("layout/item_family_people_title_0", com.brirolor.meiguanggong.R.layout.item_family_people_title);
      sKeys.put("layout/item_guest_authorized_0", com.brirolor.meiguanggong.R.layout.item_guest_authorized);
      sKeys.put("layout/item_head_portrait_0", com.brirolor.meiguanggong.R.layout.item_head_portrait);
      sKeys.put("layout/item_repair_item_layout_0", com.brirolor.meiguanggong.R.layout.item_repair_item_layout);
      sKeys.put("layout/item_repair_pic_add_layout_0", com.brirolor.meiguanggong.R.layout.item_repair_pic_add_layout);
      sKeys.put("layout/item_repair_pic_layout_0", com.brirolor.meiguanggong.R.layout.item_repair_pic_layout);
      sKeys.put("layout/item_repair_record_0", com.brirolor.meiguanggong.R.layout.item_repair_record);
      sKeys.put("layout/item_select_room_0", com.brirolor.meiguanggong.R.layout.item_select_room);
      sKeys.put("layout/item_unbind_house_0", com.brirolor.meiguanggong.R.layout.item_unbind_house);
      sKeys.put("layout/layout_password_0", com.brirolor.meiguanggong.R.layout.layout_password);
      sKeys.put("layout/select_room_list_0", com.brirolor.meiguanggong.R.layout.select_room_list);
      // The final entry covers the layout handled through internalGetViewDataBinding1, so
      // getLayoutId treats it like any other supported layout.
      sKeys.put("layout/widget_bottom_icon_layout2_0", com.brirolor.meiguanggong.R.layout.widget_bottom_icon_layout2);
    }
  }
}
