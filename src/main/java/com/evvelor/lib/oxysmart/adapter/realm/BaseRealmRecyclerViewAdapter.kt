/*
 * Adapts a Realm ordered collection to a RecyclerView with one row layout, binding each row
 * through the subclass's convert and turning item clicks into an RxJava stream. A click reaches
 * subscribers by onItemClick pushing the item into onClickSubject, which positionClicks exposes.
 * This class sets no click listener itself, so rows only emit when a subclass calls onItemClick.
 */
package com.evvelor.lib.oxysmart.adapter.realm

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.realm.OrderedRealmCollection
import io.realm.RealmModel
import io.realm.RealmRecyclerViewAdapter

import com.evvelor.lib.oxysmart.adapter.recyclerview.VH

abstract class BaseRealmRecyclerViewAdapter<T : RealmModel, V : View>(
    data: OrderedRealmCollection<T>,
    private val layoutId: Int
) :
    RealmRecyclerViewAdapter<T, VH<V>>(data, true), OnItemClickListener<T> {

    /**
     * Changing this does not notify the adapter, so rows only show the new selection status when
     * they are next rebound.
     */
    var currentPosition = 0
    protected var itemWidth = 0
        private set

    abstract fun convert(holder: VH<V>, position: Int, data: T, status: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<V> {
        return VH.get<V>(parent, layoutId)
    }

    override fun onBindViewHolder(holder: VH<V>, position: Int) {
        // getItem can return null here, for example when the collection is no longer valid; the
        // row is then left unbound.
        val item = getItem(position)
        item?.let {
            // status 0 marks the selected item, 1 any other
            if (currentPosition == position) {
                convert(holder, position, item, 0)
            } else {
                convert(holder, position, item, 1)
            }
        }


    }

    /**
     * A PublishSubject has no replay, so clicks made before anyone subscribes are lost.
     */
    protected val onClickSubject = PublishSubject.create<T>()

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: T) {
        onClickSubject.onNext(t)
    }

    /**
     * Typed as Observable so callers can subscribe but cannot push items themselves.
     */
    val positionClicks: Observable<T>
        get() = onClickSubject

}
