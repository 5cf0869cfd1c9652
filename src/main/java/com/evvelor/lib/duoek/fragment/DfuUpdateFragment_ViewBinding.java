/*
 * Binds the progress donut and status text of a DfuUpdateFragment from its root view and clears
 * both on unbind. Both lookups are optional, so a missing id leaves the field null, and the
 * fragment checks for null before use.
 */
package com.evvelor.lib.duoek.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.evvelor.lib.duoek.R;

public class DfuUpdateFragment_ViewBinding implements Unbinder {
  private DfuUpdateFragment target;

  public DfuUpdateFragment_ViewBinding(DfuUpdateFragment target, View source) {
    this.target = target;

    target.mArcProgress = Utils.findOptionalViewAsType(source, R.id.arc_progress, "field 'mArcProgress'", DonutProgress.class);
    target.tv_O2_update = Utils.findOptionalViewAsType(source, R.id.tv_O2_update, "field 'tv_O2_update'", TextView.class);
  }

  @Override
  public void unbind() {
    DfuUpdateFragment target = this.target;
    // A second unbind throws here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArcProgress = null;
    target.tv_O2_update = null;
  }
}
