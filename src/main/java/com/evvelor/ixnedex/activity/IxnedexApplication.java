/*
 * Plugs this module into the BaseApplication lifecycle: initModuleApp starts the xUtils library,
 * initModuleData creates the app directory and publishes the shared PUB_EX_REALM through the
 * static exRealm, getModuleDeviceTypeList reduces stored devices to family labels, and onTerminate
 * closes that Realm. exRealm stays null until initModuleData has run.
 */
package com.evvelor.ixnedex.activity;

import android.app.Application;

import com.evvelor.baselib.BaseApplication;
import com.evvelor.baselib.realm.dto.ex.RealmDevice;
import com.evvelor.checkpod.data.CkPodConstant;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.xutils.x;

public class IxnedexApplication extends BaseApplication {

    // used for distinguish different devices
    public static final String EX_DEVICE_NAME = "Ixnedex EX";
    public static final String CHECKME_POD_NAME = "Checkme Pod";

    public static Realm exRealm;


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void initModuleApp(Application application) {
        x.Ext.init(application);
    }

    @Override
    public void initModuleData(Application application) {
        // create app directory
        CkPodConstant.initAppDir(application.getApplicationContext());
        exRealm = PUB_EX_REALM;

    }

    /**
     * Get the list of device type of this module
     */
    @Override
    public ArrayList<String> getModuleDeviceTypeList() {
        ArrayList<String> moduleDeviceList = new ArrayList<>();
        RealmResults<RealmDevice> realmResults = PUB_EX_REALM.where(RealmDevice.class).findAll();
        // With no stored devices the list comes back empty rather than null.
        if (realmResults == null || realmResults.size() == 0) {
            return moduleDeviceList;
        }

        // Each label is added at most once, in order of first match, so stored names "Ixnedex EX
        // 1", "Ixnedex EX 2" and "Checkme Pod 3" give [EX_DEVICE_NAME, CHECKME_POD_NAME].
        for (RealmDevice realmDevice : realmResults) {
            // Any name starting with "Ixnedex" counts as the EX family.
            if (realmDevice.getName().startsWith("Ixnedex")) {
                if (!moduleDeviceList.contains(EX_DEVICE_NAME)) {
                    moduleDeviceList.add(EX_DEVICE_NAME);
                }
            }
            if (realmDevice.getName().startsWith(CHECKME_POD_NAME)) {
                if (!moduleDeviceList.contains(CHECKME_POD_NAME)) {
                    moduleDeviceList.add(CHECKME_POD_NAME);
                }
            }
        }

        return moduleDeviceList;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Closing only when the Realm is set and still open avoids closing it a second time.
        if (PUB_EX_REALM != null && !PUB_EX_REALM.isClosed()) {
            PUB_EX_REALM.close();
        }
    }
}
