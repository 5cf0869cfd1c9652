/*
 * Builds the success callback for one file in a batch wave download. It shares its counter with
 * the failure callback, so onFinished fires when the combined count reaches the expected total.
 */
package com.evvelor.bpw.fragment

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.utils.FileDriver
import java.io.File
import kotlin.jvm.internal.Ref

internal fun downloadEcgWaveSuccess(
    currentEcgDownloadCount: Ref.IntRef,
    ecgDownloadCount: Int,
    onFinished: (Int) -> Unit,
    item: BpwEcgResult
): (File) -> Unit = { file ->
    Log.d("BpwEcgFragment", "downloadEcgWave sFile " + file + " downloaded")
    currentEcgDownloadCount.element++
    if (currentEcgDownloadCount.element >= ecgDownloadCount) {
        onFinished(currentEcgDownloadCount.element)
    }
    //批量下载文件时，执行文件的保存操作
    if (!BaseUtils.isNormalModel()){
        BpApplication.bpRealm.executeTransaction({ realm ->
            val bs = FileDriver.read(file.parentFile, file.name)
            if (bs != null && bs.size > 48) {
                item.fileContent = bs
            }
        })
    }
    LogUtils.e("保存文件：" + BaseUtils.isNormalModel())
    Unit
}
