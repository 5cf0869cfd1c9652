/*
 * Keeps a user's Fitbit sharing switch and authorization state in one shared object and uploads
 * scale measurements to Fitbit. Turning the switch on first looks for a stored Fitbit user ID and
 * token. If either is missing, it starts authorization and reports false at once. A later token
 * exchange, or a success or fail call, then sets the shared state and posts the outcome on the
 * "fitbit.request.permission.result" event channel. authorState and curFitbitSwitch are written by
 * several methods, and clear resets both. Weight is uploaded first, and body fat only after weight
 * succeeds.
 */
package com.evvelor.baselib.user.fit.fitbit

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.hjq.http.listener.OnHttpListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.R
import com.jalrelia.db.room.UserData
import net.openid.appauth.AuthorizationResponse

object FitbitHelper {

    //Fitbit授权状态
    var authorState: Boolean? = null

    //变更当前Fitbit开关及授权结果
    internal fun saveFitbitPermission(userId: String, isOpen: Boolean, isSuccess: Boolean) {
        LogUtils.e("userId = $userId, switch = $isOpen, authorState = $isSuccess")
        // authorState takes the raw result even when the switch is being turned off, so a later
        // call can still see the last known authorization.
        authorState = isSuccess

        //用户ID为空时关闭开关，否则开关打开时取授权结果
        curFitbitSwitch = if (userId.isEmpty()) false else {
            // Example: with userId "u1", isOpen true and isSuccess false, the result is false;
            // with isOpen false, the result is false whatever isSuccess is.
            if (isOpen) isSuccess else false
        }
        LogUtils.e("curFitbit = $curFitbitSwitch")
    }

    //Fitbit相关
    //当前fitbit的开关状态
    internal var curFitbitSwitch: Boolean? = null

    //获取当前用户的Fitbit开关
    fun getFitbitSwitch(user: UserData?): Boolean? {
        // A null user or a null fitbit value gives false, so the result is not null on this path.
        curFitbitSwitch = user?.fitbit ?: false
        LogUtils.d("curFitbit = $curFitbitSwitch")
        return curFitbitSwitch
    }

    fun changeFitbitSwitch(
        activity: Activity,
        reqCode: Int,
        userId: String,
        isOpen: Boolean,
        resultCallback: (userId: String, isOpen: Boolean) -> Unit
    ) {
        LogUtils.e("enter changeFitbitSwitch switch= $isOpen, authorState= $authorState")
        if (isOpen) {
            // The callback runs synchronously inside checkFitbitAuthorization. When no credentials
            // are stored, it starts authorization and reports false here; the final result arrives
            // later through exChangeFitbitToken.
            checkFitbitAuthorization(activity, reqCode) {
                saveFitbitPermission(userId, true, it)
                // saveFitbitPermission has just set curFitbitSwitch to it for a non-empty userId,
                // so this reports it; with an empty userId it reports false.
                resultCallback(userId, curFitbitSwitch == true && it)
            }
        } else {
            // Turning off keeps the previous authorization result but sets curFitbitSwitch to
            // false, so the callback below receives false.
            saveFitbitPermission(userId, false, authorState ?: false)
            resultCallback(userId, curFitbitSwitch == true && authorState == true)
        }

    }


    //兑换Fitbit授权码，返回true则授权成功
    fun exChangeFitbitToken(
        authResp: AuthorizationResponse,
        userId: String,
        resultCallback: (userId: String, isOpen: Boolean) -> Unit
    ) {
        // With an empty userId, nothing is exchanged, no callback runs and nothing is posted.
        if (userId.isEmpty()) {
            return
        }
        ICFitbitUtil.exChangeFitbitToken(authResp) {
            if (it) {
                saveFitbitPermission(userId, true, true)
                resultCallback(userId, true)

            } else {
                // On failure only authorState is cleared; curFitbitSwitch keeps its previous
                // value.
                authorState = false
                resultCallback(userId, false)

            }
            // This is posted for both outcomes, after the callback, so observers learn the
            // exchange result.
            LiveEventBus.get<Boolean>("fitbit.request.permission.result").post(it)
        }
    }

    fun fitbitAuthorSuccess() {
        authorState = true
        curFitbitSwitch = true
        LiveEventBus.get<Boolean>("fitbit.request.permission.result").post(true)
    }

