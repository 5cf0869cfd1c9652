/*
 * Static helpers that turn a HistoryDto recording and stored device settings into display strings,
 * chart series and picker option lists. Per-sample readings in sleepList are either copied one to
 * one or folded into 15-sample points by minimum, average, maximum or OR. Lists of ChartViewDto
 * are bucketed into ChartViewItem slots by day, month or hour through the private same-day,
 * same-month and same-hour checks. Values read through SpUtils and O2Tools choose option ranges
 * and labels, and setDelayTime returns indexes into the list that getDelayTimeList builds, so the
 * two must keep the same order. The helpers keep no state between calls.
 */
package com.zalrinix.o2smart.tool

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.bean.ChartViewDto
import com.zalrinix.o2smart.bean.HistoryDto
import com.zalrinix.o2smart.bean.SleepDataItemDto
import com.zalrinix.o2smart.config.LETTERS
import com.zalrinix.o2smart.config.PI_IMAGES
import com.zalrinix.o2smart.config.PI_POINT
import com.zalrinix.o2smart.widget.ChartHistoryView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.stream.Collectors

class DataUtils {

    /**
     * All members live in the companion object, so callers use DataUtils.name(...) without
     * creating an instance.
     */
    companion object {
        //设备类型为5时显示Oxy，否则显示SpO2
        fun changeOxygen(context: Context) : String{
            val modelNumber =  SpUtils.getDeviceType(context)
            return context.getString(if (modelNumber == 5) R.string.av_oxy else  R.string.av_spo2)
        }

        fun transferDeviceName(name: String) : String{
            // Matching is exact and case-sensitive, and any other name is returned unchanged. Both
            // "babyo2n" and "babyo2 s2" give "BabyO2 S2".
            return when (name) {
                "sleepo2" -> "SleepO2"
                "snoreo2" -> "SnoreO2"
                "babyo2" -> "BabyO2"
                "kidso2" -> "KidsO2"
                "o2ring" -> "O2Ring"
                "oxylink" -> "Oxylink"
                "oxyfit" -> "Oxyfit"
                "sleepu" -> "SleepU"
                "wearo2" -> "WearO2"
                "babyo2n" -> "BabyO2 S2"
                "ceo2" -> "Checkme O2"
                "o2max" -> "Checkme O2 Max"
                "babyo2 s2" -> "BabyO2 S2"
                else -> name
            }
        }

        fun setBabyIcon(context: Context, imageView: ImageView) {
            // The !! throws if no value is stored under this key. An empty string selects the
            // bundled camera drawable instead of a stored image, and both branches are drawn
            // circle-cropped.
            val logo = SpUtils.getString(context, "user_baby_icon")
            val option = RequestOptions.bitmapTransform(CircleCrop())
            if (logo!!.isEmpty()) {
                Glide.with(context)
                    .load(R.drawable.icon_cam)
                    .apply(option)
                    .into(imageView)
            } else {
                Glide.with(context)
                    .load(logo)
                    .apply(option)
                    .into(imageView)
            }
        }

        fun getBuyCloudList(): MutableList<String> {
            // Each call builds a new list of the three purchase codes in this fixed order.
            val buyCodeList = mutableListOf<String>()
            buyCodeList.add("vm_month_1")
            buyCodeList.add("vm_month_3")
            buyCodeList.add("vm_one_year")
            return buyCodeList
        }

        fun getConnectDeviceList(deviceModelList: MutableList<String>): MutableList<String> {
            val onlyDeviceList = mutableListOf<String>()
            deviceModelList.forEach {
                // Blank entries and any model string containing "Checkme_O2" are skipped before
                // the name is normalised through O2Tools.returnTrueName.
                if (it.isNotEmpty() && !it.contains("Checkme_O2")) {
                    onlyDeviceList.add(O2Tools.returnTrueName(it))
                }
            }
            // Duplicates are removed after normalisation, so two raw models that map to the same
            // true name give one entry, kept at its first position.
            return onlyDeviceList.stream().distinct().collect(Collectors.toList())
        }

        fun getList(): MutableList<String> {
            val list:MutableList<String> = mutableListOf()
            // The entries are copied into a new list, so callers can change the result without
            // touching LETTERS.
            LETTERS.forEach {
                list.add(it)
            }
            return list
        }

        fun getPiImageResId(pi: Int): Int {
            // PI_POINT holds thresholds matched by position against PI_IMAGES. The image returned
            // is the one for the first threshold that pi does not exceed.
            for (i in 0..PI_POINT.size - 1) {
                if (pi <= PI_POINT.get(i)) {
                    return PI_IMAGES.get(i)
                }
            }
            // A pi above every threshold falls through to the last image.
            return PI_IMAGES[PI_IMAGES.size - 1]
        }


        fun getSPO2Result(spo2: Byte): String {
            // A byte of 0xFF marks a missing reading and is shown as "--". Any other byte becomes
            // a signed int plus "%", so 97 gives "97%".
            return if (spo2 == 0xFF.toByte())
                "--"
            else spo2.toInt().toString() + "%"
        }

        fun getHourFall(context: Context,historyDto: HistoryDto): String {
            // mRecordingTime is compared against 3600, so records shorter than that get the "less
            // than one hour" text instead of a rate.
            if (historyDto.mRecordingTime < 3600) {
                return context.getString(R.string.less_than_one_hour)
            }
            val odi = historyDto.m4PercentODI.toInt() and 0xff
            // The event count is capped at 250 and divided by the recording hours. For example,
            // odi 20 over 7200 gives 20 / 2.0 = 10.0, and odi 251 over 3600 gives 250 / 1.0, which
            // is shown as ">250.0".
            val value = (if (odi > 250) "250" else odi.toString()).toInt() / (historyDto.mRecordingTime / 3600.0)

            val decimalFormat = DecimalFormat("0.0")
            // The separator is forced to '.', so the rate reads like "10.0" in every locale.
            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = '.'
            decimalFormat.decimalFormatSymbols = symbols
            return (if (odi > 250) ">" else "") + decimalFormat.format(value)
        }

        /** Same as getM4Result(Context, Int), for Byte values. */
        fun getM4Result(context: Context, values: Byte): String = getM4Result(context, values.toInt())

        /**
         * Masking with 0xff maps a sign-extended byte back to 0..255, so a byte of -5 becomes 251
         * and is shown as ">250". CN users get the R.string.times suffix, and everyone else gets
         * the bare number.
         */
        fun getM4Result(context: Context, values: Int): String {
            return if (values and 0xff > 250)
                ">250"
            else
                if (O2Tools.isCnUser())
                    (values and 0xff).toString() + context.getString(R.string.times)
                else
                    (values and 0xff).toString() + ""
        }


        fun getScoreResult(context: Context,historyDto: HistoryDto): String {
            // An mO2Score of -1 means no score. It shows "--" when the recording is longer than
            // 3600 and the "less than one hour" text otherwise.
            return if (historyDto.mO2Score == -1) {
                if (historyDto.mRecordingTime > 3600)
                    "--"
                else
                    context.getString(R.string.less_than_one_hour)
            } else String.format("%.1f", historyDto.mO2Score * 0.1)
        }

        fun averageHr(historyDto: HistoryDto): String {
            var sumPR = 0
            var count = 0
            val average: Int
            // A null sleepList gives "--". Samples whose mPR is 0xFFFF are left out of the
            // average.
            if (historyDto.sleepList != null) {
                for (item in historyDto.sleepList) {
                    val value = item.mPR
                    if (value != 0xFFFF) {
                        sumPR += value
                        count += 1
                    }
                }
                // Integer division truncates, so readings of 60, 61 and 0xFFFF average to 121 / 2
                // = 60. If every sample is 0xFFFF, the result is "0" rather than "--".
                average = if (count == 0) 0 else sumPR / count
                return average.toString()
            }
            return "--"
        }

        fun getSleepList(isType: Int, historyDto: HistoryDto): List<Int> {
            val list = mutableListOf<Int>()
            for (sub in historyDto.sleepList) {
                // isType chooses the series: 0 gives SpO2, 1 gives PR and 2 gives movement masked
                // to 0..255. Any other value gives a list of zeros with the same length as
                // sleepList.
                when (isType) {
                    0 -> list.add(sub.mSPO2.toInt())
                    1 -> list.add(sub.mPR)
                    2 -> list.add(sub.mMovementValue.toInt() and 0xff)
                    else -> list.add(0)
                }
            }
            return list
        }

        fun getWearSpo2SleepList(historyDto: HistoryDto): List<Int> {
            val listSpo2: MutableList<Int> = mutableListOf()
            // One point is made for each 15 samples, plus one more. For 40 samples that is 3
            // chunks of 15, 15 and 10. For 45 samples it is 4 chunks, and the last one is empty.
            val size = historyDto.sleepList.size / 15 + 1
            (0 until size).forEach { it ->
                var value = 0xff
                // The chunk covers indexes it*15 through it*15+14, shortened for the final partial
                // chunk. The index expression adds and then subtracts 45, so it resolves to
                // it*15+time.
                val childRange = 0 until 15.coerceAtMost(historyDto.sleepList.size - (it * 15))
                childRange.forEach { time ->
                    value = value.coerceAtMost(historyDto.sleepList[45 + (it * 15 + time) - 45].mSPO2.toInt())
                }
                // The minimum starts at 0xff, so an empty chunk yields 255. A chunk that holds a
                // reading whose int value is -1 takes -1 as its minimum, which is then reported as
                // 95.
                if (value == -1) {
                    value = 95
                }
                listSpo2.add(value)
            }
            return listSpo2
        }

        fun getWearPrSleepList(historyDto: HistoryDto): List<Int> {
            val listPR: MutableList<Int> = mutableListOf()
            val size = historyDto.sleepList.size / 15 + 1
            (0 until size).forEach { it ->
                var value = 0
                var count = 0
                // Only samples with mPR other than 0xffff count toward the chunk average, using
                // integer division. For example, 70, 72 and 0xffff average to 71.
                val childRange = 0 until 15.coerceAtMost(historyDto.sleepList.size - (it * 15))
                childRange.forEach { time ->
                    if (historyDto.sleepList[45 + (it * 15 + time) - 45].mPR != 0xffff) {
                        count++
                        value += historyDto.sleepList[45 + (it * 15 + time) - 45].mPR
                    }
                }
                // A chunk with no valid PR, including the empty trailing chunk, reports 0xffff so
                // it matches the per-sample invalid marker.
                if (count == 0) {
                    value = 0xffff
                } else {
                    value /= count
                }
                listPR.add(value)
            }
            return listPR
        }

        fun getWearMoveSleepList(historyDto: HistoryDto): List<Int> {
            val listMove: MutableList<Int> = mutableListOf()
            val size1 = historyDto.sleepList.size / 15 + 1
            (0 until size1).forEach { it ->
                var value = -1
                // Each point is the largest masked movement value in its chunk. The start value of
                // -1 is what an empty chunk reports.
                val childRange1 = 0 until 15.coerceAtMost(historyDto.sleepList.size - (it * 15))
                childRange1.forEach { time ->
                    value = value.coerceAtLeast(historyDto.sleepList[45 + (it * 15 + time) - 45].mMovementValue.toInt() and 0xff)
                }
                listMove.add(value)
            }
            return listMove
        }

        fun getWearVibrateList(isType: Boolean, historyDto: HistoryDto): List<Boolean> {
            val list = mutableListOf<Boolean>()
            val size = historyDto.sleepList.size / 15 + 1
            (0 until size).forEach { it ->
                val childRange = 0 until 15.coerceAtMost(historyDto.sleepList.size - (it * 15))
                var isVibrate = false
                childRange.forEach { time ->
                    isVibrate = if (isType) {
                        isVibrate or historyDto.sleepList[45 + (it * 15 + time) - 45].vibrateSpo2
                    } else {
                        isVibrate or historyDto.sleepList[45 + (it * 15 + time) - 45].vibratePr
                    }
                }
                list.add(isVibrate)
            }
            return list
        }


        /**
         * Unlike getWearVibrateList, this returns one flag per sample with no grouping.
         */
        fun getSimpleVibrate(isType: Boolean, historyDto: HistoryDto): List<Boolean> {
            val list = mutableListOf<Boolean>()
            historyDto.sleepList.forEach {
                if (isType) {
                    list.add(it.vibrateSpo2)
                } else {
                    list.add(it.vibratePr)
                }
            }
            return list
        }

        fun getBottomTimeList(historyDto: HistoryDto, forSize: Int):List<String>{
            val bottomList = mutableListOf<String>()
            val times = 4
            // Integer division happens before the conversion to milliseconds. For example, 7201
            // gives 7201 / 4 = 1800, then 1,800,000 ms, so labels fall at the start time, start +
            // 30 min, start + 60 min and so on for forSize steps.
            val interval = historyDto.mRecordingTime / times * 1000
            (0 until forSize).forEach { it ->
                val str = DateUtils.bottomTimeStr(Date(historyDto.mStartTime + it * interval))!!
                bottomList.add(str)
                LogUtils.e(this, "底部时间戳：$str")
            }
            return bottomList
        }

        fun getThresholdList(context: Context,isType: Int): MutableList<Int> {
            val isStationBox = O2Tools.isStationBox(context)
            val arrayList = mutableListOf<Int>()
            // An isType outside 0..4 returns an empty list.
            when (isType) {
                0 -> {
                    (80..95).forEach {
                        arrayList.add(it)
                    }
                    return arrayList
                }
                // PR thresholds run from 30 in steps of 5, stopping below the upper bound. That
                // gives 30..70 normally and 30..110 on a station box.
                1 -> when (if (isStationBox) 115 else 75) {
                    75 -> for (i in 30 until 75 step 5) {
                        arrayList.add(i)
                    }
                    115 -> for (i in 30 until 115 step 5) {
                        arrayList.add(i)
                    }
                }
                // A station box gets 110..220. Otherwise the range is 70..220 when
                // O2Tools.isThresholdReminder is true and 70..200 when it is false, all in steps
                // of 5.
                2 -> when (if (isStationBox) 225 else 205) {
                    225 -> for (i in 110 until 225 step 5) {
                        arrayList.add(i)
                    }
                    205 -> if (O2Tools.isThresholdReminder(context)) {
                        for (i in 70 until 225 step 5) {
                            arrayList.add(i)
                        }
                    } else {
                        for (i in 70 until 205 step 5) {
                            arrayList.add(i)
                        }
                    }
                }
                // Both selector branches give 98, so only the inner check matters. A station box
                // gets 70..96 in steps of 2, and everything else gets 80..96.
                3 -> when (if (isStationBox) 98 else 98) {
                    98 -> if (isStationBox) {
                        for (i in 70 until 98 step 2) {
                            arrayList.add(i)
                        }
                    } else {
                        for (i in 80 until 98 step 2) {
                            arrayList.add(i)
                        }
                    }
                }
                // This gives nine entries, 0 through 8.
                4 -> for (i in 0..8) {
                    arrayList.add(i)
                }
            }
            return arrayList
        }

        private fun getValidValues(historyDto: HistoryDto): Int {
            var number = 0
            historyDto.sleepList.forEach {
                // Only samples with SpO2 in 0..100 count as valid, and this count is the
                // denominator for getPdfSize.
                if (it.mSPO2 in 0..100) {
                    number++
                }
            }
            LogUtils.e(this, "有效值：$number")
            LogUtils.e(this, "有效值：${historyDto.sleepList.size}")
            return number
        }


        fun getPdfSize(type: Int, historyDto: HistoryDto): Float {
            val list = mutableListOf<Int>()
            historyDto.sleepList.forEach {
                // type chooses an SpO2 band, from 0 for above 95 down to 8 for 0..60. Each
                // matching sample adds one entry, and only the entry count is used.
                when (type) {
                    0 -> if (it.mSPO2 > 95) {
                        list.add(0)
                    }
                    1 -> if (it.mSPO2 in 91..95) {
                        list.add(0)
                    }
                    2 -> if (it.mSPO2 in 86..90) {
                        list.add(0)
                    }
                    3 -> if (it.mSPO2 in 81..85) {
                        list.add(0)
                    }
                    4 -> if (it.mSPO2 in 76..80) {
                        list.add(0)
                    }
                    5 -> if (it.mSPO2 in 71..75) {
                        list.add(0)
                    }
                    6 -> if (it.mSPO2 in 66..70) {
                        list.add(0)
                    }
                    7 -> if (it.mSPO2 in 61..65) {
                        list.add(0)
                    }
                    8 -> if (it.mSPO2 in 0..60) {
                        list.add(0)
                    }
                }
            }
            LogUtils.e(this, "PDF大小：${list.size}")
            LogUtils.e(this, "PDF大小：${(list.size.toFloat() / getValidValues(historyDto)) * 100}")
            // The result is the band count as a percentage of valid samples. For example, 240 of
            // 300 gives 80.0. With no valid samples, the float division gives NaN or Infinity
            // instead of throwing.
            return (list.size.toFloat() / getValidValues(historyDto)) * 100
        }


        fun getSoundVibration(context: Context): MutableList<Int> {
            val list = mutableListOf<Int>()
            // When O2Tools.isWaveDataStyle is false, the list is 20, 40, 60, 80 and 100. When it
            // is true, it is the fixed list below.
            if (!O2Tools.isWaveDataStyle(context)) {
                (0..4).forEach {
                    list.add(20 + it * 20)
                }
                return list
            }
            list.add(5)
            list.add(10)
            list.add(17)
            list.add(22)
            list.add(35)
            return list
        }

        fun getScreenMode(): List<Int> {
            val list = mutableListOf<Int>()
            (0..1).forEach {
                list.add(it)
            }
            return list
        }

        fun getScreenBrightness(): List<Int> {
            val list = mutableListOf<Int>()
            (0..2).forEach {
                list.add(it)
            }
            return list
        }




        fun getFilterErrorList(inList: List<ChartViewDto>, errorValues: Int): List<ChartViewDto> {
            val list = arrayListOf<ChartViewDto>()
            inList.forEach {
                // The comparison is exact float equality against errorValues, so only points whose
                // value is exactly that code are dropped.
                if (it.value != errorValues.toFloat()) {
                    list.add(it)
                }
            }
            return list
        }

        fun getFilterList(
            list: List<ChartViewDto>?,
            type: Int,
            chartType: Int,
            date: Date
        ): ArrayList<ChartHistoryView.ChartViewItem> {
            // type sets the slots: 0 gives 7 daily slots, 1 gives 29 daily, 2 gives 13 monthly and
            // 3 gives 25 hourly. Any other type leaves count at 0 and returns an empty list. A
            // null or empty input also returns an empty list before any slots are built.
            var timeDiff = 86400L * 1000
            var count = 0
            val result = ArrayList<ChartHistoryView.ChartViewItem>()
            if (null == list || list.isEmpty()) {
                return result
            } else {
                when (type) {
                    0 -> {
                        timeDiff = 1000L * 86400
                        count = 7
                    }
                    1 -> {
                        timeDiff = 1000L * 86400
                        count = 29
                    }
                    2 -> {
                        // Monthly slots step back by calendar month from date.
                        timeDiff = 1000L * 86400 * 31
                        count = 13
                    }
                    3 -> {
                        timeDiff = 1000L * 3600
                        count = 25
                    }
                }
            }
            (count - 1 downTo 0).forEach {
                val chartFilterData = ChartHistoryView.ChartViewItem()
                if (type == 3) {
                    // The hourly slots step back from the midnight that follows date. it=24 lands
                    // on midnight at the start of date's day and it=0 on the next midnight, which
                    // covers the whole day with both ends included.
                    chartFilterData.date = Date(makeLastDate(date).time - it * timeDiff)
                } else if (type == 2) {
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    // Calendar clamps the day to fit the target month. For example, stepping back
                    // one month from March 31 gives the last day of February.
                    calendar.add(Calendar.MONTH, -it)
                    chartFilterData.date = calendar.time
                } else {
                    chartFilterData.date = Date(date.time - it * timeDiff)
                }
                // Every point whose date falls in the slot's day, month or hour is added through
                // addItem, so one slot can hold several values.
                list.forEach { temp ->
                    when (type) {
                        0, 1 -> if (isSameDay(temp.date, chartFilterData.date)) {
                            chartFilterData.addItem(temp.value, chartType)
                        }
                        2 -> if (isSameMonth(temp.date, chartFilterData.date)) {
                            chartFilterData.addItem(temp.value, chartType)
                        }
                        3 -> if (isSameHour(temp.date, chartFilterData.date)) {
                            chartFilterData.addItem(temp.value, chartType)
                        }
                    }
                }
                result.add(chartFilterData)
            }
            return result
        }

        private fun makeLastDate(readyDate: Date): Date {
            val date = Date(readyDate.time)
            // The deprecated Date setters are lenient, so setting hours to 24 rolls the date over
            // to 00:00:00 of the following day. Milliseconds below one second are kept.
            date.hours = 24
            date.minutes = 0
            date.seconds = 0
            return date
        }


        /**
         * 是否是同一个小时
         */
        private fun isSameHour(d1: Date?, d2: Date?): Boolean {
            // The fields are compared in local time through the deprecated Date getters. A null on
            // either side returns false.
            if (d1 != null && d2 != null && d1.date == d2.date &&
                d1.month == d2.month && d1.year == d2.year && d1.hours == d2.hours
            ) {
                return true
            }
            return false
        }

        /**
         * 是否是同一天
         */
        private fun isSameDay(d1: Date?, d2: Date?): Boolean {
            // The hour is ignored, so any two times on the same local calendar day match.
            if (d1 != null && d2 != null && d1.date == d2.date && d1.month == d2.month &&
                d1.year == d2.year
            ) {
                return true
            }
            return false
        }


        private fun isSameMonth(d1: Date?, d2: Date?): Boolean {
            // The day is ignored, so only the local month and year must agree.
            if (d1 != null && d2 != null && d1.month == d2.month &&
                d1.year == d2.year
            ) {
                return true
            }
            return false
        }


        fun getShareCSVTitle(context: Context): MutableList<String>{
            // The six headers are in column order: date and time, SpO2, PR, motion, SpO2 reminder
            // and HR reminder. Rows written under them need the same order.
            val csvTitleList = mutableListOf<String>()
            csvTitleList.add( context.getString(R.string.share_csv_title_date_time))
            csvTitleList.add( context.getString(R.string.share_csv_title_spo2))
            csvTitleList.add( context.getString(R.string.share_csv_title_pr))
            csvTitleList.add( context.getString(R.string.share_csv_title_motion))
            csvTitleList.add( context.getString(R.string.share_csv_title_spo2_reminder))
            csvTitleList.add( context.getString(R.string.share_csv_title_hr_reminder))
            return csvTitleList
        }


        fun getDelayTimeList(): MutableList<String>{
            // The order, longest first, matters because setDelayTime returns indexes into this
            // list.
            val list = mutableListOf<String>()
            list.add("5 min")
            list.add("4 min")
            list.add("3 min")
            list.add("2 min")
            list.add("1 min")
            list.add("30 s")
            return list
        }


        fun setDelayTime(context: Context): Int{
            // Device info slot 22 is read as seconds and turned into an index into
            // getDelayTimeList. For example, 30 gives 5 ("30 s"), 60 gives 4 ("1 min") and 240
            // gives 1 ("4 min"). Any value not listed gives 0 ("5 min"). The !! throws when
            // nothing is stored.
            return when(SpUtils.getDeviceInfo(context,22)!!.toInt()){
                // 0 maps to 6, which is one past the last index of getDelayTimeList. getDelayTime
                // checks for 6 and shows a blank label instead.
                0 -> 6
                30 -> 5
                60 -> 4
                120 -> 3
                180 -> 2
                240 -> 1
                else -> 0
            }
        }

        fun getDelayTime(context: Context,textView: TextView){
            val position = setDelayTime(context)
            // Index 6 would be out of range for the six-entry list, so it is caught here before
            // the lookup.
            if (position != 6){
                textView.text = getDelayTimeList()[position]
            }else{
                textView.text = ""
            }
        }

    }
}
