/*
 * Binds twenty views from BabySleepDataActivity's layout into the activity's fields by resource id
 * and clears them again in unbind. The one-argument constructor searches the whole window; the
 * two-argument form searches under a given root view. After unbind has run once, a second call
 * throws instead of clearing again.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.widget.HrChart;
import com.evvelor.lib.jalrelia.widget.MovementChart;
import com.evvelor.lib.jalrelia.widget.SpO2Chart;

public class BabySleepDataActivity_ViewBinding implements Unbinder {
  private BabySleepDataActivity target;

  @UiThread
  public BabySleepDataActivity_ViewBinding(BabySleepDataActivity target) {
    // The decor view is the window's root, so every view in the activity's layout is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabySleepDataActivity_ViewBinding(BabySleepDataActivity target, View source) {
    // Kept only so unbind can later clear the same activity's fields.
    this.target = target;

    // Each lookup fails with an exception when the id is absent under source or the view is not of
    // the given class; the quoted text names the field in that message.
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    target.lin_back = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
    target.tv_data_date = Utils.findRequiredViewAsType(source, R.id.tv_data_date, "field 'tv_data_date'", TextView.class);
    target.btn_command = Utils.findRequiredViewAsType(source, R.id.btn_command, "field 'btn_command'", Button.class);
    target.btn_about = Utils.findRequiredViewAsType(source, R.id.btn_about, "field 'btn_about'", Button.class);
    target.linMsgSleep = Utils.findRequiredViewAsType(source, R.id.lin_msg_sleep, "field 'linMsgSleep'", LinearLayout.class);
    target.avSpo2Val = Utils.findRequiredViewAsType(source, R.id.tv_avSpO2_val, "field 'avSpo2Val'", TextView.class);
    target.avHRVal = Utils.findRequiredViewAsType(source, R.id.tv_avHR_val, "field 'avHRVal'", TextView.class);
    target.lowSpo2Val = Utils.findRequiredViewAsType(source, R.id.tv_lowSpO2_val, "field 'lowSpo2Val'", TextView.class);
    target.durationVal = Utils.findRequiredViewAsType(source, R.id.tv_duration_val, "field 'durationVal'", TextView.class);
    target.sleepTimeVal = Utils.findRequiredViewAsType(source, R.id.tv_sleepTime_val, "field 'sleepTimeVal'", TextView.class);
    // The chart lookups require the layout to declare these exact custom widget types, or the
    // typed lookup fails.
    target.mSpO2Chart = Utils.findRequiredViewAsType(source, R.id.chart_spo2, "field 'mSpO2Chart'", SpO2Chart.class);
    target.mHrChart = Utils.findRequiredViewAsType(source, R.id.chart_hr, "field 'mHrChart'", HrChart.class);
    target.mMovementChart = Utils.findRequiredViewAsType(source, R.id.chart_movement, "field 'mMovementChart'", MovementChart.class);
    target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", Button.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tv_note_val = Utils.findRequiredViewAsType(source, R.id.tv_note_val, "field 'tv_note_val'", TextView.class);
    target.tvLowHrVal = Utils.findRequiredViewAsType(source, R.id.tv_lowHr_val, "field 'tvLowHrVal'", TextView.class);
    target.tvHighSpO2Val = Utils.findRequiredViewAsType(source, R.id.tv_highSpO2_val, "field 'tvHighSpO2Val'", TextView.class);
    target.tvHighHrVal = Utils.findRequiredViewAsType(source, R.id.tv_highHr_val, "field 'tvHighHrVal'", TextView.class);
  }

  /**
   * CallSuper means a subclass overriding unbind must call this version so the fields still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    BabySleepDataActivity target = this.target;
    // Guards against a second unbind, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind hits the guard above.
    this.target = null;

    // Dropping every view reference means the activity no longer holds its views after unbinding.
    target.btn_search = null;
    target.lin_back = null;
    target.tv_data_date = null;
    target.btn_command = null;
    target.btn_about = null;
    target.linMsgSleep = null;
    target.avSpo2Val = null;
    target.avHRVal = null;
    target.lowSpo2Val = null;
    target.durationVal = null;
    target.sleepTimeVal = null;
    target.mSpO2Chart = null;
    target.mHrChart = null;
    target.mMovementChart = null;
    target.btn_share = null;
    target.tv_note = null;
    target.tv_note_val = null;
    target.tvLowHrVal = null;
    target.tvHighSpO2Val = null;
    target.tvHighHrVal = null;
  }
}
