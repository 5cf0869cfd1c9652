/*
 * Shows one stored ECG recording, picked by the file name passed in the intent: it loads the
 * BeEcgResult from Realm, marks it read, fills the time, heart rate, diagnosis, mode, name and
 * note views, then loads the filtered waveform asynchronously and builds a scrollable
 * BeEcgDetailView from it. The shared DataController.ampKey is saved on entry, forced to 1 while
 * the screen is open, and restored when leaving through the toolbar back button, system back or
 * delete. The waveform arrays and the detail view are lateinit and are filled only after the async
 * load, so the analyzer, amplitude and share buttons each check initialization and do nothing
 * before then. Sharing builds the report on a background task and gets the result back through
 * mHandler, which then offers the view and send choices. One loadingDialog field serves both the
 * waveform load and the report build.
 */
package com.evvelor.bp.activity

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.realm.dto.bp.BeEcgResult
import com.evvelor.bp.R
import com.evvelor.bp.data.DataController
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.dialog.DialogHelper
import com.evvelor.bp.objs.BeEcgDiagnosis
import com.evvelor.bp.utils.ReportUtils
import com.evvelor.bp.utils.Utils
import com.evvelor.bp.widget.BeEcgDetailView
import com.evvelor.bp.widget.BeNameDialog
import com.evvelor.bp.widget.BeNoteDialog
import org.xutils.x

/**
 * Also receives the edited name and note from BeNameDialog and BeNoteDialog through their listener
 * interfaces and stores them on the record.
 */
class BeEcgDetailActivity : AppCompatActivity(), BeNoteDialog.NoteInputListener, BeNameDialog.NameInputListener {
    lateinit var mContext: Context
    /**
     * This is the managed Realm object found in onCreate, so writes to it must happen inside a
     * Realm transaction, and it must not be read after deleteRec removes it.
     */
    var ecgResult: BeEcgResult? = null
    lateinit var ecgScrollView: ScrollView
    lateinit var ecgContainer: RelativeLayout
    lateinit var ecgDetailView: BeEcgDetailView
    /**
     * Waveform used for the PDF report; share() returns early until the async load has set it.
     */
    lateinit var ecgDataSet: DoubleArray
    /**
     * Waveform drawn by BeEcgDetailView and passed to the analysis screen; both fields are filled
     * from getFilterData in loadWaveData.
     */
    lateinit var ecgAnalyzeData: DoubleArray
    lateinit var ecgAnalyzerIv: ImageView
    lateinit var ampIndicatorIv: ImageView
    lateinit var loadingDialog: Dialog
    lateinit var iv_indicator: ImageView

    lateinit var mHandler: Handler

    val standard1mV = AppConfig.ECG_STANDAR_BUFFER
    var fileName = ""
    /**
     * Holds the ampKey value found on entry so exit paths can put it back.
     */
    var preAmpKey = 1

    companion object {
        /**
         * Intent extra key under which callers pass the record's file name.
         */
        val ecgDetailKey: String
            get() = "ecgDetailKey"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_be_ecg_detail)
        mContext = this

        // The callback runs on the main looper, so the dialog and share UI it touches stay on the
        // UI thread, and returning true marks each message as handled.
        mHandler = Handler(Looper.getMainLooper(), Handler.Callback {
            when (it.what) {
                // PDF report is ready to be shared
                1012 -> {
                    loadingDialogDismiss()
                    // A null Uri means the PDF could not be written.
                    (it.obj as Uri?)?.let { uri -> shareUri(uri) }
                }
            }
            true
        })

        preAmpKey = DataController.ampKey
        // ampKey is set to 1 before the early-return checks, so a missing file name or record
        // still leaves it at 1.
        DataController.ampKey = 1
        fileName = intent.getStringExtra(ecgDetailKey) ?: ""
        // With no extra, the elvis operator yields an empty string; returning after finish() keeps
        // the view setup from running without a record.
        if (fileName.isEmpty()) {
            finish()
            return
        }
        // A record matches only if both the current GlobalData.deviceName and the file name match;
        // findFirst returns null when nothing matches.
        ecgResult = BpApplication.bpRealm
                .where(BeEcgResult::class.java)
                .equalTo("deviceName", GlobalData.deviceName)
                .equalTo("fileName", fileName)
                .findFirst()

        if (ecgResult == null) {
            finish()
            return
        }

        // isRead is written inside a transaction because a managed Realm object can only be
        // changed within one.
        BpApplication.bpRealm.executeTransaction {
            ecgResult!!.isRead = true
        }

