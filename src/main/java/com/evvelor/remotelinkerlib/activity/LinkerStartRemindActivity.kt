/*
 * Shows a reminder screen with an animated image, loaded through Glide, and a confirmation row
 * that must be ticked before the next button can be clicked. Callers launch it through the
 * companion helper, which stores a reset flag in the intent. The next button passes that same flag
 * on to WifiStateActivity, posts an event that closes the progress tip screen, and finishes this
 * screen. The confirmation state is kept only in a field and is applied to the views again after
 * each tap.
 */
package com.evvelor.remotelinkerlib.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.evvelor.r1adapterlib.EventAction
import com.evvelor.r1adapterlib.postEvent
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.utils.CommonUtils
import com.evvelor.remotelinkerlib.view.BgTextView

class LinkerStartRemindActivity : Activity() {

    companion object {
        //isReset true: reset, false: normal setting
        fun actionStartLinkerRemindActivity(context: Context, isReset: Boolean) {
            val intent = Intent(context, LinkerStartRemindActivity::class.java)
            intent.putExtra(CommonUtils.TEXT_IS_RESET, isReset)
            context.startActivity(intent)
        }
    }

    /**
     * Starts false, so the next button stays disabled until the row is tapped. It is a plain
     * field, so it resets to false whenever the activity is recreated.
     */
    private var isSelectOperationConfirmed = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.remotelinker_linker_start_remind)

        initView()
    }


    private fun initView() {
        //gif animation
        Glide.with(this).load(R.drawable.linker_start_remind_gif).into(findViewById<ImageView>(R.id.iv_animation))

        findViewById<BgTextView>(R.id.tv_next).setOnClickListener {
            val intent = Intent(this, WifiStateActivity::class.java)
            // Reads the flag from this activity's own launch intent and uses false when it is
            // missing, so reset mode passes through unchanged.
            intent.putExtra(CommonUtils.TEXT_IS_RESET, this.getIntent().getBooleanExtra(CommonUtils.TEXT_IS_RESET, false))
            startActivity(intent)
            postEvent(EventAction.FINISH_PROGRESS_TIP_ACTIVITY)
            // Finishing here means that pressing back on the Wi-Fi screen does not return to this
            // reminder.
            this@LinkerStartRemindActivity.finish()
        }

        findViewById<LinearLayout>(R.id.ll_container_operation_confirmed).setOnClickListener {
            // Each tap flips the state, so a second tap clears the confirmation and disables the
            // button again.
            isSelectOperationConfirmed = !isSelectOperationConfirmed
            LogUtils.i("isSelectOperationConfirmed " + isSelectOperationConfirmed)

            setCurrentConfirmedStatus()
        }
        // Applies the initial unconfirmed state so the button is disabled from the start.
        setCurrentConfirmedStatus()


    }


    /**
     * Shows the selected or unselected drawable for the flag and makes the next button clickable
     * only when the flag is true.
     */
    private fun setCurrentConfirmedStatus() {
        if (isSelectOperationConfirmed) {
            findViewById<View>(R.id.view_operation_confirmed).setBackgroundResource(R.drawable.operation_selected)
            findViewById<BgTextView>(R.id.tv_next).setCanClickable(true)
        } else {
            findViewById<View>(R.id.view_operation_confirmed).setBackgroundResource(R.drawable.operation_unselected)
            findViewById<BgTextView>(R.id.tv_next).setCanClickable(false)
        }
    }

}
