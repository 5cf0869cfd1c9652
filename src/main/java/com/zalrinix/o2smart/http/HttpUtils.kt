/*
 * Builds and sends the app's account, purchase, order-history and device-version requests from one
 * companion object, so callers invoke its functions with a BaseActivity and no instance. Most
 * entry points first check connectivity, showing a snackbar and returning when offline, then open
 * LoadingDialog and send either through BaseHttpUtils.httpPost, with a millisecond timestamp and a
 * string map, or through xUtils x.http() with RequestParams. Endpoint choice runs through
 * getRequestUrl, and getRequestParams adds the token headers and JSON settings. Replies go to
 * separate callback classes that receive the activity plus whatever values they need later, such
 * as the password, purchase or price. The only shared mutable state is the listener field.
 */
package com.zalrinix.o2smart.http

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.android.billingclient.api.Purchase
import com.evvelor.baselib.constant.CommonConstant
import com.evvelor.baselib.utils.http.BaseHttpUtils
import com.evvelor.lib.jalrelia.utils.PreferenceUtils
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.bean.BuyHistoryDto
import com.zalrinix.o2smart.cloud.LoginEnterActivity
import com.zalrinix.o2smart.config.*
import com.zalrinix.o2smart.dialog.LoadingDialog
import com.zalrinix.o2smart.tool.DateUtils
import com.zalrinix.o2smart.tool.DbSQLiteUtils
import com.zalrinix.o2smart.tool.FileManagerUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.tool.SpUtils
import java.util.Locale
import org.json.JSONObject
import org.xutils.common.util.KeyValue
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams
import org.xutils.http.body.UrlEncodedParamsBody
import org.xutils.x

