/*
 * Shows a fixed list and a live Realm collection as one RecyclerView list, with the same layout
 * for every row. Positions below values.size are bound by convertPlainItem. Later positions are
 * shifted down and handed to an inner RealmRecyclerViewAdapter, which binds them through
 * convertRealmItem. That inner adapter's change notifications are shifted back up by values.size
 * before being re-issued. Subclasses supply both bind methods.
 */
package com.evvelor.lib.aoj20a.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.lib.oxysmart.adapter.recyclerview.VH
import io.realm.OrderedRealmCollection
import io.realm.RealmModel
import io.realm.RealmRecyclerViewAdapter

/**
 * Shows the plain list items first, followed by the items of the Realm collection.
 */
abstract class CompositeRealmAdapter<E, T : RealmModel, V : View>(
    values: List<E>,
    data: OrderedRealmCollection<T>,
    private val layoutId: Int
) : RecyclerView.Adapter<VH<V>>() {

    /**
     * Its size is the offset between outer and inner positions, so the plain list's length must
     * stay fixed while the adapter is in use.
     */
    private val values: List<E> = values
    /**
     * Attach and detach are forwarded to this inner adapter, so its live-update listener follows
     * this adapter's lifetime. It is used to look up and bind the collection's items; its change
     * notifications are passed on to this adapter, shifted past the plain items.
     */
    private val adapter = object : RealmRecyclerViewAdapter<T, VH<V>>(data, true, true) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<V> {
            return VH.get(parent, layoutId)
        }

        override fun onBindViewHolder(holder: VH<V>, position: Int) {
            val item = getItem(position)
            // getItem can yield null, for example when the Realm collection is no longer valid;
            // the holder is then left unbound.
            item ?: return
            // The status argument is always 0 here, as it is for plain items.
            convert(holder, position, item, 0)
        }

        fun convert(holder: VH<V>, position: Int, data: T, status: Int) {
            convertRealmItem(holder, position, data, status)
        }
    }

    init {
        // Re-issues inner changes at outer positions; with 3 plain items, an inner insert at 0 of
        // 2 items becomes notifyItemRangeInserted(3, 2).
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // A full refresh also rebinds the plain items, which is harmless because they do not
            // change.
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart + values.size, itemCount)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(positionStart + values.size, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(positionStart + values.size, itemCount)
        })
    }

    abstract fun convertPlainItem(holder: VH<V>, position: Int, data: E, status: Int)
    abstract fun convertRealmItem(holder: VH<V>, position: Int, data: T, status: Int)


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        adapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        adapter.onDetachedFromRecyclerView(recyclerView)
    }

    override fun getItemCount(): Int {
        // With 3 plain items and 5 Realm items, the count is 8.
        return values.size + adapter.itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<V> {
        // The viewType is ignored because both kinds of row share layoutId.
        return VH.get(parent, layoutId)
    }

    override fun onBindViewHolder(holder: VH<V>, position: Int) {
        if (position < values.size) {
            convertPlainItem(holder, position, values[position], 0)
        } else {
            // With 3 plain items, outer position 4 maps to inner index 1.
            adapter.onBindViewHolder(
                holder,
                position - values.size
            )
        }
    }

}
