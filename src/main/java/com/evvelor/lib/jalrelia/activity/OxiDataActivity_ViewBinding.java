/*
 * Connects OxiDataActivity's twenty view fields, which include buttons, value text views and three
 * custom chart widgets, to views found by ID, and clears them on unbind. The one-argument
 * constructor searches the activity window's decor view; the two-argument one searches whatever
 * root it is given. Every lookup requires the view to exist and to be of the listed class, and
 * reports the quoted field name if not. unbind sets all twenty fields back to null and refuses a
 * second call.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.widget.HrChart;
import com.evvelor.lib.jalrelia.widget.MovementChart;
import com.evvelor.lib.jalrelia.widget.SpO2Chart;

public class OxiDataActivity_ViewBinding implements Unbinder {
  private OxiDataActivity target;

  /**
   * Uses the whole window's decor view as the search root, so the activity's content view must
   * already be set when this runs.
   */
  public OxiDataActivity_ViewBinding(OxiDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OxiDataActivity_ViewBinding(OxiDataActivity target, View source) {
    this.target = target;

    // The header controls are bound first; the order of these lines does not matter, since each
    // lookup is independent.
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    target.lin_back = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
    target.tv_data_date = Utils.findRequiredViewAsType(source, R.id.tv_data_date, "field 'tv_data_date'", TextView.class);
    target.btn_command = Utils.findRequiredViewAsType(source, R.id.btn_command, "field 'btn_command'", Button.class);
    target.btn_about = Utils.findRequiredViewAsType(source, R.id.btn_about, "field 'btn_about'", Button.class);
    target.linMsgSleep = Utils.findRequiredViewAsType(source, R.id.lin_msg_sleep, "field 'linMsgSleep'", LinearLayout.class);
    // Several IDs do not match their field names, for example tv_avSpO2_val fills avSpo2Val and
    // tv_lowHr_val fills tvLowHrVal, so renaming a layout ID means changing the ID argument here,
    // not the field.
    target.avSpo2Val = Utils.findRequiredViewAsType(source, R.id.tv_avSpO2_val, "field 'avSpo2Val'", TextView.class);
    target.avHRVal = Utils.findRequiredViewAsType(source, R.id.tv_avHR_val, "field 'avHRVal'", TextView.class);
    target.lowSpo2Val = Utils.findRequiredViewAsType(source, R.id.tv_lowSpO2_val, "field 'lowSpo2Val'", TextView.class);
    target.durationVal = Utils.findRequiredViewAsType(source, R.id.tv_duration_val, "field 'durationVal'", TextView.class);
    target.sleepTimeVal = Utils.findRequiredViewAsType(source, R.id.tv_sleepTime_val, "field 'sleepTimeVal'", TextView.class);
    // The chart views are looked up as SpO2Chart, HrChart and MovementChart, so the layout must
    // declare those exact widget classes or the typed lookup throws.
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

  @Override
  public void unbind() {
    OxiDataActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any code in the activity that still touches one of these fields
    // gets a NullPointerException.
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
