/*
 * Shows a note editor as a DialogFragment that starts with the text given at construction and
 * reports the trimmed result to a listener. The host must call setOnClickListener before OK is
 * pressed with text, since the listener is lateinit. onAttach stores the context that onStart uses
 * to size the window.
 */
package com.zalrinix.o2smart.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.tool.Utils

class NoteDialog() : DialogFragment() {
    private lateinit var listener: OnClickListener
    private lateinit var mContext: Context

    // cont rides in the arguments, so a dialog the system re-creates through the no-arg
    // constructor (after rotation or process restore) still has it.
    constructor(cont: String) : this() {
        arguments = bundleOf("note" to cont)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onStart() {
        super.onStart()
        //拿到dialog的window，设置大小宽度为屏幕的0.9
        val dialogWindow = dialog!!.window
        val lp = dialogWindow!!.attributes
        // On a 1080 px wide screen this gives 972 px.
        lp.width = (Utils.getScreenWidth(mContext) * 0.9).toInt() // 宽度
        dialogWindow.attributes = lp
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_note, null)
        //去除title
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        //可撤销为false
        dialog!!.setCanceledOnTouchOutside(false)
        val noteEdit = view.findViewById<EditText>(R.id.note_edit)
        noteEdit.setText(arguments?.getString("note"))
        val btnOk = view.findViewById<Button>(R.id.btn_ok)
        btnOk.setOnClickListener {
            var content = noteEdit.text.toString()
            content = content.trim()
            // Blank or whitespace-only input leaves the dialog open and calls no listener.
            // Otherwise the dialog is dismissed before the listener gets the text.
            if (!TextUtils.isEmpty(content)) {
                dismiss()
                listener.onClick(content)
            }
        }
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        btnCancel.setOnClickListener { dismiss() }
        return view
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        listener = onClickListener
    }

    interface OnClickListener {
        fun onClick(note: String)
    }
}
