/*
 * Holds profile helpers for unit preferences, age calculations, picker dialogs, avatar loading
 * through Coil, and building the user list sent to a blood-pressure device. The picker dialogs
 * write the chosen value back into a TextView and report it through a callback. Weight and height
 * unit choices are cached in private fields; getWeightUnit reads the stored preference and forces
 * kilograms in Japan. All dialog methods configure the pickerview builders with the same colors
 * and sizes and differ only in range and initial selection. leBp2wUserList turns up to ten
 * UserData rows into LeBp2wUserInfo entries with a width-limited name and a generated icon, then
 * saves the serialized bytes under a file named by their CRC32.
 */
package com.evvelor.baselib.user

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.LeBp2wUserInfo
import com.welsanex.blepro.ble.data.LeBp2wUserList
import com.welsanex.blepro.utils.CrcUtil
import com.evvelor.baselib.R
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.baselib.utils.BitmapConvertor
import com.evvelor.baselib.utils.CustomCircleCropTransformation
import com.evvelor.baselib.utils.LocationUtils
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.baselib.utils.isChinese
import com.evvelor.baselib.utils.isEmojiCharacter
import com.evvelor.baselib.utils.isEnglish
import com.evvelor.baselib.utils.isNum
import com.evvelor.baselib.utils.toDateEnd
import com.jalrelia.db.room.UserData
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * True only for the literal strings "null" and "-1".
 */
fun String.memberIdIsExcept(): Boolean {
    return this == "null" || this == "-1"
}

object UserInfoTool {
    // 0: kg, 1 :lb, 2 :st
    private var weightUnit = 0

    // 0: cm, 1 :ft
    private var heightUnit = 0


    /**
     * Outside Japan, the stored "sp_unit_weight" value (0 kg, 1 lb, 2 st) is read and cached. In
     * Japan, kilograms are written back to preferences on every call, so the stored value matches
     * what is returned.
     */
    @JvmStatic
    fun getWeightUnit(mContext: Context): Int {
        return if (LocationUtils.isJapan()) {
            saveUnit(mContext, true, "sp_unit_weight", 0)
            weightUnit
        } else {
            val unit = BasePrefUtils.readIntPreferences(mContext, "sp_unit_weight")
            weightUnit = unit
            unit
        }
    }

    /**
     * type selects which cached field is updated: true for weight, false for height.
     */
    private fun saveUnit(mContext: Context, type: Boolean, key: String, number: Int) {
        BasePrefUtils.savePreferences(mContext, key, number)
        if (type) {
            weightUnit = number
        } else {
            heightUnit = number
        }
    }


    /**
     * Reads fixed character positions of "yyyy-MM-dd" strings, so any string whose first ten
     * characters follow that layout works, including one with a time suffix. Without endTime,
     * today's date is used. The age drops by one when the end month and day fall before the start
     * month and day: start "1990-05-20" with end "2024-05-19" gives 33, and end "2024-05-20" gives
     * 34. Empty or "null" input, or any parse error, yields 0.
     */
    @JvmStatic
    fun getActualAge(startTime: String, endTime: String? = null): Int {
        if (startTime.isEmpty() || startTime == "null") return 0
        try {
            val endTime2: String = if (endTime == null) {
                SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
            } else {
                if (endTime.isEmpty() || endTime == "null") return 0
                endTime
            }
            val startYear = startTime.subSequence(0, 4).toString().toInt()
            val startMonth = startTime.subSequence(5, 7).toString().toInt()
            val startDay = startTime.subSequence(8, 10).toString().toInt()

            val endYear = endTime2.subSequence(0, 4).toString().toInt()
            val endMonth = endTime2.subSequence(5, 7).toString().toInt()
            val endDay = endTime2.subSequence(8, 10).toString().toInt()

            return if ((endYear > startYear && endMonth < startMonth)
                || (endYear > startYear && endMonth == startMonth && endDay < startDay)
            ) {
                LogUtils.d("currentAge: ${endYear - startYear - 1}")
                endYear - startYear - 1
            } else {
                LogUtils.d("currentAge: ${endYear - startYear}")
                endYear - startYear
            }
        } catch (e: Exception) {
            return 0
        }
    }

