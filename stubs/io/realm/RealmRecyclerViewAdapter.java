// Stands in for io.realm:android-adapters' RealmRecyclerViewAdapter: a RecyclerView adapter over stored
// results that redraws after each committed write while attached, when auto-update is on.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {

    private final boolean hasAutoUpdates;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Any commit to the store redraws the whole list here. The library sends item-range notices
     * from each change set, and this stub ignores updateOnModification.
     */
    private final Runnable listener = () -> mainHandler.post(this::notifyDataSetChanged);
    private OrderedRealmCollection<T> adapterData;
    private RealmStore listenedStore;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this(data, autoUpdate, true);
    }

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate, boolean updateOnModification) {
        // Realm's adapter throws IllegalStateException for unmanaged data; this stub only turns
        // auto-updates off.
        if (data != null && !data.isManaged()) {
            autoUpdate = false;
        }
        this.adapterData = data;
        this.hasAutoUpdates = autoUpdate;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (hasAutoUpdates && isDataValid()) {
            addListener(adapterData);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        removeListener();
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public int getItemCount() {
        return isDataValid() ? adapterData.size() : 0;
    }

    /** The item at the index, or null when the data is gone or the index lies outside it. */
    public T getItem(int index) {
        if (index < 0 || !isDataValid() || index >= adapterData.size()) {
            return null;
        }
        return adapterData.get(index);
    }

    public OrderedRealmCollection<T> getData() {
        return adapterData;
    }

    public void updateData(OrderedRealmCollection<T> data) {
        if (hasAutoUpdates) {
            removeListener();
            if (data != null && data.isValid()) {
                addListener(data);
            }
        }
        this.adapterData = data;
        notifyDataSetChanged();
    }

    private boolean isDataValid() {
        return adapterData != null && adapterData.isValid();
    }

    private void addListener(OrderedRealmCollection<T> data) {
        RealmStore store = storeOf(data);
        if (store != null) {
            store.commitListeners.add(listener);
            listenedStore = store;
        }
    }

    private void removeListener() {
        if (listenedStore != null) {
            listenedStore.commitListeners.remove(listener);
            listenedStore = null;
        }
    }

    static RealmStore storeOf(OrderedRealmCollection<?> data) {
        if (data instanceof RealmResults) {
            return ((RealmResults<?>) data).getRealm().store;
        }
        return data == null || data.isEmpty() ? null : RealmStore.ownerOf(data.get(0));
    }
}
