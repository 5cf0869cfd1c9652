package com.evvelor.baselib.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A third-party app the user let read their data: which data kinds (dataCodeList) and for how
 * long (createTime to expiredTime, in milliseconds).
 */
public class AppData implements Serializable {

    private int id;
    private String applicationName = "";
    private String applicationIcon = "";
    private long createTime;
    private long expiredTime;
    private List<String> dataCodeList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getApplicationIcon() {
        return applicationIcon;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public List<String> getDataCodeList() {
        return dataCodeList;
    }
}
