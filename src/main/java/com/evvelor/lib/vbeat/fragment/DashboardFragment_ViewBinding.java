/*
 * Connects DashboardFragment's view fields to views looked up by id under the given root view, and
 * routes clicks on three of those views to the fragment's handler methods. The constructor does
 * all the wiring at once; a view id that is missing or of the wrong type makes the lookup throw.
 * unbind reverses the wiring by nulling the fragment's fields and detaching the click listeners,
 * and it can succeed once per binding.
 */
package com.evvelor.lib.vbeat.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.widget.BatteryView;
import com.evvelor.lib.vbeat.widget.HRTraceBgView;
import com.evvelor.lib.vbeat.widget.HRTraceView;

public class DashboardFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is what marks the bindings as
     * already cleared.
     */
    private DashboardFragment target;

    /**
     * The three clickable views are kept here only so unbind can remove their listeners, since one
     * of them has no matching field on the fragment.
     */
    private View topHelpView;
    private View ecgRecordView;
    private View changeAmpView;

    public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
        this.target = target;

        target.hr = Utils.findRequiredViewAsType(source, R.id.hr, "field 'hr'", TextView.class);
        target.iv_red_heart = Utils.findRequiredViewAsType(source, R.id.iv_red_heart, "field 'iv_red_heart'", ImageView.class);
        target.batteryView = Utils.findRequiredViewAsType(source, R.id.dashboard_battery, "field 'batteryView'", BatteryView.class);
        target.tv_top_status = Utils.findRequiredViewAsType(source, R.id.tv_top_status, "field 'tv_top_status'", TextView.class);
        // The view serves as both a field and a click source, so it is looked up once and then
        // cast; the description string names both so a lookup failure reports both uses.
        View topHelpView = Utils.findRequiredView(source, R.id.iv_top_help, "field 'iv_top_help' and method 'onTopHelpClick'");
        target.iv_top_help = Utils.castView(topHelpView, R.id.iv_top_help, "field 'iv_top_help'", ImageView.class);
        this.topHelpView = topHelpView;
        // The debouncing wrapper drops rapid repeat clicks before they reach the fragment's
        // handler, which receives the clicked view.
        topHelpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopHelpClick(p0);
            }
        });
        target.hr_trace_bg_view = Utils.findRequiredViewAsType(source, R.id.hr_trace_bg_view, "field 'hr_trace_bg_view'", HRTraceBgView.class);
        target.hr_trace_view = Utils.findRequiredViewAsType(source, R.id.hr_trace_view, "field 'hr_trace_view'", HRTraceView.class);
        target.ll_bottom_bar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'll_bottom_bar'", LinearLayout.class);
        target.ll_container_ecg_recording_time = Utils.findRequiredViewAsType(source, R.id.ll_container_ecg_recording_time, "field 'll_container_ecg_recording_time'", LinearLayout.class);
        target.tv_ecg_recording_time = Utils.findRequiredViewAsType(source, R.id.tv_ecg_recording_time, "field 'tv_ecg_recording_time'", TextView.class);
        View ecgRecordBtn = Utils.findRequiredView(source, R.id.tv_btn_ecg_record, "field 'tv_btn_ecg_record' and method 'onEcgRecordClick'");
        target.tv_btn_ecg_record = Utils.castView(ecgRecordBtn, R.id.tv_btn_ecg_record, "field 'tv_btn_ecg_record'", TextView.class);
        this.ecgRecordView = ecgRecordBtn;
        ecgRecordBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEcgRecordClick(p0);
            }
        });
        target.maxRecordingTimmeView = Utils.findRequiredViewAsType(source, R.id.ll_container_tips_max_recording_time, "field 'maxRecordingTimmeView'", LinearLayout.class);

        // This view is bound only for its click, so no fragment field is set and changeAmp is
        // called without the view argument.
        View changeAmpView = Utils.findRequiredView(source, R.id.view_change_amp, "method 'changeAmp'");
        this.changeAmpView = changeAmpView;
        changeAmpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.changeAmp();
            }
        });
    }

    @Override
    public void unbind() {
        DashboardFragment target = this.target;
        // A second unbind fails here instead of dereferencing null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means any later unbind call fails the null
        // check above.
        this.target = null;

        target.hr = null;
        target.iv_red_heart = null;
        target.batteryView = null;
        target.tv_top_status = null;
        target.iv_top_help = null;
        target.hr_trace_bg_view = null;
        target.hr_trace_view = null;
        target.ll_bottom_bar = null;
        target.ll_container_ecg_recording_time = null;
        target.tv_ecg_recording_time = null;
        target.tv_btn_ecg_record = null;
        target.maxRecordingTimmeView = null;
        // The anonymous listeners capture the fragment, so removing them stops these views from
        // keeping the fragment reachable after unbind.
        topHelpView.setOnClickListener(null);
        topHelpView = null;

        ecgRecordView.setOnClickListener(null);
        ecgRecordView = null;

        changeAmpView.setOnClickListener(null);
        changeAmpView = null;
    }
}
