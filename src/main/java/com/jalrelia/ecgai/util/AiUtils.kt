/*
 * Decides whether an AI analysis may start. It returns early unless the user is logged in and the
 * network is connected. It then picks, through a listener code, which user the analysis is for: 1
 * for a selected sub-user and 2 from the main-user check. When no default main user is stored, it
 * opens the user list screen instead of calling the listener.
 */
package com.jalrelia.ecgai.util

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.utils.BaseUtils
import com.jalrelia.ecgai.R
import com.jalrelia.ecgai.dialog.AiAnalysisDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AiUtils {

    /**
     * Start AI analysis
     *
     * @param activity
     * @param listener
     */
    @JvmStatic
    fun startAIAnalysis(activity: AppCompatActivity, memberId: String?, memberName: String?, enterType: Int, immediatelyAiType: Boolean, listener: (type: Int) -> Unit) {

        // 判断是否已经登录
        if (!BaseUtils.hasLoginAndJump(activity)) {
            return
        }

        // 判断网络是否连接
        if (!BaseUtils.isConnected(activity)) {
            // With no network, the dialog closes itself after 2000 ms and the method returns
            // without calling the listener.
            val dialog = AiAnalysisDialog(activity)
            dialog.show()
            dialog.setMessage(activity, R.string.ai_network_abnormal, R.drawable.ai_analysis_img)
            // 延迟2s
            GlobalScope.launch {
                delay(2000)
                dialog.dismiss()
            }
            return
        }

        LogUtils.e("子用户ID：${memberId} >>> $memberName")
        // 判断是否选择了用户 - 先判断子用户，子用户为选中状态，不再判断主用户信息完整性
        if (!memberId.isNullOrEmpty() && memberId != "null") {
            if (!memberName.isNullOrEmpty() && memberName != "null") {
                listener(1)
                return
            }
        }
        // 判断主用户信息是否完善
        val userDto = UserRealmDao.queryRealmUserDefault(BaseUtils.getUserId())
        if (userDto == null) {
            Tools.startUserListActivity(activity, enterType, "", immediatelyAiType)
        } else {
            // When isInformationComplete returns true, a general dialog is shown and the listener
            // is not called. Only a false result yields code 2.
            if (BaseUtils.isInformationComplete(userDto)) {
                BaseUtils.showGeneralDialog(activity, R.string.ai_complete_information)
                return
            } else {
                listener(2)
            }
        }
    }

}
