/*
 * Sends analytics events: the integer codes and preference keys declared here feed two request
 * functions. Each function checks connectivity and consent, builds one BuriedData payload from
 * login, location and device details, and passes it to the Repository inside a BaseViewModel
 * coroutine. Both functions gate on isBeginDataPoint, which lets events through when a user is
 * logged in or the stored agreement flag is set. COUNT_APP_INSTALL bypasses that gate. Every
 * return path ends with onComplete, while onSuccess runs only after a Response.Success.
 */
package com.evvelor.baselib.buried

import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.net.NetworkTool
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.baselib.utils.LocationUtils
import com.evvelor.baselib.utils.SystemUtils
import com.evvelor.common.util.kt.Response
import java.util.Date

object BuriedUtils {
    /**
     * Preference keys; of these, only USER_EX_PLAN_AGREE is read in this object, by
     * isBeginDataPoint.
     */
    const val USER_ONCE_INTO = "user_once_into"
    const val USER_EX_VERSION = "user_ex_version"
    const val USER_EX_PLAN = "user_ex_plan"
    const val USER_EX_PLAN_AGREE = "user_ex_plan_agree"  //同意EULA
    const val USER_SHOW_PLAN_DATE = "user_show_plan_date"

    /**
     * Event codes passed as eventType; only COUNT_APP_INSTALL and SAVE_DATA get special handling
     * below, and the rest reach the repository unchanged.
     */
    const val OPEN_APP = 1
    const val CONNECT_DEVICE = 3

    const val COUNT_APP_INSTALL = 6

    const val AD_DIALOG_SHOW = 7
    const val AD_DIALOG_CLOSE = 8

    const val AD_DIALOG_JUMP = 9

    const val AD_DETAIL_ENTER = 10

    const val AD_DETAIL_EXIT = 11

    const val AD_DETAIL_JOIN = 12

    const val BO_POPUP_CLICK = 13
    const val BO_POPUP_CLOSE = 14
    const val BO_H5_EXIT = 15
    const val BO_H5_JOIN = 16

    const val VIP_POPUP_SHOW = 17
    const val VIP_POPUP_ENTER_CLICK = 18
    const val VIP_POPUP_CLOSE = 19
    const val VIP_DETAIL_ENTER = 20
    const val VIP_JOIN_FROM_POPUP = 21
    const val VIP_JOIN_FROM_MINE = 22
    const val VIP_PREMIUM_CLICK = 23

    const val CARE_GROUP_CLICK = 24
    const val CARE_GROUP_INVITE_CLICK = 25
    const val CARE_GROUP_INVITE_SUCCESS = 26
    const val CARE_GROUP_RECORD_CLICK = 27

    const val POPUP_AND_DETAIL_AD_CLICK = 28
    const val POPUP_AND_DETAIL_AD_CLOSE = 29

    const val TOP_RIGHT_AD_ClICK=30

    const val VIP_INTRODUCE_EXIT = 31


    const val UNSIGNED_BUY_VIP_SIGN_UP_CLICK = 32
    const val UNSIGNED_BUY_VIP_SIGN_UP_CANCEL = 33

    const val UPGRADE_JALRELIA_PREMIUM = 34

    const val VIP_JUMP_BUY_DEVICE = 35

    const val BUY_NOW_FROM_H5 = 36

    const val BUY_NOW_FROM_MINE = 37

    const val BUY_LAUNCH_SUCCESS = 38
    const val BUY_LAUNCH_FAIL = 39

    const val BUY_PURCHASE_SUCCESS = 40
    const val BUY_PURCHASE_ERROR = 41
    const val BUY_PURCHASE_CANCEL = 42

    const val BUY_EMPOWER_SUCCESS = 42
    const val BUY_EMPOWER_FAIL = 43

    const val BUY_CONSUME_START = 44
    const val BUY_CONSUME_NOT_REQUIRED = 45
    const val BUY_CONSUME_SUCCESS = 46
    const val BUY_CONSUME_FAIL = 47

