// Stands in for Realm's io.realm.OrderedRealmCollection: an ordered list of stored objects (results or a list field).
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {

    boolean isValid();

    boolean isManaged();

    boolean deleteAllFromRealm();
}
