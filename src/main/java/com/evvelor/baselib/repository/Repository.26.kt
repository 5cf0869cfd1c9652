package com.evvelor.baselib.repository

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.bloodOxy.SleepOldData
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.SyncRes
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.TempData
import java.io.File
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Each call switches to Dispatchers.IO and returns null without sending a request when api is
 * null.
 */
class Repository(private val api: CommonService?) : BaseRepository() {

    /**
     * 体温贴数据
     */
    suspend fun getTemperatureDataList(
        userId: String,
        asyncTime: String,
        current: Int,
        pageSize: Int
    ): Response<SyncRes<TempData>>? = withContext(Dispatchers.IO) {
        // TreeMap keeps keys in sorted order, so parameters go out as asyncTime, current, size,
        // userId regardless of insertion order.
        api?.getTemperatureDataList(TreeMap<String, Any>().apply {
            this["current"] = current
            this["size"] = pageSize
            this["userId"] = userId
            this["asyncTime"] = asyncTime
        })?.let {
            executeResponse<SyncRes<TempData>>(it)
        }
    }

    suspend fun remarkTemperatureData(id: Long, remark: String) =
        withContext(Dispatchers.IO) {
            api?.remarkTemperatureData(TreeMap<String, Any>().apply {
                this["id"] = id
                this["remark"] = remark
            })?.let {
                executeResponse<Any>(it)
            }
        }

    /**
     * idList is put into the map as a List, so the service receives the whole collection under one
     * key.
     */
    suspend fun distributionTemperatureData(userId: String, memberId: String, idList: List<Int>) =
        withContext(Dispatchers.IO) {
            api?.distributionTemperatureData(TreeMap<String, Any>().apply {
                this["userId"] = userId
                this["memberId"] = memberId
                this["idList"] = idList
            })?.let {
                executeResponse<Any>(it)
            }
        }

    suspend fun deleteTemperatureDatas(userId: String, idList: List<Int>) =
        withContext(Dispatchers.IO) {
            api?.deleteTemperatureDatas(TreeMap<String, Any>().apply {
                this["userId"] = userId
                this["idList"] = idList
            })?.let {
                executeResponse<Any>(it)
            }
        }

    suspend fun fileUpload(uploadFiles: List<File>) = withContext(Dispatchers.IO) {
        // OkHttp's build() throws IllegalStateException when no part was added, so an empty
        // uploadFiles fails here rather than returning null.
        api?.fileUpload(MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .apply {
                for (file in uploadFiles) {
                    // Every file becomes its own part under the same field name "fileList", in
                    // list order.
                    addFormDataPart(
                        "fileList",
                        file.name,
                        file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                    )
                }
                LogUtils.d("数据文件上传开始 ${uploadFiles.map { it.name to it.length() }}")
            }
            .build())?.let {
            executeResponse<List<Map<String, String>>>(it)
        }
    }

    /**
     * The defaults current = -1 and pageSize = 50 are sent unchanged as "current" and "size".
     */
    suspend fun downloadSleepData(
        userId: String,
        asyncTime: String,
        current: Int = -1,
        pageSize: Int = 50
    ): Response<SyncRes<SleepOldData>>? = withContext(Dispatchers.IO) {
        api?.downloadSleepData(TreeMap<String, Any>().apply {
            this["current"] = current
            this["size"] = pageSize
            this["userId"] = userId
            this["asyncTime"] = asyncTime
        })?.let {
            executeResponse<SyncRes<SleepOldData>>(it)
        }
    }
}
