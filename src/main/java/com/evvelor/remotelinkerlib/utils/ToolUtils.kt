/*
 * Collects stateless top-level helpers: state string checks, LiveData observing, activity and
 * service start by class, location and Wi-Fi checks, drawable builders, Wi-Fi band and encryption
 * parsing, and a time zone offset packed into three bytes. System services are read through the
 * given Context or Utils.getApp().
 */
package com.evvelor.remotelinkerlib.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.location.LocationManager
import android.net.Uri
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.evvelor.baselib.R
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

/**
 * True only for these four exact strings; NORMAL_WORK and every other string give false.
 */
fun String.isAbnormalState() = this == "DISCONNECT_BLE" ||
        this == "FINGER_OUT" ||
        this == "LINK_NET_DISCONNECT" ||
        this == "APP_NET_DISCONNECT"

fun String.isNormalState() = this == "NORMAL_WORK"

/**
 * Wraps the lambda in an Observer, so the observation ends with the owner's lifecycle as LiveData
 * does.
 */
fun <T> MutableLiveData<T>.observeOwner(owner: LifecycleOwner, listener: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(t: T) {
            listener(t)
        }
    })
}

/**
 * Matches "oxylink" anywhere, ignoring case; every other value, including empty, gets the O2ring
 * image.
 */
fun String.getRemoteLinkerConnectImgByDeviceType() =
    if (this.toLowerCase().contains("oxylink")) R.drawable.remote_linker_oxylink
    else R.drawable.remote_linker_o2ring

/**
 * Encodes the current UTC offset as sign, hours and minutes, with byte 0 set to 0 for an offset of
 * zero or more and 1 for a negative one. For +5:30 (19,800,000 ms), hour is 5 and minutes are
 * (19,800,000 − 18,000,000) / 60,000 = 30, giving 0, 5, 30.
 */
fun getGMTBytes(): ByteArray {
    var mBytes = ByteArray(3)
    val delay: Long = getTzSecDelay()
    val sign = if (delay >= 0) 1 else 0
    // Rounding mode 1 (round down) truncates 5.5 to 5 whole hours.
    val hour: Int = BigDecimal(Math.abs(delay).toString())
        .divide(BigDecimal(3600000.toString()), 1).toInt()
    // Rounding mode 0 (round up) turns any leftover fraction into one more minute.
    val min = BigDecimal(Math.abs(delay).toString())
        .subtract(BigDecimal((3600000 * hour).toString()))
        .divide(BigDecimal("60000"), 0).toInt()
    mBytes[0] = (sign xor 1).toByte()
    mBytes[1] = hour.toByte()
    mBytes[2] = min.toByte()
    LogUtils.i(" sign->${mBytes[0]} h->${mBytes[1]} m->${mBytes[2]}")
    return mBytes
}

/**
 * Returns zone plus daylight-saving offset in milliseconds: it moves the calendar back by both and
 * subtracts from the earlier copy of now, so UTC+8 gives 28,800,000.
 */
fun getTzSecDelay(): Long {
    val calendar = Calendar.getInstance()
    val current: Date = calendar.time
    calendar.add(
        Calendar.MILLISECOND, -(calendar[Calendar.ZONE_OFFSET] + calendar[Calendar.DST_OFFSET])
    )
    val local = calendar.timeInMillis
    return current.time - local
}

fun <T> Activity.jumpToActivity(clazz: Class<T>) {
    startActivity(Intent(this, clazz))
}

/**
 * The flag goes under the extra key "data", which the receiving activity must read.
 */
fun <T> Context.actionStartByIsReset(clazz: Class<T>, isReset: Boolean) {
    val intent = Intent(this, clazz)
    intent.putExtra("data", isReset)
    this.startActivity(intent)
}

/**
 * True if either the GPS or the network provider is on; false when the service is unavailable.
 */
