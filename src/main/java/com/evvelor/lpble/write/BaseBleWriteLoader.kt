/*
 * Runs a list of files to write to a device, one at a time. startWriteFile resets the counters,
 * stores the list and calls writeFileItem, which sends the current item through the subclass's
 * sendWriteFileCmd. A complete event (saveCompleteResult) or a write-error event raises writeIndex
 * and sends the next item; past the end, or when writeEnable is false, finishWriteFiles resets
 * state and reports. Listener callbacks go through postMsg with bleCmdListener cast to
 * BleWriteListener, the type checkBleCmdListenerClazz checks for.
 */
package com.evvelor.lpble.write

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.base.BaseBleLoader
import com.evvelor.lpble.download.SCENE

abstract class BaseBleWriteLoader (model: Int): BaseBleLoader(model), BleWriteCmdNotify {

    /**
     * Checked before each item, and finishWriteFiles sets it back to false, so it must be true
     * again before the next batch can send anything.
     */
    open var writeEnable = false
    /**
     * Position of the file being sent, also reported as the file index in onProgress.
     */
    var writeIndex = 0
    /**
     * Reset per batch, not per file.
     */
    var writeProgress = 0
    var toWriteFiles = arrayListOf<WriteFile>()
    var isWriting = false
    /**
     * Passed to every listener callback; HISTORY suppresses progress callbacks.
     */
    var scene = SCENE.HISTORY


    override fun registerAllResponseErrorNotify() {
        registerResponseErrorNotify("com.welsanex.ble.cmd.response.error", initCmdResponseError())
    }

    /**
     * 命令响应错误：写文件相关的命令出错时结束写文件
     */
    override fun initCmdResponseError() = Observer<ResponseError> {
        // Errors for other device models are ignored.
        if (it.model != model) {
            return@Observer
        }

        LogUtils.e("CmdResponseError " + it);
        when (it!!.cmd) {
            // Commands 245, 246 and 247 all end the batch as failed; other command errors are only
            // logged.
            245 -> {
                LogUtils.e("写文件出错 结束");
                finishWriteFiles(false);
            }
            246 -> {
                LogUtils.e("写文件出错 结束");
                finishWriteFiles(false);
            }
            247 -> {
                LogUtils.e("写文件出错 结束");
                finishWriteFiles(false);
            }
        }
    }

    abstract fun sendWriteFileCmd(file: WriteFile)

    /**
     * 开始写文件，可以由子类进行重写
     * @param toWriteFiles ArrayList<WriteFile>
     * @param scene SCENE
     */
    open fun startWriteFile(toWriteFiles: ArrayList<WriteFile>, scene: SCENE) {
        LogUtils.d("writeFirstFile, ${toWriteFiles.size}")
        // An empty list returns before any state change, so neither onStartWriteFile nor
        // onBleWriteFileFinish is called.
        if (toWriteFiles.isEmpty()) {
            return
        }
        writeIndex = 0
        writeProgress = 0
        this.scene = scene
        // The caller's list is kept by reference, so the clear in finishWriteFiles also empties
        // it.
        this.toWriteFiles = toWriteFiles
        isWriting = true

        // 通知bleCmdListener开始写文件, 更新ui等
        postMsg(model) {
            (bleCmdListener as BleWriteListener).onStartWriteFile(toWriteFiles.size, scene)
        }

        // 开始写文件
        writeFileItem()
    }

    private fun writeFileItem() {
        LogUtils.d("writeEnable = ${writeEnable}, writeIndex = ${writeIndex}, totalSize = ${toWriteFiles.size}")
        // writeEnable时是否可以写文件，由子类决定
        // 若文件全部写完，也结束
        if (writeIndex < toWriteFiles.size && writeEnable) {
            val item: WriteFile = toWriteFiles[writeIndex]
            sendWriteFileCmd(item)
        } else {
            finishWriteFiles(true)
        }
    }

    fun finishWriteFiles(isSuccess: Boolean) {
        LogUtils.d("finishWriteFiles, isSuccess = $isSuccess")
        // scene is left as is, so the finish callback still reports the batch's scene.
        toWriteFiles.clear()
        writeIndex = 0
        isWriting = false
        writeProgress = 0
        writeEnable = false

        // 通知bleCmdListener写文件结束
        postMsg(model) {
            (bleCmdListener as BleWriteListener).onBleWriteFileFinish(isSuccess, scene)
        }
    }

    private fun writeNextFile() {
        LogUtils.d("writeNextFile")
        writeIndex ++
        writeFileItem()
    }


    /**
     * 处理写文件出错的事件，去写下一个
     */
    override fun initWriteFileErrorObserver() = Observer<InterfaceEvent> {
        LogUtils.e("写文件出错 writeIndex = $writeIndex, 去写下一个")
        writeNextFile()
    }

    /**
     * 解析写入文件的进度
     * @param p Int
     */
    fun paresWriteFileProgress(p: Int) {
        LogUtils.d("写入文件进度:$p")
        writeProgress = p
        // scene不为HISTORY时，通知bleCmdListener更新UI
        if (scene != SCENE.HISTORY) {
            // The index is capped at the list size before it is reported.
            postMsg(model) {
                (bleCmdListener as BleWriteListener).onProgress(
                    if (writeIndex < toWriteFiles.size) writeIndex else toWriteFiles.size,
                    writeProgress,
                    scene
                )
            }
        }
    }

    override fun checkBleCmdListenerClazz(): Boolean {
        return bleCmdListener is BleWriteListener
    }


    /**
     * The empty onComplete means the next file is sent without waiting for the listener to save.
     */
    fun <T> saveCompleteResult(data: T) {
        actionSaveResult(model, data) {}

        // 写下一个文件
        writeNextFile()
    }

    open fun <T> actionSaveResult(model: Int, data: T, onComplete: () -> Unit) {
        postMsg(model) {
            (bleCmdListener as BleWriteListener).toSaveWriteResult(model, scene, data, onComplete)
        }
    }





}