    /**
     * Returns a count of days, not years, from the given date to today, with both taken at
     * midnight. Rounding absorbs days that are not exactly 24 hours long, such as across a
     * daylight-saving change. Unlike getActualAge, a malformed date throws instead of returning 0.
     */
    @SuppressLint("SimpleDateFormat")
    @JvmStatic
    fun getAgeWithDay(time: String): Int {
        if (time.isEmpty() || time == "null") return 0
        val dataFormat = SimpleDateFormat("yyyy-MM-dd")
        val time1 = dataFormat.parse("${time.subSequence(0, 4)}-${time.subSequence(5, 7)}-${
            time.subSequence(
                8,
                10
            )
        }").time
        val time2 =
            dataFormat.parse(dataFormat.format(Date(System.currentTimeMillis()))).time
        return Math.round((time2 - time1) / (24.0 * 3600 * 1000)).toInt()
    }



    fun showTimePickerDialog(
        context: Context,
        defaultDate: Calendar = Calendar.getInstance(),
        listener: (date: Long) -> Unit,
    ) {
        // The range runs from midnight today to the end of today, and the type array shows only
        // hour and minute wheels. As a result, only a time on the current day can be picked, and
        // the listener receives its epoch milliseconds.
        val startDate = Calendar.getInstance()
        startDate[Calendar.HOUR_OF_DAY] = 0
        startDate[Calendar.MINUTE] = 0
        startDate[Calendar.SECOND] = 0
        val currentDate = Calendar.getInstance().time
        val currentDateEnd = currentDate.toDateEnd()
        TimePickerBuilder(context, OnTimeSelectListener { date, v ->
            listener(date.time)
        })
            .setLineSpacingMultiplier(2f)
            .setContentTextSize(22)
            .setRangDate(startDate, currentDateEnd)
            .setDate(defaultDate)
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setLabel("", "", "", "", "", "")
            .isCenterLabel(false)
            .setCancelText(context.getString(com.evvelor.common.R.string.cancel))
            .setSubmitText(context.getString(com.evvelor.common.R.string.done))
            .setSubmitColor(context.getColor(R.color.color_3784fb))
            .setCancelColor(context.getColor(R.color.color_3784fb))
            .setTextColorCenter(context.getColor(R.color.color_black))
            .setTextColorOut(context.getColor(R.color.color_999999))
            .build().show()
    }

    @JvmStatic
    fun showDatePickerDialog(
        context: Context,
        start: Calendar? = null,
        end: Calendar? = null,
        selected: Calendar? = null,
        listener: (Long) -> Unit
    ) {
        // The range defaults to 1 January 1900 through now, and the initial selection falls back
        // to the end date.
        val s = start ?: Calendar.getInstance().apply {
            set(1900, 0, 1)
        }
        val e = end ?: Calendar.getInstance()
        TimePickerBuilder(context, OnTimeSelectListener { date, v ->
            listener(date.time)
        })
            .setLineSpacingMultiplier(2f)
            .setContentTextSize(22)
            .setRangDate(s, e)
            .setDate(selected ?: e)
            .setLabel("", "", "", "", "", "")
            .isCenterLabel(false)
            .setCancelText(context.getString(com.evvelor.common.R.string.cancel))
            .setSubmitText(context.getString(com.evvelor.common.R.string.done))
            .setSubmitColor(context.getColor(R.color.color_3784fb))
            .setCancelColor(context.getColor(R.color.color_3784fb))
            .setTextColorCenter(context.getColor(R.color.color_black))
            .setTextColorOut(context.getColor(R.color.color_999999))
            .build().show()
    }

