/*
 * Abstract Realm-backed list adapter whose rows can be swiped open and closed. Each row is first
 * bound by the base adapter, then registered with a shared SwipeItemRecyclerMangerImpl that
 * remembers which positions are open. convert wires the row's CustomSwipeLayout so that a tap
 * emits the row's model on onClickSubject and then closes every open row. Every open/close/mode
 * method below forwards to that one manager, so all open state lives there.
 */
package com.evvelor.lib.bodyfat.adpater.realm

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes
import com.evvelor.lib.bodyfat.widget.CustomSwipeLayout

import io.realm.OrderedRealmCollection
import io.realm.RealmModel

import com.evvelor.lib.bodyfat.adpater.recyclerview.VH

abstract class SwipeRealmRecyclerViewAdapter<T : RealmModel, V : View>(
    data: OrderedRealmCollection<T?>,
    private val layoutId: Int
) : BaseRealmRecyclerViewAdapter<T, V>(data, layoutId), OnItemClickListener<T>, SwipeItemMangerInterface,
    SwipeAdapterInterface {


    /**
     * Built with this adapter, so the manager can act on the adapter's rows; it is the single
     * store of open rows and of the swipe mode.
     */
    protected val mItemManger: SwipeItemRecyclerMangerImpl = SwipeItemRecyclerMangerImpl(this)

    override fun onBindViewHolder(holder: VH<V>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Runs after the base bind so the manager records this row view under its current
        // position, keeping the open or closed state tied to positions when views are recycled.
        mItemManger.bindView(holder.contentView, position)
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: T) {
        // Subscribers to onClickSubject receive the model of the tapped row.
        onClickSubject.onNext(t)
    }

    override fun convert(holder: VH<V>, position: Int, data: T, status: Int) {
        // getSwipeLayoutResourceId gives the id of the swipe layout inside the row. The view found
        // there must be a CustomSwipeLayout, or the cast throws.
        val contentView = holder.getView<View>(getSwipeLayoutResourceId(position)) as CustomSwipeLayout
        contentView.let {
            it.setOnClickItemListener {
                onItemClick(holder, position, data)
                // Runs after the click is reported, so any row left swiped open is shut once an
                // item is chosen.
                closeAllItems()
            }
            it.setOnClickListener {  }

        }


    }


    override fun openItem(position: Int) {
        mItemManger.openItem(position)
    }

    override fun closeItem(position: Int) {
        mItemManger.closeItem(position)
    }

    override fun closeAllExcept(layout: SwipeLayout) {
        mItemManger.closeAllExcept(layout)
    }

    override fun closeAllItems() {
        mItemManger.closeAllItems()
    }

    override fun getOpenItems(): MutableList<Int> {
        return mItemManger.openItems
    }

    override fun getOpenLayouts(): MutableList<SwipeLayout> {
        return mItemManger.openLayouts
    }

    override fun removeShownLayouts(layout: SwipeLayout) {
        mItemManger.removeShownLayouts(layout)
    }

    override fun isOpen(position: Int): Boolean {
        return mItemManger.isOpen(position)
    }

    override fun getMode(): Attributes.Mode {
        return mItemManger.mode
    }

    override fun setMode(mode: Attributes.Mode) {
        mItemManger.mode = mode
    }
}
