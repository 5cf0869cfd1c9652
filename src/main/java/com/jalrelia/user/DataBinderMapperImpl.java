/*
 * Resolves data binding objects for this module's 39 layouts. A layout resource id is translated
 * through INTERNAL_LAYOUT_ID_LOOKUP into a dense local number from 1 to 39. A switch on that
 * number checks the root view's tag against the expected "layout/<name>_0" string, then constructs
 * the matching binding class on that view. The reverse direction, from tag string to layout id,
 * goes through the hash map in InnerLayoutIdLookup, and binding variable ids turn into names
 * through InnerBrLookup. Unknown ids give null or 0 rather than an error, so the four mappers from
 * collectDependencies can answer for layouts not listed here.
 */
package com.jalrelia.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.user.databinding.ActivityAiMyAccountBindingImpl;
import com.jalrelia.user.databinding.ActivityDarkSettingsBindingImpl;
import com.jalrelia.user.databinding.ActivityDataShareOtherBindingImpl;
import com.jalrelia.user.databinding.ActivityDataSharePlatformBindingImpl;
import com.jalrelia.user.databinding.ActivityDataShareRevokeBindingImpl;
import com.jalrelia.user.databinding.ActivityFeedbackBindingImpl;
import com.jalrelia.user.databinding.ActivityInviteMembershipBindingImpl;
import com.jalrelia.user.databinding.ActivityLangSettingsBindingImpl;
import com.jalrelia.user.databinding.ActivityLoginModeBindingImpl;
import com.jalrelia.user.databinding.ActivityMembershipBindingImpl;
import com.jalrelia.user.databinding.ActivityMembershipExchangeBindingImpl;
import com.jalrelia.user.databinding.ActivityMembershipSettingBindingImpl;
import com.jalrelia.user.databinding.ActivityMineSettingsBindingImpl;
import com.jalrelia.user.databinding.ActivityNewRegionLayoutBindingImpl;
import com.jalrelia.user.databinding.ActivityOxyYSettingLayoutBindingImpl;
import com.jalrelia.user.databinding.ActivityPasswordResetBindingImpl;
import com.jalrelia.user.databinding.ActivityQrScanBindingImpl;
import com.jalrelia.user.databinding.ActivityRegionLayoutBindingImpl;
import com.jalrelia.user.databinding.ActivityThirdPartyMoreBindingImpl;
import com.jalrelia.user.databinding.ActivityUnitSettingsBindingImpl;
import com.jalrelia.user.databinding.ActivityUserAboutBindingImpl;
import com.jalrelia.user.databinding.ActivityUserInformationBindingImpl;
import com.jalrelia.user.databinding.ActivityUserListBindingImpl;
import com.jalrelia.user.databinding.ActivityUserLoginEnterBindingImpl;
import com.jalrelia.user.databinding.ActivityUserRegisterEnterBindingImpl;
import com.jalrelia.user.databinding.ActivityWebLoginConfirmBindingImpl;
import com.jalrelia.user.databinding.DialogEnvironmentpasswordBindingImpl;
import com.jalrelia.user.databinding.DialogLoginModeBindingImpl;
import com.jalrelia.user.databinding.DialogMembershipBuyBindingImpl;
import com.jalrelia.user.databinding.DialogMembersipCodeBindingImpl;
import com.jalrelia.user.databinding.DialogMembersipSignupBindingImpl;
import com.jalrelia.user.databinding.DialogMembersipSuccessBindingImpl;
import com.jalrelia.user.databinding.FragmentBaseMainBindingImpl;
import com.jalrelia.user.databinding.FragmentThirdPartMoreAuthBindingImpl;
import com.jalrelia.user.databinding.FragmentThirdPartyMoreBindingImpl;
import com.jalrelia.user.databinding.ItemAppDataBindingImpl;
import com.jalrelia.user.databinding.LayoutBindingImpl;
import com.jalrelia.user.databinding.LayoutRegionItemHeaderBindingImpl;
import com.jalrelia.user.databinding.LayoutRegionItemNormalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every field is static and set in static initializers, so instances carry no state of their own
 * and any number of them behave identically.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout outside this module; a constant of 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_ACTIVITYAIMYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYDARKSETTINGS = 2;

  private static final int LAYOUT_ACTIVITYDATASHAREOTHER = 3;

  private static final int LAYOUT_ACTIVITYDATASHAREPLATFORM = 4;

  private static final int LAYOUT_ACTIVITYDATASHAREREVOKE = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYINVITEMEMBERSHIP = 7;

  private static final int LAYOUT_ACTIVITYLANGSETTINGS = 8;

  private static final int LAYOUT_ACTIVITYLOGINMODE = 9;

  private static final int LAYOUT_ACTIVITYMEMBERSHIP = 10;

  private static final int LAYOUT_ACTIVITYMEMBERSHIPEXCHANGE = 11;

  private static final int LAYOUT_ACTIVITYMEMBERSHIPSETTING = 12;

  private static final int LAYOUT_ACTIVITYMINESETTINGS = 13;

  private static final int LAYOUT_ACTIVITYNEWREGIONLAYOUT = 14;

  private static final int LAYOUT_ACTIVITYOXYYSETTINGLAYOUT = 15;

  private static final int LAYOUT_ACTIVITYPASSWORDRESET = 16;

  private static final int LAYOUT_ACTIVITYQRSCAN = 17;

  private static final int LAYOUT_ACTIVITYREGIONLAYOUT = 18;

  private static final int LAYOUT_ACTIVITYTHIRDPARTYMORE = 19;

  private static final int LAYOUT_ACTIVITYUNITSETTINGS = 20;

  private static final int LAYOUT_ACTIVITYUSERABOUT = 21;

  private static final int LAYOUT_ACTIVITYUSERINFORMATION = 22;

  private static final int LAYOUT_ACTIVITYUSERLIST = 23;

  private static final int LAYOUT_ACTIVITYUSERLOGINENTER = 24;

  private static final int LAYOUT_ACTIVITYUSERREGISTERENTER = 25;

  private static final int LAYOUT_ACTIVITYWEBLOGINCONFIRM = 26;

  private static final int LAYOUT_DIALOGENVIRONMENTPASSWORD = 27;

  private static final int LAYOUT_DIALOGLOGINMODE = 28;

  private static final int LAYOUT_DIALOGMEMBERSHIPBUY = 29;

  private static final int LAYOUT_DIALOGMEMBERSIPCODE = 30;

  private static final int LAYOUT_DIALOGMEMBERSIPSIGNUP = 31;

  private static final int LAYOUT_DIALOGMEMBERSIPSUCCESS = 32;

  private static final int LAYOUT_FRAGMENTBASEMAIN = 33;

  private static final int LAYOUT_FRAGMENTTHIRDPARTMOREAUTH = 34;

  private static final int LAYOUT_FRAGMENTTHIRDPARTYMORE = 35;

  private static final int LAYOUT_ITEMAPPDATA = 36;

  private static final int LAYOUT_LAYOUT = 37;

  private static final int LAYOUT_LAYOUTREGIONITEMHEADER = 38;

  /**
   * The highest constant, 39, equals the number of layouts, which is also the initial capacity
   * given to both lookup tables. A new layout takes the next number, 40, and needs a table entry,
   * a switch case and a tag entry in InnerLayoutIdLookup, all kept in step.
   */
  private static final int LAYOUT_LAYOUTREGIONITEMNORMAL = 39;

  /**
   * Keys are R.layout resource ids, which are large, scattered integers, and values are the small
   * constants above, so the switch in getDataBinder can dispatch on a dense range.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each put pairs one resource id with its constant; for example R.layout.activity_feedback
    // maps to 6, and getDataBinder then takes the LAYOUT_ACTIVITYFEEDBACK case. If the same
    // resource id were put twice, the later put would replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_ai_my_account, LAYOUT_ACTIVITYAIMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_dark_settings, LAYOUT_ACTIVITYDARKSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_data_share_other, LAYOUT_ACTIVITYDATASHAREOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_data_share_platform, LAYOUT_ACTIVITYDATASHAREPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_data_share_revoke, LAYOUT_ACTIVITYDATASHAREREVOKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_invite_membership, LAYOUT_ACTIVITYINVITEMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_lang_settings, LAYOUT_ACTIVITYLANGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_login_mode, LAYOUT_ACTIVITYLOGINMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_membership, LAYOUT_ACTIVITYMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_membership_exchange, LAYOUT_ACTIVITYMEMBERSHIPEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_membership_setting, LAYOUT_ACTIVITYMEMBERSHIPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_mine_settings, LAYOUT_ACTIVITYMINESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_new_region_layout, LAYOUT_ACTIVITYNEWREGIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_oxy_y_setting_layout, LAYOUT_ACTIVITYOXYYSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_password_reset, LAYOUT_ACTIVITYPASSWORDRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_qr_scan, LAYOUT_ACTIVITYQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_region_layout, LAYOUT_ACTIVITYREGIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_third_party_more, LAYOUT_ACTIVITYTHIRDPARTYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_unit_settings, LAYOUT_ACTIVITYUNITSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_user_about, LAYOUT_ACTIVITYUSERABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_user_information, LAYOUT_ACTIVITYUSERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_user_list, LAYOUT_ACTIVITYUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_user_login_enter, LAYOUT_ACTIVITYUSERLOGINENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_user_register_enter, LAYOUT_ACTIVITYUSERREGISTERENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.activity_web_login_confirm, LAYOUT_ACTIVITYWEBLOGINCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.dialog_environmentpassword, LAYOUT_DIALOGENVIRONMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.dialog_login_mode, LAYOUT_DIALOGLOGINMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.dialog_membership_buy, LAYOUT_DIALOGMEMBERSHIPBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.dialog_membersip_code, LAYOUT_DIALOGMEMBERSIPCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.dialog_membersip_signup, LAYOUT_DIALOGMEMBERSIPSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.dialog_membersip_success, LAYOUT_DIALOGMEMBERSIPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.fragment_base_main, LAYOUT_FRAGMENTBASEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.fragment_third_part_more_auth, LAYOUT_FRAGMENTTHIRDPARTMOREAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.fragment_third_party_more, LAYOUT_FRAGMENTTHIRDPARTYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.item_app_data, LAYOUT_ITEMAPPDATA);
    // This layout is named "layout", so its expected tag is "layout/layout_0", following the same
    // prefix, name and suffix pattern as the others.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.layout, LAYOUT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.layout_region_item_header, LAYOUT_LAYOUTREGIONITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.user.R.layout.layout_region_item_normal, LAYOUT_LAYOUTREGIONITEMNORMAL);
  }

  /**
   * Builds the binding for a single root view: the caller passes the inflated layout's id, and the
   * view must carry the tag that matches that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0, so the whole block is skipped and the method returns null,
    // which lets a mapper from collectDependencies handle layouts from other modules.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is examined; it is what confirms that the view really comes from
      // the layout the id names.
      final Object tag = view.getTag();
      // A known layout with an untagged root is a hard error rather than a miss, so null is never
      // returned for a layout this class lists.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch; each of the 39 constants has a case, and each case either
      // returns a new binding or throws, so control leaves the switch only for ids absent from the
      // table.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAIMYACCOUNT: {
          // The string literal is the receiver of equals, so a tag of another type, such as an
          // Integer, simply compares false and reaches the exception instead of causing a
          // ClassCastException. Example: layoutId R.layout.activity_ai_my_account gives 1, and a
          // root tagged "layout/activity_ai_my_account_0" produces ActivityAiMyAccountBindingImpl.
          if ("layout/activity_ai_my_account_0".equals(tag)) {
            return new ActivityAiMyAccountBindingImpl(component, view);
          }
          // Reached when the id is known but the tag names something else; for instance the id for
          // activity_ai_my_account with a root tagged "layout/activity_feedback_0" throws here,
          // and the message shows the received tag's string form.
          throw new IllegalArgumentException("The tag for activity_ai_my_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDARKSETTINGS: {
          if ("layout/activity_dark_settings_0".equals(tag)) {
            return new ActivityDarkSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dark_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATASHAREOTHER: {
          if ("layout/activity_data_share_other_0".equals(tag)) {
            return new ActivityDataShareOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_data_share_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATASHAREPLATFORM: {
          if ("layout/activity_data_share_platform_0".equals(tag)) {
            return new ActivityDataSharePlatformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_data_share_platform is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATASHAREREVOKE: {
          if ("layout/activity_data_share_revoke_0".equals(tag)) {
            return new ActivityDataShareRevokeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_data_share_revoke is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEMEMBERSHIP: {
          if ("layout/activity_invite_membership_0".equals(tag)) {
            return new ActivityInviteMembershipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_membership is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGSETTINGS: {
          if ("layout/activity_lang_settings_0".equals(tag)) {
            return new ActivityLangSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lang_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINMODE: {
          if ("layout/activity_login_mode_0".equals(tag)) {
            return new ActivityLoginModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERSHIP: {
          if ("layout/activity_membership_0".equals(tag)) {
            return new ActivityMembershipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_membership is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERSHIPEXCHANGE: {
          if ("layout/activity_membership_exchange_0".equals(tag)) {
            return new ActivityMembershipExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_membership_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERSHIPSETTING: {
          if ("layout/activity_membership_setting_0".equals(tag)) {
            return new ActivityMembershipSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_membership_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESETTINGS: {
          if ("layout/activity_mine_settings_0".equals(tag)) {
            return new ActivityMineSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWREGIONLAYOUT: {
          if ("layout/activity_new_region_layout_0".equals(tag)) {
            return new ActivityNewRegionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_region_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOXYYSETTINGLAYOUT: {
          if ("layout/activity_oxy_y_setting_layout_0".equals(tag)) {
            return new ActivityOxyYSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oxy_y_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDRESET: {
          if ("layout/activity_password_reset_0".equals(tag)) {
            return new ActivityPasswordResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRSCAN: {
          if ("layout/activity_qr_scan_0".equals(tag)) {
            return new ActivityQrScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGIONLAYOUT: {
          if ("layout/activity_region_layout_0".equals(tag)) {
            return new ActivityRegionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_region_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRDPARTYMORE: {
          if ("layout/activity_third_party_more_0".equals(tag)) {
            return new ActivityThirdPartyMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_party_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITSETTINGS: {
          if ("layout/activity_unit_settings_0".equals(tag)) {
            return new ActivityUnitSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERABOUT: {
          if ("layout/activity_user_about_0".equals(tag)) {
            return new ActivityUserAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFORMATION: {
          if ("layout/activity_user_information_0".equals(tag)) {
            return new ActivityUserInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERLIST: {
          if ("layout/activity_user_list_0".equals(tag)) {
            return new ActivityUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERLOGINENTER: {
          if ("layout/activity_user_login_enter_0".equals(tag)) {
            return new ActivityUserLoginEnterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_login_enter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERREGISTERENTER: {
          if ("layout/activity_user_register_enter_0".equals(tag)) {
            return new ActivityUserRegisterEnterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_register_enter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBLOGINCONFIRM: {
          if ("layout/activity_web_login_confirm_0".equals(tag)) {
            return new ActivityWebLoginConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_login_confirm is invalid. Received: " + tag);
        }
        // The dialog layouts use the same check; each binding is built from only the component and
        // the root view, and this class keeps no reference to the returned object.
        case  LAYOUT_DIALOGENVIRONMENTPASSWORD: {
          if ("layout/dialog_environmentpassword_0".equals(tag)) {
            return new DialogEnvironmentpasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_environmentpassword is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINMODE: {
          if ("layout/dialog_login_mode_0".equals(tag)) {
            return new DialogLoginModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMBERSHIPBUY: {
          if ("layout/dialog_membership_buy_0".equals(tag)) {
            return new DialogMembershipBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_membership_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMBERSIPCODE: {
          if ("layout/dialog_membersip_code_0".equals(tag)) {
            return new DialogMembersipCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_membersip_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMBERSIPSIGNUP: {
          if ("layout/dialog_membersip_signup_0".equals(tag)) {
            return new DialogMembersipSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_membersip_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMBERSIPSUCCESS: {
          if ("layout/dialog_membersip_success_0".equals(tag)) {
            return new DialogMembersipSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_membersip_success is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same rule: the tag must match exactly, character for
        // character, including the "_0" suffix.
        case  LAYOUT_FRAGMENTBASEMAIN: {
          if ("layout/fragment_base_main_0".equals(tag)) {
            return new FragmentBaseMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHIRDPARTMOREAUTH: {
          if ("layout/fragment_third_part_more_auth_0".equals(tag)) {
            return new FragmentThirdPartMoreAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_third_part_more_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHIRDPARTYMORE: {
          if ("layout/fragment_third_party_more_0".equals(tag)) {
            return new FragmentThirdPartyMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_third_party_more is invalid. Received: " + tag);
        }
        // The check runs once per binding created, so a layout inflated many times is checked
        // against its tag on every call.
        case  LAYOUT_ITEMAPPDATA: {
          if ("layout/item_app_data_0".equals(tag)) {
            return new ItemAppDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_data is invalid. Received: " + tag);
        }
        // Local number 37; the tag compared here is the same string used as this layout's key in
        // InnerLayoutIdLookup.
        case  LAYOUT_LAYOUT: {
          if ("layout/layout_0".equals(tag)) {
            return new LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREGIONITEMHEADER: {
          if ("layout/layout_region_item_header_0".equals(tag)) {
            return new LayoutRegionItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_region_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREGIONITEMNORMAL: {
          if ("layout/layout_region_item_normal_0".equals(tag)) {
            return new LayoutRegionItemNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_region_item_normal is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id maps to 0, that is, when it is not one of this module's
    // layouts.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. It returns null on every path
   * that does not throw, so no layout is bound this way.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException or a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must still be tagged: an untagged first view throws, while
    // a tagged one falls through to the null return below. An unknown id skips the check entirely.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module binds to multiple root views.
    return null;
  }

  /**
   * Converts a root view tag back to its layout resource id, the inverse of the table used by
   * getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map; 0 is the not-found value here as well.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_user_list_0" gives R.layout.activity_user_list, while
    // "layout/activity_user_list_1" or any other unlisted string gets null from the map. The first
    // access to InnerLayoutIdLookup runs its static initializer, so the map is built only when a
    // tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, since converting a null Integer to int would throw
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Only id 0, "_all", is present; any other id returns
   * null, because SparseArray.get yields null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on, so that ids this class answers with null or 0 can be
   * resolved by them. A new list and new mapper instances are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the data binding library's own base adapters mapper; the other three come
    // from the modules named in their packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvelor.baselib.DataBinderMapperImpl());
    result.add(new com.evvelor.remotelinkerlib.DataBinderMapperImpl());
    result.add(new com.jalrelia.device.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static table is created the first time convertBrIdToString reads it, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry and names "_all"; the SparseArray was sized for exactly this one
      // entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each expected root tag to its layout resource id. Its 39 entries mirror
   * INTERNAL_LAYOUT_ID_LOOKUP and the tag literals in the switch; a tag spelled differently here
   * than there makes getLayoutId return 0 for a layout that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 39 up to 64 buckets with a resize threshold of 48 at the
     * default load factor of 0.75, so the 39 entries fit without a resize; the number sets sizing
     * only, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same string compared in the
      // matching switch case.
      sKeys.put("layout/activity_ai_my_account_0", com.jalrelia.user.R.layout.activity_ai_my_account);
      sKeys.put("layout/activity_dark_settings_0", com.jalrelia.user.R.layout.activity_dark_settings);
      sKeys.put("layout/activity_data_share_other_0", com.jalrelia.user.R.layout.activity_data_share_other);
      sKeys.put("layout/activity_data_share_platform_0", com.jalrelia.user.R.layout.activity_data_share_platform);
      sKeys.put("layout/activity_data_share_revoke_0", com.jalrelia.user.R.layout.activity_data_share_revoke);
      sKeys.put("layout/activity_feedback_0", com.jalrelia.user.R.layout.activity_feedback);
      sKeys.put("layout/activity_invite_membership_0", com.jalrelia.user.R.layout.activity_invite_membership);
      sKeys.put("layout/activity_lang_settings_0", com.jalrelia.user.R.layout.activity_lang_settings);
      sKeys.put("layout/activity_login_mode_0", com.jalrelia.user.R.layout.activity_login_mode);
      sKeys.put("layout/activity_membership_0", com.jalrelia.user.R.layout.activity_membership);
      sKeys.put("layout/activity_membership_exchange_0", com.jalrelia.user.R.layout.activity_membership_exchange);
      sKeys.put("layout/activity_membership_setting_0", com.jalrelia.user.R.layout.activity_membership_setting);
      sKeys.put("layout/activity_mine_settings_0", com.jalrelia.user.R.layout.activity_mine_settings);
      sKeys.put("layout/activity_new_region_layout_0", com.jalrelia.user.R.layout.activity_new_region_layout);
      sKeys.put("layout/activity_oxy_y_setting_layout_0", com.jalrelia.user.R.layout.activity_oxy_y_setting_layout);
      sKeys.put("layout/activity_password_reset_0", com.jalrelia.user.R.layout.activity_password_reset);
      sKeys.put("layout/activity_qr_scan_0", com.jalrelia.user.R.layout.activity_qr_scan);
      sKeys.put("layout/activity_region_layout_0", com.jalrelia.user.R.layout.activity_region_layout);
      sKeys.put("layout/activity_third_party_more_0", com.jalrelia.user.R.layout.activity_third_party_more);
      sKeys.put("layout/activity_unit_settings_0", com.jalrelia.user.R.layout.activity_unit_settings);
      sKeys.put("layout/activity_user_about_0", com.jalrelia.user.R.layout.activity_user_about);
      sKeys.put("layout/activity_user_information_0", com.jalrelia.user.R.layout.activity_user_information);
      sKeys.put("layout/activity_user_list_0", com.jalrelia.user.R.layout.activity_user_list);
      sKeys.put("layout/activity_user_login_enter_0", com.jalrelia.user.R.layout.activity_user_login_enter);
      sKeys.put("layout/activity_user_register_enter_0", com.jalrelia.user.R.layout.activity_user_register_enter);
      sKeys.put("layout/activity_web_login_confirm_0", com.jalrelia.user.R.layout.activity_web_login_confirm);
      sKeys.put("layout/dialog_environmentpassword_0", com.jalrelia.user.R.layout.dialog_environmentpassword);
      sKeys.put("layout/dialog_login_mode_0", com.jalrelia.user.R.layout.dialog_login_mode);
      sKeys.put("layout/dialog_membership_buy_0", com.jalrelia.user.R.layout.dialog_membership_buy);
      sKeys.put("layout/dialog_membersip_code_0", com.jalrelia.user.R.layout.dialog_membersip_code);
      sKeys.put("layout/dialog_membersip_signup_0", com.jalrelia.user.R.layout.dialog_membersip_signup);
      sKeys.put("layout/dialog_membersip_success_0", com.jalrelia.user.R.layout.dialog_membersip_success);
      sKeys.put("layout/fragment_base_main_0", com.jalrelia.user.R.layout.fragment_base_main);
      sKeys.put("layout/fragment_third_part_more_auth_0", com.jalrelia.user.R.layout.fragment_third_part_more_auth);
      sKeys.put("layout/fragment_third_party_more_0", com.jalrelia.user.R.layout.fragment_third_party_more);
      sKeys.put("layout/item_app_data_0", com.jalrelia.user.R.layout.item_app_data);
      // Key for the layout named "layout"; the lookup is an exact string match, so both
      // occurrences of "layout" in it are required.
      sKeys.put("layout/layout_0", com.jalrelia.user.R.layout.layout);
      sKeys.put("layout/layout_region_item_header_0", com.jalrelia.user.R.layout.layout_region_item_header);
      sKeys.put("layout/layout_region_item_normal_0", com.jalrelia.user.R.layout.layout_region_item_normal);
    }
  }
}
