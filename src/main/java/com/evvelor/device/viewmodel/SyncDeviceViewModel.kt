/*
 * Brings the logged-in user's local device table in line with the cloud, in two passes: first
 * bound devices, then remote links, split into my links and links shared with me.
 * syncAndSetCurrentDevice saves the current device into perDeviceInfo, then syncDeviceList runs
 * the bound pass and hands off to syncRemoteDevice. Each pass deletes local rows that the cloud no
 * longer lists, marks the saved current device again, and inserts the cloud list. perDeviceInfo is
 * shared by both passes, and the caller's callback ends most paths, error paths included.
 */
package com.evvelor.device.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.remote.convert2DeviceInfo
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.device.isSameDevice
import com.evvelor.baselib.mapper.net2db.convert2DeviceInfo
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Depends on repository and on BaseViewModel's launch(block, onError), whose second lambda
 * receives the thrown error.
 */
class SyncDeviceViewModel : BaseViewModel() {

    /**
     * Holds the current device as it was read before syncing, and is set to null when either pass
     * deletes that device; the bound pass picks a new current device only while this is null.
     */
    private var perDeviceInfo: DeviceInfo? = null //当前设备


    /**
     * 更新本地设备列表
     */
    fun syncAndSetCurrentDevice(onSuccess: () -> Unit = {}) {
        LogUtils.d("enter syncAndSetCurrentDevice")
        viewModelScope.launch {
            // Read before any row is deleted or reinserted, so the current selection can be
            // applied again to the fresh cloud rows.
            perDeviceInfo = repository.getCurrentDeviceInfo(LoginHelper.userId)
            // onSuccess is reached through callback, which also fires after fetch errors, so it
            // marks completion rather than success.
            syncDeviceList{
                onSuccess()
            }
        }
    }

    /**
     * 本地设备信息与云端设备信息同步
     *
     * a. 云端已经删除的设备，本地也删除
     * b. 云端的设备全部保存到本地
     * c. 本地新增设备(还未上传) 不会被删除
     * */
    private suspend fun syncDeviceList(callback: () -> Unit) = withContext(Dispatchers.IO) {
            LogUtils.d("enter syncDeviceList...")
            // When no user is logged in, both passes are skipped and callback runs at once.
            if (LoginHelper.hasLogin()) {
                launch({
                    val response = repository.getBoundDeviceList(LoginHelper.userId)
                    when (response) {
                        is Response.Success -> {
                            // If the response carries no data, local rows are left as they are,
                            // but the remote pass below still runs.
                            response.data?.let { thirdDeviceList ->
                                //将云端的设备信息 转为本地的设备信息
                                val netList = thirdDeviceList.map {
                                    it.convert2DeviceInfo()
                                }.onEach { deviceInfo ->
                                    if (DeviceTools.deviceNameToModel(deviceInfo.deviceName) == 32) {
                                        deviceInfo.deviceType = 1
                                    }
                                }.filter {
                                    it.deviceName.isNotEmpty()
                                }

                                //本地已经上传的设备
                                val oldList =
                                    repository.queryDeviceInfoList(LoginHelper.userId)
                                        .filter { it.uploadDeviceId.isNotEmpty() }
                                // oldList holds only rows that have an uploadDeviceId, so devices
                                // added locally and not yet uploaded are never deleted here.
                                // Example: local ids [A, B] against cloud [B, C] delete A, and B
                                // and C are then inserted.
                                val netDeviceIdList = netList.map { it.uploadDeviceId }

                                LogUtils.d("本地已经上传的设备oldList = ${oldList.map { it.deviceName to it.uploadDeviceId }}")
                                LogUtils.d("云端设备netId = ${netList.map { it.deviceName to it.uploadDeviceId }}")
                                LogUtils.d("本地当前设备 = ${perDeviceInfo?.deviceName to perDeviceInfo?.uploadDeviceId}}")

                                // An empty cloud list deletes every uploaded local row, inserts
                                // nothing, and may clear perDeviceInfo.
                                if (netList.isEmpty()) {
                                    //云端没有设备，删除本地已经上传的设备
                                    oldList.forEach { deviceInfo ->
                                        LogUtils.d("本地已经上传的设备 to delete= $deviceInfo")
                                        // Clearing the current device here keeps a deleted device
                                        // from being marked current later in either pass.
                                        if (perDeviceInfo?.uploadDeviceId == deviceInfo.uploadDeviceId) {
                                            perDeviceInfo = null
                                        }
                                        repository.deleteDevice(deviceInfo)
                                    }
                                }else {
                                    //云端已经删除
                                    //本地和云端数据对比，oldList netDeviceIdList
                                    oldList
                                        .filter { deviceInfo ->
                                            //过滤掉(本地) 在云端有的设备
                                            deviceInfo.uploadDeviceId !in netDeviceIdList
                                        }.forEach { deviceInfo -> //删除云端已经删掉的
                                            LogUtils.d("云端已经被删除，本地还没删 to delete= $deviceInfo")

                                            //删除设备有可能是当前设备
                                            if (perDeviceInfo?.uploadDeviceId == deviceInfo.uploadDeviceId) {
                                                perDeviceInfo = null
                                            }
                                            // Only rows whose id is missing from the cloud are
                                            // deleted; matching rows are replaced by the insert
                                            // below.
                                            repository.deleteDevice(deviceInfo)
                                        }

                                    //保持原来的当前设备
                                    netList.forEach { deviceInfo ->
                                        deviceInfo.isCurrent = false
                                        // Every cloud entry is first reset to not current, and
                                        // only entries that isSameDevice matches to the saved
                                        // device are set back to current.
                                        if (perDeviceInfo?.isSameDevice(deviceInfo) == true) {
                                            LogUtils.d("保持原来的当前设备")
                                            deviceInfo.isCurrent = true
                                        }
                                        // Rows taken from the cloud are flagged as uploaded.
                                        deviceInfo.isUploaded = true
                                    }
                                    // If nothing matched and no previous current device remains,
                                    // the last cloud entry becomes current; netList is non-empty
                                    // in this branch, so exactly one device is current.
                                    if (perDeviceInfo == null && netList.none { it.isCurrent }) {
                                        // If perDeviceInfo is still set but matched no cloud
                                        // entry, no fallback happens and no entry is marked
                                        // current.
                                        netList.lastOrNull()?.apply {
                                            isCurrent = true
                                        }
                                    }

                                    //保存全部设备
                                    LogUtils.d("保存全部设备 ${netList.joinToString()}")
                                    // The whole filtered cloud list is written, including the
                                    // isCurrent and isUploaded flags set above.
                                    repository.insertDeviceInfo(netList)
                                }
                            }

                            // The remote pass runs after the bound pass, including when the
                            // response had no data.
                            syncRemoteDevice(LoginHelper.userId) {
                                callback()
                            }
                        }
                        is Response.Error -> {
                            // A failed bound fetch still moves on to the remote pass.
                            LogUtils.e("error: ${response.exception.message}")
                            syncRemoteDevice(LoginHelper.userId) {
                                callback()
                            }
                        }
                        else -> {}
                    }
                }, {
                    // A thrown error skips the remote pass and ends the sync straight away.
                    LogUtils.e("sync device on catch, ${it.message}")
                    callback()
                })
            } else
                callback()
        }


