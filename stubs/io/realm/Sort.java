// Stands in for Realm's io.realm.Sort: sort direction of query results.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING;

    public boolean getValue() {
        return this == ASCENDING;
    }
}
