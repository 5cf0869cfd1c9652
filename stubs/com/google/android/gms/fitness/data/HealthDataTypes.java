// Stand-in for Google Fit (play-services-fitness, com.google.android.gms.fitness.data.HealthDataTypes): the health data types.
package com.google.android.gms.fitness.data;

public class HealthDataTypes {
    /**
     * Each type here carries only the two fields listed. Google Fit's health types also have
     * further optional fields, such as body position and measurement location for blood pressure.
     */
    public static final DataType TYPE_BLOOD_PRESSURE = new DataType("com.google.blood_pressure",
            HealthFields.FIELD_BLOOD_PRESSURE_SYSTOLIC, HealthFields.FIELD_BLOOD_PRESSURE_DIASTOLIC);
    public static final DataType TYPE_BLOOD_GLUCOSE = new DataType("com.google.blood_glucose",
            HealthFields.FIELD_BLOOD_GLUCOSE_LEVEL, HealthFields.FIELD_TEMPORAL_RELATION_TO_MEAL);
    public static final DataType TYPE_BODY_TEMPERATURE = new DataType("com.google.body.temperature",
            HealthFields.FIELD_BODY_TEMPERATURE, HealthFields.FIELD_BODY_TEMPERATURE_MEASUREMENT_LOCATION);
    public static final DataType TYPE_OXYGEN_SATURATION = new DataType("com.google.oxygen_saturation",
            HealthFields.FIELD_OXYGEN_SATURATION, HealthFields.FIELD_SUPPLEMENTAL_OXYGEN_FLOW_RATE);
}
