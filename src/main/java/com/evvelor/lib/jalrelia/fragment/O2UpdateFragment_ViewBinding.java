/*
 * Binds the arc progress view of O2UpdateFragment and clears it on unbind. The lookup is required,
 * so a layout without that id fails at bind time.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.evvelor.lib.jalrelia.R;

public class O2UpdateFragment_ViewBinding implements Unbinder {
  private O2UpdateFragment target;

  public O2UpdateFragment_ViewBinding(O2UpdateFragment target, View source) {
    this.target = target;

    target.mArcProgress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'mArcProgress'", ArcProgress.class);
  }

  @Override
  public void unbind() {
    O2UpdateFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArcProgress = null;
  }
}
