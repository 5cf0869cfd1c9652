/*
 * Shows the disclaimer page in the theme from the "modelTheme" extra, defaulting to AppTheme, with
 * a back control that closes it.
 */
package com.evvelor.bp.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.evvelor.bp.R

class DisclaimerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so the layout inflates with it.
        setTheme(intent.getIntExtra("modelTheme", R.style.AppTheme))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bp_activity_disclaimer)
        initData()

    }

    private fun initData() {
        findViewById<LinearLayout>(R.id.lin_help_back).setOnClickListener {
            onBackPressed()
        }
    }


}
