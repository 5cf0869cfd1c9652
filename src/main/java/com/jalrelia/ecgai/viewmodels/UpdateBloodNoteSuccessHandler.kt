/*
 * Handles the response of the blood note update by calling the listener on success and toasting
 * the server's msg on any other response.
 */
package com.jalrelia.ecgai.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.net.isSuccess
import com.evvelor.baselib.utils.BaseUtils

internal class UpdateBloodNoteSuccessHandler(
  private val listener: () -> Unit,
  private val activity: AppCompatActivity
): (RetrofitRes<String>?) -> Unit
{
    override fun invoke(result: RetrofitRes<String>?) {
        LogUtils.e("updateBloodNote：回调参数："+result.toString())
        result.let {
            // A null result is logged and then ignored, so neither the listener runs nor a toast
            // is shown.
            if (it != null) {
                if (it.isSuccess()) {
                    listener()
                } else {
                    BaseUtils.showToast(activity, it.msg)
                }
            }
        }
    }
}
