/*
 * Wraps one item view and remembers findViewById results per view id in a SparseArray, so repeated
 * binds skip the view-tree search. The setters return the holder so calls can be chained.
 * Instances are created only through the companion factory.
 */
package com.evvelor.baselib.base

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic

class BaseRecyclerHolder private constructor(private val context: Context, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val views: SparseArray<View?>

    fun <T : View?> getView(viewId: Int): T? {
        var view = views[viewId]
        // A null lookup result is stored, but it still reads as a miss, so an absent id is
        // searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as T?
    }

    fun setText(viewId: Int, text: String?): BaseRecyclerHolder {
        val textView: TextView? = getView<TextView>(viewId)
        // Does nothing if the id is not found in the item view.
        textView?.text = text
        return this
    }

    fun setImageResource(viewId: Int, imageResId: Int): BaseRecyclerHolder {
        val imageView: ImageView? = getView<ImageView>(viewId)
        imageView?.setImageResource(imageResId)
        return this
    }

    companion object {
        @JvmStatic
        fun getRecyclerHolder(context: Context, itemView: View): BaseRecyclerHolder {
            return BaseRecyclerHolder(context, itemView)
        }
    }

    init {
        views = SparseArray<View?>()
    }
}
