/*
 * Only inflates R.layout.activity_be_burn_config in onCreate. It reads no intent extras and sets
 * no toolbar or listeners.
 */
package com.evvelor.bp.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evvelor.bp.R

class BeBurnConfigActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_be_burn_config)
    }
}
