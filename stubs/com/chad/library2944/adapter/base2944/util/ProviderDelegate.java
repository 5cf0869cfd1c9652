// Stand-in for BRVAH 2.9 (repackaged as com.chad.library2944.adapter.base2944.util.ProviderDelegate): the view type →
// item provider table of a MultipleItemRvAdapter.
package com.chad.library2944.adapter.base2944.util;

import android.util.SparseArray;

import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;

public class ProviderDelegate {

    private final SparseArray<BaseItemProvider> providers = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        if (provider == null) throw new IllegalArgumentException("provider must not be null");
        providers.put(provider.viewType(), provider);
    }

    public BaseItemProvider getProvider(int viewType) {
        return providers.get(viewType);
    }

    public SparseArray<BaseItemProvider> getItemProviders() {
        return providers;
    }
}
