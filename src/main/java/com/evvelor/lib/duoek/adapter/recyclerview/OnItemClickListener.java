/*
 * Callback for a tapped row that receives its holder, bound position and item; both single-layout
 * adapters implement it with an empty default.
 */
package com.evvelor.lib.duoek.adapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener<T> {
    void onItemClick(RecyclerView.ViewHolder holder, int position, T itemData);
}
