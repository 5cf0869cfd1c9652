/*
 * Holds state that many screens share: the selected main device, its sub-devices and their BLE
 * models, a connection flag for each model, the current member, and the unit settings. Selecting a
 * device runs updateDBCurrentDevice, then changeAppCurDevice, then updateAppCurrentDevice, and
 * each of these launches on the main thread. The last one sets curModel, rebuilds the sub-device
 * list from the repository, reconfigures the BLE layers for the new set of models, and only then
 * publishes curDevice and fresh connection flags. Unit choices are read from preferences in init,
 * and each update method writes the preference before it sets the LiveData. curModel and
 * curSubModel are plain fields that many methods read, so the BLE calls see whatever values they
 * hold at that moment.
 */
package com.evvelor.baselib

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.ble.lescale.LescaleBleUtils
import com.evvelor.baselib.ble.t31.T31BleUtils
import com.evvelor.baselib.ble.vtble.VtBleUtils
import com.evvelor.baselib.data.AppVersion
import com.evvelor.baselib.data.bloodOxy.OxyYAxisValue
import com.evvelor.baselib.data.user.MembershipPopupConfig
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.device.isRemoteDevice
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.remote.CommonDelegate
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.utils.ActivityManager
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.baselib.utils.codeIsSanR
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.common.util.kt.Response
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.SubDeviceInfo
import com.jalrelia.db.room.UserData
import com.jalrelia.db.room.config.DevicePersonalConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

const val TAG_APP_VIEW_MODEL = "AppShareViewModel"

class AppShareViewModel :BaseViewModel() {
    /**
     * A value of 0 means there is no device model. updateAppCurrentDevice sets it, whenLoginOut
     * resets it to 0, and it is the main key in the connection map.
     */
    var curModel = 0  //当前设备型号  ！！！如果是子设备跟主设备连接时,$curModel 表示主设备
    var curDeviceType=0//当前设备类型
    var isDeviceConnecting = 0

    /**
     * addSubDeviceInfo inserts models at the front of this list and clearSubDevice empties it.
     * allBleModels and isBleConnected() combine it with curModel.
     */
    var curSubModel: MutableList<Int> = mutableListOf()  //当前的子设备或者从模块

    /**
     * The map is keyed by the model derived from each sub-device name. addSubDeviceInfo changes
     * the map in place and then reassigns the same instance so that observers are told.
     */
    private val _curSubDevice: MutableLiveData<MutableMap<Int, SubDeviceInfo>> =
        MutableLiveData<MutableMap<Int, SubDeviceInfo>>(mutableMapOf())
    var curSubDevice :LiveData<MutableMap<Int, SubDeviceInfo>> = _curSubDevice

    /**
     * Holds one connection flag per BLE model. At construction curModel is 0 and curSubModel is
     * empty, so the map starts as {0=false}. Two reset methods, ForDevice and ForRemote, change
     * this map in place and reassign it, while resetBleConnectStateForLp replaces it with a new
     * map.
     */
    val _bleConnected: MutableLiveData<MutableMap<Int, Boolean>> =MutableLiveData(hashMapOf<Int, Boolean>().apply {
        put(curModel,false)
        curSubModel.forEach {
            put(it,false)
        }
    })
    var bleConnected : LiveData<MutableMap<Int, Boolean>>  = _bleConnected

    /**
     * It is set only at the end of updateAppCurrentDevice, after BLE setup for the new model is
     * done.
     */
    val _curDevice :MutableLiveData<DeviceInfo?> = MutableLiveData()
    var curDevice :LiveData<DeviceInfo?> = _curDevice

    /**
     * dbCurrentMember publishes a value here whenever the repository reports a current member.
     */
    val _curMember :MutableLiveData<UserData?> = MutableLiveData(null)
    var curMember :LiveData<UserData?> = _curMember


    val _curDeviceConfig :MutableLiveData<DevicePersonalConfig?> = MutableLiveData(null)
    var curDeviceConfig :LiveData<DevicePersonalConfig?> = _curDeviceConfig

    private val _weightUnit = MutableLiveData<Int>(0)
    val weightUnit: LiveData<Int> = _weightUnit

