/*
 * Shows one stored blood pressure record and lets the user rename it, annotate it, delete it or
 * share a screenshot of it. onCreate looks up the record in the Realm by the file name from the
 * intent and the current device name, and closes the screen if either lookup fails. The toolbar,
 * the value views and the result view all read that one record. The name and note dialogs report
 * back through onNameInput and onNoteInput, which update the view and write the field inside a
 * Realm transaction. Sharing goes through mHandler: message 1010 captures the window and hands the
 * bitmap to ShareUtils, and any other message is taken to carry a Uri for the send intent.
 */
package com.evvelor.bp.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.evvelor.baselib.realm.dto.bp.BeBpResult
import com.evvelor.bp.R
import com.evvelor.bp.data.BpConstant
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.dialog.DialogHelper
import com.evvelor.bp.utils.ShareUtils
import com.evvelor.bp.utils.Utils
import com.evvelor.bp.widget.BeBpResultView
import com.evvelor.bp.widget.BeNameDialog
import com.evvelor.bp.widget.BeNoteDialog
import java.io.File
import org.xutils.x

class BeBpDetailActivity : AppCompatActivity(), BeNoteDialog.NoteInputListener, BeNameDialog.NameInputListener {


    /**
     * The managed Realm record for this screen. It stays null only when onCreate finishes early,
     * so every later !! relies on onCreate having returned normally.
     */
    var bpResult: BeBpResult? = null

    /**
     * Handler on the main looper. It is assigned first in onCreate because the share button's
     * listener posts to it.
     */
    lateinit var mHandler: Handler

