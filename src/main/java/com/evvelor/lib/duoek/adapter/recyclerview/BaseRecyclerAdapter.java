/*
 * Base RecyclerView adapter that uses one layout for every row. Each row inflates layoutId through
 * VH.get, and subclasses fill it in convert. A tap first calls the onItemClick hook, which is
 * empty by default, and then emits the item on a PublishSubject that getPositionClicks exposes as
 * an Observable.
 */
package com.evvelor.lib.duoek.adapter.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<VH> implements OnItemClickListener<T> {

    private List<T> list;
    private int layoutId;

    public BaseRecyclerAdapter(List<T> list, int layoutId) {
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return VH.get(parent, layoutId);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        T itemData = list.get(position);
        convert(holder, position, itemData);
        // Null items still reach onItemClick but are not emitted, since RxJava subjects reject
        // null values.
        holder.getContentView().setOnClickListener(v -> {
            onItemClick(holder, position, itemData);
            if (itemData != null) onClickSubject.onNext(itemData);
        });
    }

    public abstract void convert(VH vh, int position, T itemData);

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int pos, T itemData) {
    }


    /**
     * Subscribers receive only the clicks that happen after they subscribe; earlier clicks are not
     * replayed.
     */
    private final PublishSubject<T> onClickSubject = PublishSubject.create();

    public Observable<T> getPositionClicks() {
        return onClickSubject;
    }
}
