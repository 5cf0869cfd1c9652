/*
 * Closes the loading dialog when the ECG note request completes.
 */
package com.jalrelia.ecgai.viewmodels

import com.evvelor.baselib.utils.BaseUtils

internal object UpdateEcgNoteCompleteHandler : () -> Unit
{
    override fun invoke() {
        BaseUtils.closeLoadingDialog()
    }
}
