/*
 * A generic RecyclerView adapter over a fixed list. Each row is inflated from the single layoutId
 * through VH.get. Binding passes the holder, position, item and a selection status to the
 * subclass's convert. A click on a row's contentView stores that position as current and then
 * calls onItemClick, which subclasses implement through OnItemClickListener.
 */
package com.evvelor.checkpod.adapter.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseQuickAdapter<T, V : View>(
    private val data: List<T>,
    private val layoutId: Int,
    private var currentPosition: Int = 0
) : RecyclerView.Adapter<VH<V>>(), OnItemClickListener<T> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<V> = VH.get(parent, layoutId)

    abstract fun convert(holder: VH<V>, position: Int, data: T, status: Int)

    override fun getItemCount() = data.size

    fun getItem(index: Int): T {

        require(index >= 0) { "Only indexes >= 0 are allowed. Input was: $index" }
        require(index < data.size) { "Only indexes < ${data.size} are allowed. Input was: $index" }

        return data[index]
    }

    override fun onBindViewHolder(holder: VH<V>, position: Int) {
        val item = getItem(position)
        // Status is 0 for the row at currentPosition and 1 for every other row, so with the
        // default of 0 the first row starts as current.
        convert(holder, position, item, if (currentPosition == position) 0 else 1)
        holder.contentView.setOnClickListener {
            currentPosition = position
            onItemClick(holder, position, item)
        }
    }

}
