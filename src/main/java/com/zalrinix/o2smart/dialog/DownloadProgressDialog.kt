/*
 * Runs a Bluetooth download of a series of named files and shows its progress in a dialog that
 * cannot be cancelled. Creating the view requests the first file with command 265 and starts a
 * watchdog timer. Each device reply then goes to dealDownloadData. A type 0 reply sizes the buffer
 * and asks for packet 0, type 1 replies fill the buffer packet by packet, and a type 2 reply moves
 * on to the next file. startMain ends the run when the files are done, when a reply is unusable,
 * or when progress stalls.
 */
package com.zalrinix.o2smart.dialog

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evvelor.lib.jalrelia.utils.MyStringUtils
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.event.DownloadEvent
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.DbSQLiteUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.Utils
import com.zalrinix.o2smart.widget.LevelProgressBarView
import java.util.Timer
import java.util.TimerTask

/**
 * isType picks how startMain finishes the run. downLoadFileList holds the file names sent to the
 * device, and dbManager stores each finished file; the code requires both to be non-null.
 */
class DownloadProgressDialog(
    private var isType: Boolean = false,
    private val downLoadFileList: List<String>? = null,
    private val dbManager: DbSQLiteUtils? = null
) : DialogFragment() {

    private lateinit var mContext: Context
    private lateinit var levelProgressBarView: LevelProgressBarView
    private lateinit var progressNumber: TextView
    /**
     * Index of the file being fetched; only a type 2 reply advances it.
     */
    private var fileListNumber: Int = 0//下载文件名称下标
    /**
     * Buffer for the whole current file, allocated at exactly the size the type 0 reply reports.
     */
    private var dataPool: ByteArray? = null
    private var downloadNumber = 0
    /**
     * Total packet count for the current file; addDataToPool uses it to tell when the buffer is
     * complete.
     */
    private var dataNumber = 0
    private var downLoadFileSize = 0
    /**
     * Bytes received for the current file, kept as a Double so the percentage on the next line is
     * not integer division; reset to 0 on each type 2 reply.
     */
    private var downLoadSize = 0.0
    private var listener: OnDownloadFinishListener? = null
    private var progressTimer: Timer? = null
    private var progressIndex = 0
    /**
     * Starts at -1 so the first timer tick always sees a change.
     */
    private var recordProgress = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog!!.window
        val lp = dialogWindow!!.attributes
        lp.width = (Utils.getScreenWidth(mContext) * 0.8).toInt()
        dialogWindow.attributes = lp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.dialog_progress, null)
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        levelProgressBarView = view.findViewById(R.id.levelProgressBarView)
        progressNumber = view.findViewById(R.id.progressNumber)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        // Returning true for the back key consumes it, so back does not close the dialog.
        dialog!!.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        // Refresh stays off for the whole download, and startMain turns it back on.
        BleUtils.setIsRefresh(false)
        // The counter's total is the list size minus one, and case 2 finishes after index size-2,
        // so the last list entry is never requested.
        progressNumber.text = "1/${downLoadFileList!!.size-1}"
        BleUtils.sendDownloadBleCmd(265,downLoadFileList[fileListNumber])
        startProgressTimer()
        LogUtils.e(this,"下载文件名："+downLoadFileList[fileListNumber])
        return view
    }

    override fun onDestroyView() {
        progressTimer?.cancel()
        progressTimer = null
        super.onDestroyView()
    }

    fun dealDownloadData(event: DownloadEvent) {
        val data = event.data
        val dataType = event.type
        val isPassed = BleUtils.bleIsSuccess(data)
        LogUtils.e(this,"响应数据："+dataType+"  "+MyStringUtils.byte2hex(data))
        when (dataType) {
            0 -> if (isPassed) {//存储文件大小
                downLoadFileSize = BleUtils.getDownloadFileSize(data)
                // A negative size ends the whole run at once instead of allocating the buffer.
                if (downLoadFileSize < 0) {
                    startMain()
                    return
                }
                dataPool = ByteArray(downLoadFileSize)
                // number of 512-byte packets, rounded up
                dataNumber = downLoadFileSize / 512 + if (downLoadFileSize % 512 == 0) 0 else 1
                BleUtils.sendDownloadBleCmd(272, "0")
                LogUtils.e(this,"下载进度："+downLoadFileSize)
            }
            1 -> if (isPassed && !BleUtils.dataLengthError(data)) {
                //发送数据
                downloadNumber = BleUtils.getDownloadNumber(data)
                val downloadByte = BleUtils.getDownloadByte(data)
                if (downloadByte == null) {
                    startMain()
                    return
                }
                downLoadSize += downloadByte.size
                // For example, 512 of 1300 bytes gives 39.38, shown as 39; the watchdog timer
                // reads this bar value.
                val downloadSize = (downLoadSize / downLoadFileSize * 100).toFloat()
                levelProgressBarView.progress = downloadSize.toInt()
                LogUtils.e(this,"数据类型："+downLoadSize+" >>> "+downLoadFileSize+" >>> "+downloadSize)
                // A null result means packets are still missing, so the next packet number is
                // requested. Any other result means the buffer is full: it is saved under the
                // current file name and command 273 is sent, whose reply arrives as type 2.
                if (BleUtils.addDataToPool(downloadByte, dataPool, downloadNumber, dataNumber) == null) {
                    //请求下次发送指令
                    BleUtils.sendDownloadBleCmd(272, (downloadNumber + 1).toString())
                } else {
                    //数据存储
                    dbManager!!.saveDownloadFile(mContext,downLoadFileList!![fileListNumber], dataPool!!)
                    //数据发送完成
                    BleUtils.sendDownloadBleCmd(273, "")
                }
                LogUtils.e(this, "下载进度：$downloadNumber")
                LogUtils.e(this, "下载进度：$downloadSize")
            }
            2 -> if (isPassed) {//数据发送完成
                downLoadSize = 0.0
                // Index size-2 counts as the last file, so reaching it finishes through startMain.
                if (fileListNumber != downLoadFileList!!.size-2){
                    fileListNumber++
                    progressNumber.text = "${fileListNumber+1}/${downLoadFileList.size-1}"
                    BleUtils.sendDownloadBleCmd(265,downLoadFileList[fileListNumber])
                } else startMain()
            }
        }
    }

    fun setOnClickListener(finishListener: OnDownloadFinishListener) {
        this.listener = finishListener
    }

    interface OnDownloadFinishListener {
        fun downloadFinish()
    }

    /**
     * Cancels the watchdog first so it cannot call startMain again. It then restores refresh and
     * closes the dialog. With isType it saves device info and opens the main screen; otherwise it
     * notifies the listener.
     */
    private fun startMain() {
        if (progressTimer != null) {
            progressTimer!!.cancel()
            progressTimer = null
        }
        BleUtils.setIsRefresh(true)
        dialog!!.dismiss()
        if (isType) {
            dbManager!!.saveDevicesInfo(mContext)
            O2Tools.startMainActivity(mContext, true)
        } else listener?.downloadFinish()
    }

    // 开启刷新进度的定时器
    private fun startProgressTimer() {
        // The null check stops a second call from scheduling a second timer. Each 1000 ms tick
        // resets the count when the bar value has changed and adds one otherwise, even at 100. Six
        // unchanged ticks in a row, about six seconds without progress, end the run.
        if (progressTimer == null) {
            progressTimer = Timer()
            progressTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    val progress = levelProgressBarView.progress
                    if (recordProgress != progress) {
                        recordProgress = progress
                        progressIndex = 0
                    } else if (progress != 100 || progress == 100) {
                        progressIndex++
                    }
                    if (progressIndex > 5)
                        startMain()
                    LogUtils.e(this,"progressText："+progressIndex)
                    LogUtils.e(this,"progressText："+progress)
                }
            }, 0, 1000)
        }
    }

}
