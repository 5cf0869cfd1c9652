/*
 * Extension helpers for Android views, text fields, unit conversion, resources, date strings,
 * hashing, rounding and a coroutine countdown. Most timestamp formatters pick a SimpleDateFormat
 * pattern by the language of TimeUtils.locale, and let isSanR override that choice. Those given a
 * Context pass the pattern through is24HourFormat, which rewrites it for a 12-hour device before
 * formatting. The parsing helpers turn date text back into epoch milliseconds, and toDateLong
 * returns 0 when parsing fails.
 */
package com.evvelor.common.util.kt

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.evvelor.common.util.time.TimeUtils
import java.math.BigDecimal
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * Each call adds another TextWatcher rather than replacing one. The listener gets the whole
 * current text on every change, and null text arrives as the string "null".
 */
fun EditText.onTextChange(listener:(String)->Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            listener(s.toString())
        }

        override fun afterTextChanged(p0: Editable?) {

        }

    })
}

/**
 * Disables the view while handling a click and re-enables it after [triggerDelay] ms.
 */
fun <T : View> T.singleClick(triggerDelay:Long=400, click: ((T) -> Unit)){
    // Disabling the view drops any further clicks until postDelayed re-enables it. The delay is
    // counted from when click returns, not from the tap.
    setOnClickListener {
        isEnabled = false
        click(it as T)
        postDelayed({
            isEnabled = true
        }, triggerDelay)
    }
}

/**
 * dp, sp
 * @receiver Float
 * @return Float
 */
val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/**
 * Both conversions use the system display metrics, not a particular Context's. At density 2.0,
 * 10f.dp gives 20f, and sp also applies the user's font scale.
 */
val Float.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

/**
 *  color res
 * @receiver Context
 * @param color Int
 * @return Int
 */
fun Context.colorCompat(color: Int) = ContextCompat.getColor(this, color)

/**
 *  drawable res
 * @receiver Context
 * @param id Int
 * @return Drawable?
 */
fun Context.drawable(@DrawableRes id:Int) = ContextCompat.getDrawable(this, id)
/**
 * Without a JvmName, this and the extension above would both compile to drawable(Context, int) and
 * clash on the JVM.
 */
@JvmName("drawableOf")
fun drawable(context: Context, @DrawableRes id: Int) = context.drawable(id)

/**
 * timestamp to the given format, switched to 12-hour when a context is given and the system uses it
 */
fun Long.toDateString(format: String = "HH:mm:ss dd/MM/yyyy", context: Context? = null): String {
    // With no context the pattern is used as given. On a 12-hour device the default becomes
    // "hh:mm:ss dd/MM/yyyy aa".
    val newFormat = context?.let { format.is24HourFormat(it) }?:format

    val formatter = SimpleDateFormat(newFormat, TimeUtils.locale)
    return formatter.format(Date(this))
}

/**
 * timestamp to yyyy-MM-dd HH:mm
 */
fun Long.toyMdHmString(context: Context, isSanR: Boolean = false):String{
    // The zh pattern replaces the default, then isSanR overrides either one whatever the language.
    var patten = "d MMM yyyy, HH:mm"
    if (TimeUtils.locale.language == "zh") {
        patten = "yyyy-MM-dd HH:mm"
    }
    if (isSanR) patten = "yyyy.MM.dd HH:mm"
    // On a 12-hour device "yyyy-MM-dd HH:mm" becomes "yyyy-MM-dd hh:mm aa".
    val newPatten = patten.is24HourFormat(context)
    val formatter = SimpleDateFormat(newPatten, TimeUtils.locale)
    return formatter.format(Date(this))
}

fun Long.toyMdHmsString(context: Context, isSanR: Boolean = false):String{
    var patten = "d MMM yyyy, HH:mm:ss"
    if (TimeUtils.locale.language == "zh") {
        patten = "yyyy-MM-dd HH:mm:ss"
    }
    if (isSanR) patten = "yyyy.MM.dd HH:mm:ss"
    val newPatten = patten.is24HourFormat(context)
    val formatter = SimpleDateFormat(newPatten, TimeUtils.locale)
    return formatter.format(Date(this))
}

/**
 * timestamp to yyyy-MM-dd
 */
fun Long.toyMdString(context: Context, isSanR: Boolean = false):String{
    var patten = "d MMM yyyy"
    if (TimeUtils.locale.language == "zh") {
        patten = "yyyy-MM-dd"
    }
    if (isSanR) patten = "yyyy.MM.dd"
    // These patterns contain no "HH", so is24HourFormat returns them unchanged.
    val newPatten = patten.is24HourFormat(context)
    val formatter = SimpleDateFormat(newPatten, TimeUtils.locale)
    return formatter.format(Date(this))
}

/**
 * timestamp to MM.dd or d MMM
 */
