/*
 * Shows one stored blood pressure record, found by id in a Realm database, and lets the user edit
 * its note, mark it deleted, or share it as a report. onCreate loads a detached copy of the record
 * in an async transaction and builds the toolbar, values and chart only once that succeeds; it
 * finishes if no record matches. On back navigation the trimmed note is written back. Sharing
 * fills an offscreen layout from bpmData and the current note and passes it with mHandler to
 * ReportUtils, whose message 234 carries a Uri that shareUri sends out with ACTION_SEND.
 */
package com.evvelor.bpm.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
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

class BpmNoBleDetailActivity : AppCompatActivity(){
    /**
     * Detached copy of the record, made by copyFromRealm. Changes to it reach the database only
     * through copyToRealmOrUpdate. It stays null until the load in onCreate succeeds.
     */
    var bpmData: BpmData? = null

    var bitmap: Bitmap? = null
    /**
     * Set from the last path segment of the report Uri, and read by shareUri only below Android N.
     */
    var shareFileName: String = ""

    /**
     * Bound to the main looper, so report results are handled on the UI thread, where views and
     * startActivity may be used.
     */
    lateinit var mHandler: Handler

    lateinit var curItemId: String

    lateinit var tvDetailNote:EditText
    lateinit var remarkContentHintTv:CheckedTextView

