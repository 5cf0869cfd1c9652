/*
 * A settings loader for its model that subscribes to no events; registerAllNotify only writes a
 * debug log line.
 */
package com.evvelor.lpble.setting

import com.blankj.utilcode.util.LogUtils

class IxnedexBleSettingsLoaderImpl(model: Int) : BaseBleSettingLoader(model) {
    override fun registerAllNotify() {
        LogUtils.d("registerAllNotify")
    }

    override fun checkBleCmdListenerClazz(): Boolean {
        TODO("Not yet implemented")
    }
}
