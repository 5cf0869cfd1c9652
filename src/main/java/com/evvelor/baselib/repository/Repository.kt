package com.evvelor.baselib.repository

import android.content.Context
import androidx.room.withTransaction
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class Repository(
    val context: Context, val api: CommonService?, val db: AppDB
) : BaseRepository() {


    private var er3RtFlow: MutableStateFlow<InterfaceEvent?> = MutableStateFlow(null)

    // deviceInfo
    suspend fun insertDeviceInfo(deviceInfo: DeviceInfo) {
        // Entries with deviceType 0 or an empty deviceName are rejected here: the call only logs
        // and returns, so nothing is written.
        if (deviceInfo.deviceType == 0 || deviceInfo.deviceName.isEmpty()) {
            LogUtils.e("拒绝添加设备")
            return
        }
        // A missing uploadDeviceId is only logged. The row is still inserted, so lookups by upload
        // id will not find it.
        if (deviceInfo.uploadDeviceId.isEmpty()) {
            LogUtils.e("保存的设备没有ID ${deviceInfo.deviceName}")
        }
        withContext(Dispatchers.IO) {
            db.deviceInfoDao().insert(deviceInfo)
        }
    }

    suspend fun updateDeviceInfo(deviceInfo: DeviceInfo) {
        withContext(Dispatchers.IO) {
            db.deviceInfoDao().update(deviceInfo)
        }
    }

    suspend fun insertDeviceInfo(deviceInfoList: List<DeviceInfo>) {
        // Applies the same rule as the single insert, but drops bad entries silently. If none
        // remain, the batch insert is skipped entirely.
        val filterDataList = deviceInfoList.filter { it.deviceType != 0 && it.deviceName.length > 0 }
        withContext(Dispatchers.IO) {
            if (filterDataList.isEmpty()) {
                return@withContext
            }
            insertDeviceInfoBatch(filterDataList)
        }
    }

    suspend fun getDeviceInfoByUploadId(userId: String, id: String): DeviceInfo? {
        return withContext(Dispatchers.IO) {
            db.deviceInfoDao().getDeviceInfoByUploadId(userId, id)
        }
    }

    suspend fun getDeviceInfoList(userId: String, deviceName: String, mac: String): List<DeviceInfo> {
        return withContext(Dispatchers.IO) {
            db.deviceInfoDao().getDeviceInfoList(userId, deviceName, mac)
        }
    }

    suspend fun getDeviceInfoBySn(userId: String, sn: String, isRemote: Boolean = false): DeviceInfo? {
        return if (isRemote) {
            withContext(Dispatchers.IO) {
                db.deviceInfoDao().getRemoteDeviceInfoBySn(userId, sn)
            }
        } else {
            withContext(Dispatchers.IO) {
                db.deviceInfoDao().getDeviceInfoBySn(userId, sn)
            }
        }
    }

    /**
     * Room re-emits whenever the table changes. distinctUntilChanged drops results that are equal
     * to the previous emission, so collectors only see real changes.
     */
    fun getCurrentDeviceInfoFlow(userId: String): Flow<DeviceInfo?> {
        return db.deviceInfoDao().getCurrentDeviceInfoFlow(userId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    suspend fun getCurrentDeviceInfo(userId: String): DeviceInfo? {
        return withContext(Dispatchers.IO) {
            db.deviceInfoDao().getCurrentDeviceInfo(userId)
        }
    }

    suspend fun setCurrentDeviceInfo(userId: String, deviceInfo: DeviceInfo) {
        withContext(Dispatchers.IO) {
            // Both transactional helpers run inside one Room transaction, so all of their writes
            // commit together or roll back together.
            db.withTransaction {
                setCurrentDeviceInfoTransaction(userId, deviceInfo)
            }
        }
    }

    suspend fun setDeviceBranchCode(userId: String, deviceName: String, deviceSn: String, branchCode: String) {
        withContext(Dispatchers.IO) {
            db.withTransaction {
                setDeviceBranchCodeTransaction(userId, deviceName, deviceSn, branchCode)
            }
        }
    }

    fun queryDeviceByUserIdFlow(userId: String): Flow<List<DeviceInfo>?> {
        return db.deviceInfoDao().getDeviceInfoByUserIdFlow(userId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

}
