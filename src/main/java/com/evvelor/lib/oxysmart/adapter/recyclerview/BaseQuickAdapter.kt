/*
 * Adapts a plain list to a RecyclerView with one row layout. convert gets status 0 for the row at
 * currentPosition and 1 for every other row. Clicking a row's content view moves currentPosition
 * to that row and calls onItemClick. No notify call follows, so the old and new selected rows keep
 * their status until they are rebound.
 */
package com.evvelor.lib.oxysmart.adapter.recyclerview

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseQuickAdapter<T, V : View>(
    private val data: List<T>,
    private val layoutId: Int,
    private var currentPosition: Int = 0
) :
    RecyclerView.Adapter<VH<V>>(), OnItemClickListener<T> {


    abstract fun convert(holder: VH<V>, position: Int, data: T, status: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<V> {
        return VH.get<V>(parent, layoutId)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Rejects indexes outside zero to size minus one with IllegalArgumentException. For example,
     * with three items, index 3 fails the second check.
     */
    fun getItem(index: Int): T {
        require(index >= 0) {
            "Only indexes >= 0 are allowed. Input was: $index"
        }
        require(index < data.size) {
            "Only indexes < " + data
                .size + " are allowed. Input was: " + index
        }
        return data[index]
    }

    override fun onBindViewHolder(holder: VH<V>, position: Int) {
        val item = getItem(position)
        // status 0 marks the selected item, 1 any other
        if (currentPosition == position) {
            convert(holder, position, item, 0)
        } else {
            convert(holder, position, item, 1)
        }
        // The listener keeps the position from bind time, so it stays correct only while the row
        // is rebound after any move.
        holder.contentView.setOnClickListener {
            currentPosition = position
            onItemClick(holder, position, item)
        }

    }
}
