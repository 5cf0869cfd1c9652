/*
 * Shows a static help page with two paragraphs from string resources, each passed with its
 * TextView through SpannableUtils, plus a back row that acts like the system back button.
 */
package com.evvelor.lib.pc100.activity

import android.os.Bundle
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.pc100.utils.SpannableUtils

class AboutHistoryData : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pc_activity_about_history_data)
        // Keeps the display awake while this page is open.
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initView()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.lin_help_back).setOnClickListener {
            onBackPressed()
        }

        SpannableUtils.getSpannableStr(getString(R.string.pc_about_history_data_p1), findViewById<TextView>(R.id.pc_tv_about_p1))
        SpannableUtils.getSpannableStr(getString(R.string.pc_about_history_data_p2), findViewById<TextView>(R.id.pc_tv_about_p2))
    }
}
