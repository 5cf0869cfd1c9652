/*
 * Binds each stored temperature record to a history row, showing a main reading and, when a
 * maximum is recorded, minimum and maximum readings, all in the record's unit. The main reading
 * comes from temp when it is above zero, converted for two device types, and otherwise from an
 * average of byte pairs packed into tempArray. Date, star state and mode icon come straight from
 * the record, and read styling is delegated to the base adapter's setReadUI.
 */
package com.evvelor.jalrelia.history.temp

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.utils.cel2FahTemp
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.common.util.unit.TempUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.BaseHistoryDataAdapter
import com.jalrelia.db.room.TempData
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class TempDataAdapter : BaseHistoryDataAdapter<TempData,BaseViewHolder>(R.layout.item_history_temp) {

    /**
     * English symbols force a dot as the decimal separator in every locale, and the pattern keeps
     * one decimal place, so 36.54 becomes "36.5".
     */
    private val decimalFormat = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH))

    override fun convert(holder: BaseViewHolder, item: TempData) {
        val value: String?
        if (item.temp > 0f) {
            // device types 68 and 75 report raw values that need PC-300 conversion
            if (item.deviceType == 68 || item.deviceType == 75) {
                var pc300Temp = TempUtils.convertPc300Temp(item.temp)
                // The Fahrenheit conversion runs after the PC-300 conversion, so that result is
                // treated as Celsius.
                if (!item.isCelsius) {
                    pc300Temp = cel2FahTemp(pc300Temp)
                }
                value = decimalFormat.format(pc300Temp)
            } else {
                value = decimalFormat.format(if (item.isCelsius) item.temp else cel2FahTemp(item.temp))
            }
        } else {
            // Empty tokens are dropped before pairing; a non-numeric token makes toInt throw.
            val array = item.tempArray.split(",")
                .filter { it.isNotEmpty() }
                .map(String::toInt)
            val avg = ArrayList<Int>()
            // Entries are taken two at a time, low byte first, and each pair gives one value in
            // tenths of a degree Celsius (0x6D, 0x01 gives 365, i.e. 36.5).
            for (i in 0 until array.size - 1 step 2) {
                val value1 = array[i]
                val value2 = array[i + 1]
                avg.add(((value2 and 0xff) shl 8) or (value1 and 0xff))
            }
            // Only values above zero are averaged; with none the average is NaN.
            val avgTemp = avg.filter { it > 0 }.average() / 10
            // avgTemp is a Double, so it is narrowed to Float only for the Fahrenheit conversion.
            value =
                decimalFormat.format(if (item.isCelsius) avgTemp else cel2FahTemp(avgTemp.toFloat()))
        }

        // These are the single Unicode characters for degree Celsius and degree Fahrenheit.
        val unit = if (item.isCelsius) "\u2103" else "\u2109"

        // When maximumTemp is above zero, the main reading is labelled as an average and the
        // min/max views are shown. The mode icon is kept only when mode equals 4. tv_name receives
        // the device name but stays invisible.
        holder.setText(R.id.tv_date, item.measureTime.toyMdHmString(context))
            ?.setText(R.id.tv_temp, value)
            ?.setText(R.id.tv_unit, unit)
            ?.setVisible(R.id.tv_name, false)
            ?.setGone(R.id.iv_object, item.mode != 4.toByte())
            ?.setText(R.id.tv_name, item.deviceName)
            ?.setText(
                R.id.tv_point,
                context.getString(
                    if (item.maximumTemp > 0f) com.evvelor.common.R.string.avg_temp else com.evvelor.common.R.string.temp
                )
            )
            ?.setText(
                R.id.tv_min_temp,
                decimalFormat.format(if (item.isCelsius) item.minimumTemp else cel2FahTemp(item.minimumTemp))
            )
            ?.setText(R.id.tv_min_unit, unit)
            ?.setText(
                R.id.tv_max_temp,
                decimalFormat.format(if (item.isCelsius) item.maximumTemp else cel2FahTemp(item.maximumTemp))
            )
            ?.setText(R.id.tv_max_unit, unit)
            ?.setVisible(R.id.tv_min_temp, item.maximumTemp > 0f)
            ?.setVisible(R.id.tv_min_unit, item.maximumTemp > 0f)
            ?.setVisible(R.id.tv_min_text, item.maximumTemp > 0f)
            ?.setVisible(R.id.tv_max_temp, item.maximumTemp > 0f)
            ?.setVisible(R.id.tv_max_unit, item.maximumTemp > 0f)
            ?.setVisible(R.id.tv_max_text, item.maximumTemp > 0f)
            ?.setBackgroundResource(
                R.id.star,
                if (item.starFlag == 0) R.drawable.unstar else R.drawable.star
            )
        // The read flag and the date, icon and three temperature view IDs are passed to the base
        // adapter.
        setReadUI(context,holder,item.isRead,R.id.tv_date, R.id.iv, R.id.tv_temp, R.id.tv_min_temp, R.id.tv_max_temp)
    }
}
