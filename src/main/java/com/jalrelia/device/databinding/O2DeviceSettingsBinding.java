/*
 * Declares typed references to the views of the o2_device_settings layout, along with static entry
 * points that either inflate that layout or wrap a view already inflated from it. Every field is
 * final and is assigned once by the protected constructor, which a subclass calls with views
 * pulled out of the inflated tree. Callers then reach views through these fields instead of
 * searching by id. The overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants. Those variants
 * pass R.layout.o2_device_settings to ViewDataBinding, so the library builds the concrete binding
 * registered for that layout.
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.ViSwitch;
import com.jalrelia.device.R;

/**
 * The class is abstract because it holds only view references and factories. The subclass for this
 * layout supplies invalidateAll, executeBindings and the dirty-flag state behind them.
 */
public abstract class O2DeviceSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView closeAllReminders;

  /**
   * deviceOfflineReminder is the RelativeLayout found by the deviceOfflineReminder id. The text
   * inside it is held separately in tvDeviceOfflineReminder, and its switch in setOfflineSwitch.
   */
  @NonNull
  public final RelativeLayout deviceOfflineReminder;

  /**
   * The four ll-prefixed fields are the only LinearLayout views exposed. The root LinearLayout is
   * kept privately by the subclass and has no field here.
   */
  @NonNull
  public final LinearLayout llRemote;

  @NonNull
  public final LinearLayout llSetO2;

  @NonNull
  public final LinearLayout llSetReminder;

  @NonNull
  public final LinearLayout llSettingDevices;

  /**
   * movingReminder and movingReminderBaby come from two distinct ids (movingReminder and
   * movingReminder_baby), so they are two separate views. Changing one has no effect on the other.
   */
  @NonNull
  public final RelativeLayout movingReminder;

  @NonNull
  public final RelativeLayout movingReminderBaby;

  /**
   * All rl-prefixed fields are RelativeLayout views. The four ViSwitch views are exposed in their
   * own fields: setFigureSwitch, setOfflineSwitch, setVibrationSwitch and vsMovingReminder.
   */
  @NonNull
  public final RelativeLayout rlFigureReminder;

  @NonNull
  public final RelativeLayout rlIntensityVibration;

  @NonNull
  public final RelativeLayout rlMeasurementInterval;

  @NonNull
  public final RelativeLayout rlNoValueReminder;

  @NonNull
  public final RelativeLayout rlPrReminder;

  @NonNull
  public final RelativeLayout rlScreenBrightness;

  @NonNull
  public final RelativeLayout rlScreenMode;

  @NonNull
  public final RelativeLayout rlSetIntensity;

  @NonNull
  public final RelativeLayout rlSetThreshold;

  @NonNull
  public final RelativeLayout rlSetThresholdReminder;

  @NonNull
  public final RelativeLayout rlVibrationSwitch;

  @NonNull
  public final RelativeLayout rlVolumeReminder;

  /**
   * seThresholdImage and seThresholdVal differ by one letter from setThresholdVal and
   * setThresholdTitle, yet they are bound to different views with their own ids. Check the
   * resource id before editing any of these fields.
   */
  @NonNull
  public final AppCompatImageView seThresholdImage;

  @NonNull
  public final AppCompatTextView seThresholdVal;

  /**
   * setFigureSwitch is a ViSwitch found by the setFigureSwitch id. Its declared type must match
   * the view in the layout, or the subclass's cast fails when the binding is built.
   */
  @NonNull
  public final ViSwitch setFigureSwitch;

  @NonNull
  public final AppCompatTextView setHeartVal;

  @NonNull
  public final AppCompatImageView setIntensityImage;

  @NonNull
  public final AppCompatTextView setIntensityTitle;

  @NonNull
  public final AppCompatTextView setIntensityVal;

  @NonNull
  public final AppCompatTextView setIntensityVibrationVal;

  @NonNull
  public final AppCompatTextView setMeasurementInterval;

  @NonNull
  public final AppCompatTextView setNoValueReminder;

  @NonNull
  public final ViSwitch setOfflineSwitch;

  @NonNull
  public final AppCompatTextView setScreenBrightnessVal;

  @NonNull
  public final AppCompatTextView setScreenModeVal;

  @NonNull
  public final AppCompatTextView setSpo2Reminder;

  @NonNull
  public final AppCompatTextView setThresholdTitle;

  /**
   * setThresholdVal comes from the setThresholdVal id, while seThresholdVal, declared above, comes
   * from seThresholdVal. Swapping them would read or write the wrong value text.
   */
  @NonNull
  public final AppCompatTextView setThresholdVal;

  @NonNull
  public final AppCompatTextView setThresholdVolumeVal;

  @NonNull
  public final ViSwitch setVibrationSwitch;

  /**
   * Field names drop underscores and switch to camel case: spO2ReminderImage comes from
   * spO2Reminder_image, and tvRlFigureReminder from tv_rlFigureReminder. When tracing a field back
   * to the layout, search by the resource id.
   */
  @NonNull
  public final AppCompatImageView spO2ReminderImage;

  @NonNull
  public final AppCompatTextView tvConnectRemote;

  @NonNull
  public final AppCompatTextView tvDevice;

  @NonNull
  public final AppCompatTextView tvDeviceOfflineReminder;

  @NonNull
  public final AppCompatTextView tvMeasurement;

  @NonNull
  public final AppCompatTextView tvMeasurementInterval;

  /**
   * Each tv...Image field is an AppCompatImageView, not a text view, even though it shares the tv
   * prefix with the text fields around it.
   */
  @NonNull
  public final AppCompatImageView tvMeasurementIntervalImage;

  @NonNull
  public final AppCompatTextView tvNoValueReminder;

  @NonNull
  public final AppCompatImageView tvNoValueReminderImage;

  @NonNull
  public final AppCompatTextView tvPrReminder;

  @NonNull
  public final AppCompatImageView tvPrReminderImage;

  @NonNull
  public final AppCompatTextView tvReminderVolume;

  @NonNull
  public final AppCompatImageView tvReminderVolumeImage;

  @NonNull
  public final AppCompatTextView tvRemote;

  @NonNull
  public final AppCompatTextView tvRlFigureReminder;

  @NonNull
  public final AppCompatTextView tvScreenBrightness;

  @NonNull
  public final AppCompatImageView tvScreenBrightnessImage;

  @NonNull
  public final AppCompatTextView tvScreenMode;

  @NonNull
  public final AppCompatImageView tvScreenModeImage;

  @NonNull
  public final AppCompatTextView tvVibration;

  @NonNull
  public final AppCompatTextView tvVibrationIntensity;

  @NonNull
  public final AppCompatTextView tvVibrationSwitch;

  @NonNull
  public final RelativeLayout uncomfortableReminder;

  @NonNull
  public final AppCompatImageView vibrationIntensityImage;

  /**
   * vsMovingReminder is the last constructor parameter. In the subclass it is filled from the
   * vs_moving_reminder slot.
   */
  @NonNull
  public final ViSwitch vsMovingReminder;

  /**
   * Each parameter is stored in the field with the same name. A subclass must pass the views in
   * exactly this order, because swapping two arguments of the same type still compiles and
   * silently points fields at the wrong views. _localFieldCount is the number of observable fields
   * ViewDataBinding will track.
   */
  protected O2DeviceSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView closeAllReminders, RelativeLayout deviceOfflineReminder,
      LinearLayout llRemote, LinearLayout llSetO2, LinearLayout llSetReminder,
      LinearLayout llSettingDevices, RelativeLayout movingReminder,
      RelativeLayout movingReminderBaby, RelativeLayout rlFigureReminder,
      RelativeLayout rlIntensityVibration, RelativeLayout rlMeasurementInterval,
      RelativeLayout rlNoValueReminder, RelativeLayout rlPrReminder,
      RelativeLayout rlScreenBrightness, RelativeLayout rlScreenMode,
      RelativeLayout rlSetIntensity, RelativeLayout rlSetThreshold,
      RelativeLayout rlSetThresholdReminder, RelativeLayout rlVibrationSwitch,
      RelativeLayout rlVolumeReminder, AppCompatImageView seThresholdImage,
      AppCompatTextView seThresholdVal, ViSwitch setFigureSwitch, AppCompatTextView setHeartVal,
      AppCompatImageView setIntensityImage, AppCompatTextView setIntensityTitle,
      AppCompatTextView setIntensityVal, AppCompatTextView setIntensityVibrationVal,
      AppCompatTextView setMeasurementInterval, AppCompatTextView setNoValueReminder,
      ViSwitch setOfflineSwitch, AppCompatTextView setScreenBrightnessVal,
      AppCompatTextView setScreenModeVal, AppCompatTextView setSpo2Reminder,
      AppCompatTextView setThresholdTitle, AppCompatTextView setThresholdVal,
      AppCompatTextView setThresholdVolumeVal, ViSwitch setVibrationSwitch,
      AppCompatImageView spO2ReminderImage, AppCompatTextView tvConnectRemote,
      AppCompatTextView tvDevice, AppCompatTextView tvDeviceOfflineReminder,
      AppCompatTextView tvMeasurement, AppCompatTextView tvMeasurementInterval,
      AppCompatImageView tvMeasurementIntervalImage, AppCompatTextView tvNoValueReminder,
      AppCompatImageView tvNoValueReminderImage, AppCompatTextView tvPrReminder,
      AppCompatImageView tvPrReminderImage, AppCompatTextView tvReminderVolume,
      AppCompatImageView tvReminderVolumeImage, AppCompatTextView tvRemote,
      AppCompatTextView tvRlFigureReminder, AppCompatTextView tvScreenBrightness,
      AppCompatImageView tvScreenBrightnessImage, AppCompatTextView tvScreenMode,
      AppCompatImageView tvScreenModeImage, AppCompatTextView tvVibration,
      AppCompatTextView tvVibrationIntensity, AppCompatTextView tvVibrationSwitch,
      RelativeLayout uncomfortableReminder, AppCompatImageView vibrationIntensityImage,
      ViSwitch vsMovingReminder) {
    // This call must come first. ViewDataBinding keeps the component and the root, and it sizes
    // its observer storage from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeAllReminders = closeAllReminders;
    this.deviceOfflineReminder = deviceOfflineReminder;
    this.llRemote = llRemote;
    this.llSetO2 = llSetO2;
    this.llSetReminder = llSetReminder;
    this.llSettingDevices = llSettingDevices;
    this.movingReminder = movingReminder;
    this.movingReminderBaby = movingReminderBaby;
    this.rlFigureReminder = rlFigureReminder;
    this.rlIntensityVibration = rlIntensityVibration;
    this.rlMeasurementInterval = rlMeasurementInterval;
    this.rlNoValueReminder = rlNoValueReminder;
    this.rlPrReminder = rlPrReminder;
    this.rlScreenBrightness = rlScreenBrightness;
    this.rlScreenMode = rlScreenMode;
    this.rlSetIntensity = rlSetIntensity;
    this.rlSetThreshold = rlSetThreshold;
    this.rlSetThresholdReminder = rlSetThresholdReminder;
    this.rlVibrationSwitch = rlVibrationSwitch;
    this.rlVolumeReminder = rlVolumeReminder;
    this.seThresholdImage = seThresholdImage;
    this.seThresholdVal = seThresholdVal;
    this.setFigureSwitch = setFigureSwitch;
    this.setHeartVal = setHeartVal;
    this.setIntensityImage = setIntensityImage;
    this.setIntensityTitle = setIntensityTitle;
    this.setIntensityVal = setIntensityVal;
    this.setIntensityVibrationVal = setIntensityVibrationVal;
    this.setMeasurementInterval = setMeasurementInterval;
    this.setNoValueReminder = setNoValueReminder;
    this.setOfflineSwitch = setOfflineSwitch;
    this.setScreenBrightnessVal = setScreenBrightnessVal;
    this.setScreenModeVal = setScreenModeVal;
    this.setSpo2Reminder = setSpo2Reminder;
    this.setThresholdTitle = setThresholdTitle;
    this.setThresholdVal = setThresholdVal;
    this.setThresholdVolumeVal = setThresholdVolumeVal;
    this.setVibrationSwitch = setVibrationSwitch;
    this.spO2ReminderImage = spO2ReminderImage;
    this.tvConnectRemote = tvConnectRemote;
    this.tvDevice = tvDevice;
    this.tvDeviceOfflineReminder = tvDeviceOfflineReminder;
    this.tvMeasurement = tvMeasurement;
    this.tvMeasurementInterval = tvMeasurementInterval;
    this.tvMeasurementIntervalImage = tvMeasurementIntervalImage;
    this.tvNoValueReminder = tvNoValueReminder;
    this.tvNoValueReminderImage = tvNoValueReminderImage;
    this.tvPrReminder = tvPrReminder;
    this.tvPrReminderImage = tvPrReminderImage;
    this.tvReminderVolume = tvReminderVolume;
    this.tvReminderVolumeImage = tvReminderVolumeImage;
    this.tvRemote = tvRemote;
    this.tvRlFigureReminder = tvRlFigureReminder;
    this.tvScreenBrightness = tvScreenBrightness;
    this.tvScreenBrightnessImage = tvScreenBrightnessImage;
    this.tvScreenMode = tvScreenMode;
    this.tvScreenModeImage = tvScreenModeImage;
    this.tvVibration = tvVibration;
    this.tvVibrationIntensity = tvVibrationIntensity;
    this.tvVibrationSwitch = tvVibrationSwitch;
    this.uncomfortableReminder = uncomfortableReminder;
    this.vibrationIntensityImage = vibrationIntensityImage;
    this.vsMovingReminder = vsMovingReminder;
  }

  /**
   * When root is given, LayoutInflater uses it to build layout parameters for the inflated root
   * view. When attachToRoot is true, the view is also added to root.
   */
  @NonNull
  public static O2DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static O2DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding the library creates; the type parameter only
    // types the result.
    return ViewDataBinding.<O2DeviceSettingsBinding>inflateInternal(inflater, R.layout.o2_device_settings, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent and no attachment, so the XML root's layout parameters are not
   * resolved against any container. The caller adds getRoot() to its own hierarchy.
   */
  @NonNull
  public static O2DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static O2DeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<O2DeviceSettingsBinding>inflateInternal(inflater, R.layout.o2_device_settings, null, false, component);
  }

  /**
   * For a view already inflated from o2_device_settings, this builds the binding around that view
   * instead of inflating again.
   */
  public static O2DeviceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static O2DeviceSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id: the returned object is the binding registered for
    // o2_device_settings.
    return (O2DeviceSettingsBinding)bind(component, view, R.layout.o2_device_settings);
  }
}
