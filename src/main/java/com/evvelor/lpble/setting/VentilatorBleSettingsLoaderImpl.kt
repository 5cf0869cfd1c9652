/*
 * Subscribes two ventilator Wi-Fi events, one carrying the read configuration and one carrying
 * whether a write succeeded. Each observer skips events whose model fails checkEvent, then
 * forwards the data to a VentilatorBleSettingsListener through postMsg. The reset and config
 * observers that Bp2BleSettingsCmdNotify requires are empty, so nothing reaches the listener
 * through them.
 */
package com.evvelor.lpble.setting

import androidx.lifecycle.Observer
import com.welsanex.blepro.ble.data.Bp2WifiConfig
import com.welsanex.blepro.event.InterfaceEvent

class VentilatorBleSettingsLoaderImpl(model:Int):BaseBleSettingLoader(model),Bp2BleSettingsCmdNotify{
    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.ventilator.get.wifi.config", initGetWifiConfigInfoObserver())
        registerBleNotify("com.welsanex.ble.ventilator.set.wifi.config", initSetWifiConfigInfoObserver())
    }
    private fun initGetWifiConfigInfoObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            // The event data must be a Bp2WifiConfig, or the cast throws inside the posted block.
            postMsg(it.model) { (bleCmdListener as VentilatorBleSettingsListener).onGetWifiConfigInfo(it.data as Bp2WifiConfig) }
        }
    }
    private fun initSetWifiConfigInfoObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            // A write result arrives as a Boolean, where true reports success.
            postMsg(it.model) { (bleCmdListener as VentilatorBleSettingsListener).onSetWifiConfigResult(it.data as Boolean) }
        }
    }
    override fun checkBleCmdListenerClazz(): Boolean {
        // Guards the listener casts in both Wi-Fi observers.
        return bleCmdListener is VentilatorBleSettingsListener
    }

    /**
     * Returns a no-op observer, which registerAllNotify does not subscribe.
     */
    override fun initFactoryResetSuccessObserver(): Observer<InterfaceEvent> {
        return Observer {  }
    }

    override fun initBpConfigInfoObserver(): Observer<InterfaceEvent> {
        return Observer {  }
    }

    override fun initFactoryResetFailObserver(): Observer<InterfaceEvent> {
        return Observer {  }
    }

    override fun initFactoryResetAllSuccessObserver(): Observer<InterfaceEvent> {
        return Observer {  }
    }

    override fun initFactoryResetAllFailObserver(): Observer<InterfaceEvent> {
        return Observer {  }
    }

    override fun iniResetSuccessObserver(): Observer<InterfaceEvent> {
        return Observer {  }
    }

    override fun initResetFailObserver(): Observer<InterfaceEvent> {
        return Observer {  }
    }


}
