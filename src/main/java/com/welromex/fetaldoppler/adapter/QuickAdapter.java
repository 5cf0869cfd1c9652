/*
 * Adapter over a list owned by the caller that leaves two choices to subclasses: which layout a
 * view type inflates, and how one item fills its row. onCreateViewHolder inflates
 * getLayoutId(viewType) into a VH, and onBindViewHolder hands convert the item at that position.
 * VH caches child views by id, so repeated binds skip findViewById.
 */
package com.welromex.fetaldoppler.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list: subclasses name the row layout and fill each row in convert.
 * The list is kept as passed, so a live list shows its changes on notifyDataSetChanged.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {

    /**
     * Held by reference, so changes to the list show only after a notify call; a null list counts
     * as zero rows.
     */
    private final List<T> mDatas;

    public QuickAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void convert(VH holder, T data, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent so its layout params apply, but not attached, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /** The list shown (the one passed in, not a copy). */
    public List<T> getDataSet() {
        return mDatas;
    }

    public static class VH extends RecyclerView.ViewHolder {
        /**
         * Views of this row keyed by id, so each id is looked up once per holder.
         */
        private final SparseArray<View> mViews = new SparseArray<>();

        public VH(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        private <V extends View> V getView(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            return (V) view;
        }

        /**
         * color is a colour value, not a resource id, because setTextColor(int) takes the value
         * itself.
         */
        public void setText(int id, int color, String value) {
            TextView view = getView(id);
            view.setText(value);
            view.setTextColor(color);
        }

        public void setVisibility(int id, int visibility) {
            getView(id).setVisibility(visibility);
        }

        public void setText(int id, String value) {
            TextView view = getView(id);
            view.setText(value);
        }

        /**
         * drawableRes is a drawable resource id passed to setImageResource.
         */
        public void setImage(int id, int drawableRes) {
            android.widget.ImageView view = getView(id);
            view.setImageResource(drawableRes);
        }
    }
}
