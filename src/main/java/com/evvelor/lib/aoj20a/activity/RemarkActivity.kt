/*
 * Edits the user name or the note of one AojTemp record, whose id arrives as the "id" intent
 * extra. Two tabs switch the shared editor between a name mode and a note mode. Each mode fills
 * the editor from the record and lists recent AojUser or AojNote entries below it, and tapping an
 * entry copies its text into the editor. Leaving a tab or pressing back first saves the editor
 * text through the DAO calls, then continues in a Runnable posted on the main-looper handler.
 * currentRemarkType records the active tab, and a record mode of 4 hides the name tab entirely.
 */
package com.evvelor.lib.aoj20a.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvelor.lib.aoj20a.objs.realm.AojNote
import com.evvelor.lib.aoj20a.objs.realm.AojTemp
import com.evvelor.lib.aoj20a.objs.realm.AojTempDao
import com.evvelor.lib.aoj20a.objs.realm.AojUser
import com.evvelor.lib.aoj20a.objs.realm.AojUserDao
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.adapter.realm.BaseRealmRecyclerViewAdapter
import com.evvelor.lib.oxysmart.adapter.realm.SwipeRealmRecyclerViewAdapter
import com.evvelor.lib.oxysmart.adapter.recyclerview.VH

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.realm.Sort

import java.util.concurrent.TimeUnit

