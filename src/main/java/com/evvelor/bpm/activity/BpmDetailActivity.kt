/*
 * Shows one stored blood-pressure record and lets the user edit its note, mark it deleted and
 * share it as an image. onCreate loads a detached copy of the record by the id in the intent. Only
 * the load's success callback builds the toolbar and views, so that code runs with bpmData set and
 * tvDetailNote initialized. Leaving the screen saves the trimmed note before navigating back.
 * Sharing fills a share layout that is not attached to the window and passes it with mHandler to
 * ReportUtils.makeRecordReport; message 234 on that handler carries the report Uri to shareUri.
 */
package com.evvelor.bpm.activity

import android.content.Context
import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.evvelor.baselib.realm.dto.bp.BpmData
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.data.BpConstant
import com.evvelor.bp.dialog.DialogHelper
import com.evvelor.bp.utils.Utils
import com.evvelor.bp.widget.BeBpResultView
import com.evvelor.bpm.utils.ReportUtils

import java.io.File
import java.util.Locale

import org.xutils.x

class BpmDetailActivity: AppCompatActivity(){
    var shareFileName: String = ""
    /**
     * Detached copy from copyFromRealm, so the screen can read and change it outside a
     * transaction; null until the load finishes, and still null when no record has the id.
     */
    var bpmData: BpmData? = null
    lateinit var mHandler: Handler
    lateinit var tvDetailNote: EditText
    lateinit var curItemId: String
    var bitmap: Bitmap? = null
    lateinit var remarkContentHintTv: CheckedTextView
    /**
     * The stored note at load time, or empty when the record has none.
     */
    lateinit var noteValue: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bpm_activity_detail)
        // Keeps the screen on while the record is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        // Runs on the main thread, so message handling can touch views and start activities;
        // returning true marks every message as handled.
        mHandler = Handler(Looper.getMainLooper()) { msg ->
            when (msg.what) {
                // the share report is ready
                234 -> {
                    // For message 234, obj is a Uri, or null if the image could not be written,
                    // which is not shared; any other type fails this cast.
                    (msg.obj as Uri?)?.let { uri ->
                        // The report's file name, which shareUri uses below Android N.
                        shareFileName = uri.lastPathSegment ?: ""
                        shareUri(uri)
                    }
                }
            }
            true
        }

        val itemId = intent.getStringExtra(bpmDetailKey)
        if (itemId == null) finish()
        // The first block runs in a background Realm transaction and stores the copy. The success
        // callback runs after it and finishes the activity when no record matched.
        BpApplication.bpRealm.executeTransactionAsync({realm ->
            var data = realm.where(BpmData::class.java).equalTo("id", itemId ).findFirst()
            if (data != null)
                bpmData = realm.copyFromRealm(data)
        },{
            if (bpmData == null)
                finish()
            else  {
                setToolbar()
                initView()
                initBpmResultView()
            }
        },{
            it.printStackTrace()
        })

    }

    private fun setToolbar(){
        findViewById<LinearLayout>(R.id.be_action_back).setOnClickListener { onBackPressed() }
        val toolbarTitle = findViewById<TextView>(R.id.tv_detail_title)
        if (bpmData != null) {
            // A userId of 0 picks user A's label; any other value picks user B's.
            val id = if (bpmData!!.userId == 0.toByte()) R.string.tv_bpm_user_a else R.string.tv_bpm_user_b
            var head = getString(id)
            // Chinese locales put month and day first; other locales put the time first.
            val format = if (Locale.getDefault().language == Locale.CHINESE.language)
                "MM-dd HH: mm "
            else
                "HH: mm MMM dd"
            val date = Utils.getDateStr(bpmData!!.date, format)
            head += " "+date
            toolbarTitle.text = head
        }
        val delImageView = findViewById<ImageView>(R.id.iv_recycle_bin)
        delImageView.setOnClickListener {
            showDeleteDialog()
        }
        val share  = findViewById<ImageView>(R.id.iv_share_detail)
        share.setOnClickListener {
            onDetailShare()
        }
    }


    private fun initView() {
        val bpmBpValue = findViewById<TextView>(R.id.tv_detail_bpm_bp_value)
        bpmBpValue.text = "${bpmData?.sys} / ${bpmData?.dia}"
        val bpmPrValue = findViewById<TextView>(R.id.tv_detail_bpm_pr_value)
        bpmPrValue.text = "${bpmData?.pr}"

        val bpmPp = findViewById<TextView>(R.id.tv_detail_bpm_pp)
        if (bpmData != null) {
            // Pulse pressure is systolic minus diastolic, e.g. 120 / 80 shows 40.
            bpmPp.text = (bpmData!!.sys - bpmData!!.dia).toString()
        }

        tvDetailNote = findViewById<EditText>(R.id.tv_detail_bpm_note)
        remarkContentHintTv = findViewById<CheckedTextView>(R.id.tv_remark_content_et_hint)

        noteValue = bpmData?.note ?: ""
        // Has the same view id as tvDetailNote, so this fills the editable note field.
        val bpmNote = findViewById<TextView>(R.id.tv_detail_bpm_note)
        if (bpmData != null) {
            bpmNote.text = noteValue
            val noteValueStr = bpmNote.text.toString()
            // The counter counts the trimmed note, so "  ab " shows "2 / 100"; a length of 100 or
            // more sets the checked state.
            val length = noteValueStr.trim().length
            remarkContentHintTv.text = "$length / 100"
            remarkContentHintTv.isChecked =
                length >= 100
        }
        tvDetailNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // Recomputes the counter the same way on every edit.
            override fun afterTextChanged(editable: Editable?) {
                val noteStr = editable.toString()
                val length = noteStr.trim().length
                remarkContentHintTv.text =
                    "$length / 100"
                remarkContentHintTv.isChecked = length >= 100
            }
        })
    }

    /**
     * init bpm result view
     */
    private fun initBpmResultView() {
        val bpmResult = findViewById<BeBpResultView>(R.id.be_bp_result_view)
        if (bpmData != null) {
            bpmResult.setBPValue(bpmData!!.sys, bpmData!!.dia)
            bpmResult.invalidate()
        }
    }

    override fun onBackPressed() {
        // Before the load succeeds the note field is unset, so back leaves with nothing saved.
        if (!::tvDetailNote.isInitialized) {
            super.onBackPressed()
            return
        }
        val noteValueStr = tvDetailNote.text.toString()
        val trim = noteValueStr.trim()
        val temp = bpmData
        if (temp != null) {
            // Writes the trimmed text into the detached copy; the transaction below then stores
            // the whole copy over the saved record.
            temp.note =(trim)
            // The back navigation waits for the write; it happens in the success callback, after
            // the trimmed note is stored, or after a failed write.
            BpApplication.bpRealm.executeTransactionAsync ({
                it.copyToRealmOrUpdate(temp)
            }, {
                super.onBackPressed()
            }, {
                it.printStackTrace()
                super.onBackPressed()
            })
        } else {
            super.onBackPressed()
        }
    }

    /**
     * show delete dialog
     */
    private fun showDeleteDialog() {
        val dialog =
            DialogHelper.newInstance(applicationContext, R.layout.bp_dialog_del_rec)
        dialog.setDialogCancelable(true).addListener(
            R.id.tv_del_rec_btn_cancel
        ) { dialog.closeDialog() }
        dialog.addListener(R.id.tv_del_rec_btn_confirm) {
            // deleteRec runs asynchronously, so the dialog closes before the write ends; the
            // activity finishes only after the write succeeds.
            deleteRec()
            dialog.closeDialog() //Close the Dialog when done
        }
        dialog.show(supportFragmentManager, "PiClickDialog")
    }


    private fun deleteRec() {
        if (bpmData != null) {
            BpApplication.bpRealm.executeTransactionAsync ({
                // The stored record is looked up by the copy's id, and the flag is set on that
                // stored object inside the transaction.
                val temp = bpmData
                val query = it.where(BpmData::class.java)
                var data = query.equalTo("id", temp!!.id).findFirst()
                if(data != null ) {
                    // records are only flagged as deleted
                    data.isDelete = true
                    it.copyToRealmOrUpdate(data)
                }
            }, {
                finish()
            },{
                // On failure the record stays unflagged and the screen remains open.
                it.printStackTrace()
            })
        } else
            finish()
    }

    /**
     * share detail
     */
     private fun onDetailShare()
     {
        val inflater =
            applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so this layout is never shown on screen; it is filled with
        // the same values as the detail screen and handed to the report builder.
        val popupView: View = inflater.inflate(R.layout.bpm_share_detail, null, false)
        if (bpmData != null) {
            // set time and name
            val meaName = popupView.findViewById<TextView>(R.id.tv_top_user_name)
            val id = if (bpmData!!.userId == 0.toByte()) R.string.tv_bpm_user_a else R.string.tv_bpm_user_b
            meaName.text = getString(id)
            val meaTime = popupView.findViewById<TextView>(R.id.tv_top_detail_time)
            val time = if (Locale.getDefault().language == Locale.CHINESE.language)
                Utils.getDateStr(bpmData!!.date, "HH:mm yyyy-MM-dd")
            else
                Utils.getDateStr(bpmData!!.date, "HH:mm MMM dd, yyyy")
            meaTime.text = time
            // set bp value
            val bpmBpValue = popupView.findViewById<TextView>(R.id.tv_detail_bpm_bp_value)
            bpmBpValue.text = "${bpmData?.sys} / ${bpmData?.dia}"
            val bpmPrValue = popupView.findViewById<TextView>(R.id.tv_detail_bpm_pr_value)
            bpmPrValue.text = "${bpmData?.pr}"

            val bpmPp = popupView.findViewById<TextView>(R.id.tv_detail_bpm_pp)
            if (bpmData != null) {
                bpmPp.text = (bpmData!!.sys - bpmData!!.dia).toString()
            }

            //result view
            val bpmResult = popupView.findViewById<BeBpResultView>(R.id.be_bp_result_view)
            bpmResult.setBPValue(bpmData!!.sys, bpmData!!.dia)
            bpmResult.invalidate()

            // node set value
            val bpmNote = popupView.findViewById<TextView>(R.id.tv_detail_bpm_note)
            if (bpmData != null) {
                // The note comes from the edit field, so unsaved edits appear in the report,
                // trimmed the same way as on save.
                val tmp = tvDetailNote.text.toString()
                bpmNote.text = tmp.trim ()
            }
            // mHandler goes with the view so the finished report can come back as message 234.
            x.task().run {
                ReportUtils.makeRecordReport(applicationContext, popupView, mHandler, bpmData)
            }
        }
    }

    private fun shareUri(contentUri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_SUBJECT, "")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        //Need to grant temporary permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, contentUri)
            // From Android N the content Uri is granted read and write access and offered in a
            // chooser.
            startActivity(Intent.createChooser(intent, "Email:"))
        } else {
            // Older versions share a file Uri rebuilt from BpConstant.pic_dir and shareFileName,
            // without a chooser; an empty name sends nothing.
            if (shareFileName.isNotEmpty()) {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(BpConstant.pic_dir, shareFileName)))
                startActivity(intent)
            }
        }
    }

    companion object{
        /**
         * Intent extra key for the id of the record to show.
         */
        val bpmDetailKey = "bpDetailKey"
    }
}