fun Long.toMdString():String{
    // Takes no Context, so there is no 12-hour rewrite and isSanR has no effect.
    var patten = "d MMM"
    if (TimeUtils.locale.language == "zh") {
        patten = "MM.dd"
    }
    val formatter = SimpleDateFormat(patten, TimeUtils.locale)
    return formatter.format(Date(this))
}

/**
 * timestamp to MM-dd HH:mm
 */
fun Long.toMdHmString(context: Context, isSanR: Boolean = false):String{
    var patten = "d MMM, HH:mm"
    if (TimeUtils.locale.language == "zh") {
        patten = "MM-dd HH:mm"
    }
    if (isSanR) patten = "MM.dd HH:mm"
    val newPatten = patten.is24HourFormat(context)
    val formatter = SimpleDateFormat(newPatten, TimeUtils.locale)
    return formatter.format(Date(this))
}

/**
 * timestamp to HH:mm
 */
fun Long.toHmString(context: Context):String{
    // Both branches yield "HH:mm", so the result depends only on the device clock setting: "HH:mm"
    // or "hh:mm aa".
    val patten = if (TimeUtils.locale.language == "zh") {
        "HH:mm"
    } else {
        "HH:mm"
    }.is24HourFormat(context)
    val formatter = SimpleDateFormat(patten, TimeUtils.locale)
    return formatter.format(Date(this))
}

/**
 * secs to hh:mm:ss
 */
fun Int.toHmsString(): String {
    // For 3725 this gives hh=1, mm=2, ss=5, so "01:02:05". For 125 it gives "02:05". Hours are not
    // capped, so 90000 gives "25:00:00".
    val hh = this / 3600
    val mm = this /60 % 60
    val ss = this % 60

    return if (this<3600)
        "${(if (mm<10)"0$mm" else mm)}:${if (ss<10)"0$ss" else ss}"
    else "${(if (hh<10)"0$hh" else hh)}:${(if (mm<10)"0$mm" else mm)}:${if (ss<10)"0$ss" else ss}"
}

/**
 * secs to hh:mm
 */
fun Int.toHm(): Pair<Int, Int> {
    // Leftover seconds are dropped, so 3725 gives (1, 2).
    val hh = this / 3600
    val mm = this / 60 % 60
    return Pair(hh, mm)
}

/**
 * Returns a pattern, not a Boolean. Only "HH" is rewritten, and " aa" is always appended at the
 * end, so "d MMM, HH:mm" becomes "d MMM, hh:mm aa".
 */
fun String.is24HourFormat(context: Context): String {
    var tmp = this
    if (!DateFormat.is24HourFormat(context)) { // 12-hour clock
        if (!tmp.contains("HH")) return tmp
        val hh12 = tmp.replace("HH", "hh")
        tmp = "$hh12 aa"
    }
    return tmp
}

/**
 * timestamp to yyyy-MM or MMM yyyy
 */
fun Long.toyMString(isSanR: Boolean = false):String{
    // The pattern has no time fields, so no Context or 12-hour rewrite is needed.
    var patten = "MMM yyyy"
    if (TimeUtils.locale.language == "zh") {
        patten = "yyyy-MM"
    }
    if (isSanR) patten = "yyyy.MM"
    val formatter = SimpleDateFormat(patten, TimeUtils.locale)
    return formatter.format(Date(this))
}

/**
 * timestamp to yyyy-MM-dd or d MMM yyyy
 */
fun Long.toyMdString():String{
    var patten = "d MMM yyyy"
    if (TimeUtils.locale.language == "zh") {
        patten = "yyyy-MM-dd"
    }
    val formatter = SimpleDateFormat(patten, TimeUtils.locale)
    return formatter.format(Date(this))
}

fun Long.toyMdDate():Date{
    if (TimeUtils.locale.language == "zh") {
    }
    return Date(this)
}