    /**
     * startYear is how many years back the wheel opens when the TextView is empty: in 2024 with
     * the default 40, it starts on the same month and day of 1984. Otherwise the text is parsed as
     * "yyyy-MM-dd". That is the format written back on selection, so reopening the dialog shows
     * the value picked earlier.
     */
    @JvmStatic
    fun showBirthdayDialog(
        context: Context,
        textView: TextView,
        startYear: Int = 40,
        listener: (date: Long) -> Unit
    ) {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()
        startDate.set(1900, 0, 1)
        if (textView.text.toString().isEmpty()) {
            selectedDate.set(endDate[Calendar.YEAR] - startYear, endDate[Calendar.MONTH], endDate[Calendar.DAY_OF_MONTH])
        } else {
            val strings = textView.text.toString().split("-")
            // Calendar months are zero-based, hence the minus one.
            selectedDate.set(strings[0].toInt(), strings[1].toInt() - 1, strings[2].toInt())
        }
        TimePickerBuilder(context, OnTimeSelectListener { date, v ->
            val string = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            textView.text = string
            listener(date.time)
        })
            .setLineSpacingMultiplier(2f)
            .setContentTextSize(22)
            .setRangDate(startDate, endDate)
            .setDate(selectedDate)
            .setLabel("", "", "", "", "", "")
            .isCenterLabel(false)
            .setCancelText(context.getString(com.evvelor.common.R.string.cancel))
            .setSubmitText(context.getString(com.evvelor.common.R.string.done))
            .setSubmitColor(context.getColor(R.color.color_3784fb))
            .setCancelColor(context.getColor(R.color.color_3784fb))
            .setTextColorCenter(context.getColor(R.color.color_black))
            .setTextColorOut(context.getColor(R.color.color_999999))
            .build()
            .show()
    }

    /**
     * Returns true when the profile is missing gender, birthday or height; a height of "0" counts
     * as missing.
     */
    fun isInformationCompleteFit(user: UserData): Boolean {
        return if (user.gender.isNullOrEmpty() || user.birthday.isNullOrEmpty() || (user.height.isNullOrEmpty() || user.height == "0"))
            true else false
    }

    @JvmStatic
    fun isInformationComplete(user: UserData): Boolean {
        // True means gender, birthday or name is missing, the same sense as
        // isInformationCompleteFit.
        return if (user.gender.isNullOrEmpty() || user.birthday.isNullOrEmpty() || user.name.isNullOrEmpty())
            true else false
    }

    /**
     * path holds Base64 image bytes, which are decoded to a Bitmap before Coil shows it cropped to
     * a circle; the default avatar shows while loading.
     */
    private fun showBase64CircleCropImage(
        path: String,
        userIcon: ImageView,
    ) {
        val decodedString: ByteArray = Base64.decode(path, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        val imageLoader = userIcon.context.imageLoader
        val builder = ImageRequest.Builder(userIcon.context)
            .data(decodedByte)
            .target(userIcon)
        builder.transformations(CircleCropTransformation())
        builder.placeholder(com.evvelor.common.R.drawable.ic_user_icon_default)
        imageLoader.enqueue(builder.build())
    }

    /**
     * Accepts anything Coil can load, such as a URL string or a drawable resource. Hardware
     * bitmaps are turned off for these requests.
     */
    fun showCircleCropImage(
        path: Any?,
        imageView: ImageView,
    ) {
        val imageLoader = imageView.context.imageLoader
        val builder = ImageRequest.Builder(imageView.context)
            .data(path)
            .target(imageView)
        builder.transformations(CustomCircleCropTransformation())
        builder.allowHardware(false)
        builder.placeholder(com.evvelor.common.R.drawable.ic_user_icon_default)
        imageLoader.enqueue(builder.build())
    }


    fun showUserIcon(
        ivUserIcon: ImageView,
        netPath: String,
        localBase64: String
    ) {
        // Sources are tried in this order: the network path, then a local value, then the default
        // avatar. A local value is treated as a URI when it contains "://" and as Base64
        // otherwise. Errors thrown while decoding a local value are swallowed, leaving the view as
        // it was.
        if (netPath.isNotEmpty()) {
            showCircleCropImage(netPath, ivUserIcon)
        } else if (localBase64.isNotEmpty()) {
            try {
                if (localBase64.contains("://")) showCircleCropImage(localBase64, ivUserIcon)
                else showBase64CircleCropImage(localBase64, ivUserIcon)
            } catch (e: Exception) {
            }
        } else {
            val imageLoader = ivUserIcon.context.imageLoader
            val builder = ImageRequest.Builder(ivUserIcon.context)
                .data(com.evvelor.common.R.drawable.ic_user_icon_default)
                .target(ivUserIcon)
            imageLoader.enqueue(builder.build())
        }
    }

    fun makeBirthdayString(
        date: Date
    ): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
    }


