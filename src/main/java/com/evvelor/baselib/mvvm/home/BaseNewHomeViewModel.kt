/*
 * Holds the home screen's shared state and runs its device, member, firmware and redemption work
 * through `repository`. The state includes the selected `model`, the current device and its
 * sub-devices, battery and firmware LiveData, and the tab fragments. Subclasses supply the
 * scanning, tab-change and dashboard behaviour through abstract methods. `doReconnectDevice`
 * screens out the no-device and model-0 cases before handing off to `autoScanForReconnect`. Remote
 * calls go through the two-block `launch` (work, then error handler), and results return either by
 * callback or through LiveData such as `mRedemption` and `mExchange`. `fragmentNames` must be
 * assigned before any lookup, and `fragments` must follow the same order.
 */
package com.evvelor.baselib.mvvm.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.constant.buildKeyWithDeviceInfo
import com.evvelor.baselib.data.SingleLiveData
import com.evvelor.baselib.data.ad.DetailAdInfo
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.data.upgrade.FirmwareUpgradeInfo
import com.evvelor.baselib.data.user.Membership
import com.evvelor.baselib.device.isSameDevice
import com.evvelor.baselib.device.isSameDeviceForHardInfo
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.sp.putObject
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.SubDeviceInfo
import com.jalrelia.db.room.config.DevicePersonalConfig
import com.jalrelia.db.user.bean.RealmUserListDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

const val TAG_HOME_VIEW_MODEL = "tag_home_view_model"

abstract class BaseNewHomeViewModel: BaseViewModel(), KoinComponent {

    /**
     * Returns null when the name is absent from `fragmentNames` or `fragments` is still null.
     * Otherwise it takes the fragment at the same index, so with `fragmentNames` [HISTORY,
     * DASHBOARD], DASHBOARD resolves to `fragments[1]`.
     */
    fun getFragmentByName(fragmentName: FragmentName): Fragment? {
        if (fragmentNames.firstOrNull { it == fragmentName } == null) return null
        return fragmentNames.indexOf(fragmentName).let {
            fragments?.let { it1 -> it1[it] }
        }
    }

    /**
     * Read from `BaseApplication` on every access rather than stored here, so all view models see
     * the same current tab.
     */
    val curFragmentName: FragmentName
        get() = BaseApplication.curFragmentName

    /**
     * True only while the HISTORY tab is current.
     */
    fun isBleFileDownloadFragment(): Boolean {
        return curFragmentName == FragmentName.HISTORY
    }

    fun isDashboardFragment(): Boolean {
        return curFragmentName == FragmentName.DASHBOARD
    }

    /***************************** Property **************************************/

    var model: Int = 0

    /**
     * The device `compareDeviceChanged` measures against.
     */
    var device: DeviceInfo? = null

    var subModels = mutableListOf<Int>()

    var subDevices = mutableMapOf<Int, SubDeviceInfo>()

    var bleConnected: Map<Int, Boolean> = hashMapOf()

    /**
     * Starts with an explicit null value, so `batteryUpdateChargingState` falls back to power 0
     * until a real reading has been posted.
     */
    val _batteryInfo = MutableLiveData<BatteryInfo>().apply { value = null }

    var batteryInfo: LiveData<BatteryInfo> = _batteryInfo

    var bleDownloadProgressSwitch:Boolean = true

    /**
     * Keeps the last known power and replaces only the charging flag, encoded as 1 or 0. For
     * example, a last power of 80 with `isCharging` true posts `BatteryInfo(80, 1)`.
     */
    fun batteryUpdateChargingState(isCharging:Boolean) {
        val last = batteryInfo.value
        batteryInfoChanged(BatteryInfo(last?.batteryPower ?: 0, if (isCharging) 1 else 0))
    }

    /**
     * Uses `setValue`, so callers must be on the main thread.
     */
    fun batteryInfoChanged(info: BatteryInfo?) {
        _batteryInfo.value = info
    }

    /**
     * Reading it before assignment throws, and `getFragmentByName` reads it first.
     */
    lateinit var fragmentNames: ArrayList<FragmentName>

    var fragments: ArrayList<Fragment>? = null

    val _fwUpgradeInfo = MutableLiveData<FirmwareUpgradeInfo>()

