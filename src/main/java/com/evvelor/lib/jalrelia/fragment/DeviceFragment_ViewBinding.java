/*
 * Binds the views of a device settings layout to the fields of its fragment and attaches a click
 * handler to one of them, hr_reminder, which calls onHrReminderClicked. The constructor looks up
 * each id in the inflated root and casts the view to the field's declared widget type. unbind
 * clears those fields and that one listener.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.widget.BatteryView;

public class DeviceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and unbind; null here means unbind has already run.
   */
  private DeviceFragment target;

  /**
   * The only view that gets a listener; stored so unbind can still reach it after
   * target.hrReminder is set to null.
   */
  private View hrReminderView;

  /**
   * Every lookup here is required: if the layout lacks one of these ids, or holds a view of a
   * different class there, construction throws at that lookup and the fields after it stay
   * unassigned. None is optional, so while bound the fragment can use all of them without null
   * checks.
   */
  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    // Field names need not match ids: rl_no_blue is bound from rl_add_no_blue, and a layout edit
    // must keep the id, not the field name, in step with this line.
    target.rl_no_blue = Utils.findRequiredViewAsType(source, R.id.rl_add_no_blue, "field 'rl_no_blue'", RelativeLayout.class);
    target.rl_fragment_head = Utils.findRequiredViewAsType(source, R.id.rl_fragment_head, "field 'rl_fragment_head'", RelativeLayout.class);
    target.alarmTitle = Utils.findRequiredViewAsType(source, R.id.alarm_title, "field 'alarmTitle'", TextView.class);
    target.rl_intensity = Utils.findRequiredViewAsType(source, R.id.rl_intensity, "field 'rl_intensity'", RelativeLayout.class);
    target.rl_threshold = Utils.findRequiredViewAsType(source, R.id.rl_threshold, "field 'rl_threshold'", RelativeLayout.class);
    target.rl_factory_reset = Utils.findRequiredViewAsType(source, R.id.rl_factory_reset, "field 'rl_factory_reset'", RelativeLayout.class);
    target.tv_factory_reset = Utils.findRequiredViewAsType(source, R.id.tv_factory_reset, "field 'tv_factory_reset'", TextView.class);
    target.rl_device_update = Utils.findRequiredViewAsType(source, R.id.rl_device_update, "field 'rl_device_update'", RelativeLayout.class);
    // The id device_update_msg feeds the field update_redpoint; the quoted description names the
    // field, so a lookup error points at the field rather than the id.
    target.update_redpoint = Utils.findRequiredViewAsType(source, R.id.device_update_msg, "field 'update_redpoint'", TextView.class);
    target.rl_choose_device = Utils.findRequiredViewAsType(source, R.id.rl_choose_device, "field 'rl_choose_device'", RelativeLayout.class);
    // Uses the project's BatteryView; the cast fails at bind time if bv_battery is declared as
    // another class in the layout.
    target.bv_battery = Utils.findRequiredViewAsType(source, R.id.bv_battery, "field 'bv_battery'", BatteryView.class);
    target.rl_switch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'rl_switch'", RelativeLayout.class);
    // st_switch, reminderSwitch, offlineReminderSwitch and reminderSwitchPlus are bound as Switch;
    // this class sets no checked-change listener on any of them.
    target.st_switch = Utils.findRequiredViewAsType(source, R.id.st_switch, "field 'st_switch'", Switch.class);
    target.o2_name = Utils.findRequiredViewAsType(source, R.id.o2_name, "field 'o2_name'", TextView.class);
    target.tv_battery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tv_battery'", TextView.class);
    target.o2_disconnected = Utils.findRequiredViewAsType(source, R.id.o2_disconnected, "field 'o2_disconnected'", TextView.class);
    target.tv_switch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tv_switch'", TextView.class);
    target.tv_intensity = Utils.findRequiredViewAsType(source, R.id.tv_intensity, "field 'tv_intensity'", TextView.class);
    target.tv_intensity_val = Utils.findRequiredViewAsType(source, R.id.tv_intensity_val, "field 'tv_intensity_val'", TextView.class);
    // tv_threshold is taken from the id tv_backup, so that id must stay in the layout for this
    // lookup to succeed.
    target.tv_threshold = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'tv_threshold'", TextView.class);
    target.tv_threshold_val = Utils.findRequiredViewAsType(source, R.id.tv_threshold_val, "field 'tv_threshold_val'", TextView.class);
    target.tv_device_update = Utils.findRequiredViewAsType(source, R.id.tv_device_update, "field 'tv_device_update'", TextView.class);
    target.tv_choose_device = Utils.findRequiredViewAsType(source, R.id.tv_choose_device, "field 'tv_choose_device'", TextView.class);
    target.rl_customer_service = Utils.findRequiredViewAsType(source, R.id.rl_customer_service, "field 'rl_customer_service'", RelativeLayout.class);
    target.rl_setting_about = Utils.findRequiredViewAsType(source, R.id.rl_setting_about, "field 'rl_setting_about'", RelativeLayout.class);
    target.rl_add_other_remote_view = Utils.findRequiredViewAsType(source, R.id.rl_add_other_remote_view, "field 'rl_add_other_remote_view'", RelativeLayout.class);
    target.online_settings_page = Utils.findRequiredViewAsType(source, R.id.online_setttings_page, "field 'online_settings_page'", LinearLayout.class);
    // initial_vibration_page comes from the id initial_vibration; both page containers are bound
    // as LinearLayout, so their layout tags must be LinearLayout or a subclass.
    target.initial_vibration_page = Utils.findRequiredViewAsType(source, R.id.initial_vibration, "field 'initial_vibration_page'", LinearLayout.class);
    target.rl_screen_brightness = Utils.findRequiredViewAsType(source, R.id.rl_screen_brightness, "field 'rl_screen_brightness'", RelativeLayout.class);
    target.tv_screen_brightness = Utils.findRequiredViewAsType(source, R.id.tv_screen_brightness, "field 'tv_screen_brightness'", TextView.class);
    target.tv_screen_brightness_val = Utils.findRequiredViewAsType(source, R.id.tv_screen_brightness_val, "field 'tv_screen_brightness_val'", TextView.class);
    target.rl_screen_mode = Utils.findRequiredViewAsType(source, R.id.rl_screen_mode, "field 'rl_screen_mode'", RelativeLayout.class);
    target.tv_screen_mode_val = Utils.findRequiredViewAsType(source, R.id.tv_screen_mode_val, "field 'tv_screen_mode_val'", TextView.class);
    target.tv_screen_mode = Utils.findRequiredViewAsType(source, R.id.tv_screen_mode, "field 'tv_screen_mode'", TextView.class);
    target.rl_visit_wellue = Utils.findRequiredViewAsType(source, R.id.rl_visit_wellue, "field 'rl_visit_wellue'", RelativeLayout.class);
    target.tvReminderSwitch = Utils.findRequiredViewAsType(source, R.id.tv_reminder_switch, "field 'tvReminderSwitch'", TextView.class);
    target.reminderSwitch = Utils.findRequiredViewAsType(source, R.id.reminder_switch, "field 'reminderSwitch'", Switch.class);
    target.rlReminderInApp = Utils.findRequiredViewAsType(source, R.id.rl_reminder_in_app, "field 'rlReminderInApp'", RelativeLayout.class);
    target.tvHrReminderVal = Utils.findRequiredViewAsType(source, R.id.tv_hr_reminder_val, "field 'tvHrReminderVal'", TextView.class);
    // Looked up as a plain View so one reference serves the field cast, the unbind handle and the
    // listener.
    View view = Utils.findRequiredView(source, R.id.hr_reminder, "field 'hrReminder' and method 'onHrReminderClicked'");
    target.hrReminder = Utils.castView(view, R.id.hr_reminder, "field 'hrReminder'", RelativeLayout.class);
    hrReminderView = view;
    // Debouncing drops a second click that arrives before the re-enable posted to the main thread
    // has run, so a quick double tap calls onHrReminderClicked once; the listener captures target,
    // so unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHrReminderClicked();
      }
    });
    // The bindings from here on cover the offline reminder switch and the rows whose names end in
    // Plus, mostly a RelativeLayout followed by its TextView, such as rlThresholdPlus then
    // tvThresholdValPlus.
    target.rlOfflineReminder = Utils.findRequiredViewAsType(source, R.id.rl_offline_reminder, "field 'rlOfflineReminder'", RelativeLayout.class);
    target.offlineReminderSwitch = Utils.findRequiredViewAsType(source, R.id.offline_reminder_switch, "field 'offlineReminderSwitch'", Switch.class);
    target.linearReminder = Utils.findRequiredViewAsType(source, R.id.linear_reminder, "field 'linearReminder'", LinearLayout.class);
    target.rlThresholdPlus = Utils.findRequiredViewAsType(source, R.id.rl_threshold_plus, "field 'rlThresholdPlus'", RelativeLayout.class);
    target.tvThresholdValPlus = Utils.findRequiredViewAsType(source, R.id.tv_threshold_val_plus, "field 'tvThresholdValPlus'", TextView.class);
    target.rlHrReminderPlus = Utils.findRequiredViewAsType(source, R.id.rl_hr_reminder_plus, "field 'rlHrReminderPlus'", RelativeLayout.class);
    target.tvHeartValPlus = Utils.findRequiredViewAsType(source, R.id.tv_heart_val_plus, "field 'tvHeartValPlus'", TextView.class);
    target.linearDevice = Utils.findRequiredViewAsType(source, R.id.linear_device, "field 'linearDevice'", LinearLayout.class);
    target.rlIntensityVibrationPlus = Utils.findRequiredViewAsType(source, R.id.rl_intensity_vibration_plus, "field 'rlIntensityVibrationPlus'", RelativeLayout.class);
    target.tvIntensityVibrationPlus = Utils.findRequiredViewAsType(source, R.id.tv_intensity_vibration_plus, "field 'tvIntensityVibrationPlus'", TextView.class);
    target.rlSoundSize = Utils.findRequiredViewAsType(source, R.id.rl_sound_size, "field 'rlSoundSize'", RelativeLayout.class);
    target.tvThresholdVolumePlus = Utils.findRequiredViewAsType(source, R.id.tv_threshold_volume_plus, "field 'tvThresholdVolumePlus'", TextView.class);
    target.rlScreenModePlus = Utils.findRequiredViewAsType(source, R.id.rl_screen_mode_plus, "field 'rlScreenModePlus'", RelativeLayout.class);
    target.tvScreenModeValues = Utils.findRequiredViewAsType(source, R.id.tv_screen_mode_values, "field 'tvScreenModeValues'", TextView.class);
    target.rlNewProducts = Utils.findRequiredViewAsType(source, R.id.rl_new_products, "field 'rlNewProducts'", RelativeLayout.class);
    target.reminderSwitchPlus = Utils.findRequiredViewAsType(source, R.id.reminder_switch_plus, "field 'reminderSwitchPlus'", Switch.class);
    target.rlBuyAccessories = Utils.findRequiredViewAsType(source, R.id.rl_buy_accessories, "field 'rlBuyAccessories'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target locally and nulls the field before clearing, so a repeated call throws
    // IllegalStateException instead of clearing twice.
    DeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the fragment stops holding
    // views of the discarded layout; any use of these fields afterwards sees null.
    target.rl_no_blue = null;
    target.rl_fragment_head = null;
    target.alarmTitle = null;
    target.rl_intensity = null;
    target.rl_threshold = null;
    target.rl_factory_reset = null;
    target.tv_factory_reset = null;
    target.rl_device_update = null;
    target.update_redpoint = null;
    target.rl_choose_device = null;
    target.bv_battery = null;
    target.rl_switch = null;
    target.st_switch = null;
    target.o2_name = null;
    target.tv_battery = null;
    target.o2_disconnected = null;
    target.tv_switch = null;
    target.tv_intensity = null;
    target.tv_intensity_val = null;
    target.tv_threshold = null;
    target.tv_threshold_val = null;
    target.tv_device_update = null;
    target.tv_choose_device = null;
    target.rl_customer_service = null;
    target.rl_setting_about = null;
    target.rl_add_other_remote_view = null;
    target.online_settings_page = null;
    target.initial_vibration_page = null;
    target.rl_screen_brightness = null;
    target.tv_screen_brightness = null;
    target.tv_screen_brightness_val = null;
    target.rl_screen_mode = null;
    target.tv_screen_mode_val = null;
    target.tv_screen_mode = null;
    target.rl_visit_wellue = null;
    target.tvReminderSwitch = null;
    target.reminderSwitch = null;
    target.rlReminderInApp = null;
    target.tvHrReminderVal = null;
    target.hrReminder = null;
    target.rlOfflineReminder = null;
    target.offlineReminderSwitch = null;
    target.linearReminder = null;
    target.rlThresholdPlus = null;
    target.tvThresholdValPlus = null;
    target.rlHrReminderPlus = null;
    target.tvHeartValPlus = null;
    target.linearDevice = null;
    target.rlIntensityVibrationPlus = null;
    target.tvIntensityVibrationPlus = null;
    target.rlSoundSize = null;
    target.tvThresholdVolumePlus = null;
    target.rlScreenModePlus = null;
    target.tvScreenModeValues = null;
    target.rlNewProducts = null;
    target.reminderSwitchPlus = null;
    target.rlBuyAccessories = null;

    // Removing the listener releases the fragment reference held by the anonymous class; it goes
    // through hrReminderView because target.hrReminder was already nulled above.
    hrReminderView.setOnClickListener(null);
    hrReminderView = null;
  }
}
