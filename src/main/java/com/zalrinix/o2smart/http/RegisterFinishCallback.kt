/*
 * Handles an HttpCallback reply whose only success action is closing the activity on code 200; it
 * shares RegisterCallback's code-to-message mapping and failure handling.
 */
package com.zalrinix.o2smart.http

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.evvelor.baselib.utils.http.HttpCallback
import com.zalrinix.o2smart.dialog.LoadingDialog
import java.io.IOException
import okhttp3.Call
import org.json.JSONException
import org.json.JSONObject

class RegisterFinishCallback (private val activity: BaseActivity) : HttpCallback() {
    override fun onHttpFailure(call: Call, e: IOException) {
        LoadingDialog.dismissDialog()
        HttpUtils.showError(activity, e.message)
        e.printStackTrace()
        // A network failure is reported twice: through showError with the exception message, and
        // as the generic snackbar.
        activity.showSnackBar(R.string.register_error_unknown)
    }

    override fun onHttpResponse(call: Call, responseBody: String) {
        LoadingDialog.dismissDialog()
        try {
            val obj = JSONObject(responseBody)
            // A missing code becomes 0 and so falls to the generic message below.
            val returnCode = obj.optInt("code", 0)
            if (returnCode  == 200) {
                activity.finish()
            }
            else
            {
                activity.let {
                    when(returnCode) {
                        600  -> activity.showSnackBar(activity.getString(R.string.register_error_vc_expired))
                        601  -> activity.showSnackBar(activity.getString(R.string.register_error_vc_invalid))
                        else -> activity.showSnackBar(activity.getString(R.string.register_error_unknown))
                    }
                }
            }
        } catch (e: JSONException) {
            // Only the JSONObject constructor throws here; the error goes to showError and the
            // activity stays open.
            HttpUtils.showError(activity, e.message)
            e.printStackTrace()
        }
    }
}
