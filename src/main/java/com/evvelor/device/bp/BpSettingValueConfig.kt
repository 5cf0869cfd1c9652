/*
 * Saves and reads blood-pressure device preferences in DataStore under keys built per device name
 * and user. The file list type is stored as 1 for all and 0 otherwise. A read with nothing saved
 * defaults to 1, meaning all. The language list pairs the numbers 1–5 with localized names.
 */
package com.evvelor.device.bp

import android.content.Context
import com.evvelor.baselib.BaseApplication
import com.evvelor.common.R
import com.evvelor.common.util.datastore.DataStoreUtils

object BpSettingValueConfig {

    fun setBp3CFileListType(deviceName: String, userId: String, isAll: Boolean) {
        val key = BpDeviceConfigKey.BP3_BC_FILE_DOWNLOAD_TYPE.buildKeyWithDevice(deviceName, userId)
        DataStoreUtils.getInstance(BaseApplication.context).putData(key, if (isAll) 1 else 0)
    }

    fun isBp3CFileListAll(deviceName: String, userId: String): Boolean {
        val key = BpDeviceConfigKey.BP3_BC_FILE_DOWNLOAD_TYPE.buildKeyWithDevice(deviceName, userId)
        return DataStoreUtils.getInstance(BaseApplication.context).getData(key, 1) == 1
    }

    fun bp2LanguageConfig(context: Context) = listOf<Pair<Int, String>>(
        Pair(1, context.getString(R.string.english)),
        Pair(2, context.getString(R.string.french)),
        Pair(3, context.getString(R.string.german)),
        Pair(4, context.getString(R.string.spanish)),
        Pair(5, context.getString(R.string.italian))
    )

}

fun BpDeviceConfigKey.buildKeyWithDevice(deviceName: String, userId: String): String {
    // The enum's name is used, not its key string, so deviceName "A1" and userId "7" give
    // "BP3_BC_FILE_DOWNLOAD_TYPE_$A1_7".
    return "${this}_$$deviceName" + "_${userId}"
}
