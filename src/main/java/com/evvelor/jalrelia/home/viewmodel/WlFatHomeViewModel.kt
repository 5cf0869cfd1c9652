/*
 * Turns ICDeviceManager delegate callbacks into LiveData for the home screen, and saves weight
 * records through the inherited repository. Each weight or history callback converts the received
 * data into a LescaleData and posts it. The save methods convert a LescaleData or BodyFatData,
 * stamp user and device fields onto it and insert it. The baby-mode fields form a small step
 * machine: nextBabyStep advances currentBabyStep, and resetBabyStep clears the step weights, the
 * live reading and the measure state together.
 */
package com.evvelor.jalrelia.home.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.icomon.icdevicemanager.model.data.ICWeightData
import cn.icomon.icdevicemanager.model.data.ICWeightHistoryData
import cn.icomon.icdevicemanager.model.device.ICDevice
import cn.icomon.icdevicemanager.model.other.ICConstant.ICBleState
import cn.icomon.icdevicemanager.model.other.ICConstant.ICDeviceConnectState
import cn.icomon.icdevicemanager.model.other.ICConstant.ICMeasureStep

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.ble.lescale.LescaleBleUtils
import com.evvelor.baselib.ble.lescale.data.HistoryWeightData
import com.evvelor.baselib.ble.lescale.data.WeightData
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.toBodyFatData
import com.evvelor.jalrelia.dashboard.fragment.WlDashboardFragment
import com.evvelor.jalrelia.home.base.BaseWlFatHomeViewModel
import com.jalrelia.db.bodyfat.bean.LescaleData
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Home view model of the Lescale (ICDeviceManager) scales. Live readings land in relWeightData,
 * a finished measurement in lastWeightData and offline records in historyWeightData. Baby mode
 * weighs the adult (step 0), then the adult holding the baby (step 1).
 */
class WlFatHomeViewModel : BaseWlFatHomeViewModel() {

    var currentBabyFlag = MutableLiveData(0)  //0 成人 1 婴儿
    var curMeasureState = MutableLiveData(0) //0 未开始测量  1 测量中
    val currentBabyStep = MutableLiveData(0)
    /**
     * Cleared together by resetBabyStep; this view model itself never fills these three step
     * readings.
     */
    val stepAdultWeight = MutableLiveData<LescaleData?>()
    val stepAllWeight = MutableLiveData<LescaleData?>()
    val stepFinalWeight = MutableLiveData<LescaleData?>()

    /**
     * Nullable because clearing a live reading posts null, so observers must handle null.
     */
    private val _relWeightData = MutableLiveData<LescaleData?>()
    val relWeightData: LiveData<LescaleData?>
        get() = _relWeightData

    private val _lastWeightData = MutableLiveData<LescaleData>()
    val lastWeightData: LiveData<LescaleData>
        get() = _lastWeightData

    private val _historyWeightData = MutableLiveData<LescaleData>()
    val historyWeightData: LiveData<LescaleData>
        get() = _historyWeightData

    /**
     * A missing value counts as 0, so the first call from null posts 1; because the value is
     * posted, observers see it only later on the main thread.
     */
    fun nextBabyStep() {
        // Steps run 0, 1, 2 and stay at 2.
        if (currentBabyStep.value != 2) {
            currentBabyStep.postValue((currentBabyStep.value ?: 0) + 1)
        }
    }

    /**
     * setValue must run on the main thread, so this must be called there; the posted nulls reach
     * observers after the step and state are already back at 0.
     */
    fun resetBabyStep() {
        _relWeightData.postValue(null)
        stepAdultWeight.postValue(null)
        stepAllWeight.postValue(null)
        stepFinalWeight.postValue(null)
        currentBabyStep.value = 0
        curMeasureState.value = 0
    }

    /**
     * The model argument is ignored: every model gets a new WlDashboardFragment.
     */
    override fun setDashboardFragment(model: Int): Fragment = WlDashboardFragment()

    /**
     * Only the live reading is cleared; the last finished measurement and the history keep their
     * values.
     */
    override fun clearMeasureCorrelation() {
        _relWeightData.postValue(null)
    }

    /*************************** ICDeviceManagerDelegate ******************************/

    override fun onInitFinish(bSuccess: Boolean) {
        LogUtils.d("onInitFinish $bSuccess")
    }

    override fun onBleState(state: ICBleState?) {
        LogUtils.d("onBleState $state")
    }

    override fun onDeviceConnectionChanged(device: ICDevice?, state: ICDeviceConnectState?) {
        // Any other state, null included, counts as disconnected.
        val connected = state == ICDeviceConnectState.ICDeviceConnectStateConnected
        LogUtils.d("onDeviceConnectionChanged ${device?.macAddr} $state")
        // 2: connected, 1: disconnected
        _bluetoothState.postValue(if (connected) 2 else 1)
        // The same flag is passed both alone and in a one-entry map keyed by the current model.
        onBleStateChanged(fragmentNames, connected, mapOf(model to connected))
    }

    override fun onReceiveWeightData(device: ICDevice?, data: ICWeightData?) {
        // A null reading is dropped; a null device is passed on to the conversion.
        data ?: return
        val weightData = WeightData().setData(device, data).lescaleData
        // Stabilized readings finish the measurement; the others are live values.
        if (data.isStabilized) {
            _lastWeightData.postValue(weightData)
        } else {
            _relWeightData.postValue(weightData)
        }
    }

