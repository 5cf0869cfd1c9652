// Stands in for Realm's io.realm.RealmQuery: conditions over the stored objects of one model class,
// evaluated against their fields (by reflection) when results are read.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Supplier;

public class RealmQuery<E> {

    interface Condition {
        boolean test(Object row);
    }

    /** A bracketed group: conditions joined by AND, the conjunctions joined by OR. */
    private static final class Group {
        final boolean negated;
        final List<List<Condition>> disjunction = new ArrayList<>();

        Group(boolean negated) {
            this.negated = negated;
            disjunction.add(new ArrayList<>());
        }

        Condition build() {
            final List<List<Condition>> terms = new ArrayList<>();
            for (List<Condition> term : disjunction) {
                terms.add(new ArrayList<>(term));
            }
            return row -> {
                boolean any = false;
                for (List<Condition> term : terms) {
                    boolean all = true;
                    for (Condition c : term) {
                        if (!c.test(row)) {
                            all = false;
                            break;
                        }
                    }
                    if (all) {
                        any = true;
                        break;
                    }
                }
                return negated != any;
            };
        }
    }

    /** A step applied to the filtered rows, in call order: sort, distinct or limit. */
    interface Step {
        <T> List<T> apply(List<T> rows);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<E>> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<Step> steps = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(Realm realm, Class<E> clazz, Supplier<List<E>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        groups.push(new Group(false));
    }

    // ---- grouping ----

    public RealmQuery<E> beginGroup() {
        groups.push(new Group(negateNext));
        negateNext = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        Group group = groups.pop();
        addCondition(group.build());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        // Realm throws when OR has no condition on its left or right side. Here the new term
        // starts empty, and an empty term matches every row, so a leading or trailing or() makes
        // the whole group match everything.
        groups.peek().disjunction.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = !negateNext;
        return this;
    }

    private RealmQuery<E> addCondition(Condition condition) {
        final boolean negate = negateNext;
        negateNext = false;
        List<List<Condition>> disjunction = groups.peek().disjunction;
        disjunction.get(disjunction.size() - 1).add(negate ? row -> !condition.test(row) : condition);
        return this;
    }

    private RealmQuery<E> on(String field, Condition valueTest) {
        RealmStore.pathType(clazz, field);
        return addCondition(row -> valueTest.test(RealmStore.path(row, field)));
    }

    // ---- equality ----

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        return on(field, v -> stringEquals((String) v, value, casing));
    }

    public RealmQuery<E> equalTo(String field, Byte value) {
        return on(field, v -> numberEquals(v, value));
    }

    public RealmQuery<E> equalTo(String field, byte[] value) {
        return on(field, v -> RealmStore.equalValues(v, value));
    }

