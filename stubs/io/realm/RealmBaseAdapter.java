// Stands in for io.realm:android-adapters' RealmBaseAdapter: a ListView adapter over stored results that
// redraws after each committed write.
package io.realm;

import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;

public abstract class RealmBaseAdapter<T extends RealmModel> extends BaseAdapter {

    protected OrderedRealmCollection<T> adapterData;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable listener = () -> mainHandler.post(this::notifyDataSetChanged);
    private RealmStore listenedStore;

    public RealmBaseAdapter(OrderedRealmCollection<T> data) {
        // An empty RealmList counts as unmanaged in this stub, so it throws here even when a
        // stored object owns it; in Realm a managed list stays managed when empty.
        if (data != null && !data.isManaged()) {
            throw new IllegalStateException("Only use this adapter with managed list, for un-managed lists you can just use the BaseAdapter");
        }
        this.adapterData = data;
        if (data != null) {
            addListener(data);
        }
    }

    private void addListener(OrderedRealmCollection<T> data) {
        RealmStore store = RealmRecyclerViewAdapter.storeOf(data);
        if (store != null) {
            store.commitListeners.add(listener);
            listenedStore = store;
        }
    }

    private boolean isDataValid() {
        return adapterData != null && adapterData.isValid();
    }

    @Override
    public int getCount() {
        return isDataValid() ? adapterData.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return isDataValid() ? adapterData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateData(OrderedRealmCollection<T> data) {
        if (listenedStore != null) {
            listenedStore.commitListeners.remove(listener);
            listenedStore = null;
        }
        if (data != null) {
            addListener(data);
        }
        this.adapterData = data;
        notifyDataSetChanged();
    }
}
