/*
 * Wraps one item view and caches each child it finds by id in a SparseArray. Repeated binds of the
 * same holder therefore search the view tree only once per id. The setters return the holder so
 * calls can be chained.
 */
package com.evvelor.jalrelia.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Generic holder of ScanDeviceAdapter: finds item views by id (cached) and sets text or images on them.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A missing id caches null, so get returns null again and the search repeats on every
        // call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a view of another type fails with ClassCastException at the caller's
        // assignment, for example the TextView in setText.
        return (T) view;
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public RecyclerViewHolder setText(int viewId, @StringRes int textRes) {
        TextView tv = getView(viewId);
        tv.setText(context.getString(textRes));
        return this;
    }

    public RecyclerViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView iv = getView(viewId);
        iv.setImageDrawable(drawable);
        return this;
    }
}