    /**
     * The last screenshot, set in the 1010 branch just before shareToNet reads it.
     */
    var bitmap: Bitmap? = null
    /**
     * File name returned by ShareUtils.shareToNet. Before Android N, shareUri sends nothing while
     * it is still empty.
     */
    var shareFileName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_be_bp_detail)
        // 1010 starts a screenshot share, any other message carries the Uri to share
        mHandler = Handler(Looper.getMainLooper(),object : Handler.Callback{
            override fun handleMessage(msg: Message): Boolean {
                if (msg.what == 1010) {
                    bitmap = getViewToBitmap()
                    shareToNet()
                }else {
                    // A message with any other what must carry a Uri in obj; anything else there
                    // throws ClassCastException from the cast.
                    shareUri(msg.obj as Uri)
                }
                return true
            }

        })

        val intent = intent
        val fileName = intent.getStringExtra(bpDetailKey)
        if (fileName == null) {
            finish()
            return
        }
        // Matches on both deviceName and fileName, and findFirst gives null when nothing matches,
        // which the check below turns into finish.
        GlobalData?.let {
            bpResult =
                BpApplication.bpRealm.where(BeBpResult::class.java).equalTo("deviceName", it.deviceName ?: "")
                    .equalTo("fileName", fileName).findFirst()
        }
        if (bpResult == null) {
            finish()
            return
        }
        setToolbar()
        iniUi()
        // Handler() here binds to the thread running onCreate, so the result view is filled 50 ms
        // later, after onCreate has returned.
        Handler().postDelayed({
            iniBpResultView()
        }, 50)

    }


    private fun setToolbar() {
        //set toolbar
        val toolbarWrapper = findViewById<Toolbar>(R.id.be_bp_detail_toolBar)
        setSupportActionBar(toolbarWrapper)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<LinearLayout>(R.id.be_action_back).setOnClickListener {
            finish()
        }
        val tvToolbarTitle = findViewById<TextView>(R.id.be_toolbar_title)
        // The stored time is multiplied by 1000 before formatting, so a stored 1600000000 is
        // passed as 1600000000000.
        tvToolbarTitle.text = Utils.getDateStrGMT0(bpResult!!.time * 1000, "MMM dd, yyyy")

        findViewById<ImageView>(R.id.be_action_delete).setOnClickListener {
            showDeleteDialog()
        }

        findViewById<ImageView>(R.id.be_action_share).setOnClickListener {
            // Posting the message instead of capturing directly means the window is captured on a
            // later pass of the main loop, after this click handler has returned.
            val msg = mHandler.obtainMessage()
            msg.what = 1010
            mHandler.sendMessage(msg)
        }

    }

    private fun iniUi() {
        val bpDate = findViewById<TextView>(R.id.be_bp_detail_date)
        bpDate.text = Utils.getDateStrGMT0(bpResult!!.time * 1000, "hh:mm:ss aa")
        findViewById<TextView>(R.id.bp_item_val_sys).text =
            bpResult?.sys.toString()
        findViewById<TextView>(R.id.bp_item_val_dia).text =
            bpResult?.dia.toString()
        findViewById<TextView>(R.id.bp_item_val_pr).text =
            bpResult?.pr.toString()
        findViewById<TextView>(R.id.bp_item_map_val).text =
            bpResult?.mean.toString()
        // The pp value is not read from the record but computed as sys minus dia; for example, 120
        // and 80 show 40.
        findViewById<TextView>(R.id.bp_item_pp_val).text =
            ((bpResult!!.sys) - (bpResult!!.dia)).toString()
        findViewById<TextView>(R.id.bp_item_id).text = bpResult?.name
        findViewById<TextView>(R.id.bp_item_note).text = bpResult?.note

        // The dialog opens prefilled with the shown name. The activity implements
        // NameInputListener, whose onNameInput below updates both the view and the record.
        findViewById<LinearLayout>(R.id.bp_item_name_section).setOnClickListener { i ->
            val tvName = i.findViewById<TextView>(R.id.bp_item_id)
            val nameDialog = BeNameDialog()
            nameDialog.oriName = tvName.text.toString()
            nameDialog.show(
                this.supportFragmentManager,
                "NameDialog"
            )
        }

       findViewById<LinearLayout>(R.id.bp_item_note_section).setOnClickListener { i ->
            val tvNote = i.findViewById<TextView>(R.id.bp_item_note)
            val noteDialog = BeNoteDialog()
            noteDialog.oriNote = tvNote.text.toString()
            noteDialog.show(
                this.supportFragmentManager,
                "NoteDialog"
            )
        }


    }

    private fun iniBpResultView() {
        val bpResultView = findViewById<BeBpResultView>(R.id.be_bp_result_view)
        bpResultView.setBPValue(bpResult!!.sys, bpResult!!.dia)
        bpResultView.invalidate()
    }

    /**
     * The view is updated first. The field write must sit in executeTransaction because a managed
     * Realm object can only be changed inside a write transaction.
     */
    override fun onNameInput(name: String) {
        findViewById<TextView>(R.id.bp_item_id).text = name
        BpApplication.bpRealm.executeTransaction {
            bpResult!!.name = name
        }

    }

    override fun onNoteInput(note: String) {
        findViewById<TextView>(R.id.bp_item_note).text = note
        BpApplication.bpRealm.executeTransaction {
            bpResult!!.note = note
        }
    }

    /**
     * Reads the decor view's drawing cache and crops off the status bar. For example, with
     * frame.top 63 on a 1080x2160 display, it keeps rows 63 to 2159, a height of 2097.
     */
    private fun getViewToBitmap(): Bitmap {
        val view = window.decorView
        view.isDrawingCacheEnabled = true
        //建立View视图索引
        view.buildDrawingCache()
        //从View中获取Bitmap
        val bitmap = view.drawingCache
        val frame = Rect()
        //获取屏幕显示范围
        view.getWindowVisibleDisplayFrame(frame)
        //获取顶部状态栏高度
        val statusBarHeight = frame.top
        // 获取屏幕长和高
        val display = this.windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        // 去掉状态栏
        return Bitmap.createBitmap(bitmap, 0, statusBarHeight, point.x, point.y - statusBarHeight)

    }

    /**
     * Cancel only closes the dialog; confirm deletes the record first and then closes it.
     */
    private fun showDeleteDialog() {
        val dialogDelRec =
            DialogHelper.newInstance(applicationContext, R.layout.bp_dialog_del_rec)
        dialogDelRec.apply {
            setDialogCancelable(true)
            addListener(R.id.tv_del_rec_btn_cancel) {
                closeDialog()
            }
            addListener(R.id.tv_del_rec_btn_confirm) {
                deleteRec()
                closeDialog()
            }
            show(supportFragmentManager, "PiClickDialog")
        }
    }

    /**
     * Once deleteFromRealm runs, bpResult is no longer valid, so finish has to follow and nothing
     * may read the record afterwards.
     */
    private fun deleteRec() {
        BpApplication.bpRealm.executeTransaction {
            bpResult!!.deleteFromRealm()
        }
        finish()
    }

    private fun shareToNet() {
        // Passes mHandler along so that ShareUtils can reach the handler, and keeps the returned
        // file name for the pre-N branch of shareUri.
        x.task().run {
            shareFileName = ShareUtils.shareToNet(applicationContext, bitmap, mHandler)
        }
    }

    /**
     * 分享操作
     *
     * @param contentUri
     */
    private fun shareUri(contentUri: Uri) {
        val shareIntent = Intent()
        //设置分享行为
        shareIntent.action = Intent.ACTION_SEND
        //设置分享内容的类型
        shareIntent.type = "image/*"
        //添加分享内容
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // From N onward, the given content Uri is sent with read and write grants through a
        // chooser. Earlier versions ignore contentUri, build a file Uri from BpConstant.pic_dir
        // and shareFileName, and start the send intent directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            //创建分享的Dialog
            val chooser = Intent.createChooser(shareIntent, "Email:")
            startActivity(chooser)
        } else {
            //分享URI
           if (shareFileName.isNotEmpty()) {
               shareIntent.putExtra(
                   Intent.EXTRA_STREAM,
                   Uri.fromFile(File(BpConstant.pic_dir, shareFileName))
               )
               startActivity(shareIntent)
           }
        }
    }

    companion object {
        /**
         * Intent extra holding the record's fileName, which onCreate pairs with the device name to
         * find the record.
         */
        val bpDetailKey = "bpDetailKey"

    }



}
