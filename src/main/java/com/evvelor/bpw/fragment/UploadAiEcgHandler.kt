package com.evvelor.bpw.fragment

import com.evvelor.baselib.realm.dao.bp.BpwRealmDao
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.utils.BaseUtils

/**
 * 上传 AI 分析完成并保存本地数据库成功回调
 * @param ecgResult ECG 数据
 * @param listener  上传成功回调
 * @param isType    类型
 */
internal class UploadAiEcgHandler(private val ecgResult: BpwEcgResult, private val listener: (BpwEcgResult, Int) -> Unit, private val isType: Int) : (BpwEcgResult, Int, RealmAnalysisResults) -> Unit {

    /**
     * 上传服务完成
     * @param result  ECG 数据
     * @param code    码值
     * @param aiData  AI 数据
     */
    override fun invoke(result: BpwEcgResult, code: Int, aiData: RealmAnalysisResults) {
        // The dialog is closed before the save starts, so it is dismissed whatever the save does.
        BaseUtils.closeLoadingDialog()
        // Saves the id of ecgResult given at construction, not of result. The listener is wrapped
        // so it also receives isType.
        BpwRealmDao.saveEcgIdForRealm(code, ecgResult.id, aiData.id, UploadAiEcgResultListener(listener, isType))
    }
}
