/*
 * Reports config-write results for one model. The set-config event's payload is read as a Boolean
 * and forwarded through postMsg to the listener, cast to BabyPatchSettingListener.
 */
package com.evvelor.lpble.setting

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent

class BabyPatchSettingLoaderImpl(model: Int) : BaseBleSettingLoader(model) {

    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.bbsm.p1.set.config", initSetConfigResultObserver())
    }

    private fun initSetConfigResultObserver(): Observer<InterfaceEvent> = Observer {
        LogUtils.d("bbsmp1 EventBbsmP1SetConfig")
        // The log line runs before the model check, so it also appears for events from other
        // models.
        if (!checkEvent(it.model)) return@Observer
        postMsg(it.model) {
            (bleCmdListener as BabyPatchSettingListener).onReceiveSetConfigResult(
                it.model,
                it.data as Boolean
            )
        }
    }

    /**
     * Lets the base class verify the listener type, which the cast in the observer depends on.
     */
    override fun checkBleCmdListenerClazz(): Boolean = bleCmdListener is BabyPatchSettingListener
}
