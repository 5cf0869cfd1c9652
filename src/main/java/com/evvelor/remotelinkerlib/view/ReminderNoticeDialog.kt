/*
 * Shows a full-screen notice dialog whose only built-in action is an OK button that dismisses it.
 * Callers fill in the title and message through the setters, and touches outside the dialog do not
 * cancel it.
 */
package com.evvelor.remotelinkerlib.view

import android.content.Context
import android.widget.TextView
import com.evvelor.remotelinkerlib.R

/**
 * @describe：  提示用户提醒注意的弹框
 *
 */


class ReminderNoticeDialog(context: Context) : BaseFullScreenDialog(context) {
    override val dialogLayoutId: Int get() {
        return R.layout.remote_linker_reminder_notice_dialog
    }

    override fun initView() {

        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            dismiss()
        }
    }

    /**
     * 设置提示的内容
     */

    fun setMsg(msg: String) {
        findViewById<TextView>(R.id.tv_reminder_notice_msg).text = msg
    }

    /**
     * 设置上面的标题
     */

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_title).text = title
    }

    override val isCanceledOnTouchOutSide: Boolean get() {
        return false
    }


}
