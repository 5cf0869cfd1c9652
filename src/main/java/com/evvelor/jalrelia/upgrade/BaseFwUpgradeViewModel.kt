/*
 * Runs a device firmware upgrade in two parts, bootloader and application, each sent as a zip over
 * BLE DFU. initUpgradeInfo checks and stores the target; a normal device gets its plan from
 * FirmwareUpgradeInfo, while an updater-mode device uses zips already on disk or fetches its plan
 * by name. setByUpgradeInfo and downloadFileByUpgradeInfo turn the plan into progress halves and
 * downloaded files, and enterUpgrading flashes the bootloader before the application. Progress is
 * kept as two halves of 0 to 50, summed into fwProgressIndex, and a part that needs no upgrade
 * starts at 50.
 */
package com.evvelor.jalrelia.upgrade

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.data.upgrade.FirmwareUpgradeInfo
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.net.DownloadStatus
import com.evvelor.baselib.net.UrlDownload
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.kt.Response
import com.evvelor.lpble.LpBleUtil
import java.io.File
import kotlinx.coroutines.launch
import no.nordicsemi.android.dfu.DfuServiceInitiator

const val UPGRADE_TYPE_BOOTLOADER = 1
const val UPGRADE_TYPE_FIRMWARE = 2

open class BaseFwUpgradeViewModel : BaseViewModel() {
    /**
     * The upgrade plan: its flags say which parts need flashing and its URLs say where to get
     * them. It can stay null in updater mode.
     */
    val _fwUpgradeInfo = MutableLiveData<FirmwareUpgradeInfo?>()
    var fwUpgradeInfo: LiveData<FirmwareUpgradeInfo?> = _fwUpgradeInfo

    /**
     * Part being flashed: 0 for none, 1 for the bootloader, 2 for the firmware.
     * updateFwProgressIndex uses it to choose which half a DFU percentage goes to.
     */
    val _curUpgradeType = MutableLiveData<Int>().apply { value = 0 }
    var curUpgradeType: LiveData<Int> = _curUpgradeType

    val _fwProgressIndex = MutableLiveData<Int>().apply { value = 0 }
    var fwProgressIndex: LiveData<Int> = _fwProgressIndex

    /**
     * Set to the zip when its download finishes and back to null when it fails;
     * checkDownloadZipOver reads it.
     */
    val _bootFile = MutableLiveData<File?>().apply { value = null}
    var bootFile: LiveData<File?> = _bootFile

    val _fwFile = MutableLiveData<File?>().apply { value = null}
    var fwFile: LiveData<File?> = _fwFile

    var dfuAddress: String? = null
    var dfuDeviceName: String? = null
    // 设备类型
    var deviceType: Int = 0
    // 由设备名转换得到的model，与deviceType不同
    var model: Int = 0

    /**
     * True when the device name marks an updater, which switches to the local-zip and
     * fetch-by-name path.
     */
    var isUpdater: Boolean = false
    
    // 0: 需要升级；50: 无需升级，该部分进度按完成计（显示百分比时两部分相加）
    var typeBootloaderProIndex: Int = 0 // bootloader 升级百分比
    var typeFwProIndex: Int = 0 // fw 升级百分比

    var updaterAddress: String = ""

    /**
     * Returns false and changes nothing when the address or name is missing or deviceType is null
     * or 0. After that the fields are stored before the other checks, so a false result can still
     * leave them set. That happens for a non-updater without info, or for a name that
     * deviceNameToModel maps to 0.
     */
    fun initUpgradeInfo(
        info: FirmwareUpgradeInfo?,
        deviceType: Int?,
        address: String?,
        deviceName: String?
    ): Boolean {
        LogUtils.d("info = ${info}, deviceType = $deviceType, address = $address, deviceName = $deviceName")
        if (address.isNullOrEmpty() || deviceName.isNullOrEmpty() || deviceType == null || deviceType == 0) {
            return false
        }

        dfuAddress = address
        dfuDeviceName = deviceName
        this.deviceType = deviceType
        model = DeviceTools.deviceNameToModel(deviceName)

        isUpdater = LpBleUtil.isUpdater(deviceName)
        if (!isUpdater && info == null) {
            return false
        }
        _fwUpgradeInfo.value = info

        // 特殊模式
        if (isUpdater) {
            initUpdaterInfo()
        }

        return if (dfuDeviceName.isNullOrEmpty() || dfuAddress.isNullOrEmpty() || deviceType == 0 || model == 0) {
            false
        } else {
            true
        }
    }


