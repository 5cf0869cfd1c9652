/*
 * Shows one stored blood-pressure measurement and lets the user edit its note, assign it to a
 * member, delete it or share a screenshot; the record is looked up in Realm by the file name
 * passed in the intent plus the current user id. Server edits follow one rule: if the record has
 * no remoteId yet, it is uploaded first through uploadBloodData, whose isType picks the follow-up
 * (0 assign member, 1 delete, 2 update note); otherwise the view model is called directly with the
 * remoteId. After a server call succeeds, the change is written into the Realm object inside a
 * transaction and the views are refreshed.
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
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.dto.MemberUserDto
import com.evvelor.baselib.realm.dao.bp.BpwRealmDao
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.realm.dto.bp.BpwBpResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.TimeUtils
import com.evvelor.baselib.viewMolde.UserInformationViewModel
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.data.BpConstant
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.dialog.DialogHelper
import com.evvelor.bp.utils.Logger
import com.evvelor.bp.utils.ShareUtils
import com.evvelor.bp.widget.BeNameDialog
import com.evvelor.bp.widget.BeNoteDialog
import com.evvelor.bpw.cloud.HttpUtils
import com.evvelor.bpw.widget.BpwResultView
import com.jalrelia.ecgai.util.Tools
import com.jalrelia.ecgai.viewmodels.AiEcgDetailsViewModel
import java.io.File
import org.xutils.x

/**
 * Also receives note and name results from BeNoteDialog and BeNameDialog through the two listener
 * interfaces.
 */
