/*
 * Callback the Realm adapters implement to receive a clicked row's holder, position and item.
 */
package com.evvelor.lib.oxysmart.adapter.realm

import androidx.recyclerview.widget.RecyclerView

import io.realm.RealmModel

interface OnItemClickListener<T : RealmModel> {
    fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: T)
}
