/*
 * Runs the no-argument listener when the blood-pressure member reply passes isSuccess. Otherwise
 * it shows the server message as a toast. A null reply is only logged.
 */
package com.jalrelia.ecgai.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.net.isSuccess
import com.evvelor.baselib.utils.BaseUtils

class BloodMemberSuccessCallback(
    private val listener: () -> Unit,
    private val activity: AppCompatActivity
):(RetrofitRes<String>?) -> Unit {
    override fun invoke(res: RetrofitRes<String>?) {
        LogUtils.e("buildBloodMember：回调参数：$res")
        if (res != null) {
            if(res.isSuccess()){
                listener()
            }else{
                BaseUtils.showToast(activity,res.msg)
            }
        }
    }
}
