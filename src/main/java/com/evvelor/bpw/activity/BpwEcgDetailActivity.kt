/*
 * Shows one stored ECG record. It loads the record by the id passed in the intent and marks it
 * read, then fills the header, member, diagnosis and note views and builds a scrolling waveform
 * view from wave data loaded in a background Realm transaction. The member, note and delete
 * actions call the server through viewModelAi when the record already has an ecgId. Otherwise
 * uploadAiEcgData uploads the record first and then runs the pending action chosen by its isType
 * argument. The managed ecgResult is shared by all these paths. DataController.ampKey is forced to
 * 1 on entry and restored from preAmpKey when leaving through the toolbar back button or the back
 * key.
 */
package com.evvelor.bpw.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.dto.MemberUserDto
import com.evvelor.baselib.realm.dao.bp.BpwRealmDao
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.TimeUtils
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.activity.ECGAnalyze
import com.evvelor.bp.data.BpConstant
import com.evvelor.bp.data.DataController
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.dialog.DialogHelper
import com.evvelor.bp.objs.BeEcgDiagnosis
import com.evvelor.bp.utils.FileDriver
import com.evvelor.bp.utils.Utils
import com.evvelor.bp.widget.BeEcgDetailView
import com.evvelor.bp.widget.BeNameDialog
import com.evvelor.bp.widget.BeNoteDialog
import com.evvelor.bpw.cloud.HttpUtils
import com.evvelor.bpw.utils.BpEcgUtils
import com.evvelor.bpw.utils.BpwAIReportUtils
import com.jalrelia.ecgai.util.Tools
import com.jalrelia.ecgai.viewmodels.AiEcgDetailsViewModel

import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.FileWriter

/**
 * Implements both dialog listener interfaces, so the name and note dialogs opened from iniUi
 * report their results through onNameInput and onNoteInput below.
 */
