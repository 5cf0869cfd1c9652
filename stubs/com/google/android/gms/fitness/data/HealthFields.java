// Stand-in for Google Fit (play-services-fitness, com.google.android.gms.fitness.data.HealthFields): fields of the health data types.
package com.google.android.gms.fitness.data;

/**
 * Only eight health fields are defined, and none of the real class's constants for their int
 * values, such as measurement locations.
 */
public class HealthFields {
    public static final Field FIELD_BLOOD_PRESSURE_SYSTOLIC = new Field("blood_pressure_systolic", Field.FORMAT_FLOAT);
    public static final Field FIELD_BLOOD_PRESSURE_DIASTOLIC = new Field("blood_pressure_diastolic", Field.FORMAT_FLOAT);
    public static final Field FIELD_BLOOD_GLUCOSE_LEVEL = new Field("blood_glucose_level", Field.FORMAT_FLOAT);
    public static final Field FIELD_TEMPORAL_RELATION_TO_MEAL = new Field("temporal_relation_to_meal", Field.FORMAT_INT32);
    public static final Field FIELD_BODY_TEMPERATURE = new Field("body_temperature", Field.FORMAT_FLOAT);
    public static final Field FIELD_BODY_TEMPERATURE_MEASUREMENT_LOCATION = new Field("body_temperature_measurement_location", Field.FORMAT_INT32);
    public static final Field FIELD_OXYGEN_SATURATION = new Field("oxygen_saturation", Field.FORMAT_FLOAT);
    public static final Field FIELD_SUPPLEMENTAL_OXYGEN_FLOW_RATE = new Field("supplemental_oxygen_flow_rate", Field.FORMAT_FLOAT);
}