    const val SLEEP_CREATE_WORK_BY_DOWNLOAD_OXY = 50
    const val SLEEP_CREATE_WORK_BY_SLEEP_CLICK_TAB = 51
    const val SLEEP_CREATE_WORK_BY_SLEEP_REFRESH = 52
    const val SLEEP_CREATE_WORK_BY_SLEEP_RESUME = 53
    const val SLEEP_CREATE_WORK_BY_SLEEP_INIT_OXY = 54


    const val BETA_INVITE = 5
    const val SAVE_DATA = 4
    //数据埋点是否开始触发，用户登录了时，就必须开始数据埋点，用户没有登录时，需要隐私条款同意了才开始进行数据埋点
    @JvmStatic
    fun isBeginDataPoint(): Boolean{
        // A logged-in user always allows tracking; for a guest, the stored agreement flag decides.
        return if(LoginHelper.hasLogin()){
            true
        }else{
            BasePrefUtils.readBoolPreferences(BaseApplication.context, USER_EX_PLAN_AGREE)
        }
    }

    fun getAndroidID(): String {
        // Read fresh on each request through the application context's ContentResolver; the value
        // is not cached.
        val androidId = Settings.System.getString(BaseApplication.context.contentResolver, Settings.Secure.ANDROID_ID)
        return androidId
    }

    /**
     * Starts as LocationUtils.getCountry when the object first initializes, and the init callback
     * replaces it once a location arrives, so requests sent before that carry the initial country.
     */
    var address = LocationUtils.getCountry()
    init {

        LocationUtils.startLocation(BaseApplication.context){ address = it }
    }

    /**
     * Sends a single event; the callbacks tell the caller whether the request finished, and
     * onSuccess only fires for a Response.Success.
     */
    fun requestBuried(
        viewModel: BaseViewModel, repository: Repository,
        userId: String, deviceType: Int, deviceSn: String, branchCode: String, eventType: Int, measureStartTime: Date? = null, measureLength: String? = null,
        onSuccess: () -> Unit, onComplete: () -> Unit) {
        try {
            val context = BaseApplication.context
            // When offline, nothing is queued or retried: the event is dropped and only onComplete
            // runs.
            if (!NetworkTool.isNetworkConnected(context)) {
                //未连接网络，不进行数据埋点
                onComplete.invoke()

                return
            }
            // Install counting is the one event sent before login or agreement; every other type
            // waits for isBeginDataPoint.
            if(eventType !=COUNT_APP_INSTALL && !isBeginDataPoint()){
                onComplete.invoke()
                return
            }

            if(eventType == SAVE_DATA){
                // A save-data event with deviceType 0 is logged as an error and dropped.
                if(deviceType==0){
                    LogUtils.e("保存数据埋点deviceType = 0")
                    onComplete.invoke()
                    return
                }
            }
            val androidId = getAndroidID()
            // Login state in the payload comes from userId being non-empty, not from LoginHelper;
            // userId "" gives "0", and any other value gives "1".
            val islogin = if (userId.length > 0) "1" else "0"
            // The payload is built before launch, so it holds the address value as it is at call
            // time.
            val buriedDataBean = BuriedData(islogin,address, Build.MODEL, Build.VERSION.RELEASE, deviceType.toString(), deviceSn, branchCode,measureStartTime,measureLength)
            LogUtils.d("requestBuried, type = $eventType， data = $buriedDataBean")
            viewModel.launch({
                // Timestamp and version details are read inside the coroutine, just before the
                // repository call.
                val timestamp = Date()
                //实际的升级版本
                val versionName = SystemUtils.getAppVersion(BaseApplication.context)
                //实际的版本号
                val versionCode = SystemUtils.getAppVersionCode(BaseApplication.context)

                val buriedData = repository.setBuried(eventType.toString(), userId, androidId, timestamp, versionName, versionCode, buriedDataBean)
                    // A null result ends the request with onComplete alone; return@launch skips
                    // the lines below so onComplete is not reached a second time.
                    buriedData ?: let {
                        onComplete.invoke()
                        return@launch
                    }
                    // Non-success responses skip onSuccess but still fall through to onComplete.
                    if (buriedData is Response.Success) {
                        LogUtils.d("数据埋点请求成功, type = $eventType")
                        onSuccess.invoke()
                    }
                onComplete.invoke()
            }, {
                // Launch's error block also closes the request through onComplete.
                onComplete.invoke()
            })
        }catch (e: Exception){
            // Exceptions raised while preparing the request are swallowed, and the caller only
            // sees onComplete.
            onComplete.invoke()
        }


    }


