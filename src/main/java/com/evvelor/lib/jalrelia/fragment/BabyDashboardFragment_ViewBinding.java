/*
 * Binds the views of a dashboard layout to its fragment's fields and routes clicks on avatar,
 * btn_about, btn_mute and ll_pi to the fragment's handlers. Each clickable view is also kept in a
 * private field of this class. That lets unbind remove its listener after it has already nulled
 * the fragment's fields.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting310.charts.BarChart;
import com.github.mikephil.charting310.charts.LineChart;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.widget.BatteryView;
import com.evvelor.lib.jalrelia.widget.GradientArcProgress;

import pl.droidsonroids.gif.GifImageView;

public class BabyDashboardFragment_ViewBinding implements Unbinder {
  /**
   * Set only until unbind, which nulls it first so that a second call is caught.
   */
  private BabyDashboardFragment target;

  /**
   * Kept because unbind clears target.avatar before it removes listeners; the three view fields
   * below serve the same purpose.
   */
  private View avatarView;

  private View btnAboutView;

  private View btnMuteView;

  private View llPiView;

  public BabyDashboardFragment_ViewBinding(final BabyDashboardFragment target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing or the view is of another class, so a layout
    // change fails here at bind time; the quoted text names the field in that error.
    target.volumePiTip = Utils.findRequiredViewAsType(source, R.id.volume_tip, "field 'volumePiTip'", TextView.class);
    target.chartSpO2 = Utils.findRequiredViewAsType(source, R.id.chart_spo2, "field 'chartSpO2'", LineChart.class);
    target.chartHr = Utils.findRequiredViewAsType(source, R.id.chart_hr, "field 'chartHr'", LineChart.class);
    target.chartMotion = Utils.findRequiredViewAsType(source, R.id.chart_movement, "field 'chartMotion'", BarChart.class);
    View view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onAvatarClicked'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    // The debouncing listener drops a repeat click until its re-enable, posted to the main thread,
    // has run, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about, "field 'btnAbout' and method 'onViewClicked'");
    target.btnAbout = Utils.castView(view, R.id.btn_about, "field 'btnAbout'", Button.class);
    btnAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onViewClicked with no argument, while btn_mute and ll_pi call onViewClicked(View),
        // so the fragment needs both overloads.
        target.onViewClicked();
      }
    });
    // These four optional lookups leave the field null when the layout lacks the id, so fragment
    // code must null-check them; a view of the wrong class still throws.
    target.tv_state = Utils.findOptionalViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_battery_val = Utils.findOptionalViewAsType(source, R.id.tv_battery_val, "field 'tv_battery_val'", TextView.class);
    target.bv_dash_battery = Utils.findOptionalViewAsType(source, R.id.bv_dash_battery, "field 'bv_dash_battery'", BatteryView.class);
    target.tv_fitness_spo2 = Utils.findOptionalViewAsType(source, R.id.tv_fitness_spo2, "field 'tv_fitness_spo2'", TextView.class);
    target.arc_o2_progress = Utils.findRequiredViewAsType(source, R.id.arc_o2_progress, "field 'arc_o2_progress'", GradientArcProgress.class);
    target.arc_hr_progress = Utils.findRequiredViewAsType(source, R.id.arc_hr_progress, "field 'arc_hr_progress'", GradientArcProgress.class);
    target.alarmIcon = Utils.findRequiredViewAsType(source, R.id.alarm_icon, "field 'alarmIcon'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_mute, "field 'btnMute' and method 'onViewClicked'");
    // Cast to TextView, so any TextView subclass, a Button included, may sit at btn_mute.
    target.btnMute = Utils.castView(view, R.id.btn_mute, "field 'btnMute'", TextView.class);
    btnMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.restTime = Utils.findRequiredViewAsType(source, R.id.rest_time, "field 'restTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pi, "field 'llPi' and method 'onViewClicked'");
    target.llPi = Utils.castView(view, R.id.ll_pi, "field 'llPi'", LinearLayout.class);
    llPiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.piVal = Utils.findRequiredViewAsType(source, R.id.pi_val, "field 'piVal'", ImageView.class);
    target.piTip = Utils.findRequiredViewAsType(source, R.id.pi_tip, "field 'piTip'", ImageView.class);
    target.rssi = Utils.findRequiredViewAsType(source, R.id.rssi, "field 'rssi'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Works on a local copy so the fields can still be cleared after this.target is nulled.
    BabyDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volumePiTip = null;
    target.chartSpO2 = null;
    target.chartHr = null;
    target.chartMotion = null;
    target.avatar = null;
    target.btnAbout = null;
    target.tv_state = null;
    target.tv_battery_val = null;
    target.bv_dash_battery = null;
    target.tv_fitness_spo2 = null;
    target.arc_o2_progress = null;
    target.arc_hr_progress = null;
    target.alarmIcon = null;
    target.btnMute = null;
    target.restTime = null;
    target.llPi = null;
    target.piVal = null;
    target.piTip = null;
    target.rssi = null;

    // Listeners are removed through the stored views because the fragment's fields are null by
    // now; removing them drops the fragment reference that each anonymous listener captured.
    avatarView.setOnClickListener(null);
    avatarView = null;
    btnAboutView.setOnClickListener(null);
    btnAboutView = null;
    btnMuteView.setOnClickListener(null);
    btnMuteView = null;
    llPiView.setOnClickListener(null);
    llPiView = null;
  }
}
