/*
 * Backs the remote-linker screens: each action calls the repository inside the coroutine helper
 * `launch` inherited from BaseViewModel, which takes a work block and a block that receives a
 * throwable, then posts the outcome into a LiveData that the screen observes. Failure arrives as
 * null, or as false for `deleteLinkerBean`. User-started actions show the loading view first and
 * hide it on both the success and error paths. `syncRemoteDevice` mirrors the server's linker list
 * into the local device table and then calls back. The firmware version check uses an xUtils HTTP
 * callback instead of the repository.
 */
package com.evvelor.remotelinkerlib.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.remote.LinkerAcceptShareCodeRes
import com.evvelor.baselib.data.remote.LinkerCreatedRes
import com.evvelor.baselib.data.remote.LinkerShareCodeRes
import com.evvelor.baselib.data.remote.SharedLinkerInfoRes
import com.evvelor.baselib.data.remote.convert2DeviceInfo
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.evvelor.remotelinkerlib.bean.CheckRemoteLinkerResponse
import com.evvelor.remotelinkerlib.network.NetworkCallback
import com.evvelor.remotelinkerlib.network.NetworkUtils
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.xutils.http.RequestParams
import org.xutils.x

class LinkerViewModel : BaseViewModel() {

    // The beans below are set to null on failure, and the screens' observers test for null: typed nullable so that a
    // null reaches them instead of failing Kotlin's parameter check.
    val createLinkerBean: MutableLiveData<LinkerCreatedRes?> by lazy {
        MutableLiveData<LinkerCreatedRes?>()
    }

    val searchLinkerAllShares: MutableLiveData<List<SharedLinkerInfoRes>?> by lazy {
        MutableLiveData<List<SharedLinkerInfoRes>?>()
    }

    val createShareCodeBean: MutableLiveData<LinkerShareCodeRes?> by lazy {
        MutableLiveData<LinkerShareCodeRes?>()
    }

    val acceptShareCodeBean: MutableLiveData<LinkerAcceptShareCodeRes?> by lazy {
        MutableLiveData<LinkerAcceptShareCodeRes?>()
    }
    /**
     * Carries the list position passed to deleteShare, so the screen knows which row to drop. It
     * is null when the delete did not succeed.
     */
    val deleteShareBean: MutableLiveData<Int?> by lazy {
        MutableLiveData<Int?>()
    }
    /**
     * Unlike the beans above, failure is reported as false, not null.
     */
    val deleteLinkerBean: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Holds either the parsed JSON or the exception, so observers see both outcomes through one
     * LiveData.
     */
    val checkCloudRemoteLinkerVerResponse by lazy {
        MutableLiveData<CheckRemoteLinkerResponse>()
    }



    @SuppressLint("LogNotTimber")
    fun queryRemoteDeviceWithCur(curDevice: DeviceInfo, hasRemoteDevice: (DeviceInfo?) -> Unit) {
        //查看当前表单是否有链接的设备
        LogUtils.d("curDevice = $curDevice")
        // Runs in viewModelScope, so the callback fires only after the lookup finishes. If the
        // ViewModel is cleared first, the callback never fires.
        viewModelScope.launch {
            //如果有查询默认linker接收人的信息，如果没有返回空
            val remoteDeviceWithCurUser =
                repository.getDeviceInfoBySn(curDevice.userId, curDevice.deviceSn, true)
            hasRemoteDevice.invoke(remoteDeviceWithCurUser)
        }

    }

