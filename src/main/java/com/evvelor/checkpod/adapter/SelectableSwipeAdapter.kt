/*
 * Base for Realm-backed swipe lists with selectable rows: every row is built as a PcViewHolder so
 * PcItemDetailsLookup can resolve touches, and chosen keys are kept in mSelectedList.
 */
package com.evvelor.checkpod.adapter

import android.view.View
import android.view.ViewGroup
import com.evvelor.checkpod.adapter.realm.SwipeRealmRecyclerViewAdapter
import com.evvelor.checkpod.adapter.recyclerview.VH
import io.realm.OrderedRealmCollection
import io.realm.RealmModel

abstract class SelectableSwipeAdapter<T : RealmModel, V : View, W> : SwipeRealmRecyclerViewAdapter<T, V> {

    var isSelectable: Boolean = false
    val mSelectedList: MutableList<W> = mutableListOf()
    val layoutId: Int

    constructor(data: OrderedRealmCollection<T>, layoutId: Int) : super(data, layoutId) {
        this.layoutId = layoutId
    }

    override fun getSwipeLayoutResourceId(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<V> = PcViewHolder.get(parent, layoutId)

    /**
     * Empties the selection without notifying, so shown checkboxes keep their state until rows
     * rebind; clearSelection rebinds every row.
     */
    open fun clear() {
        mSelectedList.clear()
    }

    open fun clearSelection() {
        mSelectedList.clear()
        notifyDataSetChanged()
    }
}
