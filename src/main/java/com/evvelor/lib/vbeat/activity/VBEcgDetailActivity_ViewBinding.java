/*
 * Wires an ECG detail activity's views and click handlers. The constructor looks up each required
 * view by resource id under a root view, stores it in the activity's fields, and attaches
 * debouncing click listeners that forward taps to the activity's methods. Views that only carry a
 * listener are kept in this object's own fields so that unbind can later detach them. unbind must
 * be called at most once, after the constructor has finished; it clears the activity's view fields
 * and listeners and then refuses further calls.
 */
package com.evvelor.lib.vbeat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

public class VBEcgDetailActivity_ViewBinding implements Unbinder
{
    /**
     * Activity whose fields are filled. unbind sets this to null, and that null is how a second
     * unbind call is detected.
     */
    private VBEcgDetailActivity target;

    /**
     * Listener-bearing views held only so unbind can remove their listeners. The anonymous
     * listeners capture the activity, so leaving them attached would keep it reachable from the
     * view tree.
     */
    private View viewTvBarBack;
    private View viewIvBtnEcgAnalyze;
    private View viewTvBtnWaveListClose;
    private View viewIvBarBack;
    private View viewBtnAnalysisShare;
    private View viewTvAnalysisNote;
    private View viewIvBtnRvResize;

    /**
     * Uses the window's decor view as the lookup root, so views anywhere in the activity's window
     * can be found. The content view must already be set, or the required-view lookups throw.
     */
    public VBEcgDetailActivity_ViewBinding(VBEcgDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VBEcgDetailActivity_ViewBinding(final VBEcgDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent, or, for the typed variants, if the view
        // is of another class. The quoted text names the field or method in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // This view is both a field and a click target, so it is fetched once untyped, cast for
        // the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_btn_rv_resize, "field 'iv_btn_rv_resize' and method 'expand'");
        target.iv_btn_rv_resize = Utils.castView(view, R.id.iv_btn_rv_resize, "field 'iv_btn_rv_resize'", ImageView.class);
        viewIvBtnRvResize = view;
        // Debouncing listeners drop a click that arrives before the main thread has run the reset
        // posted by the previous click, so a quick double tap calls expand only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.expand();
            }
        });
        target.rv_wave_list = Utils.findRequiredViewAsType(source, R.id.rv_wave_list, "field 'rv_wave_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_wave_list_close, "field 'tv_btn_wave_list_close' and method 'close'");
        target.tv_btn_wave_list_close = Utils.castView(view, R.id.tv_btn_wave_list_close, "field 'tv_btn_wave_list_close'", TextView.class);
        viewTvBtnWaveListClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        target.sv_detail_container = Utils.findRequiredViewAsType(source, R.id.sv_detail_container, "field 'sv_detail_container'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_analysis_note, "field 'tv_analysis_note' and method 'editNote'");
        target.tv_analysis_note = Utils.castView(view, R.id.tv_analysis_note, "field 'tv_analysis_note'", TextView.class);
        viewTvAnalysisNote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editNote();
            }
        });
        target.tv_analysis_time = Utils.findRequiredViewAsType(source, R.id.tv_analysis_time, "field 'tv_analysis_time'", TextView.class);
        target.tv_analysis_max_hr = Utils.findRequiredViewAsType(source, R.id.tv_analysis_max_hr, "field 'tv_analysis_max_hr'", TextView.class);
        target.tv_analysis_min_hr = Utils.findRequiredViewAsType(source, R.id.tv_analysis_min_hr, "field 'tv_analysis_min_hr'", TextView.class);
        target.tv_analysis_avg_hr = Utils.findRequiredViewAsType(source, R.id.tv_analysis_avg_hr, "field 'tv_analysis_avg_hr'", TextView.class);
        target.tv_analysis_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_analysis_orderNo, "field 'tv_analysis_orderNo'", TextView.class);
        target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        // Share, both back views and the analyze icon have no activity field. Only their listeners
        // matter, so the view is stored here alone.
        viewBtnAnalysisShare = Utils.findRequiredView(source, R.id.btn_analysis_share, "method 'share'");
        viewBtnAnalysisShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        // Two separate views, the bar's text and the bar's icon, both route to back.
        viewTvBarBack = Utils.findRequiredView(source, R.id.tv_bar_back, "method 'back'");
        viewTvBarBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        viewIvBarBack = Utils.findRequiredView(source, R.id.iv_bar_back, "method 'back'");
        viewIvBarBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        viewIvBtnEcgAnalyze = Utils.findRequiredView(source, R.id.iv_btn_ecg_analyze, "method 'ecgAnalyze'");
        viewIvBtnEcgAnalyze.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ecgAnalyze();
            }
        });
    }

    @Override
    public void unbind() {
        VBEcgDetailActivity target = this.target;
        // A second call fails fast instead of nulling fields on an already released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later call hits the guard above.
        this.target = null;

        target.toolbar = null;
        target.toolbar_title = null;
        target.iv_btn_rv_resize = null;
        target.rv_wave_list = null;
        target.tv_btn_wave_list_close = null;
        target.sv_detail_container = null;
        target.tv_analysis_note = null;
        target.tv_analysis_time = null;
        target.tv_analysis_max_hr = null;
        target.tv_analysis_min_hr = null;
        target.tv_analysis_avg_hr = null;
        target.tv_analysis_orderNo = null;
        target.iv_left = null;
        target.iv_right = null;

        // Removing listeners relies on the constructor having completed, since each listener field
        // is non-null only after it ran.
        viewIvBtnRvResize.setOnClickListener(null);
        viewIvBtnRvResize = null;
        viewTvBtnWaveListClose.setOnClickListener(null);
        viewTvBtnWaveListClose = null;
        viewTvAnalysisNote.setOnClickListener(null);
        viewTvAnalysisNote = null;
        viewBtnAnalysisShare.setOnClickListener(null);
        viewBtnAnalysisShare = null;
        viewTvBarBack.setOnClickListener(null);
        viewTvBarBack = null;
        viewIvBarBack.setOnClickListener(null);
        viewIvBarBack = null;
        viewIvBtnEcgAnalyze.setOnClickListener(null);
        viewIvBtnEcgAnalyze = null;
    }
}