    //获取服务器上的Linker列表并同步到本地数据库
    @SuppressLint("LogNotTimber")
    fun syncRemoteDevice(context: Context, userId: String, onComplete: () -> Unit) {
        LogUtils.d("enter syncRemoteDevice...")
        // The server fetch and the local query both use LoginHelper.userId. The userId parameter
        // is only passed to convert2DeviceInfo.
        launch({
            val linkerRes = repository.getAllUserLinker(
                userId = LoginHelper.userId,
            )
            if (linkerRes is Response.Success) {
                // The elvis applies to the result of let. That result is the Job returned by the
                // inner viewModelScope.launch and is never null, so onComplete here runs only when
                // the response data itself is null.
                linkerRes.data?.let {
                    LogUtils.d("remote onSuccess, $it ")
                    val remoteDeviceList: MutableList<DeviceInfo> = mutableListOf()
                    // Own linkers are collected first and shared ones after, into one list.
                    // Entries that convert to null are dropped.
                    it.my?.mapNotNull { devices ->
                        convert2DeviceInfo(devices, userId)
                    }?.let { devices ->
                        devices.forEach { device ->
                            if (device != null) {
                                remoteDeviceList.add(device)
                            }
                        }
                    }
                    it.shared?.mapNotNull { devices ->
                        convert2DeviceInfo(devices, userId)
                    }?.let { devices ->
                        devices.forEach { device ->
                            if (device != null) {
                                remoteDeviceList.add(device)
                            }
                        }
                    }
                    //对比更新

                    viewModelScope.launch {
                        // onComplete is called from inside this inner coroutine, so it fires after
                        // the local deletes and the insert, not when the outer block returns. Only
                        // local rows with remoteId > 0 count as server linkers, so purely local
                        // devices are never removed here.
                        val oldList = repository.queryDeviceInfoList(LoginHelper.userId)
                        val oldRemoteDevice = oldList.filter { item -> item.remoteId > 0 }
                        LogUtils.d("local old remote link = ${ oldRemoteDevice.map {  it.toString() }.joinToString( ";")}")
                        LogUtils.d("netList remote link = ${ remoteDeviceList.map {  it.toString() }.joinToString( ";")}")
                        val netRemoteId = remoteDeviceList.map { item -> item.remoteId }
                        LogUtils.d("netRemoteId = ${ netRemoteId.map {  it.toString() }.joinToString( ";")}")
                        //移除服务器上已不存在的link
                        val needRemove = oldRemoteDevice.filter { oldDeviceItem ->
                                !netRemoteId.contains(oldDeviceItem.remoteId)
                            }
                        // Example: local remote ids {3, 5} and server ids {5, 7}. Row 3 is
                        // deleted, then the list holding 5 and 7 is inserted.
                        needRemove.forEach { removeItem ->
                            LogUtils.d("delete $removeItem")
                            repository.deleteRemoteDevice(removeItem.userId, removeItem.remoteId)
                        }

                        // If the server lists nothing, the removals above have already cleared
                        // every local remote row, and the insert is skipped.
                        if (remoteDeviceList.isEmpty()) {
                            onComplete()
                            return@launch
                        }
                        repository.insertDeviceInfo(remoteDeviceList)
                        // Waits 200 ms after the insert before calling back.
                        delay(200)
                        onComplete()
                    }


                } ?: onComplete()
            }

            // Error results and thrown exceptions (the second block) both end with onComplete, so
            // the caller is called back in those cases too.
            if (linkerRes is Response.Error) {
                LogUtils.d("remote：onError ${linkerRes.exception.message}")
                onComplete()
            }

        }, {
            LogUtils.d("remote：onError ${it.message}")
            onComplete()
        })
    }


    //<editor-fold desc="create linker">
    @SuppressLint("LogNotTimber")
    fun createLinker(context: Context, deviceInfo: DeviceInfo) {
        // The loading view is hidden in every branch below, including the throwable block.
        showLoadingView(true)
        launch({
            // branchCode is converted with toInt() inside the work block, so it must be a decimal
            // integer string.
            val res = repository.createLinker(
                LoginHelper.userId,
                DeviceTools.getRemoteNameByO2(deviceInfo.deviceType),
                deviceInfo.deviceSn, deviceInfo.branchCode.toInt()
            )
            if (res is Response.Success) {
                createLinkerBean.value = res.data
            }

            if (res is Response.Error) {
                createLinkerBean.value = null
            }

            showLoadingView(false)
        }, {
            createLinkerBean.value = null
            showLoadingView(false)
        })
    }

