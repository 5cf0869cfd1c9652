// Stands in for Realm's io.realm.internal.RealmObjectProxy: the in-memory store makes no proxies, so no object implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
