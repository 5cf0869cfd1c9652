/*
 * Application hooks: initModuleApp prepares storage directories, initModuleData starts Realm and
 * opens a long-lived instance, and getModuleDeviceTypeList reports "Babytone" once any DataRecord
 * exists. getModuleDeviceTypeList needs initModuleData to have run first, because fRealm is null
 * until then.
 */
package com.welromex.fetaldoppler.application;

import android.app.Application;

import com.evvelor.baselib.BaseApplication;
import com.welromex.fetaldoppler.constant.Constant;
import com.welromex.fetaldoppler.realm.DataRecord;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class FdApplication extends BaseApplication {
    public static final String BABYTONE = "Babytone";
    Realm fRealm;

    @Override
    public void initModuleApp(Application app) {
        Constant.initDir(app.getApplicationContext());
    }

    @Override
    public void initModuleData(Application app) {
        Realm.init(app.getApplicationContext());
        // This instance stays open for the application's life and serves every
        // getModuleDeviceTypeList query.
        fRealm = Realm.getInstance(Constant.getRealmConfig());
    }

    @Override
    public ArrayList<String> getModuleDeviceTypeList() {
        RealmResults<DataRecord> recordList = fRealm.where(DataRecord.class).findAll();
        ArrayList<String> list = new ArrayList<>();
        if (recordList == null || recordList.size() == 0) {
            // With no records this returns null rather than an empty list.
            return null;
        } else {
            list.add(BABYTONE);  // fd use babytone
            return list;
        }
    }
}
