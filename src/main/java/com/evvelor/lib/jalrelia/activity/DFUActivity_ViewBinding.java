/*
 * Binds DFUActivity's progress donut and status text to views found by id under the given root, or
 * under the window's decor view by default. unbind clears both fields and may run only once.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.evvelor.lib.jalrelia.R;

public class DFUActivity_ViewBinding implements Unbinder {
  private DFUActivity target;

  public DFUActivity_ViewBinding(DFUActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DFUActivity_ViewBinding(DFUActivity target, View source) {
    this.target = target;

    target.dfu_progress = Utils.findRequiredViewAsType(source, R.id.dfu_progress, "field 'dfu_progress'", DonutProgress.class);
    target.tv_dfu_update = Utils.findRequiredViewAsType(source, R.id.tv_dfu_update, "field 'tv_dfu_update'", TextView.class);
  }

  @Override
  public void unbind() {
    DFUActivity target = this.target;
    // Because the first unbind clears target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dfu_progress = null;
    target.tv_dfu_update = null;
  }
}
