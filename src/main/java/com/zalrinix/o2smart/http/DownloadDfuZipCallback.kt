/*
 * Tracks an xUtils file download. On success, it posts a DownloadDfuBleEvent carrying the file
 * path and the constructor's flag, then tells the user. On error, it shows the DFU result dialog
 * in its failed state. Progress is only computed and logged.
 */
package com.zalrinix.o2smart.http

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.dialog.LoadingDialog
import com.zalrinix.o2smart.dialog.SweetAlertUtils
import com.zalrinix.o2smart.event.DownloadDfuBleEvent
import com.zalrinix.o2smart.tool.LogUtils
import org.greenrobot.eventbus.EventBus
import org.xutils.common.Callback
import java.io.File

class DownloadDfuZipCallback : Callback.ProgressCallback<File> {
    private var mContext: BaseActivity? = null
    private var flag: Boolean? = null

    constructor(flag: Boolean, mContext: BaseActivity?) {
        this.flag = flag
        this.mContext = mContext
    }

    override fun onStarted() {
        LogUtils.e(this, "下载开始：")
    }

    override fun onFinished() {
        LoadingDialog.dismissDialog()
        LogUtils.e(this, "下载结束")
    }

    override fun onWaiting() {
        LogUtils.e(this, "下载等待")
    }

    override fun onSuccess(result: File?) {
        // Kotlin's toString on a null File yields the text "null" rather than throwing.
        EventBus.getDefault().post(DownloadDfuBleEvent(result.toString(), flag!!))
        mContext!!.showSnackBar(R.string.download_successfully)
        LogUtils.e(this, "下载成功：$result")
    }

    override fun onCancelled(cex: Callback.CancelledException?) {
        LogUtils.e(this, "下载取消：${cex!!.message}")
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        SweetAlertUtils.showDfuSuccessDialog(mContext!!, false)
        LoadingDialog.dismissDialog()
        LogUtils.e(this, "下载失败：${ex!!.message}")
    }

    override fun onLoading(total: Long, current: Long, isDownloading: Boolean) {
        LogUtils.e(this, "下载进度：$total")
        LogUtils.e(this, "下载进度：$current")
        // Progress is counted per mille, not percent: 500 of 2000 bytes gives 500*1000/2000 = 250.
        // A total of zero or less yields 0 instead of dividing by zero.
        val progress = if (total > 0) ((current * 1000) / total).toInt() else 0
        LogUtils.e(this, "下载进度：$progress")
    }

}
