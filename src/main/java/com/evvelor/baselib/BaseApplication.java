/*
 * Serves as the shared base for the app and its module applications. onCreate applies the saved
 * night mode, stores the context and opens four Realm databases into static fields. It then turns
 * off library logging and EventBus messages, configures the HTTP layer and records the SIM country
 * code. Subclasses must supply initModuleData and initModuleApp, and may override
 * getModuleDeviceTypeList. The static fields are process-wide state read directly by other
 * classes, so they hold values only after onCreate has run.
 */
package com.evvelor.baselib;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.http.EasyConfig;
import com.evvelor.baselib.mvvm.home.FragmentName;
import com.evvelor.baselib.net.fitbit.ReleaseServer;
import com.evvelor.baselib.net.fitbit.RequestHandler;
import com.evvelor.common.util.datastore.DataStoreUtils;

import com.evvelor.baselib.realm.RealmConfig;
import com.evvelor.baselib.realm.dto.UserRealmMigration;
import com.evvelor.baselib.realm.dto.UserRealmModule;
import com.evvelor.baselib.realm.dto.bp.BpRealmMigration;
import com.evvelor.baselib.realm.dto.bp.BpRealmModule;
import com.evvelor.baselib.realm.dto.ex.ExRealmModule;
import com.evvelor.baselib.realm.dto.ex.IxnedexRealmMigration;

import java.util.ArrayList;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseApplication extends MultiDexApplication {
    /**
     * Set to the application itself in onCreate, so it lives as long as the process; it is null
     * before that.
     */
    public static       Context        context;
    /**
     * Stays null when no TelephonyManager is available; otherwise it holds whatever
     * getSimCountryIso returns.
     */
    public static       String         countryISOCode;
    public static       Boolean        isShowMe           = false;
    public static       int            curFragmentIndex   = 0;
    public static       FragmentName   curFragmentName     = FragmentName.HISTORY;
    /**
     * Opened by initRealms on the main thread, and a Realm instance is confined to the thread that
     * opened it. If an earlier open throws, the fields not yet reached stay null.
     */
    public static       Realm          BP_REALM;
    public static       Realm          BP_NOBLE_REALM;
    public static       Realm          USER_REALM;
    public static       Realm          PUB_EX_REALM;
    /** Folder of the current BP device's files (BpConstant.initDeviceDir sets it). */
    public static       java.io.File   BP_FILE;
    /** Module application instances by class name (MainApp.initModuleData, as MainApplication.initModuleData, and BleApplication fill it). */
    public static       java.util.HashMap<String, BaseApplication> appHashMap = new java.util.HashMap<>();

    /**
     * Returns the live map, not a copy, so a caller's changes are seen everywhere.
     */
    public static java.util.HashMap<String, BaseApplication> getAppHashMap() {
        return appHashMap;
    }


    public abstract void initModuleData(Application application);

    public abstract void initModuleApp(Application application);

    @Override
    public void onCreate() {

        super.onCreate();

        // A stored 0 forces dark mode and 1 forces light mode. Any other value, such as 2 or 5,
        // follows the system.
        int nightMode = DataStoreUtils.Companion.getInstance(this).getData("nightMode", 2);

        if (nightMode == 0) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (nightMode == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        context = this;

        //初始化realm数据库
        try {
            Realm.init(this);
            initRealms();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.getConfig()
            .setLogSwitch(false);  //设置工具日志开关
        //关闭"EventBus Skipping method ..."日志打印
        EventBus.builder()
            .logNoSubscriberMessages(false)
            .logSubscriberExceptions(false)
            .installDefaultEventBus();

        initEasyConfig();
        TelephonyManager tm =
            (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
        if (tm != null) {
            countryISOCode = tm.getSimCountryIso();
        }
    }

    /**
     * Opens the shared Realm files once; schema version, module and migration of each must match
     * its file (see RealmConfig).
     */
    private static void initRealms() {
        // Each call opens one file and migrates it when its schema version is older. An exception
        // here skips every file after it.
        BP_REALM = Realm.getInstance(new RealmConfiguration.Builder()
            .name(RealmConfig.BP_REALM_CONFIG_NAME)
            .schemaVersion(RealmConfig.BP_CURRENT_REALM_CONFIG_VERSION)
            .modules(new BpRealmModule())
            .migration(new BpRealmMigration())
            .allowWritesOnUiThread(true)
            .build());
        // Uses the same schema and migration as BP_REALM but a separate file, so the two hold
        // independent data.
        BP_NOBLE_REALM = Realm.getInstance(new RealmConfiguration.Builder()
            .name(RealmConfig.BP_REALM_CONFIG_NAME_NO_BLE)
            .schemaVersion(RealmConfig.BP_CURRENT_REALM_CONFIG_VERSION)
            .modules(new BpRealmModule())
            .migration(new BpRealmMigration())
            .allowWritesOnUiThread(true)
            .build());
        USER_REALM = Realm.getInstance(new RealmConfiguration.Builder()
            .name(RealmConfig.USER_REALM_CONFIG_NAME)
            .schemaVersion(RealmConfig.USER_CURRENT_REALM_CONFIG_VERSION)
            .modules(new UserRealmModule())
            .migration(new UserRealmMigration())
            .allowWritesOnUiThread(true)
            .build());
        PUB_EX_REALM = Realm.getInstance(new RealmConfiguration.Builder()
            .name(RealmConfig.EX_REALM_CONFIG_NAME)
            .schemaVersion(RealmConfig.EX_CURRENT_REALM_CONFIG_VERSION)
            .modules(new ExRealmModule())
            .migration(new IxnedexRealmMigration())
            .allowWritesOnUiThread(true)
            .build());
    }

    /**
     * The device types a module app handles; null when it names none.
     */
    public ArrayList<String> getModuleDeviceTypeList() {
        return null;
    }

    //初始化网络框架
    public void initEasyConfig() {
        // Allows one retry after a wait of 2000, against ReleaseServer, with a RequestHandler
        // built from this application. into() installs the result as the global configuration.
        EasyConfig.with(new OkHttpClient.Builder().build())
            //设置请求重试次数
            .setRetryCount(1)
            // 设置服务器配置
            .setServer(new ReleaseServer())
            // 设置请求处理策略
            .setHandler(new RequestHandler(this))
            // 设置请求重试时间
            .setRetryTime(2000)
            .into();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so the secondary dex files can be loaded by the time startup code
        // touches their classes.
        MultiDex.install(this);
    }
}
