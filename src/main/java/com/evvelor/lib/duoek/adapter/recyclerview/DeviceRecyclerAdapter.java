/*
 * Lays out two lists in one RecyclerView: a first title row, the category items, a second title
 * row, then the recent items. getItemViewType, getItem and getItemCount share the same index
 * arithmetic, and onCreateViewHolder picks one of four layouts by type. Only category and device
 * rows are bound and made clickable. Subclasses fill them in convert and handle taps in
 * onItemClick, which receive the view type to tell the two lists apart.
 */
package com.evvelor.lib.duoek.adapter.recyclerview;

import static com.evvelor.lib.duoek.adapter.recyclerview.ItemType.ITEM_TYPE_CATEGORY;
import static com.evvelor.lib.duoek.adapter.recyclerview.ItemType.ITEM_TYPE_DEVICE;
import static com.evvelor.lib.duoek.adapter.recyclerview.ItemType.ITEM_TYPE_TITLE_1;
import static com.evvelor.lib.duoek.adapter.recyclerview.ItemType.ITEM_TYPE_TITLE_2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.lib.duoek.R;

import java.util.List;

public abstract class DeviceRecyclerAdapter<T> extends RecyclerView.Adapter<VH> {
    private List<T> categoryList;
    private List<T> recentList;

    public DeviceRecyclerAdapter(List<T> categoryList, List<T> recentList) {
        this.categoryList = categoryList;
        this.recentList = recentList;
    }

    /**
     * With 2 categories and 3 recent items (count 7), position 0 is the first title and returns
     * null. Positions 1–2 give categoryList[0–1], and position 3 is the second title and returns
     * null. Positions 4–6 give recentList[0–2], since 4-2-2 is 0.
     */
    public T getItem(int i) {
        if (i == 0) {
            return null;
        } else if (i < categoryList.size() + 1) {
            return categoryList.get(i - 1);
        } else if (i == categoryList.size() + 1) {
            return null;
        } else {
            return recentList.get(i - categoryList.size() - 2);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty category list, position 1 is the second title and recent items start at
        // position 2.
        if (position == 0) {
            return ITEM_TYPE_TITLE_1.ordinal();
        } else if (position < categoryList.size() + 1) {
            return ITEM_TYPE_CATEGORY.ordinal();
        } else if (position == categoryList.size() + 1) {
            return ITEM_TYPE_TITLE_2.ordinal();
        } else {
            return ITEM_TYPE_DEVICE.ordinal();
        }
    }

    @Override
    public int getItemCount() {
        // The 2 counts the two title rows, which appear even when both lists are empty.
        return categoryList.size() + recentList.size() + 2;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Title layouts are inflated here, but onBindViewHolder gives title rows no binding and no
        // click listener.
        if (viewType == ITEM_TYPE_TITLE_1.ordinal()) {
            return VH.get(parent, R.layout.duoek_list_title_category);
        } else if (viewType == ITEM_TYPE_TITLE_2.ordinal()) {
            return VH.get(parent, R.layout.duoek_list_title_device);
        } else if (viewType == ITEM_TYPE_CATEGORY.ordinal()) {
            return VH.get(parent, R.layout.duoek_list_item_category);
        } else {
            return VH.get(parent, R.layout.duoek_list_item_device);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Title positions match neither branch and are left as inflated.
        int viewType = getItemViewType(position);
        if (viewType == ITEM_TYPE_CATEGORY.ordinal()) {
            T itemData = getItem(position);
            convert(holder, position, itemData, viewType);
            holder.getContentView().setOnClickListener(v -> {
                onItemClick(holder, position, itemData, viewType);
            });
        } else if (viewType == ITEM_TYPE_DEVICE.ordinal()) {
            T itemData = getItem(position);
            convert(holder, position, itemData, viewType);
            holder.getContentView().setOnClickListener(v -> {
                onItemClick(holder, position, itemData, viewType);
            });
        }
    }

    public abstract void convert(VH vh, int position, T itemData, int viewType);

    public abstract void onItemClick(RecyclerView.ViewHolder holder, int pos, T itemData, int viewType);
}
