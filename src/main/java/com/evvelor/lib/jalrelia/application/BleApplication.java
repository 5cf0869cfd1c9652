/*
 * Module application that, once initModuleApp runs, binds the BLE service, sets up xUtils and the
 * O2 data directory, builds the shared database config and starts ARouter. The config, also copied
 * into O2Constant.dc, drives both the schema upgrade listener and getModuleDeviceTypeList, which
 * derives device type names from stored O2Device rows. The BLE handle reaches the rest of the
 * module only through the service connection callback, which fills mBle and O2Constant.iBle and
 * registers this instance in BaseApplication.appHashMap.
 */
package com.evvelor.lib.jalrelia.application;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.lib.jalrelia.mesurement.O2Device;
import com.evvelor.lib.jalrelia.mesurement.SleepData;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.xtremeprog.sdk.ble.BleService;
import com.xtremeprog.sdk.ble.IBle;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class BleApplication extends BaseApplication {

    /**
     * Set in initModuleApp rather than onCreate, so getInstance returns null until initModuleApp
     * has run.
     */
    private static BleApplication sInstance;
    private BleService mService;
    private IBle mBle;
    /**
     * Null until initDb runs; getModuleDeviceTypeList passes it straight to x.getDb.
     */
    private DbManager.DaoConfig daoConfig;

    public static BleApplication getInstance() {
        return sInstance;
    }

    public DbManager.DaoConfig getDaoConfig() {
        return daoConfig;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public IBle getIBle() {
        return mBle;
    }

    @Override
    public void initModuleApp(Application application) {
        sInstance = this;
        Intent intent = new Intent(application.getApplicationContext(), BleService.class);
        // bindService returns before the service is up, so getIBle and O2Constant.iBle stay null
        // until onServiceConnected fires.
        application.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        x.Ext.init(application);
        // initDir must run before initDb, which logs O2Constant.dir and places the database file
        // in it; x.Ext.init must come before any x.getDb call.
        O2Constant.initDir(application.getApplicationContext());
        initDb(application);
        ARouter.init(application);

    }

    private void initDb(Application application) {
        LogTool.d(O2Constant.dir.toString());
        x.Ext.setDebug(false); // 是否输出debug日志
        //Android 8 O Version Notification Channel
        if (Build.VERSION.SDK_INT >= 26) {
            DfuServiceInitiator.createDfuNotificationChannel(application.getApplicationContext());
        }
        LogTool.wtf("db ex Dir",O2Constant.dir.getName());
        // Raising the version number below is what makes xUtils call the upgrade listener on an
        // existing database file.
        daoConfig = new DbManager.DaoConfig().setDbName("PlusebitO2.db")//创建数据库的名称
                .setDbDir(O2Constant.dir)//将数据库放到通过O2Constant.initDir（）创建的目录中
                .setDbVersion(25)//数据库版本号
                .setDbOpenListener(db -> db.getDatabase().enableWriteAheadLogging())//开启WAL
                .setAllowTransaction(true)//开启事务
                .setDbUpgradeListener((DbManager db, int oldVersion, int newVersion) -> {
                    // Only mCurBuzzer depends on the version rising; every block after this one is
                    // tried on each call of the listener.
                    if(newVersion > oldVersion) {
                        try {
                            // addColumn throws DbException when it cannot add the column, such as
                            // one that is already there, and that is ignored here.
                            db.addColumn(O2Device.class, "mCurBuzzer");
                        } catch(DbException ignored) {

                        }
                    }
                    LogUtils.e(oldVersion+"--DB onUpgrade:--"+newVersion);
                    // These five share one try, so a DbException from any of them skips the rest
                    // of the group; later groups have their own try blocks and still run.
                    try {
                        db.addColumn(O2Device.class, "mLightingMode");
                        db.addColumn(O2Device.class, "mLightStrength");
                        db.addColumn(O2Device.class, "mHeartRateHighThr");
                        db.addColumn(O2Device.class, "mHeartRateLowThr");
                        db.addColumn(O2Device.class, "mHeartRateSwitch");
                        LogTool.d("db upgrade");
                    } catch (DbException e) {
                        LogTool.d("DbException App1:" + e.getMessage());
                    }
                    try {
                        db.addColumn(O2Device.class, "mOxiSwitch");
                        LogTool.d("db upgrade");
                    } catch (DbException e) {
                        LogTool.d("DbException App1:" + e.getMessage());
                    }
                    try {
                        db.addColumn(O2Device.class, "mBranchCode");
                    } catch (DbException e) {
                        LogTool.d("DbException App1:" + e.getMessage());
                    }
                    try {
                        db.addColumn(SleepData.class, "isDeleted");
                    } catch (DbException e) {
                        LogTool.d("DbException App1:" + e.getMessage());
                    }
                    try {
                        db.addColumn(O2Device.class, "isInfoUpload");
                    } catch (DbException e) {
                        LogTool.d("DbException App1:" + e.getMessage());
                    }
                    try {
                        db.addColumn(SleepData.class, "resourceId");
                        db.addColumn(O2Device.class, "deviceId");
                    } catch (DbException e) {
                        LogTool.d("DbException App1:" + e.getMessage());
                    }
                    try {
                        db.addColumn(O2Device.class, "mFileVer");
                    } catch (DbException e) {
                        LogTool.d("DbException App1:" + e.getMessage());
                    }

                });
            // O2Constant.dc holds the same config object as daoConfig.
            O2Constant.dc = daoConfig;
    }

    @Override
    public void initModuleData(Application application) {
    }

    @Override
    public ArrayList<String> getModuleDeviceTypeList() {
        DbManager db = x.getDb(getDaoConfig());
        ArrayList<String> deviceTypeList = new ArrayList<>();
        try {
            List<O2Device> deviceList = db.findAll(O2Device.class);
            // A null list, like a DbException, leaves the returned list empty.
            if(deviceList != null) {
                LogTool.wtf("bleApplication ori", deviceList.size() + "");
                for(O2Device device : deviceList) {
                    LogTool.wtf("bleApplication ori", device.getDeviceType());
                    if(device.getDeviceName() != null && device.getDeviceName().length() >= 5) {
                        String deviceType = device.getDeviceName();
                        // The last five characters are cut off: a name of "O2Ring 1A2B" yields
                        // "O2Ring", and a name of exactly five characters yields an empty type.
                        deviceType = deviceType.substring(0,deviceType.length() - 5);
                        String branchCode = device.getBranchCode();
                        // A null branch code keeps the name-derived type.
                        // These two codes override the name-derived type with "O2M".
                        if("2B010000".equals(branchCode) || "2B010100".equals(branchCode)) {
                            deviceType = "O2M";
                        }
                        // Each type appears once, in the order of the first row that produced it.
                        if(!deviceTypeList.contains(deviceType)) {
                            deviceTypeList.add(deviceType);
                        }
                        LogTool.wtf("bleApplication", deviceType);
                    }
                }
            }
        } catch(DbException e) {
            e.printStackTrace();
        }
        return deviceTypeList;
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder rawBinder) {
            LogTool.wtf("bleApplication", "serviceConnected");
            // The cast to BleService.LocalBinder holds only when the service runs in this process.
            mService = ((BleService.LocalBinder) rawBinder).getService();
            mBle = mService.getBle();
            O2Constant.iBle = mBle;
            LogTool.wtf("bleApplication", String.valueOf(mBle));
            // Registration under this class name happens only once the service connects, not
            // during initModuleApp.
            BaseApplication.appHashMap.put("com.evvelor.lib.jalrelia.application.BleApplication", BleApplication.this);
            if (mBle != null) {
                if (!mBle.adapterEnabled()) {
                    mBle.adapterEnabled();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName classname) {
            // Only mService is cleared; mBle and O2Constant.iBle keep the handle from the last
            // connection.
            mService = null;
            LogTool.wtf("bleApplication", "service Disconnected");
        }
    };
}
