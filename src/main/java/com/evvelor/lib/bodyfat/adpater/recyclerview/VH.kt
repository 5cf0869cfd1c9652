package com.evvelor.lib.bodyfat.adpater.recyclerview

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one list row: the inflated row is contentView, and getView finds (and caches) a view
 * of the row by id.
 */
class VH<V : View?> private constructor(val contentView: View) : RecyclerView.ViewHolder(contentView) {

    private val views = SparseArray<View>()

    /** The view with this id, as a plain View. */
    @JvmName("getPlainView")
    fun getView(id: Int): View = getView<View>(id)

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T {
        var view = views.get(id)
        if (view == null) {
            view = contentView.findViewById(id)
            views.put(id, view)
        }
        return view as T
    }

    companion object {
        fun <V : View?> get(parent: ViewGroup, layoutId: Int): VH<V> {
            val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return VH(view)
        }
    }
}
