/*
 * Shows one ECG record with its AI analysis state and lets the user pick a member, edit the note,
 * delete the record, share a report, zoom the wave and start analysis. Subclasses supply every
 * device-specific step: building the record model, reading the diagnosis bytes, database writes,
 * reports and upload. onCreate reads the record keys from the intent, then initData builds the
 * details model and renders it. Member picked, analysis finished, note edited and record deleted
 * each write back through dbUpdateEcgParamByDevice with an action id; the first two then redraw
 * through initData.
 */
package com.jalrelia.ecgai.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.data.ecgai.EcgRecordDetailUM
import com.evvelor.baselib.dto.MemberUserDto
import com.evvelor.baselib.realm.dao.ai.AiResultRealmDao
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.utils.ActivityManager
import com.evvelor.baselib.utils.BaseUtils
import com.jalrelia.ecgai.R
import com.jalrelia.ecgai.databinding.ActivityAiEcgDetailsBinding
import com.jalrelia.ecgai.util.AiUtils
import com.jalrelia.ecgai.util.FileMangerUtils
import com.jalrelia.ecgai.util.Tools
import com.jalrelia.ecgai.util.bp.BpEcgAiDiagnosis
import com.jalrelia.ecgai.view.AiEcgBpView
import com.jalrelia.ecgai.view.AiEcgView
import com.jalrelia.ecgai.viewmodels.AiEcgDetailsViewModel
import java.io.File

/**
 * Holds the record keys from the intent plus the member and AI text last received; the abstract
 * hooks below are called from the flows in this class, so each subclass decides how records are
 * loaded and stored.
 */
abstract class BaseAiEcgDetailsActivity : AppCompatActivity() {

    /**
     * Set first in onCreate; every other method writes through it.
     */
    lateinit var binding: ActivityAiEcgDetailsBinding

    /**
     * Replaced by each initData call; reading it before the first initData throws, as it is
     * lateinit.
     */
    lateinit var details: EcgRecordDetailUM
    /**
     * Neither view is assigned here; the zoom click uses aiEcgView for device type 35 and
     * aiEcgBpView for type 1, so a subclass must set the matching one.
     */
    lateinit var aiEcgView: AiEcgView
    lateinit var aiEcgBpView: AiEcgBpView

    /**
     * Read once in onCreate; the note and delete clicks read the current device type again instead
     * of this field.
     */
    var deviceType: Int = 0 //设备类型
    var recordDate: Long = 0 //设备传过来的时间
    var fileName: String = "" // 记录文件名
    var deviceName = ""   //设备名称
    var deviceSn = ""     //设备SN

    /**
     * Last member chosen through the event bus or the AI button; copied into details, but details
     * is rebuilt by the next initData, so the subclass's stored record is what keeps the choice.
     */
    var memberId = ""
    var memberName = ""
    var memberIcon = ""
    /**
     * Filled by a successful analysis; initData reads the diagnosis and suggestion from details,
     * not from these fields.
     */
    var aiDiagnosis = ""
    var aiSuggestion = ""

    val viewModelAi: AiEcgDetailsViewModel by viewModels()
    /**
     * Refreshed in onResume as well as onCreate.
     */
    var userId = ""

    // ----------------------------设备分开处理----------------------------

    /**
     * 设置数据
     */
    abstract fun setUIValueByDevice()

    /**
     * 入库更新参数
     */
    abstract fun dbUpdateEcgParamByDevice(actionId: Int)

    /**
     * 入库更新 AI结果
     * */
    abstract fun dbEcgChangeAiResultByDevice(
        ecgMark: String,
        results: RealmAnalysisResults
    )

    /**
     * 入库更新 为AI分析中
     * */
    abstract fun dbEcgChangeAiToAnalyzingByDevice(
        ecgMark: String,
        memberName: String
    )

    /**
     * 构建详情数据
     */
    abstract fun buildDetailUMByDevice(
        recordDate: Long,
        deviceName: String,
        deviceSn: String
    ): EcgRecordDetailUM

    /**
     * 生成ECG报告
     */
    abstract fun makeEcgReport()

    /**
     * 获取诊断对应的指示器
     */
    abstract fun getLocalDiagnosisIndicator(src: ByteArray): Int

    /**
     * 获取诊断文件对应的字符串
     */
    abstract fun getLocalDiagnosisString(src: ByteArray): String

    /**
     * 抛出上传ECG
     */
    abstract fun postLiveEventToUploadEcg()

