// Stands in for Realm's io.realm.Case: whether string conditions compare case-sensitively.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
