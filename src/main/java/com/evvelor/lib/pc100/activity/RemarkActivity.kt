/*
 * Edits the note of one stored PC record whose id comes from the launching intent: the current
 * note is read from Realm into a text box, and a counter below the box tracks the trimmed length.
 * Back navigation runs the save step first and finishes the activity only from that step's
 * callback, so the write can end before the screen closes.
 */
package com.evvelor.lib.pc100.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.data.GlobalData
import com.evvelor.lib.pc100.objs.realm.PcRecord
import com.evvelor.lib.pc100.objs.realm.PcRecordDao

class RemarkActivity : AppCompatActivity() {

    lateinit var mHandler: Handler

    /**
     * -1 means no record id was passed; while it stays -1, loading and saving both skip their
     * Realm work.
     */
    var tmpRecordId: Long = -1
    lateinit var remarkContentEt: EditText
    lateinit var remarkContentHintTv: CheckedTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pc_activity_remark)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        mHandler = Handler(Looper.getMainLooper())
        initData()
        initView()
    }

    private fun initData() {
        tmpRecordId = intent.getLongExtra("id", -1)
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.lin_help_back).setOnClickListener {
            onBackPressed()
        }

        remarkContentEt = findViewById(R.id.et_remark_content)
        remarkContentHintTv = findViewById(R.id.tv_remark_content_et_hint)

        remarkContentEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Counts trimmed text, so "  abc " shows "3 / 200"; the hint is checked only when
                // the trimmed length is exactly 200.
                var updatedTextLength: Int = p0.toString().trim().length
                remarkContentHintTv.text =
                    updatedTextLength.toString() + " / 200"
                remarkContentHintTv.isChecked = updatedTextLength == 200
            }

            override fun beforeTextChanged(
                inputTextSequence: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(inputTextSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        loadNoteData()
    }

    private fun loadNoteData() {
        if (remarkContentEt != null && tmpRecordId > -1) {
            // Matches on both the current device name and the id, so a record with this id under
            // another device is not loaded.
            val recordData = OxySmartApplication.oxySmartRealm.where(PcRecord::class.java)
                .equalTo("device.name", GlobalData.deviceName)
                .and()
                .equalTo("id", tmpRecordId)
                .findFirst()
            if (recordData != null) {
                val recordNote = recordData.note
                remarkContentEt.setText(recordNote)
            }
        }
    }

    /**
     * Every path ends by running onSaveDone through the main-looper handler. With an id and
     * non-blank text, the DAO update receives the handler and callback. With no id or blank text,
     * the callback is posted directly.
     */
    private fun saveNote(onSaveDone: Runnable) {
        if (tmpRecordId > -1) {
            val note = remarkContentEt.text.toString().trim()
            if (note.isNotEmpty()) {
                PcRecordDao.update(tmpRecordId, note, mHandler, onSaveDone)
            } else {
                mHandler.post(onSaveDone)
            }
        } else {
            mHandler.post(onSaveDone)
        }
    }

    override fun onBackPressed() {
        backPressed(Runnable {
            super.onBackPressed()
        })
    }

    private fun backPressed(runnable: Runnable) {
        saveNote(runnable)
    }
}
