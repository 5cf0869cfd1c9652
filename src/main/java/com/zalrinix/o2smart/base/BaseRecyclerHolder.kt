/*
 * A ViewHolder that caches child views by id in a SparseArray, so findViewById runs once per id
 * for each holder. It also has a chainable setText. Instances come only from getRecyclerHolder
 * because the constructor is private.
 */
package com.zalrinix.o2smart.base

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Title:BaseRecyclerHolder
 * Description: 加强版ViewHolder
 */
class BaseRecyclerHolder private constructor(private val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views: SparseArray<View>

    init {
        this.views = SparseArray()
    }

    fun <T : View> getView(viewId: Int): T {
        var view: View? = views.get(viewId)
        if (view == null) {
            view = itemView.findViewById(viewId)
            views.put(viewId, view)
        }
        // The cast is unchecked, so the caller's T must match the real view class or a
        // ClassCastException appears where the result is used.
        return view as T
    }

    fun setText(viewId: Int, text: String): BaseRecyclerHolder {
        val view = getView<View>(viewId)
        (view as TextView).text = text
        return this
    }

    companion object {
        @JvmStatic
        fun getRecyclerHolder(context: Context, itemView: View): BaseRecyclerHolder {
            return BaseRecyclerHolder(context, itemView)
        }
    }
}
