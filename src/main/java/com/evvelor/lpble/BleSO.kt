package com.evvelor.lpble

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.observer.BleServiceObserver

/**
 * The app's BLE service observer: logs when the SDK's service starts and stops.
 */
class BleSO private constructor(val application: Application) : BleServiceObserver {

    override fun onServiceCreate() {
        LogUtils.d("BleSO onServiceCreate")
    }

    override fun onServiceDestroy() {
        LogUtils.d("BleSO onServiceDestroy")
    }

    companion object {
        @Volatile
        private var instance: BleSO? = null

        @JvmStatic
        fun getInstance(application: Application): BleSO =
            instance ?: synchronized(this) {
                instance ?: BleSO(application).also { instance = it }
            }
    }
}
