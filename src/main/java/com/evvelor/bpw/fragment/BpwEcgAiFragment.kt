/*
 * Shows a device's ECG history records, filtered by a chosen member name, and routes taps on a
 * record to a detail screen, AI analysis, member assignment or deletion. getNames builds the name
 * list, and refreshList uses an index into it to load records from Realm into a swipe adapter,
 * with pull-to-refresh and load-more fetching pages from the server. A tap flows through
 * downloadFile and downloadItem, which make sure the wave file is local, then through
 * uploadAiEcgData when the record still needs uploading, and ends in startOperation.
 * globalFileName holds the record being assigned, so a member picked on the user list screen,
 * delivered through LiveEventBus, can start analysis on that record. getNames must run before
 * refreshList, and onAttach must have set mContext and mActivity before any method uses them.
 */
package com.evvelor.bpw.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.dto.MemberUserDto
import com.evvelor.baselib.realm.dao.ai.AiResultRealmDao
import com.evvelor.baselib.realm.dao.bp.BpwRealmDao
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.FileUtil
import com.evvelor.baselib.utils.TimeUtils
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.adapter.realm.SwipeRealmRecyclerViewAdapter
import com.evvelor.bp.data.BpConstant
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.utils.FileDriver
import com.evvelor.bp.utils.ToastUtils
import com.evvelor.bp.widget.listener.DebouncedOnClickListener
import com.evvelor.bpw.activity.startBpwAiEcgDetailActivity
import com.evvelor.bpw.cloud.HttpUtils
import com.evvelor.bpw.event.BpwDeleteActionEvent
import com.evvelor.bpw.utils.BpEcgUtils
import com.evvelor.bpw.widget.BpwLRecyclerView
import com.jalrelia.ecgai.dialog.AiAnalysisDialog
import com.jalrelia.ecgai.mvvm.BaseFragment
import com.jalrelia.ecgai.ui.activity.UserListActivity
import com.jalrelia.ecgai.util.AiUtils
import com.jalrelia.ecgai.util.Tools
import com.jalrelia.ecgai.viewmodels.AiEcgDetailsViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Sort

