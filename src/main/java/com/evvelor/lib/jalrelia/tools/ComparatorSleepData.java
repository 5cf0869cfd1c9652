/*
 * Orders SleepData records by their file name read as a number, largest first. A null or empty
 * name counts as 0.
 */
package com.evvelor.lib.jalrelia.tools;

import com.evvelor.lib.jalrelia.mesurement.SleepData;

import java.util.Comparator;

/**
 * The type Comparator sleep data.
 */
public class ComparatorSleepData implements Comparator<SleepData> {

    @Override
    public int compare(SleepData o1, SleepData o2) {

        double id1 = 0, id2 = 0;
        if (o1.getFileName() != null && !"".equals(o1.getFileName()))
            id1 = Double.parseDouble(o1.getFileName());
        if (o2.getFileName() != null && !"".equals(o2.getFileName()))
            id2 = Double.parseDouble(o2.getFileName());
        // For example, with names "20" and "15", id1 > id2 returns -1, so "20" sorts before "15".
        if (id1 > id2) {
            return -1;
        } else if (id1 < id2) {
            return 1;
        } else {
            return 0;
        }
    }
}
