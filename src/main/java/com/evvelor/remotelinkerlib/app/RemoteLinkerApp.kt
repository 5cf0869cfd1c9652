/*
 * Sets this module up from the base application: initModuleApp passes the application to xUtils,
 * and initModuleData registers a single RemoteLinkerDelegateImp instance with both delegate
 * registries.
 */
package com.evvelor.remotelinkerlib.app

import android.app.Application

import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.remote.CommonDelegate
import com.evvelor.baselib.remote.RemoteLinkerDelegate
import com.evvelor.remotelinkerlib.base.RemoteLinkerDelegateImp

import org.xutils.x

class RemoteLinkerApp: BaseApplication() {
    override fun initModuleApp(application: Application?) {
        // The application given by the base class is handed to xUtils as is, so xUtils helpers in
        // this module can run.
        x.Ext.init(application)
    }

    override fun initModuleData(application: Application?) {
        // Registers this module's RemoteLinkerDelegate implementation with the shared
        // CommonDelegate, and with the older modules' one.
        RemoteLinkerDelegateImp().let {
            CommonDelegate.getInstance().register(it)
            com.evvelor.baselib.common.CommonDelegate.getInstance().register(it)
        }

    }
}
