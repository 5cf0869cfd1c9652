/*
 * Wires DashboardFragment's view fields to the views with matching ids inside a source view, and
 * undoes that wiring on unbind. The constructor looks up each required view by id, casts it to the
 * field's declared type, and attaches debounced click listeners to two views, the amp switcher
 * text and a separate change-amp area. Both listeners call the fragment's changeAmp. Those two
 * views are kept in private fields so unbind can remove their listeners after nulling every
 * fragment field. A second unbind throws.
 */
package com.evvelor.lib.duoek.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.widget.BatteryView;

public class DashboardFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind, so it also marks whether the binding has
     * been cleared.
     */
    private DashboardFragment target;

    /**
     * Kept only so unbind can remove the click listener from the tv_btn_amp_switcher view.
     */
    private View viewe43;
    /**
     * Same role for the view_change_amp view, which has a listener but no matching fragment field.
     */
    private View viewec7;

    @UiThread
    public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field from the description string, if the id
        // is missing from source or the view has another type. Every id bound here must therefore
        // exist in the inflated layout.
        target.hr = Utils.findRequiredViewAsType(source, R.id.hr, "field 'hr'", TextView.class);
        target.iv_red_heart = Utils.findRequiredViewAsType(source,
                R.id.iv_red_heart, "field 'iv_red_heart'", ImageView.class);
        // The field name and the id differ here (batteryView against dashboard_battery), so
        // renaming either one needs a matching change on this line.
        target.batteryView = Utils.findRequiredViewAsType(source, R.id.dashboard_battery, "field 'batteryView'", BatteryView.class);
        target.ll_container_wave_signal_poor = Utils.findRequiredViewAsType(source,
                R.id.ll_container_wave_signal_poor, "field 'll_container_wave_signal_poor'", LinearLayout.class);
        target.ll_container_guidance = Utils.findRequiredViewAsType(source,
                R.id.ll_container_guidance, "field 'll_container_guidance'", LinearLayout.class);
        target.ll_container_offline = Utils.findRequiredViewAsType(source,
                R.id.ll_container_offline, "field 'll_container_offline'", LinearLayout.class);
        target.ll_container_waiting = Utils.findRequiredViewAsType(source, R.id.ll_container_waiting, "field 'll_container_waiting'", LinearLayout.class);
        target.ll_container_preparing = Utils.findRequiredViewAsType(source,
                R.id.ll_container_preparing, "field 'll_container_preparing'", LinearLayout.class);
        target.iv_dashboard_preparing_loading = Utils.findRequiredViewAsType(source,
                R.id.iv_dashboard_preparing_loading, "field 'iv_dashboard_preparing_loading'", ImageView.class);
        target.ll_container_recording = Utils.findRequiredViewAsType(source,
                R.id.ll_container_recording, "field 'll_container_recording'", LinearLayout.class);
        target.tv_recording_time = Utils.findRequiredViewAsType(source,
                R.id.tv_recording_time, "field 'tv_recording_time'", TextView.class);
        target.ll_container_saving = Utils.findRequiredViewAsType(source,
                R.id.ll_container_saving, "field 'll_container_saving'", LinearLayout.class);
        target.iv_dashboard_saving_loading = Utils.findRequiredViewAsType(source,
                R.id.iv_dashboard_saving_loading, "field 'iv_dashboard_saving_loading'", ImageView.class);
        target.ll_container_save_ok = Utils.findRequiredViewAsType(source,
                R.id.ll_container_save_ok, "field 'll_container_save_ok'", LinearLayout.class);
        target.ll_container_not_save = Utils.findRequiredViewAsType(source,
                R.id.ll_container_not_save, "field 'll_container_not_save'", LinearLayout.class);
        // The view is looked up untyped first because it needs both a typed field and a click
        // listener. The description names both uses, so a missing view reports both.
        View view = Utils.findRequiredView(source, R.id.tv_btn_amp_switcher, "field 'tv_btn_amp_switcher' and method 'changeAmp'");
        // castView converts the view to TextView and throws with the field description if the type
        // does not match.
        target.tv_btn_amp_switcher = Utils.castView(view, R.id.tv_btn_amp_switcher, "field 'tv_btn_amp_switcher'", TextView.class);
        viewe43 = view;
        // DebouncingOnClickListener ignores further clicks from any debounced listener until its
        // re-enable runs on the main thread. A quick burst of taps therefore calls changeAmp once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeAmp();
            }
        });
        target.dashboardTipText = Utils.findRequiredViewAsType(source,
                R.id.dashboard_tip_text, "field 'dashboardTipText'", TextView.class);
        target.dashboardTipImg = Utils.findRequiredViewAsType(source, R.id.dashboard_tip_img, "field 'dashboardTipImg'", ImageView.class);
        target.dashboardTipHint = Utils.findRequiredViewAsType(source,
                R.id.dashboard_tip_hint, "field 'dashboardTipHint'", TextView.class);
        target.dashboardTipImg1 = Utils.findRequiredViewAsType(source, R.id.dashboard_tip_img1, "field 'dashboardTipImg1'", ImageView.class);
        target.dashboardTipImg2 = Utils.findRequiredViewAsType(source, R.id.dashboard_tip_img2, "field 'dashboardTipImg2'", ImageView.class);
        target.dashboardTipImg3 = Utils.findRequiredViewAsType(source, R.id.dashboard_tip_img3, "field 'dashboardTipImg3'", ImageView.class);
        target.dashboardTipHint1 = Utils.findRequiredViewAsType(source, R.id.dashboard_tip_hint1, "field 'dashboardTipHint1'", TextView.class);
        target.dashboardTipHint2 = Utils.findRequiredViewAsType(source, R.id.dashboard_tip_hint2, "field 'dashboardTipHint2'", TextView.class);
        target.dashboardTipHint3 = Utils.findRequiredViewAsType(source, R.id.dashboard_tip_hint3, "field 'dashboardTipHint3'", TextView.class);
        target.dashboardPreparingHint = Utils.findRequiredViewAsType(source,
                R.id.dashboard_preparing_hint, "field 'dashboardPreparingHint'", TextView.class);
        target.dashboardRecordingHint = Utils.findRequiredViewAsType(source,
                R.id.dashboard_recording_hint, "field 'dashboardRecordingHint'", TextView.class);
        target.dashboardMeasuringSeconds = Utils.findRequiredViewAsType(source,
                R.id.dashboard_measuring_seconds, "field 'dashboardMeasuringSeconds'", TextView.class);
        target.dashboardRecordSaving = Utils.findRequiredViewAsType(source,
                R.id.dashboard_record_saving, "field 'dashboardRecordSaving'", TextView.class);
        // This view is bound only for its click. No fragment field receives it, so the description
        // mentions just the method.
        view = Utils.findRequiredView(source, R.id.view_change_amp, "method 'changeAmp'");
        viewec7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same changeAmp, so tapping either view has the same
                // effect.
                target.changeAmp();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is nulled, so the fragment's fields can
        // still be cleared after the binding is marked cleared.
        DashboardFragment target = this.target;
        // A repeated unbind finds target null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the fragment's view fields are null, and any fragment code that reads
        // them after unbind gets null.
        target.hr = null;
        target.iv_red_heart = null;
        target.batteryView = null;
        target.ll_container_wave_signal_poor = null;
        target.ll_container_guidance = null;
        target.ll_container_offline = null;
        target.ll_container_waiting = null;
        target.ll_container_preparing = null;
        target.iv_dashboard_preparing_loading = null;
        target.ll_container_recording = null;
        target.tv_recording_time = null;
        target.ll_container_saving = null;
        target.iv_dashboard_saving_loading = null;
        target.ll_container_save_ok = null;
        target.ll_container_not_save = null;
        target.tv_btn_amp_switcher = null;
        target.dashboardTipText = null;
        target.dashboardTipImg = null;
        target.dashboardTipHint = null;
        target.dashboardTipImg1 = null;
        target.dashboardTipImg2 = null;
        target.dashboardTipImg3 = null;
        target.dashboardTipHint1 = null;
        target.dashboardTipHint2 = null;
        target.dashboardTipHint3 = null;
        target.dashboardPreparingHint = null;
        target.dashboardRecordingHint = null;
        target.dashboardMeasuringSeconds = null;
        target.dashboardRecordSaving = null;

        // The anonymous listeners capture the fragment, so removing them stops the views from
        // keeping it reachable.
        viewe43.setOnClickListener(null);
        viewe43 = null;
        viewec7.setOnClickListener(null);
        viewec7 = null;
    }
}