    public RealmQuery<E> equalTo(String field, Short value) {
        return on(field, v -> numberEquals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return on(field, v -> numberEquals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return on(field, v -> numberEquals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Double value) {
        return on(field, v -> numberEquals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Float value) {
        return on(field, v -> numberEquals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return on(field, v -> RealmStore.equalValues(v, value));
    }

    public RealmQuery<E> equalTo(String field, Date value) {
        return on(field, v -> RealmStore.equalValues(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return notEqualTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String field, String value, Case casing) {
        return on(field, v -> !stringEquals((String) v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String field, Byte value) {
        return on(field, v -> !numberEquals(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Short value) {
        return on(field, v -> !numberEquals(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return on(field, v -> !numberEquals(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Long value) {
        return on(field, v -> !numberEquals(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Double value) {
        return on(field, v -> !numberEquals(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Float value) {
        return on(field, v -> !numberEquals(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Boolean value) {
        return on(field, v -> !RealmStore.equalValues(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Date value) {
        return on(field, v -> !RealmStore.equalValues(v, value));
    }

    // ---- membership ----

    /** The field's value is one of the given values. */
    public RealmQuery<E> in(String field, String[] values) {
        return in(field, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String field, String[] values, Case casing) {
        // A null or empty array gives a condition that matches nothing here, in this overload and
        // the Long one; Realm throws IllegalArgumentException for null or empty values.
        final String[] copy = values == null ? new String[0] : values.clone();
        return on(field, v -> {
            for (String value : copy) {
                if (stringEquals((String) v, value, casing)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> in(String field, Long[] values) {
        final Long[] copy = values == null ? new Long[0] : values.clone();
        return on(field, v -> {
            for (Long value : copy) {
                if (numberEquals(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    // ---- null / empty ----

    public RealmQuery<E> isNull(String field) {
        return on(field, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String field) {
        return on(field, v -> v != null);
    }

    public RealmQuery<E> isEmpty(String field) {
        return on(field, v -> v == null || (v instanceof String && ((String) v).isEmpty())
                || (v instanceof byte[] && ((byte[]) v).length == 0)
                || (v instanceof List && ((List<?>) v).isEmpty()));
    }

    public RealmQuery<E> isNotEmpty(String field) {
        return on(field, v -> !(v == null || (v instanceof String && ((String) v).isEmpty())
                || (v instanceof byte[] && ((byte[]) v).length == 0)
                || (v instanceof List && ((List<?>) v).isEmpty())));
    }

    // ---- ranges ----

    public RealmQuery<E> greaterThan(String field, int value) {
        return on(field, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return on(field, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String field, double value) {
        return on(field, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String field, float value) {
        return on(field, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String field, Date value) {
        return on(field, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, int value) {
        return on(field, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return on(field, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, double value) {
        return on(field, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, float value) {
        return on(field, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, Date value) {
        return on(field, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThan(String field, int value) {
        return on(field, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return on(field, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String field, double value) {
        return on(field, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String field, float value) {
        return on(field, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String field, Date value) {
        return on(field, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, int value) {
        return on(field, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return on(field, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, double value) {
        return on(field, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, float value) {
        return on(field, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, Date value) {
        return on(field, v -> v != null && compare(v, value) <= 0);
    }

    /** Both ends are included. */
    public RealmQuery<E> between(String field, int from, int to) {
        return on(field, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String field, long from, long to) {
        return on(field, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String field, double from, double to) {
        return on(field, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String field, float from, float to) {
        return on(field, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> between(String field, Date from, Date to) {
        return on(field, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    // ---- strings ----

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return on(field, v -> v != null && value != null && fold((String) v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> beginsWith(String field, String value) {
        return beginsWith(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String field, String value, Case casing) {
        return on(field, v -> v != null && value != null && fold((String) v, casing).startsWith(fold(value, casing)));
    }

    public RealmQuery<E> endsWith(String field, String value) {
        return endsWith(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> endsWith(String field, String value, Case casing) {
        return on(field, v -> v != null && value != null && fold((String) v, casing).endsWith(fold(value, casing)));
    }

    // ---- order, distinct, limit ----

    public RealmQuery<E> sort(String field) {
        return sort(new String[]{field}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String field, Sort order) {
        return sort(new String[]{field}, new Sort[]{order});
    }

    public RealmQuery<E> sort(String field1, Sort order1, String field2, Sort order2) {
        return sort(new String[]{field1, field2}, new Sort[]{order1, order2});
    }

    public RealmQuery<E> sort(String[] fields, Sort[] orders) {
        if (fields.length != orders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (String f : fields) {
            RealmStore.pathType(clazz, f);
        }
        steps.add(sortStep(fields.clone(), orders.clone()));
        return this;
    }

    public RealmQuery<E> distinct(String field, String... moreFields) {
        final List<String> all = new ArrayList<>();
        all.add(field);
        all.addAll(Arrays.asList(moreFields));
        for (String f : all) {
            RealmStore.pathType(clazz, f);
        }
        steps.add(new Step() {
            @Override
            public <T> List<T> apply(List<T> rows) {
                Set<List<Object>> seen = new HashSet<>();
                List<T> out = new ArrayList<>();
                for (T row : rows) {
                    List<Object> key = new ArrayList<>();
                    for (String f : all) {
                        Object v = RealmStore.path(row, f);
                        key.add(v instanceof byte[] ? Arrays.asList(box((byte[]) v)) : v);
                    }
                    if (seen.add(key)) {
                        out.add(row);
                    }
                }
                return out;
            }
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        steps.add(new Step() {
            @Override
            public <T> List<T> apply(List<T> rows) {
                return rows.size() <= limit ? rows : new ArrayList<>(rows.subList(0, (int) limit));
            }
        });
        return this;
    }

    // ---- results ----

    public RealmResults<E> findAll() {
        realm.checkOpen();
        final Condition condition = rootCondition();
        final List<Step> frozenSteps = new ArrayList<>(steps);
        return new RealmResults<>(realm, clazz, () -> evaluate(condition, frozenSteps));
    }

    public E findFirst() {
        realm.checkOpen();
        List<E> rows = evaluate(rootCondition(), steps);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        realm.checkOpen();
        return evaluate(rootCondition(), steps).size();
    }

    /** Long for integral fields, Double or Float for floating ones; null when no object has a value. */
    public Number max(String field) {
        return extreme(field, 1);
    }

    public Number min(String field) {
        return extreme(field, -1);
    }

    public Date maxDate(String field) {
        return (Date) extremeValue(field, 1);
    }

    public Date minDate(String field) {
        return (Date) extremeValue(field, -1);
    }

    public Number sum(String field) {
        // sum, average, max and min never call checkOpen here, so they still run on a closed
        // Realm; Realm's versions throw IllegalStateException then.
        return RealmResults.sum(evaluate(rootCondition(), steps), field, RealmStore.pathType(clazz, field));
    }

    public double average(String field) {
        return RealmResults.average(evaluate(rootCondition(), steps), field);
    }

    private Number extreme(String field, int sign) {
        Object v = extremeValue(field, sign);
        return v == null ? null : RealmResults.normalize((Number) v);
    }

    private Object extremeValue(String field, int sign) {
        RealmStore.pathType(clazz, field);
        return RealmResults.extreme(evaluate(rootCondition(), steps), field, sign);
    }

    private Condition rootCondition() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        return groups.peek().build();
    }

    private List<E> evaluate(Condition condition, List<Step> steps) {
        List<E> rows;
        if (source != null) {
            rows = source.get();
        } else {
            List<Object> all = realm.store.rows(clazz);
            rows = new ArrayList<>();
            for (Object o : all) {
                rows.add(clazz.cast(o));
            }
        }
        List<E> out = new ArrayList<>();
        for (E row : rows) {
            if (condition.test(row)) {
                out.add(row);
            }
        }
        for (Step step : steps) {
            out = step.apply(out);
        }
        return out;
    }

    // ---- value helpers ----

    static Step sortStep(final String[] fields, final Sort[] orders) {
        return new Step() {
            @Override
            public <T> List<T> apply(List<T> rows) {
                List<T> out = new ArrayList<>(rows);
                Collections.sort(out, (a, b) -> {
                    for (int i = 0; i < fields.length; i++) {
                        int c = compareNullable(RealmStore.path(a, fields[i]), RealmStore.path(b, fields[i]));
                        if (c != 0) {
                            return orders[i] == Sort.DESCENDING ? -c : c;
                        }
                    }
                    return 0;
                });
                return out;
            }
        };
    }

    /** Nulls sort first in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareNullable(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return compare(a, (Number) b);
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        return 0;
    }

    static int compare(Object fieldValue, Object value) {
        if (fieldValue instanceof Date) {
            return Long.compare(((Date) fieldValue).getTime(), ((Date) value).getTime());
        }
        Number a = (Number) fieldValue;
        Number b = (Number) value;
        if (isIntegral(a) && isIntegral(b)) {
            return Long.compare(a.longValue(), b.longValue());
        }
        return Double.compare(a.doubleValue(), b.doubleValue());
    }

    private static boolean isIntegral(Number n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    private static boolean numberEquals(Object fieldValue, Number value) {
        if (fieldValue == null || value == null) {
            return fieldValue == null && value == null;
        }
        return compare(fieldValue, value) == 0;
    }

    private static boolean stringEquals(String a, String b, Case casing) {
        if (a == null || b == null) {
            return a == null && b == null;
        }
        return casing == Case.INSENSITIVE ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    private static String fold(String s, Case casing) {
        // Lower-cases every Unicode letter here, as equalsIgnoreCase also does in stringEquals;
        // Realm's INSENSITIVE matching folds only Latin-1 letters.
        return casing == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    private static Byte[] box(byte[] bytes) {
        Byte[] out = new Byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            out[i] = bytes[i];
        }
        return out;
    }
}
