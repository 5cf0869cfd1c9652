/*
 * Builds a message dialog that cannot be cancelled by back press or an outside touch and is sized
 * to 80% of the screen width. It changes the owning activity's background alpha in onCreate and
 * reverts it on dismissal. Call setMessage only after the dialog has been shown, because the text
 * view is looked up in onCreate.
 */
package com.jalrelia.ecgai.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView

import com.evvelor.baselib.utils.BaseUtils
import com.jalrelia.ecgai.R

class AiAnalysisDialog(activity: Activity): Dialog(activity, R.style.dialog_style) {

    private var mActivity: Activity = activity
    private var isSingle = false

    private var messageTv: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_ai_analysis)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        messageTv = findViewById<TextView>(R.id.aiAnalysis)
        val lp: WindowManager.LayoutParams = window!!.attributes
        BaseUtils.setBackgroundAlpha(mActivity,true)
        window!!.decorView.setPadding(0,0,0,0)
        lp.width = (BaseUtils.getScreen(mActivity, true) * 0.8).toInt() //宽度占屏幕80%
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        // Pairs with the earlier true call, so the background change is undone however the dialog
        // closes.
        setOnDismissListener { BaseUtils.setBackgroundAlpha(mActivity,false) }
    }

    /**
     * messageTv is only assigned in onCreate, so show() must run before this call. It returns this
     * for chaining.
     */
    fun setMessage(context: Context, message: Int, imageResId: Int): AiAnalysisDialog{
        messageTv?.text = context.getString(message)
        BaseUtils.setLeftImg(context, imageResId, messageTv!!)
        return this
    }

}
