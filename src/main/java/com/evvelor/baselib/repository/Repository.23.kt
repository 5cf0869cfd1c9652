package com.evvelor.baselib.repository

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.DeviceInfo
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Repository : BaseRepository() {
    /**
     * connect() may yield null. Every method below then returns null without sending a request, so
     * callers must handle null apart from Response.Error.
     */
    private val api: CommonService? = connect()

    /////////////  device manager/////////////////////////////
    suspend fun delDevice(userId: String, deviceId: String) = withContext(Dispatchers.IO) {
        api?.let {
            // TreeMap keeps keys in alphabetical order, so parameters are iterated sorted by name,
            // not in the order they are put here.
            val params: MutableMap<String, String> = TreeMap()
            params["userId"] = userId
            params["id"] = deviceId
            executeResponse(it.delDevice(params))
        }
    }

    suspend fun uploadWifiInfo(userId: String, deviceSn: String, wifi: String, isAvailable: Int) =
        withContext(Dispatchers.IO) {
            api?.let {
                val params: MutableMap<String, String> = TreeMap()
                params["userId"] = userId
                params["deviceSn"] = deviceSn
                params["wifi"] = wifi
                // The Int is sent as its decimal string, e.g. 1 becomes "1".
                params["isAvailable"] = isAvailable.toString()
                executeResponse(it.uploadWifiInfo(params))
            }
        }

    suspend fun getBoundDeviceList(userId: String) = withContext(Dispatchers.IO) {
        api?.let {
            val params: MutableMap<String, String> = TreeMap()
            params["userId"] = userId
            executeResponse(it.getBoundDeviceList(params))
        }
    }

    suspend fun downloadDeviceInfo() = withContext(Dispatchers.IO) {
        // Unlike the other calls, the raw service result is returned without executeResponse.
        api?.downloadDeviceInfo()
    }

    suspend fun downloadDeviceDetail(deviceId: String) = withContext(Dispatchers.IO) {
        api?.downloadDeviceDetail(deviceId)
    }


    /**
     * Input checks run on the caller's dispatcher before the IO switch. A failed check returns
     * Response.Error, never null.
     */
    suspend fun bindDeviceWithUser(deviceInfo: DeviceInfo): Response<String>? {
        if (deviceInfo.userId.isEmpty()) {
            LogUtils.e("error:bind device, userId can not empty!!")
            return Response.Error(Exception("userId can not empty!!"))
        }
        // A deviceType of 0 is rejected, with an empty exception message.
        if (deviceInfo.deviceType == 0) {
            LogUtils.e("error:bind device, deviceType = 0")
            return Response.Error(Exception(""))
        }
        return withContext(Dispatchers.IO) {
            api?.let {
                val params: MutableMap<String, String> = TreeMap()
                params["userId"] = deviceInfo.userId
                params["deviceSn"] = deviceInfo.deviceSn
                // deviceName is sent under the key "bluetooth".
                params["mac"] = deviceInfo.mac
                params["bluetooth"] = deviceInfo.deviceName
                params["deviceType"] = deviceInfo.deviceType.toString()
                params["branchCode"] = deviceInfo.branchCode
                params["hardwareVersion"] = deviceInfo.hardwareVer
                params["softwareVersion"] = deviceInfo.softwareVer
                params["protocolVersion"] = deviceInfo.protocolVer
                params["bootloaderVersion"] = deviceInfo.bootloaderVer
                params["fileParsingProtocol"] = deviceInfo.fileParsingProtocol
                params["fileParsingProtocol"] = deviceInfo.fileParsingProtocol
                params["doNotAsyncDate"] = deviceInfo.doNotAsyncDate
                executeResponse(it.bindDevice(params))
            }
        }
    }

    suspend fun updateBoundDeviceInfo(deviceInfo: DeviceInfo): Response<String>? {
        // Both userId and uploadDeviceId must be non-empty. uploadDeviceId goes out as "id", the
        // same key delDevice uses for the device.
        if (deviceInfo.userId.isEmpty() || deviceInfo.uploadDeviceId.isEmpty()) {
            LogUtils.e("error:bind device, userId can not empty!!")
            return Response.Error(Exception("userId  uploadDeviceId can not empty!!"))
        }
        if (deviceInfo.deviceType == 0) {
            LogUtils.e("error:bind device, deviceType = 0")
            return Response.Error(Exception(""))
        }
        return withContext(Dispatchers.IO) {
            api?.let {
                val params: MutableMap<String, String> = TreeMap()
                params["id"] = deviceInfo.uploadDeviceId
                params["userId"] = deviceInfo.userId
                params["deviceSn"] = deviceInfo.deviceSn
                params["mac"] = deviceInfo.mac
                params["bluetooth"] = deviceInfo.deviceName
                params["deviceType"] = deviceInfo.deviceType.toString()
                params["branchCode"] = deviceInfo.branchCode
                params["hardwareVersion"] = deviceInfo.hardwareVer
                params["softwareVersion"] = deviceInfo.softwareVer
                params["protocolVersion"] = deviceInfo.protocolVer
                params["bootloaderVersion"] = deviceInfo.bootloaderVer
                params["fileParsingProtocol"] = deviceInfo.fileParsingProtocol
                executeResponse(it.updateBoundDevice(params))
            }
        }
    }

}
