/*
 * Lists saved devices through SelectModelAdapter. On a tap, it takes the saved serial at that row
 * and builds a display name from "LEM1 " plus its last four characters. It stores that name under
 * current_m1_name and current_device_name, then relaunches M1HomeActivity as a fresh task.
 */
package com.evvelor.jalrelia.m1

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.lib.jalrelia.application.AppManager
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.m1.adapter.SelectModelAdapter
import com.evvelor.jalrelia.m1.utils.M1Tools.Companion.getSaveSnList
import com.evvelor.jalrelia.m1.utils.StatusBarUtil

class SelectModelActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_model)
        StatusBarUtil.setColor(this, R.color.color4A7ABF)
        AppManager.getInstance().addActivity(this)
        findViewById<ImageView>(R.id.settingBack).setOnClickListener {
            finish()
        }
        val adapter = SelectModelAdapter(this)
        findViewById<ListView>(R.id.selectListView).adapter = adapter
        findViewById<ListView>(R.id.selectListView).setOnItemClickListener { _, _, position, _ ->

            val selectDeviceName = getSaveSnList(this)[position]
            // For a saved entry ABC12345 the name is LEM1 2345; an entry shorter than four
            // characters makes substring throw.
            val returnStatement = "LEM1 ${selectDeviceName.substring(selectDeviceName.length - 4, selectDeviceName.length)}"
            BasePrefUtils.savePreferences(this, "current_m1_name", returnStatement)
            BasePrefUtils.savePreferences(this, "current_device_name", returnStatement)
            // No "object" extra is passed, so M1HomeActivity opens in its offline mode; the flags
            // clear the existing task first, so back does not return here.
            val intent = Intent(this, M1HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            LogUtils.e("选择的设备名：${getSaveSnList(this)[position]}")
            LogUtils.e("选择的设备名：${selectDeviceName.substring(selectDeviceName.length - 4, selectDeviceName.length)}")
        }
    }
}
