/*
 * Uploads any attached files first and joins the returned addresses into one comma-separated
 * string. It then sends that string with the problem details, mail, default-locale country, branch
 * code and serial number through api.sendSuggestion, with showFailToast set.
 */
package com.evvelor.baselib.repository

import com.evvelor.common.util.kt.Response

import java.io.File
import java.util.Locale

suspend fun Repository.sendSuggestion(
        fileList: List<File>,
        problemType: Int,
        deviceType: Long,
        suggestion: String,
        email: String,
        branchCode: String,
        deviceSn: String
): Response<String>? {
    var pictureUrlList: String = ""//多图
    if (fileList.isNotEmpty()) {
        val info = fileUpload(fileList)
        if (info is Response.Success) {
            // Every value of every returned map is appended with a trailing comma. An upload that
            // does not succeed leaves the string empty, and the suggestion is still sent without
            // pictureUrlList.
            val successInfo = info.data as MutableList<Map<*, *>>?
            successInfo?.forEach { it ->//map集合
                it.forEach {
                    pictureUrlList += (it.value as String?) + "," //循环文件地址拼接字符串
                }

            }
        }

    }

    val map = sortedMapOf<String, Any?>()
    map["problemType"] = problemType
    map["deviceType"] = deviceType
    map["suggestion"] = suggestion
    map["mail"] = email
    val country = Locale.getDefault().country
    map["country"] = country

    if (pictureUrlList.isNotEmpty()) {
        // drop the trailing comma
        val builder = StringBuilder(pictureUrlList)
        // For example "a,b," has length 4 and is cut to length 3, which gives "a,b".
        builder.setLength(pictureUrlList.length - 1)

        map["pictureUrlList"] = builder.toString()
    }

    map["branchCode"] = branchCode
    map["sn"] = deviceSn

    // Returns null when api is null.
    return api?.sendSuggestion(map)?.let { executeResponse(it, showFailToast = true) }

}
