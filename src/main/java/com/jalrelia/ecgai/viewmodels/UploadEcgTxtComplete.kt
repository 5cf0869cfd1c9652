/*
 * Completion callback for the ECG text upload that closes the loading dialog.
 */
package com.jalrelia.ecgai.viewmodels

import com.evvelor.baselib.utils.BaseUtils

object UploadEcgTxtComplete : () -> Unit {
    override fun invoke() {
        BaseUtils.closeLoadingDialog()
    }
}
