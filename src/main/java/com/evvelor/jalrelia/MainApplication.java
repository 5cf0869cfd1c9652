/*
 * Startup wiring for the app process: onCreate runs the base setup first, then installs an RxJava
 * error handler, configures XAOP, runs two passes over the module classes named in
 * AppConfig.moduleApps, starts Umeng analytics and crash reporting, and installs a crash handler
 * last. Each module pass creates its own fresh instance of every module by reflection, so the two
 * passes do not share module state. A module that cannot be loaded or built has its stack trace
 * printed and is skipped, and startup carries on.
 */
package com.evvelor.jalrelia;

import android.app.Application;
import android.os.Bundle;

import com.jakewharton.threetenabp.AndroidThreeTen;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.umcrash.UMCrash;
import com.evvelor.baselib.AppConfig;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.bpm.event.BackHelperEvent;
import com.evvelor.v2.utils.Logger;
import com.evvelor.jalrelia.utils.CrashExceptionHandler;
import com.zalrinix.o2smart.tool.AppFrontBackHelper;
import com.zalrinix.o2smart.tool.LogUtils;
import com.xuexiang.xaop.XAOP;
import com.xuexiang.xaop.logger.XLogger;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MainApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        AndroidThreeTen.init(this);
        // Installed before the module passes, so undeliverable RxJava errors from any later step
        // reach this handler instead of the thread's uncaught-exception handler.
        rxErrorHandle();
        initXAOP();
        initModuleApp(this);
        initModuleData(this);
        initUmeng();
        // Set last so it replaces any default uncaught-exception handler an earlier step may have
        // installed.
        initErrorHandle();
    }

    private void initBackHelper() {
        // Posts BackHelperEvent(true) when the app goes to the background and
        // BackHelperEvent(false) when it returns to the front.
        AppFrontBackHelper helper = new AppFrontBackHelper();
        //注册监听
        helper.register(this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                //应用切到前台处理
                EventBus.getDefault().post(new BackHelperEvent(false));
                LogUtils.Companion.e(this, "");
            }

            @Override
            public void onBack() {
                //应用切到后台处理
                EventBus.getDefault().post(new BackHelperEvent(true));
                LogUtils.Companion.e(this, "");
            }
        });
    }


    private void initUmeng() {
        // 预初始化SDK
        UMConfigure.preInit(MainApplication.this, "", "UMENG_CHANNEL");

        UMConfigure.setLogEnabled(false);

        Bundle bundle = new Bundle();
        bundle.putBoolean("enableJavaLog", true); // 开启或关闭Java crash
        bundle.putBoolean("enableNativeLog", true); // 开启或关闭Native crash
        bundle.putBoolean("enableCrashLog", true); // 开启或关闭Crash日志
        bundle.putBoolean("enableANRLog", false); // 开启或关闭ANR
        bundle.putBoolean("enablePaLog", false); // 开启或关闭页面采样
        bundle.putBoolean("enableLaunchLog", false); // 开启或关闭启动采样
        bundle.putBoolean("enableMemLog", false); // 开启或关闭内存信息采样
        // Crash options go in before UMConfigure.init; only Java, native and crash-log capture are
        // turned on.
        UMCrash.initConfig(bundle);
        UMCrash.registerUMCrashCallback(() -> "崩溃时register的自定义内容字符串");

        UMCrash.initConfig(bundle);

        UMConfigure.init(MainApplication.this, ""
                , "UMENG_CHANNEL", 1, null);
        //页面统计自动模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        UMConfigure.getOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                LogUtils.Companion.e(this, "oaid：" + oaid);
            }
        });
    }

    private void initErrorHandle() {
        Thread.setDefaultUncaughtExceptionHandler(new CrashExceptionHandler(getApplicationContext(), "Log"
                , "Crash"));
    }

    private void rxErrorHandle() {
        // Only a fixed message is logged; the throwable e is not logged or rethrown.
        RxJavaPlugins.setErrorHandler(e -> {
            Logger.e(MainApplication.class, "Undeliverable exception received, not sure what to do");
        });


    }

    @Override
    public void initModuleApp(Application application) {
        // Each name must be a class with an accessible no-argument constructor; a class that is
        // not a BaseApplication throws ClassCastException, which is not caught here.
        for (String moduleApp : AppConfig.moduleApps) {
            try {
                BaseApplication app = (BaseApplication) Class.forName(moduleApp).newInstance();
                app.initModuleApp(this);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initModuleData(Application application) {
        for (String moduleApp : AppConfig.moduleApps) {
            try {
                BaseApplication app = (BaseApplication) Class.forName(moduleApp).newInstance();
                app.initModuleData(this);
                // Only the instances from this pass are kept, keyed by class name; a name listed
                // twice is built twice, and the later instance replaces the earlier one.
                appHashMap.put(moduleApp, app);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public ArrayList<String> getModuleDeviceTypeList() {
        // Returns a new empty list on each call.
        return new ArrayList<>();
    }

    private void initXAOP() {
        XAOP.init(this);//初始化插件
        XAOP.debug(true);//日志打印切片开启
        XAOP.setPriority(4);
        XAOP.setOnPermissionDeniedListener(permissionsDeniedForever -> XLogger.d(""));
        // Returns true only when type equals 2 and false for every other type; each call is logged
        // first.
        XAOP.setInterceptor((type, joinPoint) -> {
            XLogger.d("正在进行拦截，拦截类型:" + type);
            return type == 2;
        });
    }
}
