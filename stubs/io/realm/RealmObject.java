// Stands in for Realm's io.realm.RealmObject: base class of the models; here the object itself is the stored row.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** Removes this object from the store holding it. */
    public final void deleteFromRealm() {
        RealmStore store = RealmStore.ownerOf(this);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkInTransaction();
        store.remove(this);
    }

    /** An unmanaged object is always valid; a managed one until it is deleted. */
    public final boolean isValid() {
        return !RealmStore.isDeleted(this);
    }

    public final boolean isManaged() {
        return RealmStore.ownerOf(this) != null;
    }

    /** Queries run synchronously here, so an object is always loaded. */
    public final boolean isLoaded() {
        return true;
    }

    public final boolean load() {
        return true;
    }
}
