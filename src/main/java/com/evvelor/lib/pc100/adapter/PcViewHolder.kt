/*
 * A RecyclerView holder that caches child views by id in a SparseArray and exposes its row's id
 * and adapter position to the selection library.
 */
package com.evvelor.lib.pc100.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.selection.ItemDetailsLookup
import com.evvelor.lib.oxysmart.adapter.recyclerview.VH

class PcViewHolder<T : View> private constructor(
    private val contentView: View,
    private val mViews: SparseArray<T> = SparseArray<T>()
) : VH<T>(contentView, mViews) {

    var isSelected = false

    override fun getContentView(): View {
        return contentView
    }

    override fun <R : View> getView(id: Int): R {
        var view = mViews.get(id)
        // The first request for an id calls findViewById and stores the result; later requests for
        // that id return the cached view.
        if (view == null) {
            view = contentView.findViewById<T>(id)
            mViews.put(id, view)
        }
        return view as R
    }

    fun bind(position: Int, isActivated: Boolean) {
        getView<CheckBox>(position).isChecked = isActivated
    }

    /**
     * A new object is built on each access. The key is the holder's itemId, which differs between
     * rows only when the adapter has stable ids.
     */
    val itemDetails: ItemDetailsLookup.ItemDetails<Long>
        get() = object : ItemDetailsLookup.ItemDetails<Long>() {
            override fun getSelectionKey() = itemId
            override fun getPosition() = adapterPosition
        }

    companion object {
        // Create from onCreateViewHolder
        operator fun <T : View> get(parent: ViewGroup, layoutId: Int): PcViewHolder<T> {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(layoutId, parent, false)
            return PcViewHolder(view)
        }
    }
}
