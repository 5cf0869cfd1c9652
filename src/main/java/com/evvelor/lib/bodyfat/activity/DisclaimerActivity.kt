/*
 * Shows the disclaimer layout. Its only behaviour is the back control, which calls onBackPressed.
 */
package com.evvelor.lib.bodyfat.activity

import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.evvelor.lib.bodyfat.R

class DisclaimerActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bf_activity_disclaimer)
        initData()
    }

    private fun initData() {
        // This back arrow is the only control wired on this screen.
        findViewById<LinearLayout>(R.id.lin_help_back).setOnClickListener {
            onBackPressed()
        }
    }
}
