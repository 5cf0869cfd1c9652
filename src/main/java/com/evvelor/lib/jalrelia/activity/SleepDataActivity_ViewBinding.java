/*
 * Binds a SleepDataActivity's views to its fields by resource id and clears them on unbind. These
 * include buttons, sleep and fitness value texts, images, containers and three chart widgets. The
 * constructor assigns every field once; unbind nulls the same set and can succeed only once. Every
 * field assigned here needs a matching null in unbind, or the activity keeps a reference to that
 * view after unbinding.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.widget.HrChart;
import com.evvelor.lib.jalrelia.widget.MovementChart;
import com.evvelor.lib.jalrelia.widget.SpO2Chart;

public class SleepDataActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private SleepDataActivity target;

  public SleepDataActivity_ViewBinding(SleepDataActivity target) {
    // Searches under the decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public SleepDataActivity_ViewBinding(SleepDataActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another class throws during
    // construction, leaving any fields after it unset.
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    target.lin_back = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
    target.tv_data_date = Utils.findRequiredViewAsType(source, R.id.tv_data_date, "field 'tv_data_date'", TextView.class);
    target.btn_command = Utils.findRequiredViewAsType(source, R.id.btn_command, "field 'btn_command'", Button.class);
    target.btn_about = Utils.findRequiredViewAsType(source, R.id.btn_about, "field 'btn_about'", Button.class);
    target.linMsgSleep = Utils.findRequiredViewAsType(source, R.id.lin_msg_sleep, "field 'linMsgSleep'", LinearLayout.class);
    target.linMsgFitness = Utils.findRequiredViewAsType(source, R.id.lin_msg_fitness, "field 'linMsgFitness'", LinearLayout.class);
    target.avSpo2Val = Utils.findRequiredViewAsType(source, R.id.tv_avSpO2_val, "field 'avSpo2Val'", TextView.class);
    target.dropsVal = Utils.findRequiredViewAsType(source, R.id.tv_drops_val, "field 'dropsVal'", TextView.class);
    target.avHRVal = Utils.findRequiredViewAsType(source, R.id.tv_avHR_val, "field 'avHRVal'", TextView.class);
    // rl_o2Score and rl_peripheral_pic are RelativeLayout containers bound alongside the views
    // near them (helpO2score, o2ScoreVal, peripheralPic). This lets code address a container
    // separately from its contents.
    target.rl_o2Score = Utils.findRequiredViewAsType(source, R.id.rl_o2Score, "field 'rl_o2Score'", RelativeLayout.class);
    target.helpO2score = Utils.findRequiredViewAsType(source, R.id.help_o2score, "field 'helpO2score'", ImageView.class);
    target.o2ScoreVal = Utils.findRequiredViewAsType(source, R.id.tv_O2Score_val, "field 'o2ScoreVal'", TextView.class);
    target.lowSpo2Val = Utils.findRequiredViewAsType(source, R.id.tv_lowSpO2_val, "field 'lowSpo2Val'", TextView.class);
    target.durationVal = Utils.findRequiredViewAsType(source, R.id.tv_duration_val, "field 'durationVal'", TextView.class);
    target.sleepTimeVal = Utils.findRequiredViewAsType(source, R.id.tv_sleepTime_val, "field 'sleepTimeVal'", TextView.class);
    target.rl_peripheral_pic = Utils.findRequiredViewAsType(source, R.id.rl_peripheral_pic, "field 'rl_peripheral_pic'", RelativeLayout.class);
    target.peripheralPic = Utils.findRequiredViewAsType(source, R.id.im_peripheral_pic, "field 'peripheralPic'", ImageView.class);
    // Field names do not always follow the ids: mark is iv_mark and goldVal is
    // tv_fitness_goal_val. Match layout and code by id, not by field name.
    target.mark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'mark'", ImageView.class);
    target.avFitnessSpo2Val = Utils.findRequiredViewAsType(source, R.id.tv_fitness_avSpO2_val, "field 'avFitnessSpo2Val'", TextView.class);
    target.avFitnessHRVal = Utils.findRequiredViewAsType(source, R.id.tv_fitness_avHR_val, "field 'avFitnessHRVal'", TextView.class);
    target.stepsVal = Utils.findRequiredViewAsType(source, R.id.tv_fitness_steps_val, "field 'stepsVal'", TextView.class);
    target.goldVal = Utils.findRequiredViewAsType(source, R.id.tv_fitness_goal_val, "field 'goldVal'", TextView.class);
    target.fitnessLowestSpO2Val = Utils.findRequiredViewAsType(source, R.id.tv_fitness_lowestSpO2_val, "field 'fitnessLowestSpO2Val'", TextView.class);
    target.fitnessRecordingTimeVal = Utils.findRequiredViewAsType(source, R.id.tv_fitness_recording_time_val, "field 'fitnessRecordingTimeVal'", TextView.class);
    // These casts expect SpO2Chart, HrChart and MovementChart, so the layout must declare those
    // classes or subclasses under chart_spo2, chart_hr and chart_movement.
    target.mSpO2Chart = Utils.findRequiredViewAsType(source, R.id.chart_spo2, "field 'mSpO2Chart'", SpO2Chart.class);
    target.mHrChart = Utils.findRequiredViewAsType(source, R.id.chart_hr, "field 'mHrChart'", HrChart.class);
    target.mMovementChart = Utils.findRequiredViewAsType(source, R.id.chart_movement, "field 'mMovementChart'", MovementChart.class);
    target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", Button.class);
    // The note, step note and ODI rows each pair a label TextView with a value TextView, bound
    // separately so either can be changed alone.
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tv_note_val = Utils.findRequiredViewAsType(source, R.id.tv_note_val, "field 'tv_note_val'", TextView.class);
    target.tv_step_note = Utils.findRequiredViewAsType(source, R.id.tv_step_note, "field 'tv_step_note'", TextView.class);
    target.tv_step_note_val = Utils.findRequiredViewAsType(source, R.id.tv_step_note_val, "field 'tv_step_note_val'", TextView.class);
    target.tv_ODI = Utils.findRequiredViewAsType(source, R.id.tv_ODI, "field 'tv_ODI'", TextView.class);
    target.tv_ODI_val = Utils.findRequiredViewAsType(source, R.id.tv_ODI_val, "field 'tv_ODI_val'", TextView.class);
    target.tvAvHR = Utils.findRequiredViewAsType(source, R.id.tv_avHR, "field 'tvAvHR'", TextView.class);
  }

  @Override
  public void unbind() {
    SleepDataActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled in the same order the fields were bound. Any field added to the constructor needs a
    // line here.
    target.btn_search = null;
    target.lin_back = null;
    target.tv_data_date = null;
    target.btn_command = null;
    target.btn_about = null;
    target.linMsgSleep = null;
    target.linMsgFitness = null;
    target.avSpo2Val = null;
    target.dropsVal = null;
    target.avHRVal = null;
    target.rl_o2Score = null;
    target.helpO2score = null;
    target.o2ScoreVal = null;
    target.lowSpo2Val = null;
    target.durationVal = null;
    target.sleepTimeVal = null;
    target.rl_peripheral_pic = null;
    target.peripheralPic = null;
    target.mark = null;
    target.avFitnessSpo2Val = null;
    target.avFitnessHRVal = null;
    target.stepsVal = null;
    target.goldVal = null;
    target.fitnessLowestSpO2Val = null;
    target.fitnessRecordingTimeVal = null;
    target.mSpO2Chart = null;
    target.mHrChart = null;
    target.mMovementChart = null;
    target.btn_share = null;
    target.tv_note = null;
    target.tv_note_val = null;
    target.tv_step_note = null;
    target.tv_step_note_val = null;
    target.tv_ODI = null;
    target.tv_ODI_val = null;
    target.tvAvHR = null;
  }
}
