/*
 * Click callback for BaseQuickAdapter rows that passes the holder, position and item.
 */
package com.evvelor.lib.oxysmart.adapter.recyclerview

import androidx.recyclerview.widget.RecyclerView

interface OnItemClickListener<T> {
    fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: T)
}
