/*
 * Tracks a body-fat scale session and turns its raw JSON packets into LiveData. The scan callbacks
 * start a measurement, `onDeviceAdvDiscovered` attaches `listener` to one advertising scale, and
 * each packet updates the weight, state and timer fields. Finished readings go through
 * `saveMeasureData` into the observable `_measureData`, which parses them into `measureData`. The
 * suspend helpers then copy user and device fields onto a `BodyFatData` and store it through
 * `repository`. `updateUserInfo` must run before the scale is found, because `userJson` is sent
 * only when the device is attached.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context
import android.os.CountDownTimer

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.ble.vtble.VtBleUtils
import com.evvelor.baselib.data.SingleMutableLiveData
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.measure.bodyfat.Constant
import com.evvelor.jalrelia.dashboard.fragment.F1FatDashboardFragment
import com.evvelor.jalrelia.home.base.BaseF1FatHomeViewModel
import com.jalrelia.db.bodyfat.bean.BFData
import com.evvelor.baselib.utils.toBodyFatData
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import com.vtrump.vtble.VTDevice
import com.vtrump.vtble.VTDeviceScale

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

class F1FatHomeViewModel : BaseF1FatHomeViewModel() {

    private var mDevice: VTDeviceScale? = null

    var currentBabyFlag = androidx.lifecycle.MutableLiveData(0)  //0 成人 1 婴儿
    var curMeasureState = androidx.lifecycle.MutableLiveData(0) //0 未开始测量  1 测量中
    val currentBabyStep = androidx.lifecycle.MutableLiveData(0)
    val stepAdultWeight = androidx.lifecycle.MutableLiveData<BFData>()
    val stepAllWeight = androidx.lifecycle.MutableLiveData<BFData>()
    /**
     * Filled by `updateUserInfo`; repeated calls overwrite the same three keys, and it stays empty
     * (length 0) until the first call.
     */
    private var userJson = JSONObject()

    /**
     * Moves the step from 0 to 1 to 2 and stops at 2; the `!!` relies on the initial value 0,
     * since the step is never set to null.
     */
    fun nextBabyStep() {
        if (currentBabyStep.value != 2) {
            currentBabyStep.postValue(currentBabyStep.value!! + 1)
        }
    }


    /**
     * The step and state are set with `.value` at once, so this must run on the main thread; the
     * three cleared data values are posted and arrive later.
     */
    fun resetBabyStep() {
        _relWeightData.postValue(null)
        stepAdultWeight.postValue(null)
        stepAllWeight.postValue(null)
        currentBabyStep.value = 0
        curMeasureState.value = 0
    }

    private val _relWeightData = androidx.lifecycle.MutableLiveData<String?>()
    val relWeightData: LiveData<String?>
        get() = _relWeightData

    private val _measureState = androidx.lifecycle.MutableLiveData<String>()
    val measureState: LiveData<String>
        get() = _measureState

    val measureData = SingleMutableLiveData<BFData>()
    /**
     * Each assignment parses the new string with `BFData.parse` and sets `measureData.value`, so
     * writers must be on the main thread.
     */
    private var _measureData: String by Delegates.observable("") { _, _, newValue ->
        measureData.value = BFData.parse(newValue)
    }

    override fun setDashboardFragment(model: Int): Fragment = F1FatDashboardFragment()
    /**
     * Stops only the periodic save; `countDownTimer` keeps running.
     */
    override fun clearMeasureCorrelation() {
        ticker?.cancel()
    }

    override fun onInited() {
        LogUtils.e("init")

    }

    override fun onDeviceDiscovered(device: VTDevice?, code: Int) {
        LogUtils.e("onDeviceDiscovered")

    }

    override fun onScanStop() {
        LogUtils.e("onScanStop")
        startMeasure()
    }

    override fun onScanTimeOut() {
        LogUtils.e("onScanTimeOut")

    }

    private var mBleDeviceAddress: String? = null
    /**
     * The state is set to 2 before the address check, so even an ignored device changes it. After
     * the first scale is taken, advertisements from any other address return early. The same
     * address attaches the listener and user info again.
     */
    override fun onDeviceAdvDiscovered(vtDevice: VTDevice) {
        LogUtils.e("设备: $mBleDeviceAddress")
        _bluetoothState.value = 2
        mBleDeviceAddress?.apply {
            if (this.isNotEmpty()) {
                if (mBleDeviceAddress != vtDevice.btDevice.toString()) return
            }
        }
        mBleDeviceAddress = vtDevice.btDevice.toString()
        mDevice = vtDevice as VTDeviceScale
        mDevice?.setScaleDataListener(listener)
        if (userJson.length() > 0) {
            LogUtils.e("设置用户信息:$userJson")
            mDevice?.setmUserInfo(userJson)
        }
    }

    override fun onDeviceConnected(device: VTDevice?) {

    }

    override fun onDeviceDisconnected(device: VTDevice?) {

    }

    override fun onDeviceServiceDiscovered(vtDevice: VTDevice) {

    }

    //20秒内没有收到数据则恢复为未测量状态
    private val countDownTimer = object : CountDownTimer(20000, 20000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            _bluetoothState.value = 1
            curMeasureState.value = 0
        }
    }

    /**
     * Raw JSON of the latest packet whose weight is neither empty nor "0"; it is cleared once
     * saved, so the ticker does not save it again.
     */
    internal var lastWeight: String = ""

    //测量数据回调
    private val listener: VTDeviceScale.VTDeviceScaleListener =
        object : VTDeviceScale.VTDeviceScaleListener {
            override fun onDataAvailable(res: String) {
                super.onDataAvailable(res)
                LogUtils.e("收到体重数据:$res")// {"code":200,"foamData":[],"details":{"weight":0}}
                // Any packet, even one that fails to parse below, marks the measurement running
                // and restarts the 20 s timeout.
                curMeasureState.value = 1
                countDownTimer.cancel()
                countDownTimer.start()
                try {
                    val jObj = JSONObject(res)
                    val details = jObj["details"] as JSONObject
                    // Keeps the JSON value as text, e.g. 62.5 becomes "62.5"; only "" or exactly
                    // "0" counts as no weight.
                    val weight = details["weight"].toString()
                    if (weight.isNotEmpty() && weight != "0") {
                        lastWeight = res
                    }

                    when (jObj["code"] as Int) {
                        200 -> {
                            _relWeightData.value = weight
                            //定时保存最后一次有效的体重数据
                            if (ticker != null) ticker?.cancel()
                            // The first tick comes 5000 ms after creation, then one every 1000 ms.
                            // Each 200 packet replaces the ticker, so the save runs only once
                            // packets pause for 5 s.
                            ticker = ticker(1000L, 5000L)
                            viewModelScope.launch {
                                // Once the channel is cancelled, this loop stops receiving, so an
                                // older coroutine's loop ends when the ticker is replaced.
                                for (event in ticker!!) {
                                    if (lastWeight.isNotEmpty()) {
                                        LogUtils.e("200后停止广播")
                                        saveMeasureData(lastWeight)
                                        lastWeight = ""
                                    }

                                }
                            }

                        }

                        4006, 4007, 4008, 4009, 0 -> {
                            // For 4006 or 4007, baby mode saves the packet whatever its weight,
                            // while adult mode reports an error. Both return before the
                            // `isTestFinished` check.
                            if (jObj["code"] as Int in 4006..4007) {
                                if (currentBabyFlag.value == 1) {
                                    lastWeight = ""
                                    saveMeasureData(res)
                                } else {
                                    _measureState.value = "measureError"
                                }
                                ticker?.cancel()
                                return
                            }
                            //测量完成
                            if (Constant.isTestFinished) {
                                return
                            }
                            // An `rValue` of -1 reports an error without setting the finished
                            // flag, so a later final packet can still complete the test.
                            if (jObj.has("rValue") && (jObj["rValue"] as Int) == -1) {
                                _measureState.value = "measureError"
                                return
                            }
                            Constant.isTestFinished = true
                            _relWeightData.value = weight
                            if (weight.isNotEmpty() && weight != "0") {
                                lastWeight = ""
                                saveMeasureData(res)
                            }

                            ticker?.cancel()
                        }

                        else -> {
                            // Any code not matched above, e.g. 500, reports an error and stops the
                            // periodic save.
                            _measureState.value = "measureError"
                            ticker?.cancel()
                        }
                    }

                } catch (e: JSONException) {

                }


            }
        }


    private fun startMeasure() {
        VtBleUtils.startMeasure()
    }


    fun initVTSdk(context: Context) {
        VtBleUtils.initBle(context, this)
    }

    /**
     * Skips a string equal to the last one saved, so a repeated packet does not emit `measureData`
     * again.
     */
    fun saveMeasureData(data: String) {
        if (data == _measureData) {
            return
        }
        _measureData = data
    }

    /**
     * 已知用户保存用户相关数据
     */
    suspend fun saveWeightData(
        weightData: BFData, userData: UserData, deviceInfo: DeviceInfo
    ) {
        // The user and member IDs are set again after the conversion, and `memberId` is stored as
        // text.
        val bfData = weightData.toBodyFatData(userData.userId, userData.memberId.toString())
        bfData.userId = userData.userId
        bfData.memberId = userData.memberId.toString()
        //成人或婴儿
        bfData.babyFlag = if (userData.isBaby) 1 else 0
        //计算年龄
        bfData.age = UserInfoTool.getActualAge(userData.birthday).toString()
        bfData.gender = userData.gender
        bfData.deviceType = deviceInfo.deviceType
        bfData.deviceName = deviceInfo.deviceName
        bfData.deviceMacAddress = deviceInfo.mac
        bfData.branchCode = deviceInfo.branchCode

        repository.insertUploadBodyFatData(bfData)

    }

    /**
     * 将已有的体重数据关联到用户
     */
    suspend fun updateWeightUserMember(bodyFatData: BodyFatData, userData: UserData) {
        // Rewrites the owner fields of an existing record. `deviceType` is set to the literal 41
        // because no `DeviceInfo` is passed in.
        bodyFatData.userId = userData.userId
        bodyFatData.memberId = userData.memberId.toString()
        bodyFatData.babyFlag = if (userData.isBaby) 1 else 0
        bodyFatData.age = UserInfoTool.getActualAge(userData.birthday).toString()
        bodyFatData.gender = userData.gender
        bodyFatData.deviceType = 41
        repository.insertUploadBodyFatData(bodyFatData)
    }

    suspend fun getLastWeightData(userId: String, memberId: String = ""): BodyFatData? {
        // Takes the first list the flow emits and that list's first element; it returns null if
        // the flow emits nothing or the list is empty.
        return repository.getLastBodyFatData(userId, memberId).firstOrNull()?.firstOrNull()
    }

    /**
     * 未知用户保存用户相关数据
     */
    suspend fun saveNoUserMemberWeightData(
        weightData: BFData, userId: String, deviceInfo: DeviceInfo
    ) {
        // Without a member, the member ID is an empty string and the baby flag, age and gender are
        // not set.
        val bfData = weightData.toBodyFatData(userId, "")
        bfData.userId = userId
        bfData.deviceType = deviceInfo.deviceType
        bfData.deviceName = deviceInfo.deviceName
        bfData.deviceMacAddress = deviceInfo.mac
        bfData.branchCode = deviceInfo.branchCode
        repository.insertUploadBodyFatData(bfData)
    }

    internal var ticker: ReceiveChannel<Unit>? = null
    /**
     * Stops both timers so that neither fires into a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        ticker?.cancel()
        countDownTimer.cancel()
    }

    /**
     * 更新用户数据库数据
     */
    fun updateUserWeight(weightData: BodyFatData, userData: UserData) {
        // Copies the record's `weightKg` as text onto the user and saves the user row.
        viewModelScope.launch(Dispatchers.Main) {
            userData.weight = weightData.weightKg.toString()
            repository.insertUserData(userData)
        }
    }

    fun updateUserInfo(userData: UserData) {
        try {
            val age = UserInfoTool.getActualAge(userData.birthday).toInt()
            userJson.put("age", age)
            userJson.put("height", userData.height)
            // Gender mapping: "" gives 0, "1" gives 0 and "2" gives 1; a sportsman adds 2, so "2"
            // becomes 3.
            var gender =
                if (userData.gender.isEmpty()) 0 else (userData.gender.toInt() - 1)  //传入0为男，1为女
            //{"code": 200, "details": {"isSportsman": true, "age": 28, "height": 168, "gender": 0}}
            gender = if (userData.isSportsman) gender + 2 else gender           //2为男运动员， 3 为女运动员
            userJson.put("gender", gender)
        } catch (e: JSONException) {
        }
    }

    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {
    }
}
