/*
 * Binds nineteen views of the layout to SleepDataInMinuteActivity's fields and routes clicks on
 * two help views to its onViewClicked method, under ButterKnife's Unbinder contract. The
 * two-argument constructor does every lookup against a root view. unbind reverses that work: it
 * nulls each field and detaches both click listeners, and it may be called only once.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.widget.HrChart;
import com.evvelor.lib.jalrelia.widget.MovementChart;
import com.evvelor.lib.jalrelia.widget.SpO2Chart;

public class SleepDataInMinuteActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the same activity's fields. unbind sets it to null, which marks
   * the binding as spent.
   */
  private SleepDataInMinuteActivity target;

  /**
   * Kept only so that unbind can remove the click listener attached in the constructor. The
   * activity has no field for this view.
   */
  private View helpAvgView;

  private View helpAvg1View;

  /**
   * Searches from the window's decor view, so it works only after the activity has set its content
   * view.
   */
  public SleepDataInMinuteActivity_ViewBinding(SleepDataInMinuteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SleepDataInMinuteActivity_ViewBinding(final SleepDataInMinuteActivity target, View source
  ) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted string names the field in that error message.
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'",
        Button.class);
    target.lin_back = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'lin_back'",
        LinearLayout.class);
    target.tv_data_date =
        Utils.findRequiredViewAsType(source, R.id.tv_data_date, "field 'tv_data_date'",
        TextView.class);
    target.btn_command = Utils.findRequiredViewAsType(source, R.id.btn_command,
        "field 'btn_command'", Button.class);
    target.btn_about = Utils.findRequiredViewAsType(source, R.id.btn_about, "field 'btn_about'",
        Button.class);
    target.linMsgSleep = Utils.findRequiredViewAsType(source, R.id.lin_msg_sleep,
        "field 'linMsgSleep'", LinearLayout.class);
    target.avSpo2Val = Utils.findRequiredViewAsType(source, R.id.tv_avSpO2_val, "field 'avSpo2Val'"
        , TextView.class);
    target.highSpo2Val = Utils.findRequiredViewAsType(source, R.id.tv_highSpO2_val,
        "field 'highSpo2Val'", TextView.class);
    target.lowSpo2Val = Utils.findRequiredViewAsType(source, R.id.tv_lowSpO2_val,
        "field 'lowSpo2Val'", TextView.class);
    target.avHRVal = Utils.findRequiredViewAsType(source, R.id.tv_avHR_val, "field 'avHRVal'",
        TextView.class);
    target.highHRVal = Utils.findRequiredViewAsType(source, R.id.tv_highHR_val, "field 'highHRVal'"
        , TextView.class);
    target.lowHRVal = Utils.findRequiredViewAsType(source, R.id.tv_lowHR_val, "field 'lowHRVal'",
        TextView.class);
    target.sleepTimeVal = Utils.findRequiredViewAsType(source, R.id.tv_sleepTime_val,
        "field 'sleepTimeVal'", TextView.class);
    target.mSpO2Chart = Utils.findRequiredViewAsType(source, R.id.chart_spo2,
        "field 'mSpO2Chart'", SpO2Chart.class);
    target.mHrChart = Utils.findRequiredViewAsType(source, R.id.chart_hr, "field 'mHrChart'",
        HrChart.class);
    target.mMovementChart = Utils.findRequiredViewAsType(source, R.id.chart_movement,
        "field 'mMovementChart'", MovementChart.class);
    target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'",
        Button.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'",
        TextView.class);
    target.tv_note_val = Utils.findRequiredViewAsType(source, R.id.tv_note_val, "field " +
            "'tv_note_val'", TextView.class);
    // Looked up as a plain View because only its click matters. The string names the handler
    // method in any failure message.
    helpAvgView = Utils.findRequiredView(source, R.id.help_avg, "method 'onViewClicked'");
    // DebouncingOnClickListener suppresses repeat clicks in quick succession, so a fast double tap
    // reaches onViewClicked once.
    helpAvgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one handler serves both help views and receives
        // which one was tapped.
        target.onViewClicked(p0);
      }
    });
    // Same wiring as help_avg: the same handler gets this view as its argument.
    helpAvg1View = Utils.findRequiredView(source, R.id.help_avg_1, "method 'onViewClicked'");
    helpAvg1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SleepDataInMinuteActivity target = this.target;
    // A second call fails fast instead of quietly running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.btn_search = null;
    target.lin_back = null;
    target.tv_data_date = null;
    target.btn_command = null;
    target.btn_about = null;
    target.linMsgSleep = null;
    target.avSpo2Val = null;
    target.highSpo2Val = null;
    target.lowSpo2Val = null;
    target.avHRVal = null;
    target.highHRVal = null;
    target.lowHRVal = null;
    target.sleepTimeVal = null;
    target.mSpO2Chart = null;
    target.mHrChart = null;
    target.mMovementChart = null;
    target.btn_share = null;
    target.tv_note = null;
    target.tv_note_val = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture target.
    helpAvgView.setOnClickListener(null);
    helpAvgView = null;
    helpAvg1View.setOnClickListener(null);
    helpAvg1View = null;
  }
}
