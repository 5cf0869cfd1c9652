/*
 * Subscribes one factory-reset event, and only for model 151, then reports its Boolean outcome to
 * a BleSettingListener. Events are dropped unless checkEvent accepts their model, and the
 * callbacks receive the loader's own model.
 */
package com.evvelor.lpble.setting

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent

class Er3BleSettingLoaderImpl(model: Int) : BaseBleSettingLoader(model), BleSettingCmdNotify {
    override fun registerAllNotify() {
        // Any other model registers nothing, so no observer in this class is attached.
        if (model == 151) {
            registerBleNotify(
                "com.welsanex.ble.lepod.factory.reset",
                initFactoryResetSuccessObserver()
            )
        }
    }

    override fun initFactoryResetSuccessObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            // True maps to onReceiveFactoryResetSuccess and false to onReceiveFactoryResetFail; a
            // null or non-Boolean payload throws at the cast.
            if (it.data as Boolean) {
                (bleCmdListener as BleSettingListener).onReceiveFactoryResetSuccess(model)
            } else {
                (bleCmdListener as BleSettingListener).onReceiveFactoryResetFail(model)
            }
        }
    }

    /**
     * Reports failure for any accepted event, whatever its payload.
     */
    override fun initFactoryResetFailObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            (bleCmdListener as BleSettingListener).onReceiveFactoryResetFail(model)
        }
    }

    override fun checkBleCmdListenerClazz(): Boolean {
        return bleCmdListener is OxyIIBleSettingListener
    }

    override fun iniResetSuccessObserver(): Observer<InterfaceEvent> {
        return Observer {

        }
    }

    override fun initFactoryResetAllFailObserver(): Observer<InterfaceEvent> {
        return Observer {

        }
    }

    override fun initFactoryResetAllSuccessObserver(): Observer<InterfaceEvent> {
        return Observer {

        }
    }

    override fun initResetFailObserver(): Observer<InterfaceEvent> {
        return Observer {

        }
    }
}
