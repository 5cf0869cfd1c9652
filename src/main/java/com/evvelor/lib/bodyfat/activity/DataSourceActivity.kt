/*
 * Lets the user choose the scale as the data source. Tapping the device row stores the same fixed
 * device name under two preference keys. It then finishes every activity in this task and starts
 * HomeActivity in a new, cleared task, so the home screen starts over with a fresh instance.
 */
package com.evvelor.lib.bodyfat.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.bodyfat.R

class  DataSourceActivity: AppCompatActivity() {

    lateinit var mHandler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bf_activity_data_source)
        mHandler = Handler(Looper.getMainLooper())
        initView()
    }

    private fun initView() {
        findViewById<View>(R.id.lin_help_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<View>(R.id.rl_device_item).setOnClickListener {
            processClick()
        }
    }

    private fun processClick() {
        BasePrefUtils.savePreferences(applicationContext, "current_checkme_pod_device", "Evvelor")
        BasePrefUtils.savePreferences(applicationContext, "current_device_name", "Evvelor")
        // The restart is posted rather than run inline, so it happens after the click callback has
        // returned.
        mHandler.post {
            restartApp()
        }

    }

    private fun restartApp(){
        finishAffinity()
        val intent = Intent()
        intent.setClass(applicationContext, HomeActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the task before HomeActivity starts, so
        // pressing back from it cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)

    }
}
