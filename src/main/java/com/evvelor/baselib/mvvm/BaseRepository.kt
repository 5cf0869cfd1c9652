/*
 * Turns RetrofitRes results into Response.Success or Response.Error, and runs request blocks
 * behind a network check and exception handling. executeResponse handles failures by login reset
 * or code-mapped toasts, then logs and reports them unless the body holds one of five known
 * messages. showCodeMsg turns a failure code into a toast. tryCatch runs a block only when the
 * device is online and closes the global loading dialog on failure.
 */
package com.evvelor.baselib.mvvm

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.net.NetworkTool
import com.evvelor.baselib.net.ResCode
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.net.getResCodeEnum
import com.evvelor.baselib.net.isSuccess
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.R
import com.evvelor.common.util.kt.Response
import java.io.IOException
import java.net.ConnectException
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope

/**
 * Repository 层统一处理网络请求的返回值与异常
 */
open class BaseRepository {

    /**
     * 处理返回值
     */
    suspend fun <T> executeResponse(
        response: RetrofitRes<out T>?, successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null,
        noShowFailCode: Int = 0,
        showFailToast: Boolean = LoginHelper.hasLogin(),
        ignoreEmptyData: Boolean = false,
    ):
        Response<T> = coroutineScope {
        // A null response fails this check, so it takes the error path and yields Response.Error
        // with code 500.
        if (response?.isSuccess(noShowFailCode) == true) {
            // successBlock runs before Success is returned; anything it throws propagates out of
            // coroutineScope to the caller.
            successBlock?.let { it() }
            Response.Success(response.data)
        } else {
            if (response != null) {
                when (response.code) {
                    // The 403 code clears login state and opens login without any toast.
                    ResCode.CODE_403.value -> {
                        LoginHelper.clearLoginInfo()
                        LoginHelper.enterLogin(null)
                    }
                    ResCode.CODE_802.value, ResCode.CODE_805.value -> {
                        showCodeMsg(response.code, noShowFailCode, showFailToast)
                    }
                    // The 933 code skips the toast but is still logged, reported and passed to
                    // errorBlock below.
                    ResCode.CODE_933.value -> {
                        //不提示
                    }
                    else -> {
                        showCodeMsg(response.code, noShowFailCode, showFailToast)
                    }
                }
            }
            // With a null response this is "", which matches none of the filters below and so is
            // reported as an IOException with an empty message.
            val responseJson = response?.toJson() ?: ""
            if (!responseJson.contains("邮箱已经存在")
                && !responseJson.contains("token已失效")
                && !responseJson.contains("名称已经存在")
                && !responseJson.contains("密码不正确")
                && !responseJson.contains("用户不存在")
            ) {
                FirebaseUtil.reportException(IOException(responseJson))
            }
            LogUtils.e("response ${responseJson}")
            errorBlock?.let { it() }
            Response.Error(IOException(response?.msg), response?.code ?: 500)
        }
    }

    /**
     * An unknown code still shows its own number with the CODE_500 text; e.g. code 777 with no
     * enum entry toasts "777, " followed by CODE_500's string. With the default noShowFailCode of
     * 0, code 0 is never toasted, and code -1 never is either.
     */
    internal fun showCodeMsg(code: Int, noShowFailCode: Int, showToast: Boolean) {
        //映射提示
        if (code == noShowFailCode) return
        //过滤密码错误次数过多
        if (code == ResCode.CODE_20002.value) return
        //过滤密码错误次数过多
        if (code == ResCode.CODE_20004.value) return
        var resCode = getResCodeEnum(code)
        if (resCode == null) {
            resCode = ResCode.CODE_500
        }
        val des = resCode.des
        if (code != -1 && showToast) {
            ToastUtils.showShort(
                code.toString() + ", " + BaseApplication.context
                    .getString(des)
            )
        }
    }


    /**
     * 处理异常
     */
    suspend fun tryCatch(
        block: suspend CoroutineScope.() -> Unit,
        onError: suspend (throwable: Throwable) -> Unit = {},
        showToast: Boolean,
    ) {
        // supervisorScope keeps a failing child launched inside block from cancelling the scope or
        // its siblings; only exceptions thrown by block itself reach the catch below.
        supervisorScope {
            try {
                // Connectivity is checked once, before block; when offline, block never runs and
                // onError receives a ConnectException instead.
                val connected = NetworkTool.isNetworkConnected(BaseApplication.context)
                if (connected) {
                    block.invoke(this)
                } else {
                    onError(
                        ConnectException(
                            BaseApplication.context
                                .getString(R.string.network_error)
                        )
                    )
                    // The offline toast shows only to logged-in users, but the loading dialog is
                    // closed either way.
                    if (LoginHelper.hasLogin()) {
                        ToastUtils.showShort(
                            BaseApplication.context
                                .getString(R.string.network_error)
                        )
                    }
                    DialogUtils.closeGlobalLoading()
                }
            } catch (e: Exception) {
                // 取消协程产生的异常不提示也不上报
                e.printStackTrace()
                LogUtils.e("tryCatch", e.message.toString())
                val real = getReal(e)
                val message = real.message
                // Cancellations, and exceptions with a null message, skip both the toast and the
                // report, yet still reach crashErrorLog and close the loading dialog below.
                if (message != null && !message.contains("Job was cancelled") && real !is CancellationException) {
                    if (showToast) {
                        ToastUtils.showShort(real.message)
                    }
                    //上报语言地区与异常信息
                    val locale = Locale.getDefault()
                    // Yields a tag such as "en-US", which is put before the message in the report.
                    val countryName = "${locale.language}-${locale.country}"
                    FirebaseUtil.reportException(IOException("$countryName  ${e.message}"))
                }
                FirebaseUtil.crashErrorLog(
                    this.javaClass, e
                )
                DialogUtils.closeGlobalLoading()
            }
        }
    }


}
