/*
 * Static queries over an xUtils DbManager that find records still waiting to be sent: sleep
 * records not yet uploaded, and devices whose info-upload flag is unset or false. Both methods log
 * and swallow DbException. Both return null rather than an empty list, so callers only need to
 * test for null.
 */
package com.evvelor.lib.jalrelia.utils;

import com.evvelor.lib.jalrelia.mesurement.O2Device;
import com.evvelor.lib.jalrelia.mesurement.SleepData;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * tips: db basic operation
 */

public class DbUtils {

    /*
    get unsync sleep data :
    令 'mIsUploaded==false' 且 ('isDeleted==false' 或 'isDeleted==null')
    考虑到之前的数据isDeleted 未设值导致数据为null
     */
    public static List<SleepData> getUnSyncSleepData(DbManager db) {

        List<SleepData> list = null;

        try {
            list = db.selector(SleepData.class).where("mIsUploaded", "=", false)
                    .and("isDeleted", "=", false).findAll();

            // The second query picks up rows whose isDeleted was never set. Its result is merged
            // into the first list, or replaces it when the first query returned null.
            List<SleepData> nullDeletedList = db.selector(SleepData.class).where("mIsUploaded", "=", false)
                    .and("isDeleted", "=", null).findAll();
            if (list == null) {
                list = nullDeletedList;
            } else if (nullDeletedList != null) {
                list.addAll(nullDeletedList);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        // An empty merged list becomes null. If the second query throws, the rows from the first
        // query are still returned.
        return list != null && list.size() == 0 ? null : list;
    }

    public static List<O2Device> getUnSyncDeviceInfo(DbManager db){

        List<O2Device> list = null;
        try {
            // A null flag and a false flag both count as not uploaded, so the two conditions are
            // joined with or.
            list = db.selector(O2Device.class).where("isInfoUpload","=",null)
                    .or("isInfoUpload", "=", false).findAll();

        } catch (DbException e) {
            e.printStackTrace();
        }
        return list != null && list.size() == 0 ? null : list;
    }

}
