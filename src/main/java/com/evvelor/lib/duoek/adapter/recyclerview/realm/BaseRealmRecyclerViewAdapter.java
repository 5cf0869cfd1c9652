/*
 * Adapts a Realm ordered collection to a RecyclerView, using one layout for every row and handing
 * per-row binding to the abstract convert method. Each bind passes holder type 0 for the row equal
 * to currentPosition and 1 for every other row. It then sets a click listener that calls
 * onItemClick and, for a non-null item, pushes that item to a PublishSubject exposed by
 * getPositionClicks. setCurrentPosition only stores the index and does not rebind any row.
 */
package com.evvelor.lib.duoek.adapter.recyclerview.realm;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evvelor.lib.duoek.adapter.recyclerview.OnItemClickListener;
import com.evvelor.lib.duoek.adapter.recyclerview.VH;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.realm.OrderedRealmCollection;
import io.realm.RealmModel;
import io.realm.RealmRecyclerViewAdapter;

public abstract class BaseRealmRecyclerViewAdapter<T extends RealmModel> extends RealmRecyclerViewAdapter<T, VH> implements OnItemClickListener<T>{
    private int layoutId;
    private int currentPosition;          // 当前选中的position
    private int itemWidth = 0;     // listview或gridview的item的宽度
    private final PublishSubject<T> onClickSubject = PublishSubject.create();

    public BaseRealmRecyclerViewAdapter(OrderedRealmCollection<T> data, int layoutId) {
        // Passing true turns on Realm's automatic updates, so the adapter refreshes when the
        // managed collection changes.
        super(data, true);
        this.layoutId = layoutId;
        this.currentPosition = 0;
    }

    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return VH.get(parent, layoutId);
    }

    @Override
    public void onBindViewHolder(final @NonNull VH holder, final int position) {
        final T item = getItem(position);
        // 0: selected item, 1: other items
        if (currentPosition == position) {
            convert(holder, position, item, 0);
        } else {
            convert(holder, position, item, 1);
        }
        // The listener captures the position and item from this bind, so a click reports the
        // values the row was last bound with.
        holder.getContentView().setOnClickListener(v -> {
            onItemClick(holder, position, item);
            if(item != null){
                onClickSubject.onNext(item);
            }
        });
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition(){
        return this.currentPosition;
    }


    /**
     * Because this is a PublishSubject, subscribers get only clicks made after they subscribe.
     */
    public Observable<T> getPositionClicks() {
        return onClickSubject;
    }
    public abstract void convert(VH holder, int position, T item, int holderType);

}
