/*
 * Callback that receives a clicked row's holder, position and item.
 */
package com.evvelor.checkpod.adapter.recyclerview

import androidx.recyclerview.widget.RecyclerView

interface OnItemClickListener<in T> {
    fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: T)
}
