/*
 * Connects HRDetailActivity's view fields and three click handlers to views in its layout, and
 * later releases them. The constructor looks up each required view by id, casts it to the field's
 * type and assigns it straight into the activity's fields, then attaches debounced listeners that
 * call takeScreenShot, editNote and back. Those three clickable views are kept in fields only so
 * unbind can detach their listeners. unbind nulls every bound field and may run just once per
 * binding.
 */
package com.evvelor.lib.vbeat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.vbeat.widget.HrChart;
import com.evvelor.lib.vbeat.widget.MotionBarChar;

public class HRDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterward marks the binding as already released.
   */
  private HRDetailActivity target;

  private View shareScreenView;

  private View noteView;

  private View backView;

  public HRDetailActivity_ViewBinding(HRDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  public HRDetailActivity_ViewBinding(final HRDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // string names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_vb_record_recording_time_val = Utils.findRequiredViewAsType(source, R.id.tv_vb_record_recording_time_val, "field 'tv_vb_record_recording_time_val'", TextView.class);
    target.tv_vb_record_max_hr_val = Utils.findRequiredViewAsType(source, R.id.tv_vb_record_max_hr_val, "field 'tv_vb_record_max_hr_val'", TextView.class);
    target.tv_vb_record_avg_hr_val = Utils.findRequiredViewAsType(source, R.id.tv_vb_record_avg_hr_val, "field 'tv_vb_record_avg_hr_val'", TextView.class);
    target.tv_vb_record_note_val = Utils.findRequiredViewAsType(source, R.id.tv_vb_record_note_val, "field 'tv_vb_record_note_val'", TextView.class);
    target.pie_chat_hr = Utils.findRequiredViewAsType(source, R.id.pie_chat_hr, "field 'pie_chat_hr'", PieChart.class);
    target.tv_condition1_label = Utils.findRequiredViewAsType(source, R.id.tv_condition1_label, "field 'tv_condition1_label'", TextView.class);
    // The field name differs from the layout id it is bound to; the same holds for the other two
    // condition time fields.
    target.tv_time_condition01 = Utils.findRequiredViewAsType(source, R.id.tv_recording_time_length_condition01, "field 'tv_time_condition01'", TextView.class);
    target.tv_condition2_label = Utils.findRequiredViewAsType(source, R.id.tv_condition2_label, "field 'tv_condition2_label'", TextView.class);
    target.tv_time_condition02 = Utils.findRequiredViewAsType(source, R.id.tv_recording_time_length_condition02, "field 'tv_time_condition02'", TextView.class);
    target.tv_condition3_label = Utils.findRequiredViewAsType(source, R.id.tv_condition3_label, "field 'tv_condition3_label'", TextView.class);
    target.tv_time_condition03 = Utils.findRequiredViewAsType(source, R.id.tv_recording_time_length_condition03, "field 'tv_time_condition03'", TextView.class);
    target.hr_chart = Utils.findRequiredViewAsType(source, R.id.hr_chart, "field 'hr_chart'", HrChart.class);
    target.bar_chart_motion = Utils.findRequiredViewAsType(source, R.id.bar_chart_motion, "field 'bar_chart_motion'", MotionBarChar.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_share_screen, "method 'takeScreenShot'");
    shareScreenView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previously accepted one has
    // been handled, which guards against a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeScreenShot();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_note, "method 'editNote'");
    noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bar_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    HRDetailActivity target = this.target;
    // A second unbind call fails here instead of nulling fields on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.tv_vb_record_recording_time_val = null;
    target.tv_vb_record_max_hr_val = null;
    target.tv_vb_record_avg_hr_val = null;
    target.tv_vb_record_note_val = null;
    target.pie_chat_hr = null;
    target.tv_condition1_label = null;
    target.tv_time_condition01 = null;
    target.tv_condition2_label = null;
    target.tv_time_condition02 = null;
    target.tv_condition3_label = null;
    target.tv_time_condition03 = null;
    target.hr_chart = null;
    target.bar_chart_motion = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    shareScreenView.setOnClickListener(null);
    shareScreenView = null;
    noteView.setOnClickListener(null);
    noteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