    /**
     * 是否已经上传
     */
    abstract fun checkIsUploaded(): Boolean

    /**
     * 生成txt
     */
    abstract fun createTxtWaveData(): File?

    /**
     * 获取ECG波形数据
     */
    abstract fun getEcgFilterWaveDate(): DoubleArray


    // ----------------------------BaseActivity-----------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ai_ecg_details)
        binding.lifecycleOwner = this
        userId = BaseUtils.getUserId()
        ActivityManager.getInstance().addActivity(this)
        FileMangerUtils.initDir(this)
        deviceType = BaseUtils.getCurrentDeviceType()


        //设备上传的数据
        fileName = intent.getStringExtra("ai_ecg_filename") ?: ""
        // A record is found by its timestamp or its file name; 0 and "" are the defaults when an
        // extra is missing.
        recordDate = intent.getLongExtra("ai_device_date", 0)
        deviceName = intent.getStringExtra("ai_device_name") ?: ""
        deviceSn = intent.getStringExtra("ai_device_sn") ?: ""

        LogUtils.e("recordDate：$recordDate")
        LogUtils.e("recordDate：$deviceName")
        LogUtils.e("recordDate：$deviceSn")
        LogUtils.e("recordDate：$deviceType")

        // With neither key there is nothing to load, so the screen closes before initData and
        // details stays unset.
        if (recordDate == 0L && fileName.isEmpty()) {
            finish()
            return
        }

