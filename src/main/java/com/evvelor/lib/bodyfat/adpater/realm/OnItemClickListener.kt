/*
 * Callback contract that receives a clicked row's holder, position and Realm item.
 */
package com.evvelor.lib.bodyfat.adpater.realm

import androidx.recyclerview.widget.RecyclerView

import io.realm.RealmModel

interface OnItemClickListener<T : RealmModel> {
    fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: T)
}
