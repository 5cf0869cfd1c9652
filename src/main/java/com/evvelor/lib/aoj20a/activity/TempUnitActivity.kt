/*
 * Lets the user pick a temperature unit from the temp_unit_array strings, storing the chosen index
 * in the int preference "CURRENT_AOJ20A_TEMP_UNIT". The list marks the stored index; tapping a
 * different row saves it, posts a sticky AojTempEvent with the index and closes the screen.
 */
package com.evvelor.lib.aoj20a.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.aoj20a.eventbus.AojTempEvent
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.adapter.recyclerview.BaseQuickAdapter
import com.evvelor.lib.oxysmart.adapter.recyclerview.VH

import org.greenrobot.eventbus.EventBus

class TempUnitActivity : AppCompatActivity() {

    lateinit var list: List<String>
    lateinit var tempUnitValuesRv: RecyclerView
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Index into temp_unit_array, loaded from preferences in onCreate.
     */
    var currentValue: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aoj_activity_temp_unit)
        //屏幕常亮
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        currentValue = BasePrefUtils.readIntPreferences(applicationContext, "CURRENT_AOJ20A_TEMP_UNIT")
        initView()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.lin_help_back).setOnClickListener { this.onBackPressed() }

        list = applicationContext.resources.getStringArray(R.array.temp_unit_array).asList()
        tempUnitValuesRv = findViewById(R.id.rv_temp_unit_values)
        linearLayoutManager =LinearLayoutManager(applicationContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        tempUnitValuesRv.layoutManager = linearLayoutManager
        val adapter =  object : BaseQuickAdapter<String, View>(list, R.layout.aoj_simple_item) {
            // Each bind sets the row's click listener and shows the marker only on the current
            // index; INVISIBLE keeps the marker's space so rows stay aligned.
            override fun convert(holder: VH<View>, position: Int, data: String, status: Int) {
                holder.getView<RelativeLayout>(R.id.rl_oxy_device_item).setOnClickListener {onItemClick(holder,position,data)}
                val tvDevice = holder.getView<TextView>(R.id.ctv_device)
                tvDevice.text = data
                val rbDevice = holder.getView<View>(R.id.rb_device)
                if (position == currentValue){
                    rbDevice.visibility = View.VISIBLE
                } else {
                    rbDevice.visibility = View.INVISIBLE
                }
            }

            override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: String) {
                // Tapping the already-selected row does nothing and the screen stays open.
                if (currentValue!=position) {
                    itemClick(position)
                }
            }

        }

        tempUnitValuesRv.adapter = adapter
    }

    private fun itemClick(position: Int) {
        currentValue = position
        // Saved before posting; the sticky post lets a subscriber that registers later still
        // receive the index.
        BasePrefUtils.savePreferences(applicationContext,"CURRENT_AOJ20A_TEMP_UNIT", currentValue)
        EventBus.getDefault().postSticky(AojTempEvent(currentValue))
        finish()
    }
}
