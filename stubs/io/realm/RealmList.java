// Stands in for Realm's io.realm.RealmList: a list field of a model, kept as a plain list.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    public RealmList() {
        super();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    @Override
    public boolean isValid() {
        return true;
    }

    /** A list is managed when its objects are stored. */
    @Override
    public boolean isManaged() {
        return !isEmpty() && RealmStore.ownerOf(get(0)) != null;
    }

    /** Deletes the stored objects of this list from their store and empties the list. */
    @Override
    public boolean deleteAllFromRealm() {
        if (isEmpty()) {
            return false;
        }
        for (E item : new ArrayList<>(this)) {
            RealmStore store = RealmStore.ownerOf(item);
            if (store != null) {
                store.checkInTransaction();
                store.remove(item);
            }
        }
        clear();
        return true;
    }
}
