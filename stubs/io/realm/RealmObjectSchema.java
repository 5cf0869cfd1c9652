// Stands in for Realm's io.realm.RealmObjectSchema: the fields of one class, as a migration adds or removes them.
package io.realm;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {
    private final String className;
    private final Map<String, Object> fieldTypes = new LinkedHashMap<>();
    private final Map<String, Set<FieldAttribute>> attributes = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Any class is taken as the type and the attributes are only recorded, while Realm rejects
     * unsupported field types with IllegalArgumentException.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attrs) {
        putField(fieldName, fieldType);
        Set<FieldAttribute> set = EnumSet.noneOf(FieldAttribute.class);
        set.addAll(Arrays.asList(attrs));
        attributes.put(fieldName, set);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        putField(fieldName, objectSchema);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        putField(fieldName, new Object[]{objectSchema});
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (fieldTypes.remove(fieldName) == null) {
            throw new IllegalStateException(fieldName + " does not exist in " + className);
        }
        attributes.remove(fieldName);
        return this;
    }

    public boolean hasField(String fieldName) {
        return fieldTypes.containsKey(fieldName);
    }

    /**
     * Only the flag changes here; Realm also converts the values already stored in the field.
     */
    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        if (!fieldTypes.containsKey(fieldName)) {
            throw new IllegalArgumentException(fieldName + " does not exist in " + className);
        }
        Set<FieldAttribute> set = attributes.get(fieldName);
        if (set == null) {
            set = EnumSet.noneOf(FieldAttribute.class);
            attributes.put(fieldName, set);
        }
        if (required) {
            set.add(FieldAttribute.REQUIRED);
        } else {
            set.remove(FieldAttribute.REQUIRED);
        }
        return this;
    }

    private void putField(String fieldName, Object type) {
        if (fieldTypes.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in " + className + ": " + fieldName);
        }
        fieldTypes.put(fieldName, type);
    }
}
