/*
 * Sends app diagnostics to Firebase: Crashlytics breadcrumb logs, recorded non-fatal exceptions,
 * and custom keys for the logged-in user and current device. It also sends Analytics events for
 * screens, sharing, app opens and sleep processing. Every log line has the same layout: a label,
 * an optional DEBUG marker, the caller's class name, then the detail. The key-saving methods read
 * LoginHelper or the given DeviceInfo at call time, so crash reports show new values only after
 * they are called again.
 */
package com.evvelor.baselib.utils.crash

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.welsanex.blepro.ble.data.ResponseBytes
import com.welsanex.blepro.utils.bytesToHex
import com.evvelor.baselib.user.LoginHelper
import com.jalrelia.db.room.DeviceInfo

object FirebaseUtil {

    /**
     * The DEBUG marker is added to log lines only when this is true, and as a constant false no
     * message carries it.
     */
    val isDebug = false

    fun <T> crashInfoLog(clazz: Class<T>, msg: String) {
        // Only this logger catches exceptions; the others let a Crashlytics failure reach the
        // caller.
        try {
            Firebase.crashlytics.log("Firebase Crash Msg:${if (isDebug) "DEBUG," else ""} ${clazz.name},  $msg")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun <T> crashNetLog(clazz: Class<T>, msg: String) {
        Firebase.crashlytics.log("Firebase Crash Net:${if (isDebug) "DEBUG," else ""} ${clazz.name},  $msg")
    }

    fun <T> crashErrorLog(clazz: Class<T>, t: Throwable) {
        Firebase.crashlytics.log("Firebase Crash Error:${if (isDebug) "DEBUG," else ""} ${clazz.name},  ${t.message}")
    }

    /**
     * Callers passing an Exception resolve to this overload rather than the Throwable one. Both
     * log only the message, so a null message prints as null.
     */
    fun <T> crashErrorLog(clazz: Class<T>, e: Exception) {
        Firebase.crashlytics.log("Firebase Crash Error:${if (isDebug) "DEBUG," else ""} ${clazz.name},  ${e.message}")
    }

    fun reportException(exception: Exception) {
        Firebase.crashlytics.recordException(exception)
    }

    fun saveCrashKeysForUserInfo() {
        try {
            Firebase.crashlytics.setCustomKeys {
                key("userId", LoginHelper.userId)
                key("email", LoginHelper.email)
            }
        } catch (e: Exception) {
            // A failure is logged back as a breadcrumb under this object's class rather than
            // thrown.
            crashErrorLog(this.javaClass, e)
        }
    }

    fun saveCrashKeysForDevice(curDevice: DeviceInfo?) {
        try {
            Firebase.crashlytics.setCustomKeys {
                // With a null device both keys hold the text null, because toString on a null
                // value yields it.
                key("curDeviceType", curDevice?.deviceType.toString())
                key("curDeviceInfo", curDevice.toString())
            }
        } catch (e: Exception) {
            crashErrorLog(this.javaClass, e)
        }
    }

    fun <T> saveCmdResData(clazz: Class<T>, model: Int, resData: ResponseBytes) {

        // The payload bytes are written as hex so the raw response can be read in the crash log.
        Firebase.crashlytics.log("Firebase CMD ResData:${if (isDebug) "DEBUG," else ""} ${clazz.name}, model = $model,  dataType = ${resData.dataType}, ${bytesToHex(resData.data)}")
    }

    fun setUserId() {
        Firebase.analytics.setUserId(LoginHelper.userId)
    }

    fun recordScreenView(screenName: String, screenClass: String) {
        // [START analytics_screen_view]
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        }
        // [END analytics_screen_view]
    }

    fun shareImage(screenName: String) {
        Firebase.analytics.logEvent("share_image") {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        }
    }

    fun callSleepAlgorithmEvent(userId: String, memberId: String, measureTime: Long) {
        Firebase.analytics.logEvent("local_sleep_algorithm") {
            param("userId", userId)
            param("memberId", memberId)
            param("measureTime", measureTime)
        }
    }

    fun openApp(userId: String) {
        Firebase.analytics.logEvent("open_app") {
            param("userId", userId)
        }
    }

    fun createSleepLog(userId: String, event: Int, filename: String) {
        Firebase.analytics.logEvent("createSleepLog") {
            param("userId", userId)
            // The event code is sent as text, while measureTime above stays numeric.
            param("event", event.toString())
            param("filename", filename)
        }
    }
}
