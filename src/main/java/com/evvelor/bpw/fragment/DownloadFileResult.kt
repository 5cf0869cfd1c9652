/*
 * Builds the handler for a single-file download status. Status 200 leads on to upload or to the
 * next operation, and any other status shows a download error toast.
 */
package com.evvelor.bpw.fragment

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.bp.R
import com.evvelor.bp.utils.ToastUtils

internal fun downloadFileResult(
    item: BpwEcgResult,
    fragment: BpwEcgAiFragment,
    isType: Int
): (Int) -> Unit = { isSuccess ->
    if (isSuccess == 200) {
        LogUtils.e("上传状态DAT：" + item.isUploaded + " >>> "+item.isUploading+" >>> "+item.ecgId)
        // If no upload has started and there is no server ECG id yet, it uploads first. It then
        // continues with the record that the upload callback returns.
        if (!item.isUploaded && !item.isUploading && item.ecgId.isNullOrEmpty()) {
            //未进行上传操作
            BaseUtils.showToast(fragment.mActivity, R.string.ai_upload_please_wait)
            fragment.uploadAiEcgData(item, isType) { dbItem: BpwEcgResult, it1: Int ->
                LogUtils.e("上传状态ECG：" + dbItem.id)
                fragment.startOperation(dbItem, it1)
            }
        } else if (!item.isUploaded && item.isUploading && item.ecgId.isNullOrEmpty()) {
            BaseUtils.showToast(fragment.mActivity, R.string.ai_upload_please_wait)
        } else {
            //已上传文件
            fragment.startOperation(item, isType)
        }
    } else {
        ToastUtils.show(fragment.mContext, R.string.bpw_ecg_wave_file_dl_error)
    }
    Unit
}
