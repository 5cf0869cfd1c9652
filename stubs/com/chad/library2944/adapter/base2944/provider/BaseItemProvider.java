// Stand-in for BRVAH 2.9 (repackaged as com.chad.library2944.adapter.base2944.provider.BaseItemProvider): lays out and
// binds the rows of one view type in a MultipleItemRvAdapter.
package com.chad.library2944.adapter.base2944.provider;

import android.content.Context;

import com.chad.library2944.adapter.base2944.BaseViewHolder;

import java.util.List;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    public Context mContext;
    public List<T> mData;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}