    private fun initUpdaterInfo() {
        if (!isUpdater) {
            return
        }
        val bootFile = getBootZipFile()
        val fwFile = getFwZipFile()

        // A local zip that still exists means that part must still be flashed (0); a missing zip
        // counts as done (50).
        typeBootloaderProIndex = if (bootFile.exists()) 0 else 50
        typeFwProIndex = if (fwFile.exists()) 0 else 50

        if (bootFile.exists() || fwFile.exists()) { // 升级包已经存在，沙漏进入升级等待
            enterUpgradingForUpdaterLocal(bootFile, fwFile)
        } else { // 升级包不存在，需要联网从服务器获取配置信息
            LogUtils.d("本地DFU文件被删除， isUpdater = ${isUpdater}")
            dfuDeviceName?.let { checkUpgradeInfoForUpdater(it) }
        }

    }

    /*
    *  针对 isUpdater = true 的特殊模式
    * */
    private fun checkUpgradeInfoForUpdater(updaterBleName: String) {
        // Fetches the plan by updater BLE name. A plan with a part's flag set but that part's URL
        // empty is refused with a toast, and null data is skipped with no toast. Both blocks end
        // by hiding the loading view.
        showLoadingView(true)
        launch(
            {
                val response = repository.getFirmwareUpgradeForUpdater(updaterBleName)
                when (response) {
                    is Response.Success<FirmwareUpgradeInfo?> -> {
                        //进行判空处理
                        response.data?.let {
                            if ((it.firmwareUpgradeFlag && it.firmwareUrl.isEmpty()) || (it.bootLoaderUpgradeFlag && it.bootLoaderUrl.isEmpty())) {
                                LogUtils.d("接口配置信息错误")
                                showToast(com.evvelor.common.R.string.error)
                            } else {
                                _fwUpgradeInfo.value = it
                            }
                        }
                    }
                    // Any other type is an error and shows the error toast.
                    else -> {
                        showToast(com.evvelor.common.R.string.error)
                    }
                }
                LogUtils.d("接口配置信息错误")
                showLoadingView(false)
            },
            {
                LogUtils.d("接口配置信息错误")
                showLoadingView(false)
            })
    }

    /**
     * When both flags are set, the firmware wins for curUpgradeType. enterUpgrading still flashes
     * the bootloader first and then sets the type to 1 itself.
     */
    fun setByUpgradeInfo() {
        fwUpgradeInfo.value?.apply {
            // 设置 bootloader、App 升级状态
            typeBootloaderProIndex = if (this.bootLoaderUpgradeFlag) 0 else 50
            typeFwProIndex = if (this.firmwareUpgradeFlag) 0 else 50

            // 设置升级大类别：进度条
            val state = if (this.firmwareUpgradeFlag) {
                UPGRADE_TYPE_FIRMWARE // App
            } else if (this.bootLoaderUpgradeFlag) {
                UPGRADE_TYPE_BOOTLOADER // bootloader
            } else {
                0 // 无升级
            }
            _curUpgradeType.value = state // 设置

            // 针对沙漏 Updater 特殊模式，进入直接下载升级包
            if (isUpdater) {
                downloadFileByUpgradeInfo()
            }
        }
    }

