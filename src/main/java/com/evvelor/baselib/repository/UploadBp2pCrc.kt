/*
 * Sends the CRC value as a decimal string under uniqueLabel, together with the file path, to the
 * user-file upload call.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes

suspend fun CommonService.uploadBp2pCrc(crc: Int, path: String): RetrofitRes<*> {
    val map = sortedMapOf<String, Any>()

    map["uniqueLabel"] = crc.toString()
    map["fileUrl"] = path
    return uploadUserFile(map)
}
