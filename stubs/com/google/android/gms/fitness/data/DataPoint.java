// Stand-in for Google Fit (play-services-fitness, com.google.android.gms.fitness.data.DataPoint): values of a data type over a time span.
package com.google.android.gms.fitness.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DataPoint {
    private final DataSource dataSource;
    private final Map<String, Value> values = new LinkedHashMap<>();
    private long startNanos;
    private long endNanos;

    DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
        for (Field f : dataSource.getDataType().getFields()) values.put(f.getName(), new Value());
    }

    public DataPoint setTimeInterval(long start, long end, TimeUnit unit) {
        this.startNanos = unit.toNanos(start);
        this.endNanos = unit.toNanos(end);
        return this;
    }

    /** The value of [field]; a field not in the data type throws IllegalArgumentException. */
    public Value getValue(Field field) {
        Value v = values.get(field.getName());
        if (v == null) throw new IllegalArgumentException(field.getName() + " not a field of " + dataSource.getDataType().getName());
        return v;
    }
}
