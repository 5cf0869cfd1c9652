/*
 * Asks for a code and sets or clears the stored ADMIN_MODE flag from it. onAttach keeps the
 * context that onStart uses for sizing and that the OK handler uses for SpUtils.putBoolean. After
 * saving, the optional listener from setOnClickListener gets the new value.
 */
package com.zalrinix.o2smart.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.config.ADMIN_MODE
import com.zalrinix.o2smart.tool.SpUtils
import com.zalrinix.o2smart.tool.Utils

class AdminModeDialog : DialogFragment() {

    /**
     * Optional: the click handler checks isInitialized, so the dialog runs without one.
     */
    private lateinit var listener: OnClickListener
    private lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        val params = window!!.attributes
        // Width is 90% of the screen width, truncated by toInt: 1080 px gives 972.
        params.width = (Utils.getScreenWidth(mContext) * 0.9).toInt()
        window.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_admin_mode, null)

        val window = dialog!!.window
        // Must run before the dialog's content is set, which is why it happens here in
        // onCreateView.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCanceledOnTouchOutside(false)

        val editText = view.findViewById<EditText>(R.id.note_edit)
        val okButton = view.findViewById<Button>(R.id.btn_ok)
        okButton.setOnClickListener {
            // Trimming lets " 204 " match as well.
            val password = editText.text.toString().trim()
            // "204" turns admin mode on, "404" turns it off; anything else just closes
            if (password == "204") {
                SpUtils.putBoolean(mContext, ADMIN_MODE, true)
                if (::listener.isInitialized) listener.onClick(true)
            } else if (password == "404") {
                SpUtils.putBoolean(mContext, ADMIN_MODE, false)
                if (::listener.isInitialized) listener.onClick(false)
            }
            // Reached for every input, so an unknown code closes the dialog and leaves the flag
            // unchanged.
            dismiss()
        }

        val cancelBtn = view.findViewById<Button>(R.id.btn_cancel)
        cancelBtn.setOnClickListener { dismiss() }

        return view
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.listener = onClickListener
    }

    interface OnClickListener {
        fun onClick(admin: Boolean)
    }
}
