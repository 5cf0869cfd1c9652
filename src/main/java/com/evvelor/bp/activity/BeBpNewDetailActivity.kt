/*
 * Shows one stored blood-pressure reading, found by the file name in the launching intent, and
 * lets the user reassign its member, edit its note, delete it, or share a screenshot of the
 * screen. onCreate must set bpResult, bpUser, currentDevice and mHandler before initView and the
 * event-bus observers run, because those read them with !! or as lateinit. Sharing runs through
 * mHandler: the share button posts message 1010, the handler captures the window as a bitmap and
 * passes it to ShareUtils on a background task, and any other message is read as carrying a
 * content Uri to send. Note edits and deletion are written inside transactions on
 * BpApplication.bpRealm.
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
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.dto.MemberUserDto
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.realm.dto.bp.BeBpResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.bp.R
import com.evvelor.bp.data.BpConstant
import com.evvelor.bp.databinding.ActivityBeBpNewDetailBinding
import com.evvelor.bp.dialog.DialogHelper
import com.evvelor.bp.utils.ShareUtils
import com.evvelor.bp.utils.Utils
import com.evvelor.bp.viewmodel.BeBpNewDetailViewModel
import com.evvelor.bp.widget.BeNoteDialog

import java.io.File

import org.xutils.x

/**
 * 1- BeBpResultView
 * 2- title time
 * 3- SYS、DIA、PR、PP、MAP data
 * 4- BP Id and note
 */

class BeBpNewDetailActivity : AppCompatActivity(), BeNoteDialog.NoteInputListener {

    /**
     * Created on first use and scoped to this activity through ViewModelProvider.
     */
    private val viewModel: BeBpNewDetailViewModel by lazy {
        ViewModelProvider(this).get(BeBpNewDetailViewModel::class.java)
    }
    private lateinit var binding: ActivityBeBpNewDetailBinding
    var bpResult: BeBpResult? = null
    var fileName: String? = null
    var bpUser: RealmUserListDto? = null
    /**
     * Assigned in onCreate before initView wires the share button that posts to it.
     */
    lateinit var mHandler: Handler
    var bitmap: Bitmap? = null
    /**
     * Stays empty until the background share task returns a name; below API 24, shareUri sends
     * nothing while it is empty.
     */
    var shareFileName: String = ""
    /**
     * Set in onCreate; the ai_assigning_users observer passes it to both the server sync and the
     * local update.
     */
    lateinit var currentDevice: Device

    companion object {
        private const val TAG: String = "BeBpNewDetailActivity"
        const val bpDetailKey = "bpDetailKey"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_be_bp_new_detail)
        binding.lifecycleOwner = this
        // A missing extra ends the activity before anything reads fileName.
        if (intent.getStringExtra(bpDetailKey).also { fileName = it } == null) {
            finish()
            return
        }
        bpResult?.fileName = fileName!!

        // No stored result for this file name also ends the activity, so later code can use
        // bpResult!!.
        bpResult = viewModel.getBpResult(fileName)
        if (bpResult == null) {
            finish()
            return
        }
        //  ------ bpUser maybe null, but i can process it.
        bpUser = viewModel.getUserData(bpResult?.memberId)
        LogUtils.d("user: $bpUser")

