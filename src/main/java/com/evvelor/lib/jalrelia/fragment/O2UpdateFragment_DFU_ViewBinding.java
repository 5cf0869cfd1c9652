/*
 * Binds the DFU update fragment's progress ring and status text from the inflated view, and clears
 * both on unbind. Both lookups are optional, so a layout without either view leaves that field
 * null instead of throwing.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.evvelor.lib.jalrelia.R;

public class O2UpdateFragment_DFU_ViewBinding implements Unbinder {
  private O2UpdateFragment_DFU target;

  public O2UpdateFragment_DFU_ViewBinding(O2UpdateFragment_DFU target, View source) {
    this.target = target;

    target.mArcProgress = Utils.findOptionalViewAsType(source, R.id.arc_progress, "field 'mArcProgress'", DonutProgress.class);
    target.tv_O2_update = Utils.findOptionalViewAsType(source, R.id.tv_O2_update, "field 'tv_O2_update'", TextView.class);
  }

  @Override
  public void unbind() {
    O2UpdateFragment_DFU target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArcProgress = null;
    target.tv_O2_update = null;
  }
}
