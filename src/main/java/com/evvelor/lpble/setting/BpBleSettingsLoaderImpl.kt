/*
 * Maps blood-pressure device event names to observers chosen by model number and turns each event
 * into a listener callback. Model 32, models 52 and 178, and models 136, 195 and 196 each use
 * their own event-name prefix. Each of these groups registers config, set-config, Wi-Fi config,
 * factory-reset and full factory-reset events. Any other model gets only config, set-config and
 * the two factory-reset events. Every observer drops events that fail checkEvent. Config results
 * are delivered through postMsg, while Wi-Fi and factory-reset callbacks are called directly on
 * the listener.
 */
package com.evvelor.lpble.setting

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.Bp2Config
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.control.BleControl

class BpBleSettingsLoaderImpl(
    model: Int,
) : BaseBleSettingLoader(model), Bp2BleSettingsCmdNotify {

    /**
     * Each branch builds new observer instances, so every registered event name has its own
     * observer object.
     */
    override fun registerAllNotify() {
        when (model) {
            // Model 32 uses the plain bp2w prefix, while models 52 and 178 below use the le.bp2w
            // prefix.
            32 -> {
                registerBleNotify("com.welsanex.ble.bp2w.get.config", initBpConfigInfoObserver())
                registerBleNotify("com.welsanex.ble.bp2w.set.config", initBpSetConfigInfoObserver())
                registerBleNotify(
                    "com.welsanex.ble.bp2w.get.wifi.config", initBpwWifiConfigInfoObserver()
                )
                // Get and set Wi-Fi events share the same observer, so the listener must tell them
                // apart from the InterfaceEvent it receives.
                registerBleNotify("com.welsanex.ble.bp2w.set.wifi.config", initBpwWifiConfigInfoObserver())
                registerBleNotify("com.welsanex.ble.bp2w.factory.reset", initFactoryResetSuccessObserver())
                registerBleNotify(
                    "com.welsanex.ble.bp2w.factory.reset.all", initFactoryResetAllSuccessObserver()
                )
            }
            52, 178 -> {
                registerBleNotify("com.welsanex.ble.le.bp2w.get.config", initBpConfigInfoObserver())
                registerBleNotify("com.welsanex.ble.le.bp2w.set.config", initBpSetConfigInfoObserver())
                registerBleNotify(
                    "com.welsanex.ble.le.bp2w.get.wifi.config", initBpwWifiConfigInfoObserver()
                )
                registerBleNotify("com.welsanex.ble.le.bp2w.set.wifi.config", initBpwWifiConfigInfoObserver())
                registerBleNotify("com.welsanex.ble.le.bp2w.factory.reset", initFactoryResetSuccessObserver())
                registerBleNotify(
                    "com.welsanex.ble.le.bp2w.factory.reset.all", initFactoryResetAllSuccessObserver()
                )
            }
            // The bp3 group has the same six registrations as the two bp2w groups.
            136, 195, 196 -> {
                registerBleNotify("com.welsanex.ble.bp3.get.config", initBpConfigInfoObserver())
                registerBleNotify("com.welsanex.ble.bp3.set.config", initBpSetConfigInfoObserver())

                registerBleNotify(
                    "com.welsanex.ble.bp3.get.wifi.config", initBpwWifiConfigInfoObserver()
                )
                registerBleNotify("com.welsanex.ble.bp3.set.wifi.config", initBpwWifiConfigInfoObserver())

                registerBleNotify("com.welsanex.ble.bp3.factory.reset", initFactoryResetSuccessObserver())
                registerBleNotify(
                    "com.welsanex.ble.bp3.factory.reset.all", initFactoryResetAllSuccessObserver()
                )
            }
            else -> {
                // These models register no Wi-Fi events, so the Bp2wBleSettingsListener cast is
                // never reached for them.
                registerBleNotify("com.welsanex.ble.bp2.set.config.result", initBpSetConfigInfoObserver())
                registerBleNotify("com.welsanex.ble.bp2.get.config.result", initBpConfigInfoObserver())

                registerBleNotify("com.welsanex.ble.bp2.factory.reset", initFactoryResetSuccessObserver())
                registerBleNotify(
                    "com.welsanex.ble.bp2.factory.reset.all", initFactoryResetAllSuccessObserver()
                )
            }
        }
    }

    /**
     * 血压配置信息通知
     */
    override fun initBpConfigInfoObserver(): Observer<InterfaceEvent> {
        return Observer {
            LogUtils.d("initBpConfigInfoObserver")
            if (!checkEvent(it.model))    return@Observer

            // A payload that is not a Bp2Config is ignored without any callback.
            if (it.data is Bp2Config) {
                postMsg(it.model) {
                    (bleCmdListener as BpBleSettingsListener).onReceiveBpConfigInfo(it.data as Bp2Config)
                }
            }
        }
    }

    /**
     * 设置血压配置结果
     */
    private fun initBpSetConfigInfoObserver(): Observer<InterfaceEvent> {
        return Observer {
            LogUtils.d("initBpSetConfigInfoObserver")
            if (!checkEvent(it.model))    return@Observer

            postMsg(it.model) {
                // The type check runs inside the posted block. A Boolean is passed through as is.
                // An Int is compared with 1, so 1 gives true and 0 or 2 give false. Any other type
                // produces no callback.
                if (it.data is Boolean) {
                    (bleCmdListener as BpBleSettingsListener).onReceiveBpSetConfigInfoSuccess(it.data as Boolean)
                } else if (it.data is Int) {
                    // 1 表示成功，其他表示失败
                    (bleCmdListener as BpBleSettingsListener).onReceiveBpSetConfigInfoSuccess(((it.data as Int) == 1))
                }
            }
        }
    }

    /**
     * For models that register Wi-Fi events, the listener must implement Bp2wBleSettingsListener,
     * or this cast throws ClassCastException.
     */
    private fun initBpwWifiConfigInfoObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model))    return@Observer
            (bleCmdListener as Bp2wBleSettingsListener).onReceiveBp2wWifiConfigSuccess(it)
        }
    }

    override fun initFactoryResetSuccessObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model))    return@Observer

            // The payload shape is chosen by the loader's model, not the event's. Wi-Fi models
            // send a Boolean, and the others send an Int status.
            if (BleControl.isBP2Wifi(model)) {
                if (it.data as Boolean) {
                    (bleCmdListener as BleSettingListener).onReceiveFactoryResetSuccess(model)
                } else {
                    // This builds a new fail observer and calls it directly, so checkEvent runs
                    // again on the same event.
                    initFactoryResetFailObserver().onChanged(it)
                }
            } else {
                // The payload must be an Int here. For example, state 1 reports success, while 0
                // or 2 go to the fail path.
                val state = it.data as Int
                LogUtils.d("state=$state")
                if (state == 1) {
                    (bleCmdListener as BleSettingListener).onReceiveFactoryResetSuccess(model)
                } else {
                    initFactoryResetFailObserver().onChanged(it)
                }
            }
        }
    }

    /**
     * 恢复出厂设置失败
     */
    override fun initFactoryResetFailObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model))    return@Observer

            (bleCmdListener as BleSettingListener).onReceiveFactoryResetFail(model)
        }
    }

    /**
     * 恢复出厂设置所有失败
     */
    override fun initFactoryResetAllFailObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model))    return@Observer

        }
    }

    /**
     * 恢复出厂设置所有成功
     */
    override fun initFactoryResetAllSuccessObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model))    return@Observer

        }
    }

    /**
     * 复位成功
     */
    override fun iniResetSuccessObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model))    return@Observer

        }
    }

    /**
     * 复位失败
     */
    override fun initResetFailObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model))    return@Observer

        }
    }

    /**
     * This accepts any BleSettingListener, even though some observers cast to the narrower
     * blood-pressure listener types.
     */
    override fun checkBleCmdListenerClazz(): Boolean {
        return bleCmdListener is BleSettingListener
    }
}
