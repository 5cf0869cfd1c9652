/*
 * Runs a two-stage Bluetooth firmware update, first a bootloader package and then a firmware
 * package, for the main device and, separately, for a station box. Version data and status reach
 * it as EventBus events: server version info fills the URL fields and decides whether the update
 * buttons show, and station info and process data events fill the station section. A download
 * event starts the Nordic DFU service with a local zip, and DfuProgressListener reports back.
 * Completing the bootloader stage (isUpgradeType false) starts the firmware stage, and completing
 * the firmware stage ends with a success dialog. The flags isHomeStart, isHostOrStation and
 * isUpgradeType are shared across these callbacks and choose the target address and the next step.
 */
package com.zalrinix.o2smart.dfu

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.NotificationManager
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.bean.DeviceUpdateDto
import com.zalrinix.o2smart.ble.BleDfuScanUtils
import com.zalrinix.o2smart.ble.BleInterface
import com.zalrinix.o2smart.dialog.LoadingDialog
import com.zalrinix.o2smart.dialog.SweetAlertUtils
import com.zalrinix.o2smart.event.DownloadDfuBleEvent
import com.zalrinix.o2smart.event.ProcessDataEvent
import com.zalrinix.o2smart.event.StationInfoEvent
import com.zalrinix.o2smart.http.HttpUtils
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.FileManagerUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.SpUtils
import com.zalrinix.o2smart.tool.Utils
import com.zalrinix.o2smart.widget.ArcProgressView
import kotlinx.android.synthetic.main.activity_device_dfu_update.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceDfuUpdateActivity : BaseActivity() {
    /**
     * Each stage adds half its percent, so the two fields together run from 0 to 100 across both
     * stages.
     */
    private var appProgress = 0
    private var btlProgress = 0
    /**
     * True when the server's firmware version is newer than the saved device version, which
     * controls whether the host update button shows.
     */
    private var isUpdateState = false
    private var isUpdateBoxState = false
    /**
     * Taken from each download event and used by the progress and completion callbacks to tell the
     * firmware stage (true) from the bootloader stage (false).
     */
    private var isUpgradeType = false
    /**
     * Clicks on the station update button are ignored until a station info event reports a
     * connection.
     */
    private var stationConnect = false
    private var deviceCurState = 0
    /**
     * Set when the screen opens with both getValues() and getData() non-empty; the update then
     * runs without a button press.
     */
    private var isHomeStart = false
    private var bootloaderUrl = ""
    private var firmwareUrl = ""
    private var bootloaderUrlBox = ""
    private var firmwareUrlBox = ""
    private var stationVersion = ""
    /**
     * False for the host device and true for the station box; set by whichever update button was
     * pressed last.
     */
    private var isHostOrStation = false

    override fun setLayoutId(): Int = R.layout.activity_device_dfu_update
    override fun getTitleResId(): Int = R.string.device_update
    override fun onConnectState(state: Boolean) {}

    override fun setContentData() {
        initInitiator()
        initClickListener()

        // Both extras must be non-empty for the automatic path; otherwise the screen only looks up
        // versions and waits for a button press.
        if (!TextUtils.isEmpty(getValues()) && !TextUtils.isEmpty(getData())) {
            if (!O2Tools.isNetworkConnected(this)) {
                showSnackBar(R.string.network_not_available)
                return
            }
            // Set before the scan so that onDeviceUpdateEvent and dfuCompleted later take the
            // automatic branches.
            isHomeStart = true
            versionNow.visibility = View.INVISIBLE
            versionNew.visibility = View.INVISIBLE
            versionUpdate.visibility = View.INVISIBLE
            // 主机跳转
            BleDfuScanUtils.getInstance.startScanBle(this, "", getValues())
        } else {
            // Without a network the version views stay hidden, because initInitiator hid them and
            // only the server reply shows them again.
            if (O2Tools.isNetworkConnected(this)) {
                // 请求设备升级信息
                HttpUtils.getVersionInfo(this)
                // 获取盒子BLE升级状态(蓝牙升级模式升级完成上报)
                if (O2Tools.isStationBox(this)) {
                    LoadingDialog.showDialog(this)
                    // The command goes out 500 ms later on a background coroutine; its reply
                    // arrives as a ProcessDataEvent with type 294.
                    GlobalScope.launch {
                        delay(500)
                        BleInterface.getInstance.sendDownloadBle(294, "")
                    }
                }
            } else showSnackBar(R.string.network_not_available)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initInitiator() {
        // 适配Android8.0
        DfuServiceInitiator.createDfuNotificationChannel(this)
        versionUpdate.setBackgroundColor(O2Tools.getStyleColor(this, true))
        versionStationUpdate.setBackgroundColor(O2Tools.getStyleColor(this, true))

        // Clears both zip paths used by the two stages before a new run.
        deleteLocalFile()
        // 版本信息
        versionNow.text = SpUtils.getDeviceInfo(this, 1)
        val saveName = SpUtils.getSaveDeviceName(this)
        // A saved name containing the S2 model string is shown with " S2" removed from it, and
        // other names are shown unchanged.
        versionNameBaby.text =
            if (saveName.contains("BabyO2 S2")) saveName.replace("BabyO2 S2", "BabyO2") else saveName
        // All update controls start hidden; the version callbacks show them only when there is
        // something to show.
        versionNameBaby.visibility = View.GONE
        versionUpdate.visibility = View.GONE
        linearVer.visibility = View.GONE
        versionStationUpdate.visibility = View.GONE
        linearVersion.visibility = View.GONE

        if (O2Tools.isStationBox(this)) {
            versionNameBaby.visibility = View.VISIBLE
            linearVer.visibility = View.VISIBLE
            versionHint.visibility = View.GONE
        }
    }

    private fun initClickListener() {
        // 主机升级
        versionUpdate.setOnClickListener {
            // Downloads the bootloader zip first (flag false); the firmware zip is fetched only
            // after that stage completes.
            if (O2Tools.isDfuBleUpdate(this)) {
                isHostOrStation = false
                HttpUtils.downloadDfuZip(this, false, bootloaderUrl, "/Dfu/btl_bootloader.zip")
            }
        }

        // 盒子升级
        versionStationUpdate.setOnClickListener {
            if (O2Tools.isDfuBleUpdate(this) && stationConnect) {
                isHostOrStation = true
                LoadingDialog.showDialog(this)
                // The current BLE link is closed before the scan starts for the station in update
                // mode.
                BleInterface.getInstance.disBleConnect(true)
                BleDfuScanUtils.getInstance
                    .startScanBle(this, bootloaderUrlBox, "Station")
            }
        }
    }

    private fun deleteLocalFile() {
        if (FileManagerUtils.isFileExist(this, "/Dfu/btl_bootloader.zip"))
            FileManagerUtils.delFile(this, "/Dfu/btl_bootloader.zip")
        if (FileManagerUtils.isFileExist(this, "/Dfu/btl_firmware.zip"))
            FileManagerUtils.delFile(this, "/Dfu/btl_firmware.zip")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceUpdateEvent(mDeviceUpdateEvent: DeviceUpdateDto) {
        if (mDeviceUpdateEvent.isStation) {
            // A station reply stores the station's latest version and both package URLs, then
            // sends command 29. The version comparison happens later, in onStationInfoEvent.
            stationVersion = mDeviceUpdateEvent.firmware!!.version!!
            bootloaderUrlBox = mDeviceUpdateEvent.bootloader!!.fileLocate!!
            firmwareUrlBox = mDeviceUpdateEvent.firmware!!.fileLocate!!

            BleUtils.sendDownloadBleCmd(29, "")
        } else {
            // The DTO and the saved device version are unwrapped with !!, so a reply missing a
            // version or file location throws here.
            val lastVersion = mDeviceUpdateEvent.firmware!!.version!!
            val deviceVersion = SpUtils.getDeviceInfo(this, 1)!!
            bootloaderUrl = mDeviceUpdateEvent.bootloader!!.fileLocate!!
            firmwareUrl = mDeviceUpdateEvent.firmware!!.fileLocate!!
            // isUpdateAvailable takes the latest version first and the installed one second.
            isUpdateState = O2Tools.isUpdateAvailable(lastVersion, deviceVersion)

            settingInfoUI(versionNew, lastVersion, versionUpdate, isUpdateState)
            if (O2Tools.isStationBox(this)) {
                linearVersion.visibility = View.VISIBLE
                // For a station box the version row always shows, and with no update both version
                // texts show the installed version.
                if (!isUpdateState) {
                    versionNew.text = deviceVersion
                }
            } else {
                if (isUpdateState){
                    linearVersion.visibility = View.VISIBLE
                }
            }
            LogUtils.e(this, "主机版本：$lastVersion")
            LogUtils.e(this, "主机版本：$deviceVersion")
            LogUtils.e(this, "主机版本：$isUpdateState")
        }

        // On the automatic path the bootloader download starts as soon as the host URLs arrive,
        // with no button press.
        if (isHomeStart) {
            HttpUtils.downloadDfuZip(this, false, bootloaderUrl, "/Dfu/btl_bootloader.zip")
        }
    }

    // 获取盒子版本回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStationInfoEvent(eventBus: StationInfoEvent) {
        // The stationConnect value from the event is kept, and it gates the station update button.
        stationConnect = eventBus.stationConnect
        if (stationConnect) {
            versionUpgrade.visibility = View.GONE
            O2Tools.setStationImg(this, versionNameStation)
            val deviceName = "Station ${eventBus.serial_num}"
            versionNameStation.text = deviceName
            SpUtils.putString(this, "save_station_name", deviceName)

            val stationNow = eventBus.fw_version
            versionStationNow.text = stationNow
            // Compares against stationVersion from the earlier server reply; if that reply has not
            // arrived yet, the stored version string is the empty string it started with.
            isUpdateBoxState = O2Tools.isUpdateAvailable(stationVersion, stationNow)
            settingInfoUI(versionStationNew, stationVersion, versionStationUpdate, isUpdateBoxState)
            if (!isUpdateBoxState) {
                versionStationNew.text = stationNow
            }

            // A station reporting 0.0.0 has its latest version shown as "?".
            if (stationNow == "0.0.0") versionStationNew.text = "?"
        } else {
            // With no station connected, the update button is hidden and the latest version still
            // shows, but the current version reads "?".
            settingInfoUI(versionStationNew, stationVersion, versionStationUpdate, false)
            versionStationNow.text = "?"
        }
        LogUtils.e(this, "盒子版本：$stationVersion")
        LogUtils.e(this, "盒子版本：${eventBus.fw_version}")
        LogUtils.e(this, "盒子版本：$isUpdateBoxState")
    }

    // 通过BLE发送升级包完成状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProcessDataEvent(eventBus: ProcessDataEvent) {
        // Only the reply to command 294 sent in setContentData is handled here; it then triggers
        // the request for the box's version info.
        if (eventBus.CMD_TYPE == 294) {
            deviceCurState = eventBus.CMD_DATA.toInt()
            // 盒子版本信息
            HttpUtils.getBoxVersionInfo(this)
            LogUtils.e(this, "更新状态：$deviceCurState")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun settingInfoUI(
        versionNew: TextView,
        lastVersion: String,
        versionUpdate: AppCompatButton,
        isUpdateState: Boolean
    ) {
        // Shared by the host and station sections; the caller passes the version text and button
        // for its section.
        versionNew.text = lastVersion
        if (isUpdateState) {
            // The hint is hidden only when an update is offered; it is never shown again here.
            versionHint.visibility = View.GONE
            versionUpdate.visibility = View.VISIBLE
        } else {
            versionUpdate.visibility = View.GONE
        }
    }

    // 开启升级包地址回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadDfuBleEvent(eventBus: DownloadDfuBleEvent) {
        isUpgradeType = eventBus.isUpdateType
        // 点击升级时使用目标设备的地址、名称
        val dfuBleAddress: String
        val dfuDeviceName: String
        // On the automatic path both stages use the stored DFU address and name. Only the
        // bootloader stage opens the progress dialog, and the firmware stage reuses it.
        if (isHomeStart) {
            if (!isUpgradeType)
                showDfuProgressDialog()
            dfuBleAddress = SpUtils.getDfuAddress(this)
            dfuDeviceName = SpUtils.getDfuDeviceName(this)
        } else {
            // On the manual path the firmware stage uses the stored DFU address, while the
            // bootloader stage uses the saved station or host address, depending on which button
            // was pressed.
            if (isUpgradeType) {
                dfuBleAddress = SpUtils.getDfuAddress(this)
                dfuDeviceName = SpUtils.getDfuDeviceName(this)
            } else {
                showDfuProgressDialog()
                if (isHostOrStation) {
                    dfuBleAddress = SpUtils.getStationMacAddress(this)
                    dfuDeviceName = SpUtils.getStationDeviceName(this)
                } else {
                    dfuBleAddress = SpUtils.getMacAddress(this)
                    dfuDeviceName = SpUtils.getSaveDeviceName(this)
                }
            }
        }
        LogUtils.e(this, "本地包地址：${eventBus.dfuBlePath}")
        LogUtils.e(this, "本地包地址：$dfuBleAddress")
        LogUtils.e(this, "本地包地址：$dfuDeviceName")
        // The DFU service runs in the background and reports through mDfuProgressListener while
        // the activity is resumed.
        val starter = DfuServiceInitiator(dfuBleAddress).setDeviceName(dfuDeviceName)
        // 本地包地址
        starter.setZip(eventBus.dfuBlePath)
        starter.start(this, DfuService::class.java)
    }

    // dfu升级监听
    private val mDfuProgressListener: DfuProgressListener = object : DfuProgressListener {
        override fun onDfuProcessStarting(deviceAddress: String) {}
        override fun onDfuProcessStarted(deviceAddress: String) {}
        override fun onEnablingDfuMode(deviceAddress: String) {}
        @SuppressLint("SetTextI18n")
        override fun onProgressChanged(
            deviceAddress: String, percent: Int, speed: Float,
            avgSpeed: Float, currentPart: Int, partsTotal: Int
        ) {
            LogUtils.e(this@DeviceDfuUpdateActivity, "\u5347\u7ea7\u8fdb\u5ea6\uff1a$percent 升级速度：$avgSpeed")
            // Example: bootloader at 100 gives btlProgress 50, and firmware at 60 then gives
            // appProgress 30, for a total of 80%. arcProgressView must already exist from
            // showDfuProgressDialog.
            if (isUpgradeType) appProgress = percent / 2
            else btlProgress = percent / 2
            val allProgress = appProgress + btlProgress
            arcProgressView.progress = allProgress
            arcProgressView.setText("$allProgress%")
        }

        override fun onFirmwareValidating(deviceAddress: String) {}
        override fun onDeviceDisconnecting(deviceAddress: String?) {}
        override fun onDeviceDisconnected(deviceAddress: String) {
            showSnackBar(R.string.ble_disconnected)
        }

        override fun onDfuCompleted(deviceAddress: String) {
            dfuCompleted(deviceAddress)
        }

        override fun onDfuAborted(deviceAddress: String) {}
        override fun onDeviceConnecting(deviceAddress: String) {}
        override fun onDeviceConnected(deviceAddress: String) {}
        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            // Shows the dialog with a false result and closes the progress dialog; the error
            // values are only logged.
            SweetAlertUtils.showDfuSuccessDialog(this@DeviceDfuUpdateActivity, false)
            dialog.dismiss()
            LogUtils.e(this@DeviceDfuUpdateActivity, "升级失败：$error")
            LogUtils.e(this@DeviceDfuUpdateActivity, "升级失败：$errorType")
            LogUtils.e(this@DeviceDfuUpdateActivity, "升级失败：$message")
        }
    }

    // 升级完成回调
    fun dfuCompleted(deviceAddress: String) {
        // The system notification with id 283 is cancelled 200 ms later rather than at once.
        Handler().postDelayed({
            // 手动取消通知
            val manager: NotificationManager =
                getSystemService(AppCompatActivity.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(283)
        }, 200)

        // Firmware stage finished: close progress and report success. The bootloader stage instead
        // chains into the firmware stage below.
        if (isUpgradeType) {
            dialog.dismiss()
            SweetAlertUtils.showDfuSuccessDialog(this, true)
        } else {
            if (isHomeStart) {
                // 主机跳转
                Handler().postDelayed({
                    HttpUtils.downloadDfuZip(
                        this,
                        true,
                        firmwareUrl,
                        "/Dfu/btl_firmware.zip"
                    )
                }, 500)
            } else {
                // On the manual path, a scan starts with the firmware URL of the chosen target and
                // the address that just finished its bootloader stage.
                if (isHostOrStation) {
                    BleDfuScanUtils.getInstance
                        .startScanBle(this, firmwareUrlBox, deviceAddress)
                } else {
                    BleDfuScanUtils.getInstance.startScanBle(this, firmwareUrl, deviceAddress)
                }
            }

            // The address that finished the bootloader stage is saved under dfu_device_address.
            SpUtils.putString(this, "dfu_device_address", deviceAddress)
            LogUtils.e(this, "升级前地址：${SpUtils.getMacAddress(this)}")
        }

        LogUtils.e(this, "升级完成" + deviceAddress)
    }

    private lateinit var dialog: Dialog
    private lateinit var arcProgressView: ArcProgressView
    /**
     * Builds a modal, non-cancelable dialog, 80% of the screen width, with a 0.7 dim. It assigns
     * both lateinit fields read by the listener and dfuCompleted.
     */
    private fun showDfuProgressDialog() {
        dialog = Dialog(this, R.style.dfu_dialog_style)
        dialog.setContentView(R.layout.dfu_dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val params = dialog.window!!.attributes
        params.dimAmount = 0.7f
        dialog.window!!.decorView.setPadding(0, 0, 0, 0)
        params.width = (Utils.getScreenWidth(this@DeviceDfuUpdateActivity) * 0.8).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.show()
        // The attributes are applied after show(), once the window has been created.
        dialog.window!!.attributes = params

        arcProgressView = dialog.findViewById<View>(R.id.arc_progress_view) as ArcProgressView
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered only while the activity is in the foreground, so progress
        // sent while it is paused does not reach it.
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener)
    }

    override fun onPause() {
        super.onPause()
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any DFU scan still running from the update buttons or the automatic path, then
        // calls BleUtils.setIsRefresh(true).
        BleDfuScanUtils.getInstance.stopScanBle()
        BleUtils.setIsRefresh(true)
    }
}
