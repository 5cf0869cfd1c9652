package com.evvelor.checkpod.adapter.recyclerview;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of the Checkme Pod lists. Views are looked up by id once and then cached.
 */
public class VH<V extends View> extends RecyclerView.ViewHolder {

    private final View contentView;
    private final SparseArray<View> views = new SparseArray<>();

    protected VH(View contentView, SparseArray<V> views) {
        super(contentView);
        this.contentView = contentView;
    }

    private VH(View contentView) {
        super(contentView);
        this.contentView = contentView;
    }

    /** Inflates layoutId into a new holder for parent. */
    public static <V extends View> VH<V> get(ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new VH<>(view);
    }

    public View getContentView() {
        return contentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = contentView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
