/*
 * Callback through which adapters report a tapped row and its item.
 */
package com.evvelor.checkpod.adapter.realm

import androidx.recyclerview.widget.RecyclerView
import io.realm.RealmModel

interface OnItemClickListener<T : RealmModel> {
    fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: T)
}
