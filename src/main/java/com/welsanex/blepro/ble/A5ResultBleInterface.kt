package com.welsanex.blepro.ble

import com.welsanex.blepro.utils.LepuBleLog

/**
 * Meters that keep their latest result. Asked for their list (getFileList, which their dashboards
 * send once connected), they answer with that result, posted under [key], or with nothing in the
 * content when they hold none; a result they send by themselves after a measurement comes with the
 * same token. Nothing is polled, nothing else is asked.
 */
abstract class A5ResultBleInterface(model: Int, private val key: String, private val resultSize: Int) : A5FrameBleInterface(model) {

    private val tag = javaClass.simpleName

    /** The result's data class, read from a content of at least resultSize bytes. */
    protected abstract fun result(content: ByteArray): Any

    override fun onFrame(token: Int, content: ByteArray) {
        when (token) {
            TOKEN_LIST -> if (content.size >= resultSize) post(key, result(content))
                else LepuBleLog.d(tag, "model:$model, no result stored")
            else -> LepuBleLog.d(tag, "model:$model, unknown token $token")
        }
    }

    override fun getFileList() = send(TOKEN_LIST)

    override fun getRtData() {}
    override fun getInfo() {}
    override fun syncTime() {}

    companion object {
        const val TOKEN_LIST = 0x31
    }
}
