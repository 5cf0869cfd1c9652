/*
 * Connects SettingFragment's fifteen view fields to the inflated layout and clears them on unbind.
 * The constructor keeps the fragment as its target and looks up each field by resource id in the
 * given root view. unbind nulls the target first and then every field, so later use of the
 * fragment's views sees null rather than detached views.
 */
package com.evvelor.ixnedex.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.ixnedex.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared.
   */
  private SettingFragment target;

  /**
   * Any id that is missing or maps to the wrong view type makes findRequiredViewAsType throw, so
   * the layout must contain all fifteen views with these types.
   */
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.exSettingsDeviceName = Utils.findRequiredViewAsType(source, R.id.ex_settings_device_name, "field 'exSettingsDeviceName'", TextView.class);
    target.rlContainerDataSource = Utils.findRequiredViewAsType(source, R.id.rl_container_data_source, "field 'rlContainerDataSource'", RelativeLayout.class);
    target.rlAddRemoteViewIxnedex = Utils.findRequiredViewAsType(source, R.id.rl_add_remote_view_ixnedex, "field 'rlAddRemoteViewIxnedex'", RelativeLayout.class);
    target.rlContainerHelpCenter = Utils.findRequiredViewAsType(source, R.id.rl_container_help_center, "field 'rlContainerHelpCenter'", RelativeLayout.class);
    target.rlContainerAboutApp = Utils.findRequiredViewAsType(source, R.id.rl_container_about_app, "field 'rlContainerAboutApp'", RelativeLayout.class);
    target.rlContainerVisitWellue = Utils.findRequiredViewAsType(source, R.id.rl_container_visit_wellue, "field 'rlContainerVisitWellue'", RelativeLayout.class);
    target.rlAddNoBlue = Utils.findRequiredViewAsType(source, R.id.rl_add_no_blue, "field 'rlAddNoBlue'", RelativeLayout.class);
    target.rlNewProducts = Utils.findRequiredViewAsType(source, R.id.rl_new_products, "field 'rlNewProducts'", RelativeLayout.class);
    target.rlProfile = Utils.findRequiredViewAsType(source, R.id.rl_profile, "field 'rlProfile'", RelativeLayout.class);
    target.settingTvLb = Utils.findRequiredViewAsType(source, R.id.setting_tv_lb, "field 'settingTvLb'", TextView.class);
    target.settingTvKg = Utils.findRequiredViewAsType(source, R.id.setting_tv_kg, "field 'settingTvKg'", TextView.class);
    target.settingTvFt = Utils.findRequiredViewAsType(source, R.id.setting_tv_ft, "field 'settingTvFt'", TextView.class);
    target.settingTvCm = Utils.findRequiredViewAsType(source, R.id.setting_tv_cm, "field 'settingTvCm'", TextView.class);
    target.aiLayout = Utils.findRequiredViewAsType(source, R.id.linear_base_layout, "field 'aiLayout'", LinearLayout.class);
    target.rlBuyAccessories = Utils.findRequiredViewAsType(source, R.id.rl_buy_accessories, "field 'rlBuyAccessories'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second call throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same fifteen fields set in the constructor; a field added to one list needs
    // adding to the other.
    target.exSettingsDeviceName = null;
    target.rlContainerDataSource = null;
    target.rlAddRemoteViewIxnedex = null;
    target.rlContainerHelpCenter = null;
    target.rlContainerAboutApp = null;
    target.rlContainerVisitWellue = null;
    target.rlAddNoBlue = null;
    target.rlNewProducts = null;
    target.rlProfile = null;
    target.settingTvLb = null;
    target.settingTvKg = null;
    target.settingTvFt = null;
    target.settingTvCm = null;
    target.aiLayout = null;
    target.rlBuyAccessories = null;
  }
}
