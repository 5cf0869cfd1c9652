/*
 * Adds swipe-to-reveal rows to the Realm adapter by delegating open and close state to a
 * SwipeItemRecyclerMangerImpl. Binding first runs the parent's path into convert, where this class
 * wires the row's CustomSwipeLayout so a tap emits the item and closes all open rows. It then
 * registers the row with the manager under its position. Subclasses supply the swipe layout id per
 * position through getSwipeLayoutResourceId.
 */
package com.evvelor.checkpod.adapter.realm

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes
import com.evvelor.checkpod.adapter.recyclerview.VH
import com.evvelor.checkpod.widget.CustomSwipeLayout
import io.realm.OrderedRealmCollection
import io.realm.RealmModel

abstract class SwipeRealmRecyclerViewAdapter<T : RealmModel, V : View> : BaseRealmRecyclerViewAdapter<T, V>, SwipeItemMangerInterface, SwipeAdapterInterface {

    /**
     * Holds which positions are open; the swipe interface methods below forward to it.
     */
    protected val mItemManger = SwipeItemRecyclerMangerImpl(this)
    private val layoutId: Int

    constructor(data: OrderedRealmCollection<T>, layoutId: Int)
            : super(data, layoutId) {
        this.layoutId = layoutId
    }

    override fun onBindViewHolder(holder: VH<V>, position: Int) {
        // Order matters: super runs convert to set the row's listeners, then the manager records
        // the row for this position.
        super.onBindViewHolder(holder, position)
        mItemManger.bindView(holder.contentView, position)
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: T) {
        onClickSubject.onNext(t)
    }

    override fun convert(holder: VH<V>, position: Int, data: T, status: Int) {
        // The view under the swipe layout id must be a CustomSwipeLayout, or the cast throws.
        holder.getView<View>(getSwipeLayoutResourceId(position)).let {
            (it as CustomSwipeLayout).setOnClickItemListener {
                onItemClick(holder, position, data)
                closeAllItems()
            }
            // setOnClickListener also marks the layout clickable, though this listener does
            // nothing.
            it.setOnClickListener { }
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

    override fun getOpenItems(): MutableList<Int> {
        return mItemManger.openItems
    }

    override fun getOpenLayouts(): MutableList<SwipeLayout> {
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
        mItemManger.setMode(mode)
    }
}