    /**
     * A part is downloaded only when its flag is set and its URL is not empty. Each download runs
     * in its own coroutine and writes to the fixed path for deviceType.
     */
    fun downloadFileByUpgradeInfo() {
        LogUtils.d("downloadFileByUpgradeInfo...")
        fwUpgradeInfo.value?.apply {
            if (this.bootLoaderUpgradeFlag && this.bootLoaderUrl.isNotEmpty()) {
                val bootZipFile = getBootZipFile()
                downloadFile(this.bootLoaderUrl, bootZipFile, 1)
            }

            if (this.firmwareUpgradeFlag && this.firmwareUrl.isNotEmpty()) {
                val fwZipFile = getFwZipFile()
                downloadFile(this.firmwareUrl, fwZipFile, 2)
            }
        }
    }


    /**
     * Type 1 stores the result in _bootFile and type 2 in _fwFile. Progress events are ignored,
     * and only Err hides the loading view.
     */
    private fun downloadFile(url: String, file: File, type: Int) {
        showLoadingView(true)
        viewModelScope.launch {
            UrlDownload.download(url, file).collect{
                when(it) {
                    is DownloadStatus.Progress -> {
                    }
                    is DownloadStatus.Done -> {
                        LogUtils.d("downloadFile, done. type = $type")
                        when(type) {
                            1 -> { // boot
                                _bootFile.value = file
                            }
                            2 -> { // fw
                                _fwFile.value = file
                            }
                        }

                    }
                    is DownloadStatus.Err -> {
                        LogUtils.d("downloadFile, Err. type = $type")
                        when(type) {
                            1 -> { // boot
                                _bootFile.value = null
                            }
                            2 -> { // fw
                                _fwFile.value = null
                            }
                        }
                        LogUtils.e(it.t.message)

                        showLoadingView(false)
                        showToast(it.t.message) // 仅做提示

                    }
                }
            }
        }
    }

    /**
     * A part counts as ready when its flag is not set or its file is set. Example: bootloader not
     * flagged, firmware flagged, _fwFile null gives true && false, so false. With no plan it also
     * returns false.
     */
    fun checkDownloadZipOver():Boolean {
        fwUpgradeInfo.value?.apply {
            val downloadBoot = !this.bootLoaderUpgradeFlag || (_bootFile.value != null)
            val downloadF = !this.firmwareUpgradeFlag || (_fwFile.value != null)
            return (downloadBoot && downloadF)
        }
        return false
    }



    // 进入升级
    fun enterUpgrading() {
        LogUtils.d("enterUpgrading")
        // A part is flashed only while its half is still 0. Once the bootloader reaches 100
        // percent its half becomes 50, so the next call moves on to the firmware. With no plan,
        // the local zips decide instead.
        fwUpgradeInfo.value?.let {
            if (it.bootLoaderUpgradeFlag && typeBootloaderProIndex == 0) { // bootloader
                upgradeBootloader()
            } else if (it.firmwareUpgradeFlag && typeFwProIndex == 0) {
                upgradeFw()
            }
        } ?: let {
            LogUtils.d("fwUpgradeInfo == null")

            enterUpgradingForUpdaterLocal(getBootZipFile(), getFwZipFile()) // 特殊模式
        }
    }

    /*
    * 针对 isUpdater = true 的沙漏，直接进入升级，因为这种模式是直接使用本地保存的升级包，不用联网获取
    * bootFile、fwFile 本地升级包
    * */
    private fun enterUpgradingForUpdaterLocal(bootFile: File, fwFile: File) {
        LogUtils.d("enterUpgradingForUpdaterLocal")
        if (bootFile.exists() && typeBootloaderProIndex == 0) {
            upgradeBootloader()
        } else if (fwFile.exists() && typeFwProIndex == 0) {
            upgradeFw()
        }
    }

