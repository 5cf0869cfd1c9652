/*
 * Thin forwarding functions: each passes its arguments straight to one step of this package, some
 * of them imported here under another name, and returns that step's result. sendSuggestionInner
 * and setBuriedNewInner turn a null result into Response.Error, while uploadEcgRequest and
 * uploadEcgTxtRequest hand null on to their callers; execute converts a CommonService result
 * through an anonymous BaseRepository.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.buried.BuriedData
import com.evvelor.baselib.data.ecgai.EcgUploadRes
import com.evvelor.baselib.repository.deleteUserAllData as deleteUserRows
import com.evvelor.baselib.repository.sendSuggestion as sendSuggestionStep
import com.evvelor.baselib.repository.setBuriedNew as setBuriedNewStep
import com.evvelor.baselib.repository.uploadEcg as uploadEcgStep
import com.evvelor.baselib.repository.uploadEcgTxt as uploadEcgTxtStep
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.EcgData
import java.io.File
import java.util.Date
import com.jalrelia.db.room.config.BabySleepClipConfig
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.DeviceInfo

// The names Repository's members call for the steps they run inside a transaction or on the IO
// dispatcher; each is one of the steps written in this package.

internal suspend fun Repository.setCurrentDeviceInfoTransaction(userId: String, deviceInfo: DeviceInfo) =
    setCurrentDeviceInfoInTransaction(userId, deviceInfo)

/**
 * Forwards to setDeviceBranchCodeRequest with the arguments in the same order.
 */
internal suspend fun Repository.setDeviceBranchCodeTransaction(
    userId: String,
    deviceName: String,
    deviceSn: String,
    branchCode: String
) = setDeviceBranchCodeRequest(userId, deviceName, deviceSn, branchCode)

internal suspend fun Repository.saveBabySleepClipConfig(config: BabySleepClipConfig): Long =
    insertBabySleepClipConfig(config)

/**
 * Returns the Int that updateBabySleepClipConfigRequest gives, unchanged.
 */
internal suspend fun Repository.updateBabySleepClipConfigOnIo(config: BabySleepClipConfig): Int =
    updateBabySleepClipConfigRequest(config)

/** Deletes every table's rows of the user (the per-table deletes of DeleteUserAllData.kt). */
internal suspend fun Repository.deleteUserDataInTransaction(userId: String) = deleteUserRows(userId)

/**
 * Builds the step object and invokes it at once; the Long is its invoke result.
 */
internal suspend fun Repository.insertUploadBodyFatDataTransaction(bodyFatData: BodyFatData): Long =
    InsertUploadBodyFatDataCoroutine(this, bodyFatData)()

/**
 * The same list goes in as both arguments of insertDeviceInfo.
 */
internal suspend fun Repository.insertDeviceInfoBatch(deviceInfos: List<DeviceInfo>) =
    insertDeviceInfo(deviceInfos, deviceInfos)

/**
 * The step runs with the repository as receiver; a null from it becomes Response.Error with an
 * IllegalStateException, so callers always get a Response, never null.
 */
internal suspend fun sendSuggestionInner(
    fileList: List<File>,
    repository: Repository,
    problemType: Int,
    deviceType: Long,
    suggestion: String,
    email: String,
    branchCode: String,
    deviceSn: String
): Response<String> =
    repository.sendSuggestionStep(fileList, problemType, deviceType, suggestion, email, branchCode, deviceSn)
        ?: Response.Error(IllegalStateException("no network service"))

/**
 * Same null handling as sendSuggestionInner; eventType and buriedData pass to the step unchanged.
 */
internal suspend fun setBuriedNewInner(
    eventType: IntArray,
    repository: Repository,
    userId: String,
    phoneId: String,
    requestTime: Date,
    buriedData: BuriedData,
    version: String,
    versionCode: Int
): Response<String> =
    repository.setBuriedNewStep(eventType, userId, phoneId, requestTime, buriedData, version, versionCode)
        ?: Response.Error(IllegalStateException("no network service"))

/**
 * Unlike the two functions above, a null from the step reaches the caller unchanged, so callers
 * must handle it.
 */
internal suspend fun uploadEcgRequest(ecgData: EcgData, repository: Repository): Response<EcgUploadRes>? =
    repository.uploadEcgStep(ecgData)

/**
 * Nullable in the same way as uploadEcgRequest.
 */
internal suspend fun uploadEcgTxtRequest(ecgData: EcgData, repository: Repository): Response<String>? =
    repository.uploadEcgTxtStep(ecgData)

/**
 * Runs one request of this service and turns its result into a [Response] the way every
 * repository does ([com.evvelor.baselib.mvvm.BaseRepository.executeResponse]).
 */
internal suspend fun <T> CommonService.execute(request: suspend CommonService.() -> RetrofitRes<T>): Response<T> =
    object : BaseRepository() {}.executeResponse(request())
