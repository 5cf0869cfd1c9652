/*
 * Shows a tip dialog with a single button. Its title, body and button label are string resource
 * ids stored in the arguments. The button dismisses the dialog and then calls the optional
 * listener, while back presses and outside touches do not close it.
 */
package com.zalrinix.o2smart.dialog

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.tool.Utils

class HintTipDialog() : DialogFragment() {
    // The string ids ride in the arguments, so a dialog the system re-creates through the no-arg
    // constructor (after rotation or process restore) still has them.
    constructor(title: Int, content: Int, btn: Int) : this() {
        arguments = bundleOf("title" to title, "content" to content, "btn" to btn)
    }

    /**
     * It is nullable, so pressing the button with no listener set only dismisses the dialog.
     */
    private var listener: OnClickListener? = null
    private lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog!!.window
        val lp = dialogWindow!!.attributes
        // Uses 90% of the screen width.
        lp.width = (Utils.getScreenWidth(mContext) * 0.9).toInt()
        dialogWindow.attributes = lp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.dialog_pi_tip, null)

        val textTitle = view.findViewById<TextView>(R.id.dialog_title)
        val textContent = view.findViewById<TextView>(R.id.dialog_content)

        // requireArguments throws if the no-arg constructor was used and no arguments were set;
        // each id must also be a valid string resource for getString.
        textTitle.text = getString(requireArguments().getInt("title"))
        textContent.text = getString(requireArguments().getInt("content"))

        // requestFeature must run before the window content is set, so it is called here, before
        // the view is returned.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        // Consuming the back key keeps the dialog open until the button is pressed.
        dialog!!.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }

        val btnOk = view.findViewById<Button>(R.id.btn_ok)
        btnOk.text = getString(requireArguments().getInt("btn"))
        btnOk.setOnClickListener {
            dismiss()
            listener?.onClick()
        }
        return view
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.listener = onClickListener
    }

    interface OnClickListener {
        fun onClick()
    }
}
