/*
 * Assigns RealTimeFragment's bound view fields by looking each id up in the source view through
 * Butter Knife's Utils, which fails when a required view is missing or of the wrong type. unbind
 * nulls those fields and the target, so it may run only once.
 */
package com.zalrinix.o2smart.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;
import com.zalrinix.o2smart.widget.ArcProgress;
import com.zalrinix.o2smart.widget.BatteryLevelView;

import pl.droidsonroids.gif.GifImageView;

public class RealTimeFragment_ViewBinding implements Unbinder {
  private RealTimeFragment target;

  /**
   * The description strings name the field in the error raised when a lookup fails; ids come from
   * com.evvelor.lib.jalrelia.R.
   */
  public RealTimeFragment_ViewBinding(RealTimeFragment target, View source) {
    this.target = target;

    target.onlineState = Utils.findRequiredViewAsType(source, R.id.online_state, "field 'onlineState'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.bvDashBattery = Utils.findRequiredViewAsType(source, R.id.bv_dash_battery, "field 'bvDashBattery'", BatteryLevelView.class);
    target.arcSpo2Progress = Utils.findRequiredViewAsType(source, R.id.arc_o2_progress, "field 'arcSpo2Progress'", ArcProgress.class);
    target.arcPrProgress = Utils.findRequiredViewAsType(source, R.id.arc_hr_progress, "field 'arcPrProgress'", ArcProgress.class);
    target.tvFitnessPr = Utils.findRequiredViewAsType(source, R.id.tv_fitness_hr, "field 'tvFitnessPr'", GifImageView.class);
    target.linearPi = Utils.findRequiredViewAsType(source, R.id.ll_pi, "field 'linearPi'", LinearLayout.class);
    target.piValImg = Utils.findRequiredViewAsType(source, R.id.pi_val, "field 'piValImg'", ImageView.class);
    target.alarmIcon = Utils.findRequiredViewAsType(source, R.id.alarm_icon, "field 'alarmIcon'", GifImageView.class);
  }

  @Override
  public void unbind() {
    RealTimeFragment target = this.target;
    // A second unbind throws here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineState = null;
    target.tvState = null;
    target.bvDashBattery = null;
    target.arcSpo2Progress = null;
    target.arcPrProgress = null;
    target.tvFitnessPr = null;
    target.linearPi = null;
    target.piValImg = null;
    target.alarmIcon = null;
  }
}
