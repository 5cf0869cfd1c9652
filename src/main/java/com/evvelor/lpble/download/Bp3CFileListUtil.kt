/*
 * Persists the BP3C file-list type in DataStoreUtils under one key. The setter stores 1 for all
 * and 0 otherwise, and the getter returns that number, or 0 when nothing is stored.
 */
package com.evvelor.lpble.download

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.evvelor.common.util.datastore.DataStoreUtils

object Bp3CFileListUtil {

    private const val BP3_BC_FILE_DOWNLOAD_TYPE = "bp3b_ble_file_type"

    fun getBp3CFileListType(context: Context): Int {
        return DataStoreUtils.getInstance(context).getData(BP3_BC_FILE_DOWNLOAD_TYPE, 0)
    }

    fun setBp3CFileListType(context: Context, isAll: Boolean) {
        LogUtils.d("isAll = $isAll")
        DataStoreUtils.getInstance(context).putData(BP3_BC_FILE_DOWNLOAD_TYPE, if (isAll) 1 else 0)
    }

}