        // Order matters: initData sets details, which the click handlers, the event observer and
        // queryAiState all read.
        initData()
        initClickListener()
        receiveLiveEventBus()
        queryAiState()
    }

    /**
     * When the record is still marked as analyzing (1), asks the view model for the result of this
     * single ecgId; on a result the subclass stores it and initData redraws with the new state.
     */
    private fun queryAiState() {
        details?.let {
            LogUtils.e("分析状态：${it.isAnalysis}")
            if (it.isAnalysis == 1) {
                val ecgIds = intArrayOf(it.ecgId.toInt())
                viewModelAi.syncBatchAiResultForIng(ecgIds) { ecgMark, analysisResults ->
                    dbEcgChangeAiResultByDevice(ecgMark, analysisResults)
                    initData()
                }
            }
        }
    }

    /**
     * 监听子用户信息消息
     */
    private fun receiveLiveEventBus() {
        // Observes, bound to this activity's lifecycle, the member chosen in the user list; an
        // event is skipped only when enterType is not 2 and isEcg is true, so enterType 2 is
        // always handled and isEcg false is handled with any enterType.
        LiveEventBus.get("ai_assigning_users", MemberUserDto::class.java)
            .observe(this@BaseAiEcgDetailsActivity) { dto ->
                LogUtils.e("子用户Id：${dto.memberId}>>>${dto.memberName}>>>${dto.memberRemark}")
                if (dto.enterType != 2 && dto.isEcg) {
                    return@observe
                }
                // Copied into details so that showUserIcon, called from refreshMember, reads the
                // new memberId.
                memberId = dto.memberId
                memberName = dto.memberName
                memberIcon = dto.memberRemark
                details.memberId = memberId
                details.member = memberName

                // Logged in: the view model assigns the member first and the local write (action
                // 259), refresh and optional analysis run in its callback, using the id it
                // returns; logged out: only the local write and refresh.
                if (BaseUtils.hasLogin()) {
                    viewModelAi.buildAssignedMember(
                        mContext = this,
                        ecgId = details.ecgId,
                        memberId = memberId,
                        memberName = memberName,
                        memberIcon = memberIcon
                    ) { member, memberId, icon ->
                        dbUpdateEcgParamByDevice(259)
                        refreshMember(memberName, icon)
                        if (dto.immediatelyAnalyze) {
                            doAiAnalysis(memberId, memberName)
                        }
                    }
                } else {
                    dbUpdateEcgParamByDevice(259)
                    refreshMember(memberName, memberIcon)
                }
            }
    }

    /**
     * Reloads the avatar each time the screen returns, such as after the user list; this reads
     * details set by onCreate.
     */
    override fun onResume() {
        super.onResume()
        userId = BaseUtils.getUserId()
        showUserIcon()
    }


    //------------------------------- 初始化 -------------------------------

    fun initData() {
        // Each call asks the subclass for a fresh model, so this is the single redraw path used
        // after analysis and member changes.
        details = buildDetailUMByDevice(recordDate, deviceName, deviceSn)
        //初始化
        setUIValueByDevice()
        showUserIcon()
        //分析时间，hh:mm:ss
        binding.ecgDetailsTime.text = BaseUtils.makeDurationStr(details.duration)

        // A heart rate of 65535 or 0 shows "--"; 72 shows "72".
        binding.ecgDetailsPr.text =
            if (details.heartRate == 65535 || details.heartRate == 0) "--" else details.heartRate.toString()
        // Action 257 is written on every redraw, including those that follow analysis and member
        // changes.
        dbUpdateEcgParamByDevice(257)

        // Without diagnosis bytes the state text and colour are left unchanged; indicator 0, 1 and
        // 2 give green, yellow and red, and any other value, such as 3, keeps black.
        details.diagnosisBytes?.let { byteArray ->
            binding.ecgDetailsState.text = getLocalDiagnosisString(byteArray)
            var mColorId = R.color.black
            when (getLocalDiagnosisIndicator(byteArray)) {
                0 -> {
                    mColorId = R.color.ai_indicator_green
                }

                1 -> {
                    mColorId = R.color.ai_indicator_yellow
                }

                2 -> {
                    mColorId = R.color.ai_indicator_red
                }
            }
            binding.ecgDetailsState.setTextColor(ContextCompat.getColor(this, mColorId))
        }
        binding.ecgDetailsRemark.text = details.note

        // All three blocks start hidden and only isAnalysis 2 or 3 shows them; any other value
        // leaves them hidden.
        binding.linearEcg1.visibility = View.GONE
        binding.linearEcg2.visibility = View.GONE
        binding.ecgDetailsHint.visibility = View.GONE

        if (details.isAnalysis == 2) {
            //只显示 linear_ecg1
            binding.linearEcg1.visibility = View.VISIBLE
            binding.ecgDetailsHint.visibility = View.VISIBLE

            binding.ecgDetailsAi.visibility = View.GONE
            binding.ecgDetailsState.visibility = View.GONE
        } else if (details.isAnalysis == 1 || details.isAnalysis == 4) {//1 分析中
            binding.ecgDetailsAi.text = getString(R.string.ai_analyzing)
        } else if (details.isAnalysis == 3) { //3 分析失败
            binding.linearEcg1.visibility = View.VISIBLE
            binding.ecgDetailsHint.visibility = View.VISIBLE

            binding.ecgDetailsAi.visibility = View.GONE
            binding.ecgDetailsState.visibility = View.GONE

            binding.ecgDetailsAi.text = getString(R.string.ai_analysis_error)
            binding.ecgDetailsAi.setBackgroundResource(R.drawable.analysis_is_error)
        }
        BaseUtils.setImageBounds(
            this,
            R.drawable.ai_details_hint,
            binding.ecgDetailsState
        )

        // The title shows the error string in state 3, otherwise the AI diagnosis or ""; the
        // content shows a fixed poor-quality message when the diagnosis code equals "901",
        // otherwise the suggestion or "".
        val aiDiagnosis = details.aiDiagnosis ?: ""
        if (details.isAnalysis == 3) {
            binding.ecgDetailsTitle1.text = getString(R.string.ai_analysis_error)
        } else {
            binding.ecgDetailsTitle1.text = aiDiagnosis
        }

        if (details.aiDiagnosisCode == "901") {
            binding.ecgDetailsContent1.text = getString(R.string.ai_poor_data_quality)
        } else {
            binding.ecgDetailsContent1.text = details.aiSuggestion ?: ""
        }
    }

    /**
     * 加载头像
     */
    private fun showUserIcon() {
        // Reads details.memberId, so it reflects the last initData plus any memberId the event
        // observer set on details.
        LogUtils.e("用户头像：${details.memberId}")
        LogUtils.e("用户头像：$details")
        BaseUtils.showUserIconForDetails(this, details.memberId ?: "", binding.ecgDetailsIcon)
    }

    /**
     * 更新用户信息
     */
    fun refreshMember(member: String, memberIcon: String) {
        // The avatar comes from details.memberId, so callers set that before calling.
        showUserIcon()
        binding.ecgDetailsName.text = member
    }

    //------------------------------- 点击事件 -------------------------------

    private fun initClickListener() {
        binding.ecgDetailsBack.setOnClickListener {
            finish()
        }

        // The member can be changed only outside states 1 to 4: state 2 and the analyzing states 1
        // and 4 show a dialog, state 3 is ignored without a message.
        binding.linearEcgDetails.setOnClickListener {
            if (details.isAnalysis == 2) {
                BaseUtils.showGeneralDialog(this, R.string.ai_cannot_be_changed)
                return@setOnClickListener
            }

            if (details.isAnalysis == 1 || details.isAnalysis == 4) {
                BaseUtils.showGeneralDialog(this, R.string.ai_cannot_be_changed_analyzing)
                return@setOnClickListener
            }

            if (details.isAnalysis == 3) {
                return@setOnClickListener
            }
            Tools.startUserListActivity(this, 2, details.memberId ?: "", false)
        }

        binding.ecgDetailsDelete.setOnClickListener {
            deleteRecord()
        }

        binding.ecgDetailsShare.setOnClickListener {
            // Report generation runs 50 ms later on this thread's looper, after the click handler
            // returns.
            Handler().postDelayed({ makeEcgReport() }, 50)
        }

        binding.ecgDetailsAi.setOnClickListener {
            // hasLoginAndJump may navigate to login; the click stops there when it returns false.
            if (!BaseUtils.hasLoginAndJump(this)) {
                return@setOnClickListener
            }
            // A missing upload is requested, but the flow continues to the checks below.
            if (!checkIsUploaded()) {
                ToastUtils.showShort(getString(R.string.ai_upload_please_wait))
                postLiveEventToUploadEcg()
            }

            if (details.isAnalysis == 1 || details.isAnalysis == 4) {
                BaseUtils.showGeneralDialog(this, R.string.ai_analyzing_please_wait)
                return@setOnClickListener
            }
            // A fresh model gives the record's current member to the analysis prompt.
            val model = buildDetailUMByDevice(recordDate, deviceName, deviceSn)
            AiUtils.startAIAnalysis(
                activity = this,
                memberId = model.memberId,
                memberName = model.member,
                enterType = 2,
                immediatelyAiType = true,
            ) {
                LogUtils.e("详情页AI分析：$it")
                // Result 1 analyses with the record's current member; result 2 assigns the user's
                // default member through the view model, stores it (259), redraws and analyses
                // with the id and name that come back.
                if (it == 1) {
                    doAiAnalysis(model.memberId ?: "", model.member ?: "")
                }
                if (it == 2) {
                    // Nothing happens when no default member is stored for this user id.
                    val user = UserRealmDao.queryRealmUserDefault(BaseUtils.getUserId())
                    user?.let {
                        viewModelAi.buildAssignedMember(
                            mContext = this,
                            ecgId = model.ecgId,
                            memberId = user.id,
                            memberName = user.name,
                            memberIcon = user.avatar ?: ""
                        ) { member, membersId, avatar ->
                            memberId = membersId
                            memberName = member
                            memberIcon = avatar
                            dbUpdateEcgParamByDevice(259)
                            initData()
                            doAiAnalysis(membersId, member)
                        }
                    }
                }
            }
        }

        binding.ecgAmplification.setOnClickListener {
            // Each sample is doubled before it goes to the analysis screen, e.g. 0.35 becomes 0.7.
            val rawData = getEcgFilterWaveDate()
            val intent = Intent(this, ECGAnalyzeActivity::class.java)
            intent.putExtra(
                "ai_ecg_data",
                rawData.map {
                    it * 2
                }.toDoubleArray()
            )
            startActivity(intent)
        }

        // The icon starts at level 1; each click advances the view's zoom and mirrors its index as
        // the icon level, and device types other than 35 and 1 ignore the click.
        binding.ecgZoom.setImageLevel(1)
        binding.ecgZoom.setOnClickListener {
            if (deviceType == 35) {
                aiEcgView.changeZoomPosition()
                binding.ecgZoom.setImageLevel(aiEcgView.index)
            } else if (deviceType == 1) {
                aiEcgBpView.changeZoomPosition()
                binding.ecgZoom.setImageLevel(aiEcgBpView.index)
            }
        }

        // Explains the indicator: for 1 the same bytes are parsed by BpEcgAiDiagnosis to choose
        // the fast or slow heart-rate message; 3 shows the poor-signal message; values outside 0
        // to 3 show nothing.
        binding.ecgDetailsState.setOnClickListener {
            details.diagnosisBytes?.let { byteArray ->
                val bpEcgAiDiagnosis = BpEcgAiDiagnosis(byteArray)
                when (getLocalDiagnosisIndicator(byteArray)) {
                    0 -> {
                        showMsgDialog(R.string.ai_ecg_diagnosis_regular)
                    }

                    1 -> {
                        if (bpEcgAiDiagnosis.isFastHr) {
                            showMsgDialog(R.string.ai_ecg_diagnosis_fast_hr)
                        } else {
                            showMsgDialog(R.string.ai_ecg_diagnosis_slow_hr)
                        }
                    }

                    2 -> {
                        showMsgDialog(R.string.ai_ecg_diagnosis_irregular)
                    }

                    3 -> {
                        showMsgDialog(R.string.ai_ecg_diagnosis_poor_signal)
                    }
                }
            }
        }

        binding.ecgDetailsRemark.setOnClickListener {
            val remark = binding.ecgDetailsRemark.text.toString()
            // Device type 1 saves only when logged in; other devices store the text locally with
            // action 256 when logged out, or go through the view model when logged in.
            BaseUtils.showBpNoteDialog(this, remark) {
                if (BaseUtils.getCurrentDeviceType() == 1) {
                    if (BaseUtils.hasLoginAndJump(this)) {
                        //更新原值
                        updateEcgNote(it)
                    }
                } else {
                    if (!BaseUtils.hasLogin()) {
                        binding.ecgDetailsRemark.text = it
                        dbUpdateEcgParamByDevice(256)
                    } else {
                        updateEcgNote(it)
                    }
                }
            }

        }
    }

    /**
     * The note text and the 256 write change only when the view model calls back.
     */
    fun updateEcgNote(remark: String) {
        viewModelAi.updateEcgNote(
            mContext = this,
            ecgId = details.ecgId,
            note = remark,
        ) {
            binding.ecgDetailsRemark.text = remark
            dbUpdateEcgParamByDevice(256)
        }
    }

    //------------------------------- 接口请求 -------------------------------
    /**
     * 进行AI分析
     */
    fun doAiAnalysis(memberId: String, memberName: String, isShowing: Boolean = true) {
        // fileName is forced non-null, so this throws when the model has none; success stores the
        // result text, writes 260, saves the result and redraws, and uploading marks the record as
        // analyzing in the subclass store.
        viewModelAi.aiAnalyse(
            mContext = this,
            fileName = details.fileName!!,
            ecgMark = details.ecgId,
            migId = memberId,
            deviceSn = deviceSn,
            memberName = memberName,
            success = { results, isUpload ->
                LogUtils.e("AI分析成功：$results")
                aiDiagnosis = results.aiDiagnosis ?: ""
                aiSuggestion = results.aiSuggestion ?: ""
                dbUpdateEcgParamByDevice(260)
                AiResultRealmDao.addAnalysisResults(results)
                initData()
            },
            uploading = { mark, memberName ->
                //ai分析中
                binding.ecgDetailsAi.text = getString(R.string.ai_analyzing)
                dbEcgChangeAiToAnalyzingByDevice(mark, memberName)
            },
            notInfo = {
                createTxtWaveData()?.let {
                    LogUtils.e("uploadEcgTxt：文件路径：${it}")
                    // With no wave on record, a txt of the wave is built and uploaded, then
                    // doAiAnalysis runs again without the loading indicator; if createTxtWaveData
                    // returns null nothing more happens.
                    viewModelAi.uploadEcgTxt(this, memberId, details.ecgId, it) { ecgMark, memberId ->
                        doAiAnalysis(memberId, memberName, false)
                    }
                }
            },
            isShowing = isShowing
        )
    }

    //------------------------------- 辅助方法 -------------------------------
    /**
     * 删除
     */
    private fun deleteRecord() {
        // After the confirm dialog, device type 1 also requires login; the local delete (action
        // 258) runs only when the view model's delete calls back.
        BaseUtils.showDeleteUserDialog(this, 1) {
            if (BaseUtils.getCurrentDeviceType() == 1) {
                if (BaseUtils.hasLoginAndJump(this)) {
                    viewModelAi.deleteEcgDataExtend(this, details.ecgId) {
                        dbUpdateEcgParamByDevice(258)
                    }
                }
            } else {
                viewModelAi.deleteEcgDataExtend(this, details.ecgId) {
                    dbUpdateEcgParamByDevice(258)
                }
            }
        }
    }

    //显示对应的内容
    private fun showMsgDialog(@StringRes msg: Int) {
        // A plain message dialog whose single OK button dismisses it.
        val dialog = this.let {
            val builder = AlertDialog.Builder(it)
            builder.apply {
                setPositiveButton(R.string.ai_action_ok) { dialog, which ->
                    dialog.dismiss()
                }
                setMessage(msg)
            }
            builder.create()
        }
        dialog.show()
    }
}
