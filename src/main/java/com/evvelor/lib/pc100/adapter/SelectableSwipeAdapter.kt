/*
 * Base for Realm-backed swipe adapters whose rows are PcViewHolder instances and whose selection
 * is kept as a list of Long ids, with a flag for selection mode.
 */
package com.evvelor.lib.pc100.adapter

import android.view.ViewGroup
import android.view.View
import com.evvelor.lib.oxysmart.adapter.realm.SwipeRealmRecyclerViewAdapter
import com.evvelor.lib.oxysmart.adapter.recyclerview.VH
import io.realm.OrderedRealmCollection
import io.realm.RealmModel

abstract class SelectableSwipeAdapter<T : RealmModel, V : View>(
    data: OrderedRealmCollection<T>,
    open val layoutId: Int
) : SwipeRealmRecyclerViewAdapter<T, V>(data, layoutId) {

    var isSelectable = false
    val mSelectedList: MutableList<Long> = ArrayList()

    override fun getSwipeLayoutResourceId(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<V> {
        return PcViewHolder.get(parent, layoutId)
    }

    open fun clearSelection() {
        mSelectedList.clear()
        // Redraws every row so that none still shows as selected.
        notifyDataSetChanged()
    }
}
