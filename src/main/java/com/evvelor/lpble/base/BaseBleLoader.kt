/*
 * Keeps the LiveEventBus observers of one device model and forwards their events to a listener.
 * Subclasses subscribe from the constructor through registerAllNotify and
 * registerAllResponseErrorNotify. Each subscription is recorded by key so that clear() can
 * unsubscribe all of them and drop the listener. A message reaches the listener only when
 * bleCmdListener is set, the event's model equals this loader's model and the subclass accepts the
 * listener's type.
 */
package com.evvelor.lpble.base

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.event.InterfaceEvent

abstract class BaseBleLoader(
    val model: Int
) {
    /**
     * One observer per event key; registering the same key again replaces the stored observer.
     */
    var registeredNotifyMap = HashMap<String, Observer<InterfaceEvent>>()
    var registeredErrorNotifyMap = HashMap<String, Observer<ResponseError>>()

    /**
     * Stays null until the caller assigns it. While it is null, checkEvent returns false and post
     * drops every message.
     */
    var bleCmdListener: BleCmdListener? = null

    /**
     * The abstract registrations run before any subclass property initializer, so overrides must
     * not depend on subclass fields that take initializers.
     */
    init {
        LogUtils.d("init model = $model")
        registerAllNotify()
        registerAllResponseErrorNotify()
    }

    abstract fun registerAllNotify()

    abstract fun registerAllResponseErrorNotify()

    /**
     * Observers are removed before the maps are emptied, because the maps are the only record of
     * which observers to remove.
     */
    fun clear() {
        unregisterAllNotify()
        registeredNotifyMap.clear()
        unregisterAllErrorNotify()
        registeredErrorNotifyMap.clear()

        bleCmdListener = null
    }

    // 注册关注蓝牙通知信息
    fun registerBleNotify(key: String, observer: Observer<InterfaceEvent>) {
        LiveEventBus.get<InterfaceEvent>(key).observeForever(observer)
        registeredNotifyMap[key] = observer
        LogUtils.d("registerNotify， key=$key")
    }

    open fun unregisterAllNotify(){
        val iterator = registeredNotifyMap.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            LiveEventBus.get<InterfaceEvent>(entry.key).removeObserver(entry.value)
            LogUtils.d("unregisterNotify: key=${entry.key}")
        }
    }

    open fun unregisterAllErrorNotify(){
        val iterator = registeredErrorNotifyMap.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            LiveEventBus.get<ResponseError>(entry.key).removeObserver(entry.value)
            LogUtils.d("清除ErrorNotify: key=${entry.key}")
        }
    }

    // 注册关注蓝牙错误信息
    fun registerResponseErrorNotify(key: String, observer: Observer<ResponseError>) {
        LiveEventBus.get<ResponseError>(key).observeForever(observer)
        registeredErrorNotifyMap[key] = observer
        LogUtils.d("注册ErrorNotify， key=$key")
    }

    /**
     * For example, with model 5 and a listener set, an event of model 7 gives false and model 5
     * gives true.
     */
    fun checkEvent(model: Int): Boolean {
        if (bleCmdListener == null) {
            return false
        }
        return this.model == model
    }

    /**
     * Runs msg only when msgModel matches this loader's model, a listener is set and
     * checkBleCmdListenerClazz passes; otherwise it logs and drops msg.
     */
    fun postMsg(msgModel: Int, msg: () -> Unit) {
        if (msgModel != model) {
            LogUtils.e("postMsg Model($msgModel) != curModel($model), 如果是切换设置时不是bug")
            return
        }

        post(msg)
    }

    private fun post(msg: () -> Unit) {
        if (bleCmdListener == null) {
            LogUtils.e("bleCmdListener no isInitialized, model = $model, ${javaClass.name}")
            return
        }

        if (!checkBleCmdListenerClazz()) {
            LogUtils.e("bleCmdListener clazz error,  model = $model, ${javaClass.name}")
            return
        }

        msg()
    }

    /**
     * Lets a subclass confirm the listener's type, so that the cast inside msg cannot fail.
     */
    abstract fun checkBleCmdListenerClazz(): Boolean
}
