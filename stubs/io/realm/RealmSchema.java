// Stands in for Realm's io.realm.RealmSchema: the class names of a store and their fields.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    /** Returns the schema of the named class, or null when the store has no such class. */
    public synchronized RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    /** Adds an empty class; a name already present is refused, as the store keeps one class per name. */
    public synchronized RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    synchronized boolean contains(String className) {
        return classes.containsKey(className);
    }
}
