/*
 * Sets up the body-fat module when the base application calls its hooks: initModuleApp prepares
 * the app directory and xUtils, initModuleData opens the Realm database and publishes it through
 * bodyFatRealm, and getModuleDeviceTypeList reports a device type only when a bound device label
 * is stored. Both init hooks assign context, so one of them must run before
 * getModuleDeviceTypeList, and bodyFatRealm can be read only after initModuleData.
 */
package com.evvelor.lib.bodyfat

import android.app.Application
import android.content.Context
import android.text.TextUtils

import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.obj.Bluetooth
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.bodyfat.data.BodyFatConstant
import com.evvelor.lib.bodyfat.objs.realm.BFRealmMigration
import com.evvelor.lib.bodyfat.objs.realm.BFRealmModule

import io.realm.Realm
import io.realm.RealmConfiguration

import org.xutils.x

class BFApplication : BaseApplication() {

    private lateinit var context: Context
    override fun initModuleApp(application: Application?) {
        context = application!!.applicationContext
        BodyFatConstant.initAppDir(application.applicationContext)
        x.Ext.init(application)
    }

    override fun initModuleData(application: Application?) {
        context = application!!.applicationContext
        Realm.init(application.applicationContext)
        // Opening a file with an older schema version runs BFRealmMigration, and writes are
        // allowed on the UI thread.
        val configuration = RealmConfiguration.Builder().name("body_fat_scale.realm").schemaVersion(1).modules(
                BFRealmModule()
        ).migration(BFRealmMigration()).allowWritesOnUiThread(true).build()
        bodyFatRealm = Realm.getInstance(configuration)
    }

    override fun getModuleDeviceTypeList():ArrayList<String>?{
        val bindLabel = BasePrefUtils.readStrPreferences(context, "current_body_device", "")
        var list = ArrayList<String>()
        // A missing or empty label gives an empty list, never null.
        if (!TextUtils.isEmpty(bindLabel)) {
            list.add(Bluetooth.DEVICE_PRODUCT_NAME[24])
        }
        return list
    }


    companion object {
        lateinit var bodyFatRealm: Realm
    }
}