    /**
     * Unlike fitbitAuthorSuccess, this leaves authorState unchanged.
     */
    fun fitbitAuthorFail() {
        curFitbitSwitch = false
        LiveEventBus.get<Boolean>("fitbit.request.permission.result").post(false)
    }

    fun checkFitbitAuthorization(
        activity: Activity,
        reqCode: Int,
        needAlter: Boolean = false,
        checkResult: (ifAuth: Boolean) -> Unit = {},
    ) {
        val uId = ICFitbitUtil.getFitbitUId()
        val token = ICFitbitUtil.getFitbitToken()
        // A null or empty value counts as unauthorized. With needAlter the user is asked first
        // through a dialog; otherwise authorization starts directly. In both cases
        // checkResult(false) runs immediately.
        if (uId.isNullOrEmpty() || token.isNullOrEmpty()) {
            authorState = false
            if (needAlter) {
                alterFitbitInvalid(activity, reqCode)
            } else {
                ICFitbitUtil.doFitbitAuthorizationCode(activity, reqCode)
            }
            checkResult(false)
        } else {
            authorState = true
            checkResult(true)
        }
    }

    //保存F5体脂数据至fitbit
    fun saveF5FatData(
        lifecycleOwner: LifecycleOwner,
        weight: Float,
        bodyFat: Float,
        measureTs: Long,
        shareFitbitRes: (result: Boolean) -> Unit,
    ) {
        LogUtils.e("into fitbit saveF5Data...weight = $weight, bodyFat = $bodyFat")
        val fitbitUId = ICFitbitUtil.getFitbitUId()
        val fitbitToken = ICFitbitUtil.getFitbitToken()
        // Only null stops the upload here, unlike the null-or-empty check in
        // checkFitbitAuthorization. When it stops, shareFitbitRes is not called.
        if (fitbitUId == null || fitbitToken == null) {
            LogUtils.e("fitbitUId == null || fitbitToken == null")
            return
        }

        // A zero weight is only logged, and the upload still goes ahead.
        if (weight == 0f) {
            LogUtils.e("weight = $weight")
        }
        ICFitbitUtil.saveWeight(lifecycleOwner, weight, measureTs, object : OnHttpListener<Boolean> {
            override fun onSucceed(result: Boolean) {
                if (result) {
                    LogUtils.e("saveWeight 共享成功")
                    // A zero body fat means only weight is shared, so success is reported after
                    // the first request. A false result or a failure in either request reports
                    // false.
                    if (bodyFat == 0f) {
                        LogUtils.e("fitbit数据共享成功，weight = $weight")
                        shareFitbitRes(true)
                    } else {
                        ICFitbitUtil.saveBfr(
                            lifecycleOwner,
                            bodyFat,
                            measureTs,
                            object : OnHttpListener<Boolean> {
                                override fun onSucceed(result: Boolean) {
                                    if (result) {
                                        LogUtils.e("saveBfr 共享成功")
                                        LogUtils.e("fitbit数据共享成功，weight = $weight, bodyFat = $bodyFat")
                                        shareFitbitRes(true)
                                    } else {
                                        shareFitbitRes(false)
                                    }
                                }

                                override fun onFail(e: Exception) {
                                    shareFitbitRes(false)
                                }
                            })
                    }
                } else {
                    shareFitbitRes(false)
                }
            }

            override fun onFail(e: Exception) {
                LogUtils.e(e.message ?: "")
                shareFitbitRes(false)
            }
        })

    }

    /**
     * 检测到Fitbit授权无效，提示用户是否重新进行授权
     */
    private fun alterFitbitInvalid(act: Activity, reqCode: Int) {
        // Confirming restarts authorization; cancelling calls fitbitAuthorFail, which turns the
        // switch off and posts false.
        DialogUtils.showCustomizeConfirmVerticalDialog(
            act = act,
            contentRes = R.string.fitbit_authorization_invalid_msg,
            btnLeftRes = R.string.cancel,
            btnRightRes = R.string.sure,
            rightBlock = {
                ICFitbitUtil.doFitbitAuthorizationCode(act, reqCode)
            },
            leftBlock = {
                fitbitAuthorFail()
            }
        )
    }


    /**
     * Both fields return to null, so getFitbitSwitch or a new check must run before they hold
     * values again.
     */
    fun clear() {
        curFitbitSwitch = null
        authorState = null
        ICFitbitUtil.clear()

    }
}
