/*
 * Provides set-style operations on String arrays and uses them to work out which files a connected
 * device lists that are not yet stored locally. downloadList decodes the device's file list and
 * intersects it with the names of stored SleepData records. It then subtracts that intersection
 * from the device list to get the files still to fetch.
 */
package com.evvelor.lib.jalrelia.utils;

import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.mesurement.O2Device;
import com.evvelor.lib.jalrelia.mesurement.SleepData;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class MyArrayUtils {

    private static byte[] concat(byte[] buf1, byte[] buf2) {
        byte[] buf = new byte[buf1.length + buf2.length];
        System.arraycopy(buf1, 0, buf, 0, buf1.length);
        System.arraycopy(buf2, 0, buf, buf1.length, buf2.length);
        return buf;
    }

    /**
     * arr1 is first reduced to distinct values in a list, and each arr2 value found there goes
     * into a HashSet. The result therefore has no duplicates and no defined order.
     */
    public static String[] intersect(String[] arr1, String[] arr2) {
        List<String> list = new LinkedList<String>();
        Set<String> result = new HashSet<String>();
        for (String str : arr1) {
            if (!list.contains(str)) {
                list.add(str);
            }
        }
        for (String str : arr2) {
            if (list.contains(str)) {
                result.add(str);
            }
        }
        return result.toArray(new String[0]);
    }

    /**
     * A HashSet collapses duplicates across both arrays, and element order is not preserved.
     */
    public static String[] union(String[] arr1, String[] arr2) {
        Set<String> result = new HashSet<String>();

        for (String str : arr1) {
            result.add(str);
        }
        for (String str : arr2) {
            result.add(str);
        }
        return result.toArray(new String[0]);
    }

    /**
     * arr1 is deduplicated in first-seen order, so removing each arr2 value once deletes it
     * completely. For example, {a, b, a, c} minus {a} gives {b, c}.
     */
    public static String[] substract(String[] arr1, String[] arr2) {
        LinkedList<String> result = new LinkedList<String>();

        for (String str : arr1) {
            if (!result.contains(str)) {
                result.add(str);
            }
        }

        for (String str : arr2) {
            result.remove(str);
        }
        return result.toArray(new String[0]);
    }

    /**
     * Returns null rather than an empty array in five cases: the device is absent or not
     * connected, it has no file list, the database query fails, or nothing remains to fetch.
     */
    public static String[] downloadList(DbManager db, O2Device device) {
        if (device == null ||
                !O2Constant.connected ||
                device.getFileList() == null ||
                device.getFileList().length() == 0) {
            return null;
        }
        String flString = device.getFileList();
        String[] fullFileList = O2Device.decodeFileList(flString);

        List<SleepData> dbFileList;

        try {
             dbFileList = device.getSleepData(db);

        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }

        if (dbFileList == null) {
            // With no stored list, every file the device reports is returned.
            return fullFileList;
        }

        String[] tmpString = new String[dbFileList.size()];
        for (int iii = 0; iii < tmpString.length; iii++) {
            tmpString[iii] = dbFileList.get(iii).getFileName();
        }
        // Only stored names that the device still lists matter. For example, device files f1, f2,
        // f3 and stored files f1, f4 give recordList f1 and a download list of f2 and f3.
        String[] recordList = intersect(tmpString, fullFileList);

        String[] downloadList = MyArrayUtils.substract(fullFileList, recordList);
        if (downloadList.length > 0) {
            return downloadList;
        } else {
            return null;
        }

    }

}
