/*
 * Wraps one row view and caches child views by id in a SparseArray, so each id is searched with
 * findViewById at most once while found.
 */
package com.evvelor.lib.jalrelia.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A ViewHolder that looks each child view up once by id and keeps it.
 */
public class RecyclerHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    private RecyclerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public static RecyclerHolder getRecyclerHolder(Context context, View itemView) {
        return new RecyclerHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id yields null, which reads back as absent, so the search is repeated on later
        // calls.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Returns the holder so several setText calls can be chained.
     */
    public RecyclerHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
