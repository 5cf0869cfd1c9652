/*
 * RecyclerView adapter that shows one row per vital-sign reading (SpO2, pulse rate, temperature,
 * glucose, and in some layouts cholesterol and uric acid) from three parallel lists, name, unit
 * and value, read by position. Each change method finds its row by looking up a localized label in
 * name, writes formatted text into value and refreshes only that row. Row order depends on isLand
 * and the device type, and changeUiNameData rebuilds the names and units when the glucometer type
 * changes. onBindViewHolder turns an empty value into an empty sign. For glucometer type 9 it
 * switches the glucose row between the reading and an add-device or connection panel, using the
 * state stored by onFreshGluSubDevice.
 */
package com.evvelor.jalrelia.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.BiolandBgmBleResponse
import com.welsanex.blepro.ble.cmd.Pc300BleResponse
import com.evvelor.baselib.utils.cel2FahTemp
import com.evvelor.baselib.utils.fah2CelTemp
import com.evvelor.common.R
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.unit.TempUtils
import com.evvelor.jalrelia.history.glu.getGlu
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.SubDeviceInfo

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PC300DataDetailAdapter(
    var context: Context,
    private val layoutId: Int,
    val onClickAddDevice: () -> Unit,
    deviceType: Int = 68,
    private val isLand: Boolean = false
) : RecyclerView.Adapter<PC300DataDetailAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var isCelsius = true
    /**
     * Locale.ENGLISH keeps the decimal separator a dot, so changeTempUnit can parse the text back
     * with toFloat.
     */
    private val decimalFormat = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH))
    /**
     * Only onBindViewHolder reads this and the next field, and only for the glucose row when
     * curGluDevice is 9.
     */
    private var subGlu427b: SubDeviceInfo? = null
    private var subBleConnected = false
    /**
     * Picks the glucose unit rule in changeUiNameData and the decimal scale in changeGlu. Set it
     * before calling changeUiNameData.
     */
    var curGluDevice = 0  // 当前血糖计对象
    /**
     * name, unit and value share positions. getItemCount follows name, so extra value slots are
     * never shown.
     */
    var name: List<String> = emptyList()
    var unit = emptyList<String>().toMutableList()
    /**
     * An empty string means no reading and is bound as the empty sign.
     */
    var value = emptyList<String>().toMutableList()

    fun getString(id: Int): String {
        return context.getString(id)
    }

    /**
     * The 68 layout has six rows ordered by isLand. Any other type has three rows.
     */
    init {
        if (deviceType == 68) {
            name = if (isLand) listOf(
                getString(R.string.spo2), getString(R.string.temp),
                getString(R.string.CHOL), getString(R.string.PR),
                getString(R.string.GLU), getString(R.string.Uric_Acid)
            ) else listOf(
                getString(R.string.spo2), getString(R.string.PR), getString(R.string.temp),
                getString(R.string.GLU), getString(R.string.CHOL), getString(R.string.Uric_Acid)
            )
            unit = if (isLand) mutableListOf("%", "°C", "mg/dL", "bpm", "mmol/L", "mg/dL")
            else mutableListOf("%", "bpm", "°C", "mmol/L", "mg/dL", "mg/dL")
            // Eight slots for six rows, so a later switch between row sets still has room at every
            // index.
            value = arrayListOf("", "", "", "", "", "", "", "")
        } else {
            name = listOf(
                getString(R.string.spo2),
                getString(R.string.temp), getString(R.string.PR)
            )
            unit = mutableListOf("%", "°C", "bpm")
            value = arrayListOf("", "", "")
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(com.evvelor.jalrelia.R.id.name)
        val unit: TextView
        val value: TextView
        val emptySign: ImageView = itemView.findViewById(com.evvelor.jalrelia.R.id.empty_sign)
        val clNormal: ConstraintLayout = itemView.findViewById(com.evvelor.jalrelia.R.id.cl_normal)
        val clDevice: ConstraintLayout = itemView.findViewById(com.evvelor.jalrelia.R.id.cl_device)
        val tvAddDevice: TextView = itemView.findViewById(com.evvelor.jalrelia.R.id.tv_add_device)
        val llAddDevice: LinearLayout = itemView.findViewById(com.evvelor.jalrelia.R.id.ll_add_device)
        val tvBleStat: TextView = itemView.findViewById(com.evvelor.jalrelia.R.id.tv_ble_state)

        init {
            unit = itemView.findViewById(com.evvelor.jalrelia.R.id.unit)
            value = itemView.findViewById(com.evvelor.jalrelia.R.id.value)
        }
    }

    /**
     * Only name and unit are rebuilt. value keeps its text by index, not by label, so a reading
     * stays at its old position. Type 2 gives six rows, any other type four.
     */
    fun changeUiNameData(gulDeviceType: Int, appGluUnit: Int) {
        if (gulDeviceType == 2) {
            name = if (isLand) listOf(
                getString(R.string.spo2), getString(R.string.temp),
                getString(R.string.CHOL), getString(R.string.PR),
                getString(R.string.GLU), getString(R.string.Uric_Acid)
            ) else listOf(
                getString(R.string.spo2), getString(R.string.PR), getString(R.string.temp),
                getString(R.string.GLU), getString(R.string.CHOL), getString(R.string.Uric_Acid)
            )
            unit = if (isLand) mutableListOf("%", "°C", "mg/dL", "bpm", "mmol/L", "mg/dL")
            else mutableListOf("%", "bpm", "°C", "mmol/L", "mg/dL", "mg/dL")
        } else {
            name = if (isLand) listOf(
                getString(R.string.spo2),
                getString(R.string.temp), getString(R.string.PR),
                getString(R.string.GLU)
            ) else listOf(
                getString(R.string.spo2), getString(R.string.PR),
                getString(R.string.temp), getString(R.string.GLU)
            )
            unit = if (isLand) mutableListOf("%", "°C", "bpm", "mmol/L")
            else mutableListOf("%", "bpm", "°C", "mmol/L")
        }
        // The lists were rebuilt with °C, so the Fahrenheit choice must be applied again.
        if (!isCelsius) unit[name.indexOf(getString(R.string.temp))] = "°F"
        val gluIndex = name.indexOf(getString(R.string.GLU))
        // Uses curGluDevice, not the parameter. Types 2 and 9 follow appGluUnit (0 gives mmol/L,
        // anything else mg/dL), type 4 is always mg/dL, and the rest are mmol/L.
        when (curGluDevice) {
            2, 9 -> {
                if (appGluUnit == 0) unit[gluIndex] = "mmol/L"
                else unit[gluIndex] = "mg/dL"
            }
            4 -> {
                unit[gluIndex] =
                    "mg/dL"
            }
            else -> {
                unit[gluIndex] = "mmol/L"
            }
        }

        notifyDataSetChanged()
    }

    fun onChangeGlucometerType(type: Int, appGluUnit: Int) {
        LogUtils.d("onChangeGlucometerType type  =$type")
        // Stored first so the unit switch inside changeUiNameData sees the new type.
        curGluDevice = type
        changeUiNameData(type, appGluUnit)
        val gluIndex = name.indexOf(getString(R.string.GLU))
        value[gluIndex]
        notifyDataSetChanged()
    }

    /**
     * Needs a full refresh, because the glucose row's position is only resolved at bind time.
     */
    fun onFreshGluSubDevice(device: SubDeviceInfo?, connected: Boolean) {
        LogUtils.d("device = $device, $connected")

        subGlu427b = device
        subBleConnected = connected
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        LogUtils.d("name = $name")
        val view: View = mInflater.inflate(layoutId, parent, false)
        return ViewHolder(view)
    }


    /**
     * The flag is stored before the early return, so later changeTemp calls format in the new unit
     * even when the text is "--". An empty value only changes the label. A number is converted in
     * place and given one decimal.
     */
    fun changeTempUnit(isCelsius: Boolean) {
        this.isCelsius = isCelsius
        val index = name.indexOf(getString(R.string.temp))
        if (value[index] == "--") return
        if (isCelsius) {
            unit[index] = "°C"
            if (value[index].isNotEmpty())
                value[index] = decimalFormat.format(fah2CelTemp(value[index].toFloat())).toString()
        } else {
            unit[index] = "°F"
            if (value[index].isNotEmpty())
                value[index] = decimalFormat.format(cel2FahTemp(value[index].toFloat())).toString()
        }
        notifyItemChanged(index)
    }

    /**
     * A zero reading is ignored and the previous text stays.
     */
    fun changeSpo2(spo2: Int) {
        if (spo2 == 0) return
        val index = name.indexOf(getString(R.string.spo2))
        value[index] = spo2.toString()
        notifyItemChanged(index)
    }

    /**
     * As with SpO2, zero leaves the last pulse rate shown.
     */
    fun changePr(pr: Int) {
        if (pr == 0) return
        val index = name.indexOf(getString(R.string.PR))
        value[index] = pr.toString()
        notifyItemChanged(index)
    }

    /**
     * The converted value is treated as Celsius and turned into Fahrenheit only when isCelsius is
     * false.
     */
    fun changeTemp(temp: Float) {
        val t = TempUtils.convertPc300Temp(temp)
        LogUtils.d("temp: convert:$t")
        val index = name.indexOf(getString(R.string.temp))
        value[index] =
            decimalFormat.format(if (isCelsius) t else cel2FahTemp(t)).toString()
        notifyItemChanged(index)
    }

    /**
     * result 0 is a measurement, 1 shows LOW and 2 shows HI. Any other result leaves the text
     * unchanged but still refreshes the row.
     */
    fun changeGlu(glu: Pc300BleResponse.GluResult) {
        val index = name.indexOf(getString(R.string.GLU))
        if (glu.result == 0) {
            // Type 2 shows one decimal and every other type two.
            val scale = if (curGluDevice == 2) {
                1
            } else {
                2
            }
            // Going through toString gives BigDecimal the printed digits, so HALF_UP rounds them
            // rather than the binary float.
            value[index] = BigDecimal(glu.data.toString()).setScale(scale, RoundingMode.HALF_UP).toString()
            // Converts by 18 only when the device unit differs from the row label. For example,
            // data 108 with glu.unit 1 under an mmol/L label gives 108 / 18 = 6, shown as "6.00"
            // at scale 2.
            if (unit[index] == "mmol/L") {
                if (glu.unit == 1)
                    value[index] =
                        BigDecimal((glu.data / 18).toString()).setScale(
                            scale,
                            RoundingMode.HALF_UP
                        )
                            .toString()
            } else {
                if (glu.unit == 0)
                    value[index] =
                        BigDecimal((glu.data * 18).toString()).setScale(
                            scale,
                            RoundingMode.HALF_UP
                        ).toString()
            }
        } else if (glu.result == 1) {
            value[index] = "LOW"
        } else if (glu.result == 2) {
            value[index] = "HI"
        }
        notifyItemChanged(index)
    }

    /**
     * Readings from 19 to 706 mg/dL are converted to the requested unit. 18 or less shows the lo
     * string, and above 706 the hi string.
     */
    fun changeGlu(res: BiolandBgmBleResponse.GluData, unit: Int) {
        val index = name.indexOf(getString(R.string.GLU))
        if (res.resultMg in 19..706) {
            // resultMg goes in as a float so that getGlu can convert it to the requested unit.
            val n = (BloodSugarData(
                    0,
                    "", "", "", "", 0, false, false, 0, 0, "", false, 0, 0, "", "",
                    "", 0, res.resultMg.toFloat(), 0, 0, "1", 0
                )).getGlu(unit)
            // Always one decimal here, whatever the glucometer type.
            val df = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH))
            value[index] = df.format(n)

        } else if (res.resultMg <= 18) {
            value[index] = getString(R.string.lo)
        } else {
            value[index] = getString(R.string.hi)
        }

        notifyItemChanged(index)
    }

    fun changeChol(chol: Int) {
        val index = name.indexOf(getString(R.string.CHOL))
        // Cholesterol is shown as a whole number with no rounding.
        value[index] = chol.toString()
        notifyItemChanged(index)
    }

    fun changeUa(ua: Float) {
        val index = name.indexOf(getString(R.string.Uric_Acid))
        // Float.toString is used with no fixed decimals, so 5f shows as "5.0".
        value[index] = ua.toString()
        notifyItemChanged(index)
    }

    /**
     * Clears only the visible slots, so every row shows the empty sign. Slots past name.size keep
     * their text.
     */
    fun reset() {
        for (i in name.indices) {
            value[i] = ""
        }
        notifyItemRangeChanged(0, name.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = name[position]
        holder.unit.text = unit[position]
        if (value[position].isEmpty()) {
            holder.value.visibility = View.GONE
            holder.emptySign.visibility = View.VISIBLE
        } else {
            holder.value.visibility = View.VISIBLE
            holder.emptySign.visibility = View.GONE
            holder.value.text = value[position]
        }
        // Only the glucose row has device panels. Its index is looked up again on each bind,
        // because row order can change.
        if (name.indexOf(getString(R.string.GLU)) == position) {
            if (curGluDevice == 9) {
                // The reading panel shows only when a sub-device is known and connected. Otherwise
                // the device panel takes its place.
                var visible = subGlu427b != null && subBleConnected
                holder.clNormal.visibility = if (visible) View.VISIBLE else View.GONE
                holder.clDevice.visibility = if (visible) View.GONE else View.VISIBLE
                holder.llAddDevice.visibility = View.VISIBLE
                holder.tvAddDevice.visibility = if (subGlu427b != null) View.GONE else View.VISIBLE
                // The connection-state text appears only for a known sub-device that is not
                // connected.
                holder.tvBleStat.visibility = if (subGlu427b != null && !subBleConnected) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                if (!subBleConnected) {
                    // Only the displayed text changes, and value keeps the stored reading.
                    holder.value.text = "--"
                }

                // The callback is attached again on every bind of this row.
                holder.tvAddDevice.singleClick {// add Glu
                    onClickAddDevice()
                }
            } else {
                holder.clNormal.visibility = View.VISIBLE
                holder.clDevice.visibility = View.GONE
                holder.llAddDevice.visibility = View.GONE
            }
        } else {
            // Non-glucose rows always show the normal panel. llAddDevice is left as it was.
            holder.clNormal.visibility = View.VISIBLE
            holder.clDevice.visibility = View.GONE
        }
    }

    /**
     * Follows name, so value must have at least this many entries.
     */
    override fun getItemCount(): Int = name.size


}
