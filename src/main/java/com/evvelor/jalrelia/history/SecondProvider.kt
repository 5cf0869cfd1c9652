/*
 * Binds one row of a health-history list, choosing both the row layout and the binding logic from
 * the `type` passed to the constructor. `layoutId` maps `type` 1 to 13 to a layout, and `convert`
 * casts each node to the matching stored record and fills that layout's views. Most branches share
 * one pattern: `listShowingState` picks between a short date with device name and select icon, or
 * a full date with the `iv` icon. Each branch then hands the record's read flag and view ids to
 * `setReadUI`. For ECG rows, `initEcgAnalysisUi` styles the analysis button from login, upload and
 * analysis state before the rest of that branch runs.
 */
package com.evvelor.jalrelia.history

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.data.ecgai.AnalysisStatusCode
import com.evvelor.baselib.device.DeviceTools.getProductNameAndSnByDeviceType
import com.evvelor.baselib.device.displayHr
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.utils.AiReportUtils
import com.evvelor.baselib.utils.cel2FahTemp
import com.evvelor.baselib.utils.codeIsSanR
import com.evvelor.baselib.utils.getEcgResult
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.common.util.gson.MedicalMetricScale
import com.evvelor.common.util.gson.getP95RealValue
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.toHm
import com.evvelor.common.util.kt.toHmString
import com.evvelor.common.util.kt.toHmsString
import com.evvelor.common.util.kt.toMdHmString
import com.evvelor.common.util.kt.toMdString
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.common.util.kt.toyMdString
import com.evvelor.common.util.unit.TempUtils
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.health.activity.Report
import com.evvelor.jalrelia.history.bp.bpColor
import com.evvelor.jalrelia.history.glu.getGlu
import com.evvelor.jalrelia.history.glu.getUA
import com.evvelor.jalrelia.history.lipids.getCHOL
import com.evvelor.jalrelia.history.lipids.getTRIG
import com.evvelor.jalrelia.history.sleep.getSleepMillis
import com.evvelor.jalrelia.utils.data.LPM311UnitConvert
import com.evvelor.jalrelia.utils.fat.DataUtils
import com.evvelor.jalrelia.utils.fat.weightKgGetReal
import com.jalrelia.db.room.BabyToneData
import com.jalrelia.db.room.BbClipData
import com.jalrelia.db.room.BloodLipidsData
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.HrData
import com.jalrelia.db.room.SleepData
import com.jalrelia.db.room.TempData
import com.jalrelia.db.room.VentilatorStatisticsDailyData
import com.jalrelia.db.room.calculateAHI
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.joda.time.DateTime

/**
 * `type` is read by both `layoutId` and `convert`, so a given value must select a layout whose
 * view ids match the branch that binds it. Each instance serves one kind of record.
 */
class SecondProvider(val type: Int) : BaseHistoryDataNodeAdapter() {

