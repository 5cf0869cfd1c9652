/*
 * Realm-backed list adapter that inflates every row from one layout, passes each bound item to the
 * subclass's convert with a status code, and republishes clicks as an Rx stream. Subclasses call
 * onItemClick from their own listeners, and subscribers to positionClicks receive the clicked
 * item.
 */
package com.evvelor.checkpod.adapter.realm

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.checkpod.adapter.recyclerview.VH
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.realm.OrderedRealmCollection
import io.realm.RealmModel
import io.realm.RealmRecyclerViewAdapter

abstract class BaseRealmRecyclerViewAdapter<T : RealmModel, V : View> : RealmRecyclerViewAdapter<T, VH<V>>, OnItemClickListener<T> {
    private val layoutId: Int

    protected val itemWidth = 0
    protected val onClickSubject: PublishSubject<T> = PublishSubject.create()

    var currentPosition: Int = 0

    constructor(data: OrderedRealmCollection<T>, layoutId: Int)
            : super(data, true) {
        this.layoutId = layoutId
    }

    abstract fun convert(holder: VH<V>, position: Int, data: T, status: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<V> {
        return VH.get(parent, layoutId)
    }

    // Status 0 marks the item at currentPosition, 1 any other item
    override fun onBindViewHolder(holder: VH<V>, position: Int) {
        // A null item is skipped. With the default currentPosition 0, row 0 gets status 0 and row
        // 5 gets 1; a new currentPosition shows only after rows rebind.
        getItem(position)?.let {
            if (currentPosition == position) {
                convert(holder, position, it, 0)
            } else {
                convert(holder, position, it, 1)
            }
        }
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: T) {
        onClickSubject.onNext(t)
    }

    /**
     * A PublishSubject only delivers clicks made after subscribing.
     */
    val positionClicks: Observable<T>
        get() = onClickSubject
}