class BpwBpDetailActivity : AppCompatActivity(), BeNoteDialog.NoteInputListener, BeNameDialog.NameInputListener {
    /**
     * Realm object loaded in onCreate; if it is null the activity finishes, so later methods read
     * it with !! and assume onCreate got past that check.
     */
    var bpResult: BpwBpResult? = null
    /**
     * Holds the record's note, or an empty string when the note is null, as set in iniUi.
     */
    lateinit var noteValue: String
    lateinit var names: ArrayList<String>
    lateinit var namesPopupWindow: PopupWindow
    /**
     * Screenshot of the window, taken when the share button is pressed.
     */
    var bitmap: Bitmap? = null
    /**
     * File name returned by ShareUtils.shareToNet; only the pre-N branch of shareUri reads it, and
     * it returns early while the name is still empty.
     */
    var shareFileName = ""
    /**
     * Main-thread handler that drives sharing: what 1010 captures the screen and starts
     * shareToNet, and any other message must carry a Uri in obj.
     */
    lateinit var mHandler: Handler
    /**
     * memberId, memberName and note hold the user's latest choice, so the callback of an upload
     * started before the record had a remoteId can still use it.
     */
    private var memberId = ""
    private var memberName = ""
    private var note = ""
    private val viewModelAi by viewModels<AiEcgDetailsViewModel>()
    private val viewModelDelete by viewModels<UserInformationViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bpw_activity_bp_detail)

        mHandler = Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == 1010) {
                bitmap = getViewToBitmap()
                shareToNet()
            } else {
                // A message other than 1010 whose obj is not a Uri makes this cast throw
                // ClassCastException.
                val uri = msg.obj as Uri
                shareUri(uri)
            }
            true
        }


        val filename = intent.getStringExtra(bpDetailKey)
        if (filename == null) {
            finish()
        }
        Logger.d("BpwBpDetailActivity", "deviceName == " + GlobalData.deviceName)


        // Matching on both file name and current user id keeps records of other accounts from
        // being opened here.
        bpResult = BpApplication.bpRealm.where(BpwBpResult::class.java)
            .equalTo("fileName", filename)
            .equalTo("userId", BaseUtils.getUserId())
            .findFirst()
        LogUtils.e("血压详情：" + bpResult)
        if (bpResult == null) {
            finish()
            return
        }

        setToolbar()
        iniUi()
        // Handler() takes the current (main) looper, so the result view is drawn 50 ms later,
        // after onCreate has returned.
        val handler = Handler()
        handler.postDelayed({ iniBpResultView() }, 50)


        receiveLiveEventBus()


    }


    /** 接收LiveEventBus */
    private fun receiveLiveEventBus() {
        // Events are skipped only when enterType is not 3 and isEcg is true; for example,
        // enterType 3 is handled even when isEcg is true.
        LiveEventBus.get("ai_assigning_users", MemberUserDto::class.java).observe(this) {
            if (it.enterType != 3 && it.isEcg) return@observe
            LogUtils.e("子用户Id：" + (bpResult?.remoteId ?:" >>> ${it.memberId} >>> ${it.memberName} >>> ${it.memberRemark}") )
            memberId = it.memberId
            memberName = it.memberName

            // Nothing is sent unless hasLoginAndJump returns true.
            if (BaseUtils.hasLoginAndJump(this)){
                val bloodId: String = bpResult?.remoteId ?: ""
                if (bloodId.isEmpty()){
                    uploadBloodData(0)
                }else{
                    buildBloodMember(bloodId, memberId, memberName)
                }
            }
        }
    }


    /** 将血压记录关联到指定成员 */
    private fun buildBloodMember(bloodId: String, memberId: String, memberName: String) {
        // On success the member name and id are saved into the Realm record and the user header is
        // reloaded for the new member.
        viewModelAi.buildBloodMember(this, bloodId, memberId, memberName) {
            if (bpResult != null) BpApplication.bpRealm.executeTransaction { bpResult?.run { name = memberName; this.memberId = memberId } }
            showDetails(memberId)
        }
    }


    /** 上传血压数据，成功后按 isType 关联成员、删除记录或更新备注 */
    private fun uploadBloodData(isType: Int){
        // Without a network connection only a toast is shown and no follow-up action runs.
        if (!BaseUtils.isConnected(this)){
            BaseUtils.showToast(this, R.string.net_unavailable)
            return
        }
        val bpResult = this.bpResult
        val committedId: Long = bpResult?.id ?: "".toLong()
        // The record is read again by its local id through the DAO; if nothing is found, the
        // method does nothing.
        val data = BpwRealmDao.queryBpBloodData(committedId)
        if (data != null) {
            LogUtils.e("血压ID：" + data.remoteId)
            val measureTime: String = TimeUtils.getUploadTime(data.time * 1000)
            // Local mode is mapped to the upload code: 0 becomes 1, 1 becomes 3, and any other
            // value becomes 2 (for example, 2 stays 2).
            val measureMode = if (data.measureMode == 0){1}
                else if (data.measureMode == 1){3}
                else {2}
            data.isUploading = true
            /** 提交数据 */
            HttpUtils.uploadBpData(
                this,
                measureMode,
                data.dia,
                data.sys,
                data.fileName!!.substring(0, 14),
                data.mean,
                measureTime,
                data.name!!,
                data.pr,
                data.note!!,
                data.deviceType,
                data.userId!!,
                data.deviceSn!!,
                BaseUtils.getUserToken(),
                data
            ) { _: BpwBpResult, i: Int, bloodId: String ->
                // 提交成功，保存状态
                BpwRealmDao.saveBloodIdForRealm(i, data.id, bloodId) { }
                // The remote id is saved first, and then the pending action runs with the bloodId
                // just returned by the server.
                when(isType){
                    0 -> buildBloodMember(bloodId, memberId, memberName)
                    1 -> viewModelDelete.deleteBloodDataExtend(this, committedId, bloodId) { finish() }
                    2 -> {
                        val txvNote = findViewById<TextView>(R.id.details_bp_note)
                        // note was set by the note dialog before the upload started.
                        viewModelAi.updateBloodNote(this, bloodId, note) {
                            txvNote.text = note
                            this.bpResult?.let { result -> BpApplication.bpRealm.executeTransaction { result.note = note } }
                        }
                    }
                }
            }
        }
    }



    private fun setToolbar() {
        findViewById<LinearLayout>(R.id.be_action_back).setOnClickListener {
            onBackPressed()
        }
        val bpDate = findViewById<TextView>(R.id.be_bp_detail_date)
        // Record time is in seconds and is multiplied by 1000 for the millisecond formatter.
        bpDate.text = TimeUtils.getDateStrYmdHms(bpResult!!.time * 1000)
        findViewById<ImageView>(R.id.be_action_delete).setOnClickListener {
            showDeleteDialog()
        }
        findViewById<ImageView>(R.id.be_action_share).setOnClickListener {
            run {
                // Sharing is queued as a message rather than run inline, so the capture happens
                // when the main looper handles message 1010.
                val message = mHandler.obtainMessage()
                message.what = 1010
                mHandler.sendMessage(message)
            }
        }

    }

    private fun iniUi() {
        findViewById<TextView>(R.id.bp_item_val_sys).text = bpResult?.sys.toString()
        findViewById<TextView>(R.id.bp_item_val_dia).text = bpResult?.dia.toString()
        findViewById<TextView>(R.id.bp_item_val_pr).text = bpResult?.pr.toString()
        findViewById<TextView>(R.id.bp_item_map_val).text = bpResult?.mean.toString()
        // Pulse pressure is systolic minus diastolic, for example 120 - 80 = 40.
        findViewById<TextView>(R.id.bp_item_pp_val).text =
            (bpResult!!.sys - bpResult!!.dia).toString()


        findViewById<TextView>(R.id.bp_item_note).text = bpResult?.note
        val layoutNote = findViewById<LinearLayout>(R.id.bp_item_note_section)
        layoutNote.setOnClickListener {
            // The dialog is seeded with the shown text; its result comes back through onNoteInput,
            // which saves it locally only.
            val oriNote = layoutNote.findViewById<TextView>(R.id.bp_item_note).text
            val beNoteDialog = BeNoteDialog()
            beNoteDialog.oriNote = oriNote.toString()
            beNoteDialog.show(supportFragmentManager, "NoteDialog")
        }
        // Elvis binds tighter than ==, so a null mode counts as 0; the average label is shown only
        // for mode 1.
        if (bpResult?.measureMode ?: 0 == 1) {
            findViewById<TextView>(R.id.tv_label_avg).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_label_avg).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_label_avg).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_label_avg).visibility = View.GONE
        }
        noteValue = bpResult?.note ?: ""
        showDetails(bpResult?.memberId ?: "")

        val txvNote = findViewById<TextView>(R.id.details_bp_note)
        txvNote.text = bpResult?.note
        txvNote.setOnClickListener {
            // The edited text goes into the note field first, so the upload path (isType 2) can
            // read it in its callback.
            BaseUtils.showBpNoteDialog(this, txvNote.text.toString()) {
                note = it
                if (BaseUtils.hasLoginAndJump(this)) {
                    val bloodId: String = bpResult?.remoteId ?: ""
                    if (bloodId.isEmpty()){
                        uploadBloodData(2)
                    }else{
                        viewModelAi.updateBloodNote(this, bloodId, note) {
                            txvNote.text = it
                            if (bpResult != null) BpApplication.bpRealm.executeTransaction { _ -> bpResult?.run { note = it } }
                        }
                    }
                }
            }
        }



        findViewById<LinearLayout>(R.id.linear_bp_details).setOnClickListener(){
            // Opens the member list with type 3 and the current member; the chosen member returns
            // through the ai_assigning_users event.
            Tools.startUserListActivity(this, 3, bpResult?.memberId ?: "", false)
        }
    }

    /** 显示用户信息 */
    private fun showDetails(id: String) {
        val headImage = findViewById<ImageView>(R.id.iv_user_icon)
        BaseUtils.showUserIconForDetails(this, id, headImage)
        // The member is looked up under the logged-in user; an empty or missing name shows the
        // be_name_null string.
        val realmUserList: RealmUserListDto? = UserRealmDao.queryInfoRealmUser(BaseUtils.getUserId(), id)
        val name = realmUserList?.name ?: ""
        val detailName = if (name.isEmpty()) getString(R.string.be_name_null) else name
        findViewById<TextView>(R.id.be_tv_bp_user).text = detailName
        LogUtils.e("信息：" + realmUserList?.avatar + " >>> \n" + detailName)
    }

    private fun iniBpResultView() {
        val view = findViewById<BpwResultView>(R.id.be_bpw_result_view)
        // Uses !! because this runs 50 ms after onCreate, which returns early when bpResult is
        // null.
        view.setBPValue(bpResult!!.sys, bpResult!!.dia)
        view.invalidate()
    }



    override fun onNameInput(name: String) {
        findViewById<TextView>(R.id.be_tv_bp_user).text = name
        // Changes only the local Realm record and the label; nothing is sent to the server.
        BpApplication.bpRealm.executeTransaction { bpResult!!.name = name }
    }

    override fun onNoteInput(note: String) {
        findViewById<TextView>(R.id.bp_item_note).text = note
        BpApplication.bpRealm.executeTransaction { bpResult!!.note = note }
    }

    private fun getViewToBitmap(): Bitmap {
        // Captures the decor view's drawing cache, then crops off the status bar; for example, a
        // 1080x2340 display with a frame top of 80 gives a 1080x2260 bitmap starting at y = 80.
        val view = window.decorView
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val bitmap = view.drawingCache
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        val statusBarHeight = frame.top
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        val width = point.x
        val height = point.y
        return Bitmap.createBitmap(bitmap, 0, statusBarHeight, width, height - statusBarHeight)
    }

    private fun showDeleteDialog() {
        val dialog = DialogHelper.newInstance(
            applicationContext,
            R.layout.bp_dialog_del_rec
        )
        dialog
            .setDialogCancelable(true)
            .addListener(R.id.tv_del_rec_btn_cancel) { dialog.closeDialog() }
        // Closing happens after deleteRec has started, and that work continues after the dialog
        // closes.
        dialog.addListener(R.id.tv_del_rec_btn_confirm) {
            deleteRec()
            dialog.closeDialog()
        }
        dialog.show(supportFragmentManager, "PiClickDialog")
    }


    private fun deleteRec() {
        if (BaseUtils.hasLoginAndJump(this)) {
            val committedId: Long = bpResult?.id ?: "".toLong()
            val bloodId: String = bpResult?.remoteId ?: ""
            // A record that was never uploaded is uploaded first, and then deleted through isType
            // 1; either way the activity finishes when the delete succeeds.
            if (bloodId.isEmpty()){
                uploadBloodData(1)
            }else{
                viewModelDelete.deleteBloodDataExtend(this, committedId, bloodId) { finish() }
            }
        }
    }

    private fun shareToNet() {
        // Runs the upload through the xUtils task controller and passes mHandler to ShareUtils;
        // the returned file name is kept for the pre-N share path.
        x.task().run { shareFileName = ShareUtils.shareToNet(applicationContext, bitmap, mHandler) }
    }

    private fun shareUri(contentUri: Uri?) {
        val sharingIntent = Intent(Intent.ACTION_SEND)   //初始化Intent对象
        sharingIntent.type = "image/*"   //要分享的内容类型为图片
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "")   //分享的主题
        sharingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // From Android N on, the content Uri is shared with read and write grants through a
        // chooser; older versions build a file Uri from pic_dir and shareFileName instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            sharingIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            sharingIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            startActivity(Intent.createChooser(sharingIntent, "Email:"))
        } else {
            if (shareFileName.isEmpty())
                return
            sharingIntent.putExtra(
                Intent.EXTRA_STREAM,
                Uri.fromFile(File(BpConstant.pic_dir, shareFileName))
            )   //添加分享内容
            startActivity(sharingIntent)
        }
    }

    companion object {
        /**
         * Intent extra key for the record's file name, which onCreate uses to look up the record.
         */
        val bpDetailKey = "bpDetailKey"
    }
}
