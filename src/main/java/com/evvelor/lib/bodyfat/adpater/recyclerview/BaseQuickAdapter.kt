/*
 * Shows a fixed list as RecyclerView rows inflated from one layout. Each item goes to the
 * subclass's convert with status 0 for the remembered position and 1 for the others. A click
 * updates that position and then calls onItemClick.
 */
package com.evvelor.lib.bodyfat.adpater.recyclerview

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseQuickAdapter<T, V : View?> constructor(private val data: List<T>, private val layoutId : Int,
                                                         private var currentPosition: Int = 0)
    : RecyclerView.Adapter<VH<V>>(), OnItemClickListener<T> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<V> {
        return VH.get(parent, layoutId)
    }


    abstract fun convert(holder: VH<V>, position : Int, data: T, status : Int)

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItem(index: Int): T {
        // An out-of-range index fails with IllegalArgumentException from require; for example,
        // index 5 fails on a 5-item list.
        require(index >= 0) { "Only indexes >= 0 are allowed. Input was: $index" }
        require(index < data!!.size) { "Only indexes < " + data.size + " are allowed. " + "Input was: " + index }
        return data[index]
    }

    override fun onBindViewHolder(holder: VH<V>, position: Int) {
        val item = getItem(position)
        if (currentPosition == position) {
            convert(holder, position, item, 0)
        } else {
            convert(holder, position, item, 1)
        }
        holder.contentView.setOnClickListener {
            // No notify call follows, so the new status shows only when rows are bound again.
            currentPosition = position
            onItemClick(holder, position, item)
        }
    }

}
