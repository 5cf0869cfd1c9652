/*
 * Binds the views of HistoryDetailActivity's detail screen to the activity's fields and attaches
 * tap handlers that call back into the activity. The constructor does every lookup at once and
 * keeps each tapped view in its own field. unbind reverses both steps: it nulls the activity's
 * fields, removes every listener it added, and throws if called a second time. Some views are both
 * a field and a tap target, while others are only a tap target.
 */
package com.evvelor.lib.duoek.activity;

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

public class HistoryDetailActivity_ViewBinding implements Unbinder {
  private HistoryDetailActivity target;

  /**
   * Each of these holds a view that received a click listener, so unbind can remove that listener
   * even when the activity has no field for the view.
   */
  private View resizeView;

  private View listCloseView;

  private View noteView;

  private View ecgAnalyzerView;

  private View ampIndicatorView;

  private View analysisResultView;

  private View shareView;

  private View textBackView;

  private View imageBackView;

  public HistoryDetailActivity_ViewBinding(HistoryDetailActivity target) {
    // The decor view is used as the root so the whole window's layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryDetailActivity_ViewBinding(final HistoryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // For a view that is both a field and a click target, the view is first found untyped and then
    // cast for the field. This keeps the same object for later listener removal. castView throws
    // if the view's type does not match.
    view = Utils.findRequiredView(source, R.id.iv_btn_rv_resize, "field 'iv_btn_rv_resize' and method 'expand'");
    target.iv_btn_rv_resize = Utils.castView(view, R.id.iv_btn_rv_resize, "field 'iv_btn_rv_resize'", ImageView.class);
    resizeView = view;
    // Taps that arrive before the previous one has been handled are dropped by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expand();
      }
    });
    // A missing required id throws here, so the layout must contain every id looked up in this
    // constructor.
    target.rv_analysis_list = Utils.findRequiredViewAsType(source, R.id.rv_analysis_list, "field 'rv_analysis_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_analysis_list_close, "field 'tv_btn_analysis_list_close' and method 'close'");
    target.tv_btn_analysis_list_close = Utils.castView(view, R.id.tv_btn_analysis_list_close, "field 'tv_btn_analysis_list_close'", TextView.class);
    listCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.sv_detail_container = Utils.findRequiredViewAsType(source, R.id.sv_detail_container, "field 'sv_detail_container'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_analysis_note, "field 'tv_analysis_note' and method 'editNote'");
    target.tv_analysis_note = Utils.castView(view, R.id.tv_analysis_note, "field 'tv_analysis_note'", TextView.class);
    noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editNote();
      }
    });
    target.tv_analysis_time = Utils.findRequiredViewAsType(source, R.id.tv_analysis_time, "field 'tv_analysis_time'", TextView.class);
    target.tv_analysis_hr = Utils.findRequiredViewAsType(source, R.id.tv_analysis_hr, "field 'tv_analysis_hr'", TextView.class);
    target.tv_analysis_result = Utils.findRequiredViewAsType(source, R.id.tv_analysis_result, "field 'tv_analysis_result'", TextView.class);
    target.iv_analysis_result = Utils.findRequiredViewAsType(source, R.id.iv_analysis_result, "field 'iv_analysis_result'", ImageView.class);
    target.tv_analysis_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_analysis_orderNo, "field 'tv_analysis_orderNo'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_ecg_analyzer, "field 'iv_btn_ecg_analyzer' and method 'ecgAnalyze'");
    target.iv_btn_ecg_analyzer = Utils.castView(view, R.id.iv_btn_ecg_analyzer, "field 'iv_btn_ecg_analyzer'", ImageView.class);
    ecgAnalyzerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ecgAnalyze();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_amp_indicator, "field 'iv_btn_amp_indicator' and method 'changeAmp'");
    target.iv_btn_amp_indicator = Utils.castView(view, R.id.iv_btn_amp_indicator, "field 'iv_btn_amp_indicator'", ImageView.class);
    ampIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAmp();
      }
    });
    // The result container has no field in the activity and is only a tap target. It is kept in
    // analysisResultView just so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_container_analysis_result, "method 'showInfoDialog'");
    analysisResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfoDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_analysis_share, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // The text and the image back controls both call the same back method, so either one leaves
    // the screen the same way.
    view = Utils.findRequiredView(source, R.id.tv_bar_back, "method 'back'");
    textBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bar_back, "method 'back'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    HistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail the null check above.
    this.target = null;

    // Nulling the activity's fields stops it from using views after unbinding. Any later access
    // through them fails with a NullPointerException.
    target.toolbar = null;
    target.toolbar_title = null;
    target.iv_btn_rv_resize = null;
    target.rv_analysis_list = null;
    target.tv_btn_analysis_list_close = null;
    target.sv_detail_container = null;
    target.tv_analysis_note = null;
    target.tv_analysis_time = null;
    target.tv_analysis_hr = null;
    target.tv_analysis_result = null;
    target.iv_analysis_result = null;
    target.tv_analysis_orderNo = null;
    target.iv_left = null;
    target.iv_right = null;
    target.iv_btn_ecg_analyzer = null;
    target.iv_btn_amp_indicator = null;

    // Each listener is removed so the anonymous handlers stop referencing the activity, and then
    // the saved view reference is dropped.
    resizeView.setOnClickListener(null);
    resizeView = null;
    listCloseView.setOnClickListener(null);
    listCloseView = null;
    noteView.setOnClickListener(null);
    noteView = null;
    ecgAnalyzerView.setOnClickListener(null);
    ecgAnalyzerView = null;
    ampIndicatorView.setOnClickListener(null);
    ampIndicatorView = null;
    analysisResultView.setOnClickListener(null);
    analysisResultView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    textBackView.setOnClickListener(null);
    textBackView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
