/*
 * Points dir at a "report" folder in the app's internal files directory and creates it if absent.
 * dir stays null until initDir runs.
 */
package com.jalrelia.ecgai.util

import android.content.Context
import com.evvelor.baselib.utils.LogUtils
import java.io.File

object FileMangerUtils {

    var dir: File? = null

    fun initDir(mContext: Context) {
        dir = File(mContext.filesDir, "report/")
        if (!dir!!.exists()) {
            if (!dir!!.mkdir()) {
                LogUtils.e("创建文件失败")
            }
        }
    }

}
