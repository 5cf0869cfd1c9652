package com.evvelor.lib.oxysmart.adapter.recyclerview;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one list row: the inflated row is the content view, and getView finds (and caches) a
 * view of the row by id. Subclasses may keep their own cache and override both getters.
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