    var fwUpgradeInfo: LiveData<FirmwareUpgradeInfo> = _fwUpgradeInfo

    /**
     * Outcomes: both null gives false, exactly one null gives true, and two devices give the
     * negation of `isSameDevice`.
     */
    fun compareDeviceChanged(nextDevice: DeviceInfo?): Boolean {
        LogUtils.d("enter compareDeviceChanged, device = $device, nextDevice= $nextDevice ")
        val curDevice = device
        var changed = false
        if (curDevice != null) {
            if (nextDevice != null ) {
                changed = !isSameDevice(curDevice, nextDevice)
            } else {
                changed = true
            }
        } else {
            changed = (nextDevice != null)
        }
        return changed
    }

    /**
     * 查询是否存在数据
     */
    fun checkLocalDataOnLoginIn(onComplete: (Boolean) -> Unit) {
        launch(
            {
                // `onComplete` is reached only through `notifyLoginDataChecked` on a successful,
                // non-null member list. A null response, a non-success response or null data
                // leaves it uncalled here.
                var response = repository.getMemberExtend(LoginHelper.userId)
                if (response != null) {
                    if (response is Response.Success<*>) {
                        val members = response.data as List<RealmUserListDto>?
                        if (members != null) {
                            // Saving child members runs as a separate coroutine that is not
                            // awaited, concurrently with the database update below.
                            viewModelScope.launch { saveChildMembers(members) }
                            updateMemberList2Db(members) {
                                notifyLoginDataChecked(this@BaseNewHomeViewModel, onComplete)
                            }
                        }
                    }
                }
            },
            { he -> checkLocalDataOnLoginInError(he) },
        )
    }

    /**
     * Returns null when there are no local members. If the server list is null or empty, every
     * local id is returned; otherwise it returns local minus server, e.g. local {1,2,3} and server
     * {2,3} give {1}.
     */
    private suspend fun checkDeleteMemberByServer(userId: String, netMember: List<RealmUserListDto>?): Set<Long>? {
        val localMember = repository.getServerUserData(userId).map { it.memberId }.toSet()
        val serverMember = netMember?.map { it.id.toLong() }?.toSet()
        if (localMember.isEmpty()) {
            return null
        }

        val deleteIds: Set<Long> = if (serverMember.isNullOrEmpty()) {
            localMember
        } else {
            localMember.subtract(serverMember)
        }

        return deleteIds
    }

    /**
     * Fire-and-forget: returns before the deletion has run.
     */
    internal fun deleteMembersInDb(userId: String, memberId: Set<Long>) {
        LogUtils.d("本地删除服务器已不存在的成员, ${memberId.joinToString()}")
        viewModelScope.launch {
            repository.deleteByUserIdAndMemberIds(userId, memberId.toList())
        }
    }

    open suspend fun doUpdateDeviceInfoAndCheckVersion(
        preDeviceInfo: DeviceInfo, cmdInfo: DeviceInfo,
        fixDeviceRes: (DeviceInfo) -> Unit
    ) {
        LogUtils.d("doUpdateDeviceInfoAndCheckVersion, cmdInfo = $cmdInfo")
        LogUtils.d("doUpdateDeviceInfoAndCheckVersion, preDeviceInfo = $preDeviceInfo")
        // When the hardware info matches, the stored object is handed back unchanged and only the
        // firmware check runs.
        if (isSameDeviceForHardInfo(preDeviceInfo, cmdInfo)) {
            LogUtils.d("信息没有改变不必更新，直接检查固件")
            fixDeviceRes.invoke(preDeviceInfo)
            checkUpgradeInfo(cmdInfo)
        } else {
            // Copies the nine identity and version fields from the device report into the stored
            // object in place, so any other holder of `preDeviceInfo` sees the new values.
            preDeviceInfo.softwareVer = cmdInfo.softwareVer
            preDeviceInfo.bootloaderVer = cmdInfo.bootloaderVer
            preDeviceInfo.hardwareVer = cmdInfo.hardwareVer
            preDeviceInfo.protocolVer = cmdInfo.protocolVer
            preDeviceInfo.fileParsingProtocol = cmdInfo.fileParsingProtocol
            preDeviceInfo.branchCode = cmdInfo.branchCode
            preDeviceInfo.deviceName = cmdInfo.deviceName
            preDeviceInfo.deviceSn = cmdInfo.deviceSn
            preDeviceInfo.mac = cmdInfo.mac
            //update db
            fixDeviceRes.invoke(preDeviceInfo)
            repository.updateDeviceInfo(preDeviceInfo)
            LogUtils.d("数据库设备信息更新了")
            // Re-reads the row by upload id so the pushed and posted copy is the stored one.
            val d2 = repository.getDeviceInfoByUploadId(LoginHelper.userId, preDeviceInfo.uploadDeviceId)
            if (d2 != null) {
                // The remote push happens only for devices with an upload id, and its errors are
                // dropped. The event below is posted either way.
                if (preDeviceInfo.uploadDeviceId.isNotEmpty()) {
                    launch(
                        block = {
                            pushDeviceInfoRemote(this@BaseNewHomeViewModel, d2)
                        },
                        onError = {

                        },
                    )
                }
                LiveEventBus.get<DeviceInfo>("notify_set_app_share_vm_device_param").post(d2)
            }
            // Both branches check firmware against the values just reported by the device.
            checkUpgradeInfo(cmdInfo)
        }
    }

