/*
 * Finds the data-binding class for this module's layouts and maps layout tags and variable ids to
 * their names. A layout resource id is first turned into a local constant from 1 to 26 by
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the one string
 * expected for that layout before it builds the binding. InnerLayoutIdLookup holds the reverse
 * table, from tag to layout id, for getLayoutId, and InnerBrLookup names the single variable id.
 * All tables are filled once in static initializers and only read after that.
 */
package com.jalrelia.device;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.device.databinding.ActivityDeviceListBindingImpl;
import com.jalrelia.device.databinding.ActivityFirmwareUpdateBindingImpl;
import com.jalrelia.device.databinding.ActivityReminderDelayTimeBindingImpl;
import com.jalrelia.device.databinding.ActivityScreenBrightnessBindingImpl;
import com.jalrelia.device.databinding.ActivityScreenModeBindingImpl;
import com.jalrelia.device.databinding.ActivitySoundVibrationsBindingImpl;
import com.jalrelia.device.databinding.ActivityThresholdValueBindingImpl;
import com.jalrelia.device.databinding.ActivityUpperLowerThresholdBindingImpl;
import com.jalrelia.device.databinding.BabyToneDeviceSettingsBindingImpl;
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBindingImpl;
import com.jalrelia.device.databinding.BloodDeviceSettingsBindingImpl;
import com.jalrelia.device.databinding.Bp2DeviceSettingsBindingImpl;
import com.jalrelia.device.databinding.Bp2wDeviceSettingsBindingImpl;
import com.jalrelia.device.databinding.Bp3cDeviceSettingsBindingImpl;
import com.jalrelia.device.databinding.DuoekDeviceSettingsBindingImpl;
import com.jalrelia.device.databinding.Er1DeviceSettingsBindingImpl;
import com.jalrelia.device.databinding.Er3DeviceSettingsBindingImpl;
import com.jalrelia.device.databinding.LayoutBabySleepClipSettingBindingImpl;
import com.jalrelia.device.databinding.O2DeviceSettingsBindingImpl;
import com.jalrelia.device.databinding.OxysmartDeviceSettingsBindingImpl;
import com.jalrelia.device.databinding.Pc100DeviceSettingsBindingImpl;
import com.jalrelia.device.databinding.Pc300DeviceSettingsBindingImpl;
import com.jalrelia.device.databinding.Pf102DeviceSettingsBindingImpl;
import com.jalrelia.device.databinding.RemoteDeviceSettingLayoutBindingImpl;
import com.jalrelia.device.databinding.T31DeviceSettingsBindingImpl;
import com.jalrelia.device.databinding.VentilatorDeviceSettingsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here appears in three places that must stay in step: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry and a tag entry in InnerLayoutIdLookup, plus a case in the
 * single-view getDataBinder switch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because 0 is what SparseIntArray.get returns for a key it lacks,
   * and getDataBinder reads 0 as "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYDEVICELIST = 1;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPDATE = 2;

  private static final int LAYOUT_ACTIVITYREMINDERDELAYTIME = 3;

  private static final int LAYOUT_ACTIVITYSCREENBRIGHTNESS = 4;

  private static final int LAYOUT_ACTIVITYSCREENMODE = 5;

  private static final int LAYOUT_ACTIVITYSOUNDVIBRATIONS = 6;

  private static final int LAYOUT_ACTIVITYTHRESHOLDVALUE = 7;

  private static final int LAYOUT_ACTIVITYUPPERLOWERTHRESHOLD = 8;

  private static final int LAYOUT_BABYTONEDEVICESETTINGS = 9;

  private static final int LAYOUT_BASEGENERALDEVICESETTINGS = 10;

  private static final int LAYOUT_BLOODDEVICESETTINGS = 11;

  private static final int LAYOUT_BP2DEVICESETTINGS = 12;

  private static final int LAYOUT_BP2WDEVICESETTINGS = 13;

  private static final int LAYOUT_BP3CDEVICESETTINGS = 14;

  private static final int LAYOUT_DUOEKDEVICESETTINGS = 15;

  private static final int LAYOUT_ER1DEVICESETTINGS = 16;

  private static final int LAYOUT_ER3DEVICESETTINGS = 17;

  private static final int LAYOUT_LAYOUTBABYSLEEPCLIPSETTING = 18;

  private static final int LAYOUT_O2DEVICESETTINGS = 19;

  private static final int LAYOUT_OXYSMARTDEVICESETTINGS = 20;

  private static final int LAYOUT_PC100DEVICESETTINGS = 21;

  private static final int LAYOUT_PC300DEVICESETTINGS = 22;

  private static final int LAYOUT_PF102DEVICESETTINGS = 23;

  private static final int LAYOUT_REMOTEDEVICESETTINGLAYOUT = 24;

  private static final int LAYOUT_T31DEVICESETTINGS = 25;

  private static final int LAYOUT_VENTILATORDEVICESETTINGS = 26;

  /**
   * Maps R.layout resource ids to the local LAYOUT_ constants; the initial capacity of 26 matches
   * the 26 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each resource id must appear once; a second put for the same key would overwrite the first
    // mapping silently.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.activity_device_list, LAYOUT_ACTIVITYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.activity_firmware_update, LAYOUT_ACTIVITYFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.activity_reminder_delay_time, LAYOUT_ACTIVITYREMINDERDELAYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.activity_screen_brightness, LAYOUT_ACTIVITYSCREENBRIGHTNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.activity_screen_mode, LAYOUT_ACTIVITYSCREENMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.activity_sound_vibrations, LAYOUT_ACTIVITYSOUNDVIBRATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.activity_threshold_value, LAYOUT_ACTIVITYTHRESHOLDVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.activity_upper_lower_threshold, LAYOUT_ACTIVITYUPPERLOWERTHRESHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.baby_tone_device_settings, LAYOUT_BABYTONEDEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.base_general_device_settings, LAYOUT_BASEGENERALDEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.blood_device_settings, LAYOUT_BLOODDEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.bp2_device_settings, LAYOUT_BP2DEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.bp2w_device_settings, LAYOUT_BP2WDEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.bp3c_device_settings, LAYOUT_BP3CDEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.duoek_device_settings, LAYOUT_DUOEKDEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.er1_device_settings, LAYOUT_ER1DEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.er3_device_settings, LAYOUT_ER3DEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.layout_baby_sleep_clip_setting, LAYOUT_LAYOUTBABYSLEEPCLIPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.o2_device_settings, LAYOUT_O2DEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.oxysmart_device_settings, LAYOUT_OXYSMARTDEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.pc100_device_settings, LAYOUT_PC100DEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.pc300_device_settings, LAYOUT_PC300DEVICESETTINGS);
    // The resource is named pf10_2 while the constant drops the underscore, so the tag checked
    // later must use the resource name, "layout/pf10_2_device_settings_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.pf10_2_device_settings, LAYOUT_PF102DEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.remote_device_setting_layout, LAYOUT_REMOTEDEVICESETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.t31_device_settings, LAYOUT_T31DEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalrelia.device.R.layout.ventilator_device_settings, LAYOUT_VENTILATORDEVICESETTINGS);
  }

  /**
   * Builds the binding for one inflated root view, returning null when layoutId does not belong to
   * this module so that other mappers can try it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId this yields 0, which skips the whole block and reaches the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours, so views from other
      // modules are never required to carry a tag here.
      final Object tag = view.getTag();
      // A layout of ours whose root has no tag cannot be matched to a binding, so this fails at
      // once rather than returning null and hiding the problem.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal "layout/<resource name>_0" exactly,
      // else an IllegalArgumentException names the layout and the tag received. For example, a
      // layoutId for activity_device_list maps to 1, and a tag of "layout/activity_device_list_0"
      // yields an ActivityDeviceListBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVICELIST: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and does not throw a ClassCastException.
          if ("layout/activity_device_list_0".equals(tag)) {
            return new ActivityDeviceListBindingImpl(component, view);
          }
          // Reached when the view was inflated from this layout id but carries some other tag,
          // which would mean the view and the id disagree.
          throw new IllegalArgumentException("The tag for activity_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRMWAREUPDATE: {
          if ("layout/activity_firmware_update_0".equals(tag)) {
            return new ActivityFirmwareUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDERDELAYTIME: {
          if ("layout/activity_reminder_delay_time_0".equals(tag)) {
            return new ActivityReminderDelayTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reminder_delay_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREENBRIGHTNESS: {
          if ("layout/activity_screen_brightness_0".equals(tag)) {
            return new ActivityScreenBrightnessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen_brightness is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREENMODE: {
          if ("layout/activity_screen_mode_0".equals(tag)) {
            return new ActivityScreenModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOUNDVIBRATIONS: {
          if ("layout/activity_sound_vibrations_0".equals(tag)) {
            return new ActivitySoundVibrationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sound_vibrations is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHRESHOLDVALUE: {
          if ("layout/activity_threshold_value_0".equals(tag)) {
            return new ActivityThresholdValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_threshold_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPPERLOWERTHRESHOLD: {
          if ("layout/activity_upper_lower_threshold_0".equals(tag)) {
            return new ActivityUpperLowerThresholdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upper_lower_threshold is invalid. Received: " + tag);
        }
        case  LAYOUT_BABYTONEDEVICESETTINGS: {
          if ("layout/baby_tone_device_settings_0".equals(tag)) {
            return new BabyToneDeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for baby_tone_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEGENERALDEVICESETTINGS: {
          if ("layout/base_general_device_settings_0".equals(tag)) {
            return new BaseGeneralDeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_general_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOODDEVICESETTINGS: {
          if ("layout/blood_device_settings_0".equals(tag)) {
            return new BloodDeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blood_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_BP2DEVICESETTINGS: {
          if ("layout/bp2_device_settings_0".equals(tag)) {
            return new Bp2DeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bp2_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_BP2WDEVICESETTINGS: {
          if ("layout/bp2w_device_settings_0".equals(tag)) {
            return new Bp2wDeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bp2w_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_BP3CDEVICESETTINGS: {
          if ("layout/bp3c_device_settings_0".equals(tag)) {
            return new Bp3cDeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bp3c_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DUOEKDEVICESETTINGS: {
          if ("layout/duoek_device_settings_0".equals(tag)) {
            return new DuoekDeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for duoek_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ER1DEVICESETTINGS: {
          if ("layout/er1_device_settings_0".equals(tag)) {
            return new Er1DeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for er1_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ER3DEVICESETTINGS: {
          if ("layout/er3_device_settings_0".equals(tag)) {
            return new Er3DeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for er3_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBABYSLEEPCLIPSETTING: {
          if ("layout/layout_baby_sleep_clip_setting_0".equals(tag)) {
            return new LayoutBabySleepClipSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_baby_sleep_clip_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_O2DEVICESETTINGS: {
          if ("layout/o2_device_settings_0".equals(tag)) {
            return new O2DeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for o2_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_OXYSMARTDEVICESETTINGS: {
          if ("layout/oxysmart_device_settings_0".equals(tag)) {
            return new OxysmartDeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oxysmart_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_PC100DEVICESETTINGS: {
          if ("layout/pc100_device_settings_0".equals(tag)) {
            return new Pc100DeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pc100_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_PC300DEVICESETTINGS: {
          if ("layout/pc300_device_settings_0".equals(tag)) {
            return new Pc300DeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pc300_device_settings is invalid. Received: " + tag);
        }
        // This case compares against the pf10_2 spelling of the resource name, not the constant's
        // name.
        case  LAYOUT_PF102DEVICESETTINGS: {
          if ("layout/pf10_2_device_settings_0".equals(tag)) {
            return new Pf102DeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pf10_2_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTEDEVICESETTINGLAYOUT: {
          if ("layout/remote_device_setting_layout_0".equals(tag)) {
            return new RemoteDeviceSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_device_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_T31DEVICESETTINGS: {
          if ("layout/t31_device_settings_0".equals(tag)) {
            return new T31DeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for t31_device_settings is invalid. Received: " + tag);
        }
        // Last case; any local id outside 1..26 cannot occur, because only the puts above fill the
        // lookup table.
        case  LAYOUT_VENTILATORDEVICESETTINGS: {
          if ("layout/ventilator_device_settings_0".equals(tag)) {
            return new VentilatorDeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ventilator_device_settings is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP; each known id returns
    // or throws inside its case.
    return null;
  }

  /**
   * Multi-root variant, taking the root views of one layout as an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so an id that is not ours also gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and a missing tag on a layout of ours throws just as
      // in the single-view path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // None of the 26 layouts is built from a view array here, so this returns null whether or not
    // the id is known.
    return null;
  }

  /**
   * Maps a root tag such as "layout/er1_device_settings_0" back to R.layout.er1_device_settings,
   * the reverse of the checks in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so the lookup never sees a null key.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup loads that nested class and runs its static block, so the
    // 26-entry map is built only once getLayoutId is called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 stands for an unknown tag; unboxing tmpVal is guarded by the null check.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding-variable id from BR.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it lacks, so every id other than BR._all (0) gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of three other modules, so that their layouts and variable ids can also be
   * resolved along with this module's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below, and a fresh list with fresh mapper
    // instances is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This is the base-adapters mapper from the AndroidX data binding library itself; the next two
    // come from other packages of this program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvelor.baselib.DataBinderMapperImpl());
    result.add(new com.evvelor.remotelinkerlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, loaded on first access from convertBrIdToString, that maps variable ids to
   * names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only entry, because BR declares only `_all`; adding a variable to BR needs a matching
      // put here or its name lookup returns null.
      sKeys.put(BR._all, "_all");
    }
  }

  /**
   * Holder class for the tag-to-layout table; its keys must match character for character the
   * strings compared in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 26 matches the number of layouts, and the Integer values are R.layout ids, not the
     * local LAYOUT_ constants.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Every key has the form "layout/" plus the resource name plus "_0", the same form
      // getDataBinder expects on a root view's tag.
      sKeys.put("layout/activity_device_list_0", com.jalrelia.device.R.layout.activity_device_list);
      sKeys.put("layout/activity_firmware_update_0", com.jalrelia.device.R.layout.activity_firmware_update);
      sKeys.put("layout/activity_reminder_delay_time_0", com.jalrelia.device.R.layout.activity_reminder_delay_time);
      sKeys.put("layout/activity_screen_brightness_0", com.jalrelia.device.R.layout.activity_screen_brightness);
      sKeys.put("layout/activity_screen_mode_0", com.jalrelia.device.R.layout.activity_screen_mode);
      sKeys.put("layout/activity_sound_vibrations_0", com.jalrelia.device.R.layout.activity_sound_vibrations);
      sKeys.put("layout/activity_threshold_value_0", com.jalrelia.device.R.layout.activity_threshold_value);
      sKeys.put("layout/activity_upper_lower_threshold_0", com.jalrelia.device.R.layout.activity_upper_lower_threshold);
      sKeys.put("layout/baby_tone_device_settings_0", com.jalrelia.device.R.layout.baby_tone_device_settings);
      sKeys.put("layout/base_general_device_settings_0", com.jalrelia.device.R.layout.base_general_device_settings);
      sKeys.put("layout/blood_device_settings_0", com.jalrelia.device.R.layout.blood_device_settings);
      sKeys.put("layout/bp2_device_settings_0", com.jalrelia.device.R.layout.bp2_device_settings);
      sKeys.put("layout/bp2w_device_settings_0", com.jalrelia.device.R.layout.bp2w_device_settings);
      sKeys.put("layout/bp3c_device_settings_0", com.jalrelia.device.R.layout.bp3c_device_settings);
      sKeys.put("layout/duoek_device_settings_0", com.jalrelia.device.R.layout.duoek_device_settings);
      sKeys.put("layout/er1_device_settings_0", com.jalrelia.device.R.layout.er1_device_settings);
      sKeys.put("layout/er3_device_settings_0", com.jalrelia.device.R.layout.er3_device_settings);
      sKeys.put("layout/layout_baby_sleep_clip_setting_0", com.jalrelia.device.R.layout.layout_baby_sleep_clip_setting);
      sKeys.put("layout/o2_device_settings_0", com.jalrelia.device.R.layout.o2_device_settings);
      sKeys.put("layout/oxysmart_device_settings_0", com.jalrelia.device.R.layout.oxysmart_device_settings);
      sKeys.put("layout/pc100_device_settings_0", com.jalrelia.device.R.layout.pc100_device_settings);
      sKeys.put("layout/pc300_device_settings_0", com.jalrelia.device.R.layout.pc300_device_settings);
      // The key keeps the pf10_2 resource spelling, matching the tag test in getDataBinder's Pf102
      // case.
      sKeys.put("layout/pf10_2_device_settings_0", com.jalrelia.device.R.layout.pf10_2_device_settings);
      sKeys.put("layout/remote_device_setting_layout_0", com.jalrelia.device.R.layout.remote_device_setting_layout);
      sKeys.put("layout/t31_device_settings_0", com.jalrelia.device.R.layout.t31_device_settings);
      // Last of the 26 entries; a tag not listed here makes getLayoutId return 0.
      sKeys.put("layout/ventilator_device_settings_0", com.jalrelia.device.R.layout.ventilator_device_settings);
    }
  }
}
