/*
 * Callback contract that receives a clicked row's holder, position and item.
 */
package com.evvelor.lib.bodyfat.adpater.recyclerview

import androidx.recyclerview.widget.RecyclerView

interface OnItemClickListener <T> {
    fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: T)
}
