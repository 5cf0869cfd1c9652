/*
 * Subscribes a per-model loader to BLE setting and factory-reset events and passes their results
 * to a DuoEkBleSettingsListener. registerAllNotify picks the event keys by model, either the ER1
 * set or the ER2 set, and binds each key to the same four observer factories. Every observer first
 * passes the event's model to checkEvent and returns early if it is rejected. It then casts
 * bleCmdListener to DuoEkBleSettingsListener, the type that checkBleCmdListenerClazz tests for.
 */
package com.evvelor.lpble.setting

import androidx.lifecycle.Observer
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.control.BleControl

class DuoEkBleSettingsLoaderImpl(model: Int) : BaseBleSettingLoader(model), DuoEkBleSettingsCmdNotify {

    /**
     * A model that is neither ER1 nor ER2 registers nothing, so none of the observers below is
     * ever attached.
     */
    override fun registerAllNotify() {
      if (BleControl.isEr1(model)) {
            registerBleNotify(
                "com.welsanex.ble.er1.set.config",
                initEr1ConfigSuccessObserver()
            )
            registerBleNotify(
                "com.welsanex.ble.er1.get.config.error",
                initEr1ConfigFailObserver()
            )
            registerBleNotify(
                "com.welsanex.ble.er1.reset.factory",
                initFactoryResetSuccessObserver()
            )
            registerBleNotify(
                "com.welsanex.ble.er1.reset.factory.all",
                initFactoryResetAllSuccessObserver()
            )
      } else if (BleControl.isEr2(model)) {
            // The ER2 keys go to the same observer factories as ER1, so both models report through
            // identical listener callbacks.
            registerBleNotify(
                "com.welsanex.ble.er2.set.config",
                initEr1ConfigSuccessObserver()
            )
            registerBleNotify(
                "com.welsanex.ble.er2.get.config.error",
                initEr1ConfigFailObserver()
            )
            registerBleNotify(
                "com.welsanex.ble.er2.factory.reset",
                initFactoryResetSuccessObserver()
            )
            registerBleNotify(
                "com.welsanex.ble.er2.factory.reset.all",
                initFactoryResetAllSuccessObserver()
            )
        }
    }

    override fun initEr1ConfigSuccessObserver(): Observer<InterfaceEvent> {
        // The returned observer casts the event's data to Boolean and passes it to the listener as
        // the config result; a null or non-Boolean payload throws at the cast.
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            (bleCmdListener as DuoEkBleSettingsListener).onReceiveSettingConfigObserver(it.data as Boolean)
        }
    }

    override fun initEr1ConfigFailObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
        }
    }

    override fun initFactoryResetSuccessObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            // A true payload reports reset success and false reports failure; both callbacks
            // receive this loader's model, not the event's model.
            if (it.data as Boolean) {
                (bleCmdListener as DuoEkBleSettingsListener).onReceiveFactoryResetSuccess(model)
            } else {
                (bleCmdListener as DuoEkBleSettingsListener).onReceiveFactoryResetFail(model)
            }
        }
    }

    /**
     * Reports failure for any event that passes checkEvent, ignoring the payload.
     */
    override fun initFactoryResetFailObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            (bleCmdListener as DuoEkBleSettingsListener).onReceiveFactoryResetFail(model)
        }
    }

    override fun initFactoryResetAllSuccessObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
        }
    }

    override fun initFactoryResetAllFailObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
        }
    }

    override fun iniResetSuccessObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
        }
    }

    override fun initResetFailObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
        }
    }

    /**
     * True only when bleCmdListener is a DuoEkBleSettingsListener, the type every callback above
     * casts it to; null gives false.
     */
    override fun checkBleCmdListenerClazz() = bleCmdListener is DuoEkBleSettingsListener
}
