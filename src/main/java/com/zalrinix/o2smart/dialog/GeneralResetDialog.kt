/*
 * Shows a confirmation dialog whose message and buttons depend on an int code in the arguments. OK
 * dismisses the dialog and then calls the listener if one was set. Cancel dismisses it and turns
 * BleUtils refresh back on.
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
import androidx.fragment.app.DialogFragment
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.tool.BleUtils
import com.zalrinix.o2smart.tool.Utils

class GeneralResetDialog() : DialogFragment() {

	/**
	 * It is lateinit rather than nullable, so the OK handler checks isInitialized before calling
	 * it.
	 */
	private lateinit var listener: OnClickListener
	private lateinit var mContext: Context
	private lateinit var btnCancel: Button
	private lateinit var btnOk: Button
	private lateinit var hintMessage: TextView

	override fun onAttach(context: Context) {
		super.onAttach(context)
		this.mContext = context
	}

	override fun onStart() {
		super.onStart()
		val dialogWindow = dialog!!.window
		val lp = dialogWindow!!.attributes
		lp.width = (Utils.getScreenWidth(mContext) * 0.8).toInt()
		dialogWindow.attributes = lp
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view: View = inflater.inflate(R.layout.dialog_device_factory_reset, null)
		dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
		val result = arguments
		btnCancel = view.findViewById(R.id.btn_cancel)
		btnOk = view.findViewById(R.id.btn_ok)
		hintMessage = view.findViewById(R.id.hint_message)
		dialog!!.setCanceledOnTouchOutside(false)
		dialog!!.setCancelable(false)
		dialog!!.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
		
		if (result != null) {
			// getInt returns 0 for a missing key, so arguments without this key show the
			// factory-reset-completed text. Codes other than 0 and 1 keep the layout's own text.
			when (result.getInt("0X123")) {
				// Both known codes turn the dialog into a notice with one button: Cancel is
				// relabelled OK and the real OK button is hidden. Only the Cancel handler, which
				// restores refresh, can then be reached.
				0X00 -> {
					hintMessage.text = getString(R.string.factory_reset_completed)
					btnCancel.text = getString(R.string.ok)
					btnOk.visibility = View.GONE
				}
				
				0X01 -> {
					hintMessage.text = getString(R.string.retry_connect)
					btnCancel.text = getString(R.string.ok)
					btnOk.visibility = View.GONE
				}
			}
		}
		
		// Dismisses before notifying, so the listener runs while the dialog is already closing.
		view.findViewById<Button>(R.id.btn_ok).setOnClickListener {
			dismiss()
			if (::listener.isInitialized) listener.onClick()
		}
		view.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
			dismiss()
			BleUtils.setIsRefresh(true)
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
