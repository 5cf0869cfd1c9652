/*
 * Resolves the data-binding layouts of this module: a layout resource id is first turned into a
 * local number by INTERNAL_LAYOUT_ID_LOOKUP, then the switch checks the root view's tag and builds
 * the matching binding class. getLayoutId runs the other way, from a tag string to a resource id,
 * and convertBrIdToString turns BR ids into names. Layouts of other modules are left to the
 * mappers listed in collectDependencies.
 */
package com.evvelor.lib.jalrelia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.jalrelia.databinding.ActivityAboutBindingImpl;
import com.evvelor.lib.jalrelia.databinding.ActivityAdminModeBindingImpl;
import com.evvelor.lib.jalrelia.databinding.ActivityBuringSettingBindingImpl;
import com.evvelor.lib.jalrelia.databinding.ActivityDeviceInfoBindingImpl;
import com.evvelor.lib.jalrelia.databinding.ActivityHrReminderBindingImpl;
import com.evvelor.lib.jalrelia.databinding.ActivityScannerBindingImpl;
import com.evvelor.lib.jalrelia.databinding.ActivitySpo2ReminderBindingImpl;
import com.evvelor.lib.jalrelia.databinding.ActivityWearO2ReminderBindingImpl;
import com.evvelor.lib.jalrelia.databinding.BabyNewUserDialogBindingImpl;
import com.evvelor.lib.jalrelia.databinding.FragmentBabyDashboardBindingImpl;
import com.evvelor.lib.jalrelia.databinding.PiTip3BindingImpl;
import com.evvelor.lib.jalrelia.databinding.PiTipDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data-binding mapper of this module: it makes the binding of each of its data-binding layouts
 * from the layout root's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Names of the BR ids, keyed by the same numbers BR declares; a lookup for an unknown id returns
   * null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static  {
      sKeys.put(0, "_all");
      sKeys.put(1, "ac");
      sKeys.put(2, "ctx");
      sKeys.put(3, "ra");
    }
  }

  /**
   * Local numbers used only inside this class as switch labels; each must be distinct and above 0,
   * because a missing key in INTERNAL_LAYOUT_ID_LOOKUP reads as 0. Their order does not matter:
   * LAYOUT_ACTIVITYBURINGSETTING is 12 yet sits third in the lookups.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;
  private static final int LAYOUT_ACTIVITYADMINMODE = 2;
  private static final int LAYOUT_ACTIVITYDEVICEINFO = 3;
  private static final int LAYOUT_ACTIVITYHRREMINDER = 4;
  private static final int LAYOUT_ACTIVITYSCANNER = 5;
  private static final int LAYOUT_ACTIVITYSPO2REMINDER = 6;
  private static final int LAYOUT_ACTIVITYWEARO2REMINDER = 7;
  private static final int LAYOUT_BABYNEWUSERDIALOG = 8;
  private static final int LAYOUT_FRAGMENTBABYDASHBOARD = 9;
  private static final int LAYOUT_PITIP3 = 10;
  private static final int LAYOUT_PITIPDIALOG = 11;
  private static final int LAYOUT_ACTIVITYBURINGSETTING = 12;

  /**
   * Maps the tag string a bound layout's root carries to its resource id; as a nested holder, the
   * class fills its map only when getLayoutId first touches it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static  {
      // Each key must equal the string compared in the matching getDataBinder case, so a key and
      // its case have to change together.
      sKeys.put("layout/activity_about_0", com.evvelor.lib.jalrelia.R.layout.activity_about);
      sKeys.put("layout/activity_admin_mode_0", com.evvelor.lib.jalrelia.R.layout.activity_admin_mode);
      sKeys.put("layout/activity_buring_setting_0", com.evvelor.lib.jalrelia.R.layout.activity_buring_setting);
      sKeys.put("layout/activity_device_info_0", com.evvelor.lib.jalrelia.R.layout.activity_device_info);
      sKeys.put("layout/activity_hr_reminder_0", com.evvelor.lib.jalrelia.R.layout.activity_hr_reminder);
      sKeys.put("layout/activity_scanner_0", com.evvelor.lib.jalrelia.R.layout.activity_scanner);
      sKeys.put("layout/activity_spo2_reminder_0", com.evvelor.lib.jalrelia.R.layout.activity_spo2_reminder);
      sKeys.put("layout/activity_wear_o2_reminder_0", com.evvelor.lib.jalrelia.R.layout.activity_wear_o2_reminder);
      sKeys.put("layout/baby_new_user_dialog_0", com.evvelor.lib.jalrelia.R.layout.baby_new_user_dialog);
      sKeys.put("layout/fragment_baby_dashboard_0", com.evvelor.lib.jalrelia.R.layout.fragment_baby_dashboard);
      sKeys.put("layout/pi_tip3_0", com.evvelor.lib.jalrelia.R.layout.pi_tip3);
      sKeys.put("layout/pi_tip_dialog_0", com.evvelor.lib.jalrelia.R.layout.pi_tip_dialog);
    }
  }

  /**
   * Resource id to local number; SparseIntArray.get returns 0 for an id not listed here, which
   * getDataBinder treats as a layout that is not this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);
  static  {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.lib.jalrelia.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.lib.jalrelia.R.layout.activity_admin_mode, LAYOUT_ACTIVITYADMINMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.lib.jalrelia.R.layout.activity_buring_setting, LAYOUT_ACTIVITYBURINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.lib.jalrelia.R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.lib.jalrelia.R.layout.activity_hr_reminder, LAYOUT_ACTIVITYHRREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.lib.jalrelia.R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.lib.jalrelia.R.layout.activity_spo2_reminder, LAYOUT_ACTIVITYSPO2REMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.lib.jalrelia.R.layout.activity_wear_o2_reminder, LAYOUT_ACTIVITYWEARO2REMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.lib.jalrelia.R.layout.baby_new_user_dialog, LAYOUT_BABYNEWUSERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.lib.jalrelia.R.layout.fragment_baby_dashboard, LAYOUT_FRAGMENTBABYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.lib.jalrelia.R.layout.pi_tip3, LAYOUT_PITIP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.lib.jalrelia.R.layout.pi_tip_dialog, LAYOUT_PITIPDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the resource id into the local number the switch is written against.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts of this module reach the tag check; any other id falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A bound layout's root must carry its tag; a root without one throws instead of returning
        // a binding.
        throw new RuntimeException("view must have a tag");
      }
      // Each case repeats one pattern: compare the tag, build the binding from the component and
      // the root view, or else throw naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The tag must be exactly this layout's string; any other string reaches the throw
          // below.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADMINMODE: {
          if ("layout/activity_admin_mode_0".equals(tag)) {
            return new ActivityAdminModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_admin_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBURINGSETTING: {
          if ("layout/activity_buring_setting_0".equals(tag)) {
            return new ActivityBuringSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buring_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEINFO: {
          if ("layout/activity_device_info_0".equals(tag)) {
            return new ActivityDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHRREMINDER: {
          if ("layout/activity_hr_reminder_0".equals(tag)) {
            return new ActivityHrReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hr_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANNER: {
          if ("layout/activity_scanner_0".equals(tag)) {
            return new ActivityScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPO2REMINDER: {
          if ("layout/activity_spo2_reminder_0".equals(tag)) {
            return new ActivitySpo2ReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spo2_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEARO2REMINDER: {
          if ("layout/activity_wear_o2_reminder_0".equals(tag)) {
            return new ActivityWearO2ReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wear_o2_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_BABYNEWUSERDIALOG: {
          if ("layout/baby_new_user_dialog_0".equals(tag)) {
            return new BabyNewUserDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for baby_new_user_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBABYDASHBOARD: {
          if ("layout/fragment_baby_dashboard_0".equals(tag)) {
            return new FragmentBabyDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_baby_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_PITIP3: {
          if ("layout/pi_tip3_0".equals(tag)) {
            return new PiTip3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pi_tip3 is invalid. Received: " + tag);
        }
        case  LAYOUT_PITIPDIALOG: {
          if ("layout/pi_tip_dialog_0".equals(tag)) {
            return new PiTipDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pi_tip_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, telling the caller this
    // mapper has no binding for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout of this module only the first view's tag is checked; the method throws if it
      // is missing and otherwise returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Turns an absent entry into 0, so the Integer is never unboxed while null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id outside 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call holding the data-binding base adapters mapper and
    // com.evvelor.baselib's mapper, so the layouts and BR ids of those modules are resolved there.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvelor.baselib.DataBinderMapperImpl());
    return result;
  }
}
