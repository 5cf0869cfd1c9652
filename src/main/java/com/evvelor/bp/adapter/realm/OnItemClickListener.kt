/*
 * Callback receiving a clicked row's holder, position and Realm item.
 */
package com.evvelor.bp.adapter.realm

import androidx.recyclerview.widget.RecyclerView
import io.realm.RealmModel

interface OnItemClickListener<T : RealmModel> {
    fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: T)
}
