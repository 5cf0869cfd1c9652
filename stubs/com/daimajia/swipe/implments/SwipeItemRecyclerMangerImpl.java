// Stand-in for AndroidSwipeLayout (com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl): remembers which
// RecyclerView rows are open and, in Single mode, keeps only one open.
package com.daimajia.swipe.implments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class SwipeItemRecyclerMangerImpl implements SwipeItemMangerInterface {

    // the listener hooked to each row (a framework id can't key a view tag)
    private final Map<SwipeLayout, SwipeLayout.SwipeListener> listeners = new WeakHashMap<>();

    private final RecyclerView.Adapter<?> adapter;
    private final SwipeAdapterInterface swipeAdapter;
    private final Set<Integer> openPositions = new HashSet<>();
    private final Set<SwipeLayout> shownLayouts = new HashSet<>();
    private Attributes.Mode mode = Attributes.Mode.Single;

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        if (!(adapter instanceof SwipeAdapterInterface)) {
            throw new IllegalArgumentException("adapter must implement SwipeAdapterInterface");
        }
        this.swipeAdapter = (SwipeAdapterInterface) adapter;
    }

    /** Hooks the row's SwipeLayout to this manager and restores its open state. */
    public void bindView(View view, final int position) {
        int id = swipeAdapter.getSwipeLayoutResourceId(position);
        View found = id == 0 ? view : view.findViewById(id);
        // A row without a SwipeLayout at that id is skipped silently, and id 0 means the row view
        // itself; the library throws when the layout cannot be found.
        if (!(found instanceof SwipeLayout)) return;
        final SwipeLayout layout = (SwipeLayout) found;
        Object old = listeners.get(layout);
        if (old instanceof SwipeLayout.SwipeListener) layout.removeSwipeListener((SwipeLayout.SwipeListener) old);
        SwipeLayout.SwipeListener listener = new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout l) {
                if (mode == Attributes.Mode.Single) closeAllExcept(l);
            }

            @Override
            public void onOpen(SwipeLayout l) {
                if (mode == Attributes.Mode.Single) openPositions.clear();
                openPositions.add(position);
            }

            @Override
            public void onStartClose(SwipeLayout l) {
            }

            @Override
            public void onClose(SwipeLayout l) {
                openPositions.remove(position);
            }

            @Override
            public void onUpdate(SwipeLayout l, int leftOffset, int topOffset) {
            }

            @Override
            public void onHandRelease(SwipeLayout l, float xvel, float yvel) {
            }
        };
        listeners.put(layout, listener);
        layout.addSwipeListener(listener);
        shownLayouts.add(layout);
        // Restoring an open row fires the listener just added, whereas the library restores
        // without notifying. In Single mode onStartOpen closes every other shown layout, and
        // onOpen resets the set to this position.
        if (openPositions.contains(position)) layout.open(false);
        else layout.close(false);
    }

    @Override
    public void openItem(int position) {
        if (mode == Attributes.Mode.Single) openPositions.clear();
        openPositions.add(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void closeItem(int position) {
        openPositions.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout s : new ArrayList<>(shownLayouts)) {
            if (s != layout) s.close();
        }
    }

    @Override
    public void closeAllItems() {
        openPositions.clear();
        for (SwipeLayout s : new ArrayList<>(shownLayouts)) s.close();
    }

    @Override
    public List<Integer> getOpenItems() {
        return new ArrayList<>(openPositions);
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        List<SwipeLayout> open = new ArrayList<>();
        for (SwipeLayout s : shownLayouts) {
            if (s.getOpenStatus() != SwipeLayout.Status.Close) open.add(s);
        }
        return open;
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        shownLayouts.remove(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return openPositions.contains(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mode;
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        openPositions.clear();
        shownLayouts.clear();
        adapter.notifyDataSetChanged();
    }
}
