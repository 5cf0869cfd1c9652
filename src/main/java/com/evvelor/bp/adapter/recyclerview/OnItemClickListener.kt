/*
 * Callback receiving a clicked row's holder, position and list item.
 */
package com.evvelor.bp.adapter.recyclerview

import androidx.recyclerview.widget.RecyclerView

interface OnItemClickListener<T> {
    fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: T)
}
