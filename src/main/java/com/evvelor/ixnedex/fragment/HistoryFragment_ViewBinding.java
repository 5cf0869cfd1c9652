/*
 * Connects HistoryFragment's ecg_list field to the inflated layout and clears it again on unbind.
 */
package com.evvelor.ixnedex.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.ixnedex.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is absent or is not a ListView.
    target.ecg_list = Utils.findRequiredViewAsType(source, R.id.ex_ecg_list, "field 'ecg_list'", ListView.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind call throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ecg_list = null;
  }
}