        setToolbar()
        iniUi()
        loadWaveData()
    }

    private fun setToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.be_ecg_detail_toolBar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        findViewById<LinearLayout>(R.id.be_action_back).setOnClickListener {
            DataController.ampKey = preAmpKey
            finish()
        }

        val toolbarTitle = findViewById<TextView>(R.id.be_toolbar_title)
        // time is held in seconds and multiplied by 1000 to get the milliseconds the date helper
        // takes.
        toolbarTitle.text = Utils.getDateStrGMT0(ecgResult!!.time * 1000, "MMM dd, yyyy")

        findViewById<ImageView>(R.id.be_action_delete).setOnClickListener { showDeleteDialog() }
        findViewById<ImageView>(R.id.be_action_share).setOnClickListener { share() }
    }

    private fun iniUi() {
        ecgScrollView = findViewById(R.id.ex_ecg_scroll_view)

        val timeTv = findViewById<TextView>(R.id.be_ecg_detail_date)
        // The end time is start plus duration, so a 30-second recording shows a range ending 30
        // seconds after the start.
        timeTv.text = Utils.getDateStrGMT0(ecgResult!!.time * 1000, "hh:mm:ss aa") +
                " - " +
                Utils.getDateStrGMT0((ecgResult!!.time + ecgResult!!.duration) * 1000, "hh:mm:ss aa")

        val hrTv = findViewById<TextView>(R.id.be_ecg_detail_hr)
        // A heart rate of 0 shows as "--"; 72 would show as "72/min".
        hrTv.text = if (ecgResult!!.hr == 0) "--" else "${ecgResult!!.hr}/min"

        val diagnoseTv = findViewById<TextView>(R.id.be_ecg_detail_result)
        val diagnosis = BeEcgDiagnosis(ecgResult!!.diagnose)
        // The first true flag wins, so a record that is both irregular and fast shows the
        // irregular text. Nine flags share the irregular string, and if no flag is set the
        // layout's text stays.
        when {
            diagnosis.isIrregular -> diagnoseTv.setText(R.string.be_ecg_irregular)
            diagnosis.isPvcs -> diagnoseTv.setText(R.string.be_ecg_irregular)
            diagnosis.isHeartPause -> diagnoseTv.setText(R.string.be_ecg_irregular)
            diagnosis.isFibrillation -> diagnoseTv.setText(R.string.be_ecg_irregular)
            diagnosis.isWideQrs -> diagnoseTv.setText(R.string.be_ecg_irregular)
            diagnosis.isProlongedQtc -> diagnoseTv.setText(R.string.be_ecg_irregular)
            diagnosis.isShortQtc -> diagnoseTv.setText(R.string.be_ecg_irregular)
            diagnosis.isStElevation -> diagnoseTv.setText(R.string.be_ecg_irregular)
            diagnosis.isStDepression -> diagnoseTv.setText(R.string.be_ecg_irregular)
            diagnosis.isPoorSignal -> diagnoseTv.setText(R.string.be_ecg_poor_signal)
            diagnosis.isFastHr -> diagnoseTv.setText(R.string.be_ecg_fast_hr)
            diagnosis.isSlowHr -> diagnoseTv.setText(R.string.be_ecg_slow_hr)
            diagnosis.isRegular -> diagnoseTv.setText(R.string.be_ecg_regular)
        }
        // Only indicator values 0 to 3 change the color; any other value keeps the layout color.
        when (diagnosis.indicator) {
            0 -> diagnoseTv.setTextColor(ContextCompat.getColor(applicationContext, R.color.indicator_green))
            1 -> diagnoseTv.setTextColor(ContextCompat.getColor(applicationContext, R.color.indicator_yellow))
            2 -> diagnoseTv.setTextColor(ContextCompat.getColor(applicationContext, R.color.indicator_red))
            3 -> diagnoseTv.setTextColor(ContextCompat.getColor(applicationContext, R.color.indicator_grey))
        }

        findViewById<LinearLayout>(R.id.be_ecg_result_section).setOnClickListener {
            // Indicator 1 shows the fast heart rate explanation when isFastHr is set, otherwise
            // the slow one.
            when (diagnosis.indicator) {
                0 -> showMsgDialog(R.string.be_ecg_diagnosis_regular)
                1 -> {
                    if (diagnosis.isFastHr) {
                        showMsgDialog(R.string.be_ecg_diagnosis_fast_hr)
                    } else {
                        showMsgDialog(R.string.be_ecg_diagnosis_slow_hr)
                    }
                }
                2 -> showMsgDialog(R.string.be_ecg_diagnosis_irregular)
                3 -> showMsgDialog(R.string.be_ecg_diagnosis_poor_signal)
            }
        }

        val modeTv = findViewById<TextView>(R.id.be_ecg_measure_mode)
        modeTv.text = getString(
                if ((ecgResult?.bpConnectMode ?: 0) == 1) {
                    R.string.be_ecg_measure_mode_cable
                } else {
                    R.string.be_ecg_measure_mode_electrodes
                }
        )

        findViewById<TextView>(R.id.bp_item_id).text = ecgResult?.name
        findViewById<TextView>(R.id.bp_item_note).text = ecgResult?.note

        // The current text is passed as the original name; the edited value comes back through
        // onNameInput.
        findViewById<LinearLayout>(R.id.bp_item_name_section).setOnClickListener {
            val bpItemName = findViewById<LinearLayout>(R.id.bp_item_name_section)
            val name = bpItemName.findViewById<TextView>(R.id.bp_item_id).text
            val nameDialog = BeNameDialog()
            nameDialog.oriName = name.toString()
            nameDialog.show(supportFragmentManager, "NameDialog")
        }

        findViewById<LinearLayout>(R.id.bp_item_note_section).setOnClickListener {
            val bpItemNote = findViewById<LinearLayout>(R.id.bp_item_note_section)
            val note = bpItemNote.findViewById<TextView>(R.id.bp_item_note).text
            val noteDialog = BeNoteDialog()
            noteDialog.oriNote = note.toString()
            noteDialog.show(supportFragmentManager, "NoteDialog")
        }

        ecgContainer = findViewById(R.id.be_detail_ecg_container)

        // Opens the ECG analysis screen
        ecgAnalyzerIv = findViewById(R.id.iv_btn_ecg_analyzer)
        ecgAnalyzerIv.setOnClickListener {
            // Clicks before the async load has filled ecgAnalyzeData are ignored.
            if (::ecgAnalyzeData.isInitialized) {
                startActivity(makeECGAnalyzeInfo())
            }
        }

        // Toggles the waveform amplitude
        ampIndicatorIv = findViewById(R.id.iv_btn_amp_indicator)
        // Level 1 matches the ampKey of 1 set in onCreate.
        ampIndicatorIv.setImageLevel(1)
        ampIndicatorIv.setOnClickListener {
            // changeZoomPosition moves the view to its next amplitude step, and the icon level is
            // then read back from the view's index so both stay in step.
            if (::ecgDetailView.isInitialized) {
                ecgDetailView.changeZoomPosition()
                ampIndicatorIv.setImageLevel(ecgDetailView.index)
            }
        }
    }

    private fun loadWaveData() {
        loadingDialogShow()

        // The query runs again inside the async transaction because the managed object from
        // onCreate belongs to the main thread's Realm. The success and error callbacks post to
        // mHandler, so view work and dialog dismissal happen on the main thread.
        BpApplication.bpRealm.executeTransactionAsync({
            val result = it.where(BeEcgResult::class.java)
                    .equalTo("deviceName", GlobalData.deviceName)
                    .equalTo("fileName", fileName)
                    .findFirst()
            if (result != null) {
                ecgDataSet = result.getFilterData()
                ecgAnalyzeData = result.getFilterData()
            }

        }, {
            mHandler.post {
                iniEcgView()
            }
        }, {
            // If the load fails, the arrays stay uninitialized, so the loading dialog is closed
            // and the waveform view is never built.
            it.printStackTrace()
            mHandler.post {
                loadingDialogDismiss()
            }
        })
    }

    private fun iniEcgView() {
        // The row count is duration divided by 7 plus 2, using integer division. For example, a
        // duration of 30 gives 30 / 7 = 4, plus 2 = 6 rows, and a view height of 6 * 250 = 1500
        // pixels.
        val times = ecgResult!!.duration / 7 + 2
        val width = ecgContainer.width
        Log.d("EcgDetailActivity", "iniEcgView: ecgAnalyzeData.size == ${ecgAnalyzeData.size}")
        ecgDetailView = BeEcgDetailView(mContext,
                ecgAnalyzeData,
                width,
                times * 250,
                times)
        val params = RelativeLayout.LayoutParams(
                ecgContainer.measuredWidth,
                times * 250
        )
        ecgDetailView.layoutParams = params
        ecgDetailView.setParent(ecgScrollView)
        // Whenever the view calls its listener, the amplitude icon is synced to the view's current
        // index.
        ecgDetailView.setListener {
            if (::ampIndicatorIv.isInitialized && ::ecgDetailView.isInitialized) {
                ampIndicatorIv.setImageLevel(ecgDetailView.index)
            }
        }
        ecgContainer.addView(ecgDetailView)
        // The container is given the same height as the child view so the ScrollView can scroll
        // the whole waveform.
        val layoutParams = ecgContainer.layoutParams
        layoutParams.height = times * 250
        ecgContainer.layoutParams = layoutParams
        loadingDialogDismiss()
    }

    private fun loadingDialogShow() {
        // Each call makes a new dialog and overwrites the field, so only the most recent one can
        // be dismissed later.
        loadingDialog = Dialog(this, R.style.BpCustomDialogTheme)
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog.setContentView(R.layout.bp_dialog_loading)
        iv_indicator = loadingDialog.findViewById(R.id.iv_dialog_loading_indicator)
        // The indicator's background must be an AnimationDrawable, or this cast throws.
        val ap = iv_indicator.background as AnimationDrawable
        ap.start()
        loadingDialog.setCancelable(false)

        loadingDialog.show()
    }

    private fun loadingDialogDismiss() {
        // The checks let this run before any dialog exists, or a second time, without error.
        if (::loadingDialog.isInitialized && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    private fun showMsgDialog(msg: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(R.string.be_action_ok) { p0, _ -> p0?.dismiss() }
        builder.setMessage(msg)
        val dialog = builder.create()
        dialog?.show()
    }

    private fun showDeleteDialog() {
        // Cancel only closes the dialog; confirm deletes the record before closing.
        val dialogHelper = DialogHelper.newInstance(applicationContext, R.layout.bp_dialog_del_rec)
        dialogHelper
                .setDialogCancelable(true)
                .addListener(R.id.tv_del_rec_btn_cancel) { dialogHelper.closeDialog() }
        dialogHelper.addListener(R.id.tv_del_rec_btn_confirm) {
            deleteRec()
            dialogHelper.closeDialog()
        }
        dialogHelper.show(supportFragmentManager, "PiClickDialog")
    }

    private fun deleteRec() {
        BpApplication.bpRealm.executeTransaction {
            // After the delete, ecgResult is no longer valid, so the screen must finish right away
            // and nothing may read the record again.
            ecgResult!!.deleteFromRealm()
        }
        DataController.ampKey = preAmpKey
        finish()
    }

    private fun share() {
        if (!::ecgDataSet.isInitialized) {
            return
        }
        loadingDialogShow()

        // The report is built off the main thread. ReportUtils receives mHandler, and the
        // handler's 1012 branch dismisses this dialog and calls shareUri.
        x.task().run(Runnable {
            ReportUtils.makeRecordReport(applicationContext, fileName, ecgDataSet, mHandler)
        })
    }

    private fun shareUri(fileUri: Uri) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.bp_report_title)
        builder.setIcon(R.drawable.bp_iv_share_pdf)

        val items = resources.getStringArray(R.array.bp_report_option)
        builder.setItems(items) { _: DialogInterface, i: Int ->
            val intent = Intent()

            // Choice 0 opens the PDF for viewing and choice 1 sends it. Any other index leaves the
            // intent without an action.
            when (i) {
                0 -> {
                    intent.action = Intent.ACTION_VIEW
                    intent.putExtra(Intent.EXTRA_SUBJECT, "DuoEK Report")
                    intent.setDataAndType(fileUri, "application/pdf")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                1 -> {
                    intent.action = Intent.ACTION_SEND
                    intent.type = "application/pdf"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "DuoEK Report")
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri)
                    // The flags setter replaces any earlier flags, so the read grant has to be
                    // added after it, or the receiving app could not open the Uri.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }

            val pm = packageManager
            val resInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            // If no activity can handle the intent, a toast is shown instead of an empty chooser.
            if (resInfoList.size == 0) {
                Toast.makeText(applicationContext, R.string.bp_report_external_app, Toast.LENGTH_LONG).show()
            } else {
                startActivity(Intent.createChooser(intent, "ECG Report"))
            }
        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The label updates right away, and the new name is stored in a transaction so it persists on
     * the managed record.
     */
    override fun onNameInput(name: String) {
        findViewById<TextView>(R.id.bp_item_id).text = name
        BpApplication.bpRealm.executeTransaction {
            ecgResult!!.name = name
        }
    }

    override fun onNoteInput(note: String) {
        findViewById<TextView>(R.id.bp_item_note).text = note
        BpApplication.bpRealm.executeTransaction {
            ecgResult!!.note = note
        }
    }

    /**
     * The analysis screen receives the waveform under the bundle key "data".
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
        // ampKey is restored only after super has handled the back press.
        DataController.ampKey = preAmpKey
    }
}