    /**
     * Checks the file on disk again before starting. The type is set after the DFU start call, so
     * the percentages that follow fill the bootloader half.
     */
    private fun upgradeBootloader() {
        LogUtils.d("upgradeBootloader")
        val bootFile = getBootZipFile()
        if (bootFile.exists()) {
            doDecompressZipAndUpgradeDevice(bootFile, dfuAddress, dfuDeviceName)
            _curUpgradeType.value = 1
        } else {
            showToast(com.evvelor.common.R.string.file_error)
            LogUtils.e("bootFile not exists")
        }
    }

    private fun upgradeFw() {
        LogUtils.d("upgradeFw")
        val fwFile = getFwZipFile()
        if (fwFile.exists()) {
            doDecompressZipAndUpgradeDevice(fwFile, dfuAddress, dfuDeviceName)
            _curUpgradeType.value = 2
        } else {
            showToast(com.evvelor.common.R.string.file_error)
            LogUtils.e("bootFile not exists")
        }
    }



    /**
     * Open so a subclass can use another transport; a null address or name returns without showing
     * loading or starting anything.
     */
    open fun doDecompressZipAndUpgradeDevice(file: File, address: String?, name: String?) {
        if (address == null) {
            return
        }
        if (name == null) {
            return
        }

        showLoadingView(true)
        decompressDfuZip(file, address, name)
    }

    /**
     * Passes the zip to the DFU library for the given address and name. The bond is not kept and
     * DFU is not forced. Packet receipt notifications are off, so the value 12 only matters if
     * they are turned on.
     */
    private fun decompressDfuZip(file: File, address: String, name: String) {
        LogUtils.d("decompressDfuZip file = ${file.absoluteFile},address = $address, name = $name")
        try {
            val uri = Uri.fromFile(file)
            uri ?: return

            val numberOfPacketsStr = "12"
            val prn = Integer.parseInt(numberOfPacketsStr)
            val starter = DfuServiceInitiator(address)
                .setDeviceName(name)
                .setKeepBond(false)
                .setForceDfu(false)
                .setPacketsReceiptNotificationsEnabled(false)
                .setPacketsReceiptNotificationsValue(prn)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
            starter.setZip(
                uri,
                uri.path
            )
            // Init the dfu channel
            DfuServiceInitiator.createDfuNotificationChannel(BaseApplication.context)
            starter.start(
                BaseApplication.context,
                DfuService::class.java
            )
        } catch (e: Exception) {
            // Any exception while building or starting the DFU hides the loading view and shows
            // the exception message.
            showLoadingView(false)
            showToast( e.message.toString())
        }
    }

    /**
     * percent is the 0 to 100 DFU figure for the part named by curUpgradeType, and it is halved
     * into that part's share. With type 0 neither half changes and only the sum is published
     * again. Example: bootloader done (50) and firmware at 60 gives 30, so the total is 80.
     */
    fun updateFwProgressIndex(percent: Int) {
        when(curUpgradeType.value) {
            1 -> { // bootloader
                typeBootloaderProIndex = percent / 2
                LogUtils.d("typeBootloaderProIndex = ${typeBootloaderProIndex}")
            }
            2 -> {// fw
                typeFwProIndex = percent / 2
                LogUtils.d("typeFwProIndex = ${typeFwProIndex}")
            }
        }
        _fwProgressIndex.value = typeFwProIndex + typeBootloaderProIndex
        LogUtils.d("_fwProgressIndex = ${_fwProgressIndex.value.toString()}")
    }

    /**
     * The path depends on deviceType, so it only makes sense after initUpgradeInfo has stored a
     * non-zero type; getFwZipFile uses the same layout with app.zip.
     */
    fun getBootZipFile(): File {
        return File("${DirUtils.mDir}/$deviceType" + "/dfu/${"/bootLoader"}.zip")
    }

    fun getFwZipFile(): File {
        return File("${DirUtils.mDir}/$deviceType" + "/dfu/${"/app"}.zip")
    }

}
