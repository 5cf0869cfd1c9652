/*
 * A confirmation dialog for unpairing, not cancelable by outside taps. Cancel just closes it,
 * while "unpair now" runs the optional callback first and then closes.
 */
package com.evvelor.remotelinkerlib.view

import android.widget.TextView
import com.evvelor.remotelinkerlib.R

class DeleteLinkerDialog @JvmOverloads constructor(
    var unpairFunction: (() -> Unit)? = null
) : BaseFullScreenDialog() {
    override val isCanceledOnTouchOutSide: Boolean
        get() = false
    override val dialogLayoutId: Int
        get() = R.layout.remote_linker_delete_linker_dialog

    override fun initView() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_unpair_now).setOnClickListener {
            unpairFunction?.invoke()
            dismiss()
        }
    }
}