    /**
     * An empty list completes synchronously; otherwise completion comes after the asynchronous
     * update.
     */
    private fun updateMemberList2Db(members: List<RealmUserListDto>, onComplete: () -> Unit) {
        if (members.isEmpty()) {
            LogUtils.d("没有子成员账号")
            onComplete.invoke()
            return
        }
        viewModelScope.launch {
            updateMemberList2DbAsync(members, this@BaseNewHomeViewModel, onComplete)
        }
    }

    /**
     * Calls `onComplete(true)` only when tourist data exists and the new agreement is not yet
     * checked. In every other case the callback is never invoked, and it is never called with
     * false.
     */
    internal fun updateTouristsDataCount(onComplete: (Boolean) -> Unit) {
        LogUtils.d("查询是否有本地游客数据")
        viewModelScope.launch {
            val localDataCount = repository.getTouristsDataCount()
            LogUtils.d("updateTouristsDataCount localDataCount == $localDataCount")
            if (localDataCount > 0) {
                LogUtils.d("存在游客数据，跳转到数据合并页")
                if (!LoginHelper.newAgreementChecked) {
                    onComplete.invoke(true)
                }
            }else{
                LogUtils.d("不存在游客数据")
            }
        }
    }

    /**
     * @param mustReconnect 是否需要强制重连
     */
    fun doReconnectDevice(
        activity: FragmentActivity,
        curDevice: DeviceInfo?,
        subModel: List<Int>,
        subDevices: Map<Int, SubDeviceInfo>?,
        needAutoReconnect: Boolean,
        mustReconnect: Boolean = true,
        doWith: () -> Unit = {},
    ) {
        if (curDevice == null) return
        // Checks the view model's `model`, not the passed device, so a device under model 0 never
        // triggers a scan.
        if (model == 0) {
            LogUtils.d("当前设备model = 0， deviceType = ${curDevice?.deviceType}, 无须重连蓝牙")
            return
        }
        // `mustReconnect` fills the `clickReconnect` slot, so this path defaults it to true while
        // direct callers of `autoScanForReconnect` default to false.
        autoScanForReconnect(
            activity,
            curDevice,
            subModel,
            subDevices,
            needAutoReconnect,
            mustReconnect,
            doWith
        )
    }

    abstract fun autoScanForReconnect(
        activity: FragmentActivity,
        device: DeviceInfo,
        subModel: List<Int>,
        subDevices: Map<Int, SubDeviceInfo>?,
        needAutoReconnect: Boolean,
        clickReconnect: Boolean = false,
        doWith: () -> Unit,
    )

    abstract fun onFragmentTabChanged(
        activity: FragmentActivity,
        curFragmentIndex: Int,
        curFragmentName: FragmentName,
    )

    abstract fun onBleAdapterDisable(address: String?)

