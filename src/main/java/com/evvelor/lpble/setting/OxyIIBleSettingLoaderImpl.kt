/*
 * Turns OxyII setting events into calls on an OxyIIBleSettingListener, and sends a config to the
 * device. Each observer first passes the event's model through checkEvent. It then casts
 * event.data and the shared bleCmdListener before calling back. When data is false, the success
 * observers reuse the failure observers. registerAllNotify ties only the factory-reset and
 * set-config observers to event keys, and cmdSetConfig is the outgoing command.
 */
package com.evvelor.lpble.setting

import androidx.lifecycle.Observer
import com.welsanex.blepro.ble.data.OxyIIConfig
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

class OxyIIBleSettingLoaderImpl(model: Int):BaseBleSettingLoader(model), OxyIIBleSettingCmdNotify {
    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.oxy2.factory.reset", initFactoryResetSuccessObserver())
        registerBleNotify("com.welsanex.ble.oxy2.set.config",initSetConfigResultObserver())
    }

    override fun initSetConfigResultObserver(): Observer<InterfaceEvent> {
        return Observer { event ->
            if (!checkEvent(event.model)) return@Observer
            // The result goes through postMsg with event.model, and the listener receives that
            // event's model. The data must be a Boolean, or the cast throws.
            postMsg(event.model){
                (bleCmdListener as OxyIIBleSettingListener).onReceiveOxyIISetConfigResult(event.model, event.data as Boolean)
            }
        }
    }

    override fun initFactoryResetSuccessObserver(): Observer<InterfaceEvent> {
        return Observer { event ->
            if (!checkEvent(event.model)) return@Observer
            val data = event.data as Boolean
            // This path calls the listener directly rather than through postMsg, and it reports
            // the loader's own model rather than event.model.
            if (data){ // 恢复出厂成功
                (bleCmdListener as OxyIIBleSettingListener).onReceiveFactoryResetSuccess(model)
            } else{
                // A false result builds a fresh fail observer and hands it the same event, so
                // checkEvent runs a second time before onReceiveFactoryResetFail.
                initFactoryResetFailObserver().onChanged(event)
            }
        }
    }

    override fun initFactoryResetFailObserver(): Observer<InterfaceEvent> {
        return Observer { event ->
            if (!checkEvent(event.model)) return@Observer
            (bleCmdListener as OxyIIBleSettingListener).onReceiveFactoryResetFail(model)
        }
    }

    override fun initFactoryResetAllSuccessObserver(): Observer<InterfaceEvent> {
        return Observer { event ->
            if (!checkEvent(event.model)) return@Observer
            val data = event.data as Boolean
            if (data){ // 恢复出厂成功
                (bleCmdListener as OxyIIBleSettingListener).onReceiveFactoryResetAllSuccess(model)
            }else{
                initFactoryResetAllFailObserver().onChanged(event)
            }
        }
    }

    override fun initFactoryResetAllFailObserver(): Observer<InterfaceEvent> {
        return Observer { event ->
            if (!checkEvent(event.model)) return@Observer
            (bleCmdListener as OxyIIBleSettingListener).onReceiveFactoryResetAllFail(model)
        }
    }

    override fun iniResetSuccessObserver(): Observer<InterfaceEvent> {
        return Observer { event ->
            if (!checkEvent(event.model)) return@Observer
            val data = event.data as Boolean
            if (data){ // 生产测试复位成功
                (bleCmdListener as OxyIIBleSettingListener).onReceiveResetSuccess(model)
            }else{
                initResetFailObserver().onChanged(event)
            }
        }
    }

    override fun initResetFailObserver(): Observer<InterfaceEvent> {
        return Observer { event ->
            if (!checkEvent(event.model)) return@Observer
            (bleCmdListener as OxyIIBleSettingListener).onReceiveResetFail(model)
        }
    }

    fun cmdSetConfig(config: OxyIIConfig){
        // The config is sent only inside the block given to stopRtTask, so it always follows that
        // call.
        LpBleUtil.stopRtTask(model){
            LpBleUtil.oxyIISetConfig(model,config)
        }
    }

    /**
     * Tells whether bleCmdListener would pass the OxyIIBleSettingListener casts that the observers
     * above make.
     */
    override fun checkBleCmdListenerClazz(): Boolean {
        return bleCmdListener is OxyIIBleSettingListener
    }
}