class BpwEcgDetailActivity : AppCompatActivity(), BeNoteDialog.NoteInputListener,
    BeNameDialog.NameInputListener {
    /**
     * Intent extra keys: ecgDetailKey carries the file name and ecgDetailId carries the record id.
     */
    companion object {
        const val ecgDetailKey = "ecgDetailKey"
        const val ecgDetailId = "ecgDetailId"
    }

    lateinit var mContext: Context
    lateinit var userId: String

    /**
     * Managed Realm object from BpApplication.bpRealm, so every change to it is made inside
     * executeTransaction on the main thread. When it is null, onCreate finishes before any view is
     * set up, and later code relies on that with !!.
     */
    var ecgResult: BpwEcgResult? = null
    lateinit var ecgScrollView: ScrollView
    lateinit var ecgContainer: RelativeLayout

    var fileName: String = ""
    /**
     * Stays -1 when the extra is missing, and the Realm query below then looks up id -1.
     */
    var id: Long = -1
    lateinit var mHandler: Handler

    /**
     * Holds the ampKey that was in effect before this screen, so it can be written back when the
     * screen is left.
     */
    var preAmpKey = 1

    //AI
    internal val viewModelAi: AiEcgDetailsViewModel by viewModels()
    /**
     * memberId and memberName come from the member-assignment event and are read by
     * uploadAiEcgData case 0 after an upload finishes.
     */
    private var memberId: String = ""
    private var memberName: String = ""
    /**
     * Set by the note dialog before any upload starts, because uploadAiEcgData case 2 sends this
     * field and not a parameter.
     */
    private var note: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bpw_ecg_details)
        mContext = this
        userId = SharedPrefHelper.newInstance(mContext).readStringValue("new_user_id")
        // Main-thread handler that reacts only to messages with what 1012. It expects a Uri in
        // obj, closes the loading dialog and offers that Uri for viewing or sending.
        mHandler = Handler(Looper.getMainLooper()) {
            if (it.what == 1012) {
                loadingDialogDismiss()
                shareUri(it.obj as Uri)
            }
            true
        }

        /**
         * 保存当前的放大倍数，以便在该页面修改放大倍数后，回撤时还原之前配置的放大倍数
         */
        preAmpKey = DataController.ampKey
        /**
         * 在该页面将ecgdetailview的缩放因子恒定
         */
        DataController.ampKey = 1

        // toString() turns a missing extra into the text "null", so fileName is never null here.
        fileName = intent?.getStringExtra(ecgDetailKey).toString()
        id = intent.getLongExtra(ecgDetailId, -1)
        if (fileName.isEmpty()) {
            finish()
        }
        val deviceSn = GlobalData.device?.sn ?: ""
        if (userId.isEmpty()) {
            ecgResult = BpApplication.bpRealm.where(BpwEcgResult::class.java)
                .equalTo("id", id)
                .and()
                .findFirst()
        } else {
            ecgResult = BpApplication.bpRealm.where(BpwEcgResult::class.java)
                .equalTo("id", id)
                .and()
                .findFirst()
        }

        // The early return keeps setToolbar, iniUi and loadWaveData from running without a record,
        // since they dereference ecgResult with !!.
        if (ecgResult == null) {
            finish()
            return
        }
        // Must run in a write transaction because ecgResult is a managed Realm object.
        BpApplication.bpRealm.executeTransaction {
            ecgResult?.isRead = true
        }
        // The order matters: iniUi sets ecgContainer and ampIndicatorIv, which iniEcgView uses
        // after loadWaveData's async transaction finishes.
        setToolbar()
        iniUi()
        loadWaveData()
        receiveLiveEventBus()
    }

    private fun setToolbar() {
        val toolbar =
            findViewById<Toolbar>(R.id.be_ecg_detail_toolBar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        findViewById<LinearLayout>(R.id.be_action_back).setOnClickListener {
            DataController.ampKey = preAmpKey
            finish()
        }

        val title : TextView = findViewById(R.id.be_toolbar_title)
        // time is in seconds and is scaled to milliseconds before formatting, for example
        // 1700000000 becomes 1700000000000.
        title.text =  Utils.getDateStrGMT0(ecgResult!!.time * 1000,"MMM dd, yyyy")

        findViewById<ImageView>(R.id.be_action_delete).setOnClickListener {
            showDeleteDialog()
        }

        findViewById<ImageView>(R.id.be_action_share).setOnClickListener {
            shareAiUtils()
        }

        findViewById<LinearLayout>(R.id.linear_bp_details).setOnClickListener {
            val memId = ecgResult?.memberId ?: ""
            // The 2 passed here is the same enterType value that receiveLiveEventBus accepts.
            Tools.startUserListActivity(this, 2, memId, false)
        }

        showDetails(ecgResult?.memberId ?: "")

        //note details
        val detailsRemark : TextView = findViewById(R.id.bloodDetailsRemark)
        detailsRemark.text = ecgResult?.note
        // Opens the note dialog with the text currently shown. The new note is sent to the server
        // only after hasLoginAndJump returns true.
        detailsRemark.setOnClickListener {
            val preNote = detailsRemark.text.toString()
            BaseUtils.showBpNoteDialog(this, preNote) { newNote ->
                note = newNote
                if (BaseUtils.hasLoginAndJump(this)) {
                    val ecgId = ecgResult?.ecgId
                    if (ecgId.isNullOrEmpty()) {
                        // A record with no server ecgId is uploaded first, and the upload callback
                        // then updates the note with the new id.
                        uploadAiEcgData(2)
                    } else {
                        // The label and the Realm note change only in the success callback, so a
                        // failed request leaves both as they were.
                        viewModelAi.updateEcgNote(this, ecgId, newNote) {
                            detailsRemark.text = newNote
                            ecgResult?.let { end ->
                               BpApplication.bpRealm.executeTransaction {
                                   end.note = newNote
                               }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun receiveLiveEventBus() {
        LiveEventBus.get("ai_assigning_users", MemberUserDto::class.java).observe(this) {
            // Returns only when enterType is not 2 and isEcg is true. For example, enterType 1
            // with isEcg true is ignored, while enterType 1 with isEcg false, or any event with
            // enterType 2, goes on.
            if (it.enterType != 2 && it.isEcg) return@observe
            LogUtils.e("子用户Id：${ecgResult?.remoteId ?: " >>> ${it.memberId} >>> ${it.memberName} >>> ${it.memberRemark}"}")
            // Saved before the login check so that an upload started later, in case 0, can still
            // use them.
            memberId = it.memberId
            memberName = it.memberName
            if (!BaseUtils.hasLoginAndJump(this)) {
                return@observe
            }
            val ecgId = ecgResult?.ecgId
            // Without an ecgId the record is uploaded first, and case 0 of the upload callback
            // calls buildBloodMember with the id from the server.
            if (ecgId.isNullOrEmpty()) uploadAiEcgData(0) else
                buildBloodMember(ecgId, memberId, memberName)
        }
    }

    //关联已有的用户
    internal fun buildBloodMember(bloodId: String, memberId: String, memberName: String) {
        // Writes name, member and memberId into the stored record only after the server call
        // succeeds, then refreshes the avatar and name row.
        viewModelAi.buildBloodMember(this, bloodId, memberId, memberName) {
            ecgResult?.let { e ->
                BpApplication.bpRealm.executeTransaction {
                    e.name = memberName
                    e.member = memberName
                    e.memberId = memberId
                }
            }
            showDetails(memberId)
        }
    }

    private fun showDetails(memberId: String) {
        val iv = findViewById<ImageView>(R.id.iv_user_icon)
        BaseUtils.showUserIconForDetails(this, memberId, iv)

        // Looks up the member under the current user. A missing member or an empty name shows the
        // be_name_null string instead.
        val info = UserRealmDao.queryInfoRealmUser(BaseUtils.getUserId(), memberId)
        var memberName = info?.name ?: ""
        if (memberName.isEmpty()) {
            memberName = getString(R.string.be_name_null)
        }
        findViewById<TextView>(R.id.be_tv_bp_user)?.text = memberName
        LogUtils.e("信息：${info?.avatar}  >>> \n$memberName")
    }

    private fun iniUi() {
        ecgScrollView = findViewById(R.id.ex_ecg_scroll_view)
        // Shows the start and end times. For example, time 1000 and duration 30 become 1000000 ms
        // and 1030000 ms.
        findViewById<TextView>(R.id.be_ecg_detail_date).text = Utils.getDateStrGMT0(
            ecgResult!!.time * 1000,
            "hh:mm:ss aa"
        ) + " - " + Utils.getDateStrGMT0(
            (ecgResult!!.time + ecgResult!!.duration) * 1000,
            "hh:mm:ss aa"
        )
        findViewById<TextView>(R.id.be_ecg_detail_hr).text =
            if (ecgResult!!.hr == 0) "--" else "${ecgResult!!.hr}/min"
        val resultTv = findViewById<TextView>(R.id.be_ecg_detail_result)
        val ecgDiagnosis = BeEcgDiagnosis(ecgResult!!.diagnose)
        // The checks run in a fixed order: any abnormal flag wins over poor signal, which wins
        // over fast, slow and regular. When no flag is set, the text keeps its layout default.
        if (ecgDiagnosis.isIrregular || ecgDiagnosis.isPvcs || ecgDiagnosis.isHeartPause
            || ecgDiagnosis.isFibrillation || ecgDiagnosis.isWideQrs
            || ecgDiagnosis.isProlongedQtc || ecgDiagnosis.isShortQtc
            || ecgDiagnosis.isStElevation || ecgDiagnosis.isStDepression) {
            resultTv.setText(R.string.be_ecg_irregular)
        } else if (ecgDiagnosis.isPoorSignal) {
            resultTv.setText(R.string.be_ecg_poor_signal)
        } else if (ecgDiagnosis.isFastHr) {
            resultTv.setText(R.string.be_ecg_fast_hr)
        } else if (ecgDiagnosis.isSlowHr) {
            resultTv.setText(R.string.be_ecg_slow_hr)
        } else if (ecgDiagnosis.isRegular) {
            resultTv.setText(R.string.be_ecg_regular)
        }


        // indicator: 0 green, 1 yellow, 2 red, 3 grey
        when (ecgDiagnosis.getIndicator()) {
            0 -> resultTv.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.indicator_green
                )
            )
            1 -> resultTv.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.indicator_yellow
                )
            )
            2 -> resultTv.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.indicator_red
                )
            )
            3 -> resultTv.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.indicator_grey
                )
            )
        }

        findViewById<LinearLayout>(R.id.be_ecg_result_section).setOnClickListener {
            // For indicator 1, the fast heart rate message is shown when isFastHr is set, and the
            // slow heart rate message otherwise.
            when (ecgDiagnosis.getIndicator()) {
                0 -> showMsgDialog(R.string.be_ecg_diagnosis_regular)
                2 -> showMsgDialog(R.string.be_ecg_diagnosis_irregular)
                1 -> {
                    if (ecgDiagnosis.isFastHr) {
                        showMsgDialog(R.string.be_ecg_diagnosis_fast_hr)
                    } else {
                        showMsgDialog(R.string.be_ecg_diagnosis_slow_hr)
                    }
                }
                3 -> showMsgDialog(R.string.be_ecg_diagnosis_poor_signal)
            }
        }
        // bpConnectMode 1 shows the cable mode, and any other value, null included, shows the
        // electrodes mode.
        findViewById<TextView>(R.id.be_ecg_measure_mode).setText(if (ecgResult?.bpConnectMode==1) R.string.be_ecg_measure_mode_cable else R.string.be_ecg_measure_mode_electrodes)

        findViewById<TextView>(R.id.bp_item_id).text = ecgResult?.name
        findViewById<TextView>(R.id.bp_item_note).text = ecgResult?.note
        val bi = findViewById<LinearLayout>(R.id.bp_item_name_section)
        // Opens the name dialog with the current label text. The entered name comes back through
        // onNameInput.
        bi.setOnClickListener { e ->
            val name = bi.findViewById<TextView>(R.id.bp_item_id)
                .text
            val nameDialog = BeNameDialog()
            nameDialog.oriName = name.toString()
            nameDialog.show(supportFragmentManager, "NameDialog")
        }
        val bn = findViewById<LinearLayout>(R.id.bp_item_note_section)
        // Opens the note dialog with the current label text. The entered note comes back through
        // onNoteInput.
        bn.setOnClickListener { e ->
            val note = bn.findViewById<TextView>(R.id.bp_item_note).text
            val noteDialog = BeNoteDialog()
            noteDialog.oriNote = note.toString()
            noteDialog.show(supportFragmentManager, "NoteDialog")
        }


        ecgContainer = findViewById(R.id.be_detail_ecg_container)
        //find viewById
        ecgAnalyzerIv = findViewById(R.id.iv_btn_ecg_analyzer)
        ecgAnalyzerIv.setOnClickListener {
            val intent = makeECGAnalyzeInfo()
            startActivity(intent)
        }
        ampIndicatorIv = findViewById(R.id.iv_btn_amp_indicator)
        // Starts at level 1 before the waveform view exists. After each zoom change, the level
        // follows ecgDetailView.getIndex().
        ampIndicatorIv.setImageLevel(1)
        ampIndicatorIv.setOnClickListener {
            ecgDetailView.changeZoomPosition()
            ampIndicatorIv.setImageLevel(ecgDetailView.getIndex())
        }
    }

    /**
     * Both arrays are assigned the same array inside loadWaveData's transaction. They are read by
     * iniEcgView, makeECGAnalyzeInfo and shareAiUtils, which all need the load to have run first.
     */
    lateinit var ecgAnalyzeData: DoubleArray
    lateinit var ecgDataSet: DoubleArray
    private fun loadWaveData() {
        loadingDialogShow()
        val deviceSn = GlobalData.device?.sn ?: ""
        // The first lambda runs in Realm's background transaction with its own realm instance. It
        // therefore queries the record again by deviceSn and fileName, plus userId when one is
        // set, instead of using the main-thread ecgResult.
        BpApplication.bpRealm.executeTransactionAsync(
            { realm ->
                val currentRec = if (userId.isEmpty()) {
                    realm.where(BpwEcgResult::class.java)
                        .equalTo("deviceSn", deviceSn)
                        .equalTo("fileName", fileName)
                        .and()
                        .findFirst()
                } else {
                    realm.where(BpwEcgResult::class.java)
                        .equalTo("deviceSn", deviceSn)
                        .equalTo("fileName", fileName)
                        .and()
                        .equalTo("userId", userId)
                        .and()
                        .findFirst()
                }
                if (currentRec != null) {
                    var pcgWaveBuffer = currentRec.bytes
                    val sFile = BpConstant.getBp2wEcgDataFile(
                        applicationContext,
                        GlobalData.deviceName,
                        currentRec
                    )
                    Log.d("BpwEcgDetail", "loadWaveData sFile.exist -> "+sFile.exists())
                    // When the stored bytes are empty, the wave is read from the data file. The
                    // assignment to fileContent happens inside the write transaction.
                    if (pcgWaveBuffer.isEmpty()) {
                        pcgWaveBuffer = FileDriver.read(sFile.parentFile, sFile.name)
                        Log.d("BpwEcgDetail", "loadWaveData bytes.size -> "+pcgWaveBuffer.size)
                        currentRec.fileContent = pcgWaveBuffer
                    }

                    // Builds the double samples from filterWave and wave. The same array is used
                    // for display, analysis and sharing.
                    ecgDataSet = BpEcgUtils.getEcgAnalyzeOldData(currentRec.filterWave, currentRec.wave)
                    Log.d("BpwEcgDetail", "loadWaveData currentRecord.getFilterData() -> }"+ecgDataSet.size)
                    ecgAnalyzeData = ecgDataSet
                }
            },
            {
                // Success callback: builds the waveform view on the main thread through mHandler.
                mHandler.post {
                    iniEcgView()
                }

            },
            { failMsg ->
                failMsg.printStackTrace()
                // On failure only the loading dialog is closed, and no waveform view is added.
                mHandler.post {
                    loadingDialogDismiss()
                }
            }
        )
    }

    lateinit var ecgDetailView: BeEcgDetailView
    private fun iniEcgView() {
        var eventNum = ecgResult!!.duration
        Log.d("BpwEcgDetail", "loadWaveData duration -> "+eventNum)
        // Sets the view height in steps. Duration 0 gives 6. Duration 30 gives 30 / 7 = 4, plus 2,
        // which is 6. Duration 70 gives 12. The view height is then eventNum * 250, for example
        // 3000 px for 12.
        eventNum = if (eventNum == 0) 6 else eventNum / 7 + 2
        val dw = ecgContainer.width
        Log.d("BpwEcgDetail", "iniEcgView: ecgAnalyzeData.size == "+ ecgAnalyzeData.size)
        ecgDetailView = BeEcgDetailView(
            mContext,
            ecgAnalyzeData,
            dw,
            eventNum * 250,
            eventNum
        )
        val rl = RelativeLayout.LayoutParams(
            ecgContainer.measuredWidth,
            eventNum * 250
        )

        ecgDetailView.layoutParams = rl
        ecgDetailView.setParent(ecgScrollView)
        ecgDetailView.setListener {
            // The guard keeps this callback from touching either lateinit view before it has been
            // assigned.
            if (!this::ampIndicatorIv.isInitialized || !this::ecgDetailView.isInitialized) {
                return@setListener
            }
            ampIndicatorIv.setImageLevel(ecgDetailView.getIndex())
        }
        ecgContainer.addView(ecgDetailView)
        val params = ecgContainer.layoutParams
        // 25 * 10 equals 250, so the container is set to the same height as the waveform view it
        // now holds.
        params.height = eventNum * 25 * 10
        ecgContainer.layoutParams = params

        loadingDialogDismiss()
    }

    lateinit var loadingDialog: Dialog
    lateinit var ivIndicator: ImageView
    private fun loadingDialogShow() {
        // Not cancelable, so it stays up until loadingDialogDismiss runs from iniEcgView, from the
        // load failure path or from the 1012 handler message.
        loadingDialog = Dialog(this, R.style.BpCustomDialogTheme)
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog.setContentView(R.layout.bp_dialog_loading)
        ivIndicator = loadingDialog.findViewById(R.id.iv_dialog_loading_indicator)
        val animationDrawable = ivIndicator.background as AnimationDrawable
        animationDrawable.start()
        loadingDialog.setCancelable(false)
        loadingDialog.show()
    }


    private fun loadingDialogDismiss() {
        // The isInitialized check lets this run safely before loadingDialogShow has ever been
        // called.
        if (this::loadingDialog.isInitialized && loadingDialog.isShowing)
            loadingDialog.dismiss()
    }

    private fun showMsgDialog(messageId: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(R.string.be_action_ok) { dialog, which -> dialog.dismiss() }
        builder.setMessage(messageId)
        val dialog = builder.create()
        dialog.show()
    }

    private fun showDeleteDialog() {
        // Confirming runs deleteRec and then closes the dialog. Cancel only closes it.
        val dlgHelper =
            DialogHelper.newInstance(applicationContext, R.layout.bp_dialog_del_rec)
        dlgHelper.setDialogCancelable(true)
            .addListener(R.id.tv_del_rec_btn_cancel, View.OnClickListener {
                dlgHelper.closeDialog()
            })
        dlgHelper.addListener(
            R.id.tv_del_rec_btn_confirm
        ) { v: View? ->
            deleteRec()
            dlgHelper.closeDialog()
        }
        dlgHelper.show(supportFragmentManager, "PiClickDialog")
    }

    private fun deleteRec() {
        // Nothing is deleted when hasLoginAndJump returns false.
        if (!BaseUtils.hasLoginAndJump(this)) {
            return
        }
        val ecgId = ecgResult?.ecgId
        if (ecgId.isNullOrEmpty()) {
            uploadAiEcgData(1)
        }
        else {
            // The record is only flagged isDelete, not removed from Realm, and only after the
            // server confirms. The screen then closes.
            viewModelAi.deleteEcgDataExtend(this, ecgId) {
                BpApplication.bpRealm.executeTransaction { e->
                    ecgResult?.isDelete = true
                }
                finish()
            }
        }
    }


    private fun shareAiUtils() {
        // Passes ecgDataSet, which loadWaveData assigns. Its completion callback does nothing.
        ecgResult?.let {
            BpwAIReportUtils.shareRecordReport(
                this,
                it.fileName,
                it.deviceSn,
                ecgDataSet,
                false
            ) {
            }
        }
    }

    private fun shareUri(fileUri: Uri) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.bp_report_title)
            .setIcon(R.drawable.bp_iv_share_pdf)
            .setItems(R.array.bp_report_option) { dialog, which ->
                val intent = Intent()
                // Choice 0 opens the PDF in a viewer, and choice 1 sends it as an attachment. Both
                // grant read permission on the Uri to the receiving app.
                if (which == 0) {
                    intent.action = Intent.ACTION_VIEW
                    intent.putExtra(Intent.EXTRA_SUBJECT, "DuoEK Report")
                    intent.setDataAndType(fileUri, "application/pdf")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } else if (which == 1) {
                    intent.action = Intent.ACTION_SEND
                    intent.type = "application/pdf"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "DuoEK Report")
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // When no installed activity can handle the intent, a toast is shown instead of an
                // empty chooser.
                val resInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                if (resInfoList.size == 0) {
                    Toast.makeText(applicationContext, R.string.bp_report_external_app, Toast.LENGTH_LONG).show()
                    return@setItems
                }
                startActivity(Intent.createChooser(intent, "ECG Report"))
            }
        val dialog = builder.create()
        dialog.show()
    }

    override fun onNameInput(name: String) {
        findViewById<TextView>(R.id.bp_item_id).text = name
        // The id is captured on the main thread because the async transaction cannot use the
        // managed ecgResult from another thread.
        val recordId = ecgResult!!.id
        // Saves the name locally with isNameUpdate false, then tries the server in the success
        // callback. The flag turns true only when the server answers 200, so false marks a name
        // still waiting to be synced.
        BpApplication.bpRealm.executeTransactionAsync({ realm ->
            val e = realm.where(BpwEcgResult::class.java).equalTo("id", recordId).findFirst()
            //update db-local
            e?.name = name
            //update db-web
            e?.isNameUpdate = false
        },{
            updateEcgResultName(name)
        }, {})
    }

    private fun updateEcgResultName(name: String) {
        val rawData = SharedPrefHelper.newInstance(applicationContext).readStringValue("new_token")
        val ecgId = ecgResult!!.remoteId
        val note = ecgResult!!.note
        // The request is skipped when remoteId is empty, which leaves isNameUpdate false.
        if (ecgId.isNotEmpty()) {
            HttpUtils.updateEcgData(applicationContext, ecgId, name, note, rawData) { code, msg ->
                if (code == 200) {
                    BpApplication.bpRealm.executeTransaction {
                        ecgResult!!.isNameUpdate = true
                    }
                }
            }
        }
    }

    override fun onNoteInput(note: String) {
        findViewById<TextView>(R.id.bp_item_note).text = note
        val recordId = ecgResult!!.id
        // Works like onNameInput: saves the note locally with isNoteUpdate false, then tries the
        // server after the local write succeeds.
        BpApplication.bpRealm.executeTransactionAsync({ realm ->
            val e = realm.where(BpwEcgResult::class.java).equalTo("id", recordId).findFirst()
            //update db-local
            e?.note = note
            //update db-web
            e?.isNoteUpdate = false
        },{
            updateEcgResultNote(note)
        }, {})
    }

    private fun updateEcgResultNote(note: String) {
        val rawData = SharedPrefHelper.newInstance(applicationContext).readStringValue("new_token")
        val ecgId = ecgResult!!.remoteId
        val name = ecgResult!!.name
        // Sends the stored name along with the new note. Nothing is sent when remoteId is empty.
        if (ecgId.isNotEmpty()) {
            HttpUtils.updateEcgData(applicationContext, ecgId, name, note, rawData) { code, msg ->
                if (code == 200) {
                    BpApplication.bpRealm.executeTransaction {
                        ecgResult!!.isNoteUpdate = true
                    }
                }
            }

        }
    }

    lateinit var ecgAnalyzerIv: ImageView
    lateinit var ampIndicatorIv: ImageView

    /**
     * Hands the whole analysis array to ECGAnalyze under the key "data".
     */
    private fun makeECGAnalyzeInfo(): Intent {
        val intent = Intent()
        intent.setClass(applicationContext, ECGAnalyze::class.java)
        val bundle = Bundle()

        bundle.putDoubleArray("data", ecgAnalyzeData)
        intent.putExtras(bundle)
        return intent
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, so the previous ampKey is restored while the activity is
        // finishing.
        DataController.ampKey = preAmpKey
    }

    //0 --> add new member
    //1 --> delete blood
    //2 --> add note
    internal fun uploadAiEcgData(isType: Int) {
        // Without a network the pending action is dropped after a toast, and the caller's change
        // is not retried.
        if (!BaseUtils.isConnected(mContext)) {
            BaseUtils.showToast(this, R.string.net_unavailable)
            return
        }
        val rawData = SharedPrefHelper.newInstance(mContext).readStringValue("new_token")
        val deviceType = GlobalData.deviceName ?: ""
        val deviceSn =  GlobalData.device?.sn ?: ""
        LogUtils.e("uploadAiEcgData：${BaseUtils.getUserId()}")
        LogUtils.e("uploadAiEcgData：${deviceType}")
        LogUtils.e("uploadAiEcgData：${deviceSn}")
        // An unmanaged copy, as the other upload paths take, so the fields set below need no write
        // transaction; the callbacks reach the stored record by its id or through ecgResult.
        ecgResult?.let { BpApplication.bpRealm.copyFromRealm(it) }?.let {
            val time = it.time
            val measureTime = TimeUtils.getUploadTime(time * 1000)
            val ecgFile = BpConstant.getBp2wEcgDataFile(mContext, GlobalData.deviceName, it)

            LogUtils.e("uploadAiEcgData： > ${ecgFile.exists()} > ${ecgFile.parentFile} > ${ecgFile.name}")
            // An existing data file replaces the content only when it is longer than 48 bytes.
            // Without the file, the record's own bytes are used.
            if (ecgFile.exists()) {
                val bytes: ByteArray? = FileDriver.read(ecgFile.parentFile, ecgFile.name)
                if (bytes != null && bytes.size > 48) {
                    it.fileContent = bytes
                }
            } else {
                it.fileContent = it.bytes
            }

            //生成txt文件
            val txtFile = BpConstant.getBp2wEcgTxtFile(mContext, GlobalData.deviceName, it)
            if (!txtFile.exists()) {
                txtFile.createNewFile()
            }
            // FileWriter overwrites the text file each time. It holds the BP_ECG_TXT_BUFFER prefix
            // followed by the samples joined by commas, so [3, 5, 7] is written as "3,5,7".
            val bw = BufferedWriter(FileWriter(txtFile))
            val txtWave = BpEcgUtils.getTxtWaveDate(it)
            val eLen = txtWave.size
            bw.write(AppConfig.BP_ECG_TXT_BUFFER)
            for (k in 0 until eLen - 1) bw.write(txtWave[k].toString() + ",")
            bw.write(txtWave[eLen - 1].toString())
            bw.flush()
            bw.close()

            //生成data文件
            val dataFile = BpConstant.getBp2wEcgDataFile(mContext, GlobalData.deviceName, it)
            if (!dataFile.exists())
                dataFile.createNewFile()

            // upload state 0: not uploaded yet
            if (it.uploadState == 0.toByte()) {
                val bfos = BufferedOutputStream(FileOutputStream(dataFile))
                bfos.write(it.bytes)
                bfos.flush()
                bfos.close()
            }

            //upload files
            BaseUtils.showLoadingDialog(this)
            it.isUploading = true
            // Sends the data and text files along with the record's fields. Only the first 14
            // characters of fileName are passed, and diagnose is converted through array2Result.
            HttpUtils.uploadEcgData(mContext, it.deviceSn, it.deviceType, "ecgFile", dataFile, "txtFile", txtFile, it.hr, measureTime,
                it.fileName.substring(0,14), it.measureState, BpwEcgResult.array2Result(it.diagnose), it.userId, it.name, it.note, rawData, it
            ) { result, code, ecg ->
                BaseUtils.closeLoadingDialog()
                // Passes the response code, the local id and the server id to saveEcgIdForRealm
                // before the pending action runs.
                BpwRealmDao.saveEcgIdForRealm(code, it.id, ecg.id) {}
                // Each branch repeats the direct path its caller takes when an ecgId already
                // exists, using ecg.id from the upload response.
                when (isType) {
                    0 -> {
                        buildBloodMember(ecg.id, memberId, memberName)
                    }
                    1 -> {
                        viewModelAi.deleteEcgDataExtend(this, ecg.id) {
                            BpApplication.bpRealm.executeTransaction { e->
                                ecgResult?.isDelete = true
                            }
                            finish()
                        }
                    }
                    2 -> {
                        // Sends the note field stored by the note dialog, then updates the label
                        // and the stored record on success.
                        val notes: TextView = findViewById(R.id.bloodDetailsRemark)
                        viewModelAi.updateEcgNote(this, ecg.id, note) {
                            notes.text = note
                            ecgResult?.let { end ->
                                BpApplication.bpRealm.executeTransaction {
                                    end.note = note
                                }
                            }
                        }
                    }
                }

            }
        }
    }

}
