/*
 * Lets the user pick the automatic measurement interval from a string-array list. The stored index
 * is read from preferences and marked in the list. Tapping a different row posts a sticky
 * PcTimeSetterEvent with that index and closes the screen, and HomeActivity.onPcTimeSetterEvent
 * saves it and restarts or cancels its countdown. Positions 1, 2 and 3 become 5, 10 and 30 minutes
 * in HomeActivity.setAutoTimer, and any other position turns the countdown off.
 */
package com.evvelor.lib.pc100.activity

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
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.adapter.recyclerview.BaseQuickAdapter
import com.evvelor.lib.oxysmart.adapter.recyclerview.VH
import com.evvelor.lib.pc100.eventbus.PcTimeSetterEvent
import com.evvelor.lib.pc100.utils.SpannableUtils

import org.greenrobot.eventbus.EventBus

class IntervalSettingsActivity : AppCompatActivity() {

    lateinit var intervalValuesRv: RecyclerView
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var list: List<String>
    var currentValue: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pc_activity_set_interval)
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The list index is the stored value, so the array order must match the cases in
        // HomeActivity.setAutoTimer.
        currentValue = BasePrefUtils.readIntPreferences(applicationContext, "CURRENT_PC_MEASURE_INTERVAL")

        initView()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.lin_help_back).setOnClickListener {
            onBackPressed()
        }

        val array = applicationContext.resources.getStringArray(R.array.measure_interval)
        list = array.asList()
        intervalValuesRv = findViewById(R.id.rv_measure_time_values)
        linearLayoutManager = LinearLayoutManager(applicationContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        intervalValuesRv.layoutManager = linearLayoutManager

        val adapter = object :
                BaseQuickAdapter<String, View>(list, R.layout.oxys_device_item) {
            // Binds each row with its title, a click handler, and a marker shown only on the row
            // whose position equals currentValue. Other rows use INVISIBLE, which keeps the
            // marker's space so the titles stay aligned.
            override fun convert(
                    holder: VH<View>,
                    position: Int,
                    t: String,
                    model: Int,
            ) {
                holder.getView<RelativeLayout>(R.id.rl_oxy_device_item).setOnClickListener {
                    onItemClick(holder, position, t)
                }
                val itemTitle = holder.getView<TextView>(R.id.ctv_device)
                itemTitle.text = t
                val rb = holder.getView<View>(R.id.rb_device)
                if (position == currentValue) {
                    rb.visibility = View.VISIBLE
                } else {
                    rb.visibility = View.INVISIBLE
                }
            }

            // A click on the already selected row is ignored, so no event is posted and the screen
            // stays open.
            override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: String) {
                if (currentValue != position) {
                    itemClick(position)
                }
            }
        }

        intervalValuesRv.adapter = adapter

        SpannableUtils.getSpannableStr(getString(R.string.pc_measure_interval_tips), findViewById<TextView>(R.id.tv_measure_interval_tips))
        SpannableUtils.getSpannableStr(getString(R.string.pc_measure_interval_tips_02), findViewById<TextView>(R.id.tv_measure_interval_tips_02))

    }

    private fun itemClick(position: Int) {
        currentValue = position
        // Posted sticky so HomeActivity still receives it if it registers later. The preference
        // itself is written by HomeActivity, not here.
        EventBus.getDefault().postSticky(PcTimeSetterEvent(position))
        finish()
    }

}
