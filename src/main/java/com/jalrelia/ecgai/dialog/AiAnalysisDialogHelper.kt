/*
 * Keeps at most one analysis dialog and drives it from coroutines. show creates or reuses it, and
 * an optional timer later swaps in an incomplete-analysis message. setMessage updates the text on
 * the main thread and may dismiss the dialog after three seconds. Identity checks stop stale
 * timers from touching a newer dialog.
 */
package com.jalrelia.ecgai.dialog

import android.app.Activity

import com.jalrelia.ecgai.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AiAnalysisDialogHelper {

    private var analysisDialog: AiAnalysisDialog? = null

    /**
     * 开始AI分析, 正在分析心电
     * @param autoDismiss 是否自动提示未完成
     * @param delayTime 显示未完成提示前的等待时间
     */
    fun show(activity: Activity, autoDismiss: Boolean, delayTime: Long){
        if (analysisDialog == null){
            analysisDialog = AiAnalysisDialog(activity)
        }
        analysisDialog?.let {
            if (!it.isShowing){
                it.show()
            }
        }
        if (autoDismiss){
            val shown = analysisDialog
            GlobalScope.launch {
                delay(delayTime)
                // Acts only if no dismiss() and later show() have replaced the instance captured
                // at launch.
                analysisDialog?.takeIf { it === shown }?.let {
                    if (it.isShowing && activity != null){
                        setMessage(activity, R.string.ai_no_complete, R.drawable.ai_analysis_img, false)
                    }
                }
            }
        }
    }

    fun setMessage(activity: Activity, resId: Int, imageResId: Int, needDismiss: Boolean = true){
        analysisDialog?.let {dialog ->
            GlobalScope.launch(Dispatchers.Main) {
                dialog.setMessage(activity, resId, imageResId)
                if(needDismiss){
                    delay(3000)
                    if (analysisDialog === dialog) dismiss()
                }
            }
        }
    }

    fun dismiss(){
        analysisDialog?.let {
            it.dismiss()
            // Clearing the field makes the next show() build a fresh dialog.
            analysisDialog = null
        }
    }

}