    @SuppressLint("LogNotTimber")
    fun searchLinkerAllShares(linkId: Int) {
        launch({
            val res = repository.getAllSharedLink(LoginHelper.userId, linkId)


            if (res is Response.Success) {
                // The data is copied into a mutable list. Success with null data also posts null,
                // which looks the same as an error to observers.
                searchLinkerAllShares.value = res.data?.toMutableList()
            }

            if (res is Response.Error) {
                searchLinkerAllShares.value = null
            }
        }, {
            searchLinkerAllShares.value = null
        })
    }

    @SuppressLint("LogNotTimber")
    fun createShareCode(linkId: Int) {
        // No loading view is shown for this call, unlike create, accept and delete.
        launch({
            val res = repository.createLinkShareCode(LoginHelper.userId, linkId)
            if (res is Response.Success) {
                createShareCodeBean.value = res.data
            }

            if (res is Response.Error) {
                createShareCodeBean.value = null
            }
        }, {
            createShareCodeBean.value = null
        })
    }

    @SuppressLint("LogNotTimber")
    fun acceptShareCode(context: Context, code: String) {
        showLoadingView(true)
        launch({
            // The share code string is sent as given, with no checks on this side.
            val res = repository.acceptLinkShareCode(LoginHelper.userId, code)
            if (res is Response.Success) {
                LogUtils.d("acceptLinkShareCode ${res.data}")
                acceptShareCodeBean.value = res.data
            }

            if (res is Response.Error) {
                acceptShareCodeBean.value = null
            }
            showLoadingView(false)
        }, {
            acceptShareCodeBean.value = null
            showLoadingView(false)
        })
    }

    /**
     * Deletes the linker linkId (a number) from this account; deleteLinkerBean receives true on
     * success, false otherwise.
     */
    fun deleteLinker(context: Context?, linkId: String) {
        showLoadingView(true)
        launch({
            // linkId is converted with toInt() inside the work block, so a non-numeric id throws
            // there instead of reaching the repository.
            val res = repository.deleteLinker(LoginHelper.userId, linkId.toInt())
            // Only Success carrying true yields true. An Error result or Success with false or
            // null data both yield false.
            deleteLinkerBean.value = res is Response.Success && res.data == true
            showLoadingView(false)
        }, {
            deleteLinkerBean.value = false
            showLoadingView(false)
        })
    }

    @SuppressLint("LogNotTimber")
    fun deleteShare(context: Context?, shareId: Int, position: Int) {
        showLoadingView(true)
        launch({
            val res = repository.deleteSharedLink(LoginHelper.userId, shareId)
            // The position is posted only when the server returns true. Success with any other
            // data posts null, as an error does.
            if (res is Response.Success) {
                if (res.data == true) {
                    deleteShareBean.value = position
                } else {
                    deleteShareBean.value = null
                }
            }

            if (res is Response.Error) {
                deleteShareBean.value = null
            }
            showLoadingView(false)
        }, {
            deleteShareBean.value = null
            showLoadingView(false)
        })
    }
    //</editor-fold>

    fun checkCloudRemoteLinkerVer(context: Context? = null) {
        // The URL comes from NetworkUtils, and the request goes through xUtils rather than the
        // repository, so no loading view is shown.
        val url = NetworkUtils.checkRemoteLinkerFirmwareVerUrl()
        val params = RequestParams(url)
        x.http().get(params, object : NetworkCallback<JSONObject>(context) {
            override fun onSuccess(result: JSONObject) {
                // The super calls let NetworkCallback run its own handling, with the optional
                // context, before the result is posted.
                super.onSuccess(result)
                checkCloudRemoteLinkerVerResponse.value = CheckRemoteLinkerResponse(result)
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                super.onError(ex, isOnCallback)
                // A null exception still produces a response object, built through the ex
                // constructor argument.
                checkCloudRemoteLinkerVerResponse.value = CheckRemoteLinkerResponse(ex = ex)
            }

        })
    }
}
