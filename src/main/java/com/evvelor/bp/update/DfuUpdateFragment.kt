/*
 * Downloads a bootloader zip and an app zip into BpConstant.dir, then flashes them to the current
 * Bluetooth device with the Nordic DFU library, showing one combined percentage on a donut view.
 * The host must call setArgument, and setCurDevice, before the view is created, because
 * onViewCreated starts both downloads from the stored patch and the device's version is read once
 * they finish. Download progress and the bootloader-finished step go through this fragment's own
 * main-looper handler, while overall success, failure and reconnect requests go to parentHandler.
 * bootloaderPro and appPro split the 0–100 scale between them, and the DFU listener reads
 * currentUploadType to know which share a percentage belongs to.
 */
package com.evvelor.bp.update

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.lzyzsd.circleprogress.DonutProgress
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.bp.R
import com.evvelor.bp.data.BpConstant
import com.evvelor.bp.utils.DownloadUtils
import com.evvelor.bp.utils.FileDriver
import com.evvelor.bp.utils.Logger
import com.evvelor.bp.utils.MsgUtils
import com.evvelor.bp.utils.ToastUtils
import com.evvelor.ktble.BleData
import java.io.File
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import org.greenrobot.eventbus.EventBus
import org.xutils.common.Callback

class DfuUpdateFragment : Fragment() {

    lateinit var mArcProgress: DonutProgress

    lateinit var tvO2Update: TextView

    lateinit var root: View

    /**
     * Each share's value is added to the other's to give the donut value. During DFU the
     * bootloader fills 0–50 and the app adds 50–100 on top of it.
     */
    private var bootloaderPro = 0
    private var appPro = 0

    /**
     * parentHandler receives the final success or failure and reconnect requests. handler is
     * created in onCreate and carries this fragment's own messages.
     */
    var parentHandler: Handler? = null
    var handler: Handler? = null

    val PATCH_TYPE_BOOTLOADER = 2
    val PATCH_TYPE_APP = 1

    private val APP_PATCH_NAME = "app.zip"
    private val BOOTLOADER_PATCH_NAME = "bootloader.zip"

    /**
     * These Files name the same paths that downloadPatches writes to, so the zips it downloads are
     * the ones uploadZip sends.
     */
    private val DFU_APP_FILE = File(BpConstant.dir, APP_PATCH_NAME)
    private val DFU_BOOTLOADER_FILE = File(BpConstant.dir, BOOTLOADER_PATCH_NAME)

    private var o2MobilePatch: O2MobilePatchDFU? = null

    var device: BeDevice? = null

    fun setCurDevice(curDevice: BeDevice?) {
        device = curDevice
    }

    /**
     * The download handles are kept only so onDestroy can cancel downloads that are still running.
     */
    private var mAPPCancelable: Callback.Cancelable? = null
    private var mBOOTLOADERCancelable: Callback.Cancelable? = null

