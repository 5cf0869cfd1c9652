/*
 * Shows a dialog for entering a note, prefilled from oriNote, with a list of notes already stored
 * on BP and ECG results. onAttach makes the host context the listener before onCreateView builds
 * the view. Every text change is then passed to that listener at once. Tapping a stored note
 * copies it into the edit box, which reports it through the same watcher.
 */
package com.evvelor.bp.widget

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import com.evvelor.baselib.realm.dto.bp.BeBpResult
import com.evvelor.baselib.realm.dto.bp.BeEcgResult
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import io.realm.Sort

class BeNoteDialog: DialogFragment() {

    /**
     * Read only in onCreateView, so it takes effect only if set before the view is created.
     */
    var oriNote: String? = null

    internal lateinit var listener: NoteInputListener
    lateinit var noteEdit: EditText
    lateinit var noteList: ListView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val dialog = inflater.inflate(R.layout.note_dialog_layout, container, false)

        noteEdit = dialog.findViewById(R.id.note_text_input)
        // The prefill happens before the watcher is added, so the starting note is not reported.
        noteEdit.setText(oriNote)
        noteEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var tempNote = s.toString()
                // The text is sent untrimmed, even when empty, so clearing the box reports "" to
                // the listener.
                listener.onNoteInput(tempNote)
            }
        })

        noteList = dialog.findViewById(R.id.be_note_history_list)
        setupList()

        return dialog
    }

    fun setupList() {
        var noteArray = kotlin.collections.ArrayList<String>()

        val realmBpResultList = BpApplication.bpRealm.where(BeBpResult::class.java).distinct("note").sort("note", Sort.ASCENDING).findAll()
        for (bpResult in realmBpResultList) {
            if (bpResult.note.isNotEmpty() && !noteArray.contains(bpResult.note)) {
                noteArray.add(bpResult.note)
            }
        }

        // ECG notes are appended after the sorted BP notes, skipping any already present. BP
        // ["a","c"] plus ECG ["b","c"] gives ["a","c","b"].
        val realmEcgResultList = BpApplication.bpRealm.where(BeEcgResult::class.java).distinct("note").sort("note", Sort.ASCENDING).findAll()
        for (ecgResult in realmEcgResultList) {
            if (ecgResult.note.isNotEmpty() && !noteArray.contains(ecgResult.note)) {
                noteArray.add(ecgResult.note)
            }
        }

        // With no stored notes, the list stays without an adapter or click handler.
        if (noteArray.isNotEmpty()) {
            val listAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1, android.R.id.text1, noteArray)

            noteList.adapter = listAdapter
            noteList.setOnItemClickListener { _, _, position, _ ->
                noteEdit.setText(noteArray[position])
            }
        }
    }

    interface NoteInputListener {
        fun onNoteInput(note: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as NoteInputListener
        } catch (e: ClassCastException) {
            // Rethrown with a message naming the host that lacks the callback.
            throw ClassCastException("${context.toString()} must implement NoteInputListener")
        }
    }
}
