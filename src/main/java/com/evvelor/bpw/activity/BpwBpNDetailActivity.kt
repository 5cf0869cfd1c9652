/*
 * Shows one stored blood pressure reading, loaded by id from the Realm database, and lets the user
 * rename it, add a note, delete it or share a screenshot of the screen. onCreate reads the id from
 * the launching intent and fills the views, then draws the result gauge after a short delay. Name
 * and note edits come back through the dialog listener callbacks. Each is written locally in an
 * async transaction that clears its update flag, then sent to the server, and the flag is set
 * again on a 200 response. Sharing runs through mHandler: a message with what 1010 captures the
 * window and hands it to ShareUtils, and any other message is read as carrying a Uri to send.
 */
package com.evvelor.bpw.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.evvelor.baselib.realm.dto.bp.BpwBpResult
import com.evvelor.baselib.utils.TimeUtils
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.data.BpConstant
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.dialog.DialogHelper
import com.evvelor.bp.utils.ShareUtils
import com.evvelor.bp.widget.BeBpResultView
import com.evvelor.bp.widget.BeNameDialog
import com.evvelor.bp.widget.BeNoteDialog
import com.evvelor.bpw.cloud.HttpUtils
import io.realm.Realm
import org.xutils.x
import java.io.File

/**
 * Implements both dialog listener interfaces, so BeNameDialog and BeNoteDialog shown from here
 * report the edited text back to onNameInput and onNoteInput.
 */