    override fun onReceiveMeasureStepData(device: ICDevice?, step: ICMeasureStep?, data: Any?) {
        when (step) {
            ICMeasureStep.ICMeasureStepMeasureWeightData -> {
                (data as? ICWeightData)?.let {
                    _relWeightData.postValue(WeightData().setData(device, it).lescaleData)
                }
            }
            ICMeasureStep.ICMeasureStepMeasureOver -> {
                (data as? ICWeightData)?.let {
                    // The flag is set on the received object before conversion, and the result
                    // goes to lastWeightData, like a stabilized onReceiveWeightData reading.
                    it.isStabilized = true
                    _lastWeightData.postValue(WeightData().setData(device, it).lescaleData)
                }
            }
            else -> {
                // Every other step, null included, is only logged.
                LogUtils.d("onReceiveMeasureStepData $step")
            }
        }
    }

    override fun onReceiveWeightHistoryData(device: ICDevice?, data: ICWeightHistoryData?) {
        data ?: return
        _historyWeightData.postValue(HistoryWeightData().setData(device, data).lescaleData)
    }

    /*************************** 数据保存 ******************************/

    /**
     * 已知用户保存用户相关数据
     */
    suspend fun saveWeightData(weightData: LescaleData, userData: UserData, deviceInfo: DeviceInfo) {
        // Converts the reading, stamps the user, member, gender and device fields onto it, then
        // inserts it; memberId is stored as the text form of the user's memberId.
        val bfData = weightData.toBodyFatData()
        bfData.userId = userData.userId
        bfData.memberId = userData.memberId.toString()
        bfData.gender = userData.gender
        bfData.deviceType = deviceInfo.deviceType
        bfData.deviceName = deviceInfo.deviceName
        bfData.deviceMacAddress = deviceInfo.mac
        bfData.branchCode = deviceInfo.branchCode
        repository.insertUploadBodyFatData(bfData)
    }

    /**
     * 体重与成员记录相差过大时先不关联成员保存，返回保存的记录
     */
    suspend fun saveNoMemberWeight(weightData: LescaleData, userId: String): BodyFatData? {
        val bfData = weightData.toBodyFatData()
        bfData.userId = userId
        // The empty member id is the key that the read-back query below uses to find the unlinked
        // record.
        bfData.memberId = ""
        // With no current device, the device fields keep whatever toBodyFatData put there.
        device?.let {
            bfData.deviceType = it.deviceType
            bfData.deviceName = it.deviceName
            bfData.deviceMacAddress = it.mac
            bfData.branchCode = it.branchCode
        }
        repository.insertUploadBodyFatData(bfData)
        // Reads the first record of the first list that the query emits for this user with an
        // empty member id; the result is null when the flow emits nothing or an empty list.
        return repository.getLastBodyFatData(userId, "").firstOrNull()?.firstOrNull()
    }

    /**
     * 离线历史数据保存到当前用户
     */
    fun saveHistoryData(weightData: LescaleData, userId: String, deviceInfo: DeviceInfo) {
        // Returns at once; the insert runs in viewModelScope and is cancelled if the view model is
        // cleared first. memberId is not set here, so the record keeps the value from
        // toBodyFatData.
        viewModelScope.launch {
            val bfData = weightData.toBodyFatData()
            bfData.userId = userId
            bfData.deviceType = deviceInfo.deviceType
            bfData.deviceName = deviceInfo.deviceName
            bfData.deviceMacAddress = deviceInfo.mac
            bfData.branchCode = deviceInfo.branchCode
            repository.insertUploadBodyFatData(bfData)
        }
    }

    suspend fun getLastWeightData(userId: String, memberId: String, loaded: (BodyFatData?) -> Unit) {
        // Same first-emission read as in saveNoMemberWeight; loaded gets null when there is no
        // record, and it runs in the calling coroutine.
        val data = repository.getLastBodyFatData(userId, memberId).firstOrNull()?.firstOrNull()
        loaded(data)
    }

    /**
     * 将已有的体重数据关联到用户
     */
    suspend fun updateWeightDataMemberId(bodyFatData: BodyFatData, userData: UserData) {
        bodyFatData.userId = userData.userId
        bodyFatData.memberId = userData.memberId.toString()
        // babyFlag is 1 for a baby member and 0 otherwise; age is recomputed from the birthday, so
        // a record linked later gets the member's age at linking time.
        bodyFatData.babyFlag = if (userData.isBaby) 1 else 0
        bodyFatData.age = UserInfoTool.getActualAge(userData.birthday).toString()
        bodyFatData.gender = userData.gender
        // The record passed in is changed in place before it is inserted again.
        repository.insertUploadBodyFatData(bodyFatData)
    }

    /**
     * 更新用户数据库中的体重
     */
    fun updateUserMemberWeight(weightData: BodyFatData, userData: UserData) {
        viewModelScope.launch(Dispatchers.Main) {
            // The weight is stored as text, so a weightKg of 62.5 becomes "62.5", and the userData
            // object itself is changed.
            userData.weight = weightData.weightKg.toString()
            repository.insertUserData(userData)
        }
    }

    /**
     * 多用户秤：把该账号下的成员列表同步给秤
     */
    fun syncUserList2Scale(userInfo: UserData, userId: String) {
        viewModelScope.launch {
            // The given user is sent alone only when the flow emits nothing; an emitted empty list
            // is sent as it is.
            val users = repository.getUserDataByUserId(userId).firstOrNull() ?: listOf(userInfo)
            LescaleBleUtils.setUserDataList(users)
        }
    }
}
