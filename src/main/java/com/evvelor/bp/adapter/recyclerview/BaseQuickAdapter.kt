/*
 * Generic adapter over a fixed list that inflates one layout per row. It passes each item to the
 * subclass's convert with status 0 for currentPosition and 1 for the others. Tapping a row's
 * content view makes it currentPosition and forwards the row to onItemClick.
 */
package com.evvelor.bp.adapter.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseQuickAdapter<T,V : View>(
        private val data: List<T>,
        private val layoutId: Int,
        private var currentPosition: Int = 0
) : RecyclerView.Adapter<VH<V>>(), OnItemClickListener<T> {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<V> =
            VH.get<V>(parent, layoutId)

    override fun getItemCount(): Int = data.size

    /**
     * Bounds-checked lookup that throws IllegalArgumentException for a negative index or one at or
     * past the size. For example, index 3 on a three-item list throws.
     */
    fun getItem(index: Int): T {

        if (index < 0) {
            throw IllegalArgumentException("Only indexes >= 0 are allowed. Input was: " + index)
        }

        return if (index < data.size) {
            data[index]
        } else {
            throw IllegalArgumentException("Only indexes < " + data.size + " are allowed. " + "Input was: " + index)
        }
    }

    override fun onBindViewHolder(holder: VH<V>, position: Int) {
        val item = getItem(position)
        if (currentPosition==position) {
            convert(holder, position, item, 0)
        } else {
            convert(holder, position, item, 1)
        }
        holder.contentView.setOnClickListener {
            // Only the field changes, so rows show the new status only once they are rebound.
            currentPosition=position
            onItemClick(holder,position, item)
        }
    }

    abstract fun convert(holder: VH<V>, position: Int, data: T,status:Int)

}
