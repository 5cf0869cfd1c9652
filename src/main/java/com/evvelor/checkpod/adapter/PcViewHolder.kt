/*
 * Row holder that caches child views by id, shows selection by ticking a checkbox, and gives the
 * selection library each row's key and position through itemDetails. Instances come only from get,
 * which inflates the row layout.
 */
package com.evvelor.checkpod.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.selection.ItemDetailsLookup
import com.evvelor.checkpod.adapter.recyclerview.VH

class PcViewHolder<T : View> private constructor(private val contentView: View, private val mViews: SparseArray<T> = SparseArray()): VH<T>(contentView, mViews){

    var isSelected: Boolean = false
    override fun getContentView(): View {
        return contentView
    }

    // Looks the view up once and caches it by id
    override fun <T : View?> getView(id: Int): T {
        // A failed lookup stores null, so the next call for that id searches again.
        var view = mViews[id] as T
        if (view == null) {
            view = contentView.findViewById<View>(id) as T
            (mViews as SparseArray<View?>).put(id, view)
        }
        return view
    }

    /**
     * The view with this id must be a CheckBox, or the cast throws.
     */
    fun bind(id: Int, isSelected: Boolean) {
        (getView<T>(id)as CheckBox).isChecked = isSelected
    }

    val itemDetails: ItemDetailsLookup.ItemDetails<Long>
        get() = object : ItemDetailsLookup.ItemDetails<Long>() {
            override fun getSelectionKey(): Long? = itemId
            override fun getPosition(): Int = adapterPosition
        }

    companion object {
        fun <T : View> get(parent: ViewGroup, layoutId: Int): PcViewHolder<T> {
            // attachToRoot is false because RecyclerView attaches the row itself; parent still
            // supplies layout params.
            val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return PcViewHolder(itemView)
        }
    }
}
