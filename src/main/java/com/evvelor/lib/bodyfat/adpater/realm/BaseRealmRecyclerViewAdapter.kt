/*
 * Binds a live Realm collection to RecyclerView rows inflated from one layout. Each non-null item
 * goes to the subclass's convert with a status flag. Item clicks are republished through a
 * PublishSubject that callers subscribe to via getPositionClicks.
 */
package com.evvelor.lib.bodyfat.adpater.realm

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evvelor.lib.bodyfat.adpater.recyclerview.VH

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.realm.OrderedRealmCollection
import io.realm.RealmModel
import io.realm.RealmRecyclerViewAdapter

abstract class BaseRealmRecyclerViewAdapter<T : RealmModel, V : View> constructor(data: OrderedRealmCollection<T?>,
                                                                                  private val layoutId : Int)
    : RealmRecyclerViewAdapter<T, VH<V>>(data, true), OnItemClickListener<T>{
    abstract fun convert(holder: VH<V>, position : Int, data: T, status : Int)
    protected val onClickSubject: PublishSubject<T> = PublishSubject.create()
    protected var itemWidth = 0
        private set
    private var currentPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<V> {
        return VH.get(parent, layoutId)
    }

    override fun onBindViewHolder(holder: VH<V>, position: Int) {
        val item = getItem(position)
        // A null item is skipped, and convert is not called for that holder.
        if (null != item) {
            // Status 0 marks the row at currentPosition and 1 marks every other row.
            if (currentPosition == position) {
                convert(holder, position, item, 0)
            } else {
                convert(holder, position, item, 1)
            }
        }
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: T) {
        onClickSubject.onNext(t)
    }

    fun getPositionClicks(): Observable<T> {
        return onClickSubject
    }
}