        // Logs and finishes when there is no current device.
        BaseUtils.getCurrentDevice()?.let {
            currentDevice = it
        } ?: kotlin.run {
            com.evvelor.baselib.utils.LogUtils.e("BaseUtils.getCurrentDevice is null")
            finish()
        }
        // Runs on the main looper; returning true marks every message as handled.
        mHandler = Handler(Looper.getMainLooper()) { message ->
            if (message.what == 1010) {
                // Message 1010 comes from the share button and triggers capture and upload.
                bitmap = getViewToBitmap()
                shareToNet()
            } else {
                // Any other message must carry a Uri in obj, or this cast throws.
                val contentUri = message.obj as Uri
                shareUri(contentUri)
            }
            true
        }
        initView()
        receiveLiveEventBus()
    }

    private fun receiveLiveEventBus() {
        //  ------ change user in user list activity
        LiveEventBus.get<Boolean>("bp_ai_refresh_detail_user_id")
            .observe(this) {
                binding.bpItemId.text = bpResult?.member
                bpUser = viewModel.getUserData(bpResult?.memberId)
                showUserIcon(bpUser?.avatar)
            }

        // Ignored only when both checks fail: enterType 1 with isEcg true is skipped, while
        // enterType 3 or isEcg false goes on.
        LiveEventBus.get("ai_assigning_users", MemberUserDto::class.java)
            .observe(this) {
                LogUtils.e("子用户Id：${it.memberId} > ${it.memberName} > ${it.memberRemark} > ${it.ecgDate}")
                if (it.enterType != 3 && it.isEcg) {
                    return@observe
                }
                // Logged in with an ecgId goes through the view model's sync call; otherwise the
                // member is written locally by ecgDate and the list is refreshed.
                if (BaseUtils.hasLogin() && it.ecgId.isNotEmpty()) {
                    viewModel.syncAssignedMemberForData(
                        this@BeBpNewDetailActivity,
                        BaseUtils.getUserId(),
                        this.currentDevice,
                        it.ecgId,
                        it.memberName,
                        it.memberId
                    )
                } else {
                    //  ---- 没有登录账号或者未获取到ecgId找不服务器
                    viewModel.updateDbBpLocalAssignedMember(
                        BaseUtils.getUserId(),
                        this.currentDevice,
                        it.ecgDate,
                        it.memberName,
                        it.memberId
                    )
                    viewModel.refreshDataListUI()
                }
            }
    }

    private fun showUserIcon(path: String?) {
        // A null or empty avatar shows the default drawable; otherwise Glide loads it cropped to a
        // circle.
        if (path.isNullOrEmpty()) {
            binding.beBpNewUserImage.setImageResource(com.jalrelia.ecgai.R.drawable.home_user_img)
        } else {
            Glide.with(this)
                .load(path)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.beBpNewUserImage)
        }
    }

    private fun initView() {
        setToolbar()
        initUI()
        // The no-argument Handler uses this thread's looper, so the result view is drawn 50 ms
        // after initUI on the main thread.
        Handler().postDelayed({
            iniBpResultView()
        }, 50)
    }

    private fun setToolbar() {
        Log.d("BeBpNewDetailActivity", "setToolbar")
        setSupportActionBar(binding.beBpDetailToolBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.beActionBack.setOnClickListener {
            finish()
        }
        
        binding.beActionDelete.setOnClickListener {
            showDeleteDialog()
        }

        binding.beActionShare.setOnClickListener {
            // Posting through mHandler keeps capture and sharing in the handler's single path.
            val msg = mHandler.obtainMessage()
            msg.what = 1010
            mHandler.sendMessage(msg)
        }
    }

    private fun initUI(){
        Log.d("BeBpNewDetailActivity", "initUI")
        //  ------ time
        binding.beBpDetailDate.text = Utils.getDateStrGMT0(bpResult!!.time * 1000, "hh:mm:ss aa MMM dd, yyyy")
        binding.bpItemValSys.text = bpResult?.sys.toString()
        binding.bpItemValDia.text = bpResult?.dia.toString()
        binding.bpItemValPr.text = bpResult?.pr.toString()
        binding.bpItemMapVal.text = bpResult?.mean.toString()
        // Pulse pressure is computed here rather than stored, e.g. sys 120 and dia 80 give 40.
        binding.bpItemPpVal.text = ((bpResult!!.sys) - (bpResult!!.dia)).toString()
        // A null or empty name shows the be_name_null placeholder instead.
        if (bpResult?.name.isNullOrEmpty()) {
            binding.bpItemId.setText(R.string.be_name_null)
        } else {
            binding.bpItemId.text = bpResult?.name
        }
        binding.bpItemNote.text = bpResult?.note
        showUserIcon(bpUser?. avatar)
        // Passes bpId, fileName and memberId so the user list can reassign this record.
        binding.bpItemNameSection.setOnClickListener {
            viewModel.enterToUserListActivity(
                this,
                bpResult!!.bpId,
                bpResult!!.fileName,
                bpResult!!.memberId
            )
        }
        // The dialog opens with the note currently shown; onNoteInput is this activity's
        // NoteInputListener callback.
        binding.bpItemNoteSection.setOnClickListener {
            val note = binding.bpItemNote.text
            val dialog = BeNoteDialog()
            dialog.oriNote = note.toString()
            dialog.show(supportFragmentManager, "NoteDialog")
        }
    }

    private fun iniBpResultView() {
        val beBpResultView = binding.beBpResultView
        // Only sys and dia feed the result view; invalidate forces it to redraw.
        beBpResultView.setBPValue(bpResult!!.sys, bpResult!!.dia)
        beBpResultView.invalidate()
    }


    /**
     * Shows the note at once, then writes it to the Realm object, which must be changed inside a
     * write transaction.
     */
    override fun onNoteInput(note: String) {
        binding.bpItemNote.setText(note)
        BpApplication.bpRealm.executeTransaction {
            bpResult!!.note = note
        }
    }

    /**
     * Captures the decor view's drawing cache and crops off the status bar: with the frame top at
     * 72 and a 1080x2340 screen, the result is 1080x2268 starting at y 72.
     */
    private fun getViewToBitmap(): Bitmap? {
        val view = window.decorView
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val bitmap = view.drawingCache
        // -- get status bar's height
        val frame = Rect()
        this.window.decorView.getWindowVisibleDisplayFrame(frame)
        val statusBarHeight = frame.top
        // -- get screen width and height
        val display = this.windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        val b = Bitmap.createBitmap(bitmap, 0, statusBarHeight, point.x, point.y - statusBarHeight)
        return b
    }

    private fun showDeleteDialog() {

        // Built on the delete-record layout; cancel only closes, confirm deletes and then closes.
        val helper =
            DialogHelper.newInstance(
                applicationContext,
                com.evvelor.bp.R.layout.bp_dialog_del_rec
            )
        helper
            .setDialogCancelable(true)
            .addListener(com.evvelor.bp.R.id.tv_del_rec_btn_cancel) {
                helper.closeDialog()
            }
        helper
            .addListener(com.evvelor.bp.R.id.tv_del_rec_btn_confirm) {
                deleteRec()
                helper.closeDialog()
            }

        helper.show(supportFragmentManager, "PiClickDialog")
    }

    /**
     * Finishes right after deletion, since the deleted Realm object can no longer be read.
     */
    private fun deleteRec() {
        BpApplication.bpRealm.executeTransaction {
            bpResult!!.deleteFromRealm()
        }
        finish()
    }

    private fun shareToNet() {
        // Runs on an xUtils task thread; the returned file name is kept for the older-API branch
        // of shareUri.
        x.task().run {
            shareFileName =
                ShareUtils.shareToNet(applicationContext, bitmap, mHandler)
        }
    }

    private fun shareUri(contentUri: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // On API 24 and later the content Uri is attached with read and write grants and shown in
        // a chooser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 授予目录临时共享权限
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            startActivity(Intent.createChooser(shareIntent, "Email:"))
        } else {
            // Below API 24 the passed Uri is not used; a file Uri is built from pic_dir and
            // shareFileName and sent without a chooser.
            if (shareFileName.isNotEmpty()) {
                shareIntent.putExtra(
                    Intent.EXTRA_STREAM,
                    Uri.fromFile(File(BpConstant.pic_dir, shareFileName))
                )
                startActivity(shareIntent)
            }
        }
    }
}