fun String.toDateLong(pattern: String = "yyyy-MM-dd HH:mm:ss", isGmt0Enable: Boolean = false): Long {
    var format = SimpleDateFormat(pattern)
    if (isGmt0Enable) format.timeZone = TimeZone.getTimeZone("GMT+0")
    var date: Date? = null
    // If parsing throws, date stays null, so the result is 0.
    // The pattern is read with the default locale, and in GMT+0 only when isGmt0Enable is set.
    try {
        date = format.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return date?.time ?: 0
}

/**
 * MD5
 */
fun String.md5(): String {
    // Hashes the string's UTF-8 bytes and returns 32 uppercase hex characters.
    val md5 = MessageDigest.getInstance("MD5")
    return md5.digest(this.toByteArray())
        .hex()
}

/**
 * Formatting a Byte with %02X treats it as unsigned, so -1 gives "FF", and every byte yields
 * exactly two characters.
 */
fun ByteArray.hex(): String = joinToString(separator = "") { String.format("%02X", it) }

fun String?.retainTheDecimal1():String{
    return try {
        // HALF_UP rounds ties away from zero, so "2.45" gives "2.5" and "-2.45" gives "-2.5",
        // while "3" gives "3.0". Null or non-numeric text makes BigDecimal throw, so the result is
        // "0.0".
        BigDecimal(this).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
    } catch (e: Exception) {
        "0.0"
    }
}

/**
 * Emits total..0 on the main thread, one value every [delay] ms.
 */
fun countDownCoroutines(
    total: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    delay: Long = 1000,
    onStart: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null
): Job {
    // Emits total+1 values from total down to 0, with a delay after each one, including 0.
    // onFinish therefore runs about one delay after the last tick. flowOn covers only this block,
    // so onStart, onEach and onCompletion run in scope's context. onCompletion also fires when the
    // Job is cancelled. A negative total emits nothing.
    return flow {
        for (i in total downTo 0) {
            emit(i)
            delay(delay)
        }
    }.flowOn(Dispatchers.Main)
        .onStart { onStart?.invoke() }
        .onCompletion { onFinish?.invoke() }
        .onEach { onTick.invoke(it) }
        .launchIn(scope)
}

/**
 * A zh locale with country TW, in any case, gives "zh-Hant". Any other zh gives "zh-Hans", and
 * other languages return the bare code, such as "fr".
 */
fun getLang():String{
    val locaLanguage = TimeUtils.locale
    val language = locaLanguage.language
    return if ("zh" == language) {
        if (locaLanguage.country.equals("TW", true))
            "zh-Hant"
        else "zh-Hans"
    } else language
}

/**
 * Parses with the default locale and re-renders the same pattern in Locale.US. Unparseable text
 * makes parse throw rather than return null.
 */
fun String.formatDate(): String {
    if (isEmpty()) return this
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val date = simpleDateFormat.parse(this) ?: return ""
    val toFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    return toFormat.format(date)
}

@JvmName("formatDateOf")
fun formatDate(date: String): String = date.formatDate()

fun Long.getCountryDayString():String{
    val language = TimeUtils.locale.language
    val country = TimeUtils.locale.country

    // Both zh branches share one pattern, and unlisted languages fall back to yyyy-MM-dd. These
    // formatters use the default locale, not TimeUtils.locale.
    val formatter = when (language) {
        "zh" -> if ("TW"==country){
            SimpleDateFormat("yyyy年MM月dd日")
        }else
            SimpleDateFormat("yyyy年MM月dd日")
        "fr" -> SimpleDateFormat("dd/MM/yyyy")
        "es" -> SimpleDateFormat("dd/MM/yyyy")
        "pt" -> SimpleDateFormat("dd/MM/yyyy")
        "nl" -> SimpleDateFormat("dd-MM-yyyy")
        "de" -> SimpleDateFormat("dd.MM.yyyy")
        "it" -> SimpleDateFormat("dd/MM/yyyy")
        "ja" -> SimpleDateFormat("MM/dd/yyyy")
        "cs" -> SimpleDateFormat("dd.MM.yyyy")
        "ro" -> SimpleDateFormat("yyyy-MM-dd")
        "hu" -> SimpleDateFormat("yyyy-MM-dd")
        else -> SimpleDateFormat("yyyy-MM-dd")
    }
    return formatter.format(Date(this))
}

@JvmName("getCountryDayStringOf")
fun getCountryDayString(time: Long): String = time.getCountryDayString()

fun String.isCurrentDay(): Boolean {
    // Matches only zero-padded yyyy-MM-dd text, formatted with TimeUtils.locale.
    val currentDay: String = Calendar.getInstance().timeInMillis.toDateString("yyyy-MM-dd")
    return currentDay == this
}

fun String.dateBeforeCurrent(): Boolean {
    // The date parses to local midnight, so today counts as before now once midnight has passed.
    // Unparseable text parses to 0 and also returns true.
    val itemTime = this.toDateLong("yyyy-MM-dd")
    return itemTime < System.currentTimeMillis()
}

fun String.lowercaseFirstChar():String{
    if (this.isEmpty()) return this
    return this.replaceFirstChar(Char::lowercaseChar)
}

fun Float.roundToDecimals(decimalPlaces: Int): Float {
    // For 3.14159f and 2 places the factor is 100, which gives 314 and then 3.14f. Scaled values
    // beyond the Int range clamp in roundToInt.
    val factor = 10.0.pow(decimalPlaces).toFloat()
    return (this * factor).roundToInt() / factor
}

fun Int.oxyInvalidValue():Boolean{
    // Only 1 through 254 count as valid, and 0, negatives and 255 or more are invalid.
    return this<=0 || this>=255
}