    @Volatile
    private var currentUploadType: Int = 0
    private val mDfuProgressListener: DfuProgressListener = object : DfuProgressListener {
        override fun onDeviceConnecting(deviceAddress: String) {
            Logger.d(TAG, "DFU--onDeviceConnecting:$deviceAddress")
        }

        override fun onDeviceConnected(deviceAddress: String) {
            Logger.d(TAG, "DFU--onDeviceConnected:$deviceAddress")
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            Logger.d(TAG, "DFU--onDfuProcessStarting:$deviceAddress")
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
            Logger.d(TAG, "DFU--onDfuProcessStarted:$deviceAddress")
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            Logger.d(TAG, "DFU--onEnablingDfuMode:$deviceAddress")
        }

        // percent covers a single image, so it is halved. For example, 60% of the app while
        // bootloaderPro is 50 gives 50 + 30 = 80 on the donut.
        override fun onProgressChanged(
                deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float,
                currentPart: Int, partsTotal: Int
        ) {
            if (currentUploadType == PATCH_TYPE_BOOTLOADER) {
                bootloaderPro = percent / 2
                if (::mArcProgress.isInitialized) {
                    mArcProgress.setProgress(appPro + bootloaderPro)
                }
            }
            if (currentUploadType == PATCH_TYPE_APP) {
                appPro = percent / 2
                if (::mArcProgress.isInitialized) {
                    mArcProgress.setProgress(appPro + bootloaderPro)
                }
            }
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            Logger.d(TAG, "DFU--onFirmwareValidating:$deviceAddress")
        }

        override fun onDeviceDisconnecting(deviceAddress: String) {
            Logger.d(TAG, "DFU--onDeviceDisconnecting:$deviceAddress")
        }

        override fun onDeviceDisconnected(deviceAddress: String) {
            Logger.d(TAG, "DFU--onDeviceDisconnected:$deviceAddress")
        }

        override fun onDfuCompleted(deviceAddress: String) {
            Logger.d(TAG, "DFU--onDfuCompleted:$deviceAddress")

            // Waits one second before acting. Finishing the bootloader moves the flow on to the
            // app, and finishing anything else counts as finishing the whole update.
            Handler().postDelayed({
                if (currentUploadType == PATCH_TYPE_BOOTLOADER) {
                    bootloaderPro = 50
                    appPro = 0
                    // Removes the DFU progress notification, which is identified by the id 283.
                    val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                    notificationManager?.cancel(283)
                    // bootloader 升级成功
                    MsgUtils.sendMsg(handler, deviceAddress, BpConstant.MSG_BOOTLOADER_UPDATE_SUCCESS)
                    Logger.d(TAG, "BT升级完成")


                } else {
                    appPro = 0
                    bootloaderPro = 0
                    val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                    notificationManager?.cancel(283)
                    MsgUtils.sendMsg(parentHandler, BpConstant.MSG_SHOW_UPDATE_SUCCESS)
                    Logger.d(TAG, "APP升级完成")
                    Logger.d(TAG, "全部升级过程完成")

                }
            }, 1000)
        }

        override fun onDfuAborted(deviceAddress: String) {
            Logger.d(TAG, "DFU--onDfuAborted:$deviceAddress")
        }

        // Any DFU error on either image is reported to the host as a failed update, with no retry
        // here.
        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String) {
            Logger.d(TAG, "DFU--onError：" + deviceAddress + "message:" + message + error + errorType)
            MsgUtils.sendMsg(parentHandler, BpConstant.MSG_SHOW_UPDATE_FAILED)
        }
    }

    /**
     * Must be called before onViewCreated. With a null patch, no download starts.
     */
    fun setArgument(handler: Handler, patchDFU: O2MobilePatchDFU?) {
        this.parentHandler = handler
        this.o2MobilePatch = patchDFU
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on the main looper, so progress fields and views are updated on the UI thread
        // whichever thread DownloadUtils posts from.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    // 升级包下载进度
                    1004 -> {
                        // arg1 names the patch type and arg2 that download's progress. Each value
                        // overwrites its own share, and the two are added together.
                        if (msg.arg1 == PATCH_TYPE_APP) {
                            appPro = msg.arg2
                        } else if (msg.arg1 == PATCH_TYPE_BOOTLOADER) {
                            bootloaderPro = msg.arg2
                        }
                        mArcProgress.setProgress(appPro + bootloaderPro)
                        // Flashing starts only when the sum is exactly 100, which means both
                        // downloads have reported their full share. The donut is then reset to 0
                        // so it can show DFU progress.
                        if (mArcProgress.getProgress() == 100) {
                            tvO2Update.setText(R.string.updating)
                            mArcProgress.setProgress(0)
                            if (activity != null) {
                                ToastUtils.show(activity as Context, R.string.download_successfully)
                            }
                            //下载完成后,开始升级设备

                            Handler().postDelayed({
                                // Device details are read after a one-second delay. If any of the
                                // four values is missing or empty, nothing is flashed and no
                                // message is sent.
                                val btLoader = device?.btlV ?: ""  //bt_loader 版本
                                val o2OnLine = o2MobilePatch?.bootloader?.version ?: ""   //bootloader在线版本
                                val curAdds = BleData.bluetooth?.macAddr ?: ""  //设备蓝牙地址
                                val bt = BleData.bluetooth?.name ?: ""  //设备蓝牙名称

                                // The length checks also keep an empty online version from
                                // matching, because String.contains("") is always true.
                                if (btLoader.length > 0 &&
                                        o2OnLine.length > 0 &&
                                        curAdds.length > 0 &&
                                        bt.length > 0) {
                                    Logger.d(TAG, "device btLoader:" + btLoader + "--->btLoader onLine:" + o2OnLine)

                                    //下载升级设备的文件完成后，比对 bootloader_version
                                    //如果相同或包含相同字符串，只升级 BP 自身的软件
                                    if (btLoader == o2OnLine || btLoader.contains(o2OnLine)) {
                                        // If the device's bootloader version equals or contains
                                        // the online version, for example "2.1.0-b" containing
                                        // "2.1.0", only the app is flashed. Otherwise the
                                        // bootloader goes first.
                                        Logger.d(TAG, "下载升级设备的文件完成, 只需升级APP")
                                        updateO2App(curAdds, bt)
                                    } else {
                                        Logger.d(TAG, "下载升级设备的文件完成, 两个都要升级，先升级BT")
                                        updateBootloader(curAdds, bt)
                                    }
                                }
                            }, 1000)
                        }
                    }
                    // Posted from onDfuCompleted after the bootloader image finishes, with the
                    // device address in msg.obj.
                    BpConstant.MSG_BOOTLOADER_UPDATE_SUCCESS -> {
                        //bt升级完成后,再升级app
                        Logger.d(TAG, "BT升级完成后, 升级APP")
                        val address = msg.obj as String
                        Logger.d(TAG, "MSG_BOOTLOADER_UPDATE_SUCCESS address == $address")
                        // Sets the shared isConnectDfu flag and asks the host to reconnect before
                        // the app image is started. The app upload starts right after the message
                        // is sent and does not wait for a reply.
                        BpConstant.isConnectDfu = true
                        reConnectDevice(address)
                        var bt = BleData.bluetooth?.name ?: ""
                        updateO2(address, bt)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.bp_fragment_dfu_update, container, false)
        iniView()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (::tvO2Update.isInitialized) {
            val sb = StringBuilder()
            sb.append(resources.getString(R.string.dialog_msg_loading))
            tvO2Update.setText(sb.toString())
        }
        // Old zips are removed before downloading, so the existence checks in updateBootloader and
        // updateO2 can only find files from this session.
        deleteOldPatch()
        if (context == null) {
            return
        }
        // The listener is registered before any DFU starts and is unregistered in onDestroy.
        DfuServiceListenerHelper.registerProgressListener(requireContext(), mDfuProgressListener)
        if (o2MobilePatch != null) {
            Logger.d(TAG, "downloadPatches(mO2MobilePatch)")
            downloadPatches(o2MobilePatch)
        } else {
            Logger.d(TAG, "mO2MobilePatch == null")
        }
    }

    /**
     * Called from onCreateView, so both lateinit views exist from then on. The isInitialized
     * guards elsewhere cover callbacks that arrive earlier.
     */
    private fun iniView() {
        mArcProgress = root.findViewById(R.id.arc_progress)
        tvO2Update = root.findViewById(R.id.tv_O2_update)
    }

    /**
     * 删除旧的升级包,防止有旧数据
     */
    private fun deleteOldPatch() {
        if (FileDriver.isFileExist(BpConstant.dir, APP_PATCH_NAME)) {
            FileDriver.delFile(BpConstant.dir, APP_PATCH_NAME)
        }
        if (FileDriver.isFileExist(BpConstant.dir, BOOTLOADER_PATCH_NAME)) {
            FileDriver.delFile(BpConstant.dir, BOOTLOADER_PATCH_NAME)
        }
    }

    /**
     * 下载最新的升级包(APP和bootloader)
     */
    private fun downloadPatches(updatePatch: O2MobilePatchDFU?) {
        // A null patch only shows a failure toast, and even that is skipped when the fragment is
        // detached.
        if (updatePatch == null) {
            if (context == null) {
                return
            }
            ToastUtils.show(requireContext(), R.string.update_failed)
        } else {
            // Both shares are reset before the downloads start, because 1004 messages fill them
            // again from zero.
            appPro = 0
            bootloaderPro = 0
            Logger.d(TAG, "两个都升")

            if (::mArcProgress.isInitialized) {
                mArcProgress.setMax(100)
                mArcProgress.setProgress(0)
            }
            // Both downloads run at once. Each posts 1004 progress messages to handler, tagged
            // with its patch type in arg1.
            mBOOTLOADERCancelable = DownloadUtils.downloadPatch(updatePatch.bootloader.getFileLocate(), BpConstant.dir.toString() + "/" + BOOTLOADER_PATCH_NAME, PATCH_TYPE_BOOTLOADER, handler)
            mAPPCancelable = DownloadUtils.downloadPatch(updatePatch.firmware.getFileLocate(), BpConstant.dir.toString() + "/" + APP_PATCH_NAME, PATCH_TYPE_APP, handler)
            Logger.d(TAG, "两个都升==")

        }
    }

    /**
     * 升级设备BP的BT
     */
    private fun updateBootloader(address: String, blueName: String) {
        // The bootloader is the first image, so both shares start at 0 and the donut runs 0–50. If
        // the zip is missing, nothing happens.
        appPro = 0
        bootloaderPro = 0
        if (FileDriver.isFileExist(BpConstant.dir, BOOTLOADER_PATCH_NAME)) {
            if (::mArcProgress.isInitialized) {
                mArcProgress.setMax(100)
                mArcProgress.setProgress(0)
            }
            uploadZip(DFU_BOOTLOADER_FILE, PATCH_TYPE_BOOTLOADER, address, blueName)
        }
    }

    /**
     * 升级设备BP  APP程序
     */
    private fun updateO2App() {
        // Waits four seconds, then reads the current address and name again and starts the app
        // image only if both are non-empty.
        Handler().postDelayed({
            val address = BleData.bluetooth?.macAddr ?: ""  //设备蓝牙地址
            val blueName = BleData.bluetooth?.name ?: ""  //设备蓝牙名称

            if (address.length > 0 && blueName.length > 0) {
                updateO2(address, blueName)
            }
        }, 4000)
    }

    /**
     * 升级设备BP的BT完成后再重新连接
     */
    private fun reConnectDevice(address: String) {
        // Hands the address to the host. Reconnecting is left to parentHandler.
        MsgUtils.sendMsg(parentHandler, address, BpConstant.MSG_RECONNECT_BLE)
    }

    /**
     * 升级设备BP
     */
    fun updateO2(address: String, name: String) {
        // The bootloader share is fixed at 50 so app progress is drawn over 50–100. This applies
        // even when no bootloader was flashed, so an app-only update starts at 50%.
        bootloaderPro = 50
        appPro = 0
        if (FileDriver.isFileExist(BpConstant.dir, APP_PATCH_NAME)) {
            if (::mArcProgress.isInitialized) {
                mArcProgress.setMax(100)
                mArcProgress.setProgress(50)
            }
            uploadZip(DFU_APP_FILE, PATCH_TYPE_APP, address, name)
        }
    }

    /**
     * Same as updateO2 but with a private name. The version check calls it when only the app needs
     * flashing.
     */
    private fun updateO2App(address: String, blueName: String) {
        bootloaderPro = 50
        appPro = 0
        if (FileDriver.isFileExist(BpConstant.dir, APP_PATCH_NAME)) {
            if (::mArcProgress.isInitialized) {
                mArcProgress.setMax(100)
                mArcProgress.setProgress(50)
            }
            uploadZip(DFU_APP_FILE, PATCH_TYPE_APP, address, blueName)
        }
    }

    /**
     * Uri.fromFile does not check that the file exists. The callers already checked for the zip by
     * name in BpConstant.dir.
     */
    private fun uploadZip(patchFile: File, fileType: Int, address: String, blueName: String) {
        val url = Uri.fromFile(patchFile)
        if (url == null) return

        Logger.d(TAG, "mFileStreamUri: == " + url.path)
        if (context == null) return

        // Packet receipt notifications are turned on only below API 23, with one notification for
        // every 12 packets.
        val packetsReceiptEnable = Build.VERSION.SDK_INT < 23
        val packetsCountString = "12"
        val packetsCount = Integer.parseInt(packetsCountString)

        // Set before start() so that the first progress callback is already counted toward the
        // right share.
        currentUploadType = fileType
        val starter = DfuServiceInitiator(address)
                .setDeviceName(blueName)
                .setKeepBond(false)
                .setForceDfu(false)
                .setPacketsReceiptNotificationsEnabled(packetsReceiptEnable)
                .setPacketsReceiptNotificationsValue(packetsCount)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)

        starter.setZip(url, url.path)

        // On Android O and later, the DFU notification needs a channel, which is created when an
        // activity is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity != null) {
            DfuServiceInitiator.createDfuNotificationChannel(requireActivity())
        }

        // The upload runs in DfuService, and its callbacks return through mDfuProgressListener.
        starter.start(requireContext(), DfuService::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters with the same listener instance that was registered, then cancels any
        // downloads that have not finished.
        DfuServiceListenerHelper.unregisterProgressListener(requireContext(), mDfuProgressListener)
        if (mAPPCancelable != null) {
            if (!mAPPCancelable!!.isCancelled) mAPPCancelable!!.cancel()
        }
        if (mBOOTLOADERCancelable != null) {
            if (!mBOOTLOADERCancelable!!.isCancelled) mBOOTLOADERCancelable!!.cancel()
        }
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val TAG = "DfuUpdateFragment"
    }

}
