/*
 * Sets up the module at application level. initModuleApp starts the xUtils and ARouter libraries,
 * and initModuleData prepares connection state, the app directory and Realm, then creates the DFU
 * notification channel on Android O and later. getModuleDeviceTypeList opens duoek.realm with the
 * same settings as BaseActivity and returns the distinct, non-empty product type names of the
 * stored devices. Realm.init, called from initModuleData, must have run before that query.
 */
package com.evvelor.lib.duoek;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.lib.db.DuoEkRealmMigration;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.DuoEKLibraryModule;
import com.evvelor.lib.duoek.utils.Constant;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

import org.xutils.x;

public class EZApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void initModuleApp(Application application) {
        x.Ext.init(application);
        x.Ext.setDebug(false);
        ARouter.init(application);
    }

    @Override
    public void initModuleData(Application application) {
        initBleConnectionState();
        initInternalDir(application.getApplicationContext());
        initRealm(application.getApplicationContext());
        // Notification channels exist only from API 26, which is why the call is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(application.getApplicationContext());
        }
    }

    public void initBleConnectionState() {
        Constant.initConnectionState();
    }

    private void initInternalDir(Context context) {
        Constant.initAppDir(context);
    }

    private void initRealm(Context context) {
        Realm.init(context);
    }

    @Override
    public ArrayList<String> getModuleDeviceTypeList() {
        ArrayList<String> typeList = new ArrayList<>();

        // These settings must match BaseActivity's exactly. Realm refuses to open the same file
        // twice in one process with configurations that differ.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("duoek.realm")//文件名称
                .schemaVersion(4L)//数据库版本号
                .migration(new DuoEkRealmMigration())//数据库升级类
                .modules(new DuoEKLibraryModule())//数据库，有几个表
                .allowWritesOnUiThread(true)//能否在ui线程读写
                .build();
        Realm realm = Realm.getInstance(realmConfig);
        // distinct keeps one DeviceInfo per productTypeName; for example, three devices of two
        // types give two rows. Null or empty names are removed below.
        RealmResults<DeviceInfo> results = realm.where(DeviceInfo.class).distinct("productTypeName").findAll();

        // Both branches close the Realm before returning. The returned list holds plain Strings,
        // so it stays usable after the close. An unloaded result gives the empty list.
        if (results.isLoaded()) {
            // subList(0, size) turns the live results into a java.util.List that the java8 stream
            // backport can stream.
            ArrayList<String> resList = StreamSupport.stream(results.subList(0, results.size()))
                    .map(DeviceInfo::getProductTypeName)
                    .filter(s -> !TextUtils.isEmpty(s))
                    .collect(Collectors.toCollection(ArrayList::new));
            realm.close();
            return resList;
        } else {
            realm.close();
            return typeList;
        }
    }
}
