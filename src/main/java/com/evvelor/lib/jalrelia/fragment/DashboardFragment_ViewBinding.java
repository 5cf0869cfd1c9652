/*
 * Binds the views of a dashboard layout to a fragment's fields and routes clicks on btn_mute and
 * pi_tip to the fragment's onViewClicked(View). Each of those two views is also kept in a private
 * field, so unbind can detach its listener after it has cleared the fragment's fields.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.oxysmart.widget.ArcProgress;
import com.evvelor.lib.jalrelia.widget.BatteryView;

import pl.droidsonroids.gif.GifImageView;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  /**
   * Kept because unbind nulls target.btnMute before it removes listeners; piTipView below serves
   * the same purpose.
   */
  private View btnMuteView;

  private View piTipView;

  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing or the view has another class; the quoted
    // text names the field in that error.
    target.onlineStateTip = Utils.findRequiredViewAsType(source, R.id.online_state, "field 'onlineStateTip'", TextView.class);
    target.volumeTip = Utils.findRequiredViewAsType(source, R.id.volume_tip, "field 'volumeTip'", TextView.class);
    target.rl_fragment_head = Utils.findRequiredViewAsType(source, R.id.rl_fragment_head, "field 'rl_fragment_head'", RelativeLayout.class);
    // These five optional lookups leave the field null when the layout has no such view, so the
    // fragment must null-check them; a view of the wrong class still throws.
    target.tv_state = Utils.findOptionalViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_battery_val = Utils.findOptionalViewAsType(source, R.id.tv_battery_val, "field 'tv_battery_val'", TextView.class);
    target.bv_dash_battery = Utils.findOptionalViewAsType(source, R.id.bv_dash_battery, "field 'bv_dash_battery'", BatteryView.class);
    target.tv_fitness_spo2 = Utils.findOptionalViewAsType(source, R.id.tv_fitness_spo2, "field 'tv_fitness_spo2'", TextView.class);
    target.tv_fitness_hr = Utils.findOptionalViewAsType(source, R.id.tv_fitness_hr, "field 'tv_fitness_hr'", TextView.class);
    target.gif_hr = Utils.findRequiredViewAsType(source, R.id.gif_hr, "field 'gif_hr'", GifImageView.class);
    // ArcProgress here comes from the oxysmart widget package, not the jalrelia one, so both arcs
    // in the layout must be that class.
    target.arc_o2_progress = Utils.findRequiredViewAsType(source, R.id.arc_o2_progress, "field 'arc_o2_progress'", ArcProgress.class);
    target.arc_hr_progress = Utils.findRequiredViewAsType(source, R.id.arc_hr_progress, "field 'arc_hr_progress'", ArcProgress.class);
    target.alarmIcon = Utils.findRequiredViewAsType(source, R.id.alarm_icon, "field 'alarmIcon'", GifImageView.class);
    View view = Utils.findRequiredView(source, R.id.btn_mute, "field 'btnMute' and method 'onViewClicked'");
    // Cast to Button, so the view at btn_mute must be a Button or a subclass of it.
    target.btnMute = Utils.castView(view, R.id.btn_mute, "field 'btnMute'", Button.class);
    btnMuteView = view;
    // Both listeners call the same onViewClicked(View) and pass the clicked view, which is how the
    // fragment tells mute from pi_tip; debouncing drops a repeat click until the re-enable posted
    // to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.restTime = Utils.findRequiredViewAsType(source, R.id.rest_time, "field 'restTime'", TextView.class);
    target.leadStateTip = Utils.findRequiredViewAsType(source, R.id.lead_state_tip, "field 'leadStateTip'", TextView.class);
    // llPi is bound without a listener; of the pi views, only pi_tip is made clickable here.
    target.llPi = Utils.findRequiredViewAsType(source, R.id.ll_pi, "field 'llPi'", LinearLayout.class);
    target.piVal = Utils.findRequiredViewAsType(source, R.id.pi_val, "field 'piVal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pi_tip, "field 'piTip' and method 'onViewClicked'");
    target.piTip = Utils.castView(view, R.id.pi_tip, "field 'piTip'", ImageView.class);
    piTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulls target up front so a second unbind throws instead of clearing again.
    DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineStateTip = null;
    target.volumeTip = null;
    target.rl_fragment_head = null;
    target.tv_state = null;
    target.tv_battery_val = null;
    target.bv_dash_battery = null;
    target.tv_fitness_spo2 = null;
    target.tv_fitness_hr = null;
    target.gif_hr = null;
    target.arc_o2_progress = null;
    target.arc_hr_progress = null;
    target.alarmIcon = null;
    target.btnMute = null;
    target.restTime = null;
    target.leadStateTip = null;
    target.llPi = null;
    target.piVal = null;
    target.piTip = null;

    // Listeners are removed through the stored views, since the fragment's fields are null by now;
    // this drops the fragment reference each listener captured.
    btnMuteView.setOnClickListener(null);
    btnMuteView = null;
    piTipView.setOnClickListener(null);
    piTipView = null;
  }
}
