/*
 * Adds swipe-to-reveal rows to the Realm base adapter by delegating every swipe manager and swipe
 * adapter method to one SwipeItemRecyclerMangerImpl built over this adapter. Each bind runs the
 * base binding, which calls convert, then registers the row's content view with the manager for
 * its position. A tap on a row's BaseSwipeLayout reaches onItemClick. That call closes all rows if
 * this one is open, and otherwise publishes the item to the click subject.
 */
package com.evvelor.bp.adapter.realm

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes
import com.evvelor.baselib.view.BaseSwipeLayout
import com.evvelor.bp.adapter.recyclerview.VH
import io.realm.OrderedRealmCollection
import io.realm.RealmModel

abstract class SwipeRealmRecyclerViewAdapter<T : RealmModel, V : View>(
        data: OrderedRealmCollection<T>, private val layoutId: Int)
    : BaseRealmRecyclerViewAdapter<T, V>(data, layoutId), OnItemClickListener<T>, SwipeItemMangerInterface, SwipeAdapterInterface {
    private val mItemManger = SwipeItemRecyclerMangerImpl(this)
    override fun onBindViewHolder(holder: VH<V>, position: Int) {
        super.onBindViewHolder(holder, position)
        mItemManger.bindView(holder.contentView, position)
    }

    /**
     * Tapping an open row only closes rows and emits nothing.
     */
    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: T) {
        if (isOpen(position)) {
            closeAllItems()
        } else {
            onClickSubject.onNext(t)
        }
    }

    override fun convert(holder: VH<V>, position: Int, data: T, status: Int) {
        // The view id comes from the subclass's getSwipeLayoutResourceId. The cast throws
        // ClassCastException if that view is not a BaseSwipeLayout.
        val swipeLayout = holder.getView(getSwipeLayoutResourceId(position)) as BaseSwipeLayout

        swipeLayout.setOnClickItemListener(object : BaseSwipeLayout.OnClickItemListener {
            override fun onClickItem(view: View) {
                // Position and data are captured at bind time. Because closeAllItems follows
                // either way, a tap on a closed row publishes the item and then closes any other
                // open row.
                onItemClick(holder, position, data)
                closeAllItems()
            }
        })


        swipeLayout.setOnClickListener {
            // Consumes clicks on the swipe layout itself

        }
    }

    override fun openItem(position: Int) {
        mItemManger.openItem(position)
    }

    override fun closeItem(position: Int) {
        mItemManger.closeItem(position)
    }

    override fun closeAllExcept(layout: SwipeLayout?) {
        mItemManger.closeAllExcept(layout)
    }

    override fun closeAllItems() {
        mItemManger.closeAllItems()
    }

    override fun getOpenItems(): List<Int> {
        return mItemManger.openItems
    }

    override fun getOpenLayouts(): List<SwipeLayout> {
        return mItemManger.openLayouts
    }

    override fun removeShownLayouts(layout: SwipeLayout?) {
        mItemManger.removeShownLayouts(layout)
    }

    override fun isOpen(position: Int): Boolean {
        return mItemManger.isOpen(position)
    }

    override fun getMode(): Attributes.Mode {
        return mItemManger.mode
    }

    override fun setMode(mode: Attributes.Mode?) {
        mItemManger.mode = mode
    }
}
