/*
 * When the member assignment reply passes isSuccess, passes the stored member, member id and icon
 * to the listener. Otherwise it shows the server message as a toast. A null reply is only logged.
 */
package com.jalrelia.ecgai.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.net.isSuccess
import com.evvelor.baselib.utils.BaseUtils

class AssignedMemberSuccessCallback(
    private val listener: (String, String, String) -> Unit,
    private val member: String,
    private val memberId: String,
    private val icon: String,
    private val activity: AppCompatActivity
):(RetrofitRes<String>?) -> Unit {
    override fun invoke(res: RetrofitRes<String>?) {
        LogUtils.e("updateUser：回调参数：$res")
        if (res != null) {
            if(res.isSuccess()){
                listener(member,memberId,icon)
            }else{
                BaseUtils.showToast(activity,res.msg)
            }
        }
    }
}
