/*
 * An abstract RecyclerView adapter that inflates the same item layout for every row, wraps it in a
 * BaseRecyclerHolder and leaves filling the row to the subclass's convert. It keeps the
 * RecyclerView it is attached to, from attach until detach. The click and long-click handlers use
 * that reference to turn the tapped view into its current adapter position before calling the
 * optional listeners. Assigning list refreshes the whole list, and remove reuses that by
 * reassigning the list after deleting in place.
 */
package com.zalrinix.o2smart.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Title:BaseRecyclerAdapter
 * Description: 加强版RecyclerAdapter
 */
abstract class BaseRecyclerAdapter<T>
(private val context: Context, private val itemLayoutId: Int, list: MutableList<T>?) : RecyclerView.Adapter<BaseRecyclerHolder>() {
    /**
     * Created once in init from the constructor context and reused for every onCreateViewHolder
     * call.
     */
    private val inflater: LayoutInflater

    private var listener: OnItemClickListener? = null
    private var longClickListener: OnItemLongClickListener? = null
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView; while it is
     * null, clicks do nothing and long clicks return false.
     */
    private var recyclerView: RecyclerView? = null

    // 赋值后刷新列表
    var list: MutableList<T>? = list
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerHolder {
        val itemView = inflater.inflate(itemLayoutId, parent, false)
        return BaseRecyclerHolder.getRecyclerHolder(context, itemView)
    }

    override fun onBindViewHolder(holder: BaseRecyclerHolder, position: Int) {
        holder.itemView.setOnClickListener {v: View ->
            if (listener != null && v != null) {
                if (recyclerView != null) {
                    // The position is looked up when the tap happens, not taken from the bind
                    // argument, so it follows removals made after this row was bound.
                    val position = recyclerView!!.getChildAdapterPosition(v)
                    listener!!.onItemClick(recyclerView, v, position)
                }
            }
        }
        holder.itemView.setOnLongClickListener { v: View ->
            if (longClickListener != null && v != null) {
                if (recyclerView != null) {
                    val position = recyclerView!!.getChildAdapterPosition(v)
                    longClickListener!!.onItemLongClick(recyclerView, v, position)
                    // Returning true consumes the long press; the false below is returned when
                    // there is no listener or no attached RecyclerView.
                    return@setOnLongClickListener true
                }
            }
            false
        }
        // The list is only non-null here because getItemCount reports 0 for a null list, so
        // nothing is bound then.
        convert(holder, list!![position], position)
    }

    override fun getItemCount(): Int {
        return if (list == null) 0 else list!!.size
    }

    abstract fun convert(holder: BaseRecyclerHolder, item: T, position: Int)

    interface OnItemClickListener {
        fun onItemClick(parent: RecyclerView?, view: View, position: Int)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(parent: RecyclerView?, view: View, position: Int): Boolean
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setOnItemLongClickListener(longClickListener: OnItemLongClickListener?) {
        this.longClickListener = longClickListener
    }

    fun remove(position: Int) {
        list!!.removeAt(position)
        // Self-assignment runs the setter, which calls notifyDataSetChanged; removeAt above throws
        // for a null list or an out-of-range position.
        list = list
    }
}
