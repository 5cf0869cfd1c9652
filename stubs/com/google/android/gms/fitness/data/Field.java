// Stand-in for Google Fit (play-services-fitness, com.google.android.gms.fitness.data.Field): a named value of a data point.
package com.google.android.gms.fitness.data;

/**
 * Only three formats and three fields are defined here; Google Fit's Field defines many more.
 */
public class Field {
    public static final int FORMAT_INT32 = 1;
    public static final int FORMAT_FLOAT = 2;
    public static final int FORMAT_STRING = 3;

    public static final Field FIELD_WEIGHT = new Field("weight", FORMAT_FLOAT);
    public static final Field FIELD_PERCENTAGE = new Field("percentage", FORMAT_FLOAT);
    public static final Field FIELD_BPM = new Field("bpm", FORMAT_FLOAT);

    private final String name;
    private final int format;

    public Field(String name, int format) {
        this.name = name;
        this.format = format;
    }

    public String getName() {
        return name;
    }

    public int getFormat() {
        return format;
    }
}
