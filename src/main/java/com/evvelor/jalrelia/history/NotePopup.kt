/*
 * Bottom sheet for editing a note. setText and setOnAdoptListener configure it in builder style
 * before it is shown, and onCreate fills the field and wires the buttons. The adopt button hands
 * the trimmed text to the listener after the sheet has closed.
 */
package com.evvelor.jalrelia.history

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.lxj.xpopup.core.BottomPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupNoteBinding

@SuppressLint("ViewConstructor")
class NotePopup constructor(context: Context) : BottomPopupView(context) {
    private lateinit var binding: PopupNoteBinding

    private var onAdoptListener: ((String) -> Unit)? = null

    private var text: String = ""

    override fun getImplLayoutId(): Int {
        return R.layout.popup_note
    }

    override fun onCreate() {
        super.onCreate()

        binding = PopupNoteBinding.bind(popupImplView)

        // Closing this way never calls the listener, so the edit is discarded.
        binding.ivDialogShareClose.singleClick {
            dismiss()
        }

        binding.dialogTvBtnAdopt.singleClick {
            dismissWith {
                onAdoptListener?.invoke(binding.etNote.text.toString().trim())
            }
        }

        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s.toString().length
                // The counter shows the current character count over 200, for example "12/200".
                binding.tvSum.text = "$length/200"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // The watcher is attached first, so setting the saved text also updates the counter, and
        // the cursor goes to the end. Text passed to setText after onCreate has run is not shown.
        binding.etNote.setText(text)
        binding.etNote.setSelection(text.length)

    }

    fun setText(text: String): NotePopup {
        this.text = text
        return this
    }

    fun setOnAdoptListener(l: (String) -> Unit): NotePopup {
        onAdoptListener = l
        return this
    }
}