    /**
     * The note as loaded, or an empty string when the record has none.
     */
    lateinit var noteValue: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bpm_activity_detail)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        // message 234 carries the generated report image to share
        mHandler = Handler(Looper.getMainLooper()) { msg: Message ->
            if (msg.what == 234) {
                // The cast throws if a message 234 carries anything other than a Uri; a null Uri
                // (the image could not be written) is not shared.
                (msg.obj as Uri?)?.let { uri ->
                    // The report's file name, which shareUri uses below Android N.
                    shareFileName = uri.lastPathSegment ?: ""
                    shareUri(uri)
                }
            }
            true
        }

        val dataId = intent.getStringExtra(BpmDetailActivity.bpmDetailKey)
        if (dataId == null) {
            finish()
        }
        // The query runs on a background thread. The success callback runs after the commit, which
        // is why the view setup waits for bpmData.
        BpApplication.bpRealmNoBle.executeTransactionAsync({ realm ->
            val rk = realm.where(BpmData::class.java).equalTo("id", dataId).findFirst()
            if (rk != null) {
                // Copying detaches the object from the transaction's realm, so the UI thread can
                // read it after that realm closes.
                bpmData = realm.copyFromRealm(rk)
            }
        }, {
            if(bpmData == null){
                finish()
            }else{
                setToolbar()
                initView()
                initBpmResultView()
            }
        }) { e -> e.printStackTrace() }
    }


    private fun setToolbar() {
        findViewById<LinearLayout>(R.id.be_action_back).setOnClickListener { v: View? -> onBackPressed() }
        val tvTitle = findViewById<TextView>(R.id.tv_detail_title)
        if(bpmData != null){
            // userId 0 is labelled user A, and every other value user B.
            val bpmTitle = if(bpmData!!.userId == 0.toByte()) getString(R.string.tv_bpm_user_a) else getString(R.string.tv_bpm_user_b)
            // The Chinese locale puts month and day first, for example "03-14 09: 05 ". Other
            // locales put the time first, for example "09: 05 Mar 14".
            val dateGeter = if (Locale.getDefault().language == Locale.CHINESE.language) "MM-dd HH: mm " else "HH: mm MMM dd"
            tvTitle.text = bpmTitle + " " + Utils.getDateStr(bpmData!!.date, dateGeter)
        }
        findViewById<ImageView>(R.id.iv_recycle_bin).setOnClickListener { v: View? -> showDeleteDialog() }
        findViewById<ImageView>(R.id.iv_share_detail).setOnClickListener { v: View? -> onDetailShare() }
    }

    private fun initView() {
        val bpBpValue = findViewById<TextView>(R.id.tv_detail_bpm_bp_value)
        bpBpValue.text = bpmData?.sys.toString()+" / "+bpmData?.dia.toString()
        val prValue = findViewById<TextView>(R.id.tv_detail_bpm_pr_value)
        prValue.text = bpmData?.pr.toString()
        val ppValue = findViewById<TextView>(R.id.tv_detail_bpm_pp)
        if(bpmData != null){
            // Pulse pressure is systolic minus diastolic. For example, 120 / 80 shows 40.
            ppValue.text = ((bpmData!!.sys - bpmData!!.dia).toString())
        }
        tvDetailNote = findViewById(R.id.tv_detail_bpm_note)
        remarkContentHintTv = findViewById(R.id.tv_remark_content_et_hint)
        noteValue = bpmData?.note ?: ""
        val tvNote = findViewById<TextView>(R.id.tv_detail_bpm_note)
        if(bpmData != null) {
            tvNote.text = noteValue
            val remark = tvNote.text.toString()
            // The counter counts the trimmed note, so "  hi " shows "2 / 100". The view is checked
            // once the count reaches 100.
            val length = remark.trim().length
            remarkContentHintTv.text = "${length} / 100"
            remarkContentHintTv.isChecked = length>=100
        }
        // The watcher is added after the initial text is set, so the counter for the loaded note
        // was filled in by hand above.
        tvDetailNote.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val remark = s.toString()
                val length = remark.trim().length
                remarkContentHintTv.text = "${length} / 100"
                remarkContentHintTv.isChecked = length>=100
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
    }

    /**
     * Only the chart input is clamped, to systolic 70..200 and diastolic 40..120. A reading of 230
     * / 35 is drawn as 200 / 40, while the text views keep the raw numbers.
     */
    private fun initBpmResultView() {
        val bpmResultView = findViewById<BeBpResultView>(R.id.be_bp_result_view)
        if(bpmData != null){
            var sys = bpmData!!.sys
            var dia = bpmData!!.dia
            if (sys < 70) {
                sys = 70
            }
            if (sys > 200) {
                sys = 200
            }
            if (dia < 40) {
                dia = 40
            }
            if (dia > 120) {
                dia = 120
            }
            bpmResultView.setBPValue(sys, dia)
            bpmResultView.invalidate()
        }
    }

    override fun onBackPressed() {
        // tvDetailNote is set only after the async load succeeds. Until then back leaves without
        // saving anything.
        if (!::tvDetailNote.isInitialized) {
            super.onBackPressed()
            return
        }
        val note = tvDetailNote.text.toString()

        // save the trimmed note before leaving
        val nowNote = note.trim()
        val bpmTempData = bpmData
        if(bpmTempData != null) {
            // This changes only the detached copy. copyToRealmOrUpdate then replaces the stored
            // row that has the same primary key.
            bpmTempData.note=nowNote

            BpApplication.bpRealmNoBle.executeTransactionAsync({ realm ->
                realm.copyToRealmOrUpdate(bpmTempData)
            }, {
                // Back navigation waits for the write to commit, or to fail.
                super@BpmNoBleDetailActivity.onBackPressed()
            }) { error ->
                error.printStackTrace()
                super@BpmNoBleDetailActivity.onBackPressed()
            }

        }else{
            super.onBackPressed()
        }
    }

    /**
     * Confirm deletes the record and closes the dialog. Cancel only closes it.
     */
    private fun showDeleteDialog() {
        val dialog =
            DialogHelper.newInstance(applicationContext, R.layout.bp_dialog_del_rec)
        dialog.setDialogCancelable(true)
            .addListener(R.id.tv_del_rec_btn_cancel) { v: View? -> dialog.closeDialog() }
        dialog.addListener(R.id.tv_del_rec_btn_confirm, View.OnClickListener { v: View? ->
            deleteRec()
            dialog.closeDialog()
        })
        dialog.show(supportFragmentManager, "PiClickDialog")
    }

    /**
     * This is a soft delete: the record stays in the database with isDelete set.
     */
    private fun deleteRec() {
        if(bpmData != null) {
            BpApplication.bpRealmNoBle.executeTransactionAsync({ realm ->
                val record = realm.where(BpmData::class.java).equalTo("id", bpmData!!.id).findFirst()
                if (record != null) {
                    record.isDelete =true
                    realm.copyToRealmOrUpdate(record)
                }
            }, {
                // The activity finishes only on success. On an error the trace is printed and the
                // screen stays open.
                finish()
            }) { e -> e.printStackTrace() }
        }else{
            finish()
        }
    }

    private fun onDetailShare() {
        val install = applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with no parent and is never attached to this screen. It only
        // feeds the report.
        val currentView = install.inflate(R.layout.bpm_share_detail, null, false)
        if(bpmData != null){
            //user
            val bpUserName = currentView.findViewById<TextView>(R.id.tv_top_user_name)
            val userTv = if(bpmData!!.userId==0.toByte()) getString(R.string.tv_bpm_user_a) else getString(R.string.tv_bpm_user_b)
            bpUserName.text = userTv

            //top time
            val topTime = currentView.findViewById<TextView>(R.id.tv_top_detail_time)
            // Unlike the toolbar title, the shared time includes the year, for example "09:05 Mar
            // 14, 2024".
            val time =
                if (Locale.getDefault().language == Locale.CHINESE.language) Utils.getDateStr(
                    bpmData!!.date,
                    "HH:mm yyyy-MM-dd"
                ) else Utils.getDateStr(bpmData!!.date, "HH:mm MMM dd, yyyy")

            topTime.text = time
            //bpm value
            val bpBpValue = currentView.findViewById<TextView>(R.id.tv_detail_bpm_bp_value)

            bpBpValue.text = bpmData?.sys.toString()+" / "+bpmData?.dia.toString()
            //pr value
            val prValue = currentView.findViewById<TextView>(R.id.tv_detail_bpm_pr_value)
            prValue.text = bpmData?.pr.toString()
            //pp value
            val ppValue = currentView.findViewById<TextView>(R.id.tv_detail_bpm_pp)
            if(bpmData != null){
                ppValue.text = ((bpmData!!.sys - bpmData!!.dia).toString())
            }
            //bpm result view
            val resultView = currentView.findViewById<BeBpResultView>(R.id.be_bp_result_view)
            // Unlike the on-screen chart, the shared chart gets the raw, unclamped values.
            resultView.setBPValue(bpmData!!.sys, bpmData!!.dia)
            resultView.invalidate()
            //note
            val tvNote = currentView.findViewById<TextView>(R.id.tv_detail_bpm_note)
            if(bpmData != null) {
                // The note comes from the edit field, so edits that are not yet saved appear in
                // the shared report.
                val note = tvDetailNote.text.toString()
                val nowNote = note.trim()
                tvNote.text = nowNote
            }
            // The report is built in the block passed to x.task().run. Its outcome reaches this
            // activity only through mHandler's message 234.
            x.task().run {
                ReportUtils.makeRecordReport(
                    applicationContext,
                    currentView,
                    mHandler,
                    bpmData
                )
            }
        }
    }

    /**
     * From Android N on, the received content Uri is shared with read and write grants through a
     * chooser. Below N, a file Uri is rebuilt from BpConstant.pic_dir and shareFileName and sent
     * directly, and nothing is sent if the name is empty.
     */
    private fun shareUri(contentUri: Uri?) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "image/*"
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "")
        emailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            emailIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            startActivity(Intent.createChooser(emailIntent, "Email:"))
        } else {
            if (shareFileName.isNotEmpty()) {
                val imageFile = File(BpConstant.pic_dir, shareFileName)
                val uri = Uri.fromFile(imageFile)
                emailIntent.putExtra(Intent.EXTRA_STREAM, uri)
                startActivity(emailIntent)
            }
        }
    }

    companion object {
        /**
         * The name of an intent extra for a record id. onCreate reads its id under
         * BpmDetailActivity.bpmDetailKey.
         */
        val bpmDetailKey = "bpDetailKey"
    }
}
