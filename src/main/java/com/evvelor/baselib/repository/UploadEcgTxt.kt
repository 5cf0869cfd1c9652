/*
 * Uploads an ECG record's local txt analysis file as a multipart form. The form carries the
 * record's serviceId as "id" and returns the parsed response, or null without an api.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.EcgData

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 上传分析结果
 */
suspend fun Repository.uploadEcgTxt(ecgData: EcgData): Response<String>? {
    // The file is looked up by the raw fileName, without the NUL stripping that uploadEcg applies.
    val txt = AIFileUtils.getTxtFile(ecgData.deviceType, ecgData.fileName)
    val api = api ?: return null
    val requestBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart(
            "txtFile",
            txt.name,
            txt.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        )
        .addFormDataPart("id", ecgData.serviceId.toString())
        .build()
    val res = api.uploadEcgTxt(requestBody)
    return executeResponse(res)
}
