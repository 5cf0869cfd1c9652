// Stands in for Realm's native storage core: the in-memory tables of one configuration (one ".realm" name),
// shared by every Realm instance opened on that configuration in this process.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds each configuration name's tables as lists of the model objects themselves, reached through
 * forName and kept in memory only for the life of the process. A write lock held by one thread
 * marks the open transaction, and begin snapshots every table so cancel can restore them. Each
 * insert, delete, update by primary key, commit or cancel bumps the version that RealmResults
 * compares to decide when to rerun a query. OWNERS and DELETED map objects by identity to the
 * store that holds them and to their removal. Realm refuses objects of classes outside the schema,
 * but table accepts any class and creates its list on first use.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    /** Managed object -> the store holding it (identity, since models may define equals by value). */
    private static final Map<Object, RealmStore> OWNERS = Collections.synchronizedMap(new IdentityHashMap<>());
    /** Objects that were deleted from a store: no longer valid. */
    private static final Map<Object, Boolean> DELETED = Collections.synchronizedMap(new IdentityHashMap<>());

    final String name;
    final RealmSchema schema = new RealmSchema();
    final ReentrantLock writeLock = new ReentrantLock();
    final List<Runnable> commitListeners = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private volatile long version;
    private Map<Class<?>, List<Object>> rollback;

    private RealmStore(String name) {
        this.name = name;
    }

    static synchronized RealmStore forName(String name) {
        RealmStore store = STORES.get(name);
        if (store == null) {
            store = new RealmStore(name);
            STORES.put(name, store);
        }
        return store;
    }

    long version() {
        return version;
    }

    // ---- transactions ----

    void begin() {
        writeLock.lock();
        if (writeLock.getHoldCount() > 1) {
            writeLock.unlock();
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        synchronized (this) {
            rollback = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                rollback.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void commit() {
        checkInTransaction();
        synchronized (this) {
            rollback = null;
            version++;
        }
        writeLock.unlock();
        // Listeners run at once on the committing thread after the lock is freed, whereas Realm
        // delivers change notifications later, on the looper of each thread that registered them.
        for (Runnable listener : commitListeners) {
            listener.run();
        }
    }

    /** Undoes the inserts and deletes of the open transaction (field writes on managed objects stay). */
    void cancel() {
        checkInTransaction();
        synchronized (this) {
            if (rollback != null) {
                for (List<Object> rows : tables.values()) {
                    for (Object row : rows) {
                        OWNERS.remove(row);
                    }
                }
                tables.clear();
                tables.putAll(rollback);
                for (List<Object> rows : tables.values()) {
                    for (Object row : rows) {
                        OWNERS.put(row, this);
                        DELETED.remove(row);
                    }
                }
            }
            rollback = null;
            version++;
        }
        writeLock.unlock();
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- rows ----

    synchronized List<Object> rows(Class<?> clazz) {
        List<Object> rows = tables.get(clazz);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    private List<Object> table(Class<?> clazz) {
        List<Object> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(clazz, rows);
        }
        return rows;
    }

    synchronized void add(Object object) {
        table(object.getClass()).add(object);
        OWNERS.put(object, this);
        DELETED.remove(object);
        // The version rises here, before commit, and other threads read these same tables. Their
        // results therefore show this row while the transaction is still open, whereas Realm keeps
        // uncommitted writes visible only to the writing thread.
        version++;
    }

    synchronized void remove(Object object) {
        List<Object> rows = tables.get(object.getClass());
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == object) {
                    rows.remove(i);
                    break;
                }
            }
        }
        OWNERS.remove(object);
        DELETED.put(object, Boolean.TRUE);
        version++;
    }

    synchronized void removeAll(Class<?> clazz) {
        for (Object row : rows(clazz)) {
            remove(row);
        }
    }

    synchronized Object findByPrimaryKey(Class<?> clazz, Object key) {
        Field pk = primaryKey(clazz);
        if (pk == null) {
            return null;
        }
        for (Object row : table(clazz)) {
            if (Objects.equals(get(row, pk), key)) {
                return row;
            }
        }
        return null;
    }

    static RealmStore ownerOf(Object object) {
        return object == null ? null : OWNERS.get(object);
    }

    static boolean isDeleted(Object object) {
        return object != null && DELETED.containsKey(object);
    }

    // ---- copying ----

    /**
     * Stores a copy of an unmanaged object (and of the unmanaged objects it links to) and returns it;
     * an object already held here is returned as it is. With update, an object whose primary key is
     * already stored is written into the stored one; without, that is refused.
     */
    synchronized Object copyIn(Object object, boolean update, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        if (ownerOf(object) == this) {
            return object;
        }
        Object copied = done.get(object);
        if (copied != null) {
            return copied;
        }
        Class<?> clazz = object.getClass();
        Field pk = primaryKey(clazz);
        Object target = null;
        if (pk != null) {
            target = findByPrimaryKey(clazz, get(object, pk));
            if (target != null && !update) {
                // Realm throws RealmPrimaryKeyConstraintException for a duplicate key, not a plain
                // IllegalArgumentException.
                throw new IllegalArgumentException("Primary key value already exists: " + get(object, pk)
                        + " in " + clazz.getSimpleName());
            }
        }
        boolean isNew = target == null;
        if (isNew) {
            target = newInstance(clazz);
        }
        done.put(object, target);
        for (Field f : fields(clazz)) {
            set(target, f, copyValueIn(get(object, f), update, done));
        }
        if (isNew) {
            add(target);
        } else {
            version++;
        }
        return target;
    }

    private Object copyValueIn(Object value, boolean update, Map<Object, Object> done) {
        if (value instanceof RealmModel) {
            return copyIn(value, update, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(item instanceof RealmModel ? copyIn(item, update, done) : item);
            }
            return list;
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    /** An unmanaged deep copy, down to maxDepth links (Integer.MAX_VALUE for all). */
    static Object copyOut(Object object, int maxDepth, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        Object copied = done.get(object);
        if (copied != null) {
            return copied;
        }
        Class<?> clazz = object.getClass();
        Object copy = newInstance(clazz);
        done.put(object, copy);
        for (Field f : fields(clazz)) {
            Object value = get(object, f);
            if (value instanceof RealmModel) {
                value = maxDepth > 0 ? copyOut(value, maxDepth - 1, done) : null;
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                if (maxDepth > 0) {
                    for (Object item : (RealmList<?>) value) {
                        list.add(item instanceof RealmModel ? copyOut(item, maxDepth - 1, done) : item);
                    }
                }
                value = list;
            } else if (value instanceof byte[]) {
                value = ((byte[]) value).clone();
            }
            set(copy, f, value);
        }
        return copy;
    }

    // ---- reflection on model classes ----

    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> list = FIELDS.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || f.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            FIELDS.put(clazz, list);
        }
        return list;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Object object, Field f) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object object, Field f, Object value) {
        try {
            if (value == null && f.getType().isPrimitive()) {
                return;
            }
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a field path such as "deviceInfo.sn"; a null link on the way reads as null. */
    static Object path(Object object, String path) {
        Object current = object;
        for (String part : path.split("\\.")) {
            if (current == null) {
                return null;
            }
            current = get(current, field(current.getClass(), part));
        }
        return current;
    }

    /** The declared type at the end of a field path. */
    static Class<?> pathType(Class<?> clazz, String path) {
        Class<?> current = clazz;
        for (String part : path.split("\\.")) {
            current = field(current, part).getType();
        }
        return current;
    }

    static <T> T newInstance(Class<T> clazz) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz.getName(), e);
        }
    }

    static boolean equalValues(Object a, Object b) {
        if (a instanceof byte[] && b instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        return Objects.equals(a, b);
    }
}