class RemarkActivity : AppCompatActivity() {
    /**
     * Copied from the record in initData; the value 4 means only notes can be edited, so the name
     * tab is hidden and the screen starts in note mode.
     */
    var mode: Byte = 0
    /**
     * -1 means no record was given; every save path then skips the database and only runs its
     * continuation.
     */
    var tempRecordId: Long = -1
    lateinit var nameTab: LinearLayout
    lateinit var nameIcon: ImageView
    lateinit var nameTv: CheckedTextView
    lateinit var tmpView: View
    lateinit var noteTab: LinearLayout
    lateinit var noteIcon: ImageView
    lateinit var noteTv: CheckedTextView
    lateinit var remarkContentEt: EditText
    lateinit var remarkContentHintTv: CheckedTextView
    lateinit var recentRecyclerView: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    /**
     * 0 while the name tab is active, 1 while the note tab is; set at the end of loadUserData and
     * loadNoteData, it decides which save runs on tab switch and on back.
     */
    var currentRemarkType: Byte = 0
    /**
     * Main-looper handler passed to every DAO call and used to post continuations, so follow-up UI
     * work such as reloading the list runs on the main thread.
     */
    lateinit var mHandler: Handler
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aoj_activity_remark)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // Created before initView, because the listeners registered there reach saveNote and
        // saveUserInfo, which post through it.
        mHandler = Handler(Looper.getMainLooper())
        // Must run before initView, which reads mode to choose the starting tab.
        initData()
        initView()
    }

    private fun initData() {
        // A missing extra yields -1, so no lookup happens and mode stays 0 (name mode).
        tempRecordId = intent.getLongExtra("id", -1)
        if (tempRecordId > -1) {
            val temp = OxySmartApplication.oxySmartRealm.where(AojTemp::class.java).and()
                .equalTo("id", tempRecordId)
                .findFirst()
            if (temp != null) {
                mode = temp.mode
            }
        }
    }

    private fun initView() {
        val linHelpBack: LinearLayout = findViewById(R.id.lin_help_back)
        linHelpBack.setOnClickListener { onBackPressed() }
        nameTab = findViewById(R.id.ll_temp_remark_tab_user)
        nameIcon = findViewById(R.id.iv_remark_name_label)
        nameTv = findViewById(R.id.tv_remark_name_label)
        tmpView = findViewById(R.id.vid_temp)
        noteTab = findViewById(R.id.ll_temp_remark_tab_note)
        noteIcon = findViewById(R.id.iv_remark_note_label)
        noteTv = findViewById(R.id.tv_remark_note_label)
        // When the name tab is already active (currentRemarkType 0), a click only sets the
        // selection states; nothing is saved or reloaded.
        nameTab.setOnClickListener {
            nameIcon.isSelected = true
            nameTv.isChecked = true
            noteIcon.isSelected = false
            noteTv.isChecked = false
            // Leaving the note tab, the typed text is saved as a note before loadUserData
            // overwrites the editor with the user name.
            if (currentRemarkType.toInt() == 1) {
                saveNote(Runnable {
                    loadUserData()
                })
            }

        }
        noteTab.setOnClickListener {
            nameIcon.isSelected = false
            nameTv.isChecked = false
            noteIcon.isSelected = true
            noteTv.isChecked = true
            // Switching to notes first saves the typed text as the user name. This is skipped in
            // mode 4, where the name tab is hidden, and when the note tab is already active.
            if (mode.toInt() != 4 && currentRemarkType.toInt() == 0) {
                saveUserInfo(Runnable {
                    loadNoteData()
                })
            }
        }
        remarkContentEt = findViewById(R.id.et_remark_content)
        remarkContentHintTv = findViewById(R.id.tv_remark_content_et_hint);
        remarkContentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            // Counts trimmed characters, so "  ab " shows "2 / 100". The checked state marks the
            // limit and is set only when the count is exactly 100.
            override fun afterTextChanged(editable: Editable?) {
                val string: String = editable.toString()
                val len: Int = string.trim().length
                remarkContentHintTv.text = "$len / 100"
                remarkContentHintTv.isChecked = Integer.valueOf(len) == Integer.valueOf(100)
            }
        })

        recentRecyclerView = findViewById(R.id.rv_recent_list)
        layoutManager = LinearLayoutManager(applicationContext)
        layoutManager.orientation = RecyclerView.VERTICAL
        recentRecyclerView.layoutManager = layoutManager
        // Mode 4 starts directly in note mode with the name tab and its spacer removed. Otherwise
        // the screen starts in name mode.
        if (mode.toInt() == 4) {
            nameTab.visibility = View.GONE
            tmpView.visibility = View.GONE
            nameIcon.isSelected = false
            nameTv.isChecked = false
            noteIcon.isSelected = true
            noteTv.isChecked = true
            currentRemarkType = 1
            loadNoteData()
        } else {
            nameIcon.isSelected = true
            nameTv.isChecked = true
            noteIcon.isSelected = false
            noteTv.isChecked = false
            currentRemarkType = 0
            loadUserData()
        }
    }

    private fun loadUserData() {
        if (::remarkContentEt.isInitialized) {
            val temp = OxySmartApplication.oxySmartRealm.where(AojTemp::class.java).and()
                .equalTo("id", tempRecordId)
                .findFirst()
            // A missing record leaves the editor as it is; a record with no user, or a user with
            // no name, clears it.
            if (temp != null) {
                val aojUser = temp.user
                remarkContentEt.setText(if (aojUser?.name != null) aojUser.name else "")
            }
        }
        // Lists only users whose status is 0, newest id first.
        val mResults = OxySmartApplication.oxySmartRealm.where(AojUser::class.java).and()
            .equalTo("status", 0.toByte())
            .sort("id", Sort.DESCENDING).findAll()
        val recyclerAdapter: BaseRealmRecyclerViewAdapter<AojUser, View> =
            object : BaseRealmRecyclerViewAdapter<AojUser, View>(mResults, R.layout.aoj_simple_item) {
                override fun convert(holder: VH<View>, position: Int, data: AojUser, status: Int) {
                    holder.contentView.setOnClickListener {
                        onItemClick(
                            holder,
                            position,
                            data
                        )
                    }
                    val tvItemDevice = holder.getView<TextView>(R.id.ctv_device)
                    tvItemDevice.text = data.name
                }
            }
        recentRecyclerView.adapter = recyclerAdapter
        // throttleFirst keeps the first click in each one-second window, so quick repeated taps
        // copy the name once.
        recyclerAdapter.positionClicks.throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { user: AojUser ->
                processClick(user)
            });
        currentRemarkType = 0
    }

    private fun processClick(user: AojUser) {
        if (::remarkContentEt.isInitialized) {
            remarkContentEt.setText(user.name)
        }
    }

    private fun loadNoteData() {
        if (::remarkContentEt.isInitialized) {
            val temp = OxySmartApplication.oxySmartRealm.where(AojTemp::class.java).and()
                .equalTo("id", tempRecordId)
                .findFirst()
            if (temp != null) {
                remarkContentEt.setText(temp.note)
            }
        }
        // Every stored note is listed, most recent date first.
        val mResults = OxySmartApplication.oxySmartRealm.where(AojNote::class.java).and()
            .sort("date", Sort.DESCENDING).findAll()
        val recyclerAdapter: SwipeRealmRecyclerViewAdapter<AojNote, View>? =
            object : SwipeRealmRecyclerViewAdapter<AojNote, View>(mResults, R.layout.aoj_user_item) {
                override fun getSwipeLayoutResourceId(position: Int): Int {
                    return R.id.oxys_swipe
                }

                override fun convert(holder: VH<View>, position: Int, data: AojNote, status: Int) {
                    super.convert(holder, position, data, status)
                    val deleteButton = holder.getView<View>(R.id.oxys_list_menu)
                    // Deleting closes all open swipe rows first. The note is deleted by its text,
                    // not by the row position.
                    deleteButton.setOnClickListener(View.OnClickListener {
                        closeAllItems()
                        deleteNote(data.note);
                    })
                    val tvItemUserName = holder.getView<TextView>(R.id.tv_item_user_name)
                    tvItemUserName.text = data.note
                }
            }
        recentRecyclerView.adapter = recyclerAdapter
        recyclerAdapter!!.positionClicks.throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { data: AojNote ->
                processNoteClick(data)
            })
        currentRemarkType = 1
    }

    private fun processNoteClick(data: AojNote) {
        if (::remarkContentEt.isInitialized) {
            remarkContentEt.setText(data.note)
        }
    }

    /**
     * Blank or whitespace-only text leaves the record's stored note unchanged. Non-empty text is
     * written to the record, then appended to the history, and only then is run called. Every
     * branch ends in run, so callers such as back navigation always continue.
     */
    private fun saveNote(run: Runnable) {
        if (tempRecordId > -1) {
            val note = remarkContentEt.text.toString().trim()
            if (note.isNotEmpty()) {
                AojTempDao.update(
                    tempRecordId,
                    note,
                    mHandler, Runnable { updateNoteHistory(note, run) })
            } else {
                mHandler.post(run)
            }
        } else {
            mHandler.post(run)
        }
    }

    internal fun deleteNote(note: String) {
        AojNote.delete(note, mHandler) {

        }
    }

    /**
     * Adds the saved text to the AojNote history, so it appears in the recent-notes list the next
     * time that list loads.
     */
    private fun updateNoteHistory(note: String, run: Runnable) {
        if (note.isNotEmpty()) {
            val noteHistoty = AojNote()
            noteHistoty.note = note
            AojNote.create(noteHistoty, mHandler, run);
        } else {
            mHandler.post(run);
        }
    }

    /**
     * Links the trimmed editor text to the record as a user. An existing AojUser with exactly that
     * name is reused; for example "Ann " matches "Ann". Otherwise a new user is created and
     * linked. Blank text detaches any user through setNonUser.
     */
    private fun saveUserInfo(run: Runnable) {
        if (tempRecordId > -1) {
            val note = remarkContentEt.text.toString().trim()
            if (note.isNotEmpty()) {
                val user = OxySmartApplication.oxySmartRealm.where(AojUser::class.java).and()
                    .equalTo("name", note)
                    .findFirst()
                if (user != null) {
                    // The record stores the user's id, not the name.
                    AojTempDao.update(tempRecordId, user.id, mHandler, run)
                } else {
                    val newUser = AojUser()
                    newUser.name = note
                    // The new user's id is not returned here, so the callback looks it up again as
                    // the highest id.
                    AojUserDao.create(newUser, mHandler, Runnable {
                        // the newly created user has the highest id
                        val latest =
                            OxySmartApplication.oxySmartRealm.where(AojUser::class.java).and()
                                .sort("id", Sort.DESCENDING)
                                .findFirst()
                        if (latest != null) {
                            AojTempDao.update(tempRecordId, latest.id, mHandler, run)
                        }
                    })
                }
            } else {
                AojTempDao.setNonUser(tempRecordId, mHandler, run)
            }
        } else {
            mHandler.post(run)
        }
    }

    /**
     * The default back action is deferred until the active tab's text has been saved.
     */
    override fun onBackPressed() {
        backPressed(Runnable { RemarkActivity@ super.onBackPressed() });
    }

    /**
     * Saves whichever tab is active: the note when currentRemarkType is 1, the user name
     * otherwise.
     */
    private fun backPressed(run: Runnable) {
        if (currentRemarkType.toInt() == 1) {
            saveNote(run)
        } else {
            saveUserInfo(run)
        }
    }
}
