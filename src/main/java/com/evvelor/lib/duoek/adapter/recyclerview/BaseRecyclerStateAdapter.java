/*
 * Single-layout RecyclerView adapter like BaseRecyclerAdapter, with a selected position added.
 * onBindViewHolder passes state 0 to convert for the row at currentPosition and 1 for every other
 * row. Clicks call onItemClick and then emit non-null items through getPositionClicks.
 * currentPosition starts at 0, so the first row counts as current until setCurrentPosition is
 * called.
 */
package com.evvelor.lib.duoek.adapter.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public abstract class BaseRecyclerStateAdapter<T> extends RecyclerView.Adapter<VH> implements OnItemClickListener<T> {

    private List<T> list;
    private int layoutId;
    private int currentPosition;

    public BaseRecyclerStateAdapter(List<T> list, int layoutId) {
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
        if(currentPosition == position){
            convert(holder, position, itemData,0);
        }else {
            convert(holder, position, itemData,1);
        }

        holder.getContentView().setOnClickListener(v -> {
            onItemClick(holder, position, itemData);
            if (itemData != null) onClickSubject.onNext(itemData);
        });
    }

    /**
     * Only stores the index, so the caller must notify the adapter for affected rows to rebind
     * with their new states. For example, moving from 0 to 3 needs rows 0 and 3 rebound, or row 0
     * keeps showing state 0.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }


    /**
     * The state is 0 for the item at the current position and 1 for every other item.
     */
    public abstract void convert(VH vh, int position, T itemData, int state);

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int pos, T itemData) {
    }


    /**
     * Only non-null clicked items made after subscription are delivered.
     */
    private final PublishSubject<T> onClickSubject = PublishSubject.create();

    public Observable<T> getPositionClicks() {
        return onClickSubject;
    }
}
