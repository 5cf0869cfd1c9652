/*
 * Turns two clip device events, the set-config result and the factory-reset result, into callbacks
 * on the registered listener. Each observer first drops events that fail checkEvent for the
 * event's model. The config result goes through postMsg, while the factory-reset callbacks are
 * called directly. The reset and reset-all observers do nothing. setBabySleepClipConfig only sends
 * the command, and its outcome comes back through the set-config observer.
 */
package com.evvelor.lpble.setting

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.BbsmP1Config
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

class BabySleepClipSettingLoaderImpl(model: Int) :
    BaseBleSettingLoader(model), BleSettingCmdNotify {
    override fun registerAllNotify() {
        // Both event names use the bbsm p1 prefix whatever the loader's model is, and each gets
        // its own newly built observer.
        registerBleNotify("com.welsanex.ble.bbsm.p1.set.config", initSetConfigResultObserver())
        registerBleNotify("com.welsanex.ble.bbsm.p1.factory.reset", initFactoryResetSuccessObserver())
    }

    /**
     * 恢复出厂设置成功
     */
    override fun initFactoryResetSuccessObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model))    return@Observer

            // The payload must be a Boolean, or this cast throws. A false payload is passed on to
            // the fail path.
            if (it.data as Boolean) {
                (bleCmdListener as BleSettingListener).onReceiveFactoryResetSuccess(model)
            } else {
                // This builds a new fail observer and calls it directly, so checkEvent runs a
                // second time on the same event.
                initFactoryResetFailObserver().onChanged(it)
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
        return Observer {  }
    }
    /**
     * 恢复出厂设置所有成功
     */
    override fun initFactoryResetAllSuccessObserver(): Observer<InterfaceEvent> {
        return Observer {   }
    }

    /**
     * 复位成功
     */
    override fun iniResetSuccessObserver(): Observer<InterfaceEvent> {
        return Observer {   }
    }

    /**
     * 复位失败
     */
    override fun initResetFailObserver(): Observer<InterfaceEvent> {
        return Observer {   }
    }

    /**
     * 当前监听器能否强转为 BabySleepClipSettingListener
     */
    override fun checkBleCmdListenerClazz(): Boolean {
        // Observers cast to BabySleepClipSettingListener or its parent BleSettingListener, so this
        // checks for the narrower of the two types.
        return bleCmdListener is BabySleepClipSettingListener
    }

    private fun initSetConfigResultObserver(): Observer<InterfaceEvent> {
        return Observer {
            LogUtils.d("bbsmp1 EventBbsmP1SetConfig")
            if (!checkEvent(it.model))    return@Observer

            // This callback reports the event's model, while the factory-reset callbacks report
            // the loader's own model.
            postMsg(it.model) {
                (bleCmdListener as BabySleepClipSettingListener).onReceiveSetConfigResult(
                    it.model,
                    it.data as Boolean
                )
            }
        }
    }

    /**
     * 设置握手宝配置
     */
    fun setBabySleepClipConfig(model: Int, config: BbsmP1Config) {
        // The model passed in here may differ from the loader's model. The result arrives as
        // onReceiveSetConfigResult.
        LpBleUtil.setBabySleepClipConfig(model, config)
    }
}
