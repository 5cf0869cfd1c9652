/*
 * Serves as a base xUtils request callback that ties a request's lifetime to a page held only
 * weakly, logs each result as JSON, and can show an error dialog. xUtils polls isCancelled while
 * the request runs and then calls onSuccess or onError; subclasses override these to use the
 * result.
 */
package com.evvelor.remotelinkerlib.network

import android.app.Activity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.R
import java.io.IOException
import java.lang.ref.WeakReference
import org.xutils.common.Callback

open class NetworkCallback<ResultType>() : Callback.CommonCallback<ResultType>, Callback.Cancelable {

    private var cancelled: Boolean = false
    /**
     * Weak, so a pending request does not keep a closed Activity or Fragment in memory. It is null
     * when no page was given.
     */
    private var pageRef: WeakReference<Any?>? = null
    private var isShowErrorTip: Boolean = false

    constructor(page: Any?, isShowErrorTip: Boolean = false) : this() {
        if (page != null) pageRef = WeakReference(page)
        this.isShowErrorTip = isShowErrorTip
    }

    override fun cancel() {
        cancelled = true
    }

    // A request is treated as cancelled once its owning page is gone or closing
    override fun isCancelled(): Boolean {
        if (cancelled) return true
        // Without a page only cancel() cancels; a page that has been collected means cancelled.
        val ref = pageRef ?: return false
        val page = ref.get() ?: return true
        if (page is Activity) {
            return page.isFinishing
        }

        if (page is Fragment) {
            return page.isDetached || page.isRemoving || !page.isAdded
        }

        return false
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        if (ex == null) return

        LogUtils.e(ex.message)
        if (isShowErrorTip) {
            var msg = ex.message ?: ""

            LogUtils.i("ex->" + ex::class.java)
            // An IOException, such as a failed connection, replaces the raw message with the
            // localized network-unavailable text. Other errors show their own message, or an empty
            // one when the message is null.
            if (ex is IOException) {
                msg = Utils.getApp().getString(R.string.network_unavailable)
            }

            // The dialog goes on whichever Activity is on top at that moment, not on the page held
            // by pageRef.
            DialogUtils.showCustomizeConfirmVerticalDialog(ActivityUtils.getTopActivity(), null, msg, null, Utils.getApp().getString(R.string.ok), null, null, true)
        }
    }

    override fun onSuccess(result: ResultType) {
        LogUtils.json(Gson().toJson(result))
    }

    override fun onCancelled(cex: Callback.CancelledException?) {}

    override fun onFinished() {}

}
