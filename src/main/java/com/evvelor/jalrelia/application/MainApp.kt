/*
 * Boots the app process: it prepares directories and xUtils, starts Koin with the app module,
 * brings up each feature module listed in AppConfig.moduleApps, restores the cached login, starts
 * BLE, sets up global navigation events, and starts Firebase and log saving. Module classes are
 * built by reflection and driven through the BaseApplication hooks, and initModuleApp runs over
 * every module before initModuleData starts. The navigation observers stay registered for the
 * whole process and act on the activity that ActivityManager reports as current.
 */
package com.evvelor.jalrelia.application

import android.app.Application

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.events.PageNavEventData
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.ActivityManager
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.LogUtil
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.google.firebase.FirebaseApp

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.xutils.x

class MainApp : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        DirUtils.initDir(this)
        x.Ext.init(this)

        //初始化各个模块的一些常规配置
        startKoin {
            androidContext(this@MainApp)
            loadKoinModules(appModule)
        }
        initModuleApp(this)
        initModuleData(this)

        // Runs before FirebaseUtil.openApp below, which reads LoginHelper.userId.
        LoginHelper.getLoginInfoByCache()

        LpBleUtil.appIntBle(false, this)

        pageNavigateEvent()

        // On a device FirebaseInitProvider (from the merged manifest) has done this already; then it is a no-op.
        FirebaseApp.initializeApp(this)
        FirebaseUtil.openApp(LoginHelper.userId)
        LogUtil.isSaveLog(this)

        //关闭Log
        LogUtils.getConfig().setLogSwitch(false)
        // Bus logging is switched off only after every module and observer has been set up.
        LiveEventBus.config().enableLogger(false)
    }

    private fun pageNavigateEvent() {
        LiveEventBus
            .get<PageNavEventData>("notify.to.enter.main.activity")
            .observeForever {
                val lastTab = it.data as Int
                // The payload is the tab to show, cast to Int; flag 1 opens the home screen
                // without a new task, and any other flag uses the default variant.
                if (it.flag == 1) {
                    AppNavigateUtil.navigateToHomeActivityNoNewTask(ActivityManager.getInstance().currentActivity()!!, lastTab)
                } else {
                    AppNavigateUtil.navigateToHomeActivity(ActivityManager.getInstance().currentActivity()!!, lastTab)
                }
            }

        LiveEventBus
            .get<PageNavEventData>("notify.to.enter.bind.device.activity")
            .observeForever {
                AppNavigateUtil.navigateToBindHomeActivity(ActivityManager.getInstance().currentActivity()!!, it.data as Int)
            }
    }


    override fun initModuleApp(application: Application) {
        // Each module gets a fresh reflective instance; a class that is missing, cannot be built
        // or is not a BaseApplication is printed and skipped, so the remaining modules still
        // start.
        for (module in AppConfig.moduleApps) {
            try {
                Class.forName(module).newInstance().let {
                    (it as BaseApplication).initModuleApp(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initModuleData(application: Application) {
        for (module in AppConfig.moduleApps) {
            try {
                // This is a second instance, separate from the one initModuleApp used, and only
                // this one is stored in appHashMap under its class name.
                Class.forName(module).newInstance().let {
                    (it as BaseApplication).initModuleData(this)
                    appHashMap[module] = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val sleepDemoCreateTime = 1724610391001
        /**
         * Preferences key that copyDataSteps sets to true once the whole migration has finished.
         */
        const val IS_MIGRATION_COMPLETED = "is_migration_success"
    }
}
