/*
 * Shows a permission notice whose text carries one tappable blue link over a key phrase, and sizes
 * its window to 90% of the screen width once it starts. The context saved in onAttach feeds both
 * the string lookups in onCreateView and the width in onStart. Touches outside the dialog do not
 * close it.
 */
package com.zalrinix.o2smart.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.evvelor.lib.jalrelia.application.AppManager
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.tool.Utils

/**
 * Explains a permission. OK closes the dialog and calls the listener, if one is set. Cancel
 * exits the whole app rather than only closing.
 */
class PermissionsDialog : DialogFragment() {
    private lateinit var listener: OnClickListener
    private lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onStart() {
        super.onStart()
        //拿到dialog的window，设置大小宽度为屏幕的0.9
        val dialogWindow = dialog!!.window
        val lp = dialogWindow!!.attributes
        lp.width = (Utils.getScreenWidth(mContext) * 0.9).toInt() // 宽度
        dialogWindow.attributes = lp
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_permissions, null)
        //去除title
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        //可撤销为false
        dialog!!.setCanceledOnTouchOutside(false)
        val noteEdit = view.findViewById<TextView>(R.id.permission_hint)
        val noteText = mContext.getString(R.string.permission_changes_document)
        val keyText = mContext.getString(R.string.permission_key)
        // permission_key must occur inside permission_changes_document, and its first occurrence
        // is used. For example, a key of length 11 found at index 4 covers characters 4 through
        // 14.
        val start = noteText.indexOf(keyText)
        val spanText = SpannableString(noteText)
        // SPAN_EXCLUSIVE_INCLUSIVE lets the span grow over text inserted at its end but not at its
        // start. The color span below covers the same range, so the link reads blue.
        spanText.setSpan(URLSpan("https://developer.android.com/about/versions/marshmallow/android-6.0-changes#behavior-hardware-id"), start, start + keyText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        val colorSpan: ForegroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue))
        spanText.setSpan(colorSpan, start, start + keyText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod the URLSpan would be drawn, but taps on it would not open the
        // link.
        noteEdit.movementMethod = LinkMovementMethod.getInstance()
        noteEdit.text = spanText
        val btnOk = view.findViewById<Button>(R.id.btn_ok)
        btnOk.setOnClickListener {
            dismiss()
            // The isInitialized check avoids the exception a lateinit read would throw when
            // setOnClickListener was never called.
            if (::listener.isInitialized) listener.onClick()
        }
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        btnCancel.setOnClickListener {
           AppManager.getInstance().appExit()
        }
        return view
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        listener = onClickListener
    }

    interface OnClickListener {
        fun onClick()
    }
}