    abstract fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent)

    fun checkUpgradeInfo(device: DeviceInfo) {
        LogUtils.d("checkUpgradeInfo, ${device.softwareVer}")
        // The flag is stored per device under a key built from its info and defaults to true when
        // unset. False skips the remote check entirely; remote errors are discarded.
        val isShowCheckPop =
            dataStoreUtils.getData(device.buildKeyWithDeviceInfo("key_fw_upgrade_dialog_show"), true)
        if (!isShowCheckPop) {
            //不用检测固件
            return
        }
        launch(
            block = {
                checkUpgradeInfoRemote(device, this@BaseNewHomeViewModel)
            },
            onError = { },
        )
    }

    abstract fun onEnterWithAddNewDevice(device: DeviceInfo?)

    abstract fun clearMeasureCorrelation()

    abstract fun setDashboardFragment(model: Int): Fragment

    /**
     * Holds a redemption offer to show; cleared by a successful exchange.
     */
    private val _redemption: MutableLiveData<DetailAdInfo?> = MutableLiveData<DetailAdInfo?>()
    val mRedemption: LiveData<DetailAdInfo?> = _redemption

    private val _exchange: SingleLiveData<Membership> = SingleLiveData()
    val mExchange: SingleLiveData<Membership> = _exchange

    /**
     * Keeps a JSON list of queried offers in shared preferences under "deviceRedemption" so each
     * serial is fetched only while its popup is still pending.
     */
    fun deviceRedemptionQuery(sn: String) {
        launch(
            {
                val prefs = sp()
                var data = prefs.getString("deviceRedemption", null)
                // A missing or empty preference yields a null list, which becomes an empty mutable
                // list below.
                var list = if (data.isNullOrEmpty()) null else prefs.getString("deviceRedemption", null)?.let {
                    val gson =
                        GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss")
                            .create()
                    gson.fromJson<List<DetailAdInfo>>(it, object : TypeToken<List<DetailAdInfo>>() {}.type)
                }

                var data2 = list?.toMutableList() ?: mutableListOf()

                LogUtils.e(data2)

                val m = data2.firstOrNull { it.sn == sn }
                // A cached entry stops the query unless it is a popup not yet shown. For example,
                // `isPopup` true with `isShow` false queries again, while `isShow` true returns.
                if (m != null) {
                    if (m.isPopup && !m.isShow) {

                    } else {
                        return@launch
                    }

                }

                var response = repository.deviceRedemptionQuery(sn)
                if (response == null) {
                    return@launch
                }
                if (response is Response.Success<*>) {
                    val detail = response.data as DetailAdInfo?
                    if (detail != null) {
                        detail.sn = sn
                        // `isShow` is set on the same object just posted, so the saved list
                        // records the popup as shown.
                        if (detail.isPopup) {
                            _redemption.value = detail
                            detail.isShow = true
                        }

                        data2.add(detail)

                        // Rewrites the whole list, including the new entry, under the same key.
                        sp().putObject("deviceRedemption", data2)
                    }
                }
            },
            {
                deviceRedemptionQueryError(it)
            },
        )
    }

    /**
     * On success, clears the pending offer and posts the returned membership, which may be null.
     * On error it posts null, so observers get null both for no data and for failure.
     */
    fun deviceRedemptionExchange(userId:String,sn: String) {
        launch(
            {
                var response = repository.deviceRedemptionExchange(userId,sn)
                if (response == null) {
                    return@launch
                }
                if (response is Response.Success<*>) {
                    val detail = response.data as Membership?
                    _redemption.value = null
                    _exchange.value = detail
                }
            },
            {
                _exchange.value = null
            },
        )
    }

    fun getDevicePersonalConfig(deviceInfo:DeviceInfo, needSync: Boolean,res: (DevicePersonalConfig?) -> Unit) {
       LogUtils.d("d=$deviceInfo, s = $needSync")
        // An empty `branchCode` marks the config as needing to come from the device path, and that
        // flag is passed to the loader as its first argument.
        val isGetFromDevice = deviceInfo.branchCode.isEmpty()
        // The loader starts on the IO dispatcher, so work it does directly runs off the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            loadDevicePersonalConfig(
                isGetFromDevice,
                this@BaseNewHomeViewModel,
                deviceInfo,
                res,
                needSync
            )
        }
    }

}
