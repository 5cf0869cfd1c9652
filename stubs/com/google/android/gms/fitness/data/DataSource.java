// Stand-in for Google Fit (play-services-fitness, com.google.android.gms.fitness.data.DataSource): where data points come from.
package com.google.android.gms.fitness.data;

import android.content.Context;

public class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final String appPackageName;
    private final DataType dataType;
    private final int type;

    private DataSource(String appPackageName, DataType dataType, int type) {
        this.appPackageName = appPackageName;
        this.dataType = dataType;
        this.type = type;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getType() {
        return type;
    }

    public static class Builder {
        private String appPackageName;
        private DataType dataType;
        /**
         * The type defaults to raw here. Google Fit's builder has no default type, and its build
         * fails unless setType was called.
         */
        private int type = TYPE_RAW;

        public Builder setAppPackageName(Context context) {
            this.appPackageName = context.getPackageName();
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public DataSource build() {
            if (dataType == null) throw new IllegalStateException("Must set data type");
            return new DataSource(appPackageName, dataType, type);
        }
    }
}
