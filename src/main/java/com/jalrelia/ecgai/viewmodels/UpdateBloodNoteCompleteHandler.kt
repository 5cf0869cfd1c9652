/*
 * Closes the loading dialog when the blood note request completes.
 */
package com.jalrelia.ecgai.viewmodels

import com.evvelor.baselib.utils.BaseUtils

internal object UpdateBloodNoteCompleteHandler : () -> Unit
{
    override fun invoke() {
        BaseUtils.closeLoadingDialog()
    }
}
