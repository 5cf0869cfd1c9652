/*
 * Binds PulseOxiFragment's back button from the layout by id and clears it on unbind.
 */
package com.evvelor.jalrelia.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.jalrelia.R;

public class PulseOxiFragment_ViewBinding implements Unbinder {
  private PulseOxiFragment target;

  public PulseOxiFragment_ViewBinding(PulseOxiFragment target, View source) {
    this.target = target;

    // Throws if the layout has no LinearLayout with this id.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
  }

  @Override public void unbind() {
    PulseOxiFragment target = this.target;
    // A second unbind throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
  }
}
