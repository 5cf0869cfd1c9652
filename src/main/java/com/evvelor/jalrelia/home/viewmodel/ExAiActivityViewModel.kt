/*
 * Decides which family member owns each ECG recording downloaded from a BLE device, then stores it
 * for upload. When the device reports its file list, onFileListCallBackSuccess caches the list and
 * checks whether any recording sits on user slot 1 or 2. If so, it compares the "multi_user_match"
 * JSON saved in the account's preferences with the local members, then either starts the download
 * or shows a dialog that opens UserMatchActivity. userMatchFinish later resumes by downloading or
 * by showing the dialog again. Each downloaded file goes through toSaveMeasureData, which reads
 * the cached list and the saved match to pick a member, and saveData then converts and stores the
 * file.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context
import android.content.Intent
import android.util.SparseArray
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.welsanex.blepro.ble.cmd.IxnedexBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.data.UserMatchData
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mapper.ble2db.convertToEcgData
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.evvelor.baselib.mvvm.home.FragmentName
import com.evvelor.baselib.net.work.UploadECGWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.download.IxnedexFileDownloaderImpl
import com.evvelor.lpble.download.SCENE
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.fragment.IxnedexExDashboardFragment
import com.evvelor.jalrelia.history.other.UserMatchActivity
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import java.util.Date
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class ExAiActivityViewModel:BaseBleHomeViewModel() {

    /**
     * Collects the file names of the ECG records already stored for the connected device and the
     * logged-in user, all under key 0. Returns null when no device is set.
     */
    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        device?.let{device->
            val dbList = ArrayList<String>()
            repository.getEcgDataByDeviceSnAndUserId(device.deviceSn,LoginHelper.userId)
                .forEach { data->
                    dbList.add(data.fileName)
                }
            return SparseArray<List<String>>().apply {
                put(0, dbList.toMutableList())
            }
        }
        return null
    }

    /**
     * The model argument is not used; every call builds a new IxnedexExDashboardFragment.
     */
    override fun setDashboardFragment(model: Int): Fragment {
        return IxnedexExDashboardFragment()
    }

    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        // Throws ClassCastException if the event carries anything other than a Ixnedex
        // DeviceInfo.
        val info=event.data as IxnedexBleResponse.DeviceInfo
        LogUtils.d("info=$info")
    }

    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceConfig")
    }

    /**
     * Picks the owner of a downloaded file. It finds the cached list entry whose recordName equals
     * the file name and maps that entry's user slot: 0 goes to the current member, 1 or 2 to
     * memberId1 or memberId2 of the saved match for this model. Any miss falls back to the current
     * member. If there is no current member either, nothing is saved and onComplete never runs.
     */
    override fun <T> toSaveMeasureData(model: Int, data: T, scene: SCENE,onComplete:(fileName:String)->Unit) {
        LogUtils.d("保存主机下载的文件")
        viewModelScope.launch {
            val sp=sp(LoginHelper.userId)

            // A null preference value and an empty one both give null here, so Gson only parses
            // stored text.
            val strUserMatch = if (sp.getString("multi_user_match", null)
                    ?.isNotEmpty() == true
            ) {
                sp.getString("multi_user_match", null)
            } else {
                null
            }

            val userMatch=strUserMatch?.let { str ->
                val gson = GsonBuilder()
                    .disableHtmlEscaping()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create()

                gson.fromJson<UserMatchData>(str, object : TypeToken<UserMatchData>() {}.type)
            }
            LogUtils.d("aaaa", "userMatch："+"${userMatch}")
            // Takes the first match entry for this model; entries for models 3 and 5 with model 5
            // select the second.
            val matchedUser=userMatch?.data?.firstOrNull {
                it.model==model
            }

            userMatch?.let { userMatch ->
                matchedUser?.let { matchedUser ->
                    val file=data as IxnedexBleResponse.EcgFile
                    fileList?.list?.forEach {
                        if (file.fileName==it.recordName){
                            when(it.user){
                                0->{
                                    repository.getCurMember(LoginHelper.userId).firstOrNull()?.let { curMember->
                                        saveData(model,data,curMember,onComplete)
                                        // Ending the coroutine here keeps the fallback below from
                                        // saving the same file a second time.
                                        return@launch
                                    }
                                }
                                1,2->{
                                    // For example, a record on user 2 uses memberId2, and the
                                    // lookup passes that id as a string.
                                    val memberId=if (it.user==1)matchedUser.memberId1 else matchedUser.memberId2

                                    repository.getUserDataByMemberIdAndUserId(LoginHelper.userId, "$memberId").firstOrNull()?.let { userData->
                                        LogUtils.d("aaaa", "设备用户${it.user} 本地查成员${userData.memberId}")
                                        saveData(model,data,userData,onComplete)
                                        return@launch
                                    } ?: kotlin.run {
                                        // On a miss the loop goes on, and the file ends up with
                                        // the current member through the fallback below.
                                        LogUtils.d("aaaa", "设备用户${it.user} 本地查成员失败")
                                    }
                                }
                                else->{}
                            }
                        }
                    }
                }
            }
            // Reached when no saved match, list entry or local member settled the owner.
            repository.getCurMember(LoginHelper.userId).firstOrNull()?.let { curMember->
                saveData(model,data,curMember,onComplete)
                return@launch
            }

        }
    }

    /**
     * Does nothing without a connected device. It builds the ECG record from the file, device and
     * member, and turns the wave data into text bytes through AIFileUtils. In a new coroutine it
     * stores both byte arrays with the record, then reports the record's file name, then calls
     * requestBuried with code 4, the measure time and the duration.
     */
    private fun <T> saveData(
        model: Int,
        data: T,
        userData: UserData,
        onComplete: (fileName: String) -> Unit
    ) {
        device?.let {device->
            val file=data as IxnedexBleResponse.EcgFile
            val ecgFileBytes=file.bytes
            val txtFileBytes=file.waveData
            val exEcgFile=convertToEcgData(file, file.fileName,device,userData)
            LogUtils.d("exEcgFile=$exEcgFile")
            val txtByteArray = AIFileUtils.getTxtWaveData(txtFileBytes)
            viewModelScope.launch {
                repository.insertUploadEcgData(ecgFileBytes,txtByteArray,exEcgFile,AppConfig.EX_ECG_TXT_BUFFER)
                // Runs only after insertUploadEcgData returns, so the named record has already
                // been handed to the repository.
                onComplete.invoke(exEcgFile.fileName)
                requestBuried(device,4,Date(exEcgFile.measureTime),"${exEcgFile.measureDuration}")
            }
        }
    }


    /**
     * Holds the last FileList received. It stays null until the first list arrives, and other
     * payload types leave the previous value in place.
     */
    private var fileList:IxnedexBleResponse.FileList?=null
    /**
     * needUserMatch is cleared in only two cases: no record is on slot 1 or 2, or the saved match
     * for this model belongs to the logged-in user and both of its member ids exist locally.
     * Otherwise the match dialog is shown.
     */
    override fun onFileListCallBackSuccess(
        readFileEnable: Boolean,
        isDownloading: Boolean,
        fileList: Any?
    ) {
        LogUtils.d("aaaa onFileListCallBackSuccess $fileList")
        // The list is cached inside the coroutine, so a download that starts before it runs still
        // reads the older list.
        viewModelScope.launch {
            // The list is cached only when it is a Ixnedex FileList. download() and
            // toSaveMeasureData read this cached copy.
            fileList ?: return@launch
            if (fileList !is IxnedexBleResponse.FileList) return@launch
            this@ExAiActivityViewModel.fileList=fileList as IxnedexBleResponse.FileList

            var needUserMatch=true
            var hasUser=false
            (fileList as IxnedexBleResponse.FileList).list.forEach {
                if (it.user==1||it.user==2){
                    hasUser=true
                }
            }
            LogUtils.d("aaaa hasMultiUser："+"${hasUser}")

            if (!hasUser){
                needUserMatch=false
                LogUtils.d("aaaa 单用户，直接去下载到当前用户")
            }else{
                val sp=sp(LoginHelper.userId)

                val strUserMatch = if (sp.getString("multi_user_match", null)
                        ?.isNotEmpty() == true
                ) {
                    sp.getString("multi_user_match", null)
                } else {
                    null
                }

                val userMatch=strUserMatch?.let { str ->
                    val gson = GsonBuilder()
                        .disableHtmlEscaping()
                        .setDateFormat("yyyy-MM-dd HH:mm:ss")
                        .create()

                    gson.fromJson<UserMatchData>(str, object : TypeToken<UserMatchData>() {}.type)
                }

                // Three checks lead to the dialog: no saved match, an isTouristData flag equal to
                // hasLogin() (tourist data under a login, or account data without one), or no
                // entry for this model. A match that belongs to another user id also leads to the
                // dialog.
                if (userMatch==null){
                    //没匹配，需要跳转到用户匹配
                    LogUtils.d("aaaa 如果没有匹配，需要跳转到用户匹配")
                }else{
                    //已经匹配
                    //查找匹配的用户是否是当前账号
                    if (userMatch.isTouristData==LoginHelper.hasLogin()){
                        //游客数据不符合
                        //跳转到用户匹配
                        LogUtils.d("aaaa 如果没有匹配，需要跳转到用户匹配")
                    }else{
                        val matchedUser=userMatch.data?.firstOrNull {
                            it.model==model
                        }
                        if (matchedUser==null){
                            //没匹配，需要跳转到用户匹配
                            LogUtils.d("aaaa 如果没有匹配，需要跳转到用户匹配")
                        }else{
                            if (matchedUser.userId!=LoginHelper.userId){
                                //匹配的用户id不是当前登录的id
                                LogUtils.d("aaaa 已经匹配，但匹配的用户id不是当前登录的id")
                            }else{
                                LogUtils.d("aaaa 已经匹配，且匹配的用户id等于当前登录的id")
                                // Counts the local members whose memberId equals either matched
                                // id; members 7 and 9 checked against a match of 7 and 9 give i =
                                // 2.
                                var i=0
                               repository.getUserDataByUserId(LoginHelper.userId).firstOrNull()?.forEach {userData->
                                    if (userData.memberId==matchedUser.memberId1||userData.memberId==matchedUser.memberId2){
                                        i++
                                        LogUtils.d("aaaa i = $i")
                                    }
                               }
                                // Only a count of 2 counts as a full match. A count of 0 or 1
                                // keeps needUserMatch true and shows the dialog.
                                if (i==2){
                                    //如果跟账号完全匹配成功，则需要直接下载
                                    needUserMatch=false
                                }else{
                                    //如果跟账号部分匹配，也需要跳转用户匹配
                                }
                            }
                        }
                    }
                }
            }

            if (needUserMatch){
                LogUtils.d("aaaa 跳匹配页")
                showUserMatchDialog()
            }else{
                LogUtils.d("aaaa 直接下载")
                download()
            }

        }


    }

    /**
     * Does nothing unless the history fragment exists and is attached to an activity. The dialog
     * cannot be closed with back or an outside touch, so it only closes through its button, which
     * opens UserMatchActivity with request code 10008.
     */
    private fun showUserMatchDialog() {

        getFragmentByName(FragmentName.HISTORY)?.let { historyFragment->
            historyFragment.activity?.let { activity->
                val view = XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(object : BasePopupView(activity) {
                        override fun getInnerLayoutId(): Int {
                            return R.layout.dialog_user_match
                        }

                    }).show()

                val tvUserMatch = view.findViewById<TextView>(R.id.tv_user_match_dialog_tip)
                // The product name for this model and device fills the placeholder in the tip
                // text.
                val deviceName = DeviceTools.getProductName(activity, model, device)
                tvUserMatch.text =
                    String.format(activity.resources.getString(com.evvelor.common.R.string.user_match_dialog_tip), deviceName)

                view.findViewById<Button>(R.id.btn_user_match).singleClick {
                    view.dismiss()
                    val intent = Intent(activity, UserMatchActivity::class.java)
                    activity.startActivityForResult(intent, 10008)
                }
            }
        }

    }

    /**
     * Success downloads using the cached list; failure shows the dialog again.
     */
    override fun userMatchFinish(success: Boolean) {
        if(success){
            download()
        }else{
            showUserMatchDialog()
        }
    }

    /**
     * Hands the names of all cached records to the downloader as one string joined with ", ", with
     * 0 as the second argument. For example, records A and B give "A, B".
     */
    private fun download(){
        val downloader=BleControl.bleFileLoaderList.get(model)
        // Does nothing unless the loader for this model is a IxnedexFileDownloaderImpl and a file
        // list has been cached.
        if (downloader is IxnedexFileDownloaderImpl && fileList!=null){
            val ecgNames=ArrayList<String>()
            fileList!!.list.forEach {
                ecgNames.add(it.recordName)
            }
            LogUtils.d(": 文件列表 >>"+ecgNames.joinToString())
            downloader.onReceiveFileNameString(ecgNames.joinToString(),0)
        }
    }
    /**
     * Left empty, so base-class calls have no effect for this device.
     */
    override fun clearMeasureCorrelation() {

    }

    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {

    }

    override fun parseEventToCheckDeviceInfo(
        preDeviceInfo: DeviceInfo,
        event: InterfaceEvent
    ) {

    }

    /**
     * Passes the upload to UploadECGWorker.run for the logged-in user.
     */
    override fun toUploadData(context: Context) {
        UploadECGWorker.run(context, LoginHelper.userId)
    }
}
