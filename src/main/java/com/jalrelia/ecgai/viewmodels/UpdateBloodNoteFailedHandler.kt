/*
 * The blood note request uses this as its failure callback; it toasts the message on the activity,
 * with null shown as empty text.
 */
package com.jalrelia.ecgai.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.evvelor.baselib.utils.BaseUtils

internal class UpdateBloodNoteFailedHandler(
  private val activity: AppCompatActivity
): (String?, Int) -> Unit
{
    override fun invoke(message: String?, errorCode: Int) {
        BaseUtils.showToast(activity, message.orEmpty())
    }
}