    /**
     * isCelsius treats temperature unit 0 as Celsius, and 0 is also the default until init reads
     * the stored preference.
     */
    private val _tempUnit = MutableLiveData<Int>(0)
    val tempUnit: LiveData<Int>
        get() = _tempUnit

    private val _bloodSugarUnit = MutableLiveData<Int>(0)
    val bloodSugarUnit: LiveData<Int>
        get() = _bloodSugarUnit

    private val _uricAcidUnit = MutableLiveData<Int>(0)
    val uricAcidUnit: LiveData<Int>
        get() = _uricAcidUnit

    private val _bloodLipidsUnit = MutableLiveData<Int>(0)
    val bloodLipidsUnit: LiveData<Int>
        get() = _bloodLipidsUnit

    /**
     * init restores this value from the stored enum name and uses Y_70_100 when nothing is stored.
     */
    private val _oxyYAxisValues = MutableLiveData<OxyYAxisValue>()
    val oxyYAxisValues: LiveData<OxyYAxisValue> = _oxyYAxisValues

    /**
     * initMemberInvitationEntrance and checkMemberCode set this flag. It stays false while a
     * membership end time exists or while the user has no devices.
     */
    var _isDisplayMemberInvitationEntrance = MutableLiveData<Boolean>(false)
    val isDisplayMemberInvitationEntrance: LiveData<Boolean> = _isDisplayMemberInvitationEntrance

    /**
     * Keeps the collector started by dbCurrentMember, so that a new call cancels the subscription
     * made for the previous user.
     */
    private var curMemberJob: Job? = null

    init {
        // Units are loaded only when an application context exists. The member subscription and
        // the oximetry axis range are set up in either case.
        if (BaseApplication.context != null) {
            val sharedPrefHelper=SharedPrefHelper.newInstance()
            _weightUnit.value = sharedPrefHelper.readIntValue("sp_unit_weight")
            _tempUnit.value=sharedPrefHelper.readIntValue("sp_unit_temp")
            // The current temperature unit is also copied into two device-specific preference keys
            // at startup.
            sharedPrefHelper.putIntValue("CURRENT_AOJ20A_TEMP_UNIT", _tempUnit.value ?:0)
            sharedPrefHelper.putIntValue("CURRENT_CHECK_POD_TEMP_UNIT",_tempUnit?.value?:0)
            initUnitSetting()
        }
        dbCurrentMember( LoginHelper.getUserId())
        _oxyYAxisValues.value = OxyYAxisValue.valueOf(
            dataStoreUtils.getData(
                "oxy_y_axis_values", OxyYAxisValue.Y_70_100.name
            )
        )
    }

    private fun initUnitSetting() {
        // The blood sugar unit comes from UnitUtils, while the uric acid and lipid units are read
        // from preferences.
        _bloodSugarUnit.value = UnitUtils.bloodSugarUnit
        val sharedPrefHelper = SharedPrefHelper.newInstance()
        _uricAcidUnit.value = sharedPrefHelper.readIntValue("sp_unit_uric")
        _bloodLipidsUnit.value = sharedPrefHelper.readIntValue("sp_unit_lipids")
    }

    /**
     * Each update writes its preference first and then sets the LiveData. Setting value must
     * happen on the main thread.
     */
    fun updateWeightUnit(value: Int) {
        val sharedPrefHelper=SharedPrefHelper.newInstance()
        sharedPrefHelper.putIntValue("sp_unit_weight", value)
        _weightUnit.value = value
    }

    /**
     * This only persists the value, because there is no height LiveData for observers to receive.
     */
    fun updateHeightUnit(value: Int) {
        val sharedPrefHelper=SharedPrefHelper.newInstance()
        sharedPrefHelper.putIntValue("sp_unit_height", value)
    }

    fun updateTempUnit(value: Int) {
        val sharedPrefHelper=SharedPrefHelper.newInstance()
        sharedPrefHelper.putIntValue("sp_unit_temp", value)
        _tempUnit.value = value
    }