    /**
     * Handles linker rows, identified by remoteId. With an empty userId it returns at once, and
     * callback is not invoked.
     */
    internal fun syncRemoteDevice(userId: String, callback: () -> Unit) {
        LogUtils.d("enter syncRemoteDevice...")
        if (userId.isEmpty()) {
            return;
        }
        launch({
            // One request returns both the user's own links and the links shared with them.
            val response = repository.getAllUserLinker(LoginHelper.userId)
            when (response) {
                is Response.Success -> {
                    response.data?.let { userLinker ->
                        LogUtils.d("remote onSuccess ")
                        // Linkers whose conversion returns null are skipped, so netList may be
                        // shorter than the two server lists combined.
                        val netList = mutableListOf<DeviceInfo>()

                        //我的远程链接
                        userLinker.my?.forEach { linkerBean ->
                            linkerBean.convert2DeviceInfo(userId)?.let { device ->
                                netList.add(device)
                            }
                        }

                        //共享给我的
                        userLinker.shared?.forEach { linkerBean ->
                            linkerBean.convert2DeviceInfo(userId)?.let { device ->
                                netList.add(device)
                            }
                        }

                        // The local diff runs in a new viewModelScope coroutine, so callback for
                        // this branch comes from inside it, after the database work.
                        viewModelScope.launch {
                            val oldList =
                                repository.queryDeviceInfoList(LoginHelper.userId).filter {
                                    // Only rows with a positive remoteId count as remote, so bound
                                    // devices are not touched by this pass.
                                    it.remoteId > 0
                                } //本地远程设备
                            LogUtils.d("local old remote link = ${oldList.joinToString(";")}")
                            LogUtils.d("netList remote link = ${netList.joinToString(";")}")

                            //云端已经删除的远程设备
                            //本地和云端数据对比，oldList netList
                            val netRemoteId = netList.map { it.remoteId }
                            LogUtils.d("netRemoteId = ${netRemoteId.joinToString(";")}")

                            //删除的
                            oldList
                                .filter { device ->
                                    //过滤掉(本地) 在云端有的设备
                                    device.remoteId !in netRemoteId
                                }.forEach { device ->
                                    LogUtils.d("delete $device")
                                    // Example: local remoteIds [5, 7] against cloud [7] delete 5,
                                    // and perDeviceInfo is cleared if it was device 5.
                                    if (perDeviceInfo?.remoteId == device.remoteId) {
                                        perDeviceInfo = null
                                    }
                                    repository.deleteRemoteDevice(device.userId, device.remoteId)
                                }

                            // With no remote links in the cloud, the deletions above are all that
                            // happens before callback.
                            if (netList.isEmpty()) {
                                callback()
                            } else {
                                //保持当前设备 为当前
                                perDeviceInfo?.apply {
                                    // Unlike the bound pass, the current device is matched here by
                                    // uploadDeviceId. Entries are only ever set to current here,
                                    // never reset to not current.
                                    netList.forEach { device ->
                                        if (device.uploadDeviceId == uploadDeviceId)
                                            device.isCurrent = true
                                    }
                                }
                                repository.insertDeviceInfo(netList)

                                // callback fires 200 ms after the insert returns.
                                delay(200)
                                callback()
                            }
                        }
                    } ?: callback()
                }
                is Response.Error -> {
                    // A failed linker fetch ends the sync without changing any remote rows.
                    LogUtils.d("remote：onError ${response.exception.message}")
                    callback()
                }
                else -> {}
            }
        }, {
            // A thrown error also ends the sync, leaving local remote rows unchanged.
            LogUtils.d("remote：onError ${it.message}")
            callback()
        })
    }

}
