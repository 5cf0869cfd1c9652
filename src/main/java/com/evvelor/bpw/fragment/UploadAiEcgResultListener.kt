package com.evvelor.bpw.fragment

import com.evvelor.baselib.realm.dto.bp.BpwEcgResult

/**
 * 上传 AI 分析结果成功回调
 * @param listener 回调监听
 * @param isType 类型
 */
internal class UploadAiEcgResultListener(private val listener: (BpwEcgResult, Int) -> Unit, private val isType: Int) : (BpwEcgResult) -> Unit {
    /**
     * Turns a one-argument callback into a call to listener, adding the isType fixed at
     * construction.
     */
    override fun invoke(it: BpwEcgResult) {
        listener(it, isType)
    }
}
