/*
 * Base adapter that inflates one fixed layout for every item, wraps it in a BaseRecyclerHolder and
 * hands binding to the subclass's convert. It keeps the RecyclerView it is attached to from attach
 * until detach, and item clicks reach the listeners only during that time. Listeners are read when
 * a click happens, so setting one later still applies to items already shown.
 */
package com.evvelor.baselib.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T>(
    private val context: Context,
    private val itemLayoutId: Int,
    list: MutableList<T>
) : RecyclerView.Adapter<BaseRecyclerHolder>() {
    private var list: MutableList<T>?
    private val inflater: LayoutInflater
    private var listener: OnItemClickListener? = null
    private var longClickListener: OnItemLongClickListener? = null
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerHolder {
        val v = inflater.inflate(itemLayoutId, parent, false)
        return BaseRecyclerHolder.getRecyclerHolder(context, v)
    }

    override fun onBindViewHolder(holder: BaseRecyclerHolder, position: Int) {
        holder.itemView.setOnClickListener {
            if (listener != null && it != null && recyclerView != null) {
                // The position is the one captured at bind time; remove() calls
                // notifyDataSetChanged, which rebinds every row and keeps these positions current.
                listener!!.onItemClick(recyclerView!!, it, position)
            }
        }
        holder.itemView.setOnLongClickListener {
            if (longClickListener != null && it != null && recyclerView != null) {
                longClickListener!!.onItemLongClick(recyclerView!!, it, position)
                // Returns true whatever the listener returns, so the long click is always consumed
                // when it is delivered.
                true
            } else {
                false
            }
        }
        // The list only ever receives non-null values, from init and setList, so the !! holds
        // here.
        convert(holder, list!![position], position)
    }

    abstract fun convert(holder: BaseRecyclerHolder, item: T, position: Int)
    override fun getItemCount(): Int {
        return if (list == null) 0 else list!!.size
    }

    fun interface OnItemClickListener {
        fun onItemClick(parent: RecyclerView, view: View, position: Int)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(parent: RecyclerView, view: View?, position: Int): Boolean
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        listener = onItemClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener?) {
        longClickListener = onItemLongClickListener
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to it show after the
     * next notify.
     */
    fun setList(list: MutableList<T>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun getList(): List<T>? {
        return list
    }

    fun remove(position: Int) {
        // An out-of-range position throws here before any refresh happens.
        list!!.removeAt(position)
        setList(list!!)
    }

    /**
     * Runs after the property declarations, which have no initializers, so inflater and list get
     * their values here.
     */
    init {
        inflater = LayoutInflater.from(context)
        this.list = list
    }
}
