/*
 * Sets up the module's libraries and its own Realm database, then reports which kinds of device
 * are saved in it. `initModuleData` must run before `getModuleDeviceTypeList` or `onTerminate`,
 * because both use the lateinit `oxySmartRealm`. Used earlier, that property throws
 * `UninitializedPropertyAccessException`.
 */
package com.evvelor.lib.oxysmart

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.evvelor.baselib.BaseApplication
import com.evvelor.lib.oxysmart.data.O2Constant
import com.evvelor.lib.oxysmart.objs.realm.OxySmartDevice
import com.evvelor.lib.oxysmart.objs.realm.OxySmartRealmMigration
import com.evvelor.lib.oxysmart.objs.realm.OxySmartRealmModule
import io.realm.Realm
import io.realm.RealmConfiguration
import org.xutils.x

class OxySmartApplication : BaseApplication() {

    companion object {
        /**
         * One Realm instance shared across the module. It is opened in `initModuleData` and closed
         * in `onTerminate`.
         */
        lateinit var oxySmartRealm: Realm

    }

    override fun initModuleApp(application: Application?) {
        x.Ext.init(application)
        ARouter.init(application)
    }

    override fun initModuleData(application: Application?) {
        // The `!!` throws if `application` is null. The app directories are set up before Realm is
        // opened.
        initInternalDir(application!!.applicationContext)
        Realm.init(application.applicationContext)
        // Schema version 5 plus the migration let an older `oxy_smart.realm` file be upgraded in
        // place. `allowWritesOnUiThread` permits write transactions on the main thread.
        val config = RealmConfiguration.Builder()
            .name("oxy_smart.realm")
            .schemaVersion(5)
            .modules(OxySmartRealmModule())
            .migration(OxySmartRealmMigration())
            .allowWritesOnUiThread(true)
            .build()
        oxySmartRealm = Realm.getInstance(config)
    }

    private fun initInternalDir(context: Context) {
        O2Constant.initAppDir(context)
    }

    override fun getModuleDeviceTypeList(): ArrayList<String> {
        val list = ArrayList<String>()
        val results = oxySmartRealm.where(OxySmartDevice::class.java).findAll()
        // If the results are not loaded, an empty list is returned.
        if (results.isLoaded) {
            // Each kind is added once, in order of first appearance. For example, devices
            // "PC-60F_SN1", "OxySmart A" and "PC-60F_SN2" give ["PC-60FW", "OxySmart"].
            results.subList(0, results.size).forEach {
                val name = it.name
                // The rules are checked in order and the first match wins. Names that match no
                // rule are skipped.
                if (name.startsWith("POD-2B_SN")) {
                    if (!list.contains(POD_2W_DEVICE_NAME)) {
                        list.add(POD_2W_DEVICE_NAME)
                    }
                } else if (name.startsWith("PC-60F_SN")) {
                    if (!list.contains(PC_60FW_DEVICE_NAME)) {
                        list.add(PC_60FW_DEVICE_NAME)
                    }
                } else if (name.startsWith("PC-100:")) {
                    if (!list.contains(PC100_DEVICE_NAME)) {
                        list.add(PC100_DEVICE_NAME)
                    }
                } else if (name.startsWith("OxySmart")) {
                    if (!list.contains(OXYSMART_DEVICE_NAME)) {
                        list.add(OXYSMART_DEVICE_NAME)
                    }
                } else if (name == "AOJ-20A") {
                    if (!list.contains(AOJ20A_DEVICE_NAME)) {
                        list.add(AOJ20A_DEVICE_NAME)
                    }
                } else if (name == "VTM 20F") {
                    if (!list.contains(FS20F_DEVICE_NAME)) {
                        list.add(FS20F_DEVICE_NAME)
                    }
                }
            }
        }
        return list
    }

    override fun onTerminate() {
        super.onTerminate()
        oxySmartRealm.close()
    }


}
