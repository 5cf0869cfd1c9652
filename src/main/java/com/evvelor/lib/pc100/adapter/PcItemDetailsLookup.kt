/*
 * Lets the selection library map a touch point to the RecyclerView row beneath it, giving that
 * row's selection key and position.
 */
package com.evvelor.lib.pc100.adapter

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class PcItemDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {

    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y)
        if (view != null) {
            val holder = recyclerView.getChildViewHolder(view)
            if (holder is PcViewHolder<*>) {
                return holder.itemDetails
            }
        }
        // A touch with no row under it, or a row whose holder is another type, gives null.
        return null
    }
}
