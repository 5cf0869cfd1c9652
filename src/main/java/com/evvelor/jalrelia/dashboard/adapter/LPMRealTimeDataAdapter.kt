/*
 * Shows five lipid readings in a RecyclerView, one row per value, each with a localized label.
 * addAll replaces the stored values and the unit flag, then redraws every row. onBindViewHolder
 * formats each value through LPM311UnitConvert using the unit and a per-row type code, or shows an
 * empty sign when data is missing. Labels are read from string resources once, at construction.
 */
package com.evvelor.jalrelia.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvelor.common.R
import com.evvelor.jalrelia.utils.data.LPM311UnitConvert

class LPMRealTimeDataAdapter(var context: Context) :
    RecyclerView.Adapter<LPMRealTimeDataAdapter.ViewHolder>() {

    private val mInflater: LayoutInflater

    /**
     * Values are kept in the order chol, trig, hdl, ldl, chol/hdl, matching the rows. Binding
     * treats any size other than five as no data.
     */
    private val mData: MutableList<Double> = ArrayList()
    val name: List<String>
    /**
     * Type codes passed to the converter, one per row. Their order differs from the row order: row
     * 1 (trig) uses code 2 and row 2 (hdl) uses code 1.
     */
    val type = listOf<Int>(
        0, 2, 1, 3, 4
    )

    /**
     * A value of 0 selects the mmol/L label, and any other value selects mg/dL.
     */
    var unit = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            mInflater.inflate(com.evvelor.jalrelia.R.layout.item_lpm311_real_time, parent, false)
        return ViewHolder(view)
    }


    /**
     * Clearing first keeps the list at five entries across repeated calls.
     */
    fun addAll(chol:Double,trig:Double,hdl:Double,ldl:Double,cholhdl:Double,unit:Int){
        mData.clear()
        mData.add(chol)
        mData.add(trig)
        mData.add(hdl)
        mData.add(ldl)
        mData.add(cholhdl)
        this.unit = unit
        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Until addAll runs the list is empty, so every row shows the empty sign.
        if (mData.size == 5) {
            // A first value below -10 marks a missing measurement
            if (mData[0] < -10) {
                // Only the first value is checked, so all five rows go empty together.
                holder.emptySign.visibility = View.VISIBLE
                holder.value.visibility = View.GONE
            } else {

                holder.emptySign.visibility = View.GONE
                holder.value.visibility = View.VISIBLE
                holder.value.text = LPM311UnitConvert.getDataStrx(unit, type[position], mData[position])
                if(LPM311UnitConvert.getDataStrx(unit, type[position], mData[position])=="--"){
                    holder.value.text = "--"
                }
                if (unit == 0) {
                    holder.unit.text = "mmol/L"
                } else {
                    holder.unit.text = "mg/dL"
                }




                // Row 4 holds the chol/hdl ratio, so it shows no unit label.
                if (position == 4) {
                    holder.unit.visibility = View.GONE
                } else {
                    holder.unit.visibility = View.VISIBLE
                }


            }
        } else {
            holder.emptySign.visibility = View.VISIBLE
            holder.value.visibility = View.GONE
        }
        // The label is set in every branch, so rows keep their names even with no data.
        holder.name.text = name[position]
    }




    override fun getItemCount(): Int {
        // Fixed at five rows, matching name and type, which both index by position.
        return 5
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val value: TextView
        val unit: TextView
        val name: TextView
        val emptySign: LinearLayout


        init {
            value = itemView.findViewById<View>(com.evvelor.jalrelia.R.id.value) as TextView
            unit = itemView.findViewById(com.evvelor.jalrelia.R.id.unit)
            name = itemView.findViewById(com.evvelor.jalrelia.R.id.name)
            emptySign = itemView.findViewById(com.evvelor.jalrelia.R.id.empty_sign)

        }
    }

    fun getString(a: Int) : String{

        return context.getString(a)
    }

    /**
     * Assigns the inflater and the five labels from the context. The label order must match the
     * order of the values in mData.
     */
    init {
        mInflater = LayoutInflater.from(context)
        name = listOf<String>(
            getString(R.string.CHOL),
            getString(R.string.TRIG),
            getString(R.string.HDL),
            getString(R.string.LDL),
            getString(R.string.CHOL_HDL)
        )
    }
}
