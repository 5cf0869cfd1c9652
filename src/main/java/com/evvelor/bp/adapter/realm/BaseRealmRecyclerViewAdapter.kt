/*
 * Base adapter binding a Realm collection, with auto-updates turned on by the true flag, to rows
 * inflated from one layout. Each item goes to the subclass's convert with status 0 for the row at
 * currentPosition and 1 otherwise. Clicks passed to onItemClick are pushed into a PublishSubject,
 * which both getPositionClicks and positionClicks expose as an Observable.
 */
package com.evvelor.bp.adapter.realm

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.bp.adapter.recyclerview.VH
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.realm.OrderedRealmCollection
import io.realm.RealmModel
import io.realm.RealmRecyclerViewAdapter

abstract class BaseRealmRecyclerViewAdapter<T : RealmModel, V : View>
(
        data: OrderedRealmCollection<T>,
        private val layoutId: Int
) : RealmRecyclerViewAdapter<T, VH<V>>(data, true), OnItemClickListener<T> {
    protected val itemWidth: Int = 0
    protected val onClickSubject=PublishSubject.create<T>()
    /**
     * Starts at 0, so the first row gets status 0; setting it does not itself rebind rows.
     */
    var currentPosition=0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<V> =
            VH.get<V>(parent, layoutId)

    override fun onBindViewHolder(holder: VH<V>, position: Int) {
        val item=getItem(position)
        // A null item leaves the row unbound.
        item?.let{
            if (currentPosition==position) {
                convert(holder, position, item, 0)
            } else {
                convert(holder, position, item, 1)
            }
        }

    }

    abstract fun convert(holder: VH<V>, position: Int, data: T, status: Int)

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: T) {
        onClickSubject.onNext(t)
    }
    fun getPositionClicks(): Observable<T> =onClickSubject

    /**
     * Renames the getter so it does not clash on the JVM with getPositionClicks.
     */
    @get:JvmName("positionClicksObservable")
    val positionClicks: Observable<T> get() = onClickSubject
}
