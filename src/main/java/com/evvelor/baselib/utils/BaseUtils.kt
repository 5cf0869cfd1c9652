/*
 * Holds the signed-in user's session values and the current device in process-wide fields, and
 * offers UI helpers for dialogs, pickers, snackbars, avatars, and date and unit formatting.
 * Session getters read lazily from SharedPrefHelper and cache into private fields, which
 * saveLoginInInfo fills and loginOut or clearAllInfo empty. The AI analysis flow runs from
 * showAiAnalysisDialog into showTimerDialog, whose CountDownTimer reports to the listener set
 * through setOnAnalysisCompleteListener, so that listener must be set before a timer reaches a
 * callback. The custom-layout dialogs other than the loading dialog dim the activity window with
 * setBackgroundAlpha when shown and restore it from their dismiss listeners.
 */
package com.evvelor.baselib.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.google.android.material.snackbar.Snackbar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.R
import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.events.O2ClearLoginInfoEvent
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.baselib.view.EmojiEditText
import com.wang.avi.AVLoadingIndicatorView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import kotlin.math.roundToInt

object BaseUtils {

    /**
     * Receives every callback from showTimerDialog. As a lateinit property it throws
     * UninitializedPropertyAccessException if a timer reaches a callback before
     * setOnAnalysisCompleteListener has run.
     */
    internal lateinit var analysisCompleteListener: OnAnalysisCompleteListener

    /**
     * The current device is kept in memory only; the save methods here do not persist it, so it is
     * null after a process restart until one of them runs again.
     */
    private var device: Device? = null

    /**
     * In-memory caches for the session values. An empty string, or 0 for deviceType, means not
     * cached yet, so the matching getter reads SharedPrefHelper again on its next call.
     */
    private var token: String = ""
    private var cachedUserId: String = ""
    private var name: String = ""
    private var email: String = ""
    private var deviceType: Int = 0

    const val DOMESTIC_BRANCH_CODE = "15070001"
    const val LOOKEE_BRANCH_CODE = "15060001"

    /**
     * Two-letter country codes matched exactly, case-sensitively, against
     * Locale.getDefault().country by isEuropeanUnion. The match uses the locale's region setting,
     * not where the device is.
     */
    val COUNTS_ISO_CODES = arrayOf(
        "IT",
        "DE",
        "FR",
        "HR",
        "GB",
        "PT",
        "GR",
        "NL",
        "ES",
        "MT",
        "PL",
        "SE",
        "AT",
        "CY",
        "CZ",
        "DK",
        "BE",
        "RO",
        "BG",
        "HU",
        "FI",
        "LU",
        "SK",
        "LT",
        "IE",
        "EE",
        "LV",
        "SI"
    )

    /**
     * Returns true whenever the default locale's country is in COUNTS_ISO_CODES, and otherwise
     * true unless the deviceType field equals 1. It reads the field directly rather than through
     * getCurrentDeviceType, so before any load or save the field is 0 and the result is true.
     */
    @JvmStatic
    fun isNormalModel(): Boolean {
        if (isEuropeanUnion()) {
            return true
        }
        return deviceType != 1
    }

    /**
     * Scans COUNTS_ISO_CODES in order. A locale with no region gives an empty country and returns
     * false; a default locale of en_GB yields GB and returns true.
     */
    @JvmStatic
    fun isEuropeanUnion(): Boolean {
        val country = Locale.getDefault().country
        for (code in COUNTS_ISO_CODES) {
            if (country == code) {
                return true
            }
        }
        return false
    }

    /**
     * Builds a Device from the type, name and serial, filling the remaining constructor arguments
     * with empty strings and 0. It replaces the in-memory device without touching deviceType or
     * preferences.
     */
    @JvmStatic
    fun saveCurrentDevice(
        deviceType: Int,
        deviceName: String,
        deviceSn: String
    ) {
        device = Device(deviceType, deviceName, deviceSn, "", "", "", 0)
    }

    @JvmStatic
    fun saveCurrentDevice(device: Device) {
        BaseUtils.device = device
    }

    @JvmStatic
    fun getCurrentDevice(): Device? {
        return device
    }

    /**
     * Persists the type through saveCurrentDeviceType before caching the Device, so
     * getCurrentDeviceType and getCurrentDevice both reflect the new device after this call.
     */
    @JvmStatic
    fun saveDeviceIfoWhenEnterMain(
        deviceType: Int,
        deviceName: String,
        deviceSn: String
    ) {
        saveCurrentDeviceType(deviceType)
        saveCurrentDevice(deviceType, deviceName, deviceSn)
    }

    /**
     * Only fills the in-memory caches and writes no preferences. Once these fields are emptied,
     * the getters fall back to the new_token, new_user_id, new_user_name and email keys.
     */
    fun saveLoginInInfo(
        token: String,
        userId: String,
        name: String,
        email: String
    ) {
        this.token = token
        this.cachedUserId = userId
        this.name = name
        this.email = email
    }

    /**
     * Clears the memory caches only. The stored preference values stay, so the lazy getters load
     * them again on their next call unless clearAllInfo has removed them.
     */
    fun loginOut() {
        token = ""
        cachedUserId = ""
        name = ""
        email = ""
    }

    /**
     * Both checks go through the lazy getters, so a cold start with saved preferences still counts
     * as logged in. An empty token or an empty user id gives false.
     */
    @JvmStatic
    fun hasLogin(): Boolean {
        return getUserToken().isNotEmpty() && getUserId().isNotEmpty()
    }

    /**
     * When not logged in it launches the login screen as a side effect and returns false, so a
     * caller can stop its own flow on false.
     */
    @JvmStatic
    fun hasLoginAndJump(activity: Activity): Boolean {
        return if (hasLogin()) {
            true
        } else {
            startLoginActivity(activity)
            false
        }
    }


