/*
 * Setting loader that registers no observers; registerAllNotify only writes a log line.
 */
package com.evvelor.lpble.setting

import com.blankj.utilcode.util.LogUtils

class OxyBleSettingsLoaderImpl(model: Int) : BaseBleSettingLoader(model){
    override fun checkBleCmdListenerClazz(): Boolean {
        TODO("Not yet implemented")
    }

    override fun registerAllNotify() {
        LogUtils.d("registerAllNotify")
    }

}