    fun updateBloodSugarUnit(value: Int) {
        val sharedPrefHelper=SharedPrefHelper.newInstance()
        sharedPrefHelper.putIntValue("sp_unit_sugar", value)
        _bloodSugarUnit.value = value
    }

    fun updateUricAcidUnit(value: Int) {
        val sharedPrefHelper=SharedPrefHelper.newInstance()
        sharedPrefHelper.putIntValue("sp_unit_uric", value)
        _uricAcidUnit.value = value
    }

    fun updateBloodLipidsUnit(value: Int) {
        val sharedPrefHelper=SharedPrefHelper.newInstance()
        sharedPrefHelper.putIntValue("sp_unit_lipids", value)
        _bloodLipidsUnit.value = value
    }

    fun updateOxyYAxisValues(data: OxyYAxisValue) {
        dataStoreUtils.putData("oxy_y_axis_values", data.name)
        _oxyYAxisValues.value=data
    }
    /**
     * Watches the stored current member for userId. If no member is marked, it loads the user's
     * member list and picks the one marked main, or else the first entry, which it then marks as
     * main. It flags that member as current and inserts it. For example, [A, B(main)] selects B,
     * and [A, B] with no main marks A as both main and current. An empty list changes nothing, so
     * _curMember keeps its old value until getCurMember emits a non-null member.
     */
    fun dbCurrentMember(userId : String) {
        LogUtils.d("mergeDataTourists")
        LogUtils.d("dbCurrentMember")
        curMemberJob?.cancel()
        curMemberJob = viewModelScope.launch {
            repository.getCurMember(userId).collectLatest {
                if (null == it) {
                    repository.getUserDataByUserId(userId).collectLatest { memberList ->
                        if (memberList.isNotEmpty()) {
                            var curMember = memberList.find {
                                it.isMainUser
                            }
                            if (curMember == null) {
                                curMember = memberList[0]
                                curMember.isMainUser = true
                            }
                            curMember.isCurMember = true
                            repository.insertUserData(curMember)
                        }
                    }
                } else {
                    LogUtils.d("${it.toJson()}")
                    _curMember.value = it
                }
            }
        }
    }

    /**
     * Runs on the main thread. It disconnects BLE, resets curModel to 0, clears the sub-devices
     * and subscribes the member again for the current user id. It then launches a lookup of the
     * current device with an empty id and applies the result. The launched Job is returned, so a
     * caller can wait for the device switch to finish.
     */
    suspend fun whenLoginOut(): Job {
        return withContext(Dispatchers.Main) {
            LpBleUtil.disconnect(false)
            LogUtils.d("whenLoginOut")
            curModel=0
            clearSubDevice()
            dbCurrentMember(LoginHelper.getUserId())
            viewModelScope.launch {
                updateDBCurrentDevice(repository.getCurrentDeviceInfo(""))
            }
        }
    }

    fun updateDBCurrentDevice(deviceInfo: DeviceInfo?, isAddDevice: Boolean = false) {
        LogUtils.d("dbChangeCurrentDevice... ${deviceInfo}, isAddDevice = ${isAddDevice}, curModel = $curModel,curSubModel= $curSubModel ")
        // When no device is being added, the old main and sub models are disconnected here, while
        // curModel and curSubModel still hold their previous values.
        if (!isAddDevice) {
            LpBleUtil.disconnect(curModel, false)
            LpBleUtil.disconnect(curSubModel.toIntArray(), false)
        }
        viewModelScope.launch(Dispatchers.Main) {
            // A null device skips the save step but still clears the app's current device below.
            deviceInfo?.let {
                repository.setCurrentDeviceInfo(LoginHelper.getUserId(), it)
            }
            LogUtils.d("发送通知")
            changeAppCurDevice(deviceInfo)
        }
    }

    /**
     * Updates the app state and the crash-report device keys together, and a null device clears
     * both.
     */
    fun changeAppCurDevice(curDevice: DeviceInfo?) {
        LogUtils.d("dbChangeCurrentDevice... $curDevice")
        viewModelScope.launch(Dispatchers.Main) {
            curDevice?.let {
                LogUtils.d("dbChangeCurrentDevice... $curDevice")
                updateAppCurrentDevice(curDevice)
                FirebaseUtil.saveCrashKeysForDevice(curDevice)
            } ?: run {
                FirebaseUtil.saveCrashKeysForDevice(null)
                updateAppCurrentDevice(null)
            }
        }
    }

