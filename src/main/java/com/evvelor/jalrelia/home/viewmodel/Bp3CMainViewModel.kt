/*
 * Runs the home screen for a BLE blood-pressure device. Connection and tab changes start the
 * real-time task or switch file fetching on and off. Before stored records are downloaded, a saved
 * per-user match entry must map both device user slots to local members; otherwise a match dialog
 * is shown and the download resumes after a successful match. Each downloaded record goes through
 * toSaveMeasureData, which picks a member and hands off to saveData for conversion and storage.
 * The device, model, bleConnected, configEvent, fragments and repository state is inherited from
 * BaseBleHomeViewModel.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context
import android.content.Intent
import android.util.SparseArray
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.welsanex.blepro.ble.cmd.TmbBleResponse
import com.welsanex.blepro.ble.data.TmbInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.data.UserMatchData
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mapper.ble2db.convertToBpData
import com.evvelor.baselib.mapper.ble2db.convertToDeviceInfo
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.evvelor.baselib.mvvm.home.FragmentName
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.download.Bp3CFileListUtil
import com.evvelor.lpble.download.SCENE
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.fragment.Bp3CBleDashboardFragment
import com.evvelor.jalrelia.history.other.UserMatchActivity
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import java.util.Date

class Bp3CMainViewModel : BaseBleHomeViewModel() {
    override fun setDashboardFragment(model: Int): Bp3CBleDashboardFragment {
        return Bp3CBleDashboardFragment()
    }

    /**
     * Collects the file names of every stored BP record for this device type and logged-in user,
     * all under key 0. With no current device it returns null instead of an empty array.
     */
    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        LogUtils.d("dbAllMeasureDataFileNames")
        val device = device ?: return null
        val record = repository.getBpByDeviceType(device.deviceType, LoginHelper.userId)
            .map { it.fileName }
        val sp = SparseArray<List<String>>()
        sp.put(0, record.toMutableList())
        return sp
    }

    override fun clearMeasureCorrelation() {
        //nothing
    }

    /**
     * The cast requires event.data to be a TmbInfo. The converted info is marked current and
     * written on the IO dispatcher. startRtTask runs even when device is null, and it does not
     * wait for that write, because launch returns at once.
     */
    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        device?.let {
            val deviceType = DeviceTools.modelToDeviceType(model)
            val deviceInfo = (event.data as TmbInfo).convertToDeviceInfo(
                deviceType,
                it.deviceName,
                it.mac,
                LoginHelper.userId,
                it.branchCode
            )
            deviceInfo.isCurrent = true
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    repository.updateDeviceInfo(deviceInfo)
                }
                LogUtils.d("device updated....$deviceInfo")
            }
        }

        BleControl.startRtTask(model)
    }

    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceConfig....$event")
        // Only keeps the latest config event in the inherited field.
        configEvent = event
    }

    /**
     * Reads the "multi_user_match" preference of the logged-in user, which is JSON with dates as
     * yyyy-MM-dd HH:mm:ss, and finds the entry for the model parameter. If no entry or member
     * matches, the record goes to the current member. If there is no current member either,
     * nothing is saved and onComplete is never called.
     */
    override fun <T> toSaveMeasureData(
        model: Int,
        data: T,
        scene: SCENE,
        onComplete: (fileName: String) -> Unit
    ) {
        LogUtils.d("toSaveMeasureData")
        viewModelScope.launch {
            val preferences = sp(LoginHelper.userId)
            val multiUserMatch = if (!preferences.getString("multi_user_match", null).isNullOrEmpty()) {
                GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<UserMatchData>(
                        preferences.getString("multi_user_match", null),
                        object : TypeToken<UserMatchData>() {}.type
                    )
            } else {
                null
            }
            LogUtils.d("bbbb", "userMatch：$multiUserMatch")
            val matchUser = multiUserMatch?.data?.find { mat ->
                mat.model == model
            }
            if (matchUser != null) {
                // data must be a TmbBleResponse.Record, or this cast throws.
                data as TmbBleResponse.Record
                // User slot 1 maps to memberId1 and any other value to memberId2. For example, a
                // record with userId 2 is saved under memberId2.
                val memberId = if (data.userId == 1) matchUser.memberId1
                else matchUser.memberId2
                val userData =
                    repository.getUserDataByMemberIdAndUserId(LoginHelper.userId, "$memberId")
                        .firstOrNull()
                if (userData != null) {
                    LogUtils.d("bbbb", "saveData：${userData.memberId}")
                    saveData(data, userData, onComplete)
                    // Leaving here skips the current-member fallback below, so the record is not
                    // saved twice.
                    return@launch
                }
            }
            // no matched member for this record: fall back to the current member
            repository.getCurMember(LoginHelper.userId).firstOrNull()?.let {
                saveData(data, it, onComplete)
            }
        }
    }

    /**
     * Works only when a current device is set; otherwise it just logs and onComplete is not
     * called. When the record reports zero surplus data and the stored list type is 1, the type is
     * reset through setBp3CFileListType(context, false). The duplicate check and the insert run on
     * the IO dispatcher, so onComplete is also called there.
     */
    private fun <T> saveData(
        data: T,
        userData: UserData,
        onComplete: (fileName: String) -> Unit
    ) {
        device?.let {
            data as TmbBleResponse.Record
            if (data.surplusDataCount == 0) {
                val context = BaseApplication.context
                val mode = Bp3CFileListUtil.getBp3CFileListType(context)
                if (mode == 1) {
                    Bp3CFileListUtil.setBp3CFileListType(context, false)
                }
            }
            val bpData = data.convertToBpData(it, userData)
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val allLocalMeasureFileNames = repository.getBpByDeviceType(it.deviceType, LoginHelper.userId).map { data -> data.fileName }
                    // A record whose file name is already stored is neither inserted nor reported,
                    // but onComplete still receives its name.
                    if (allLocalMeasureFileNames.contains(bpData.fileName)) {
                        onComplete(bpData.fileName)
                        return@withContext
                    }
                    repository.insertUploadBpData(bpData)
                    LogUtils.d("bbbb bpData=$bpData")
                    // Sends event code 4 with the measure time as a Date and the duration as text,
                    // after the insert.
                    requestBuried(
                        it,
                        4,
                        Date(bpData.measureTime),
                        bpData.measureDuration.toString()
                    )
                    onComplete(bpData.fileName)
                }
            }
        } ?: LogUtils.d("cur device is null")
    }

    /**
     * Returns early only when the connection flag for model is explicitly false or file reading is
     * disabled; a missing map entry does not stop it. The later file-list start needs the list
     * type and the stored names from dbAllMeasureDataFileNames.
     */
    override suspend fun startBleControlGetFile(
        scene: SCENE,
        fetchDataType: List<Int>,
        onClickAction: Boolean
    ) {
        LogUtils.d("enter getBleFileList...connect = $bleConnected")
        if (bleConnected[model] == false) return
        if (!BleControl.getReadFileEnable(model)) {
            LogUtils.e("model =  $model read file disable ")
            return
        }

        var needShowUserMatchDialog = true
        val preferences = sp(LoginHelper.userId)
        val multiUserMatch = if (!preferences.getString("multi_user_match", null).isNullOrEmpty()) {
            GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson<UserMatchData>(
                    preferences.getString("multi_user_match", null),
                    object : TypeToken<UserMatchData>() {}.type
                )
        } else {
            null
        }
        LogUtils.d("bbbb", "userMatch：$multiUserMatch")
        // The dialog is skipped only if every check holds. The match JSON must exist, and its
        // isTouristData must differ from the login state. Its entry for this model must belong to
        // the logged-in user. Both member ids must also be among the local members.
        if ((multiUserMatch != null) && (multiUserMatch.isTouristData != LoginHelper.hasLogin())) {
            val matchUser = multiUserMatch.data.find { mat ->
                mat.model == model
            }
            if (matchUser != null && matchUser.userId == LoginHelper.userId) {
                val allLocalMembers = repository.getUserDataByUserId(LoginHelper.userId).firstOrNull()
                var count = 0
                allLocalMembers?.forEach {
                    if (it.memberId == matchUser.memberId1 || it.memberId == matchUser.memberId2) {
                        count++
                    }
                }
                // For example, if the local members hold memberId1 and memberId2, count is 2. If
                // only one is present, or both ids are the same value, count stays below 2 and the
                // dialog is shown.
                if(count == 2){
                    needShowUserMatchDialog = false
                }
            }
        }
        if (!needShowUserMatchDialog) {
            val mode = Bp3CFileListUtil.getBp3CFileListType(BaseApplication.context)
            val localFileNames = dbAllMeasureDataFileNames()
            BleControl.startBp3CFileList(model, mode, localFileNames)
        } else {
            // The popup needs the main thread, and this suspend function may be running elsewhere.
            withContext(Dispatchers.Main) {
                showUserMatchDialog()
            }
        }
    }

    /**
     * Uses the fragment whose name is the current fragment name as the host activity, and returns
     * quietly if no such fragment or activity exists. The popup cannot be closed by the back key
     * or an outside touch. Its only button dismisses it and opens UserMatchActivity for a result
     * with request code 10008.
     */
    private fun showUserMatchDialog() {
        val index = fragmentNames.indexOf(BaseApplication.curFragmentName)
        if (index == -1) {
            LogUtils.e("showUserMatchDialog, index = -1")
            return
        }
        val mFragment = fragments?.get(index)
        val mActivity = mFragment?.activity ?: return
        val dialog = XPopup.Builder(mActivity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(object : BasePopupView(mActivity) {
                override fun getInnerLayoutId(): Int {
                    return R.layout.dialog_user_match
                }
            }).show()
        val tipsTv = dialog.findViewById<TextView>(R.id.tv_user_match_dialog_tip)
        tipsTv.text = String.format(
            mActivity.resources.getString(com.evvelor.common.R.string.user_match_dialog_tip),
            DeviceTools.getProductName(mActivity, model, device)
        )
        val btn = dialog.findViewById<Button>(R.id.btn_user_match)
        btn.singleClick {
            dialog.dismiss()
            val intent = Intent(mActivity, UserMatchActivity::class.java)
            mActivity.startActivityForResult(intent, 10008)
        }
    }

    /**
     * On success, starts the file list on the IO dispatcher in the same way as
     * startBleControlGetFile. On failure, the dialog opens again, so downloading waits for a
     * successful match.
     */
    override fun userMatchFinish(success: Boolean) {
        if (success) {
            viewModelScope.launch(Dispatchers.IO) {
                val mode =
                    Bp3CFileListUtil.getBp3CFileListType(BaseApplication.context)
                val localFileNames = dbAllMeasureDataFileNames()
                BleControl.startBp3CFileList(model, mode, localFileNames)
            }
        } else {
            showUserMatchDialog()
        }
    }

    override fun toUploadData(context: Context) {
    }

    override fun parseEventToCheckDeviceInfo(
        preDeviceInfo: DeviceInfo,
        event: InterfaceEvent
    ) {
        //nothing
    }

    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {

    }

    /**
     * The new map replaces bleConnected entirely. When model is connected, the dashboard starts
     * the real-time task, history turns fetching on, and other screens do nothing. A false or
     * missing entry turns fetching off, stops the real-time task and ends any file download with
     * false.
     */
    override fun onBleStateChanged(connectMap: Map<Int, Boolean>) {
        LogUtils.d("bbbb onBleStateChanged: $connectMap")
        bleConnected = connectMap
        if (bleConnected[model] == true) {
            when (BaseApplication.curFragmentName) {
                FragmentName.DASHBOARD -> {
                    BleControl.startRtTask(model)
                }

                FragmentName.HISTORY -> {
                    changeBleFileFetchState(true)
                }

                else -> {
                    //ignore
                }
            }
        } else {
            changeBleFileFetchState(false)
            LpBleUtil.stopRtTask(model)
            BleControl.finisBleFileDownload(model, false)
        }
    }

    override fun onFragmentTabChanged(
        activity: FragmentActivity,
        curFragmentIndex: Int,
        curFragmentName: FragmentName
    ) {
        LogUtils.d("curFragmentIndex=$curFragmentIndex  bleConnected=$bleConnected")
        // The dashboard always turns fetching off and starts the real-time task only when model is
        // not 0. History turns fetching on only while model is connected, and every other tab
        // turns it off.
        when (curFragmentName) {
            FragmentName.DASHBOARD -> {
                //stop downlading on DashboardFragment
                changeBleFileFetchState(false)

                if (model != 0) {
                    BleControl.startRtTask(model)
                }
            }

            FragmentName.HISTORY -> {
                if (bleConnected[model] == true) {
                    changeBleFileFetchState(true)
                }
            }

            else -> {
                changeBleFileFetchState(false)
            }
        }
    }
}
