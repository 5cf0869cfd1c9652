/*
 * Lets the user pick the temperature unit, stored as the index of the chosen row in
 * temp_unit_array. On create the index is read from preferences, and the row at that index shows a
 * check mark. Tapping another row saves the new index, posts it as a sticky TempEvent and closes
 * the screen; tapping the current row does nothing. HomeActivity reads the same preference key
 * when it re-posts TempEvent after saving a record.
 */
package com.evvelor.checkpod.activity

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
import com.evvelor.checkpod.adapter.recyclerview.BaseQuickAdapter
import com.evvelor.checkpod.adapter.recyclerview.VH
import com.evvelor.checkpod.event.TempEvent
import com.evvelor.ixnedex.R
import org.greenrobot.eventbus.EventBus

class TempUnitActivity : AppCompatActivity() {

    lateinit var tempUnitValuesRv: RecyclerView
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var list: List<String>
    /**
     * Index into `list`: 1 means the second string of the array.
     */
    var currentValue = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ckpod_activity_temp_unit)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        // The stored number is used directly as a row index; the `!!` throws if the read gives
        // null.
        currentValue = BasePrefUtils.readIntPreferences(
            applicationContext,
            "CURRENT_CHECK_POD_TEMP_UNIT"
        )!!

        initView()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.lin_help_back).setOnClickListener { onBackPressed() }

        val array = applicationContext.resources.getStringArray(R.array.temp_unit_array)
        list = array.asList()

        tempUnitValuesRv = findViewById<RecyclerView>(R.id.rv_temp_unit_values)
        linearLayoutManager = LinearLayoutManager(applicationContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        tempUnitValuesRv.layoutManager = linearLayoutManager

        val adapter1 = object : BaseQuickAdapter<String, View>(list, R.layout.ckpod_simple_item) {
            override fun convert(holder: VH<View>, position: Int, data: String, status: Int) {
                var itemRL = holder.getView<RelativeLayout>(R.id.rl_oxy_device_item)
                itemRL.setOnClickListener { onItemClick(holder, position, data) }

                var valueNameT = holder.getView<TextView>(R.id.ctv_device)
                valueNameT.text = data

                var valueRB = holder.getView<View>(R.id.rb_device)

                // Only the row whose position equals the stored index shows the mark; INVISIBLE
                // keeps row widths equal.
                if (position == currentValue) {
                    valueRB.visibility = View.VISIBLE
                } else {
                    valueRB.visibility = View.INVISIBLE
                }
            }

            // Overrides the base click handling so a tap on the current unit neither posts an
            // event nor closes the screen.
            override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: String) {
                if (currentValue != position) {
                    itemClick(position)
                }
            }
        }

        tempUnitValuesRv.adapter = adapter1
    }

    /**
     * The field is updated first, then saved. It is posted as a sticky event so a subscriber that
     * registers later still receives the latest unit, and the screen then closes.
     */
    private fun itemClick(position: Int) {
        currentValue = position

        BasePrefUtils.savePreferences(
            applicationContext,
            "CURRENT_CHECK_POD_TEMP_UNIT",
            currentValue
        )

        EventBus.getDefault().postSticky(
            TempEvent(currentValue)
        )
        finish()
    }
}