class HttpUtils {
    companion object {
        /**
         * Single process-wide history listener. It stays null until set, and setOnHistoryListener
         * or a direct assignment replaces any earlier one.
         */
        var listener: OnHistoryListener? = null
        fun setOnHistoryListener(onHistoryListener: OnHistoryListener) {
            listener = onHistoryListener
        }

        //region Register Login
        fun checkEmail(activity: BaseActivity, email: String, listener: () -> Unit) {
            if (!O2Tools.isNetworkConnected(activity)) {
                activity.showSnackBar(R.string.network_not_available)
                return
            }
            // Current epoch time in milliseconds as a decimal string, sent alongside the map to
            // httpPost.
            val st = System.currentTimeMillis().toString()
            val map = hashMapOf<String, String>()
            map["email"] = email
            BaseHttpUtils.getInstance().httpPost(CommonConstant.LP_URL_CHECK_EMAIL, st, map, CheckEmailCallback(activity, listener))
        }

        /**
         * Sends nickname, email and password with channel fixed to "1". The email and password are
         * also passed to RegisterCallback with the activity.
         */
        fun register(activity: BaseActivity, nickName: String, email: String, password: String) {
            if (!O2Tools.isNetworkConnected(activity)) {
                activity.showSnackBar(R.string.network_not_available)
                return
            }
            LoadingDialog.showDialog(activity)
            val st = System.currentTimeMillis().toString()
            val map = hashMapOf<String, String>()
            map["nickName"] = nickName
            map["email"] = email
            map["password"] = password
            map["channel"] = "1"
            BaseHttpUtils.getInstance().httpPost(CommonConstant.LP_URL_REGISTER, st, map, RegisterCallback(activity, email, password))
        }

        /**
         * The text is read out of the views at call time, so edits made after the call do not
         * change the request. The values are paired with LOGIN_KEY entries 0 to 3 in that order
         * and posted as a form. getRequestUrl(0) falls to its default branch, giving HTTP_BASE_URL
         * plus LOGIN_SETTING_URL[0] passed through cloudUrl.
         */
        fun registerUpdate(activity: BaseActivity, name: TextView, email: EditText, password: EditText, againPassword: EditText) {
            if (!O2Tools.isNetworkConnected(activity)) {
                activity.showSnackBar(R.string.network_not_available)
                return
            }
            LoadingDialog.showDialog(activity)
            val params = RequestParams(getRequestUrl(0))
            val list = ArrayList<KeyValue>()
            val user = name.text.toString()
            val acc = email.text.toString()
            val pwd = password.text.toString()
            val pwd1 = againPassword.text.toString()
            list.add(KeyValue(LOGIN_KEY[0], user))
            list.add(KeyValue(LOGIN_KEY[1], acc))
            list.add(KeyValue(LOGIN_KEY[2], pwd))
            list.add(KeyValue(LOGIN_KEY[3], pwd1))
            params.requestBody = UrlEncodedParamsBody(list, "UTF-8")
            // Connect timeout in milliseconds, so 15000 is 15 seconds; the same value is used by
            // every xUtils request here.
            params.connectTimeout = 15000
            x.http().request(HttpMethod.POST, params, RegisterUpdateCallback(activity, user, acc, pwd))
        }

        /**
         * Sends the same fields and channel as the four-argument register, but the reply goes to
         * RegisterFinishCallback, which receives only the activity.
         */
        fun register(activity: BaseActivity, nickName: String, email: String, password: String, loginType: Int) {
            if (!O2Tools.isNetworkConnected(activity)) {
                activity.showSnackBar(R.string.network_not_available)
                return
            }
            LoadingDialog.showDialog(activity)
            val st = System.currentTimeMillis().toString()
            val map = hashMapOf<String, String>()
            map["nickName"] = nickName
            map["email"] = email
            map["password"] = password
            map["channel"] = "1"
            BaseHttpUtils.getInstance().httpPost(CommonConstant.LP_URL_REGISTER, st, map, RegisterFinishCallback(activity))
        }

        /**
         * Posts only LOGIN_KEY entries 1 and 2, email and password, as a form to getRequestUrl(1),
         * which is HTTP_BASE_URL plus LOGIN_SETTING_URL[1]. The password and isLogin flag are
         * forwarded to LoginUpdateCallback.
         */
        fun loginUpdate(activity: BaseActivity, email: String, password: String, isLogin: Boolean) {
            if (!O2Tools.isNetworkConnected(activity)) {
                activity.showSnackBar(R.string.network_not_available)
                return
            }
            LoadingDialog.showDialog(activity)
            val params = RequestParams(getRequestUrl(1))
            val list = ArrayList<KeyValue>()
            list.add(KeyValue(LOGIN_KEY[1], email))
            list.add(KeyValue(LOGIN_KEY[2], password))
            params.requestBody = UrlEncodedParamsBody(list, "UTF-8")
            params.connectTimeout = 15000
            x.http().request(HttpMethod.POST, params, LoginUpdateCallback(activity, password, isLogin))
        }

        /**
         * The caller's listener takes an Int named isMerge, which LoginCallback supplies. isReport
         * and the password are forwarded to that callback as well.
         */
        fun login(activity: BaseActivity, email: String, password: String, isReport: Boolean, listener: (isMerge: Int) -> Unit) {
            if (!O2Tools.isNetworkConnected(activity)) {
                activity.showSnackBar(R.string.network_not_available)
                return
            }
            LoadingDialog.showDialog(activity)
            val st = System.currentTimeMillis().toString()
            val map = hashMapOf<String, String>()
            map["email"] = email
            map["password"] = password
            BaseHttpUtils.getInstance().httpPost(CommonConstant.LP_URL_LOGIN, st, map, LoginCallback(activity, listener, isReport, password))
        }


        //endregion Register Login
        //region Purchase
        internal fun uploadStatData(activity: BaseActivity) {
            // Sends with no connectivity check and no loading dialog. Index 2 is the one case
            // where getRequestParams fills the body, using getLocaleStat.
            x.http().request(HttpMethod.POST, getRequestParams(activity, 2),
                UploadStatDataCallback()
            )
        }

        /**
         * Receives a mutable list of BuyHistoryDto.OrderList entries.
         */
        interface OnHistoryListener {
            fun historyList(list: MutableList<BuyHistoryDto.OrderList>)
        }

        /**
         * Here the token goes into the form body under STAT_KEY[0], not into a header as
         * getRequestParams does. The URL is built straight from BUY_HISTORY_URL through cloudUrl,
         * bypassing getRequestUrl.
         */
        fun buyHistory(activity: BaseActivity) {
            val context = activity
            if (!O2Tools.isNetworkConnected(context)) {
                activity.showSnackBar(R.string.network_not_available)
                return
            }
            LoadingDialog.showDialog(activity)
            val params = RequestParams(BaseHttpUtils.cloudUrl(BUY_HISTORY_URL))
            val list = ArrayList<KeyValue>()
            list.add(KeyValue(STAT_KEY[0], SpUtils.getToken(context)))
            params.requestBody = UrlEncodedParamsBody(list, "UTF-8")
            params.connectTimeout = 15000
            x.http().request(HttpMethod.POST, params, BuyHistoryCallback(activity))
        }

        /**
         * Index 9 resolves to GENERATE_ORDER_URL with the token headers. The body becomes the JSON
         * from makeOrderData, and the purchase and price are kept for SyncOrderStateCallback.
         */
        fun syncOrderState(activity: BaseActivity, purchase: Purchase, price: String) {
            if (!O2Tools.isNetworkConnected(activity)) {
                activity.showSnackBar(R.string.network_not_available)
                return
            }
            LoadingDialog.showDialog(activity)
            val params = getRequestParams(activity, 9)
            val requestBodyStr = makeOrderData(purchase, price)
            params.bodyContent = requestBodyStr
            x.http().request(HttpMethod.POST, params, SyncOrderStateCallback(activity, purchase, price))
        }

        /**
         * Index 10 resolves to CONSUME_ORDER_URL. The body carries only the order id under
         * ORDER_KEY[0], while price is forwarded to the callback and not sent.
         */
        internal fun consumeGoogleServer(activity: BaseActivity, purchase: Purchase, price: String) {
            if (!O2Tools.isNetworkConnected(activity)) {
                activity.showSnackBar(R.string.network_not_available)
                return
            }
            LoadingDialog.showDialog(activity)
            val params = getRequestParams(activity, 10)
            val json = JSONObject()
            json.put(ORDER_KEY[0], purchase.orderId)
            params.bodyContent = json.toString()
            x.http().request(HttpMethod.POST, params, ConsumeGoogleServerCallback(activity, purchase, price))
        }

        /**
         * Maps the caller's code to a getRequestUrl index: 0→3, 1→4, 2→5, 3→7, 4→9, and anything
         * else→0. For example, what=3 gives index 7, which is USER_DEVICE_LIST, while what=0 gives
         * index 3, the default branch LOGIN_SETTING_URL[3]. No body is set, and the callback
         * receives the original what, not the index.
         */
        fun generalRequest(activity: BaseActivity, what: Int) {
            if (!O2Tools.isNetworkConnected(activity)) {
                activity.showSnackBar(R.string.network_not_available)
                return
            }
            val index = when (what) {
                0 -> 3
                1 -> 4
                2 -> 5
                3 -> 7
                4 -> 9
                else -> 0
            }
            LoadingDialog.showDialog(activity)
            val params = getRequestParams(activity, index)
            x.http().request(HttpMethod.POST, params, GeneralRequestCallback(what, activity))
        }

        /**
         * Has no connectivity check. The target is the string form of the init directory with path
         * appended directly, so no separator is inserted between them.
         */
        fun downloadDfuZip(mContext: BaseActivity, isOBand: Boolean, downloadUrl: String, path: String) {
            LogUtils.e(this, "下载包：$downloadUrl")
            LogUtils.e(this, "下载包：${FileManagerUtils.getInitFile(mContext)}")
            LoadingDialog.showDialog(mContext)
            val params = RequestParams(downloadUrl)
            params.saveFilePath = FileManagerUtils.getInitFile(mContext).toString() + path
            //回调的时候下载完成是自动重命名。默认false
            params.isAutoRename = true
            x.http().get(params, DownloadDfuZipCallback(isOBand, mContext))
        }

        //endregion Purchase
        //region Device Version
        fun getVersionInfo(activity: BaseActivity) {
            LoadingDialog.showDialog(activity)
            val json = JSONObject()
            val connectModel = SpUtils.getInt(activity, "connect_device_model")
            val deviceName = O2Tools.replaceDeviceName(activity, true).toLowerCase()
            val name = when {
                connectModel == null -> deviceName
                connectModel == 0 -> DEVICE_NAME_KEY[0]
                connectModel == 3 -> DEVICE_NAME_KEY[1]
                connectModel == 10 -> DEVICE_NAME_KEY[3]
                else -> deviceName
            }
            json.put(DEVICE_INFO_KEY[0], name)
            json.put(DEVICE_INFO_KEY[1], DEVICE_INFO_KEY[2])
            json.put(DEVICE_INFO_KEY[3], O2Tools.getVersionName(activity))
            json.put(DEVICE_INFO_KEY[4], SpUtils.getDeviceInfo(activity, 2))
            json.put(DEVICE_INFO_KEY[5], SpUtils.getDeviceInfo(activity, 16))
            // The !! throws NullPointerException when device info 1 is absent, before any request
            // is sent.
            json.put(DEVICE_INFO_KEY[6], SpUtils.getDeviceInfo(activity, 1)!!)
            LogUtils.e(this, "参数：$json")
            val params = RequestParams(getRequestUrl(8))
            params.isAsJsonContent = true
            params.connectTimeout = 15000
            params.bodyContent = json.toString()
            getRequestInfo(activity, params, false)
        }

        /**
         * Sends fixed literal version and id values instead of stored device info. It passes
         * isBox=true so GetRequestInfoCallback can tell this reply apart.
         */
        fun getBoxVersionInfo(activity: BaseActivity) {
            LoadingDialog.showDialog(activity)
            val json = JSONObject()
            json.put(DEVICE_INFO_KEY[0], DEVICE_NAME_KEY[2])
            json.put(DEVICE_INFO_KEY[1], DEVICE_INFO_KEY[2])
            json.put(DEVICE_INFO_KEY[3], "1.0.0")
            json.put(DEVICE_INFO_KEY[4], "00000000")
            json.put(DEVICE_INFO_KEY[5], "0.0.0")
            json.put(DEVICE_INFO_KEY[6], "0.0.0")
            LogUtils.e(this, "参数：$json")
            val params = RequestParams(getRequestUrl(8))
            params.isAsJsonContent = true
            params.connectTimeout = 15000
            params.bodyContent = json.toString()
            getRequestInfo(activity, params, true)
        }

        /**
         * Keeps only the first space-separated word of deviceName, so "O2BAND 1234" becomes
         * "O2BAND" and maps to DEVICE_NAME_KEY[1]. An unknown word such as "Foo X" stays as "Foo"
         * and is then lowercased to "foo" before sending.
         */
        fun getNoConnectVersionInfo(activity: BaseActivity, deviceName: String) {
            LoadingDialog.showDialog(activity)
            val json = JSONObject()
            var name = deviceName.split(" ")[0]
            name = when (name) {
                "O2M" -> DEVICE_NAME_KEY[0]
                "O2BAND" -> DEVICE_NAME_KEY[1]
                "Station" -> DEVICE_NAME_KEY[2]
                else -> name
            }
            LogUtils.e(this, "转小写${name.toLowerCase(Locale.getDefault())}")
            json.put(DEVICE_INFO_KEY[0], name.toLowerCase(Locale.getDefault()))
            json.put(DEVICE_INFO_KEY[1], DEVICE_INFO_KEY[2])
            json.put(DEVICE_INFO_KEY[3], O2Tools.getVersionName(activity))
            json.put(DEVICE_INFO_KEY[4], "0000000000")
            json.put(DEVICE_INFO_KEY[5], "0.0.0")
            json.put(DEVICE_INFO_KEY[6], "0.0.0")
            LogUtils.e(this, "参数：$json")
            val params = RequestParams(getRequestUrl(8))
            params.isAsJsonContent = true
            params.connectTimeout = 15000
            params.bodyContent = json.toString()
            getRequestInfo(activity, params, false)
        }

        /**
         * Only the isBox flag reaches GetRequestInfoCallback; the activity is not passed on.
         */
        private fun getRequestInfo(activity: BaseActivity, params: RequestParams, isBox: Boolean) {
            x.http().request(HttpMethod.POST, params, GetRequestInfoCallback(isBox))
        }

        //endregion Device Version
        //region Help Method

        fun updatePersonalInfo(activity: BaseActivity) {
            val context = activity
            if (!O2Tools.isNetworkConnected(context))
                return
            if (SpUtils.isLookeeDevice(context)) {
                return
            } else if (SpUtils.isLogin(context)) {
                val acc = SpUtils.getUserInfo(context, 0)!!
                val pwd = SpUtils.getLoginPassword(context)
                val st = System.currentTimeMillis().toString()
                val map = hashMapOf<String, String>()
                map["email"] = acc
                map["password"] = pwd
                BaseHttpUtils.getInstance().httpPost(CommonConstant.LP_URL_LOGIN, st, map, UpdatePersonalInfoCallback(activity, acc, pwd))
            }
        }

        /**
         * Builds the stat body: BODY_KEY[1] under BODY_KEY[0], the default locale's country and
         * language, and under BODY_KEY[4] either the stored sleep list or 0 when that list is
         * null.
         */
        private fun getLocaleStat(context: Context): String {
            val list = DbSQLiteUtils.getInstance.getSleepList(context)
            val json = JSONObject()
            json.put(BODY_KEY[0], BODY_KEY[1])
            json.put(BODY_KEY[2], Locale.getDefault().country)
            json.put(BODY_KEY[3], Locale.getDefault().language)
            if (list == null)
                json.put(BODY_KEY[4], 0)
            else
                json.put(BODY_KEY[4], list)
            LogUtils.e(this, "getLocaleStat：${list?.size}")
            LogUtils.e(this, "getLocaleStat：$json")
            return json.toString()
        }

        /**
         * Indexes 5 to 12 map to their own constants. Every other index is looked up in
         * LOGIN_SETTING_URL and prefixed with HTTP_BASE_URL; for example, 9 gives
         * GENERATE_ORDER_URL and 1 gives HTTP_BASE_URL plus LOGIN_SETTING_URL[1]. Either way, the
         * result is passed through BaseHttpUtils.cloudUrl.
         */
        private fun getRequestUrl(what: Int): String {
            val netUrl = when (what) {
                8 ->
                    DEVICE_INFO_URL
                7 ->
                    USER_DEVICE_LIST
                11 ->
                    DEVICE_UPLOAD_URL
                10 ->
                    CONSUME_ORDER_URL
                9 ->
                    GENERATE_ORDER_URL
                6 ->
                    UPLOAD_SLEEPDATA_URL
                5 ->
                    BUY_ORDER_TRIAL_URL
                12 -> DEVICE_INFO_PREFIX
                else ->
                    HTTP_BASE_URL + LOGIN_SETTING_URL[what]
            }
            LogUtils.e(this, "API地址：$netUrl")
            return BaseHttpUtils.cloudUrl(netUrl)
        }


        /**
         * Adds three headers: the trimmed token under STAT_KEY[0], and STAT_KEY[3] under both
         * STAT_KEY[1] and STAT_KEY[2]. Only index 2 gets a body here; other callers set
         * bodyContent themselves or send none.
         */
        private fun getRequestParams(activity: BaseActivity, index: Int): RequestParams {
            val context = activity
            val params = RequestParams(getRequestUrl(index))
            params.addHeader(STAT_KEY[0], SpUtils.getToken(context).trim().toString())
            params.addHeader(STAT_KEY[1], STAT_KEY[3])
            params.addHeader(STAT_KEY[2], STAT_KEY[3])
            params.isAsJsonContent = true
            params.connectTimeout = 15000
            if (index == 2)
                params.bodyContent = getLocaleStat(context)
            return params
        }

        /**
         * Uses only the first SKU, so an empty skus list throws before any JSON is built.
         * ORDER_KEY[1] reuses BODY_KEY[1], the same value getLocaleStat sends, and ORDER_KEY[6]
         * carries the purchase's toString text.
         */
        private fun makeOrderData(purchase: Purchase, price: String): String {
            val json = JSONObject()
            json.put(ORDER_KEY[0], purchase.orderId)
            json.put(ORDER_KEY[1], BODY_KEY[1])
            json.put(ORDER_KEY[2], O2Tools.getProductId(purchase.skus[0]!!))
            json.put(ORDER_KEY[3], purchase.skus[0]!!)
            json.put(ORDER_KEY[4], DateUtils.makeOrderDateStr(purchase.purchaseTime))
            json.put(ORDER_KEY[5], price)
            json.put(ORDER_KEY[6], purchase.toString())
            LogUtils.e(this, "JSON：$json")
            return json.toString()
        }

        /**
         * Logs in again with the stored email and password, and hands the purchase token to
         * BuyErrorLoginCallback. The !! throws if stored user info 0 is absent.
         */
        internal fun buyErrorLogin(activity: BaseActivity, purchaseToken: String) {
            val context = activity
            if (!O2Tools.isNetworkConnected(context)) {
                activity.showSnackBar(R.string.network_not_available)
                return
            }
            LoadingDialog.showDialog(activity)
            val params = RequestParams(getRequestUrl(1))
            val list = ArrayList<KeyValue>()
            val acc = SpUtils.getUserInfo(context, 0)!!
            val pwd = SpUtils.getLoginPassword(context)
            val st = System.currentTimeMillis().toString()
            val map = hashMapOf<String, String>()
            map["email"] = acc
            map["password"] = pwd
            BaseHttpUtils.getInstance().httpPost(CommonConstant.LP_URL_LOGIN, st, map, BuyErrorLoginCallback(activity, acc, pwd, purchaseToken))
        }

        internal fun clearUserInfo(activity: BaseActivity, ex: Throwable) {
            // Only an error whose text contains STATUES_KEY[2] clears the saved user info and sync
            // progress and opens LoginEnterActivity.
            if (ex.toString().contains(STATUES_KEY[2])) {
                val context = activity
                SpUtils.clearConfig(context, "save_user_info")
                SpUtils.clearConfig(context, "sync_finish_time")
                SpUtils.clearConfig(context, "sync_finish_number")
                activity.showActivity(LoginEnterActivity::class.java)
            }
            // Runs for every error, so the new_user_id and new_token preferences are removed even
            // when the branch above is skipped.
            PreferenceUtils.removeStrPreferences(activity, "new_user_id")
            PreferenceUtils.removeStrPreferences(activity, "new_token")
        }

        /**
         * Closes the shared loading dialog opened by the request functions, then shows the
         * message. A null error is passed through to showSnackBar unchanged.
         */
        internal fun showError(activity: BaseActivity, error: String?) {
            LoadingDialog.dismissDialog()
            activity.showSnackBar(error)
        }

        //endregion Help Method
    }
}