fun Context.isLocationServiceEnable() =
    (applicationContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.let {
        it.isProviderEnabled(LocationManager.GPS_PROVIDER) || it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    } ?: false

fun Context.isWifiServiceEnable() = (applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.isWifiEnabled
    ?: false

/**
 * BIND_AUTO_CREATE creates the service if needed; the caller must later unbind with the same
 * connection.
 */
fun <T> Context.autoBindServiceByClazz(clazz: Class<T>, serviceConnection: ServiceConnection) {
    bindService(Intent(this, clazz), serviceConnection, Context.BIND_AUTO_CREATE)
}

fun <T> Context.stopServiceByClazz(clazz: Class<T>) {
    stopService(Intent(this, clazz))
}

fun <T> Context.startServiceByClazz(clazz: Class<T>) {
    startService(Intent(this, clazz))
}

/**
 * Solid fill with one radius on all four corners.
 */
fun createDrawable(color: Int, cornerRadius: Float): Drawable {
    val drawable = GradientDrawable()
    drawable.cornerRadius = cornerRadius
    drawable.setColor(color)
    return drawable
}

/**
 * A rounded box with a border: corner radius and border width in px, filled with innerColor.
 */
fun createDrawable(cornerRadius: Float, strokeWidth: Int, strokeColor: Int, innerColor: Int): Drawable {
    val drawable = GradientDrawable()
    drawable.cornerRadius = cornerRadius
    drawable.setStroke(strokeWidth, strokeColor)
    drawable.setColor(innerColor)
    return drawable
}

/**
 * Frequency is in MHz; only values strictly between 4900 and 5900 count, so 5180 is true and 2437
 * false.
 */
fun is5gWifi(): Boolean {
    val wifiManager: WifiManager =
        Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val connectionInfo = wifiManager.connectionInfo
    val num = connectionInfo.getFrequency()//获取当前连接的频率
    return if (num > 4900 && num < 5900) {
        true
    } else false
}

/**
 * 1:wep，2:psk，3:wps或无密码
 */
fun ScanResult.getEncryptionType(): Int? = if (TextUtils.isEmpty(capabilities)){
    null
}else{
    val capabilitiesTxt = capabilities
    when{
        capabilitiesTxt.contains("WEP") || capabilitiesTxt.contains("wep") -> {
            LogUtils.i("wep")
            1
        }
        capabilitiesTxt.contains("PSK") || capabilitiesTxt.contains("psk") -> {
            LogUtils.i("psk")
            2
        }
        capabilitiesTxt.contains("WPS") || capabilitiesTxt.contains("wps") -> {
            LogUtils.i("wps")
            3
        }
        else -> {
            LogUtils.i("no pass")
            3
        }
    }
}


fun ScanResult.is5GHzWifi(): Boolean{
    return if (frequency > 4900 && frequency < 5900) {
        true
    } else false

}
/**
 * Strictly between 2400 and 2500 MHz, which covers channels from 2412 to 2484.
 */
fun ScanResult.is24GHzWifi(): Boolean{
    return if (frequency > 2400 && frequency < 2500) {
        true
    } else false

}

/**
 * The default top activity is read on each call that omits the context; the browsable category
 * lets a browser take the view intent.
 */
fun openLearnMoreLink(context: Context  = ActivityUtils.getTopActivity()) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.addCategory(Intent.CATEGORY_BROWSABLE)
    val uri = Uri.parse("https://vendor.example/products/remote-linker")
    intent.data = uri
    context.startActivity(intent)
}

/**
 * The first matching state wins: pressed maps to pressDrawable, and the negated attribute matches
 * every not-pressed state.
 */
fun createSelectorDrawable(normalDrawable: Drawable, pressDrawable: Drawable): Drawable {
    val drawable = StateListDrawable()
    drawable.addState(intArrayOf(android.R.attr.state_pressed), pressDrawable)
    drawable.addState(intArrayOf(-android.R.attr.state_pressed), normalDrawable)
    return drawable
}

/**
 * Each corner takes an x and a y radius in the order top-left, top-right, bottom-right,
 * bottom-left, as cornerRadii expects; all default to 0, giving square corners.
 */
fun createDrawable(
    color: Int,
    ltx: Float = 0f,
    lty: Float = 0f,
    rtx: Float = 0f,
    rty: Float = 0f,
    rbx: Float = 0f,
    rby: Float = 0f,
    lbx: Float = 0f,
    lby: Float = 0f
): Drawable {
    val drawable = GradientDrawable()
    drawable.setColor(color)
    drawable.cornerRadii = floatArrayOf(ltx, lty, rtx, rty, rbx, rby, lbx, lby)
    return drawable
}

/**
 * Empty and "--" give false; otherwise true only when every character is a digit, so "012" is true
 * and "-1" or "1.5" false.
 */
fun String.isNumberic(): Boolean {
    if (!TextUtils.isEmpty(this) && "--" != this) {
        return Pattern.compile("[0-9]*").matcher(this).matches()
    }
    return false
}

/**
 * 将rssi换算为0~100的信号强度，numLevels未使用
 */
fun calculateSignalLevel(rssi: Int, numLevels: Int = 4): Int {
    if (rssi <= -100) {
        return 0
    }
    if (rssi >= -55) {
        return 100
    }
    return (rssi + 100) * 100 / 45
}


/**
 * The hidden state defaults to GONE; pass INVISIBLE to keep the view's layout space.
 */
fun View.setVisiableByBoolean(isVisiable: Boolean = true, defaultNotVisiableStatus: Int = View.GONE) {
    if (isVisiable) {
        visibility = View.VISIBLE
    } else {
        visibility = defaultNotVisiableStatus
    }
}

fun isForeignEnvironment(): Boolean {
    return true
}

fun Int.turnToUpdataStatusString() {
}

/**
 * Distinct JVM names keep these wrappers from clashing with the same-signature static methods the
 * String extensions compile to.
 */
@JvmName("isAbnormalStateOf")
fun isAbnormalState(state: String) = state.isAbnormalState()

@JvmName("isNormalStateOf")
fun isNormalState(state: String) = state.isNormalState()