    internal fun updateAppCurrentDevice(device: DeviceInfo?) {
        LogUtils.d("enter updateAppCurrentDevice, device = $device")
        viewModelScope.launch(Dispatchers.Main) {

            // A remote device maps to model 0. Any other device maps to the model derived from its
            // name, and a null device also gives 0.
            val newModel = device?.let {
                if (isRemoteDevice(it)) {
                    0
                } else {
                    DeviceTools.deviceNameToModel(it.deviceName)
                }
            } ?: 0
            // lastModel keeps the previous model for the T31 disconnect check further down.
            val lastModel = curModel
            curModel=newModel
            LogUtils.d("curModel = $curModel lastModel=$lastModel")
            device?.let {
                // curModel is already changed when these early returns happen. On an empty name,
                // or on a non-remote device with model 0 and deviceType other than 7, nothing else
                // is updated, including curDevice.
                if(it.deviceName.isEmpty()) return@launch
                if (newModel == 0 && it.deviceType != 7 && !isRemoteDevice(it))  return@launch
                curDeviceType = it.deviceType
                // Remote devices, and devices that support a remote link for this model, are
                // passed to the remote-linker module.
                if(isRemoteDevice(it)||DeviceTools.isSupportConnectRemoteLink(it, newModel)){
                    CommonDelegate.getInstance().getRemoteLinkerDelegate().saveDeviceInfoToRemoteLinkerModule(it)
                }

            } ?: run {
                curDeviceType = 0
            }
            //处理子设备
            resetSubDeviceList(device)
            // Disconnects every model except the new main model and its sub models. For example,
            // newModel 5 with sub models [9] keeps 5 and 9 connected.
            LpBleUtil.disconnectOther(if (curSubModel.isEmpty())intArrayOf(newModel) else intArrayOf(newModel) + curSubModel, false)

            // 当修改当前设备，修改当前连接的称的mac，这样子才不会一改了设备mac变了还有广播数据过来
            LescaleBleUtils.removeDevice(LescaleBleUtils.curMacAddress)
            // Only WlBodyFat models register their mac with the scale utility after the old
            // address is removed.
            if (BleControl.isWlBodyFat(newModel)) {
                device?.let {
                    LescaleBleUtils.addDevice(it.mac)
                }
            }
            // VtBleUtils scanning is stopped for every model that is not F1Fat.
            if (!BleControl.isF1Fat(newModel)) {
                VtBleUtils.stopScan()
            }
            // 切换设备时如果有正在进行的连接，则先取消
            val curActivity = ActivityManager.getInstance().currentActivity()
            //当前是T31而选中不是T31 需要主动断开
            if(null!=curActivity && BleControl.isT31(lastModel) &&!BleControl.isT31(newModel)){
                // The T31 disconnect needs an Activity, so it is skipped when no activity is
                // current.
                T31BleUtils.disconnect(curActivity,false)
            }
            // Zero entries are filtered out. A remote or null device with no sub models therefore
            // passes an empty array.
            LpBleUtil.resetInterfacesForSdk((intArrayOf(curModel) + curSubModel).filter {it!=0 }.toIntArray())
            BleControl.changeToCurDevice(newModel, curSubModel)
            // curDevice is published only after the BLE layer has switched, and the connection
            // flags are then rebuilt from the SDK.
            _curDevice.value = device
            resetBleConnectStateForLp()
            LogUtils.d("device = ${curDevice.value}")
            LogUtils.d("device = $device")
        }
    }

    /**
     * Changes the existing map in place and reassigns it so that observers fire. If the map is
     * null, no flag is stored. Afterwards, an A606 main model whose main and sub models are all
     * connected gets a606ConnectedAsk.
     */
    fun resetBleConnectStateForDevice(model: Int, connected: Boolean) {
        LogUtils.d("resetBleConnectStateForLp....model = $model, connected = $connected")
        val value = bleConnected.value
        value?.let {
            it[model] = connected
        }
        _bleConnected.value = value
        LogUtils.d("resetBleConnectStateForLp...." + _bleConnected.value.toString())

        if (BleControl.isA606(curModel) && isBleConnected()) {
            LogUtils.d("a606 connected...")
            LpBleUtil.a606ConnectedAsk(curModel)
        }
    }

