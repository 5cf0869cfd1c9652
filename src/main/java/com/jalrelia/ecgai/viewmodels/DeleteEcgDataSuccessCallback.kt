/*
 * Logs the reply to an ECG data deletion and runs the listener only when the reply is non-null and
 * passes isSuccess. Otherwise nothing is shown to the user.
 */
package com.jalrelia.ecgai.viewmodels

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.net.isSuccess

class DeleteEcgDataSuccessCallback(
    private val listener: () -> Unit
):(RetrofitRes<String>?) -> Unit {
    override fun invoke(res: RetrofitRes<String>?) {
        LogUtils.e("删除心电数据：${res}")
        if (res != null) {
            if(res.isSuccess()){
                listener()
            }
        }
    }
}
