/*
 * Maps layout resource ids and layout tag strings to binding classes for the 31 layouts listed
 * here, so a view inflated from one of them gets its matching binding object. getDataBinder works
 * in two steps: it turns the resource id into a dense local id from 1 to 31 through
 * INTERNAL_LAYOUT_ID_LOOKUP, then switches on that id and checks the root view's tag against the
 * one string expected for that layout before it builds the binding. getLayoutId goes the other
 * way, from a tag string to a resource id, through a HashMap held in a nested class. All tables
 * are static, filled once in static initializers and only read afterwards, so a new layout needs a
 * constant, an entry in both tables and a switch case, or one direction of the lookup yields null
 * or 0. collectDependencies returns two further mapper instances, and convertBrIdToString knows
 * only id 0.
 */
package com.evvelor.remotelinkerlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.remotelinkerlib.databinding.ActivityKnowMore2p4ghzBindingImpl;
import com.evvelor.remotelinkerlib.databinding.ActivityPressButTwiceBindingImpl;
import com.evvelor.remotelinkerlib.databinding.ActivityRemoteLinkerConfigProcessBindingImpl;
import com.evvelor.remotelinkerlib.databinding.ActivityRemoteLinkerLightGuideBindingImpl;
import com.evvelor.remotelinkerlib.databinding.ActivityRemoteLinkerSupportBindingImpl;
import com.evvelor.remotelinkerlib.databinding.ActivitySetupFailedReasonBindingImpl;
import com.evvelor.remotelinkerlib.databinding.FragmentConnectingLinkerFailedBindingImpl;
import com.evvelor.remotelinkerlib.databinding.FragmentConnectingWifiFailedBindingImpl;
import com.evvelor.remotelinkerlib.databinding.FragmentRegisteringLinkerServerFailedBindingImpl;
import com.evvelor.remotelinkerlib.databinding.FragmentSearchLinkerFailedBindingImpl;
import com.evvelor.remotelinkerlib.databinding.LayoutWifiListEmptyBindingImpl;
import com.evvelor.remotelinkerlib.databinding.LayoutWifiSelectEnableLocationBindingImpl;
import com.evvelor.remotelinkerlib.databinding.LayoutWifiSelectEnableWlanBindingImpl;
import com.evvelor.remotelinkerlib.databinding.LayoutWifiSelectListBindingImpl;
import com.evvelor.remotelinkerlib.databinding.RemoteLinkerAcceptShareCodeBindingImpl;
import com.evvelor.remotelinkerlib.databinding.RemoteLinkerHowToDownloadRecordsBindingImpl;
import com.evvelor.remotelinkerlib.databinding.RemoteLinkerReminderPrBindingImpl;
import com.evvelor.remotelinkerlib.databinding.RemoteLinkerReminderSpo2BindingImpl;
import com.evvelor.remotelinkerlib.databinding.RemoteLinkerSupportLinkerTipLayoutBindingImpl;
import com.evvelor.remotelinkerlib.databinding.RemoteLinkerUpdateFirmwareBindingImpl;
import com.evvelor.remotelinkerlib.databinding.RemoteLinkerWifiListSelectBindingImpl;
import com.evvelor.remotelinkerlib.databinding.RemotelinkerPluginUsbBindingImpl;
import com.evvelor.remotelinkerlib.databinding.RemotelinkerShareRemoteDeviceBindingImpl;
import com.evvelor.remotelinkerlib.databinding.RemotelinkerWifiSetupStartNowBindingImpl;
import com.evvelor.remotelinkerlib.databinding.WifiPswInputActivityBindingImpl;
import com.evvelor.remotelinkerlib.databinding.WifiSsidPswInputActivityBindingImpl;
import com.evvelor.remotelinkerlib.databinding.RemoteLinkerReminderThresholdBindingImpl;
import com.evvelor.remotelinkerlib.databinding.RemoteLinkerSettingBindingImpl;
import com.evvelor.remotelinkerlib.databinding.RemotelinkerWifiConfigFailBindingImpl;
import com.evvelor.remotelinkerlib.databinding.RemotelinkerWifiSettingBindingImpl;
import com.evvelor.remotelinkerlib.databinding.RemotelinkerWifiStateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup method answers null or 0 for a layout it does not know, so callers can tell "not
 * mine" apart from a failure, which always comes as an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 31 without gaps. 0 is never used, because SparseIntArray.get returns 0
   * for an unknown key, and getDataBinder reads 0 as "not ours".
   */
  private static final int LAYOUT_ACTIVITYKNOWMORE2P4GHZ = 1;

  private static final int LAYOUT_ACTIVITYPRESSBUTTWICE = 2;

  private static final int LAYOUT_ACTIVITYREMOTELINKERCONFIGPROCESS = 3;

  private static final int LAYOUT_ACTIVITYREMOTELINKERLIGHTGUIDE = 4;

  private static final int LAYOUT_ACTIVITYREMOTELINKERSUPPORT = 5;

  private static final int LAYOUT_ACTIVITYSETUPFAILEDREASON = 6;

  private static final int LAYOUT_FRAGMENTCONNECTINGLINKERFAILED = 7;

  private static final int LAYOUT_FRAGMENTCONNECTINGWIFIFAILED = 8;

  private static final int LAYOUT_FRAGMENTREGISTERINGLINKERSERVERFAILED = 9;

  private static final int LAYOUT_FRAGMENTSEARCHLINKERFAILED = 10;

  private static final int LAYOUT_LAYOUTWIFILISTEMPTY = 11;

  private static final int LAYOUT_LAYOUTWIFISELECTENABLELOCATION = 12;

  private static final int LAYOUT_LAYOUTWIFISELECTENABLEWLAN = 13;

  private static final int LAYOUT_LAYOUTWIFISELECTLIST = 14;

  private static final int LAYOUT_REMOTELINKERACCEPTSHARECODE = 15;

  private static final int LAYOUT_REMOTELINKERHOWTODOWNLOADRECORDS = 16;

  private static final int LAYOUT_REMOTELINKERREMINDERPR = 17;

  private static final int LAYOUT_REMOTELINKERREMINDERSPO2 = 18;

  private static final int LAYOUT_REMOTELINKERSUPPORTLINKERTIPLAYOUT = 19;

  private static final int LAYOUT_REMOTELINKERUPDATEFIRMWARE = 20;

  private static final int LAYOUT_REMOTELINKERWIFILISTSELECT = 21;

  private static final int LAYOUT_REMOTELINKERPLUGINUSB = 22;

  private static final int LAYOUT_REMOTELINKERSHAREREMOTEDEVICE = 23;

  private static final int LAYOUT_REMOTELINKERWIFISETUPSTARTNOW = 24;

  private static final int LAYOUT_WIFIPSWINPUTACTIVITY = 25;

  private static final int LAYOUT_WIFISSIDPSWINPUTACTIVITY = 26;

  private static final int LAYOUT_REMOTELINKERREMINDERTHRESHOLD = 27;

  private static final int LAYOUT_REMOTELINKERSETTING = 28;

  private static final int LAYOUT_REMOTELINKERWIFICONFIGFAIL = 29;

  private static final int LAYOUT_REMOTELINKERWIFISETTING = 30;

  /**
   * 31 is both the highest local id and the number of layouts, and both lookup tables below are
   * given this same count as their capacity.
   */
  private static final int LAYOUT_REMOTELINKERWIFISTATE = 31;

  /**
   * The capacity of 31 equals the number of LAYOUT_ constants. A larger size only avoids a regrow;
   * it is not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Keys are R.layout resource ids and values are the local ids above; this is the only place
    // the two are joined, so a layout without a put here never reaches its switch case in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_know_more_2p4ghz, LAYOUT_ACTIVITYKNOWMORE2P4GHZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_press_but_twice, LAYOUT_ACTIVITYPRESSBUTTWICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remote_linker_config_process, LAYOUT_ACTIVITYREMOTELINKERCONFIGPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remote_linker_light_guide, LAYOUT_ACTIVITYREMOTELINKERLIGHTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remote_linker_support, LAYOUT_ACTIVITYREMOTELINKERSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_failed_reason, LAYOUT_ACTIVITYSETUPFAILEDREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connecting_linker_failed, LAYOUT_FRAGMENTCONNECTINGLINKERFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connecting_wifi_failed, LAYOUT_FRAGMENTCONNECTINGWIFIFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registering_linker_server_failed, LAYOUT_FRAGMENTREGISTERINGLINKERSERVERFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_linker_failed, LAYOUT_FRAGMENTSEARCHLINKERFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wifi_list_empty, LAYOUT_LAYOUTWIFILISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wifi_select_enable_location, LAYOUT_LAYOUTWIFISELECTENABLELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wifi_select_enable_wlan, LAYOUT_LAYOUTWIFISELECTENABLEWLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wifi_select_list, LAYOUT_LAYOUTWIFISELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_linker_accept_share_code, LAYOUT_REMOTELINKERACCEPTSHARECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_linker_how_to_download_records, LAYOUT_REMOTELINKERHOWTODOWNLOADRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_linker_reminder_pr, LAYOUT_REMOTELINKERREMINDERPR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_linker_reminder_spo2, LAYOUT_REMOTELINKERREMINDERSPO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_linker_support_linker_tip_layout, LAYOUT_REMOTELINKERSUPPORTLINKERTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_linker_update_firmware, LAYOUT_REMOTELINKERUPDATEFIRMWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_linker_wifi_list_select, LAYOUT_REMOTELINKERWIFILISTSELECT);
    // From here on, the resource names switch between remote_linker_ and remotelinker_, and each
    // put must use the same spelling as the tag string its case compares.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remotelinker_plugin_usb, LAYOUT_REMOTELINKERPLUGINUSB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remotelinker_share_remote_device, LAYOUT_REMOTELINKERSHAREREMOTEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remotelinker_wifi_setup_start_now, LAYOUT_REMOTELINKERWIFISETUPSTARTNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_psw_input_activity, LAYOUT_WIFIPSWINPUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_ssid_psw_input_activity, LAYOUT_WIFISSIDPSWINPUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_linker_reminder_threshold, LAYOUT_REMOTELINKERREMINDERTHRESHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_linker_setting, LAYOUT_REMOTELINKERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remotelinker_wifi_config_fail, LAYOUT_REMOTELINKERWIFICONFIGFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remotelinker_wifi_setting, LAYOUT_REMOTELINKERWIFISETTING);
    // This block runs when the class is initialized, so the table is complete before any
    // getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remotelinker_wifi_state, LAYOUT_REMOTELINKERWIFISTATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For layoutId R.layout.remote_linker_setting this yields 28; an id from another module's R
    // class was never put above, so the test below skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of these layouts, so a view from a
      // foreign layout needs no tag, while a null view here throws NullPointerException.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch, so no case has to handle null; it fails with
      // RuntimeException, unlike a wrong tag, which fails with IllegalArgumentException inside the
      // case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 31 cases follow one pattern: compare the tag with the single string for that layout,
      // build that layout's binding from component and view on a match, and otherwise throw with
      // the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYKNOWMORE2P4GHZ: {
          // equals is called on the string literal, so a tag of another type, such as an Integer,
          // fails the test and reaches the throw rather than raising a ClassCastException.
          if ("layout/activity_know_more_2p4ghz_0".equals(tag)) {
            return new ActivityKnowMore2p4ghzBindingImpl(component, view);
          }
          // The message names the expected layout and the tag actually found, so a view inflated
          // from one layout but passed with another layout's id shows both sides of the mismatch.
          throw new IllegalArgumentException("The tag for activity_know_more_2p4ghz is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESSBUTTWICE: {
          if ("layout/activity_press_but_twice_0".equals(tag)) {
            return new ActivityPressButTwiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_press_but_twice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOTELINKERCONFIGPROCESS: {
          if ("layout/activity_remote_linker_config_process_0".equals(tag)) {
            return new ActivityRemoteLinkerConfigProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remote_linker_config_process is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOTELINKERLIGHTGUIDE: {
          if ("layout/activity_remote_linker_light_guide_0".equals(tag)) {
            return new ActivityRemoteLinkerLightGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remote_linker_light_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOTELINKERSUPPORT: {
          if ("layout/activity_remote_linker_support_0".equals(tag)) {
            return new ActivityRemoteLinkerSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remote_linker_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUPFAILEDREASON: {
          if ("layout/activity_setup_failed_reason_0".equals(tag)) {
            return new ActivitySetupFailedReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup_failed_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTINGLINKERFAILED: {
          if ("layout/fragment_connecting_linker_failed_0".equals(tag)) {
            return new FragmentConnectingLinkerFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connecting_linker_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTINGWIFIFAILED: {
          if ("layout/fragment_connecting_wifi_failed_0".equals(tag)) {
            return new FragmentConnectingWifiFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connecting_wifi_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERINGLINKERSERVERFAILED: {
          if ("layout/fragment_registering_linker_server_failed_0".equals(tag)) {
            return new FragmentRegisteringLinkerServerFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registering_linker_server_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHLINKERFAILED: {
          if ("layout/fragment_search_linker_failed_0".equals(tag)) {
            return new FragmentSearchLinkerFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_linker_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWIFILISTEMPTY: {
          if ("layout/layout_wifi_list_empty_0".equals(tag)) {
            return new LayoutWifiListEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wifi_list_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWIFISELECTENABLELOCATION: {
          if ("layout/layout_wifi_select_enable_location_0".equals(tag)) {
            return new LayoutWifiSelectEnableLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wifi_select_enable_location is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWIFISELECTENABLEWLAN: {
          if ("layout/layout_wifi_select_enable_wlan_0".equals(tag)) {
            return new LayoutWifiSelectEnableWlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wifi_select_enable_wlan is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWIFISELECTLIST: {
          if ("layout/layout_wifi_select_list_0".equals(tag)) {
            return new LayoutWifiSelectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wifi_select_list is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTELINKERACCEPTSHARECODE: {
          if ("layout/remote_linker_accept_share_code_0".equals(tag)) {
            return new RemoteLinkerAcceptShareCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_linker_accept_share_code is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTELINKERHOWTODOWNLOADRECORDS: {
          if ("layout/remote_linker_how_to_download_records_0".equals(tag)) {
            return new RemoteLinkerHowToDownloadRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_linker_how_to_download_records is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTELINKERREMINDERPR: {
          if ("layout/remote_linker_reminder_pr_0".equals(tag)) {
            return new RemoteLinkerReminderPrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_linker_reminder_pr is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTELINKERREMINDERSPO2: {
          if ("layout/remote_linker_reminder_spo2_0".equals(tag)) {
            return new RemoteLinkerReminderSpo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_linker_reminder_spo2 is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTELINKERSUPPORTLINKERTIPLAYOUT: {
          if ("layout/remote_linker_support_linker_tip_layout_0".equals(tag)) {
            return new RemoteLinkerSupportLinkerTipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_linker_support_linker_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTELINKERUPDATEFIRMWARE: {
          if ("layout/remote_linker_update_firmware_0".equals(tag)) {
            return new RemoteLinkerUpdateFirmwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_linker_update_firmware is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTELINKERWIFILISTSELECT: {
          if ("layout/remote_linker_wifi_list_select_0".equals(tag)) {
            return new RemoteLinkerWifiListSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_linker_wifi_list_select is invalid. Received: " + tag);
        }
        // This tag uses remotelinker_ without the middle underscore, unlike the remote_linker_
        // layouts above, and the match is exact, character for character.
        case  LAYOUT_REMOTELINKERPLUGINUSB: {
          if ("layout/remotelinker_plugin_usb_0".equals(tag)) {
            return new RemotelinkerPluginUsbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remotelinker_plugin_usb is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTELINKERSHAREREMOTEDEVICE: {
          if ("layout/remotelinker_share_remote_device_0".equals(tag)) {
            return new RemotelinkerShareRemoteDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remotelinker_share_remote_device is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTELINKERWIFISETUPSTARTNOW: {
          if ("layout/remotelinker_wifi_setup_start_now_0".equals(tag)) {
            return new RemotelinkerWifiSetupStartNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remotelinker_wifi_setup_start_now is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIPSWINPUTACTIVITY: {
          if ("layout/wifi_psw_input_activity_0".equals(tag)) {
            return new WifiPswInputActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_psw_input_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFISSIDPSWINPUTACTIVITY: {
          if ("layout/wifi_ssid_psw_input_activity_0".equals(tag)) {
            return new WifiSsidPswInputActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_ssid_psw_input_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTELINKERREMINDERTHRESHOLD: {
          if ("layout/remote_linker_reminder_threshold_0".equals(tag)) {
            return new RemoteLinkerReminderThresholdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_linker_reminder_threshold is invalid. Received: " + tag);
        }
        // Worked case: layoutId R.layout.remote_linker_setting maps to 28 and lands here, and a
        // view tagged "layout/remote_linker_setting_0" yields a RemoteLinkerSettingBindingImpl,
        // while one tagged "layout/remotelinker_wifi_setting_0" throws.
        case  LAYOUT_REMOTELINKERSETTING: {
          if ("layout/remote_linker_setting_0".equals(tag)) {
            return new RemoteLinkerSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_linker_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTELINKERWIFICONFIGFAIL: {
          if ("layout/remotelinker_wifi_config_fail_0".equals(tag)) {
            return new RemotelinkerWifiConfigFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remotelinker_wifi_config_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTELINKERWIFISETTING: {
          if ("layout/remotelinker_wifi_setting_0".equals(tag)) {
            return new RemotelinkerWifiSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remotelinker_wifi_setting is invalid. Received: " + tag);
        }
        // This is the highest local id, 31; the switch has no default, so an id outside 1 to 31
        // would skip every case and fall through to return null.
        case  LAYOUT_REMOTELINKERWIFISTATE: {
          if ("layout/remotelinker_wifi_state_0".equals(tag)) {
            return new RemotelinkerWifiStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remotelinker_wifi_state is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; null means this mapper has
    // no binding for that layout, whereas the exceptions above mean the layout is known but the
    // view is not tagged for it.
    return null;
  }

  /**
   * Variant for a layout whose inflation produced several root views; only views[0] is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known id, the first view still needs a tag, and a null tag throws as in the
    // single-view method; no switch follows, so a tagged view of any of these 31 layouts also ends
    // in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string back into its R.layout id, or 0 when the tag is null or unknown:
   * "layout/remote_linker_setting_0" returns R.layout.remote_linker_setting, while
   * "layout/remote_linker_setting" without the suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would return null for it anyway, so this test only short-cuts
    // to the same answer, 0.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initializes that nested class, so its
    // map is built on the first call to getLayoutId and not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because returning tmpVal directly would auto-unbox a null Integer
    // and throw NullPointerException for every unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR local id to its name; the table holds only id 0, so SparseArray.get returns null for
   * every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding a new base-adapters mapper from androidx data binding
   * and then a new mapper from the baselib package; the capacity of 2 matches these two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvelor.baselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on first access from convertBrIdToString, following the Java
   * rule that a class is initialized when one of its static fields is first read.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 named "_all" is the only entry, which matches the capacity of 1 given above.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId; its keys are the same 31 tag strings
   * that getDataBinder compares, so the two must be kept in step.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity matches the 31 layouts. With the default load factor of 0.75, the map resizes
     * once while these entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key is exactly the tag that the matching getDataBinder case accepts, and each value
      // is an R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local id, so getLayoutId
      // followed by getDataBinder leads back to the same binding class.
      sKeys.put("layout/activity_know_more_2p4ghz_0", R.layout.activity_know_more_2p4ghz);
      sKeys.put("layout/activity_press_but_twice_0", R.layout.activity_press_but_twice);
      sKeys.put("layout/activity_remote_linker_config_process_0", R.layout.activity_remote_linker_config_process);
      sKeys.put("layout/activity_remote_linker_light_guide_0", R.layout.activity_remote_linker_light_guide);
      sKeys.put("layout/activity_remote_linker_support_0", R.layout.activity_remote_linker_support);
      sKeys.put("layout/activity_setup_failed_reason_0", R.layout.activity_setup_failed_reason);
      sKeys.put("layout/fragment_connecting_linker_failed_0", R.layout.fragment_connecting_linker_failed);
      sKeys.put("layout/fragment_connecting_wifi_failed_0", R.layout.fragment_connecting_wifi_failed);
      sKeys.put("layout/fragment_registering_linker_server_failed_0", R.layout.fragment_registering_linker_server_failed);
      sKeys.put("layout/fragment_search_linker_failed_0", R.layout.fragment_search_linker_failed);
      sKeys.put("layout/layout_wifi_list_empty_0", R.layout.layout_wifi_list_empty);
      sKeys.put("layout/layout_wifi_select_enable_location_0", R.layout.layout_wifi_select_enable_location);
      sKeys.put("layout/layout_wifi_select_enable_wlan_0", R.layout.layout_wifi_select_enable_wlan);
      sKeys.put("layout/layout_wifi_select_list_0", R.layout.layout_wifi_select_list);
      sKeys.put("layout/remote_linker_accept_share_code_0", R.layout.remote_linker_accept_share_code);
      sKeys.put("layout/remote_linker_how_to_download_records_0", R.layout.remote_linker_how_to_download_records);
      sKeys.put("layout/remote_linker_reminder_pr_0", R.layout.remote_linker_reminder_pr);
      sKeys.put("layout/remote_linker_reminder_spo2_0", R.layout.remote_linker_reminder_spo2);
      sKeys.put("layout/remote_linker_support_linker_tip_layout_0", R.layout.remote_linker_support_linker_tip_layout);
      sKeys.put("layout/remote_linker_update_firmware_0", R.layout.remote_linker_update_firmware);
      sKeys.put("layout/remote_linker_wifi_list_select_0", R.layout.remote_linker_wifi_list_select);
      sKeys.put("layout/remotelinker_plugin_usb_0", R.layout.remotelinker_plugin_usb);
      sKeys.put("layout/remotelinker_share_remote_device_0", R.layout.remotelinker_share_remote_device);
      sKeys.put("layout/remotelinker_wifi_setup_start_now_0", R.layout.remotelinker_wifi_setup_start_now);
      sKeys.put("layout/wifi_psw_input_activity_0", R.layout.wifi_psw_input_activity);
      sKeys.put("layout/wifi_ssid_psw_input_activity_0", R.layout.wifi_ssid_psw_input_activity);
      sKeys.put("layout/remote_linker_reminder_threshold_0", R.layout.remote_linker_reminder_threshold);
      sKeys.put("layout/remote_linker_setting_0", R.layout.remote_linker_setting);
      sKeys.put("layout/remotelinker_wifi_config_fail_0", R.layout.remotelinker_wifi_config_fail);
      sKeys.put("layout/remotelinker_wifi_setting_0", R.layout.remotelinker_wifi_setting);
      // HashMap keeps no order, so the order of these puts has no effect on lookups; a repeated
      // key would replace the earlier value instead of adding a second entry.
      sKeys.put("layout/remotelinker_wifi_state_0", R.layout.remotelinker_wifi_state);
    }
  }
}
