/*
 * Binds HistoryFragment's history list from the fragment's inflated view and nulls it again on
 * unbind, which may run only once.
 */
package com.evvelor.lib.duoek.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.adapter.recyclerview.NoSwipeRecyclerView;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * Only the two-argument form exists, because a fragment must pass its own inflated view.
   */
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_history_list, "field 'recyclerView'", NoSwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