    /**
     * 请求埋点时，同时传入多个eventType值
     */
    fun requestBuriedList(
        viewModel: BaseViewModel, repository: Repository,
        userId: String, deviceType: Int, deviceSn: String, branchCode: String, eventType: IntArray, measureStartTime: Date? = null, measureLength: String? = null,
        onSuccess: () -> Unit, onComplete: () -> Unit) {
        try {
            val context = BaseApplication.context
            if (!NetworkTool.isNetworkConnected(context)) {
                //未连接网络，不进行数据埋点
                onComplete.invoke()

                return
            }

            // Filtering works on a mutable copy so the caller's IntArray is left unchanged;
            // entries are removed through the iterator while looping.
            val newEventType: MutableList<Int> = eventType.toMutableList()

            val eventIterator = newEventType.iterator()
            while (eventIterator.hasNext()) {
                val nextEventType = eventIterator.next()
                //未同意条款必须除去的数据埋点
                if(nextEventType !=COUNT_APP_INSTALL && !isBeginDataPoint()){
                    eventIterator.remove()
                    continue
                }

                // Here only the SAVE_DATA code is removed and the others stay; with deviceType 0,
                // [SAVE_DATA, CONNECT_DEVICE] becomes [CONNECT_DEVICE].
                if(nextEventType == SAVE_DATA){
                    if(deviceType==0){
                        LogUtils.e("保存数据埋点deviceType = 0")
                        eventIterator.remove()
                    }
                }
            }
            // If filtering removed every code, nothing is sent.
            if(newEventType.isEmpty()){
                onComplete.invoke()
                return
            }

            val androidId = getAndroidID()
            val islogin = if (userId.length > 0) "1" else "0"
            val buriedDataBean = BuriedData(islogin,address, Build.MODEL, Build.VERSION.RELEASE, deviceType.toString(), deviceSn, branchCode,measureStartTime,measureLength)
            LogUtils.d("requestBuried, type = $newEventType， data = $buriedDataBean")
            viewModel.launch({
                val timestamp = Date()
                //实际的升级版本
                val versionName = SystemUtils.getAppVersion(BaseApplication.context)
                //实际的版本号
                val versionCode = SystemUtils.getAppVersionCode(BaseApplication.context)

                // All remaining codes go in one setBuriedNew call as varargs, sharing one payload,
                // timestamp and version.
                val buriedData = repository.setBuriedNew( userId, androidId, timestamp, versionName, versionCode, buriedDataBean,*newEventType.toIntArray())
                buriedData ?: let {
                    onComplete.invoke()
                    return@launch
                }
                if (buriedData is Response.Success) {
                    LogUtils.d("数据埋点请求成功, type = $newEventType")
                    onSuccess.invoke()
                }
                // As in requestBuried, onComplete follows both success and non-success responses.
                onComplete.invoke()
            }, {
                // A failed launch also ends the request through onComplete.
                onComplete.invoke()
            })
        }catch (e: Exception){
            // Exceptions raised while filtering or building the payload are swallowed here.
            onComplete.invoke()
        }


    }
}