    fun resetBleConnectStateForLp(){
        LogUtils.d("resetBleConnectStateForLp....从SDK重新赋值设备连接状态")
        // Acts only when curModel is an SDK model other than T31, and leaves the map unchanged
        // otherwise. The new map holds only the current main and sub models, so keys of models no
        // longer in use are dropped.
        if(LpBleUtil.sdkModels.contains(curModel)&&!BleControl.isT31(curModel)){
            _bleConnected.value = hashMapOf<Int, Boolean>().apply {
                // Model 0 is recorded as disconnected without asking the SDK.
                put(curModel, if (curModel==0)false else LpBleUtil.isBleConnected(curModel))
                curSubModel.forEach {
                    val isConnected = LpBleUtil.isBleConnected(it)
                    put(it, isConnected)
                }
            }
            if (BleControl.isA606(curModel) && isBleConnected()) {
                LogUtils.d("a606 connected...")
                LpBleUtil.a606ConnectedAsk(curModel)
            }
        }
    }

    /**
     * A remote device counts as connected only when both links are up. For example, bleConnect
     * true with wifiConnect false stores false.
     */
    fun resetBleConnectStateForRemote(bleConnect: Boolean, wifiConnect: Boolean) {
        val value = bleConnected.value
        value?.let {
            it[curModel]= (bleConnect && wifiConnect)
        }
        _bleConnected.value = value
    }

    /**
     * A missing key or a null map gives false.
     */
    fun isBleConnected(model:Int):Boolean{
        return bleConnected.value?.get(model)?: false

    }
    fun isBleConnected(models: IntArray):Boolean{
        // An empty array returns true, as all does on empty input.
        return models.all {
            if(bleConnected.value==null) false
            else bleConnected.value?.get(it)?:false
        }
    }
    fun isBleConnected():Boolean{
        // When sub models exist, the main model and every sub model must all be connected.
        return if(curSubModel.isEmpty())
            isBleConnected(curModel)
        else
            isBleConnected(curModel)&&
        isBleConnected(curSubModel.toIntArray())

    }

    suspend fun resetSubDeviceList(mainDevice: DeviceInfo?) {
        LogUtils.d("resetSubDeviceList...")
        // Sub-devices are always cleared first, so a null device leaves none.
        clearSubDevice()
        if (null == mainDevice) {
            return
        }
        // Any deviceType other than 68 always looks up sub-devices. Type 68 does so only when its
        // blood config has ecgType 1 or glucometerType 9, and a missing config means no lookup.
        val needSubDevice = if (mainDevice.deviceType != 68)
            true
        else
            repository.getBloodConfig(mainDevice.deviceName, mainDevice.mac)?.let {
                when {
                    (it.ecgType == 1) -> true
                    (it.glucometerType == 9) -> true
                    else -> false
                }
            } ?: false
        val subDevice = if (!needSubDevice)
            null
        else
            repository.querySubDeviceByMainDevice(mainDevice)
        LogUtils.d("subDevice need = ${needSubDevice}, $subDevice")
        subDevice?.let {
            // Sub-devices whose names map to the same model collapse into one entry, because
            // associate keeps the last pair for each key.
            val mapSub = it.mapIndexedNotNull { index, subDeviceInfo ->
                DeviceTools.deviceNameToModel(
                    subDeviceInfo.deviceName
                ) to subDeviceInfo
            }.associate { it }
            addSubDeviceInfo(mapSub)
        }
    }

