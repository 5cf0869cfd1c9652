// Stand-in for BRVAH 2.9 (repackaged as com.chad.library2944.adapter.base2944.MultipleItemRvAdapter): an adapter whose
// rows are laid out and bound by one BaseItemProvider per view type.
package com.chad.library2944.adapter.base2944;

import android.content.Context;

import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.chad.library2944.adapter.base2944.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    /** Call from the subclass constructor: registers the providers. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item == null ? 0 : getViewType(item);
    }

    @Override
    protected int getLayoutId(int viewType) {
        BaseItemProvider provider = mProviderDelegate.getProvider(viewType);
        if (provider == null) throw new IllegalStateException("No item provider for view type " + viewType);
        return provider.layout();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider<T, V> provider = mProviderDelegate.getProvider(helper.getItemViewType());
        if (provider == null) return;
        provider.mContext = helper.itemView.getContext();
        provider.mData = getData();
        // Only binding is delegated here; the library also wires row clicks and long clicks to the
        // provider's own handlers.
        provider.convert(helper, item, helper.getAdapterPosition());
    }
}