    /**
     * type picks the list: 0 gender, 1 height, 2 weight, 3 weight mode, 4 weight unit, 5 height
     * unit, 6 temperature unit, 7 and 9 a two-choice glucose unit, 8 a three-choice one.
     * setSelectOption is the row index shown first. On confirm, the TextView gets the row text,
     * and the listener gets type and the row index plus removeFirst.
     */
    @JvmStatic
    fun showUserDialog(
        context: Context,
        textView: TextView,
        type: Int,
        listener: (type: Int, info: Int) -> Unit,
    ) {
        var setSelectOption = 0
        var removeFirst = 0
        val strings: MutableList<String> = mutableListOf()

        when (type) {
            // 性别
            0 -> {
                setSelectOption = if (textView.text.toString() == context.getString(com.evvelor.common.R.string.male)) {
                    0
                } else {
                    1
                }
                strings.add(context.getString(com.evvelor.common.R.string.male))
                strings.add(context.getString(com.evvelor.common.R.string.female))

                if (textView.text == context.getString(com.evvelor.common.R.string.female)) {
                    setSelectOption = 1
                }
            }
            // 身高
            1 -> {
                // Height never sets removeFirst, so the listener gets the row index itself; with
                // cm, row 0 is "10cm" and reports 0. Unit 1 takes its rows from UnitUtils.getLb.
                val unit = UnitUtils.heightUnit
                setSelectOption = if (unit == 0) {
                    for (i in 10 until 231) {
                        strings.add("$i" + context.getString(com.evvelor.common.R.string.unit_cm))
                    }
                    160
                } else if (unit == 1) {
                    strings.addAll(UnitUtils.getLb(context))
                    29
                } else {
                    for (i in 10 until 231) {
                        strings.add("$i" + context.getString(com.evvelor.common.R.string.unit_cm))
                    }
                    160
                }
            }
            // 体重
            2 -> {
                val unit = getWeightUnit(context)
                if (unit == 0) {
                    // The kg list starts at 10, so adding removeFirst turns a row back into its
                    // value: row 60 is "70kg" and reports 70. setSelectOption is a row index, so
                    // 70 opens on "80kg".
                    removeFirst = 10
                    for (i in removeFirst until 301) {
                        strings.add("$i" + context.getString(com.evvelor.common.R.string.unit_kg))
                    }
                    setSelectOption = 70
                } else if (unit == 1) {
                    // The lb list starts at 20: row 80 is "100lb" and reports 100.
                    removeFirst = 20
                    for (i in removeFirst until 501) {
                        strings.add("$i" + context.getString(com.evvelor.common.R.string.unit_lb))
                    }
                    setSelectOption = 100
                } else if (unit == 2) {
                    // The st list starts at 0, so row 13 is "13st" and reports 13.
                    for (i in 0 until 36) {
                        strings.add("$i" + context.getString(com.evvelor.common.R.string.unit_st))
                    }
                    setSelectOption = 13
                } else {
                    removeFirst = 10
                    for (i in removeFirst until 301) {
                        strings.add("$i" + context.getString(com.evvelor.common.R.string.unit_kg))
                    }
                    setSelectOption = 70
                }
            }
            //体重模式 0普通体重1运动员2婴儿
            3 -> {
                // Text matching neither the normal nor the athlete label selects the third row,
                // baby.
                var select = 2
                when (textView.text.toString()) {
                    context.getString(com.evvelor.common.R.string.user_weight_mode_normal) -> {
                        select = 0
                    }
                    context.getString(com.evvelor.common.R.string.user_weight_mode_athlete) -> {
                        select = 1
                    }
                }
                strings.add(context.getString(com.evvelor.common.R.string.user_weight_mode_normal))
                strings.add(context.getString(com.evvelor.common.R.string.user_weight_mode_athlete))
                strings.add(context.getString(com.evvelor.common.R.string.user_weight_mode_baby))
                setSelectOption = select
            }
            // 体重单位
            4 -> {
                // Text other than the kg or lb label selects the third row, the st : lb entry.
                var select = 2
                when (textView.text.toString()) {
                    context.getString(com.evvelor.common.R.string.unit_kg) -> {
                        select = 0
                    }
                    context.getString(com.evvelor.common.R.string.unit_lb) -> {
                        select = 1
                    }
                }
                strings.add(context.getString(com.evvelor.common.R.string.unit_kg))
                strings.add(context.getString(com.evvelor.common.R.string.unit_lb))
                strings.add(context.getString(com.evvelor.common.R.string.unit_st) + " : " + context.getString(com.evvelor.common.R.string.unit_lb))
                setSelectOption = select
            }
            // 身高单位
            5 -> {
                setSelectOption = if (textView.text.toString() == context.getString(com.evvelor.common.R.string.unit_cm)) {
                    0
                } else {
                    1
                }
                strings.add(context.getString(com.evvelor.common.R.string.unit_cm))
                strings.add(context.getString(com.evvelor.common.R.string.unit_ft))
            }
            // 体温单位
            6 -> {
                // Any text other than "℃" selects Fahrenheit; glucose types 7 and 9 use the same
                // two-way default with "mmol/L".
                setSelectOption = if (textView.text.toString() == "℃") {
                    0
                } else {
                    1
                }
                strings.add("℃")
                strings.add("℉")
            }
            // 血糖单位
            7, 9 -> {
                setSelectOption = if (textView.text.toString() == "mmol/L") {
                    0
                } else {
                    1
                }
                strings.add("mmol/L")
                strings.add("mg/dL")
            }
            // 血糖单位
            8 -> {
                // Text matching neither μmol/L nor mmol/L selects mg/dL.
                var select = 2
                when (textView.text.toString()) {
                    "μmol/L" -> {
                        select = 0
                    }
                    "mmol/L" -> {
                        select = 1
                    }
                }
                strings.add("μmol/L")
                strings.add("mmol/L")
                strings.add("mg/dL")
                setSelectOption = select
            }
        }
        val pvOptions = OptionsPickerBuilder(context) { options1, _, _, _ ->
            textView.text = strings[options1]
            listener(type, options1 + removeFirst)
        }
            .setCancelText(context.getString(com.evvelor.common.R.string.cancel))
            .setSubmitText(context.getString(com.evvelor.common.R.string.sure))
            .setSubmitColor(context.getColor(R.color.color_3784fb))
            .setCancelColor(context.getColor(R.color.color_3784fb))
            .setTextColorCenter(context.getColor(R.color.color_black))
            .setTextColorOut(context.getColor(R.color.color_999999))
            .setContentTextSize(22)
            .setLineSpacingMultiplier(2f)
            .setSelectOptions(setSelectOption)
            .build<String>()

        // The option list is attached after build and before show, so the dialog opens with the
        // entries gathered above.
        pvOptions.setPicker(strings)
        pvOptions.show()
    }


