/*
 * Connects HistoryFragment's list field to the view with id rv_history_list, which must exist and
 * be a NoSwipeRecyclerView. unbind clears that field and can succeed once; a second call throws.
 */
package com.evvelor.lib.vbeat.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.adapter.recyclerview.NoSwipeRecyclerView;

public class HistoryFragment_ViewBinding implements Unbinder {
    private HistoryFragment target;

    public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
        this.target = target;

        target.rv_history_list = Utils.findRequiredViewAsType(source, R.id.rv_history_list, "field 'rv_history_list'", NoSwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        HistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_history_list = null;
    }
}
