// Stand-in for Google Fit (play-services-fitness, com.google.android.gms.fitness.data.Value): one field value of a data point.
package com.google.android.gms.fitness.data;

public class Value {
    private Object value;

    public void setFloat(float value) {
        this.value = value;
    }

    public void setInt(int value) {
        this.value = value;
    }

    public void setString(String value) {
        this.value = value;
    }

    public boolean isSet() {
        return value != null;
    }
}
