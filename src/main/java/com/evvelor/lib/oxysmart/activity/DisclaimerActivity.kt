/*
 * Shows a static disclaimer layout; its only wiring is the back row, which returns to the previous
 * screen.
 */
package com.evvelor.lib.oxysmart.activity

import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.evvelor.lib.oxysmart.R

class DisclaimerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.oxys_activity_disclaimer)
        initData()
    }

    private fun initData(){
        findViewById<LinearLayout>(R.id.lin_help_back).setOnClickListener { onBackPressed() }
    }

}