    /**
     * Shared one-decimal formatter for temperatures, so 36.54 shows as "36.5". English symbols
     * keep the decimal separator a dot whatever the device locale is.
     */
    private val decimalFormat = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH))

    /**
     * Any `type` outside 1 to 13 falls back to `item_history_bo`, but `convert` has no branch for
     * such a value, so those rows are inflated and left unfilled.
     */
    override val layoutId: Int get() = when (type) {
        1 -> R.layout.item_history_bo
        2 -> R.layout.item_history_bp
        3 -> R.layout.item_history_weight
        4 -> R.layout.item_history_temp
        5 -> R.layout.item_history_fetal_hr
        6 -> R.layout.item_history_hr
        7 -> R.layout.item_history_glucose
        8 -> R.layout.item_history_lipids
        9 -> R.layout.item_history_ecg
        10 -> R.layout.item_history_sleep
        11 -> R.layout.item_health_report
        12 -> R.layout.item_history_bb_clip
        13 -> R.layout.ventilaor_daily_item_layout
        else -> R.layout.item_history_bo
    }

    /**
     * Returns 2 for every instance, whatever `type` is.
     */
    override val itemViewType: Int get() = 2

    /**
     * Each branch casts `item` to the record class for its `type`, so a node of another class
     * throws ClassCastException. In most branches a nonzero `listShowingState` means a month-day
     * date, a visible device name, a hidden `iv` and a visible select icon reflecting `isSelect`.
     * A zero value means a full year-month-day date, a shown `iv` and a hidden select icon. A null
     * `isRead` is passed to `setReadUI` as false.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {

        when (type) {
            1 -> {
                item as BloodOxyData
                // This flag drives the date length, the name label, the `iv` icon and the select
                // icon together for the row.
                val showDeviceName = item.listShowingState != 0
                val date = if (showDeviceName) item.measureTime.toMdHmString(context)
                else item.measureTime.toyMdHmString(context)
                // `measureDuration` is multiplied by 1000 before being added to the millisecond
                // `measureTime`, so it is counted in seconds. With a duration of 600, the end is
                // 600000 ms later and the row reads as the start date, a dash, and the end's hour
                // and minute. A zero duration shows the start only.
                val time = if (item.measureDuration == 0) date
                else date + "-" + (item.measureTime + item.measureDuration * 1000).toHmString(context)

                // An average SpO2 listed in `InvalidValue.SPO2` is shown as "--" instead of the
                // number. The pulse rate is rendered through `displayHr` with the device type.
                helper.setText(R.id.tv_date, time)
                    .setText(
                        R.id.tv_bo,
                        if (!InvalidValue.SPO2
                                .contains(item.averageSpo2)
                        ) item.averageSpo2.toString() else "--"
                    )
                    .setText(R.id.tv_pr, item.averagePr.displayHr(item.deviceType))
                    .setGone(R.id.iv, showDeviceName)
                    .setVisible(R.id.tv_name, showDeviceName)
                    .setText(
                        R.id.tv_name,
                        getProductNameAndSnByDeviceType(
                            context,
                            item.deviceType,
                            item.deviceName,
                            item.branchCode,
                            item.deviceSn,
                            item.deviceMacAddress
                        )
                    )
                    .setBackgroundResource(
                        R.id.star,
                        if (item.starFlag == 0) R.drawable.unstar else R.drawable.star
                    )
                // The select icon uses GONE rather than INVISIBLE, so it takes no space outside
                // the device-name state.
                helper.getView<ImageView>(R.id.iv_select_ic).run {
                    visibility = if (showDeviceName) View.VISIBLE else View.GONE
                    isSelected = item.isSelect

                }
                // The date, icon, SpO2 and pulse views are the ones handed to `setReadUI` along
                // with the read flag.
                setReadUI(
                    context,
                    helper,
                    item.isRead ?: false,
                    R.id.tv_date,
                    R.id.iv,
                    R.id.tv_bo,
                    R.id.tv_pr
                )
            }
            2 -> {
                // Blood-pressure rows show "sys/dia" as two raw integers, for example 120/80.
                item as BpData
                val showDeviceName = item.listShowingState != 0
                val time =
                    if (showDeviceName) item.measureTime.toMdHmString(
                        context
                    ) else item.measureTime.toyMdHmString(
                        context
                    )

                // `tv_avg` and `tv_level` stay visible only when `dataType` is 1 and are removed
                // for any other value.
                helper.setText(R.id.tv_date, time)
                    .setText(
                        R.id.tv_bp_value,
                        "${item.sys}/${item.dia}"
                    )
                    .setText(R.id.tv_pr_value, item.pulseRate.toString())
                    .setGone(R.id.tv_avg, item.dataType != 1)
                    .setGone(R.id.tv_level, item.dataType != 1)
                    .setGone(R.id.iv, showDeviceName)
                    .setVisible(R.id.tv_name, showDeviceName)
                    .setText(
                        R.id.tv_name,
                        getProductNameAndSnByDeviceType(
                            context,
                            item.deviceType,
                            item.deviceName,
                            item.branchCode,
                            item.deviceSn,
                            item.deviceMacAddress
                        )
                    )
                    .setBackgroundResource(
                        R.id.star,
                        if (item.starFlag == 0) R.drawable.unstar else R.drawable.star
                    )
                // The dot's tint comes from `bpColor` for the record's standard and its sys and
                // dia values. That result is resolved with `colorCompat` and wrapped in a
                // ColorStateList, so the dot's drawable keeps its shape and only changes color.
                helper.getView<View>(R.id.view_bp_point).backgroundTintList =
                    ColorStateList.valueOf(
                        context.colorCompat(
                            bpColor(
                                item.bpStandard,
                                item.sys,
                                item.dia
                            )
                        )
                    )

                helper.getView<ImageView>(R.id.iv_select_ic).run {
                    visibility = if (showDeviceName) View.VISIBLE else View.GONE
                    isSelected = item.isSelect
                }
                setReadUI(
                    context,
                    helper,
                    item.isRead ?: false,
                    R.id.tv_date,
                    R.id.iv,
                    R.id.tv_bp_value,
                    R.id.tv_pr_value
                )
            }
            3 -> {
                // BMI shows "- -" when it is 0, when `memberId` is empty, when `babyFlag` is 1, or
                // when it is above 100. Otherwise the value goes through
                // `DataUtils.retainTheDecimal`.
                item as BodyFatData
                val showDeviceName = item.listShowingState != 0

                val bmi =
                    if (item.bmi == 0.0 || item.memberId.isEmpty() || item.babyFlag == 1 || item.bmi.toFloat() > 100F) "- -" else DataUtils.retainTheDecimal(
                        item.bmi.toString()
                    )
                // Body fat follows the same placeholder rules as BMI except the upper bound: there
                // is no check above 100 here.
                val bodyFat =
                    if (item.bodyFatPercent == 0.0 || item.memberId.isEmpty() || item.babyFlag == 1) "- -" else DataUtils.retainTheDecimal(
                        item.bodyFatPercent.toString()
                    )

                val date = if (showDeviceName) item.measureTime.toMdHmString(
                    context
                ) else item.measureTime.toyMdHmString(context)

                // Weight is taken from `weightKgGetReal` and converted by `UnitUtils` to the
                // user's weight unit, which is shown beside it. The `ctl3` group is hidden only
                // when `deviceType` is 74 or 0 and shown for every other type.
                helper.setText(R.id.tv_date, date)
                    .setText(R.id.tv_weight_unit, UnitUtils.getWeightUnitStr(context))
                    .setText(
                        R.id.tv_weight_value,
                        UnitUtils.changeWeightNoUnitDouble(item.weightKgGetReal().toString())
                    )
                    .setText(R.id.tv_bmi_value, bmi)
                    .setText(R.id.tv_body_fat_value, bodyFat)
                    .setGone(R.id.iv, showDeviceName)
                    .setVisible(R.id.tv_name, showDeviceName)
                    .setText(
                        R.id.tv_name,
                        getProductNameAndSnByDeviceType(
                            context,
                            item.deviceType,
                            item.deviceName,
                            item.branchCode,
                            item.deviceSn,
                            item.deviceMacAddress
                        )
                    )
                    .setGone(
                        R.id.ctl3,
                        if (item.deviceType != 74 && item.deviceType != 0) false else true
                    )
                    .setBackgroundResource(
                        R.id.star,
                        if (item.starFlag == 0) R.drawable.unstar else R.drawable.star
                    )
                helper.getView<ImageView>(R.id.iv_select_ic).run {
                    visibility = if (showDeviceName) View.VISIBLE else View.GONE
                    isSelected = item.isSelect
                }
                setReadUI(
                    context,
                    helper,
                    item.isRead ?: false,
                    R.id.tv_date,
                    R.id.iv,
                    R.id.tv_weight_value,
                    R.id.tv_bmi_value,
                    R.id.tv_body_fat_value,
                )
            }
            4 -> {
                // The same degree sign (Celsius or Fahrenheit, chosen by `isCelsius`) labels the
                // main, minimum and maximum values.
                item as TempData
                val unit = if (item.isCelsius) "\u2103" else "\u2109"
                val showDeviceName = item.listShowingState != 0
                val time = if (showDeviceName) item.measureTime.toMdHmString(
                    context
                ) else item.measureTime.toyMdHmString(context)

                // When `maximumTemp` is above 0, the label reads as an average and the min and max
                // views become visible. Otherwise only the single value and its unit show. The min
                // views are keyed on `maximumTemp` too, not on `minimumTemp`. `iv_object` stays
                // visible only when `mode` is 4.
                helper.setText(R.id.tv_date, time)
                    .setText(
                        R.id.tv_temp,
                        if (item.temp > 0) {
                            // A positive `temp` is a single stored reading. For device types 68
                            // and 75 it first goes through `TempUtils.convertPc300Temp`, and other
                            // types use it directly. In both cases `cel2FahTemp` is applied only
                            // when `isCelsius` is false.
                            when (item.deviceType) {
                                68, 75 -> {
                                    val t = TempUtils.convertPc300Temp(item.temp)
                                    decimalFormat.format(if (item.isCelsius) t else cel2FahTemp(t))
                                }
                                else -> decimalFormat.format(if (item.isCelsius) item.temp else cel2FahTemp(item.temp))
                            }
                        } else {
                            // no single reading: average the values packed pairwise in tempArray
                            val tempList = item.tempArray.split(",")
                                .filter { it.isNotEmpty() }
                                .map { it.toInt() }
                            // Each pair of values adds one entry here, and the entries above zero
                            // are averaged for display. A non-numeric piece in tempArray makes
                            // toInt() throw NumberFormatException before this point.
                            val shorts = mutableListOf<Int>()
                            val maxValue = tempList.size - 1
                            var i = 0

                            // Values are paired at indexes (0,1), (2,3) and so on, low byte first,
                            // giving tenths of a degree Celsius (0x6D, 0x01 gives 365, i.e. 36.5).
                            // The loop reads tempList[i + 1], so i stops at size - 2, and with an
                            // odd count the last value has no partner and is skipped. For 5 values
                            // i runs 0 and 2, and index 4 is ignored.
                            while (i <= maxValue - 1) {
                                shorts.add(((tempList[i + 1] and 0xff) shl 8) or (tempList[i] and 0xff))
                                i += 2
                            }
                            // With no entry above zero, average() returns NaN, which is what gets
                            // formatted. For Fahrenheit the average is turned into a Float before
                            // cel2FahTemp.
                            val avgTemp = shorts.filter { it > 0 }.average() / 10
                            decimalFormat.format(if (item.isCelsius) avgTemp else cel2FahTemp(avgTemp.toFloat()))
                        }
                    )
                    .setText(R.id.tv_unit, unit)
                    .setGone(R.id.iv, showDeviceName)
                    .setVisible(R.id.tv_name, showDeviceName)
                    .setGone(R.id.iv_object, item.mode != 4.toByte())
                    .setText(
                        R.id.tv_name,
                        getProductNameAndSnByDeviceType(
                            context,
                            item.deviceType,
                            item.deviceName,
                            item.branchCode,
                            item.deviceSn,
                            item.deviceMacAddress
                        )
                    )
                    .setText(
                        R.id.tv_point,
                        context.getString(if (item.maximumTemp > 0) R.string.avg_temp else R.string.temp)
                    )
                    .setText(
                        R.id.tv_min_temp,
                        decimalFormat.format(
                            if (item.isCelsius) item.minimumTemp else cel2FahTemp(
                                item.minimumTemp
                            )
                        )
                    )
                    .setText(R.id.tv_min_unit, unit)
                    .setText(
                        R.id.tv_max_temp,
                        decimalFormat.format(
                            if (item.isCelsius) item.maximumTemp else cel2FahTemp(
                                item.maximumTemp
                            )
                        )
                    )
                    .setText(R.id.tv_max_unit, unit)
                    .setVisible(R.id.tv_min_temp, item.maximumTemp > 0)
                    .setVisible(R.id.tv_min_unit, item.maximumTemp > 0)
                    .setVisible(R.id.tv_min_text, item.maximumTemp > 0)

                    .setVisible(R.id.tv_max_temp, item.maximumTemp > 0)
                    .setVisible(R.id.tv_max_unit, item.maximumTemp > 0)
                    .setVisible(R.id.tv_max_text, item.maximumTemp > 0)
                    .setBackgroundResource(
                        R.id.star,
                        if (item.starFlag == 0) R.drawable.unstar else R.drawable.star
                    )
                helper.getView<ImageView>(R.id.iv_select_ic).run {
                    visibility = if (showDeviceName) View.VISIBLE else View.GONE
                    isSelected = item.isSelect
                }
                // The minimum and maximum views are passed to `setReadUI` even when they are
                // hidden.
                setReadUI(
                    context,
                    helper,
                    item.isRead ?: false,
                    R.id.tv_date,
                    R.id.iv,
                    R.id.tv_temp,
                    R.id.tv_min_temp,
                    R.id.tv_max_temp,
                )

            }
            5 -> {
                // `testDuration` is split into hours, minutes and seconds. For 3725 that gives 1,
                // 2 and 5. For 125 it gives 0, 2 and 5, and the hour view and its unit are removed
                // because the duration is under 3600. The minute pair is removed under 60.
                item as BabyToneData
                val showDeviceName = item.listShowingState != 0
                val time = if (showDeviceName) item.measureTime.toMdHmString(
                    context
                ) else item.measureTime.toyMdHmString(context)

                // In this layout `iv` shows only when `hasSound` is 1, so the device-name toggle
                // works on `iv2` instead. The same `iv2` is the icon passed to `setReadUI`.
                helper.setText(R.id.tv_date, time)
                    .setText(R.id.tv_hr, item.averageHr.toString())
                    .setVisible(R.id.iv, item.hasSound == 1)
                    .setText(R.id.tv_hour, (item.testDuration / 3600).toString())
                    .setText(R.id.tv_minute, ((item.testDuration / 60) % 60).toString())
                    .setText(R.id.tv_sec, (item.testDuration % 60).toString())
                    .setGone(R.id.iv2, showDeviceName)
                    .setVisible(R.id.tv_name, showDeviceName)
                    .setGone(R.id.tv_hour, item.testDuration < 3600)
                    .setGone(R.id.tv_unit0, item.testDuration < 3600)
                    .setGone(R.id.tv_minute, item.testDuration < 60)
                    .setGone(R.id.tv_unit1, item.testDuration < 60)
                    .setText(
                        R.id.tv_name,
                        getProductNameAndSnByDeviceType(
                            context,
                            item.deviceType,
                            item.deviceName,
                            item.branchCode,
                            item.deviceSn,
                            item.deviceMacAddress
                        )
                    )
                    .setBackgroundResource(
                        R.id.star,
                        if (item.starFlag == 0) R.drawable.unstar else R.drawable.star
                    )
                helper.getView<ImageView>(R.id.iv_select_ic).run {
                    visibility = if (showDeviceName) View.VISIBLE else View.GONE
                    isSelected = item.isSelect
                }
                setReadUI(
                    context,
                    helper,
                    item.isRead ?: false,
                    R.id.tv_date,
                    R.id.iv2,
                    R.id.tv_hr,
                    R.id.tv_hour,
                    R.id.tv_minute,
                    R.id.tv_sec
                )
            }
            // Same hour, minute and second split and hiding rules as the branch above, applied to
            // `measureDuration`. With 59 seconds only the seconds view remains.
            6 -> {
                item as HrData
                val showDeviceName = item.listShowingState != 0
                val time = if (showDeviceName) item.measureTime.toMdHmString(
                    context
                ) else item.measureTime.toyMdHmString(context)
                helper.setText(R.id.tv_date, time)
                    .setText(R.id.tv_hr, item.avgHr.toString())
                    .setText(R.id.tv_hour, (item.measureDuration / 3600).toString())
                    .setText(R.id.tv_minute, ((item.measureDuration / 60) % 60).toString())
                    .setText(R.id.tv_sec, (item.measureDuration % 60).toString())
                    .setGone(R.id.iv, showDeviceName)
                    .setVisible(R.id.tv_name, showDeviceName)
                    .setGone(R.id.tv_hour, item.measureDuration < 3600)
                    .setGone(R.id.tv_unit0, item.measureDuration < 3600)
                    .setGone(R.id.tv_minute, item.measureDuration < 60)
                    .setGone(R.id.tv_unit1, item.measureDuration < 60)
                    .setText(
                        R.id.tv_name,
                        getProductNameAndSnByDeviceType(
                            context,
                            item.deviceType,
                            item.deviceName,
                            item.branchCode,
                            item.deviceSn,
                            item.deviceMacAddress
                        )
                    )
                    .setBackgroundResource(
                        R.id.star,
                        if (item.starFlag == 0) R.drawable.unstar else R.drawable.star
                    )
                helper.getView<ImageView>(R.id.iv_select_ic).run {
                    visibility = if (showDeviceName) View.VISIBLE else View.GONE
                    isSelected = item.isSelect
                }
                setReadUI(
                    context,
                    helper,
                    item.isRead ?: false,
                    R.id.tv_date,
                    R.id.iv,
                    R.id.tv_hr,
                    R.id.tv_hour,
                    R.id.tv_minute,
                    R.id.tv_sec
                )
            }
            7 -> {
                item as BloodSugarData
                //默认单位 mmol/L
                var unit = "mmol/L"
                // Types other than 0 and 2 keep the raw `value` under the default unit label.
                var value = item.value
                // For type 2, `uricAcidUnit` 0 and 1 select the two mol/L labels, and any other
                // value falls to mg/dL. The number is converted with `getUA` for that same unit,
                // so label and value stay paired.
                if (item.type == 2) {
                    unit = if (item.uricAcidUnit == 0) {
                        "\u03bcmol/L"
                    } else if (item.uricAcidUnit == 1) {
                        "mmol/L"
                    } else "mg/dL"
                    value = item.getUA(item.uricAcidUnit)
                } else if (item.type == 0) {
                    unit = if (item.bloodSugarUnit == 0) {
                        "mmol/L"
                    } else "mg/dL"
                    // For type 0, `bloodSugarUnit` 0 means mmol/L and any other value means mg/dL,
                    // with `getGlu` converting the number to match.
                    value = item.getGlu(item.bloodSugarUnit)
                }


                val showDeviceName = item.listShowingState != 0
                // Device types 96 and 108 show one decimal and all others show two, so 5.6
                // displays as "5.6" or "5.60". A new formatter with English symbols is built on
                // each bind for this.
                val format = when (item.deviceType) {
                    96, 108 -> "0.0"
                    else -> "0.00"
                }
                val time = if (showDeviceName) item.measureTime.toMdHmString(
                    context
                ) else item.measureTime.toyMdHmString(context)

                // The meal-state group is removed when `state` is below 1. From 1 upward it is
                // shown and labelled below.
                helper.setText(R.id.tv_date, time)
                    .setText(
                        R.id.blood_glucose,
                        DecimalFormat(format, DecimalFormatSymbols(Locale.ENGLISH)).format(
                            value
                        )
                    )
                    .setGone(R.id.iv, showDeviceName)
                    .setVisible(R.id.tv_name, showDeviceName)
                    .setGone(R.id.group, item.state < 1)
                    .setText(
                        R.id.tv_name,
                        getProductNameAndSnByDeviceType(
                            context,
                            item.deviceType,
                            item.deviceName,
                            item.branchCode,
                            item.deviceSn,
                            item.deviceMacAddress
                        )
                    )
                    .setText(R.id.tv_unit, unit)
                    .setBackgroundResource(
                        R.id.star,
                        if (item.starFlag == 0) R.drawable.unstar else R.drawable.star
                    )
                // States 1 to 4 map to their own string and icon, and any other state at or above
                // 1 falls back to the fasting pair. The title is chosen by `type`: 1 and 2 have
                // their own strings, and every other type, including 0, uses the glucose title.
                helper.setText(
                    R.id.tv_state, when (item.state) {
                        1 -> R.string.fasting
                        2 -> R.string.before_meals
                        3 -> R.string.after_meals
                        4 -> R.string.random
                        else -> R.string.fasting
                    }
                )?.setImageResource(
                    R.id.iv_state, when (item.state) {
                        1 -> R.drawable.ic_fasting
                        2 -> R.drawable.ic_before_meals
                        3 -> R.drawable.ic_after_meals
                        4 -> R.drawable.ic_random
                        else -> R.drawable.ic_fasting
                    }
                )
                    ?.setText(
                        R.id.tv1,
                        when (item.type) {
                            1 -> R.string.Ketone_Bodies
                            2 -> R.string.Uric_Acid
                            else -> R.string.Blood_Glucose
                        }
                    )
                helper.getView<ImageView>(R.id.iv_select_ic).run {
                    visibility = if (showDeviceName) View.VISIBLE else View.GONE
                    isSelected = item.isSelect
                }
                setReadUI(
                    context,
                    helper,
                    item.isRead ?: false,
                    R.id.tv_date,
                    R.id.iv,
                    R.id.blood_glucose
                )
            }
            8 -> {
                item as BloodLipidsData
                // For device types 68 and 75 this flag is true and removes the second row (`tv2`,
                // `x2`, `line` and `trig`), so only the cholesterol value remains.
                val showUnit = (item.deviceType == 68
                        || item.deviceType == 75)
                val showDeviceName = item.listShowingState != 0
                val time = if (showDeviceName) item.measureTime.toMdHmString(
                    context
                ) else item.measureTime.toyMdHmString(context)
                // Each value is converted for `bloodLipidsUnit` by `getCHOL` or `getTRIG` and then
                // formatted by `LPM311UnitConvert.getDataStrx`, with 0 or 2 as its second
                // argument. Unit 0 labels both rows mmol/L, and any other unit labels them mg/dL.
                helper.setText(R.id.tv_date, time)
                    .setText(
                        R.id.chol,
                        LPM311UnitConvert.getDataStrx(
                            item.bloodLipidsUnit,
                            0,
                            item.getCHOL(item.bloodLipidsUnit)
                        )
                    )
                    .setText(
                        R.id.trig,
                        LPM311UnitConvert.getDataStrx(
                            item.bloodLipidsUnit,
                            2,
                            item.getTRIG(item.bloodLipidsUnit)
                        )
                    )
                    .setText(R.id.x1, if (item.bloodLipidsUnit == 0) "mmol/L" else "mg/dL")
                    .setText(R.id.x2, if (item.bloodLipidsUnit == 0) "mmol/L" else "mg/dL")
                    .setGone(R.id.iv, showDeviceName)
                    .setVisible(R.id.tv_name, showDeviceName)
                    .setText(
                        R.id.tv_name,
                        getProductNameAndSnByDeviceType(
                            context,
                            item.deviceType,
                            item.deviceName,
                            item.branchCode,
                            item.deviceSn,
                            item.deviceMacAddress
                        )
                    )
                    .setGone(R.id.tv2, showUnit)
                    .setGone(R.id.x2, showUnit)
                    .setGone(R.id.line, showUnit)
                    .setGone(R.id.trig, showUnit)
                    .setBackgroundResource(
                        R.id.star,
                        if (item.starFlag == 0) R.drawable.unstar else R.drawable.star
                    )
                helper.getView<ImageView>(R.id.iv_select_ic).run {
                    visibility = if (showDeviceName) View.VISIBLE else View.GONE
                    isSelected = item.isSelect

                }
                setReadUI(
                    context,
                    helper,
                    item.isRead ?: false,
                    R.id.tv_date,
                    R.id.iv,
                    R.id.chol,
                    R.id.trig
                )
            }
            9 -> {
                item as EcgData
                val showDeviceName = item.listShowingState != 0
                // `tv_analysis` shows a diagnosis text, while `btn_analysis` is the action button
                // styled by `initEcgAnalysisUi`.
                val tv_analysis = helper.getView<TextView>(R.id.tv_analysis)
                val btn_analysis = helper.getView<TextView>(R.id.btn_analysis)
                // Must run before the next line: `initEcgAnalysisUi` sets the button's visibility
                // itself, so hiding it afterwards is what keeps it GONE in the device-name state.
                initEcgAnalysisUi(item, btn_analysis)
                if (showDeviceName) btn_analysis.visibility = View.GONE

                // Device type 68 with a `measureMode` above 0 is handled like a finished analysis
                // when choosing the text and heart-rate source below.
                val oldEcg = item.deviceType == 68 && item.measureMode > 0

                // The `codeIsSanR` result of the branch code is passed to both date formatters as
                // an extra argument.
                val time = if (showDeviceName) item.measureTime.toMdHmString(
                    context,
                    item.branchCode.codeIsSanR()
                ) else item.measureTime.toyMdHmString(context, item.branchCode.codeIsSanR())

                // The first path runs only when analysis is not DONE, `oldEcg` is false and
                // `codeIsSanR` is false. It shows the device-side `diagnosisResult` via
                // `getEcgResult`, blank if empty, and uses `hr`. `tv_analysis` is hidden there for
                // device type 87.
                val hr =
                    if (item.analysisState != AnalysisStatusCode.DONE.value && !oldEcg && !item.branchCode.codeIsSanR()
                    ) {
                        tv_analysis.visibility =
                            if (item.deviceType != 87) View.VISIBLE else View.GONE
                        tv_analysis.text =
                            if (item.diagnosisResult.isNotEmpty()) getEcgResult(
                                context,
                                item.diagnosisResult,
                                item.deviceType,
                                item.branchCode.codeIsSanR()
                            ) else ""
                        item.hr.displayHr(item.deviceType, context.getString(R.string.unit_min))
                    } else {
                        // Here `aiDiagnosis` is shown, except that a `codeIsSanR` branch code
                        // replaces it with the `diagnosisResult` text. The heart rate prefers
                        // `avgHr` when it is above 0, so avgHr 0 with hr 72 shows 72.
                        tv_analysis.visibility = View.VISIBLE
                        tv_analysis.text = item.aiDiagnosis
                        if (item.branchCode.codeIsSanR()) {
                            tv_analysis.text =
                                if (item.diagnosisResult.isNotEmpty()) getEcgResult(
                                    context,
                                    item.diagnosisResult,
                                    item.deviceType,
                                    item.branchCode.codeIsSanR()
                                ) else ""
                        }
                        (if (item.avgHr > 0) item.avgHr else item.hr).displayHr(
                            item.deviceType,
                            context.getString(R.string.unit_min)
                        )

                    }

                helper.setText(R.id.tv_date, time)
                    .setText(R.id.tv_time, "${context.getString(R.string.time)}: ${item.measureDuration.toHmsString()}")
                    .setText(R.id.tv_hr, "${context.getString(R.string.HR)}: $hr")
                    .setGone(R.id.iv, showDeviceName)
                    .setVisible(R.id.tv_name, showDeviceName)
                    .setText(
                        R.id.tv_name,
                        getProductNameAndSnByDeviceType(
                            context,
                            item.deviceType,
                            item.deviceName,
                            item.branchCode,
                            item.deviceSn,
                            item.deviceMacAddress
                        )
                    )
                    .setBackgroundResource(
                        R.id.star,
                        if (item.starFlag == 0) R.drawable.unstar else R.drawable.star
                    )
                helper.getView<ImageView>(R.id.iv_select_ic).run {
                    visibility = if (showDeviceName) View.VISIBLE else View.GONE
                    isSelected = item.isSelect

                }
                setReadUI(
                    context,
                    helper,
                    item.isRead ?: false,
                    R.id.tv_date,
                    R.id.iv,
                    R.id.tv_analysis
                )
            }

            10 -> {
                item as SleepData
                val showDeviceName = item.listShowingState != 0
                // Sleep rows date from `startSleep` through `getSleepMillis` and always use the
                // full year-month-day form, with no short date in the device-name state.
                val time = item.startSleep.getSleepMillis().toyMdString()
                // `sleepScore` is stored at ten times its shown size, so 853 displays as "85.3".
                // `sleepDuration` 27000 shows 7 hours and 30 minutes, and unlike the heart-rate
                // rows the hour and minute views are never hidden here.
                helper.setText(R.id.tv_date, time)
                    .setText(R.id.tv_sleep_score, "${item.sleepScore / 10f}")
                    .setText(R.id.tv_hour, (item.sleepDuration / 3600).toString())
                    .setText(R.id.tv_minute, ((item.sleepDuration / 60) % 60).toString())
                    .setGone(R.id.iv, showDeviceName)
                    .setVisible(R.id.tv_name, showDeviceName)
                    .setText(
                        R.id.tv_name,
                        getProductNameAndSnByDeviceType(
                            context,
                            item.deviceType,
                            item.deviceName,
                            item.branchCode,
                            item.deviceSn,
                            item.deviceMacAddress
                        )
                    )
                    .setBackgroundResource(
                        R.id.star,
                        if (item.starFlag == 0) R.drawable.unstar else R.drawable.star
                    )
                helper.getView<ImageView>(R.id.iv_select_ic).run {
                    visibility = if (showDeviceName) View.VISIBLE else View.GONE
                    isSelected = item.isSelect

                }
                setReadUI(
                    context,
                    helper,
                    item.isRead ?: false,
                    R.id.tv_date,
                    R.id.iv,
                    R.id.tv_sleep_score,
                    R.id.tv_hour,
                    R.id.tv_minute
                )
            }
            11 -> {
                item as Report
                val showDeviceName = item.listShowingState != 0
                // `time` is a title and subtitle pair. Type 0 gives a date range, and any other
                // type gives a month name. `reportType` 1 selects the sleep strings, and any other
                // value selects the ECG strings.
                val time = if (item.type == 0) {
                    val title = context.getString(
                        if (item.reportType == 1) R.string.sleep_report else R.string.ecg_report
                    )
                    // One is subtracted from `endDate` before formatting. If `endDate` is the
                    // first instant after the range, the label then shows the last day inside it.
                    val content =
                        "${item.startDate.toMdString()} - ${(item.endDate - 1).toMdString()}"
                    Pair(title, content)

                } else {
                    val title = context.getString(
                        if (item.reportType == 1) R.string.sleep_monthly_report else R.string.ecg_monthly_report
                    )
                    // Joda's `asText` gives the month name of `startDate` in the default locale.
                    val content = DateTime(item.startDate).monthOfYear().asText
                    Pair(title, content)
                }

                // `iv_demo` is shown only for the report whose `id` is -1, and hidden for all
                // others. This layout has no device name or star.
                helper.setText(R.id.tv_date, time.first)
                    .setText(R.id.tv_time, time.second)
                    .setGone(R.id.iv, showDeviceName)
                    .setGone(R.id.iv_demo, item.id != -1L)
                helper.getView<ImageView>(R.id.iv_select_ic).run {
                    visibility = if (showDeviceName) View.VISIBLE else View.GONE
                    isSelected = item.isSelect

                }
                setReadUI(
                    context,
                    helper,
                    item.isRead ?: false,
                    R.id.tv_date,
                    R.id.iv,
                    R.id.tv_time,
                )
            }
            12 -> {
                item as BbClipData
                val showDeviceName = item.listShowingState != 0
                val time = if (showDeviceName) item.measureTime.toMdHmString(
                    context
                ) else item.measureTime.toyMdHmString(context)

                // `tv_name` is made invisible yet still receives `isRecording` and `deviceName`
                // joined by an underscore. This branch sets no star, and `iv_more` takes the place
                // of `iv` in `setReadUI`.
                helper.setText(R.id.tv_date, time)
                    .setText(
                        R.id.tv_alarm_value,
                        item.alarmTimes.toString()
                    )
                    .setText(
                        R.id.tv_rr_value,
                        item.avgRate.toString()
                    )
                    .setVisible(R.id.tv_name, false)
                    .setText(R.id.tv_name, "${item.isRecording}_${item.deviceName}")
                helper.getView<ImageView>(R.id.iv_select_ic).run {
                    visibility = if (showDeviceName) View.VISIBLE else View.GONE
                    isSelected = item.isSelect

                }
                setReadUI(
                    context,
                    helper,
                    item.isRead ?: false,
                    R.id.tv_date,
                    R.id.iv_more,
                    R.id.tv_rr_value,
                    R.id.tv_alarm_value,
                )
            }

            13 -> {
                item as VentilatorStatisticsDailyData
                val showDeviceName = item.listShowingState != 0
                // `toHm` yields hours first and minutes second, written as "<h>h<m>min".
                val recordTIme = item.recordingTime.toHm()
                helper.setText(
                    R.id.tv_use_time,
                    "${context.getString(R.string.use_time)}:${recordTIme.first}h${recordTIme.second}min"
                )
                // `pressureMM` may be null, in which case `p95` is null and the row shows "--".
                // Because `pa` is either a Float or that string, it is only used through string
                // interpolation.
                val p95 = item.pressureMM?.getP95RealValue(MedicalMetricScale.PRESSURE)
                // -1 marks an invalid P95 value
                val pa = if (p95 != null && p95 != -1.0f) p95 else "--"
                // The date comes from `usageDate` in full form regardless of `listShowingState`.
                // The AHI figure is computed on each bind by `calculateAHI`.
                helper.setText(R.id.tv_date, item.usageDate.toyMdString(context))
                    .setText(
                        R.id.tv_score, item.todayScore.toString()
                    )
                    .setText(
                        R.id.tv_pressure,
                        "${context.getString(R.string.pressure_p95)}:$pa ${
                            context.getString(R.string.pressure_unit)
                        }"
                    )
                    .setText(
                        R.id.tv_ahi,
                        "${context.getString(R.string.AHI)}:${item.calculateAHI()} ${
                            context.getString(R.string.ahi_unit)
                        }"
                    )
                    .setVisible(R.id.tv_name, false)
                    .setText(R.id.tv_name, "${item.deviceName}")
                    .setBackgroundResource(
                        R.id.star,
                        if (item.starFlag == 0) R.drawable.unstar else R.drawable.star
                    )
                helper.getView<ImageView>(R.id.iv_select_ic).run {
                    visibility = if (showDeviceName) View.VISIBLE else View.GONE
                    isSelected = item.isSelect

                }
                // `tv_score_unit` is passed to `setReadUI` as well, though this branch never sets
                // its text.
                setReadUI(
                    context,
                    helper,
                    item.isRead ?: false,
                    R.id.tv_date,
                    R.id.iv,
                    R.id.tv_score,
                    R.id.tv_use_time,
                    R.id.tv_pressure,
                    R.id.tv_ahi,
                    R.id.tv_score_unit,
                )
            }

        }
    }


    /**
     * Called with `btn_analysis`, despite the parameter name. The checks run in a fixed order:
     * unsupported AI first, then login, then upload in progress, then `analysisState`. The first
     * match decides the button's text, color and background.
     */
    private fun initEcgAnalysisUi(item: EcgData, tvAnalysis: TextView) {
        // Durations below 30 make the button INVISIBLE rather than GONE, so it keeps its space in
        // the row. The styling below is still applied either way.
        tvAnalysis.visibility =
            if (item.measureDuration < 30) View.INVISIBLE else View.VISIBLE
        // Records for which `unSupportEcgAi` is true always get the plain view-report style,
        // whatever their login or analysis state.
        if (AiReportUtils.unSupportEcgAi(item)) {
            tvAnalysis.text = context.getString(R.string.view_report)
            tvAnalysis.setTextColor(context.colorCompat(R.color.color_3784fb))
            tvAnalysis.setBackgroundResource(R.drawable.history_item_btn_white_shape)
        } else {
            // Logged-out users always see the blue AI-analysis button, before upload or analysis
            // state is looked at.
            if (!LoginHelper.hasLogin()) {
                tvAnalysis.text = context.getString(R.string.ai_analysis)
                tvAnalysis.setTextColor(context.colorCompat(R.color.color_white))
                tvAnalysis.setBackgroundResource(R.drawable.history_item_btn_blue_shape)
            } else {
                // `isUploading` takes priority over `analysisState`, so a record that is uploading
                // shows the synchronizing label even if an analysis exists.
                if (item.isUploading) {
                    tvAnalysis.text =
                        context.getString(R.string.synchronizing)
                    tvAnalysis.setBackgroundResource(R.drawable.history_item_btn_blue_shape)
                    tvAnalysis.setTextColor(context.colorCompat(R.color.color_white))

                } else
                    when (item.analysisState) {
                        // `dataCanPremiumAi` is written back onto the record during binding, so
                        // each bind of an unanalysed row refreshes that field. It is true only for
                        // uploaded records that `MembershipServiceUtil.checkPremiumAiServer`
                        // accepts for their create time and branch code. When true, the text,
                        // color and background all switch to the premium variants together.
                        AnalysisStatusCode.UN.value -> {
                            item.dataCanPremiumAi =
                                item.isUploaded && MembershipServiceUtil.checkPremiumAiServer(
                                    item.createTime,
                                    item.branchCode
                                )
                            tvAnalysis.text =
                                context.getString(if (item.dataCanPremiumAi) R.string.p_analysis else R.string.ai_analysis)
                            tvAnalysis.setTextColor(
                                context.colorCompat(
                                    if (item.dataCanPremiumAi) R.color.color_86691F
                                    else R.color.color_white
                                )
                            )
                            if (item.dataCanPremiumAi) {
                                tvAnalysis.setBackgroundResource(com.evvelor.baselib.R.drawable.icon_permium)
                            } else {
                                tvAnalysis.setBackgroundResource(R.drawable.history_item_btn_blue_shape)
                            }

                        }
                        // These four states share styling keyed on `isPremiumReport` equal to 1,
                        // and differ only in text. States outside the listed ones match no branch,
                        // so the button's text, color and background are left as they were before
                        // this call.
                        AnalysisStatusCode.DONE.value, AnalysisStatusCode.ING_1.value, AnalysisStatusCode.ING_4.value, AnalysisStatusCode.ERROR.value
                        -> {
                            val isPremium = item.isPremiumReport
                            tvAnalysis.setTextColor(
                                context.colorCompat(
                                    if (isPremium == 1) R.color.color_86691F
                                    else R.color.color_3784fb
                                )
                            )
                            tvAnalysis.setBackgroundResource(
                                if (isPremium == 1) R.drawable.history_item_btn_yellow_shape
                                else R.drawable.history_item_btn_white_shape
                            )
                            // DONE shows a report label (premium or plain), both in-progress
                            // states show analyzing, and ERROR shows the error text. The empty
                            // fallback cannot be reached from the states this branch accepts.
                            tvAnalysis.text = when (item.analysisState) {
                                AnalysisStatusCode.DONE.value -> {
                                    if (isPremium == 1)
                                        context.getString(R.string.p_report)
                                    else context.getString(R.string.view_report)
                                }
                                AnalysisStatusCode.ING_1.value, AnalysisStatusCode.ING_4.value -> context.getString(
                                    R.string.analyzing
                                )
                                AnalysisStatusCode.ERROR.value -> context.getString(R.string.analysis_error)
                                else -> ""
                            }

                        }
                    }
            }
        }

    }
}