    /**
     * Rows with empty names are dropped, and at most the first ten remaining are sent. Numeric
     * fields are parsed inside one try block, so a bad value stops the rest of that block for that
     * user. Even then, gender, name and icon are still filled in and the entry is still added.
     */
    fun leBp2wUserList(data: List<UserData>, context: Context): LeBp2wUserList {
        var list = data.filter { it.name.isNotEmpty() }.toMutableList()// 过滤名字为空的条目
        if (list.size > 10) list = list.subList(0, 10) // 只截取10个
        val leBp2wUserList = LeBp2wUserList()
        for (userData in list) {
            val info = LeBp2wUserInfo()
            try {
                if (userData.userId.isNotEmpty()) {
                    info.setAid(userData.userId.toInt()) // 设备用户id
                }
                info.setUid(userData.memberId.toInt())
                info.setFName("")

                if (!userData.birthday.isNullOrEmpty()) {
                    // 生日("2022-11-22T00:00:00.00"的格式，要转成"2022-11-22"这种格式)
                    info.setBirthday(userData.birthday.substring(0, 10).replace(" ", "-"))
                } else {
                    // A missing birthday is sent as "0-0-0".
                    info.setBirthday("0-0-0")
                }

                info.setHeight(userData.height.toFloat()) //身高
                info.setWeight(userData.weight.toFloat()) // 体重
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Gender "1" maps to 0, and any other value, including null, maps to 1.
            info.setGender(if ("1" != userData.gender) 1 else 0)

            var t = userData.name // 重新获取名字，赋值给t
            var n: String //  把t的名字剪切到94位宽度

            // 处理名字多语言
            val builder = StringBuilder()
            // Each character costs width units against a budget of 94: Chinese 16, English 11,
            // digit 9, emoji 20, anything else 16. The character that would exceed the budget is
            // replaced by "..." and the loop stops. If every letter of "Christopher" counts as
            // English, eight letters use 88, the ninth would reach 99, and the name becomes
            // "Christop...".
            var i = 0
            var len = 0
            val nameLength = t.length
            while (i < nameLength) {
                val ch = t[i]
                if (ch.isChinese(ch)) {
                    len += 16
                } else if (ch.isEnglish(ch)) {
                    len += 11
                } else if (ch.isNum(ch)) {
                    len += 9
                } else if (ch.isEmojiCharacter(ch)) {
                    // For an emoji that still fits, its first char is appended and i moves
                    // forward. The append below then adds the following char as well, so both
                    // chars of a surrogate pair stay together.
                    len += 20
                    if (len <= 94) {
                        builder.append(ch)
                        ch == t[++i]
                    }
                } else {
                    len += 16
                }
                if (len > 94) {
                    builder.append("...")
                    break
                }
                builder.append(t[i])
                i += 1
            }
            n = builder.toString()
            info.setName(n) // 设备侧用户名字
            // The icon is drawn from the shortened name, including any "...".
            info.setIcon(createIcon(context, builder.toString()))


            leBp2wUserList.userList.add(info)
        }

        LogUtils.d("leBp2wUserList ${leBp2wUserList.userList.map { it.name }}")

        // The CRC32 of the serialized list names the saved copy, so the file name changes whenever
        // the content does.
        val dataBytes = leBp2wUserList.dataBytes
        val crc32 = CrcUtil.calCRC32(dataBytes)
        LogUtils.d("crc= $crc32")

        // dataBytes写入到本地
        val publicDir = context.getExternalFilesDir(null)!!
        // 删除旧的crc文件
        val crcFile = File(publicDir.absolutePath, "crc")
        // Only one copy is kept: earlier files in the crc directory are deleted first, or the
        // directory is created on first use. getExternalFilesDir must not return null here, as the
        // forced unwrap above throws.
        if (crcFile.exists()) {
            val files: Array<File>? = crcFile.listFiles()
            files?.forEachIndexed { i, f ->
                f.delete()
            }
        } else {
            crcFile.mkdirs()
        }

        val crcFileName = "/crc/$crc32.dat"
        val file = File(publicDir.absolutePath, crcFileName)
        var os: FileOutputStream? = null
        try {
            // createNewFile returns false when the file already exists, and then nothing is
            // written. Write errors are only printed, and the list is still returned.
            if (file.createNewFile()) {
                os = FileOutputStream(file)
                os.write(dataBytes)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            os?.close()
        }
        return leBp2wUserList
    }

    /**
     * Renders the name to a bitmap through BitmapConvertor and records its size on the icon. It
     * then converts a copy of that bitmap into the device's icon data.
     */
    private fun createIcon(mContext: Context, name: String): LeBp2wUserInfo.Icon {
        LogUtils.d("createIcon;$name")
        val icon = LeBp2wUserInfo.Icon()

        val convertor = BitmapConvertor(mContext)
        val scaledBitmap = convertor.generateBitmap(name)

        icon.height = scaledBitmap.height
        icon.width = scaledBitmap.width

        val source = Bitmap.createBitmap(
            scaledBitmap, 0, 0, scaledBitmap.width,
            scaledBitmap.height
        )

        val data = convertor.convertBitmapSync(source, null)
        icon.setIcon(data)
        return icon
    }


}

/**
 * Same test as String.memberIdIsExcept, for callers that pass the id.
 */
@JvmName("memberIdIsExceptOf")
fun memberIdIsExcept(memberId: String): Boolean = memberId.memberIdIsExcept()