class BpwBpNDetailActivity : AppCompatActivity(), BeNoteDialog.NoteInputListener, BeNameDialog.NameInputListener {
    /**
     * Bound to the main looper and passed to ShareUtils.shareToNet; every message whose what is
     * not 1010 must carry a Uri in obj.
     */
    lateinit var mHandler: Handler
    /**
     * Realm-managed record shown on screen; every later write to it happens inside a bpRealm
     * transaction. It is null when no record matches the id, and then onCreate finishes.
     */
    private var bpResult: BpwBpResult? = null
    /**
     * Filled from ShareUtils.shareToNet and read only on the pre-API-24 share path; an empty value
     * means nothing is sent.
     */
    var shareFileName: String = ""
    var bitmap: Bitmap? = null
    companion object {
        /**
         * Intent extra names: the record id extra selects the record, and the key extra only has
         * to be present.
         */
        const val bpDetailKey = "bpDetailKey"
        const val bpDetailId = "bpDetailId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bpw_activity_bp_detail_n)
        mHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
            if (msg.what == 1010) {
                bitmap = getViewToBitmap()
                shareToNet()
            } else {
                // The cast throws if a message other than 1010 arrives without a Uri in obj.
                val uri = msg.obj as Uri
                shareUri(uri)
            }
            true
        })

        val key = intent.getStringExtra(bpDetailKey)
        // Defaults to -1 when the extra is absent; if no record has that id, bpResult stays null
        // and the activity finishes below.
        val index = intent.getLongExtra(bpDetailId, -1)
        if (key == null) {
            finish()
        }

        val preferHelper = SharedPrefHelper.newInstance(applicationContext)
        val userNew = preferHelper.readStringValue("new_user_id")
        val deviceSn = GlobalData.device?.sn

        bpResult = if (userNew.isEmpty()) {
            BpApplication.bpRealm.where(BpwBpResult::class.java)
                .equalTo("id", index)
                .findFirst()

        } else {
            BpApplication.bpRealm.where(BpwBpResult::class.java)
                .equalTo("id", index)
                .findFirst()
        }
        if (bpResult == null) {
            finish()
            // Returning here matters because setToolbar, iniUi and iniBpResultView all dereference
            // bpResult with !!.
            return
        }
        setToolbar()
        iniUi()
        // Handler() binds to this thread's looper, so the gauge is set 50 ms later, after onCreate
        // has returned.
        Handler().postDelayed({ iniBpResultView() }, 50)

    }

    private fun setToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.be_bp_detail_toolBar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val backBtn = findViewById<LinearLayout>(R.id.be_action_back)
        backBtn.setOnClickListener { finish() }
        val title = findViewById<TextView>(R.id.be_toolbar_title)
        // The stored time is scaled by 1000 before formatting, e.g. 1700000000 becomes
        // 1700000000000.
        title.text = TimeUtils.getDateStrYmd(bpResult!!.time * 1000)
        val delBtn = findViewById<ImageView>(R.id.be_action_delete)
        delBtn.setOnClickListener {
            showDeleteDialog()
        }
        val shareBtn = findViewById<ImageView>(R.id.be_action_share)
        shareBtn.setOnClickListener {
            // Sharing goes through the handler instead of capturing directly, so the screenshot is
            // taken on a later pass of the main looper.
            val msg = mHandler.obtainMessage()
            msg.what = 1010
            mHandler.sendMessage(msg)
        }
    }

    private fun iniUi() {
        findViewById<TextView>(R.id.be_bp_detail_date).text = TimeUtils.getDateStrHms(bpResult!!.time * 1000)
        findViewById<TextView>(R.id.bp_item_val_sys).text = bpResult?.sys.toString()
        findViewById<TextView>(R.id.bp_item_val_dia).text = bpResult?.dia.toString()
        findViewById<TextView>(R.id.bp_item_val_pr).text = bpResult?.pr.toString()
        findViewById<TextView>(R.id.bp_item_map_val).text = bpResult?.mean.toString()
        // Pulse pressure is systolic minus diastolic, e.g. 120 - 80 gives 40.
        findViewById<TextView>(R.id.bp_item_pp_val).text = (bpResult!!.sys - bpResult!!.dia).toString()
        findViewById<TextView>(R.id.bp_item_id).text = bpResult?.name
        findViewById<TextView>(R.id.bp_item_note).text = bpResult?.note
        val nameSection = findViewById<LinearLayout>(R.id.bp_item_name_section)
        nameSection.setOnClickListener {
            // Reads the name from the view, which onNameInput updates, so the dialog opens with
            // the latest edit.
            val name = nameSection.findViewById<TextView>(R.id.bp_item_id).text
            val dialog = BeNameDialog()
            dialog.oriName = name.toString()
            dialog.show(supportFragmentManager, "NameDialog")
        }
        val noteSection = findViewById<LinearLayout>(R.id.bp_item_note_section)
        noteSection.setOnClickListener {
            val name = noteSection.findViewById<TextView>(R.id.bp_item_note).text
            val dialog = BeNoteDialog()
            dialog.oriNote = name.toString()
            dialog.show(supportFragmentManager, "NoteDialog")
        }


        // Only measureMode 1 shows the average label and icon; any other value hides both.
        if (bpResult?.measureMode == 1) {
            findViewById<TextView>(R.id.tv_label_avg).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.be_bp_avg_img).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_label_avg).visibility = View.GONE
            findViewById<ImageView>(R.id.be_bp_avg_img).visibility = View.GONE
        }

    }

    private fun iniBpResultView() {
        val bpResultView = findViewById<BeBpResultView>(R.id.be_bp_result_view)
        bpResultView.setBPValue(bpResult!!.sys, bpResult!!.dia)
        bpResultView.invalidate()
    }

    override fun onNameInput(name: String) {
        findViewById<TextView>(R.id.bp_item_id).text = name
        val id = bpResult!!.id
        // The background transaction looks the record up again by id in its own Realm, because the
        // managed bpResult belongs to the UI thread's Realm. Clearing isNameUpdate marks the
        // change as not yet synced. The error callback is empty, so a failed local write skips the
        // upload.
        BpApplication.bpRealm.executeTransactionAsync({ realm ->
            val bpResult = realm.where(BpwBpResult::class.java).equalTo("id", id).findFirst()
            bpResult?.let { it.name = name }
            bpResult?.let { it.isNameUpdate = false }
        }, {
            updateBpResultName(name)
        },
            {})
    }

    private fun updateBpResultName(name: String) {
        val preferHelper = SharedPrefHelper.newInstance(applicationContext)
        val token = preferHelper.readStringValue("new_token")
        val serial = bpResult!!.remoteId
        val note = bpResult!!.note
        val userId = bpResult!!.userId
        val utcTime = bpResult!!.fileName
        // The first 14 characters of fileName are sent as the UTC time, so fileName must be at
        // least 14 characters long.
        val utc = utcTime!!.substring(0, 14)
        // Only records with a non-empty remoteId are sent; for the rest the flag stays false.
        if (serial!!.isNotEmpty()) {
            // The request carries the new name together with the current note, userId and saved
            // token.
            HttpUtils.updateBpData(applicationContext, serial, utc, name, note!!, userId!!, token
            ) { response, e ->
                if (response == 200) {
                    BpApplication.bpRealm.executeTransaction {
                        // Only a 200 response sets the flag back to true; any other result leaves
                        // the change marked unsynced.
                        bpResult!!.isNameUpdate = true
                    }
                }
            }
        }
    }

    override fun onNoteInput(note: String) {
        findViewById<TextView>(R.id.bp_item_note).text = note
        val id = bpResult!!.id
        // Mirrors onNameInput, but for the note and its isNoteUpdate flag.
        BpApplication.bpRealm.executeTransactionAsync({ realm ->
            val bpResult = realm.where(BpwBpResult::class.java).equalTo("id", id).findFirst()
            bpResult?.let { it.note = note }
            bpResult?.let { it.isNoteUpdate = false }
        }, {
            updateBpResultNote(note)
        },
            {})
    }

    private fun updateBpResultNote(note: String) {
        val preferHelper = SharedPrefHelper.newInstance(applicationContext)
        val token = preferHelper.readStringValue("new_token")
        val serial = bpResult!!.remoteId
        val userId = bpResult!!.userId
        val utcTime = bpResult!!.fileName
        val utc = utcTime!!.substring(0, 14)
        val name = bpResult!!.name
        if (serial!!.isNotEmpty()) {
            // Sends the new note together with the stored name, which must not be null here.
            HttpUtils.updateBpData(applicationContext, serial, utc, name!!, note, userId!!, token
            ) { response, e ->
                if (response == 200) {
                    BpApplication.bpRealm.executeTransaction {
                        bpResult!!.isNoteUpdate = true
                    }
                }
            }
        }
    }

    /**
     * Uses the decor view's drawing cache and crops off the status bar. For example, with a
     * 1080x2340 display and a visible frame top of 63, the result is 1080x2277 starting at y 63.
     */
    private fun getViewToBitmap(): Bitmap {
        val view: View = this.window.decorView
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val bitmap: Bitmap? = view.drawingCache
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        val statusBarHeight: Int = frame.top
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        return Bitmap.createBitmap(bitmap!!, 0, statusBarHeight, point.x, point.y - statusBarHeight)
    }


    private fun showDeleteDialog() {
        val dialogHelper = DialogHelper.newInstance(applicationContext, R.layout.bp_dialog_del_rec)
        dialogHelper.setDialogCancelable(true)
            .addListener(R.id.tv_del_rec_btn_cancel) { dialogHelper.closeDialog() }
        // Confirm deletes and closes the dialog; cancel only closes it.
        dialogHelper.addListener(R.id.tv_del_rec_btn_confirm) {
            deleteRec()
            dialogHelper.closeDialog()
        }
        dialogHelper.show(supportFragmentManager, "PiClickDialog")
    }

    private fun deleteRec() {
        //delete local
        BpApplication.bpRealm.executeTransaction {
            // Marks the record with isDelete instead of removing the row, then leaves the screen.
            bpResult!!.isDelete = true
        }
        finish()
    }

    private fun shareToNet() {
        // Runs the upload through xUtils' task manager off the main thread, using the bitmap
        // captured just before.
        x.task().run {
            shareFileName = ShareUtils.shareToNet(applicationContext, bitmap, mHandler)
        }
    }

    private fun shareUri(uri: Uri) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/*"
        share.putExtra(Intent.EXTRA_SUBJECT, "")
        share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT >= 24) {
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            share.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(share, "Email:"))
        } else {
            if (shareFileName.isNotEmpty()) {
                val fileShare = File(BpConstant.pic_dir, shareFileName)
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileShare))
                startActivity(share)
            }
        }
    }
}
