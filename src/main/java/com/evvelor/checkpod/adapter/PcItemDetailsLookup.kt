/*
 * Finds the row under a touch for the selection library; touches that hit no PcViewHolder row give
 * null.
 */
package com.evvelor.checkpod.adapter

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class PcItemDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        // findChildViewUnder returns null on empty space, and null here means the touch selects
        // nothing.
        return recyclerView.findChildViewUnder(e.x, e.y)
            ?.let {
                when (val holder = recyclerView.getChildViewHolder(it)) {
                    is PcViewHolder<*> -> holder.itemDetails
                    else -> null
                }
            }
    }

}
