/*
 * Binds the disclaimer screen's toolbar and title to its activity and gives two views, a back row
 * and a toolbar back icon, the same back() action. unbind clears the fields and detaches both
 * listeners; it may run only once.
 */
package com.evvelor.lib.duoek.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

public class DisclaimerActivity_ViewBinding implements Unbinder {
  private DisclaimerActivity target;

  /**
   * Kept only so unbind can remove the listeners; the activity has no fields for these two views.
   */
  private View linLanBackView;
  private View ivBarBackView;

  public DisclaimerActivity_ViewBinding(DisclaimerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DisclaimerActivity_ViewBinding(final DisclaimerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_lan_back, "method 'back'");
    linLanBackView = view;
    // The debouncing listener ignores a tap that follows another before the main thread has run
    // its queued work, so a double tap does not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bar_back, "method 'back'");
    ivBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DisclaimerActivity target = this.target;
    // The target is nulled right after this check, so a repeated unbind fails here before touching
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;

    linLanBackView.setOnClickListener(null);
    linLanBackView = null;
    ivBarBackView.setOnClickListener(null);
    ivBarBackView = null;
  }
}
