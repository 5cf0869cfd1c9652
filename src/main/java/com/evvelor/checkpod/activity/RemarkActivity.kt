/*
 * Edits the note of one CkPodAppRecord, chosen by the "id" intent extra. On open the stored note
 * fills the text field, and a watcher shows the trimmed length out of 200. Back saves the trimmed
 * text through CkPodAppRecord.updateNote with a runnable. That runnable posts a sticky NoteEvent
 * with the same text, then runs the normal back action.
 */
package com.evvelor.checkpod.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.realm.dto.ex.CkPodAppRecord
import com.evvelor.checkpod.event.NoteEvent
import com.evvelor.ixnedex.databinding.CkpodActivityRemarkBinding
import androidx.appcompat.app.AppCompatActivity
import org.greenrobot.eventbus.EventBus

class RemarkActivity : AppCompatActivity() {

    private lateinit var recordId: String
    private lateinit var binding: CkpodActivityRemarkBinding
    lateinit var mHandler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CkpodActivityRemarkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mHandler = Handler(Looper.getMainLooper())
        // The `!!` throws if the extra is missing. An empty id skips both loading and saving.
        recordId = intent.getStringExtra("id")!!
        initView()
    }

    private fun initView() {

        binding.linHelpBack.setOnClickListener { onBackPressed() }

        binding.etRemarkContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The count ignores leading and trailing spaces: "  hi " shows "2 / 200". The hint
                // is marked checked only at exactly 200.
                val length: Int = s.toString().trim().length
                binding.tvRemarkContentEtHint.text = "$length / 200"

                binding.tvRemarkContentEtHint.isChecked = length == 200
            }

        })

        loadNoteData()
    }

    /**
     * If no record has this id, the field stays empty.
     */
    private fun loadNoteData() {
        if (recordId.isNotEmpty()) {
            val record = BaseApplication.PUB_EX_REALM.where(CkPodAppRecord::class.java).equalTo("id", recordId)
                .findFirst()
            if (record != null) {
                val note = record.note
                binding.etRemarkContent.setText(note)
            }
        }
    }

    /**
     * With an id, the runnable is handed to updateNote together with the handler. Without one it
     * is posted straight away, so back still works.
     */
    private fun saveNote(runnable: Runnable) {
        if(recordId.isNotEmpty()){
            val note: String = binding.etRemarkContent.text.toString().trim()
            // A blank note is written too, so erasing the text clears the stored note.
            CkPodAppRecord.updateNote(recordId, note, mHandler, runnable)
        } else {
            mHandler.post(runnable)
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed runs inside the runnable, so leaving the screen waits for saveNote
        // to run it.
        backPressed {
            val remark = binding.etRemarkContent.text.toString().trim()
            EventBus.getDefault().postSticky(
                NoteEvent(remark)
            )
            super.onBackPressed()
        }
    }

    private fun backPressed(runnable: Runnable){
        saveNote(runnable)
    }
}
