// Stands in for Realm's io.realm.RealmResults: the live result of a query, computed again from the
// in-memory store whenever the store has changed since it was last read.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.Supplier;

/**
 * Keeps a query's rows live by rerunning its evaluator whenever the store's version differs from
 * the one saved at the last read, and caches the list in between; sort wraps the evaluator, and
 * the aggregates, deletes and setString all read through that cache. Realm throws when results are
 * used from a thread other than the one that made them, but nothing here checks the thread. The
 * store's version rises on each insert and delete before commit, so these results also show rows
 * another thread has written but not yet committed.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<E>> evaluator;
    private List<E> rows;
    private long rowsVersion = -1;

    RealmResults(Realm realm, Class<E> clazz, Supplier<List<E>> evaluator) {
        this.realm = realm;
        this.clazz = clazz;
        this.evaluator = evaluator;
    }

    private synchronized List<E> rows() {
        long version = realm.store.version();
        if (rows == null || version != rowsVersion) {
            rows = evaluator.get();
            rowsVersion = version;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates over a snapshot, so deleting objects while iterating is safe. */
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return Collections.unmodifiableList(new ArrayList<>(rows())).listIterator(index);
    }

    public E first() {
        List<E> list = rows();
        if (list.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return list.get(0);
    }

    public E first(E defaultValue) {
        List<E> list = rows();
        return list.isEmpty() ? defaultValue : list.get(0);
    }

    public E last() {
        List<E> list = rows();
        if (list.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return list.get(list.size() - 1);
    }

    public E last(E defaultValue) {
        List<E> list = rows();
        return list.isEmpty() ? defaultValue : list.get(list.size() - 1);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, () -> new ArrayList<>(rows()));
    }

    public RealmResults<E> sort(String field) {
        return sort(new String[]{field}, new Sort[]{Sort.ASCENDING});
    }

    public RealmResults<E> sort(String field, Sort order) {
        return sort(new String[]{field}, new Sort[]{order});
    }

    public RealmResults<E> sort(String field1, Sort order1, String field2, Sort order2) {
        return sort(new String[]{field1, field2}, new Sort[]{order1, order2});
    }

    public RealmResults<E> sort(String[] fields, Sort[] orders) {
        for (String f : fields) {
            RealmStore.pathType(clazz, f);
        }
        final RealmQuery.Step step = RealmQuery.sortStep(fields.clone(), orders.clone());
        return new RealmResults<>(realm, clazz, () -> step.apply(evaluator.get()));
    }

    public Number max(String field) {
        Object v = extreme(rows(), field, 1);
        return v == null ? null : normalize((Number) v);
    }

    public Number min(String field) {
        Object v = extreme(rows(), field, -1);
        return v == null ? null : normalize((Number) v);
    }

    public Date maxDate(String field) {
        return (Date) extreme(rows(), field, 1);
    }

    public Date minDate(String field) {
        return (Date) extreme(rows(), field, -1);
    }

    public Number sum(String field) {
        return sum(rows(), field, RealmStore.pathType(clazz, field));
    }

    public double average(String field) {
        return average(rows(), field);
    }

    /** Deletes every object of these results from the store. */
    @Override
    public boolean deleteAllFromRealm() {
        realm.store.checkInTransaction();
        List<E> list = new ArrayList<>(rows());
        for (E row : list) {
            if (RealmStore.ownerOf(row) == realm.store) {
                realm.store.remove(row);
            }
        }
        return !list.isEmpty();
    }

    /** Sets a String field of every object of these results (inside a transaction). */
    public void setString(String field, String value) {
        realm.store.checkInTransaction();
        java.lang.reflect.Field f = RealmStore.field(clazz, field);
        if (f.getType() != String.class) {
            throw new IllegalArgumentException("Field '" + field + "' is not a String field.");
        }
        for (E row : new ArrayList<>(rows())) {
            RealmStore.set(row, f, value);
        }
    }

    public boolean deleteFirstFromRealm() {
        realm.store.checkInTransaction();
        List<E> list = rows();
        if (list.isEmpty()) {
            return false;
        }
        realm.store.remove(list.get(0));
        return true;
    }

    public boolean deleteLastFromRealm() {
        realm.store.checkInTransaction();
        List<E> list = rows();
        if (list.isEmpty()) {
            return false;
        }
        realm.store.remove(list.get(list.size() - 1));
        return true;
    }

    @Override
    public boolean isValid() {
        return !realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    /** Queries run synchronously here, so results are always loaded. */
    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    Realm getRealm() {
        return realm;
    }

    // ---- aggregates shared with RealmQuery ----

    static Object extreme(List<?> rows, String field, int sign) {
        Object best = null;
        for (Object row : rows) {
            Object v = RealmStore.path(row, field);
            if (v != null && (best == null || RealmQuery.compareNullable(v, best) * sign > 0)) {
                best = v;
            }
        }
        return best;
    }

    static Number normalize(Number n) {
        if (n instanceof Double || n instanceof Float) {
            return n;
        }
        return n.longValue();
    }

    static Number sum(List<?> rows, String field, Class<?> type) {
        boolean floating = type == double.class || type == float.class || type == Double.class || type == Float.class;
        long longSum = 0;
        double doubleSum = 0;
        for (Object row : rows) {
            Object v = RealmStore.path(row, field);
            if (v instanceof Number) {
                longSum += ((Number) v).longValue();
                doubleSum += ((Number) v).doubleValue();
            }
        }
        if (floating) {
            return doubleSum;
        }
        return longSum;
    }

    static double average(List<?> rows, String field) {
        double total = 0;
        int count = 0;
        for (Object row : rows) {
            Object v = RealmStore.path(row, field);
            if (v instanceof Number) {
                total += ((Number) v).doubleValue();
                count++;
            }
        }
        return count == 0 ? 0 : total / count;
    }
}