import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.FileWriter
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class BpwEcgAiFragment : BaseFragment() {
    companion object {
        fun newInstance(): BpwEcgAiFragment {
            return BpwEcgAiFragment()
        }
    }

    /**
     * Built again on each showNamesPopup call, unless the previous popup is still showing.
     */
    lateinit var namesPopupWindow: PopupWindow
    /**
     * mActivity and mContext are set by the two onAttach overloads; reading them before attach
     * throws because they are lateinit.
     */
    lateinit var mActivity: AppCompatActivity
    lateinit var mContext: Context

    /**
     * Bound to the main looper in initialize; download results are posted through it, so listeners
     * and onFinished run on the main thread.
     */
    private lateinit var mHandler: Handler
    lateinit var rvEcgList: BpwLRecyclerView
    /**
     * Replaced with a new adapter on every refreshList call.
     */
    private lateinit var mDataAdapter: SwipeRealmRecyclerViewAdapter<BpwEcgResult, View>
    private lateinit var mLRecyclerViewAdapter: LRecyclerViewAdapter

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Page of server records last loaded by load-more; pull-to-refresh resets it to 0.
     */
    var currentPage: Int = 0 //当前页数
    /**
     * Index into names of the member currently shown; set by refreshList and read by
     * syncBatchAiResult.
     */
    var currentPosition: Int = 0 //当前账户人下标
    /**
     * Not changed in this class; its value is forwarded in the delete event.
     */
    var selectPosition: Int = 0 //当前选中条目的下标

    private lateinit var userSectionLl: RelativeLayout
    lateinit var tvEcgUserName: TextView
    /**
     * Index 0 holds the "all" label, index 1 the "null" label, and then each user name that is not
     * empty, in the order the DAO returns them.
     */
    private lateinit var names: ArrayList<String>

    private lateinit var loadingDialog: Dialog
    private lateinit var ivIndicator: ImageView

    internal val viewModelAi: AiEcgDetailsViewModel by viewModels() //ai
    /**
     * File name of the record last sent to startAIAnalysis or distributionMember;
     * receiveLiveEventBus uses it to find that record again once a member is picked.
     */
    private var globalFileName: String = ""

    override fun getLayoutId(): Int {
        return R.layout.bpw_fragment_ecg
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Created first because the download helpers post to it.
        mHandler = Handler(Looper.getMainLooper())

        rootView?.apply {
            userSectionLl = findViewById(R.id.be_user_section)
            // Taps within 500 ms of the last accepted one are ignored, so the popup cannot be
            // opened twice in a row.
            userSectionLl.setOnClickListener(object :
                DebouncedOnClickListener(500) {
                public override fun onDebouncedClick(view: View) {
                    showNamesPopup()
                }
            })
            tvEcgUserName = findViewById(R.id.be_tv_ecg_user)
            rvEcgList = findViewById(R.id.rv_ecg_list)
        }

        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvEcgList.layoutManager = layoutManager

        // Must run before refreshList, which reads names[page]; index 0 always exists because the
        // two fixed labels are added first.
        getNames()
        refreshList() //刷新列表

        //接收AI传输的用户Id(点击跳转添加用户或更换用户)
        receiveLiveEventBus()
    }

    override fun showLoadingView(isShow: Boolean) {
        TODO("Not yet implemented")
    }

    override fun showEmptyView(isShow: Boolean) {
        TODO("Not yet implemented")
    }



    override fun onResume() {
        super.onResume()

        // Rebuilds names so members added on the user list screen appear; the record list itself
        // is not reloaded here.
        getNames()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        this.mActivity = activity as AppCompatActivity
    }

    override fun onDetach() {
        super.onDetach()

    }

    //用户名
    private fun getNames() {
        // A fresh list on each call, so adapters built earlier keep the old list. Example: users
        // named "A", "" and "B" give [all, null, A, B].
        names = ArrayList()
        names.add(getString(R.string.be_name_all))
        names.add(getString(R.string.be_name_null))

        // The !! throws NullPointerException if the DAO returns null for the current user id.
        val userList = UserRealmDao.queryRealmUserList(BaseUtils.getUserId())!!
        for (user in userList) {
            //默认用户名字为空时不显示
            if (user.name.isNotEmpty()) {
                names.add(user.name)
            }
        }

        LogUtils.e("本地用户类表：" + userList.size)
    }

    //用户名弹框
    private fun showNamesPopup() {
        // Reloads names so the popup lists the current users.
        getNames()

        // The isInitialized check avoids reading the lateinit field before the first popup exists;
        // returning while a popup is showing stops two popups from stacking.
        if (this::namesPopupWindow.isInitialized) {
            if (namesPopupWindow.isShowing) {
                return
            }
        }

        namesPopupWindow = PopupWindow(activity)

        namesPopupWindow.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    mContext,
                    android.R.color.transparent
                )
            )
        )

        val popupView = View.inflate(context, R.layout.bpw_popup_names, null)

        val layoutAdd = popupView.findViewById<ConstraintLayout>(R.id.item_add_member) //添加成员
        layoutAdd.visibility = View.VISIBLE
        layoutAdd.setOnClickListener {
            // Only opens the user list; the new member shows in names on the next onResume or
            // popup.
            val intent = Intent(mContext, UserListActivity::class.java)
            startActivity(intent)
        }

        val rvListNames = popupView.findViewById<RecyclerView>(R.id.rv_list_names)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvListNames.layoutManager = layoutManager

        // Receives the names instance built just above, so a later getNames call does not change
        // what this popup displays.
        val mDataAdapter = ListNamesAdapter(
            this,
            names,
            R.layout.list_items_popup_names,
            currentPosition
        )
        rvListNames.adapter = mDataAdapter

        namesPopupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        namesPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        namesPopupWindow.isOutsideTouchable = true
        namesPopupWindow.contentView = popupView

        // Drops below the user section with no offset, aligned to its end edge.
        namesPopupWindow.showAsDropDown(userSectionLl, 0, 0, Gravity.END)

        LogUtils.e("弹框View高度：" + userSectionLl.height)
    }

    //刷新
    fun refreshList(page: Int = 0) {

        // With no signed-in user, only a toast is shown and the list is left as it is.
        if (BaseUtils.getUserId().isEmpty()) {
            ToastUtils.show(mContext, R.string.bpw_msg_accout_out)
            return
        }

        // Falls back to an empty serial when no device is connected; the Realm query and the batch
        // sync still run with it.
        val deviceSn = GlobalData.device?.sn ?: ""

        // Skips the work when initialize has not yet found the list view.
        if (this::rvEcgList.isInitialized) {
            //ECG历史数据显示列表
            val ecgResults = BpwRealmDao.bpQueryHistoryList(
                page,
                deviceSn,
                names[page]
            )

            currentPosition = page
            if (::tvEcgUserName.isInitialized) {
                tvEcgUserName.text = names[page]
            }

            mDataAdapter = RefreshListAdapter(
                this,
                ecgResults,
                R.layout.item_ecg_history_data
            )

            //刷新完毕后自动滑动到第一个的位置
            mDataAdapter.registerAdapterDataObserver(object :
                RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    if (positionStart == 0) {
                        rvEcgList.scrollToPosition(positionStart)
                    }
                }
            })

            // throttleFirst keeps the first tap in each one-second window and drops the rest;
            // processClick runs on the main thread.
            mDataAdapter.positionClicks
                .throttleFirst(1, TimeUnit.SECONDS)//1s之内不允许点击第二次 防抖动
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { item ->
                    processClick(item)
                }

            mLRecyclerViewAdapter = LRecyclerViewAdapter(mDataAdapter)
            rvEcgList.adapter = mLRecyclerViewAdapter
            rvEcgList.setPullRefreshEnabled(true)
            // Pull-to-refresh starts again from server page 0; refreshComplete(10) uses the same
            // page size that getEcgList requests.
            rvEcgList.setOnRefreshListener {

                loadingDialogShow()

                currentPage = 0
                getEcgList(currentPage) {
                    loadingDialogDismiss()
                    rvEcgList.refreshComplete(10)
                }
            }

            rvEcgList.setLoadMoreEnabled(true)
            // Asks for the next page but advances currentPage only when the server returns code
            // 200. For example, from page 2 it requests page 3; on failure it stays at 2, so the
            // next load-more asks for page 3 again.
            rvEcgList.setOnLoadMoreListener {

                loadingDialogShow()

                getEcgList(currentPage + 1) {
                    if (it == 200) currentPage++
                    loadingDialogDismiss()
                    rvEcgList.refreshComplete(10)
                }
            }

            // Runs with the currentPosition set above, so the sync uses the same name filter as
            // the list.
            syncBatchAiResult(deviceSn)
        }
    }

    //adapter点击事件
    internal fun processClick(item: BpwEcgResult) {
        // Type 0 means that, once the file is local, startOperation opens the detail screen.
        downloadFile(item, 0) //下载文件
        LogUtils.e("AI_DEVICE_DATE：" + item.uploadState.toInt() + " >>> " + item.ecgId)
        LogUtils.e("AI_DEVICE_DATE：" + item.deviceName)
        LogUtils.e("AI_DEVICE_DATE：" + item.fileName)
        LogUtils.e("AI_DEVICE_DATE：" + item.deviceName)
        LogUtils.e("AI_DEVICE_DATE：$" + BaseUtils.getUserId())
        LogUtils.e("AI_DEVICE_DATE：" + item.bytes)
    }

    //adapter开启操作
    fun startOperation(item: BpwEcgResult, type: Int) {
        // 0 opens the detail screen, 1 starts AI analysis, 2 assigns a member and 3 deletes; any
        // other value does nothing.
        when (type) {
            0 -> {
                activity?.let {
                    // fileName.toLong() throws NumberFormatException if the file name is not
                    // numeric.
                    it.startBpwAiEcgDetailActivity(item.fileName.toLong(), item.deviceName, item.deviceSn)
                }
            }

            1 -> { //发起ai分析
                startAIAnalysis(item)
            }

            2 -> { //指派成员
                distributionMember(item)
            }

            3 -> { //删除
                // The record is not removed here; only a BpwDeleteActionEvent carrying its ids,
                // type 2 and selectPosition is posted, from inside a Realm transaction.
                BpApplication.bpRealm.executeTransaction {
                    EventBus.getDefault().post(
                        BpwDeleteActionEvent(
                            item.id,
                            item.ecgId,
                            item.fileName,
                            2,
                            selectPosition
                        )
                    )
                }
            }
        }
    }

    //设置文字内容颜色
    fun setTextAiState(
        isAnalysis: Int,
        color: Int,
        heightMemberColor: Boolean,
        aiDiagnosis: String,
        historyAnalysis: TextView,
        historyState: TextView,
        historyName: TextView
    ) {
        // color is a background resource id and isAnalysis a string resource id; when
        // heightMemberColor is true the name turns grey and the state text gets the results label
        // in front of the diagnosis, otherwise the name is blue and the diagnosis is shown alone.
        historyAnalysis.setBackgroundResource(color)
        if (heightMemberColor) {
            historyName.setTextColor(Color.parseColor("#929292"))
            historyState.text = mContext.getString(
                R.string.ai_analysis_results
            ) + aiDiagnosis
        } else {
            historyName.setTextColor(Color.parseColor("#1C9BD1"))
            historyState.text = aiDiagnosis
        }

        historyAnalysis.text = mContext.getString(isAnalysis)
    }

    //指派成员
    private fun distributionMember(bpwEcgResult: BpwEcgResult) {
        // Stored before the checks, so the LiveEventBus observer can find this record after the
        // user list returns.
        globalFileName = bpwEcgResult.fileName
        val checkIsAIAnalysis = bpwEcgResult.isAnalysis
        // isAnalysis 2 blocks reassignment; 1 and 4 block it with the "analyzing" message; any
        // other value opens the user list.
        if (checkIsAIAnalysis == 2) {
            BaseUtils.showGeneralDialog(
                mActivity,
                R.string.ai_cannot_be_changed
            )
            return
        }
        if (bpwEcgResult.isAnalysis == 1 ||
            bpwEcgResult.isAnalysis == 4
        ) { //正在ai分析，不可更换
            BaseUtils.showGeneralDialog(
                mActivity,
                R.string.ai_cannot_be_changed_analyzing
            )
        } else {
            // Opens the list with type 1; receiveLiveEventBus only handles replies whose enterType
            // is 1.
            Tools.startUserListActivity(
                mActivity,
                1,
                bpwEcgResult.memberId,
                false
            )
        }
    }

    //开始AI分析
    private fun startAIAnalysis(bpwEcgResult: BpwEcgResult) {

        globalFileName = bpwEcgResult.fileName

        // A callback result of 1 analyses at once, 2 first assigns the user's default member, and
        // any other result does nothing.
        AiUtils.startAIAnalysis(
            mActivity, bpwEcgResult.memberId, bpwEcgResult.member,
            1, true
        ) {
            when (it) {
                1 -> beginAiAnalyse(bpwEcgResult) //开始进行AI分析
                2 -> {
                    // When no default user exists, no assignment and no analysis take place.
                    val user = UserRealmDao.queryRealmUserDefault(BaseUtils.getUserId())
                    user?.let { userDto ->
                        viewModelAi.buildAssignedMember(
                            mActivity,
                            bpwEcgResult.ecgId,
                            userDto.id,
                            userDto.name,
                            userDto.avatar ?: ""
                        ) { _, _, _ ->
                            beginAiAnalyse(bpwEcgResult)
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes sure the wave bytes are stored in Realm, then reloads the record by id and runs the
     * view model's analysis on it; isShowing is passed through to aiAnalyse.
     */
    fun beginAiAnalyse(tmpEcgResult: BpwEcgResult, isShowing: Boolean = true) {
        val ecgResult = tmpEcgResult
        val fileId = ecgResult.id
        var bytes: ByteArray = ecgResult.bytes

        val sFile = BpConstant.getBp2wEcgDataFile(
            mContext,
            GlobalData.deviceName,
            ecgResult
        )
        // Empty stored bytes are read from the local data file and saved into Realm, so the
        // reloaded record below carries the wave.
        if (bytes.size == 0) {
            bytes = FileDriver.read(sFile.parentFile, sFile.name)
            LogUtils.e("loadWaveData bytes.size -> ${bytes.size}")
            BpwRealmDao.setBpwEcgWave(fileId, bytes)
        }
        // If the record is no longer in Realm, no analysis starts.
        val bpResultFromDb = BpwRealmDao.getBpwEcgResultById(fileId)
        bpResultFromDb?.let { bpEcgResult ->
            //开始进行AI分析
            viewModelAi.aiAnalyse(
                mActivity,
                bpEcgResult.fileName,
                bpEcgResult.ecgId,
                bpEcgResult.memberId,
                bpEcgResult.deviceSn,
                bpEcgResult.member,
                { realmAnalysisResults, isRoute ->

                    LogUtils.e("AI分析成功：$realmAnalysisResults")
                    // A null fileId becomes an empty id, so the status update below matches no
                    // record by id.
                    val id = realmAnalysisResults.fileId ?: ""
                    val deviceSn = realmAnalysisResults.deviceSn
                    //刷新界面，改变数据库对应数据的AI分析状态
                    BpwRealmDao.changeBpIsAiAnalysis(id, realmAnalysisResults)

                    //添加AI分析结果到数据库
                    AiResultRealmDao.addAnalysisResults(realmAnalysisResults)

                    // When isRoute is true, a background coroutine fills the detail record's bytes
                    // from Realm, or from the local file when Realm has none, and then saves it as
                    // an event. If neither source has data, the bytes are left unchanged.
                    if (isRoute) {
                        val tmpBpResult = BpwRealmDao.queryBpDetails(id, deviceSn)
                        tmpBpResult?.let { bpResult ->
                            GlobalScope.launch {
                                if (BpwRealmDao.getBpwEcgWave(bpResult.id)
                                        .isEmpty()
                                ) { //数据库数据为空，则获取本地数据
                                    val sFile = BpConstant.getBp2wEcgDataFile(
                                        mContext,
                                        GlobalData.deviceName,
                                        bpResult
                                    )
                                    if (sFile.exists()) {
                                        LogUtils.e(
                                            "loadWaveData sFile > " + sFile.parentFile + " > " + sFile.name + " > " + sFile.exists()
                                        )
                                        val wave = FileDriver.read(sFile.parentFile, sFile.name)
                                        bpResult.bytes = wave
                                    }
                                } else {
                                    bpResult.bytes = BpwRealmDao.getBpwEcgWave(bpResult.id)
                                }

                                //保存EventItem到数据库
                                BpwRealmDao.saveEvent(bpResult)

                            }
                        }
                    }
                },
                { _, _ -> },
                {
                    //成员ID、用户名或用户备注错误
                    val dialogSetUser = AiAnalysisDialog(mActivity)
                    dialogSetUser.show()
                    dialogSetUser.setMessage(
                        mActivity,
                        R.string.ai_ID_name_remark_is_wrong,
                        R.drawable.ai_analysis_img1
                    )
                    // Closing the error dialog reopens member assignment for the same record.
                    dialogSetUser.setOnDismissListener {
                        //重新指派成员
                        distributionMember(bpEcgResult)
                    }
                },
                isShowing
            )
        }
    }

    //接收AI传输的用户Id(点击跳转添加用户或更换用户)
    private fun receiveLiveEventBus() {
        // Observed with viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed.
        LiveEventBus.get("ai_assigning_users", MemberUserDto::class.java).observe(viewLifecycleOwner) { memberId ->
            if (memberId.enterType != 1) return@observe
            LogUtils.e("子用户Id：" + memberId.memberId + " > " + memberId.memberName + " > " + memberId.memberRemark)
            LogUtils.e("子用户Id：$globalFileName")

            // Finds the record whose file name was saved in globalFileName, then assigns the
            // picked member and starts analysis.
            val result = BpwRealmDao.queryBpDetailsChange(globalFileName)
            result?.let {
                viewModelAi.buildAssignedMember(
                    mActivity, it.ecgId, memberId.memberId, memberId.memberName,
                    memberId.memberRemark
                ) { _, _, _ ->
                    beginAiAnalyse(it)
                }
            }
        }
    }

    /**
     * 查询所分配的成员任务
     */
    private fun syncBatchAiResult(deviceSn: String) {
        //查询分配成员数据，iAnalysis：4（分析中）
        viewModelAi.syncBatchAiResultForIng(
            currentPosition, deviceSn, names[currentPosition]
        ) { _, _ -> }
    }

    /**
     * Collects this device's records for the current user that are not deleted, have uploadState 0
     * and have a file URL, newest first. Each record counts once, whether its download succeeded,
     * failed or its file already existed, and onFinished fires when the count reaches the total.
     * For example, with three records, two of them already local, onFinished(3) fires after the
     * third download completes. An empty serial returns with no callback at all.
     */
    fun downloadEcgWave(onFinished: (Int) -> Unit) {
        Log.d("BpwEcgFragment", "downloadEcgWave onFinished")

        SharedPrefHelper.newInstance(mContext)
        val deviceSn = GlobalData.device?.sn ?: ""
        if (deviceSn.isEmpty()) return

        val downloadList: List<BpwEcgResult> =
            BpApplication.bpRealm.where(BpwEcgResult::class.java)
                .equalTo("deviceSn", deviceSn)
                .equalTo("isDelete", false)
                .equalTo("userId", BaseUtils.getUserId())
                .equalTo("uploadState", 0.toByte())
                .isNotEmpty("fileUrl")
                .sort("time", Sort.DESCENDING)
                .findAll()
        // Copies the results out of Realm, so the loop works on plain objects.
        val downloadCloneList = BpApplication.bpRealm.copyFromRealm(downloadList)

        var ecgDownloadCount = 0
        val total = downloadCloneList.size
        if (total > 0) {
            for (item in downloadCloneList) {
                val sFile = FileUtil.getBp2wEcgDataFile(
                    mContext,
                    GlobalData.deviceName,
                    item
                )
                if (!sFile.exists()) {
                    HttpUtils.downloadFile(mContext, item.fileUrl, sFile, { data ->
                        ecgDownloadCount += 1
                        if (ecgDownloadCount >= total) {
                            onFinished.invoke(ecgDownloadCount)
                        }
                    }, { _, msg ->
                        ecgDownloadCount += 1
                        if (ecgDownloadCount >= total) {
                            onFinished.invoke(ecgDownloadCount)
                        }
                    })

                } else {
                    mHandler.post {
                        Log.d("BpwEcgFragment", "downloadEcgWave sFile $sFile exists()")
                        ecgDownloadCount += 1
                        if (ecgDownloadCount >= total) {
                            onFinished.invoke(ecgDownloadCount)
                        }
                    }
                }
            }
        } else {
            // With nothing to download, onFinished(0) is still delivered through the handler.
            mHandler.post {
                Log.d("BpwEcgFragment", "downloadEcgWave ecgDownloadCount == $total")
                onFinished.invoke(total)
            }
        }
    }

    /**
     * 开启AI上传后台数据
     * */
    fun uploadAiEcgData(
        bpwEcgResult: BpwEcgResult,
        isType: Int,
        listener: (ecgData: BpwEcgResult, type: Int) -> Unit
    ) {
        if (!BaseUtils.isConnected(mContext)) {
            BaseUtils.showToast(mActivity, R.string.net_unavailable)
            return
        }

        val helper = SharedPrefHelper.newInstance(mContext)
        val authorization = helper.readStringValue("new_token")
        val deviceType = GlobalData.deviceName ?: ""
        val deviceSn = GlobalData.device?.sn ?: ""
        LogUtils.e("uploadAiEcgData：${BaseUtils.getUserId()}")
        LogUtils.e("uploadAiEcgData：$deviceType")
        LogUtils.e("uploadAiEcgData：$deviceSn")
        LogUtils.e("uploadAiEcgData：" + bpwEcgResult.bytes)

        // The stored time is in seconds and is multiplied by 1000 for getUploadTime.
        val fileStartTime = TimeUtils.getUploadTime(bpwEcgResult.time * 1000)

        var sFile = BpConstant.getBp2wEcgDataFile(
            mContext,
            GlobalData.deviceName,
            bpwEcgResult
        )
        LogUtils.e("uploadAiEcgData：" + " > " + sFile.exists()
                + " > " + sFile.parentFile + " > " + sFile.name)

        // The stored record, not the argument, supplies every value that is uploaded.
        val ecgResultDB = BpwRealmDao.queryBpEcgData(
            bpwEcgResult.fileName
        )
        if (ecgResultDB != null) {
            if (sFile.exists()) {
                val bytes = FileDriver.read(sFile.parentFile, sFile.name)
                // Only a file longer than 48 bytes replaces fileContent; a shorter existing file
                // leaves it unchanged.
                if (bytes != null && bytes.size > 48) {
                    ecgResultDB.fileContent = bytes
                }
            } else {
                ecgResultDB.fileContent = ecgResultDB.bytes
            }

            val sTxtFile = BpConstant.getBp2wEcgTxtFile(
                mContext,
                GlobalData.deviceName,
                ecgResultDB
            )
            if (!sTxtFile.exists()) {
                sTxtFile.createNewFile()
            }

            // FileWriter truncates any earlier text file before the wave is written.
            val bw = BufferedWriter(FileWriter(sTxtFile))
            val wave = BpEcgUtils.getTxtWaveDate(ecgResultDB)
            val size = wave.size
            bw.write(AppConfig.BP_ECG_TXT_BUFFER)
            // Writes every value but the last with a trailing comma and then the last alone, so
            // [1,2,3] becomes "1,2,3". The wave must hold at least one value, or reading wave[size
            // - 1] throws.
            for (i in 0 until  size - 1) {
                val tmpStr = "${wave[i]},"
                bw.write(tmpStr)
            }
            val tmpStr = "${wave[size - 1]}"
            bw.write(tmpStr)
            bw.flush()
            bw.close()

            //originalFile
            sFile = BpConstant.getBp2wEcgDataFile(
                mContext,
                GlobalData.deviceName,
                ecgResultDB
            )
            if (!sFile.exists()) {
                sFile.createNewFile()
            }
            // Raw bytes are written only for records with uploadState 0; otherwise the existing
            // data file is left as it is.
            if (ecgResultDB.uploadState.toInt() == 0) {
                val bos = BufferedOutputStream(FileOutputStream(sFile))
                bos.write(ecgResultDB.bytes)
                bos.flush()
                bos.close()
            }

            BaseUtils.showLoadingDialog(mActivity)
            ecgResultDB.isUploading = true
            val sn = ecgResultDB.deviceSn
            val type = ecgResultDB.deviceType
            val hr = ecgResultDB.hr
            // Needs a file name of at least 14 characters, or substring throws.
            val fileName = ecgResultDB.fileName.substring(0, 14)
            val measureState = ecgResultDB.measureState
            val diagnose = BpwEcgResult.array2Result(ecgResultDB.diagnose)
            val demographic = ecgResultDB.userId
            val personInfo = ecgResultDB.name
            val noteInfo = ecgResultDB.note
            // The upload callback clears isUploading, closes the loading dialog and then calls
            // listener.
            HttpUtils.uploadEcgData(
                mContext,
                sn,
                type,
                "ecgFile",
                sFile,
                "txtFile",
                sTxtFile,
                hr,
                fileStartTime,
                fileName,
                measureState,
                diagnose,
                demographic,
                personInfo,
                noteInfo,
                authorization,
                ecgResultDB
            ) { _, _, _ ->
                ecgResultDB.isUploading = false
                BaseUtils.closeLoadingDialog()

                //上传完毕更新需要上传的后台数据信息刷新按钮状态
                listener(ecgResultDB, isType)
            }
        }
    }

    //下载文件，并全局布局Ai状态
    fun downloadFile(item: BpwEcgResult, isType: Int) {
        //发起AI分析的时候，无网络,全局布局弹框并返回
        if (isType == 1) {
            // Only when starting analysis offline: a network dialog shows and is dismissed after 2
            // s, and nothing else happens.
            if (!BaseUtils.isConnected(mActivity)) {
                val dialog = AiAnalysisDialog(mActivity)
                dialog.show()
                dialog.setMessage(
                    mActivity,
                    R.string.ai_network_abnormal,
                    R.drawable.ai_analysis_img
                )
                GlobalScope.launch {
                    delay(2000) // 2秒后消失
                    dialog.dismiss()
                }
                return
            }
        }
        // After the file check, a record that was just downloaded and still has data to upload
        // (isUpdataData true, uploadState 1) is uploaded before startOperation runs. Codes 200 and
        // 300 go straight to startOperation. For example, a type 0 tap on a missing file downloads
        // it, uploads it if needed, then opens the detail screen.
        downloadItem(item) { statusCode ->
            if (isType == 1) {
                //点击开始分析...
                BaseUtils.showGeneralDialog(
                    mActivity,
                    R.string.ai_starts_the_analysis
                )
            }
            if (statusCode == 0 //本地没有文件
                && item.isUpdataData //在后台需要上传数据
                && item.uploadState.toInt() == 1
            ) {
                uploadAiEcgData(item, isType) { ecgData, type ->
                    startOperation(item, type)
                }
            } else {
                startOperation(item, isType)
            }
        }
    }

    //下载心电文件
    private fun downloadItem(item: BpwEcgResult, listener: (statusCode: Int) -> Unit) {
        // A download happens only when the local file is missing and the record holds no wave
        // samples.
        val sFile = BpConstant.getBp2wEcgDataFile(
            mContext,
            GlobalData.deviceName,
            item
        )
        if (!sFile.exists() && item.wave.size == 0) {
            //创建加载框
            loadingDialogShow()

            HttpUtils.downloadFile(mContext, item.fileUrl, sFile, { data ->
                mHandler.post {
                    loadingDialogDismiss()

                    // 0 means the file was not local and has just been downloaded, 200 that it
                    // was already local, and 300 that the download failed. All are delivered on
                    // the main thread.
                    listener(0) //本地没有文件，成功后根据Ai状态跳转
                }
                LogUtils.e("syncDownloadEcgFiles onSuccess！")
            }, { _, msg ->
                mHandler.post {
                    // On failure, listener runs before the dialog closes; on success, the dialog
                    // closes first.
                    listener(300)
                    loadingDialogDismiss()
                }
            })
        } else {
            mHandler.post {
                Log.d("BpwEcgFragment", "downloadEcgWave sFile $sFile exists()")
                listener(200) //本地有文件，可根据Ai状态跳转
            }
        }
    }

    /**
     * Makes a new non-cancelable dialog on each call and overwrites loadingDialog, so
     * loadingDialogDismiss only reaches the newest one. The indicator's background must be an
     * AnimationDrawable, or the cast throws.
     */
    private fun loadingDialogShow() {

        Log.d("BpwEcgFragment", "getFileList loadingDialogShow")

        loadingDialog = Dialog(
            mContext,
            R.style.BpCustomDialogTheme
        )

        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog.setContentView(R.layout.bp_dialog_loading)
        ivIndicator = loadingDialog.findViewById(R.id.iv_dialog_loading_indicator)
        (ivIndicator.background as AnimationDrawable).start()

        loadingDialog.setCancelable(false)

        loadingDialog.show()
    }

    fun loadingDialogDismiss() {
        Log.d("BpwEcgFragment", "getFileList loadingDialogDismiss")
        // Safe to call before any dialog exists, and a second call does nothing.
        if (this::loadingDialog.isInitialized) {
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
                Log.d("BpwEcgFragment", "getFileList loadingDialog dismiss")
            }
        }
    }

    /**
     * With no connected device, listener gets -1 at once and nothing is requested. Otherwise the
     * server is asked for pageNum with page size 10 and passes its code straight to listener;
     * load-more treats 200 as success.
     */
    private fun getEcgList(pageNum: Int = 0, listener: (code: Int) -> Unit) {
        val helper = SharedPrefHelper.newInstance(mContext)
        val deviceSn = GlobalData.device?.sn ?: ""
        if (deviceSn.isEmpty()) {
            listener(-1)
            return
        }
        val authorization = helper.readStringValue("new_token")

        Log.d("BpwEcgFragment", "getEcgList deviceSn -> $deviceSn")

        HttpUtils.getEcgList(
            mContext, pageNum, 10, "", 1, BaseUtils.getUserId(),
            deviceSn, authorization, listener
        )

        // Starts the batch sync right after sending the list request, without waiting for the list
        // result.
        syncBatchAiResult(deviceSn)
    }
}
