/*
 * Routes device-setting events for one model to a listener that must be a
 * Pf10IIBleSettingListener. registerAllNotify subscribes two observers by event name, one for
 * factory reset and one for set config. Each observer first drops events whose model fails
 * checkEvent, then reads the event data as a Boolean and calls the listener. Success observers
 * pass a false result on to a newly built fail observer of the same kind. cmdSetConfig sends a
 * configuration to the device, and its result comes back through the set-config observer.
 */
package com.evvelor.lpble.setting

import androidx.lifecycle.Observer
import com.welsanex.blepro.ble.data.Pf10Aw1Config
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

class Pf10IIBleSettingLoaderImpl(model: Int) : BaseBleSettingLoader(model), Pf10IIBleSettingCmdNotify {
    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.pf10aw1.factory.reset", initFactoryResetSuccessObserver())
        registerBleNotify("com.welsanex.ble.pf10aw1.set.config", initSetConfigResultObserver())
    }

    override fun initSetConfigResultObserver(): Observer<InterfaceEvent> {
        return Observer {
            // Only this observer goes through postMsg; the reset observers call the listener
            // directly.
            if(!checkEvent(it.model)) return@Observer
            postMsg(it.model) {
                (bleCmdListener as Pf10IIBleSettingListener).onReceivePf10IISetConfigResult(it.model, it.data as Boolean)
            }
        }
    }

    override fun initFactoryResetSuccessObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            // On false, the event goes to a fresh fail observer, which repeats the model check.
            // The listener gets this loader's model rather than the event's.
            if(it.data as Boolean) {
                (bleCmdListener as Pf10IIBleSettingListener).onReceiveFactoryResetSuccess(model)
            } else {
                initFactoryResetFailObserver().onChanged(it)
            }
        }
    }

    override fun initFactoryResetFailObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            (bleCmdListener as Pf10IIBleSettingListener).onReceiveFactoryResetFail(model)
        }
    }

    override fun initFactoryResetAllSuccessObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            // Same success or fail split as factory reset, but for the reset-all callbacks.
            if(it.data as Boolean) {
                (bleCmdListener as Pf10IIBleSettingListener).onReceiveFactoryResetAllSuccess(model)
            } else {
                initFactoryResetAllFailObserver().onChanged(it)
            }
        }
    }

    override fun initFactoryResetAllFailObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            (bleCmdListener as Pf10IIBleSettingListener).onReceiveFactoryResetAllFail(model)
        }
    }

    override fun iniResetSuccessObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            // For example, an event with data false ends in onReceiveResetFail(model) via
            // initResetFailObserver.
            if(it.data as Boolean) {
                (bleCmdListener as Pf10IIBleSettingListener).onReceiveResetSuccess(model)
            } else {
                initResetFailObserver().onChanged(it)
            }
        }
    }

    override fun initResetFailObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            (bleCmdListener as Pf10IIBleSettingListener).onReceiveResetFail(model)
        }
    }

    fun cmdSetConfig(config: Pf10Aw1Config) {
        // The device's answer arrives as the set-config event that registerAllNotify subscribes
        // to.
        LpBleUtil.pf10IISetConfig(model, config)
    }

    override fun checkBleCmdListenerClazz(): Boolean {
        // True only when the listener can take the casts every observer here makes.
        return bleCmdListener is Pf10IIBleSettingListener
    }

}
