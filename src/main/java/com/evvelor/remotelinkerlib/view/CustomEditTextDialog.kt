/*
 * A full-screen text-entry dialog, not cancelable by outside taps, whose title and hint come from
 * constructor arguments. The left button hands the current text to sureListener, and the right
 * button closes the dialog.
 */
package com.evvelor.remotelinkerlib.view

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.evvelor.remotelinkerlib.R

class CustomEditTextDialog constructor(
    context: Context,
    var titleString: String,
    var etHints: String = "",
    var sureListener: ((String) -> Unit)? = null
) : BaseFullScreenDialog(context) {
    override val isCanceledOnTouchOutSide: Boolean
        get() = false
    override val dialogLayoutId: Int
        get() = R.layout.remote_linker_custom_edittext_dialog

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = titleString
        findViewById<EditText>(R.id.et_content).hint = etHints
        findViewById<TextView>(R.id.tv_left).setOnClickListener {
            // The text is read at click time and passed even when empty. This button does not
            // dismiss, so the listener decides whether to close.
            sureListener?.invoke(findViewById<EditText>(R.id.et_content).text.toString())
        }
        findViewById<TextView>(R.id.tv_right).setOnClickListener { dismiss() }
    }
}
