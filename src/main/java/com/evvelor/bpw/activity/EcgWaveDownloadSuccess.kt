/*
 * Handles one finished ECG wave download: it bumps the count shared with the failure handler and
 * calls onFinished once that count reaches ecgDownloadCount. Outside the normal model, it then
 * reads the file back and stores its bytes on the result item.
 */
package com.evvelor.bpw.activity

import android.util.Log
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.utils.FileDriver
import java.io.File
import kotlin.jvm.internal.Ref

internal class EcgWaveDownloadSuccess(
    private val currentEcgDownloadCount: Ref.IntRef,
    private val ecgDownloadCount: Int,
    private val onFinished: (Int) -> Unit,
    private val item: BpwEcgResult
) : Function1<File, Unit> {
    override fun invoke(file: File) {
        Log.d("BpwMain", "downloadEcgWave sFile $file downloaded")
        // onFinished is called before the file content is stored below, so the step that finishes
        // the batch runs ahead of this item's update.
        currentEcgDownloadCount.element++
        if (currentEcgDownloadCount.element >= ecgDownloadCount) {
            onFinished(currentEcgDownloadCount.element)
        }

        if (!BaseUtils.isNormalModel()) {
            // The assignment happens inside a Realm transaction so the change to item is written
            // to the realm.
            BpApplication.bpRealm.executeTransaction {
                val bs = FileDriver.read(file.parentFile, file.name)
                // A failed read (null) or a file of 48 bytes or fewer leaves fileContent
                // unchanged.
                if (bs != null && bs.size > 48) {
                    item.fileContent = bs
                }
            }
        }

    }
}