    /**
     * Starts the login screen through an implicit intent action rather than a class, so whichever
     * activity declares that action handles it. The result arrives in the caller's
     * onActivityResult with request code 103.
     */
    fun startLoginActivity(activity: Activity) {
        val intent = Intent("com.evvelor.jalrelia.o2smart.LOGIN_ACTIVITY").apply {
            putExtra("device_type_color", (1 shl 8))
        }
        activity.startActivityForResult(intent, 103)
    }

    /**
     * Returns true only on Android M and above, and only when the active network reports Wi-Fi or
     * cellular transport. Other transports, a null ConnectivityManager, no active network and
     * older releases all return false.
     */
    fun isConnected(context: Context): Boolean {
        val connMgr: ConnectivityManager? =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var result = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connMgr?.let { mMgr ->
                val networkCapabilities: NetworkCapabilities? =
                    mMgr.getNetworkCapabilities(mMgr.activeNetwork)
                if (networkCapabilities != null) {
                    when {
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            result = true
                        }
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            result = true
                        }
                    }
                } else {
                    // getNetworkCapabilities gives null when there is no active network; the
                    // result stays false and only a log line is written.
                    LogUtils.e("没有网咯")
                }
            }
        }
        return result
    }

    /**
     * Loads from the new_user_id preference on the first call or after loginOut, then serves the
     * cached value. If the stored value is also empty, every call repeats the preference read.
     */
    @JvmStatic
    fun getUserId(): String {
        if (cachedUserId.isEmpty()) {
            cachedUserId = SharedPrefHelper.newInstance(BaseApplication.context)
                .readStringValue("new_user_id")
        }
        return cachedUserId
    }

    /**
     * Same lazy pattern as getUserId, backed by the email key.
     */
    @JvmStatic
    fun getUserEmail(): String {
        if (email.isEmpty()) {
            email = SharedPrefHelper.newInstance(BaseApplication.context)
                .readStringValue("email")
        }
        return email
    }

    /**
     * Same lazy pattern, backed by new_token; hasLogin depends on it.
     */
    @JvmStatic
    fun getUserToken(): String {
        if (token.isEmpty()) {
            token = SharedPrefHelper.newInstance(BaseApplication.context)
                .readStringValue("new_token")
        }
        return token
    }

    /**
     * Same lazy pattern, backed by new_user_name.
     */
    @JvmStatic
    fun getUserName(): String {
        if (name.isEmpty()) {
            name = SharedPrefHelper.newInstance(BaseApplication.context)
                .readStringValue("new_user_name")
        }
        return name
    }

    /**
     * Zero marks an unloaded type, so a stored type of 0 is re-read from new_device_type on every
     * call. Any other stored value is cached after the first read.
     */
    @JvmStatic
    fun getCurrentDeviceType(): Int {
        if (deviceType == 0) {
            deviceType = SharedPrefHelper.newInstance(BaseApplication.context)
                .readIntValue("new_device_type")
        }
        return deviceType
    }

    /**
     * Writes the preference first and then the cache, so a later getCurrentDeviceType returns this
     * value without a read, and the value survives a process restart.
     */
    @JvmStatic
    fun saveCurrentDeviceType(deviceType: Int) {
        SharedPrefHelper.newInstance(BaseApplication.context)
            .putIntValue("new_device_type", deviceType)
        BaseUtils.deviceType = deviceType
    }

    /**
     * On API 17 and above getRealSize gives the full display including system bars; older releases
     * use getSize. The dialog helpers scale the width result by 0.75 or 0.8 to size their windows.
     */
    @JvmStatic
    fun getScreen(context: Context, isWidth: Boolean): Int {
        val wm =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.defaultDisplay.getRealSize(point)
        } else {
            wm.defaultDisplay.getSize(point)
        }
        return if (isWidth) point.x else point.y
    }

    /**
     * Sets a vertical LinearLayoutManager with a vertical divider. Calling it twice on the same
     * RecyclerView adds a second divider decoration.
     */
    @JvmStatic
    fun initRecycler(context: Context, recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        recyclerView.addItemDecoration(divider)
    }

    //activity设置背景透明度
    @JvmStatic
    fun setBackgroundAlpha(activity: Activity, bgAlpha: Boolean) {
        // True sets the activity window alpha to 0.7 and false sets it back to 1. FLAG_DIM_BEHIND
        // is added on every call and not cleared here. The custom dialogs call this with true
        // before showing and with false from their dismiss listeners.
        val lp: WindowManager.LayoutParams = activity.window.attributes
        lp.alpha = if (bgAlpha) 0.7f else 1f
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }

    /**
     * Concatenates three separate formats in the default locale and time zone: the time with a
     * trailing space, then the abbreviated month immediately followed by a two-digit day and a
     * comma, then the four-digit year.
     */
    @JvmStatic
    fun makeStartDateString(date: Date): String {
        var dateString: String? = null
        val timeFormat = SimpleDateFormat("HH:mm:ss ", Locale.getDefault())
        val dateFormat = SimpleDateFormat("MMMdd, ", Locale.getDefault())
        val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
        dateString = timeFormat.format(date) + dateFormat.format(date) + yearFormat.format(date)
        return dateString
    }

    /**
     * Formats in UTC with a 12-hour clock and an am/pm marker. The locale only affects the month
     * and marker text, which default to US English.
     */
    @JvmStatic
    fun getDateStrGMT0(time: Long, locale: Locale = Locale.US): String {
        val format = SimpleDateFormat("hh:mm:ss aa MMM dd, yyyy", locale)
        format.timeZone = TimeZone.getTimeZone("GMT+0")
        val date = Date(time)
        return format.format(date)
    }

    /**
     * Produces fourteen digits in UTC, year through seconds with no separators, so the strings
     * sort in time order. makeFileName uses the same pattern but in the default time zone.
     */
    @JvmStatic
    fun getDateStrGMT0Report(time: Long, locale: Locale = Locale.US): String {
        val format = SimpleDateFormat("yyyyMMddHHmmss", locale)
        format.timeZone = TimeZone.getTimeZone("GMT+0")
        val date = Date(time)
        return format.format(date)
    }

    /**
     * Same UTC conversion as getDateStrGMT0, but with a readable 24-hour pattern and a fixed US
     * locale.
     */
    @JvmStatic
    fun getDatePdfReport(time: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT+0")
        val date = Date(time)
        return format.format(date)
    }

    /**
     * Uses the default time zone and locale. showBirthdayDialog writes this yyyy-MM-dd text into
     * its TextView, and getActualAge later reads the first four characters as the year.
     */
    private fun makeBirthdayString(date: Date): String {
        var dateString:String?
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        dateString = dateFormat.format(date)
        return dateString
    }

    /**
     * setCompoundDrawablesWithIntrinsicBounds replaces all four sides, so any top, right or bottom
     * drawable already on the TextView is removed.
     */
    @JvmStatic
    fun setLeftImg(context: Context, drawableId: Int, tv: TextView) {
        tv.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, drawableId),
            null,
            null,
            null
        )
    }

    /**
     * Only the right side receives the drawable; the left, top and bottom are cleared to null.
     */
    @JvmStatic
    fun setRightAndLeftImg(context: Context, drawableId: Int, tv: TextView) {
        tv.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(context, drawableId),
            null
        )
    }


    /**
     * Opens the PictureSelector gallery for exactly one image, with the camera option, 1:1
     * cropping and compression. The selection comes back to the activity's onActivityResult with
     * request code 188, where getHeadPortrait can read it.
     */
    @JvmStatic
    fun galleryPictures(activity: Activity) {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .isCamera(true)
            .isZoomAnim(true)
            .compress(true)
            .minimumCompressSize(60)
            .cropCompressQuality(50)
            .enableCrop(true)
            .withAspectRatio(1, 1)
            .forResult(188)
    }

    /**
     * Loads the path with a circular crop into the view and returns Glide's target, so the caller
     * can clear or reuse the request.
     */
    @JvmStatic
    fun showGlideIcon(context: Context, path: String, iv: ImageView): ViewTarget<ImageView, Drawable> {
        return Glide.with(context).load(path)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(iv)
    }

    /**
     * Reads the first selected item and returns its compressed path only when it was both cropped
     * and compressed, otherwise an empty string. An empty selection list throws
     * IndexOutOfBoundsException at selectList[0].
     */
    @JvmStatic
    fun getHeadPortrait(data: Intent): String {
        var path = ""
        val selectList = PictureSelector.obtainMultipleResult(data)
        if ((selectList[0].isCut)) {
            if (selectList[0].isCompressed) {
                path = selectList[0].compressPath
            }
        }
        return path
    }

    /**
     * Reads the sp_ai_weight flag. In showUserDialog and changeUnit, a true value selects feet and
     * inches for height.
     */
    @JvmStatic
    fun getWeight(context: Context): Boolean {
        return BasePrefUtils.readBoolPreferences(context, "sp_ai_weight")
    }

    /**
     * Reads the sp_ai_height flag. In showUserDialog and changeUnit, a true value selects pounds
     * for weight.
     */
    @JvmStatic
    fun getHeight(context: Context): Boolean {
        return BasePrefUtils.readBoolPreferences(context, "sp_ai_height")
    }

    // 英尺英寸选项：3英尺0英寸 到 7英尺11英寸
    private fun getLb(context: Context): ArrayList<String> {
        // Feet 3 to 6 each take twelve consecutive values of i. Explicit branches cover 10 and 11
        // inches, and the subtracted offset grows by 2 per foot so the tens digit stays the foot.
        // Examples: i=39 gives 3ft9in; i=40 and i=41 give 3ft10in and 3ft11in; i=42 becomes 40 and
        // gives 4ft0in; i=59 becomes 55 and gives 5ft5in.
        val mList = ArrayList<String>()
        for (i in 30..90) {
            var unitFt = context.getString(R.string.ai_ft)
            var unitIn = context.getString(R.string.ai_in)
            if (i < 40) {
                mList.add((i / 10 % 10).toString() + unitFt + i % 10 + unitIn)
            } else if (i == 40) {
                mList.add("3" + unitFt + "10" + unitIn)
            } else if (i == 41) {
                mList.add("3" + unitFt + "11" + unitIn)
            } else if (i < 52) {
                mList.add(((i - 2) / 10 % 10).toString() + unitFt + (i - 2) % 10 + unitIn)
            } else if (i == 52) {
                mList.add("4" + unitFt + "10" + unitIn)
            } else if (i == 53) {
                mList.add("4" + unitFt + "11" + unitIn)
            } else if (i < 64) {
                mList.add(((i - 4) / 10 % 10).toString() + unitFt + (i - 4) % 10 + unitIn)
            } else if (i == 64) {
                mList.add("5" + unitFt + "10" + unitIn)
            } else if (i == 65) {
                mList.add("5" + unitFt + "11" + unitIn)
            } else if (i < 76) {
                mList.add(((i - 6) / 10 % 10).toString() + unitFt + (i - 6) % 10 + unitIn)
            } else if (i == 76) {
                mList.add("6" + unitFt + "10" + unitIn)
            } else if (i == 77) {
                mList.add("6" + unitFt + "11" + unitIn)
            } else if (i < 88) {
                mList.add(((i - 8) / 10 % 10).toString() + unitFt + (i - 8) % 10 + unitIn)
            } else if (i == 89) {
                mList.add("7" + unitFt + "10" + unitIn)
            } else if (i == 90) {
                mList.add("7" + unitFt + "11" + unitIn)
            }
        }
        return mList
    }

    /**
     * Strips the localized ft and in labels and keeps the first digit run. Its first digit is feet
     * and the rest is inches, so feet must be a single digit. Example: 5ft10in becomes 510, giving
     * 5 and 10, so 70 inches are multiplied by UnitUtils.UNIT_IN and rounded. With no inch digits
     * the substring is empty and toInt throws NumberFormatException.
     */
    fun ftChangeCm(context: Context, cm: String): Int {
        var newCm = cm.replace(context.getString(R.string.ai_ft), "")
        newCm = newCm.replace(context.getString(R.string.ai_in), "")
        newCm = patternNumber(newCm)
        val ft = newCm.substring(0, 1).toInt()
        val ft2 = newCm.length
        val in1 = newCm.substring(1, ft2).toInt()
        LogUtils.e("ftChangeCm：" + newCm + ">>>" + ft + ">>>" + in1 + "")
        return ((ft * 12 + in1) * UnitUtils.UNIT_IN).roundToInt()
    }


    /**
     * Type 0 offers the two gender labels, type 1 heights and type 2 weights; any other type shows
     * an empty picker. The listener receives the type and the index into the built list, not the
     * value, and the TextView is set to the chosen label.
     */
    @JvmStatic
    fun showUserDialog(
        activity: Activity,
        v: TextView,
        type: Int,
        listener: (type: Int, position: Int) -> Unit
    ) {
        closeHintKeyBoard(activity)
        var position = 0
        val mList = ArrayList<String>()
        // Weight range is 20 to 500 lb with index 100 preselected (120 lb), or 9 to 227 kg with
        // index 51 (60 kg).
        if (type == 2) {
            if (getHeight(activity)) {
                for (i in 20..500) {
                    mList.add(i.toString() + "" + activity.getString(R.string.ai_lb))
                }
                position = 100
            } else {
                for (i in 9..227) {
                    mList.add(i.toString() + "" + activity.getString(R.string.ai_kg))
                }
                position = 51
            }
        } else if (type == 0) {
            mList.add(activity.getString(R.string.ai_male))
            mList.add(activity.getString(R.string.ai_female))
        } else if (type == 1) {
            // Height range is the getLb strings with index 29 preselected, which is i=59 and shows
            // 5ft5in, or 91 to 217 cm with index 74 (165 cm).
            if (getWeight(activity)) {
                mList.addAll(getLb(activity))
                position = 29
            } else {
                for (i in 91..217) {
                    mList.add(i.toString() + "" + activity.getString(R.string.ai_cm))
                }
                position = 74
            }
        }
        // position goes to setSelectOptions as the preselected index in mList, so it has to be
        // recalculated whenever a range above changes. For type 0 it stays 0, the male label.
        val pvOptions =
            OptionsPickerBuilder(activity, OnOptionsSelectListener { options1, option2, options3, view ->
                //返回的分别是三个级别的选中位置
                v.text = mList[options1]
                listener(type, options1)

            }).setCancelText(activity.getString(R.string.ai_cancel)) //取消按钮文字
                .setSubmitText(activity.getString(R.string.ai_sure)) //确定按钮文字
                .setSubmitColor(Color.parseColor("#37a5db"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#37a5db"))
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setSelectOptions(position)
                .build<String>()

        pvOptions.setPicker(mList)
        pvOptions.show()
    }

    @JvmStatic
    fun showBirthdayDialog(activity: Activity, v: TextView) {
        // The Calendar index setter calls set(year, month, date) with a zero-based month. The
        // start is year 1900, month index 0, day 1; the preselection is year 1999 at the same
        // month and day; the end is the current moment. The time of day stays the current one.
        closeHintKeyBoard(activity)
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate[1900, 0] = 1
        selectedDate[1999, 0] = 1
        val pvCustomTime = TimePickerBuilder(
            activity, OnTimeSelectListener { date, view ->
                v.text = makeBirthdayString(date)
            }
        )
            .setLineSpacingMultiplier(2.0f)
            .setContentTextSize(16)
            .setRangDate(startDate, endDate)
            .setDate(selectedDate)
            .setLabel("", "", "", "", "", "")
            .isCenterLabel(false).setCancelText(activity.getString(R.string.ai_cancel)) //取消按钮文字
            .setSubmitText(activity.getString(R.string.ai_done)) //确定按钮文字
            .setSubmitColor(Color.parseColor("#37a5db"))//确定按钮文字颜色
            .setCancelColor(Color.parseColor("#37a5db"))//取消按钮文字颜色
            .build()
        pvCustomTime.show()
    }

    /*
     *
     * 键盘收起
     * */
    @JvmStatic
    fun closeHintKeyBoard(activity: Activity) {
        // Hides the soft keyboard only when an input method is active and the activity has a
        // focused view attached to a window; otherwise it does nothing. The pickers call it first
        // so the keyboard does not cover them.
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v: View? = activity.currentFocus
        if (imm.isActive && v != null) {
            if (v.windowToken != null) {
                imm.hideSoftInputFromWindow(
                        v.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    @JvmStatic
    fun showToast(activity: Activity, strID: Int) {
        // A positive duration passed to Snackbar.make is read as milliseconds, so the message
        // shows for 2000 ms, anchored to the decor view.
        val snackBar = Snackbar.make(activity.window.decorView, strID, 2000)
        snackBar.show()
    }

    fun showToast(activity: Activity, str: String) {
        val snackBar = Snackbar.make(activity.window.decorView, str, 2000)
        snackBar.show()
    }

    /**
     * Values up to 60 are printed as seconds, values below an hour as minutes and seconds, and
     * larger ones as hours, minutes and seconds, with no zero padding. Examples: 60 gives 60s, 125
     * gives 2m5s, 3725 gives 1h2m5s.
     */
    @JvmStatic
    fun makeDurationStr(duration: Int):String{
        var str = ""
        str = if (duration<=60){
            duration.toString()+"s"
        }else if (duration<60*60){
            val min = duration/60
            val sec = duration%60
            min.toString()+"m"+sec+"s"
        }else{
            val hour = duration/3600
            val min = (duration%3600)/60
            val sec = duration%60
            hour.toString()+"h"+min+"m"+sec+"s"
        }
        return str
    }

    /*
     * 显示AI分析中对话框
     *
     *
     * */
    @JvmStatic
    fun showAiAnalysisDialog(activity: Activity, isType: Int) {
        // Shows a non-cancellable dialog at 80% of screen width. With no network it shows the
        // network message, becomes cancellable and starts no timer. Otherwise isType picks the
        // text and timer: 0 runs 5000 ms, 1 and 3 run 2000 ms with the success or failure text,
        // and 2 runs 11000 ms. Types 0 and 2 keep the layout's own text.
        val context: Context = activity
        val dialog = Dialog(
            context,
            R.style.dialog_style
        )
        dialog.setContentView(R.layout.dialog_ai_analysis)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // The attributes are edited here but written back only after show(), so the 80% width
        // applies to the window as shown.
        val lp = dialog.window!!.attributes
        setBackgroundAlpha(activity, true)
        dialog.window!!.decorView.setPadding(0, 0, 0, 0)
        lp.width = (getScreen(context, true) * 0.8).toInt() //设置窗口宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT //设置窗口高度
        dialog.show()
        dialog.window!!.attributes = lp
        // Restores the activity alpha on any dismissal, including the cancel() that
        // showTimerDialog performs for types 1 and 3.
        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
            setBackgroundAlpha(
                activity,
                false
            )
        })
        val aiAnalysis = dialog.findViewById<TextView>(R.id.aiAnalysis)
        if (!isConnected(context)) {
            setLeftImg(
                context,
                R.drawable.ai_analysis_img, aiAnalysis
            )
            aiAnalysis.setText(R.string.ai_network_abnormal)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
        } else {
            //           正常流程：：
//           0:开始分析
//           1: 分析成功
//           2：分析时间超过10s
//           3：网络问题，获取接⼝上传分析失败
            var timerTime = 5 * 1000
            when (isType) {
                1 -> {
                    setLeftImg(
                        context,
                        R.drawable.ai_analysis_success_img, aiAnalysis
                    )
                    aiAnalysis.setText(R.string.ai_analysis_complete)
                    timerTime = 2 * 1000
                }
                // The extra second lets the tick check in showTimerDialog see 10 whole seconds
                // remaining before the run ends.
                2 -> timerTime = 10 * 1000 + 1000
                3 -> {
                    setLeftImg(
                        context,
                        R.drawable.ai_analysis_img, aiAnalysis
                    )
                    aiAnalysis.setText(R.string.ai_analysis_no_complete)
                    timerTime = 2 * 1000
                }
            }
            showTimerDialog(isType, timerTime, dialog)
        }
    }

    /**
     * Counts down in 1000 ms steps. For type 2, a tick with 10000 to 10999 ms left calls
     * analysisCompleteOverTen(true). At the end, types 1 and 3 cancel the dialog before their
     * callback, while 0 and 2 pass it to the listener still open.
     */
    fun showTimerDialog(isType: Int, timerTime: Int, dialog: Dialog) {
        object : CountDownTimer(timerTime.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates: 10999/1000 and 10000/1000 both give 10, so only
                // ticks inside that one-second window match.
                if (isType == 2 && (millisUntilFinished/1000).toInt()==10) {
                    analysisCompleteListener.analysisCompleteOverTen(true,dialog)
                }
            }

            override fun onFinish() {
                when (isType) {
                    0 -> {
                        analysisCompleteListener.analysisStartWait(dialog)
                    }
                    1 -> {
                        dialog.cancel()
                        analysisCompleteListener.analysisSuccess()
                    }
                    2 -> {
                        analysisCompleteListener.analysisCompleteOverTen(false,dialog)
                    }
                    3 -> {
                        dialog.cancel()
                        analysisCompleteListener.analysisFailure()
                    }
                }
            }
        }.start()
    }

    /**
     * analysisStartWait and analysisCompleteOverTen receive the still-open dialog, while
     * analysisSuccess and analysisFailure run after it has been cancelled.
     */
    interface OnAnalysisCompleteListener {
        fun analysisStartWait(dialog: Dialog?)
        fun analysisSuccess()
        fun analysisCompleteOverTen(isReconnect: Boolean, dialog: Dialog)
        fun analysisFailure()
    }

    /**
     * Replaces the single shared listener. The latest one set receives all later timer callbacks,
     * including those from timers started before this call.
     */
    @JvmStatic
    fun setOnAnalysisCompleteListener(analysisCompleteListener: OnAnalysisCompleteListener) {
        this.analysisCompleteListener = analysisCompleteListener
    }

    /*
     * 显示AI推测的用户的对话框
     *
     * @param activity
     * @param infoData  ：：接⼝返回userName 名称
     * */
    @JvmStatic
    fun showAiHintDialog(
        activity: Activity,
        infoData: String,
        listener: (type: Int) -> Unit
    ) {
        // Cancellable dialog that fills the ai_is_default_user format string with infoData. The
        // left button reports 0 and the right button reports 1, each after dismissing. Closing by
        // back press or outside touch reports nothing but still restores the window alpha.
        val context: Context = activity
        val dialog = Dialog(
            context,
            R.style.dialog_style
        )
        dialog.setContentView(R.layout.dialog_ai_hint)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val lp = dialog.window!!.attributes
        setBackgroundAlpha(activity, true)
        dialog.window!!.decorView.setPadding(0, 0, 0, 0)
        lp.width = (getScreen(context, true) * 0.8).toInt() //设置窗口宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT //设置窗口高度
        dialog.show()
        dialog.window!!.attributes = lp

        //      用户名
        val isDefaulterUser = dialog.findViewById<TextView>(R.id.isDefaulterUser)
        val dialog_isDefaulterUser =
            activity.resources.getString(R.string.ai_is_default_user)
        isDefaulterUser.text = String.format(dialog_isDefaulterUser, infoData)
        //        设置点击事件
        val leftTV = dialog.findViewById<TextView>(R.id.replaceMembers)
        val rightTV = dialog.findViewById<TextView>(R.id.continueAnalyze)
        leftTV.setOnClickListener { v: View? ->
            dialog.dismiss()
            listener(0)
        }
        rightTV.setOnClickListener { v: View? ->
            dialog.dismiss()
            listener(1)
        }
        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
            setBackgroundAlpha(
                    activity,
                    false
            )
        })
    }

    /*
     * 显示提示弹框
     *
     * @param activity
     * @param msgDialog
     * */
    @JvmStatic
    fun showAiMessageDialog(activity: Activity, msgDialog: Int) {
        // Non-cancellable dialog showing the string resource msgDialog. A CountDownTimer dismisses
        // it after 2000 ms, and the dismiss listener then restores the activity alpha.
        val context: Context = activity
        val dialog = Dialog(
            context,
            R.style.dialog_style
        )
        dialog.setContentView(R.layout.dialog_hint)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val lp = dialog.window!!.attributes
        setBackgroundAlpha(activity, true)
        dialog.window!!.decorView.setPadding(0, 0, 0, 0)
        lp.width = (getScreen(context, true) * 0.8).toInt() //设置窗口宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT //设置窗口高度
        dialog.show()
        dialog.window!!.attributes = lp
        val hintMessage = dialog.findViewById<TextView>(R.id.hintMessage)
        hintMessage.setText(msgDialog)
        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
            setBackgroundAlpha(
                    activity,
                    false
            )
        })
        hintMessage.text = activity.getString(msgDialog)
        object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                dialog.dismiss()
            }
        }.start()
    }

    /**
     * 计算年龄
     *
     * @param birth
     * @return
     */
    @JvmStatic
    fun getActualAge(birth: String): Int {
        // Returns 0 for an empty string. Otherwise it subtracts the first four characters, read as
        // a year, from the current year formatted in the default locale. A birth year equal to the
        // current year returns 1, and one five years back returns 5 regardless of month and day.
        // Shorter input, or non-digits in those four characters, throws.
        return if (birth.isEmpty()) {
            0
        } else {
            val dateFormat = SimpleDateFormat("yyyy")
            val dateStr = Date(System.currentTimeMillis())
            val systemDate = dateFormat.format(dateStr)
            val year = systemDate.toInt()
            val selectDate = birth.subSequence(0, 4).toString().toInt()
            if (year != selectDate) {
                year - selectDate
            } else {
                1
            }
        }
    }

    /**
     * Either side is skipped when its IsEdit flag is 0. Height text is whole centimetres; with the
     * feet flag on it is divided by UnitUtils.UNIT_IN into inches, then split into feet and
     * rounded inches. A rounded 12 carries into the next foot: 71.8 inches gives 5 feet and 11.8,
     * which rounds to 12, so 6ft0in is shown.
     */
    fun changeUnit(
        mContext: Context,
        height: String,
        weight: String,
        heightTV: TextView,
        weightTV: TextView,
        heightIsEdit: Int = 1,
        weightIsEdit: Int = 1
    ) {
        var cm: String
        var lb: String?
        if (heightIsEdit != 0) {
            // Only spaces are removed before cm.toInt(), so on the feet path a value with a
            // fraction or other non-digit text throws NumberFormatException.
            cm = height.replace(" ", "")
            if (getHeight(mContext)) {
                val unitAll = cm.toInt() / UnitUtils.UNIT_IN.toDouble()
                // The % 10 keeps only the last digit of the foot count; below 120 inches it has no
                // effect.
                var unitFt = (unitAll / 12 % 10).toInt()
                var unitIn = (unitAll - unitFt * 12).roundToInt()
                if (unitIn == 12) {
                    unitFt += 1
                    unitIn = 0
                }
                heightTV.text = unitFt.toString() + mContext.getString(R.string.ai_ft) + unitIn + mContext.getString(R.string.ai_in)
            } else {
                heightTV.text = cm + mContext.getString(R.string.ai_cm)
            }
        }
        if (weightIsEdit != 0) {
            lb = weight.replace(" ", "")
            if (getWeight(mContext)) {
                // The weight text is divided by UnitUtils.UNIT_LB (kg per lb) and rounded to a whole number
                // before the lb label is added. A non-numeric string throws NumberFormatException.
                val unitLb = lb.toDouble() / UnitUtils.UNIT_LB.toDouble()
                weightTV.text = unitLb.roundToInt().toString() + mContext.getString(R.string.ai_lb)
            } else {
                weightTV.text = lb + mContext.getString(R.string.ai_kg)
            }
        }
    }

    /**
     * Returns the first run of digits anywhere in the string, for example 12 from ab12cd34. With
     * no digit, find() is false and group() throws IllegalStateException.
     */
    @JvmStatic
    fun patternNumber(str: String): String {
        val pattern = Pattern.compile("\\d+") // 正则表达式
        val matcher = pattern.matcher(str) // 操作的字符串
        matcher.find()
        return matcher.group()
    }

    /**
     * Non-cancellable dialog at 75% width. isType 1 swaps the title to the delete-record text;
     * other values keep the layout title. Only the delete button runs the listener, after
     * dismissing.
     */
    fun showDeleteUserDialog(activity: Activity, isType: Int, listener: () -> Unit) {
        val context: Context = activity
        val dialog = Dialog(
            context,
            R.style.dialog_style
        )
        dialog.setContentView(R.layout.dialog_delete_user)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val lp = dialog.window!!.attributes
        setBackgroundAlpha(activity, true)
        dialog.window!!.decorView.setPadding(0, 0, 0, 0)
        lp.width = (getScreen(context, true) * 0.75).toInt() //设置窗口宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT //设置窗口高度
        dialog.show()
        dialog.window!!.attributes = lp
        val dialogTitle = dialog.findViewById<TextView>(R.id.dialogTitle)
        val dialogCancel = dialog.findViewById<TextView>(R.id.dialogCancel)
        val dialogDelete = dialog.findViewById<TextView>(R.id.dialogDelete)
        if (isType == 1) {
            dialogTitle.text = activity.getString(R.string.ai_delete_record)
        }
        dialogCancel.setOnClickListener { v: View? -> dialog.dismiss() }
        dialogDelete.setOnClickListener { v: View? ->
            dialog.dismiss()
            listener()
        }
        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
            setBackgroundAlpha(
                activity,
                false
            )
        })
    }


    /*
     *
     *  显示Device 用户性别 服务时通用
     * data 1：男
     *   2：女
     * */
    @JvmStatic
    fun genderNumber(context: Context, tv: TextView): String {
        // Maps the label back to a numeric code. Only the exact localized male text gives 1;
        // anything else, including empty or placeholder text, gives 2.
        return if (tv.text.toString() == context.getString(R.string.ai_male)) {
            "1"
        } else {
            "2"
        }
    }

    /*
     *
     *  显示Device 用户性别
     * data 1：男
     *   2：女
     * */
    @JvmStatic
    fun numberGender(context: Context, gender: String?): String {
        // Inverse of genderNumber for display. A null gender or any value other than 1 and 2 shows
        // --.
        if (gender == "1") {
            return context.getString(R.string.ai_male)
        }
        return if (gender == "2") {
            context.getString(R.string.ai_female)
        } else "--"
    }

    /*
   *
   *  显示用户性别
   *  个人⻚⾯和⻓文档⻚⾯
   * 0:默认展⽰空
1：男
2：⼥
   * */

    @JvmStatic
    fun numberGenderToInfo(context: Context, gender: String?): String {
        // Same mapping as numberGender, but null or any other value, including 0, shows an empty
        // string instead of --.
        if (gender == "1") {
            return context.getString(R.string.ai_male)
        }
        return if (gender == "2") {
            context.getString(R.string.ai_female)
        } else ""
    }

    /**
     * Single shared loading dialog and its indicator. A non-null dialog means one is showing,
     * which stops showLoadingDialog from stacking another.
     */
    private var dialog: Dialog? = null
    private var loadingView: AVLoadingIndicatorView? = null

    /*
     *
     *  显示加载对话框
     * */
    @JvmStatic
    fun showLoadingDialog(activity: Activity) {
        // Creates the dialog only when none is held and the activity is not finishing, so repeated
        // calls show one dialog. It stays bound to the activity that created it until
        // closeLoadingDialog runs.
        if (dialog == null && !activity.isFinishing) {
            dialog = Dialog(activity, R.style.dialog_style)
            dialog?.setContentView(R.layout.loading_dialog)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
            val lp = dialog?.window!!.attributes
            dialog?.window!!.decorView.setPadding(0, 0, 0, 0)
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT //设置窗口宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT //设置窗口高度
            dialog?.show()
            dialog?.window!!.attributes = lp
            loadingView = dialog?.findViewById(R.id.loadingView)
            loadingView?.show()
        }
    }


    /*
     *
     *  关闭加载对话框
     * */
    @JvmStatic
    fun closeLoadingDialog() {
        // Cancels and forgets the shared dialog, so the next showLoadingDialog builds a fresh one.
        // With no dialog held it does nothing, and loadingView is hidden but its reference is
        // kept.
        if (dialog != null) {
            dialog?.cancel()
            dialog = null
            if (null != loadingView) loadingView!!.hide()
        }
    }

    /*
     *
     *  按时间生成文件名
     *
     * */
    fun makeFileName(datatime: Long): String {
        // DateFormat.format accepts a Long as epoch milliseconds. The pattern matches
        // getDateStrGMT0Report but uses the default time zone and locale, so the two give
        // different digits whenever the zone is not UTC.
        val format = SimpleDateFormat("yyyyMMddHHmmss")
        return format.format(datatime)
    }

    /*
    *
    *  使用的设备名称
    *
    * */
    fun getDeviceName(name: String): String {
        // Splits on single spaces with no limit and returns the second piece. A name without a
        // space throws IndexOutOfBoundsException, and two spaces in a row yield an empty piece;
        // for example, A 1 B returns 1.
        val regex = Regex(" ")
        val nameA = regex.split(name, 0)
        return nameA[1]
    }

    @JvmStatic
    fun showBpNoteDialog(activity: Activity, note: String, listener: (noteStr: String) -> Unit) {
        // Note dialog prefilled with note. OK dismisses and passes the trimmed text to the
        // listener; Cancel only dismisses. Both buttons also reset the window alpha directly, with
        // the same result as the dismiss listener.
        val context: Context = activity
        val dialog = Dialog(
            context,
            R.style.dialog_style
        )
        dialog.setContentView(R.layout.note_dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val lp = dialog.window!!.attributes
        setBackgroundAlpha(activity, true)
        dialog.window!!.decorView.setPadding(0, 0, 0, 0)
        lp.width = (getScreen(context, true) * 0.8).toInt() //设置窗口宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT //设置窗口高度
        dialog.show()
        dialog.window!!.attributes = lp
        val et = dialog.findViewById<EmojiEditText>(R.id.note)
        et.setText(note)
        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
            setBackgroundAlpha(
                activity,
                false
            )
        })
        val noteOk = dialog.findViewById<TextView>(R.id.noteOk)
        val noteCancel = dialog.findViewById<TextView>(R.id.noteCancel)
        noteOk.setOnClickListener { v: View? ->
            dialog.dismiss()
            setBackgroundAlpha(activity, false)
            val noteText = et.text.toString()
            listener(noteText.trim())

        }
        noteCancel.setOnClickListener { v: View? ->
            dialog.dismiss()
            setBackgroundAlpha(activity, false)
        }
    }

    /**
     * 提示信息不完整的判断
     */
    @JvmStatic
    fun isInformationComplete(user: RealmUserListDto): Boolean {
        // Returns true when something is missing: a null or empty gender, birth date, height or
        // weight, or a height or weight stored as the text 0. It returns false only when all four
        // are filled.
        return user.gender.isNullOrEmpty() || user.dateBirth.isNullOrEmpty() || user.height.isNullOrEmpty()
                || user.height == "0" || user.weight.isNullOrEmpty() || user.weight == "0"
    }

    /**
     * setCompoundDrawables uses the bounds as given, so the icon is drawn at 65 by 65 pixels on
     * the right at every screen density, and the other sides are cleared.
     */
    @JvmStatic
    fun setImageBounds(context: Context, shareRightIcon: Int, mIvEdit: TextView) {
        val drawable = ContextCompat.getDrawable(context, shareRightIcon)!!
        drawable.setBounds(0, 0, 65, 65)
        mIvEdit.setCompoundDrawables(null, null, drawable, null)
    }

    @JvmStatic
    fun showGeneralDialog(
        context: Context,
        msg: Int
    ) {
        // Message-only AlertDialog that the user cannot cancel. A coroutine on GlobalScope, which
        // is not bound to the activity's lifecycle, dismisses it after 2000 ms.
        val builder = AlertDialog.Builder(context)
        builder.setMessage(msg)
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.show()
        GlobalScope.launch {
            delay(2000)
            dialog.dismiss()
        }
    }

    @JvmStatic
    fun clearAllInfo(activity: AppCompatActivity) {
        // Removes the four session keys and posts a sticky O2ClearLoginInfoEvent, so subscribers
        // that register later still receive it. It then clears the memory caches so the getters
        // cannot return the old values, and finishes the activity. The device type key is left in
        // place.
        SharedPrefHelper.removeStrPreferences(activity, "new_user_id")
        SharedPrefHelper.removeStrPreferences(activity, "new_token")
        SharedPrefHelper.removeStrPreferences(activity, "new_user_name")
        SharedPrefHelper.removeStrPreferences(activity, "email")
        EventBus.getDefault().postSticky(O2ClearLoginInfoEvent())
        BaseUtils.loginOut()
        activity.finish()
    }

    @JvmStatic
    fun isDomestic(context: Context): Boolean {
        // True only when the stored branch code equals the constant text exactly; isLookee works
        // the same way with its own constant.
        return DOMESTIC_BRANCH_CODE == getBranchCode(context)
    }

    @JvmStatic
    fun isLookee(context: Context): Boolean {
        return LOOKEE_BRANCH_CODE == getBranchCode(context)
    }

    /**
     * Reads current_device_branch_code through BasePrefUtils; isDomestic and isLookee both depend
     * on this stored value.
     */
    fun getBranchCode(context: Context): String {
        return BasePrefUtils.readStrPreferences(
            context,
            "current_device_branch_code"
        )
    }

    @JvmStatic
    fun showUserIconForList(
        context: Context,
        memberId:String,
        holder: ImageView
    ) {
        // The Realm query runs even when memberId is empty or the text null. Those ids show
        // user_b_img; a member whose avatar is empty or the text null shows user_a_img; otherwise
        // the avatar is loaded with a circular crop.
        val userInfo: RealmUserListDto? = UserRealmDao.queryInfoRealmUser(getUserId(),memberId)
        if (memberId.isEmpty() || memberId=="null") {
            holder.setImageResource(R.drawable.user_b_img)
        } else {
            if (userInfo?.avatar.isNullOrEmpty() || userInfo?.avatar =="null") {
                holder.setImageResource(R.drawable.user_a_img)
            } else {
                Glide.with(context).load(userInfo?.avatar)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(holder)
            }
        }
    }

    @JvmStatic
    fun showUserBloodList(
        context: Context,
        memberId:String,
        path:String,
        holder: ImageView
    ) {
        // With no member id, the given path is used instead of Realm. Both branches fall back to
        // user_b_img when their source is empty or the text null.
        if (memberId.isEmpty() || memberId=="null") {
            if (path.isEmpty() || path=="null") {
                holder.setImageResource(R.drawable.user_b_img)
            } else {
                Glide.with(context).load(path)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(holder)
            }
        } else {
            val userInfo: RealmUserListDto? = UserRealmDao.queryInfoRealmUser(getUserId(),memberId)
            if (userInfo?.avatar.isNullOrEmpty() || userInfo?.avatar =="null") {
                holder.setImageResource(R.drawable.user_b_img)
            } else {
                Glide.with(context).load(userInfo?.avatar)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(holder)
            }
        }
    }


    @JvmStatic
    fun showUserIconForDetails(
        context: Context,
        memberId:String,
        holder: ImageView
    ) {
        // Same lookup as showUserIconForList, but shows select_user_img when there is no member
        // and unselect_user_img for a member without an avatar.
        val userInfo: RealmUserListDto? = UserRealmDao.queryInfoRealmUser(getUserId(),memberId)
        if (memberId.isEmpty() || memberId=="null") {
            holder.setImageResource(R.drawable.select_user_img)
        } else {
            if (userInfo?.avatar.isNullOrEmpty() || userInfo?.avatar =="null") {
                holder.setImageResource(R.drawable.unselect_user_img)
            } else {
                Glide.with(context).load(userInfo?.avatar)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(holder)
            }
        }
    }

    @JvmStatic
    val isChinaEnvironment: Boolean
        get() {
            // On Android N and above it reads the system configuration's first locale, which
            // ignores any locale the app sets on its own resources; older releases use
            // Locale.getDefault(). Any zh language counts, whatever the region.
            val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales[0]
            } else {
                Locale.getDefault()
            }
            return locale.language == "zh"
        }

    /**
     * Only device type 1 qualifies. The parameter shadows the cached deviceType field, so callers
     * pass the type in, for example from getCurrentDeviceType().
     */
    fun hasSyncPermission(deviceType: Int): Boolean {
        return deviceType == 1
    }


}
