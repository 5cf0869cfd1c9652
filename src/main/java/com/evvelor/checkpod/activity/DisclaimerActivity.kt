/*
 * Shows the static disclaimer layout; its only behaviour, wired in initData after the content view
 * is set, sends the back row (lin_help_back) to the normal back action.
 */
package com.evvelor.checkpod.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.evvelor.ixnedex.R

class DisclaimerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ckpod_activity_disclaimer)

        initData()
    }

    private fun initData() {

        findViewById<LinearLayout>(R.id.lin_help_back).setOnClickListener { onBackPressed() }

    }
}
