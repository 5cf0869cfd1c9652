// Stand-in for androidx.recyclerview.selection.ItemDetailsLookup (recyclerview-selection, not served): maps a touch
// to the item under it.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemDetailsLookup<K> {

    /** The item under the event, or null. */
    @Nullable
    public abstract ItemDetails<K> getItemDetails(@NonNull MotionEvent e);

    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        @Nullable
        public abstract K getSelectionKey();

        public boolean inSelectionHotspot(@NonNull MotionEvent e) {
            return false;
        }

        public boolean inDragRegion(@NonNull MotionEvent e) {
            return false;
        }
    }
}
