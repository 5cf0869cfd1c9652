/*
 * Builds an action that uploads a record's wave data as a text file and then starts AI analysis of
 * that record.
 */
package com.evvelor.bpw.fragment

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.bpw.utils.BpEcgUtils
import com.jalrelia.ecgai.util.Tools

internal fun uploadEcgTxtAction(
    item: BpwEcgResult,
    fragment: BpwEcgAiFragment
): () -> Unit = {
    val waveDate = BpEcgUtils.getTxtWaveDate(item.fileName, item.deviceSn)
    if (waveDate != null) {
        val filePath = Tools.getEcgTxt(waveDate, item.fileName)
        LogUtils.e("uploadEcgTxt：文件路径：" + filePath)
        fragment.viewModelAi.uploadEcgTxt(fragment.mActivity, item.memberId, item.ecgId, filePath) { ecgId, memberId ->
            fragment.beginAiAnalyse(item, false)
        }
    }
    Unit
}
