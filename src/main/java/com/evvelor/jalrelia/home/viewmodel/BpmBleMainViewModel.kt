/*
 * Manages the home screen for a Bluetooth blood pressure monitor: it decides when measurement
 * files may be fetched from the device, which local family member each downloaded record belongs
 * to, and how those records are stored. Connection changes and tab changes start or stop the
 * real-time task and toggle file fetching. startBleControlGetFile checks the connection, read
 * permission and the "multi_user_match" preference JSON. If the match is incomplete, it shows a
 * dialog that opens UserMatchActivity; otherwise it hands BleControl the file names already
 * stored. Downloaded records come back through toSaveMeasureData, which picks a member and calls
 * saveData. currentDeviceState is shared by onRealTimeStateChange and onFragmentTabChanged.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.SparseArray
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.welsanex.blepro.ble.cmd.BpmBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.data.UserMatchData
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mapper.ble2db.convertToBpData
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.evvelor.baselib.mvvm.home.FragmentName
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.download.BpmBleDownloadListener
import com.evvelor.lpble.download.SCENE
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.fragment.BpmBleDashboardFragment
import com.evvelor.jalrelia.history.other.UserMatchActivity
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BpmBleMainViewModel : BaseBleHomeViewModel(), BpmBleDownloadListener {
    /**
     * Last real-time state reported by the device; a value of 1 is the state in which file
     * fetching is switched on, here and in onFragmentTabChanged.
     */
    var currentDeviceState: Byte = 0
    var preDeviceState: Byte = 0

    /**
     * Returns null when no device is bound. Otherwise key 0 holds the file name of every stored
     * record for this device serial and logged-in user. startBleControlGetFile and userMatchFinish
     * pass this list to BleControl.startGetBleFileList.
     */
    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        LogUtils.d("dbAllMeasureDataFileNames")
        device?.let { dev->
            val deviceSn = dev.deviceSn
            val userId = LoginHelper.userId

            val fileNames = ArrayList<String>()
            repository.getBpDataByDeviceSnAndUserId(deviceSn,userId).map {
                fileNames.add(it.fileName)
            }
            val bpmBleData = SparseArray<List<String>>()
            bpmBleData.put(0, fileNames)
            return bpmBleData
        }
        return null
    }

    /**
     * The model argument is ignored; every model gets a new BpmBleDashboardFragment.
     */
    override fun setDashboardFragment(model: Int): Fragment {
        return BpmBleDashboardFragment()
    }

    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {
    }

    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceInfo")
    }

    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceConfig")
    }

    /**
     * Picks the member for a record in this order: the matched member for this model, then the
     * current member. If neither exists, nothing is saved and onComplete is never called.
     */
    override fun <T> toSaveMeasureData(
        model: Int,
        data: T,
        scene: SCENE,
        onComplete: ((fileName: String) -> Unit)
    ) {
        LogUtils.d("bbbb 保存主机下载的文件")
        viewModelScope.launch {
            val preferences: SharedPreferences = sp(LoginHelper.userId)
            // A missing or empty preference string becomes null, so Gson is only run on non-empty
            // JSON.
            val d = if(preferences.getString("multi_user_match",null)!=null &&preferences.getString("multi_user_match",null)!!.isNotEmpty()){
                preferences.getString("multi_user_match",null)
            }else{
                null
            }
            val userMatch: UserMatchData? = d?.let { userMatchstr->
                GsonBuilder().disableHtmlEscaping()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(userMatchstr,object : TypeToken<UserMatchData?>() {}.type)
            }
            LogUtils.d("bbbb","userMatch：$userMatch")
            userMatch?.let { matchData->
                val deviceMatch  = matchData.data.firstOrNull {mt-> mt.model ==model }
                deviceMatch?.let{ deviceUserMatch->
                    data as BpmBleResponse.RecordData
                    // The device's user slot selects the member: deviceUserId 0 maps to memberId1,
                    // and any other value, such as 1, maps to memberId2.
                    val memberId = if(data.deviceUserId ==0){
                        deviceUserMatch.memberId1
                    }else{
                        deviceUserMatch.memberId2
                    }
                    val userData = repository.getUserDataByMemberIdAndUserId(LoginHelper.userId,memberId.toString()).firstOrNull()
                    userData?.let { member->
                        LogUtils.d("bbbb","saveData：${member.memberId}")
                        saveData(model, data,member, onComplete)
                        // Returning here stops the fallback below, so a record is not saved a
                        // second time under the current member.
                        return@launch
                    }
                }
            }
            // This fallback is reached when there is no match data, no entry for this model, or no
            // local member with the matched id.
            val curMember  = repository.getCurMember(LoginHelper.userId).firstOrNull()
            curMember?.let { member->
                saveData(model, data,member, onComplete)
                return@launch
            }
        }
    }

    /**
     * Does nothing when no device is bound, and onComplete is not called in that case. Otherwise
     * it converts the record on the caller's thread, then checks for duplicates and inserts on
     * Dispatchers.IO.
     */
    private fun <T> saveData(
        model: Int,
        data: T,
        user: UserData,
        onComplete: ((fileName: String) -> Unit)
    ) {
        val curDevice = device
        if (curDevice == null) {
            LogUtils.d("cur device is null")
        } else {
            data as BpmBleResponse.RecordData

            val bpData = data.convertToBpData(curDevice, user)
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val fileNames = ArrayList<String>()
                    repository.getBpDataByDeviceSnAndUserId(curDevice.deviceSn,LoginHelper.userId).map {
                        fileNames.add(it.fileName)
                    }
                    // The duplicate check is by fileName, so downloading the same record again
                    // does not insert it or report it to requestBuried a second time.
                    if (!fileNames.contains(bpData.fileName)) {
                        repository.insertUploadBpData(bpData)
                        LogUtils.d("bbbb dbBpmFile=$bpData")
                        requestBuried(
                            curDevice,
                            4,
                            Date(bpData.measureTime),
                            bpData.measureDuration.toString()
                        )
                    }
                    // onComplete runs on the IO dispatcher for both new and duplicate records, so
                    // the callback must not touch views directly.
                    onComplete.invoke(bpData.fileName)
                }
            }
        }
    }

    override fun clearMeasureCorrelation() {
    }

    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {}

    /**
     * Once a download ends, the loading view is hidden and the real-time task restarts with the
     * value 2 * 1000 (2000).
     */
    override fun onBleFileDownloadEnd(event: InterfaceEvent) {
        LogUtils.d("onBleFileDownloadEnd")
        showLoadingView(false)
        LpBleUtil.startRtTask(model, 2 * 1000)
    }

    override fun onRealTimeStateChange(state: Byte) {
        preDeviceState = currentDeviceState
        currentDeviceState = state
        // Reacts only to a change into state 1. For example, 0→1 turns fetching on while the
        // History tab is showing, but 1→1 or 1→0 does nothing.
        if (state != preDeviceState && preDeviceState != 1.toByte() && state == 1.toByte()) {
            if (BaseApplication.curFragmentName == FragmentName.HISTORY) {
                changeBleFileFetchState(true)
            }
        }
    }

    override suspend fun startBleControlGetFile(
        scene: SCENE,
        fetchDataType: List<Int>,
        onClickAction: Boolean,
    ) {
        LogUtils.d("enter getBleFileList...connect = $bleConnected")
        // Only an explicit false stops here; if the map has no entry for this model (null), the
        // method carries on.
        if (bleConnected[model] == false) {
            return
        }
        if (!BleControl.getReadFileEnable(model)) {
            LogUtils.e("model =  $model read file disable ")
            return
        }
            var jumpToUserMatch = true
            val preferences: SharedPreferences = sp(LoginHelper.userId)
            val d = if(preferences.getString("multi_user_match",null)!=null &&preferences.getString("multi_user_match",null)!!.isNotEmpty()){
                preferences.getString("multi_user_match",null)
            }else{
                null
            }
            val userMatch: UserMatchData? = d?.let { userMatchstr->
                GsonBuilder().disableHtmlEscaping()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(userMatchstr,object : TypeToken<UserMatchData?>() {}.type)
            }
            LogUtils.d("bbbb","userMatch：$userMatch")
            // userMatch 为空，或 userMatch.isTouristData 与 LoginHelper.hasLogin() 相同（匹配数据与当前登录状态不一致）时，需要跳转到用户匹配
            if (userMatch == null || userMatch.isTouristData == LoginHelper.hasLogin()) {
                LogUtils.d("bbbb 没有匹配，需要跳转到用户匹配")
                jumpToUserMatch = true
            } else {
                val deviceMatch  = userMatch.data.firstOrNull{mt-> mt.model ==model }
                if(deviceMatch == null){
                    LogUtils.d("bbbb 如果没有匹配，需要跳转到用户匹配")
                    jumpToUserMatch = true
                } else if(deviceMatch.userId != LoginHelper.userId){
                    LogUtils.d("bbbb 已经匹配，但匹配的用户id不是当前登录的id")
                    jumpToUserMatch = true
                } else {
                    // Counts the local members whose id equals either matched id, and the match
                    // counts as complete only at exactly 2. If memberId1 equals memberId2 and only
                    // one member has that id, i is 1 and the match dialog is shown. If the member
                    // list is null, i stays 0.
                    var i = 0
                    val users = repository.getUserDataByUserId(LoginHelper.userId).firstOrNull()
                    if(users!=null){
                        users.forEach{ member->
                            if(member.memberId==deviceMatch.memberId1 ||member.memberId==deviceMatch.memberId2 ){
                                i++
                                LogUtils.d("bbbb i = $i")
                            }
                        }
                    }
                    // 两个设备用户都能在本地成员中找到才算匹配完成
                    jumpToUserMatch = i != 2
                }
            }
            if (jumpToUserMatch) {
                // The dialog creates views, so it is built on the main thread whatever dispatcher
                // this suspend call runs on.
                withContext(Dispatchers.Main) {
                    showUserMatchDialog()
                }
                return
            }
            val fileNames = dbAllMeasureDataFileNames()
            BleControl.startGetBleFileList(model, fileNames)
    }

    /**
     * Finds the activity through the fragment of the current tab. It returns silently if the tab
     * is not in fragmentNames or the fragment has no activity.
     */
    private fun showUserMatchDialog() {
        val curIndex = fragmentNames.indexOf(BaseApplication.curFragmentName)
        if (curIndex == -1) {
            LogUtils.e("showUserMatchDialog, index = -1")
            return
        }
        val activity: FragmentActivity = fragments?.get(curIndex)?.activity?:return
        val context: Context = activity
        // Back press and outside touches are turned off, so the button is the only way to close
        // the dialog.
        val dialog = XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asCustom(object : BasePopupView(activity) {
                override fun getInnerLayoutId(): Int {
                    return R.layout.dialog_user_match
                }
            })
            .show()
        val textView: TextView = dialog.findViewById(R.id.tv_user_match_dialog_tip)
        val devicename = DeviceTools.getProductName(context,model,device)
        val textTip: String =
            activity.resources.getString(com.evvelor.common.R.string.user_match_dialog_tip)
        // The device's product name is filled into the tip string's format placeholder.
        textView.text = String.format(textTip,devicename )
        // The button closes the dialog and starts UserMatchActivity for a result with request code
        // 10008.
        dialog.findViewById<Button>(R.id.btn_user_match).singleClick {
            dialog.dismiss()
            val intent = Intent(activity,UserMatchActivity::class.java)
            activity.startActivityForResult(intent,10008)
        }
    }

    /**
     * On success the file list is requested on Dispatchers.IO, with no further match checks. On
     * failure the dialog is shown again, so the user is asked until matching succeeds.
     */
    override fun userMatchFinish(success: Boolean) {
        if (success) {
            viewModelScope.launch(Dispatchers.IO) {
                val fileNames = dbAllMeasureDataFileNames()
                BleControl.startGetBleFileList(model, fileNames)
            }
        } else {
            showUserMatchDialog()
        }
    }


    /**
     * Replaces the whole connection map, then acts only on this view model's model. When
     * connected, the real-time task starts only on the History or Dashboard tab. When
     * disconnected, fetching is turned off, the real-time task stops and any download is finished
     * with false. A missing entry changes nothing.
     */
    override fun onBleStateChanged(connectMap: Map<Int, Boolean>) {
        LogUtils.d("bbbb onBleStateChanged: $connectMap")
        bleConnected = connectMap
        when (bleConnected[model]) {
            true -> {
                when (BaseApplication.curFragmentName) {
                    FragmentName.HISTORY, FragmentName.DASHBOARD -> {
                        BleControl.startRtTask(model)
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }

            false -> {
                changeBleFileFetchState(false)
                LpBleUtil.stopRtTask(model)
                BleControl.finisBleFileDownload(model, false)
            }

            else -> {

            }
        }
    }

    /**
     * On History, fetching is turned on only when connected and the last device state is 1. Any
     * other tab turns fetching off, and Dashboard also restarts the real-time task when model is
     * not 0.
     */
    override fun onFragmentTabChanged(
        activity: FragmentActivity,
        curFragmentIndex: Int,
        curFragmentName: FragmentName
    ) {
        LogUtils.d("curFragmentIndex=$curFragmentIndex  bleConnected=$bleConnected")
        when (curFragmentName) {
            FragmentName.HISTORY -> {
                if (bleConnected[model] == true) {
                    if ( currentDeviceState == 1.toByte()) {
                        changeBleFileFetchState(true)
                    }
                }
            }

            else -> {
                changeBleFileFetchState(false)
                if (curFragmentName == FragmentName.DASHBOARD && model != 0) {
                    BleControl.startRtTask(model)
                }
            }
        }
    }

    /**
     * Left empty, so this view model uploads nothing from here.
     */
    override fun toUploadData(context: Context) {
    }
}
