/*
 * SyncBatchOnlyRequest registers this as its failure callback; it toasts "code, message" in a
 * short toast.
 */
package com.jalrelia.ecgai.viewmodels

import com.blankj.utilcode.util.ToastUtils

internal object SyncBatchOnlyFailedHandler : (String?, Int) -> Unit
{
  override fun invoke(message: String?, errorCode: Int) {
    ToastUtils.showShort("$errorCode, $message")
  }
}