    /**
     * Empty input changes nothing. New models go to the front of curSubModel, and putIfAbsent
     * keeps any flag already stored for a model.
     */
    fun addSubDeviceInfo(subDevices: Map<Int, SubDeviceInfo>) {
        LogUtils.d("addSubDeviceInfo...info = $subDevices")
        if (subDevices.isEmpty()) return
        curSubModel.addAll(0, subDevices.keys)
        subDevices.keys.forEach {
            _bleConnected.value?.putIfAbsent(it, LpBleUtil.isBleConnected(it))
        }
        _curSubDevice.value?.putAll(subDevices)
        // Reassigning the same map instance notifies observers of the in-place putAll.
        _curSubDevice.value = curSubDevice.value

        LpBleUtil.setInterfaces(curSubModel.toIntArray())
        BleControl.addLoader(curSubModel.toIntArray())
        // Posts true when any sub model is not connected yet, and false when all of them are
        // connected.
        LiveEventBus.get<Boolean>("notify.to.reconnect.ble").post(!isBleConnected(curSubModel.toIntArray()))
        LogUtils.d("addSubDeviceInfo " + "$curSubModel")
        LogUtils.d("addSubDeviceInfo " + _curSubDevice.value.toString())
    }

    /**
     * Clears state only and does not disconnect anything. clearSubDeviceInfo is the method that
     * also disconnects.
     */
    private fun clearSubDevice() {
        curSubModel.clear()
        _curSubDevice.value = mutableMapOf()
    }

    fun clearSubDeviceInfo() {
        // The disconnect and stop calls read curSubModel, so they must run before clearSubDevice
        // empties it.
        LpBleUtil.disconnect(curSubModel.toIntArray(), false)
        BleControl.stopRtTask(curSubModel.toIntArray())
        clearSubDevice()
    }

    private val _appVersionData = MutableLiveData<AppVersion>()
    val mAppVersionData: LiveData<AppVersion> = _appVersionData

    /**
     * Publishes only a successful, non-null result. Errors are ignored and the previous value
     * stays.
     */
    fun getAppVersion() {
        launch(
            block = {
                val requestResult = repository.getAppVersion()
                if (requestResult is Response.Success) {
                    val appVersion = requestResult.data
                    if (null != appVersion) {
                        _appVersionData.value = appVersion as AppVersion?
                    }
                }
            },
            onError = {

            }
        )
    }


    fun initMemberInvitationEntrance(context: Context) {
        // An existing membership end time hides the entrance. With a stored branch code the check
        // runs at once. Otherwise the popup config is fetched and stored first, and the check runs
        // only if that fetch succeeds.
        if (MembershipServiceUtil.getMembershipEndTimeStr(context).isNotEmpty()) {
            _isDisplayMemberInvitationEntrance.value = false
            return
        }
        if (MembershipServiceUtil.hasBranchCode()) {
            checkMemberCode()
        } else {
            launch(block = {

                val requestResult = NodeConfig.repository.getMembershipCode()
                requestResult?.let {
                    if (requestResult is Response.Success) {
                        LogUtils.d("${requestResult.data}")
                        val membershipPopupConfig =
                            requestResult.data as MembershipPopupConfig?
                        MembershipServiceUtil.initMemberPopupConfig(membershipPopupConfig)
                        checkMemberCode()
                    }
                }

            }, onError = {

            })
        }

    }

    /**
     * Shows the entrance only when the user has devices and MembershipServiceUtil accepts their
     * branch codes. No devices means the entrance stays hidden.
     */
    private fun checkMemberCode() {
        viewModelScope.launch {
            val devices = NodeConfig.repository.queryDeviceInfoList(LoginHelper.getUserId())
            val branchCodeList = devices.map { it.branchCode }
            if (devices.isEmpty()) {
                _isDisplayMemberInvitationEntrance.value = false
            } else {
                val isSupported = MembershipServiceUtil.isSupportedBranchCode(branchCodeList)
                _isDisplayMemberInvitationEntrance.value = isSupported
            }
        }
    }

    fun isSranCurDevice():Boolean{
        // Returns false when there is no current device or it has no branch code.
        return curDevice.value?.branchCode?.let { codeIsSanR(it) }?:false
    }

    fun allBleModels():IntArray{
        // The main model comes first, followed by the sub models. The array includes 0 when no
        // device is selected.
        return intArrayOf(curModel)+curSubModel
    }


    /**
     * A null unit value gives false.
     */
    fun isCelsius()= tempUnit.value==0

}
