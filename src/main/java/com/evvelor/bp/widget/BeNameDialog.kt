/*
 * Shows a dialog for entering a name, prefilled from oriName, with a list of names already stored
 * on BP and ECG results. onAttach makes the host context the listener, and the fragment lifecycle
 * runs it before onCreateView, so the text watcher can report at once. Each edit with non-empty
 * trimmed text goes straight to the listener, with no confirm step. Tapping a stored name copies
 * it into the edit box, which reports it through the same watcher.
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

class BeNameDialog: DialogFragment() {

    /**
     * Read only in onCreateView, so it takes effect only if set before the view is created.
     */
    var oriName: String? = null

    internal lateinit var listener: NameInputListener
    lateinit var nameEdit: EditText
    lateinit var nameList: ListView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val dialog = inflater.inflate(R.layout.name_dialog_layout, container, false)

        nameEdit = dialog.findViewById<EmojiExcludeEditText>(R.id.name_text_input)
        // The prefill happens before the watcher is added, so the starting text is not reported to
        // the listener.
        nameEdit.setText(oriName)
        nameEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // "  Ann " is reported as "Ann". Text made only of spaces is never reported, so the
            // listener keeps the last non-empty name.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var tempName = s.toString()
                tempName = tempName.trim()
                if (tempName.isNotEmpty()) {
                    listener.onNameInput(tempName)
                }
            }
        })

        nameList = dialog.findViewById(R.id.be_name_history_list)
        setupList()

        return dialog
    }

    private fun setupList() {
        var nameArray = kotlin.collections.ArrayList<String>()

        // Each Realm query returns distinct names sorted ascending. ECG names are appended only if
        // new. BP ["Ann","Tom"] plus ECG ["Bob","Tom"] gives ["Ann","Tom","Bob"], so the merged
        // list is not sorted as a whole.
        val realmBpResultList = BpApplication.bpRealm.where(BeBpResult::class.java).distinct("name").sort("name", Sort.ASCENDING).findAll()
        for (bpResult in realmBpResultList) {
            if (bpResult.name.isNotEmpty() && !nameArray.contains(bpResult.name)) {
                nameArray.add(bpResult.name)
            }
        }

        val realmEcgResultList = BpApplication.bpRealm.where(BeEcgResult::class.java).distinct("name").sort("name", Sort.ASCENDING).findAll()
        for (ecgResult in realmEcgResultList) {
            if (ecgResult.name.isNotEmpty() && !nameArray.contains(ecgResult.name)) {
                nameArray.add(ecgResult.name)
            }
        }

        // When no names are stored, the list gets no adapter and no click handler.
        if (nameArray.isNotEmpty()) {
            val listAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1, android.R.id.text1, nameArray)

            nameList.adapter = listAdapter
            nameList.setOnItemClickListener { _, _, position, _ ->
                nameEdit.setText(nameArray[position])
            }
        }
    }

    interface NameInputListener {
        fun onNameInput(name: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as NameInputListener
        } catch (e: ClassCastException) {
            throw ClassCastException("${context.toString()} must implement NameInputListener")
        }
    }
}
