/*
 * Base adapter for lists that use a single row layout. Rows are inflated from itemLayoutId and
 * wrapped in a RecyclerHolder; the subclass's convert fills each one from its item. The adapter
 * remembers the RecyclerView only while attached, and uses it to find a clicked row's position at
 * click time. The list can be replaced or shrunk, and each change refreshes every row.
 */
package com.evvelor.lib.jalrelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter for one row layout: subclasses fill each row in convert. A row click is
 * reported with the row's current adapter position.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {

    private final Context context;
    private final int itemLayoutId;
    private final LayoutInflater inflater;
    private List<T> list;
    private OnItemClickListener listener;
    /**
     * Set only between attach and detach; clicks are not reported while it is null.
     */
    private RecyclerView recyclerView;

    public CommonRecyclerAdapter(Context context, int itemLayoutId, List<T> list) {
        this.context = context;
        this.itemLayoutId = itemLayoutId;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself and the parent's layout
        // params still apply.
        View itemView = inflater.inflate(itemLayoutId, parent, false);
        return RecyclerHolder.getRecyclerHolder(context, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        // The position is looked up when the click happens, not captured at bind time, so a row
        // that moved since binding reports where it is now.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && recyclerView != null) {
                listener.onItemClick(recyclerView, v, recyclerView.getChildAdapterPosition(v));
            }
        });
        convert(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    public abstract void convert(RecyclerHolder holder, T item, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item animation.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The list must be mutable, and a position outside 0..size-1 throws from List.remove before
     * any refresh.
     */
    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }
}
