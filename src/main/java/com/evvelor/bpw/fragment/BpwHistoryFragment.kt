/*
 * Shows a history of blood pressure records stored in Realm as a swipeable list with a combined
 * chart above it. Records are filtered by device serial, by the logged-in user id and by a chosen
 * name. onAttach stores the context and activity, onCreate reads the user id, and onCreateView
 * binds the views, fills names and calls refreshList. refreshList queries Realm, builds the
 * adapter and chart, and wires pull-refresh and load-more to getBpList. Delete and member taps go
 * through downloadFile, which uploads records lacking a remote id first. A LiveEventBus observer
 * then assigns the chosen member to the record held in fileId.
 */
package com.evvelor.bpw.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.github.mikephil.charting310.charts.CombinedChart
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.dto.MemberUserDto
import com.evvelor.baselib.realm.dao.bp.BpwRealmDao
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.realm.dto.bp.BpwBpResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.TimeUtils
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.adapter.realm.SwipeRealmRecyclerViewAdapter
import com.evvelor.bp.adapter.recyclerview.BaseQuickAdapter
import com.evvelor.bp.adapter.recyclerview.VH
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.dialog.DialogHelper
import com.evvelor.bp.elemnt.BpChartItem
import com.evvelor.bp.data.Constant
import com.evvelor.bp.event.BpClickEvent
import com.evvelor.bp.objs.BeBpDiagnosis
import com.evvelor.bp.utils.HistoryChartUtil
import com.evvelor.bp.utils.ToastUtils
import com.evvelor.bp.widget.listener.DebouncedOnClickListener
import com.evvelor.bpw.activity.BpwBpDetailActivity
import com.evvelor.bpw.cloud.HttpUtils
import com.evvelor.bpw.event.BpwDeleteActionEvent
import com.evvelor.bpw.widget.BpwLRecyclerView
import com.jalrelia.ecgai.ui.activity.UserListActivity
import com.jalrelia.ecgai.util.Tools
import com.jalrelia.ecgai.viewmodels.AiEcgDetailsViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import io.realm.Sort

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class BpwHistoryFragment : Fragment() {

  lateinit var charts: CombinedChart
  lateinit var spinner: Spinner
  lateinit var mHandler: Handler
  lateinit var mDataAdapter: SwipeRealmRecyclerViewAdapter<BpwBpResult, View>
  lateinit var mContext: Context
  lateinit var rvBpList: BpwLRecyclerView
  lateinit var layoutManager: LinearLayoutManager
  lateinit var layout: RelativeLayout
  lateinit var userSectionLl: RelativeLayout
  lateinit var tvBpUserName: TextView
  lateinit var ivBtnShare: ImageView
  lateinit var mBottomDialog: DialogHelper<View>
  /**
   * Last server page loaded: pull-refresh resets it to 0, and load-more raises it only after a 200
   * reply.
   */
  private var currentPage = 0
  lateinit var userId: String
  /**
   * Index into names: 0 shows all records, 1 shows records with an empty name, and 2 or more
   * filters by names[index].
   */
  var currentPosition = 0 // 当前选中的名字位置
  /**
   * Set when a row's delete button is tapped and later carried in the BpwDeleteActionEvent that
   * downloadFile posts.
   */
  private var selectPosition = 0 // 当前列表删除按钮选中的位置
  /**
   * Always starts with the two fixed labels "all" and "no name"; setupSpinner, showNamesPopup and
   * showNamesDialog each rebuild it, so currentPosition is read against whichever list was built
   * last.
   */
  lateinit var names: ArrayList<String>
  /**
   * Id of the last record passed to downloadFile; the LiveEventBus observer reads it to know which
   * record receives the chosen member.
   */
  private var fileId: Long = 0
  lateinit var mLRecyclerViewAdapter: LRecyclerViewAdapter
  lateinit var mActivity: AppCompatActivity
  lateinit var namesPopupWindow: PopupWindow
  private val viewModelAi: AiEcgDetailsViewModel by viewModels()

  /**
   * mContext is set in onAttach, which runs before onCreate, so reading shared preferences here is
   * valid. An empty userId makes every query below drop its userId condition. The value is read
   * once here, while deleteRec, processClick and getBpList read the preference again.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mHandler = Handler(Looper.getMainLooper())
    userId = SharedPrefHelper.newInstance(mContext)
        .readStringValue("new_user_id")
  }


  /**
   * setupSpinner must run before refreshList because refreshList reads names[p]. refreshList also
   * returns early unless rvBpList and charts are already bound, so the view lookups must come
   * first.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
    var view: View =
        inflater.inflate(R.layout.bpw_fragment_bp, container, false)
    userSectionLl = view.findViewById(R.id.be_user_section)
    userSectionLl.setOnClickListener(object : DebouncedOnClickListener(500) {
      override fun onDebouncedClick(v: View?) {
        showNamesPopup()
      }
    })
    tvBpUserName = view.findViewById(R.id.be_tv_bp_user)
    layout = view.findViewById(R.id.rl_bp_chart_container)
    rvBpList = view.findViewById(R.id.rv_bp_list)
    layoutManager = LinearLayoutManager(context)
    layoutManager.orientation = LinearLayoutManager.VERTICAL
    rvBpList.layoutManager = layoutManager

    ivBtnShare = view.findViewById<View>(R.id.iv_share_pdf) as ImageView
    ivBtnShare.setOnClickListener(object : DebouncedOnClickListener(500) {
      override fun onDebouncedClick(v: View?) {
        // The share button only posts a BpClickEvent carrying Constant.bpShareClickEvent on the
        // default EventBus; this fragment does nothing else with it.
        EventBus.getDefault()
            .post(BpClickEvent(Constant.bpShareClickEvent))
      }
    })

    charts = view.findViewById(R.id.bp_history_chart)
    HistoryChartUtil.initChart(requireContext(), charts)
    setupSpinner()
    refreshList()
    receiveLiveEventBus()
    return view
  }

  /**
   * Observing with viewLifecycleOwner stops delivery once the view is destroyed. enterType 4 is
   * the value downloadFile passes for its member-picking case.
   */
  private fun receiveLiveEventBus() {
    LiveEventBus.get("ai_assigning_users", MemberUserDto::class.java).observe(
        viewLifecycleOwner
    ) { memberUserDto ->
      if (memberUserDto.enterType == 4 || !memberUserDto.isEcg) {
        LogUtils.e(
            "子用户Id：" + memberUserDto.memberId + " >>> " + memberUserDto.memberName + " >>> "
                + memberUserDto.memberRemark)
        // Nothing happens unless BaseUtils.hasLoginAndJump returns true for the host activity.
        if (BaseUtils.hasLoginAndJump(mActivity)) {
          // The record is looked up by fileId, so the assignment applies to whatever record
          // downloadFile handled most recently. A missing remoteId is sent as an empty string.
          var findFirst =
              BaseApplication.BP_REALM.where(BpwBpResult::class.java).equalTo("id", fileId)
                  .findFirst()
          viewModelAi.buildBloodMember(
              mActivity, findFirst?.remoteId ?: "", memberUserDto.memberId,
              memberUserDto.memberName
          ) {
            if (findFirst != null) {
              // Name and memberId are written only after buildBloodMember calls back. Because list
              // queries filter on name, this can move the record between name filters.
              BpApplication.bpRealm.executeTransaction { realm: Realm? ->
                findFirst!!.name = memberUserDto.memberName
                findFirst!!.memberId = memberUserDto.memberId
              }
            }
          }
        }
      }
    }
  }

  /**
   * No spinner widget is touched here. names gets the two fixed labels followed by every non-empty
   * user name from UserRealmDao for the current account. The !! throws if that query returns null.
   */
  private fun setupSpinner() {
    names = arrayListOf(
        getString(R.string.be_name_all),
        getString(R.string.be_name_null)
    )
    val query: List<RealmUserListDto> = UserRealmDao.queryRealmUserList(
        BaseUtils.getUserId()
    )!!
    for (realmUserListDto in query) {
      if (realmUserListDto.name.isNotEmpty()) {
        names.add(realmUserListDto.name)
      }
    }
    LogUtils.e("用户列表：" + query.size)
  }

  /**
   * Rebuilds the whole list for filter p and records it in currentPosition. For example, p = 3
   * keeps records whose name equals names[3], with isDelete false and the current device serial.
   * Every call creates a new adapter, a new click subscription and new refresh listeners.
   */
  fun refreshList(p: Int = 0) {
    if (!this::rvBpList.isInitialized || !this::charts.isInitialized) {
      return
    }
    currentPosition = p
    if (this::tvBpUserName.isInitialized) {
      tvBpUserName.text = names[p]
    }
    // Falls back to an empty serial when no device is set, so the query still runs instead of
    // failing.
    val sn = GlobalData.device?.sn ?: ""
    Log.d(TAG, "refreshList deviceSn -> $sn")
    // All three branches sort by time descending, so the newest record is row 0. The userId
    // condition is added only when a user id was stored.
    val mBpResultSet = when (p) {
      0 -> {
        if (userId.isEmpty()) {
          BpApplication.bpRealm.where(
              BpwBpResult::class.java
          ).equalTo(
              "deviceSn", sn
          ).and().equalTo(
              "isDelete", false
          ).and().sort("time", Sort.DESCENDING).findAll()
        } else {
          BpApplication.bpRealm.where(
              BpwBpResult::class.java
          ).equalTo(
              "deviceSn", sn
          ).and().equalTo(
              "isDelete", false
          ).and().equalTo(
              "userId", userId
          ).and().sort(
              "time", Sort.DESCENDING
          ).findAll()
        }
      }
      // Realm's isEmpty on a string field matches zero-length names; the "no name" filter relies
      // on this.
      1 -> {
        if (userId.isEmpty()) {
          BpApplication.bpRealm.where(
              BpwBpResult::class.java
          ).equalTo(
              "deviceSn", sn
          ).and().equalTo(
              "isDelete", false
          ).and().isEmpty(
              "name"
          ).sort("time", Sort.DESCENDING).findAll()
        } else {
          BpApplication.bpRealm.where(
              BpwBpResult::class.java
          ).equalTo(
              "deviceSn", sn
          ).and().equalTo(
              "isDelete", false
          ).and().equalTo(
              "userId", userId
          ).and().isEmpty(
              "name"
          ).sort("time", Sort.DESCENDING).findAll()
        }
      }
      else -> {
        if (userId.isEmpty()) {
          BpApplication.bpRealm.where(
              BpwBpResult::class.java
          ).equalTo(
              "deviceSn", sn
          ).and().equalTo("name", names[p]).and().equalTo(
              "isDelete", false
          ).and().sort("time", Sort.DESCENDING).findAll()
        } else {
          BpApplication.bpRealm.where(
              BpwBpResult::class.java
          ).equalTo(
              "deviceSn", sn
          ).and().equalTo("name", names[p]).and().equalTo(
              "isDelete", false
          ).and().equalTo("userId", userId).and().sort("time", Sort.DESCENDING)
              .findAll()
        }
      }
    }
    mDataAdapter = object : SwipeRealmRecyclerViewAdapter<BpwBpResult, View>(
        mBpResultSet, R.layout.bpw_list_bp_item
    ) {
      override fun convert(
          holder: VH<View>, position: Int, data: BpwBpResult, status: Int
      ) {
        super.convert(holder, position, data, status)
        // Delete goes through downloadFile with type 2. A record that was never uploaded is
        // therefore uploaded first, and the delete event is posted only once it has a remote id.
        holder.getView<View>(R.id.be_bp_list_delete).setOnClickListener { v: View? ->
          this@BpwHistoryFragment.selectPosition = position
          closeItem(position)
          downloadFile(2, data.id)
        }
        val be_bp_time = holder.getView<TextView>(R.id.be_bp_time)
        val be_bp_sys = holder.getView<TextView>(R.id.be_bp_sys)
        val textView2 = holder.getView<TextView>(R.id.textView2)
        val be_bp_dia = holder.getView<TextView>(R.id.be_bp_dia)
        val be_bp_pr = holder.getView<TextView>(R.id.be_bp_pr)
        val be_bp_user = holder.getView<TextView>(R.id.be_bp_user)
        val be_bp_mark = holder.getView<ImageView>(R.id.be_bp_mark)
        val tvAVG = holder.getView<TextView>(R.id.tv_label_avg)
        val ivAvg = holder.getView<ImageView>(R.id.be_bp_avg_img)
        // The stored time is in seconds; multiplying by 1000 gives the milliseconds TimeUtils
        // expects.
        be_bp_time.text = TimeUtils.getDateStrYmdHms(data.time * 1000)
        be_bp_sys.text = data.sys.toString()
        be_bp_dia.text = data.dia.toString()
        be_bp_pr.text = data.pr.toString()
        var name = data.name
        // The literal text "null" is treated like a missing name, matching the filter in
        // showNamesDialog.
        if (name.isNullOrEmpty() || name == "null") {
          name = getString(R.string.be_name_null)
        }
        be_bp_user.text = name
        var mUserHeaderImg:ImageView =
            holder.getView<ImageView>(R.id.be_bp_item_user_img)

        // Both memberId and avatar are force-unwrapped, so a record with either field null throws
        // while binding.
        BaseUtils.showUserBloodList(this@BpwHistoryFragment.mContext, data.memberId!!, data.avatar!!, mUserHeaderImg)
        LogUtils.e("血压头像：" + data.avatar + " >>> " + data.fileName + " >>> " + data.memberId)
        val distribution = holder.getView<LinearLayout>(R.id.be_bp_distribution)
        // Tapping the distribution area runs downloadFile type 0, which opens the user list so a
        // member can be chosen. The choice comes back through the ai_assigning_users event.
        distribution.setOnClickListener { v: View? ->
          downloadFile(0, data.id)
        }
        // BeBpDiagnosis grades sys and dia as 0 to 5, mapped from blue to dark red. Any other
        // value sets no color.
        val indicator = BeBpDiagnosis(data.sys, data.dia).indicator
        when (indicator) {
          0 -> be_bp_mark.setBackgroundColor(
              ContextCompat.getColor(requireContext(), R.color.r_blue_bpw)
          )
          1 -> be_bp_mark.setBackgroundColor(
              ContextCompat.getColor(requireContext(), R.color.r_green_bpw)
          )
          2 -> be_bp_mark.setBackgroundColor(
              ContextCompat.getColor(requireContext(), R.color.r_yellow_bpw)
          )
          3 -> be_bp_mark.setBackgroundColor(
              ContextCompat.getColor(requireContext(), R.color.r_orange_bpw)
          )
          4 -> be_bp_mark.setBackgroundColor(
              ContextCompat.getColor(requireContext(), R.color.r_red_bpw)
          )
          5 -> be_bp_mark.setBackgroundColor(
              ContextCompat.getColor(requireContext(), R.color.r_dark_red_bpw)
          )
        }
        // Unread rows use bold black and read rows use regular dark gray. Both branches set every
        // field, so a recycled row never keeps the previous row's style.
        if (!data.isRead) {
          be_bp_sys.setTextColor(
              ContextCompat.getColor(requireContext(), R.color.colorBlack)
          )
          be_bp_sys.setTypeface(Typeface.DEFAULT_BOLD)
          textView2.setTextColor(
              ContextCompat.getColor(requireContext(), R.color.colorBlack)
          )
          textView2.setTypeface(Typeface.DEFAULT_BOLD)
          be_bp_dia.setTextColor(
              ContextCompat.getColor(requireContext(), R.color.colorBlack)
          )
          be_bp_dia.setTypeface(Typeface.DEFAULT_BOLD)
          be_bp_pr.setTextColor(
              ContextCompat.getColor(requireContext(), R.color.colorBlack)
          )
          be_bp_pr.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
          be_bp_sys.setTextColor(
              ContextCompat.getColor(requireContext(), R.color.colorGrayDark)
          )
          be_bp_sys.setTypeface(Typeface.DEFAULT)
          textView2.setTextColor(
              ContextCompat.getColor(requireContext(), R.color.colorGrayDark)
          )
          textView2.setTypeface(Typeface.DEFAULT)
          be_bp_dia.setTextColor(
              ContextCompat.getColor(requireContext(), R.color.colorGrayDark)
          )
          be_bp_dia.setTypeface(Typeface.DEFAULT)
          be_bp_pr.setTextColor(
              ContextCompat.getColor(requireContext(), R.color.colorGrayDark)
          )
          be_bp_pr.setTypeface(Typeface.DEFAULT)
        }
        // measureMode 1 shows the AVG label and icon. INVISIBLE rather than GONE keeps the row
        // layout the same width for every record.
        if (data.measureMode == 1) {
          tvAVG.visibility = View.VISIBLE
          ivAvg.visibility = View.VISIBLE
        } else {
          tvAVG.visibility = View.INVISIBLE
          ivAvg.visibility = View.INVISIBLE
        }
      }

      override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.bp_swipe
      }
    }
    // Redraws the chart for the current filter whenever rows are inserted or removed. Inserts at
    // position 0 also scroll to the top, since new records sort first. Changes that only alter a
    // row's fields do not redraw the chart.
    mDataAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        if (positionStart == 0) {
          rvBpList.scrollToPosition(positionStart)
        }
        refreshBpChart(currentPosition)
      }

      override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        refreshBpChart(currentPosition)
      }
    })
    // throttleFirst lets only the first tap in each one-second window through, and the handler
    // runs on the main thread.
    mDataAdapter.getPositionClicks()
        .throttleFirst(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { item: BpwBpResult -> processClick(item) }

    // copyFromRealm produces unmanaged copies for the chart. reversed() turns the descending query
    // into oldest-first order.
    val bpResultList = BpApplication.bpRealm.copyFromRealm(mBpResultSet)
    val bpDataList =
        bpResultList.map { BpChartItem(it.sys, it.dia, it.time * 1000) }.reversed()

    HistoryChartUtil.refreshChart(mContext, charts, bpDataList)

    mLRecyclerViewAdapter = LRecyclerViewAdapter(mDataAdapter)
    rvBpList.adapter = mLRecyclerViewAdapter
    rvBpList.setPullRefreshEnabled(true)
    // Pull-refresh reloads page 0. Completion is reported 3 seconds after the reply, with 10 on
    // code 200 and 0 otherwise; 10 matches the page size getBpList requests.
    rvBpList.setOnRefreshListener {
      currentPage = 0
      getBpList(currentPage) { code: Int ->
        mHandler.postDelayed({
          if (code == 200) {
            rvBpList.refreshComplete(10)
          } else {
            rvBpList.refreshComplete(0)
          }
        }, 3000)
      }
    }
    rvBpList.setLoadMoreEnabled(true)
    // Asks for currentPage + 1 and keeps the new page number only on success. For example, from
    // page 2 a successful load moves to 3, while a failure stays at 2 so the same page is
    // requested again.
    rvBpList.setOnLoadMoreListener {
      getBpList(currentPage + 1) { code: Int ->
        mHandler.postDelayed({
          if (code == 200) {
            rvBpList.refreshComplete(10)
            currentPage += 1
          } else {
            rvBpList.refreshComplete(0)
          }
        }, 3000)
      }
    }
  }

  /**
   * Requires a stored user id and shows a toast otherwise. The record is soft-deleted by setting
   * isDelete, which hides it from every query here because they all require isDelete false.
   */
  fun deleteRec(id: Long, fileName: String, position: Int) {
    val userId1 = SharedPrefHelper.newInstance(mContext)
        .readStringValue("new_user_id")
    val sn = GlobalData.device?.sn ?: ""
    if (userId1.isEmpty()) {
      //未登录
      ToastUtils.show(mContext, R.string.bpw_msg_accout_out)
      return
    }
    BpApplication.bpRealm.executeTransaction { realm: Realm ->
      val findFirst = realm.where(
          BpwBpResult::class.java
      ).equalTo("id", id).findFirst()
      findFirst?.isDelete = true
    }
  }

  /**
   * 点击详情
   */
  private fun processClick(item: BpwBpResult) {
    val userId1 = SharedPrefHelper.newInstance(mContext)
        .readStringValue("new_user_id")
    val bpId = item.id
    BpApplication.bpRealm.executeTransactionAsync { realm: Realm ->
      if (userId1.isEmpty()) {
        val findFirst = realm.where(
            BpwBpResult::class.java
        ).equalTo("id", bpId).findFirst()
        findFirst?.isRead = true
      } else {
        val findFirst = realm.where(
            BpwBpResult::class.java
        ).equalTo("id", bpId).findFirst()
        findFirst?.isRead = true
      }
    }
    val detailIntent = Intent(mContext, BpwBpDetailActivity::class.java)
    detailIntent.putExtra(BpwBpDetailActivity.bpDetailKey, item.fileName)
    startActivity(detailIntent)
  }

  /**
   * isType 0 opens member selection and isType 2 posts a delete; other values do nothing once the
   * upload checks pass. A record with no upload, no upload in progress and no remoteId is uploaded
   * first. uploadBloodData then calls this method again once the id is saved, so the second pass
   * reaches the when block. A record still uploading only shows a toast. An id with no record does
   * nothing.
   */
  fun downloadFile(isType: Int, id: Long) {
    var bpData = BpwRealmDao.queryBpBloodData(id)
    if (bpData != null) {
      LogUtils.e(
          "上传状态DAT：" + isType + ">>>" + bpData.isUploaded + " >>> " + bpData.isUploading + " >>> " + bpData.remoteId
      )
      // fileId is recorded before any early return, so a later member assignment targets this
      // record even if an upload is still pending.
      fileId = bpData.id
      if (!bpData.isUploaded && !bpData.isUploading && bpData.remoteId.isNullOrEmpty()) {
        BaseUtils.showToast(mActivity, R.string.ai_upload_please_wait)
        uploadBloodData(isType, bpData.id)
        return
      }
      if (!bpData.isUploaded && bpData.isUploading && bpData.remoteId.isNullOrEmpty()) {
        BaseUtils.showToast(mActivity, R.string.ai_upload_please_wait)
        return
      }
      when (isType) {
        0 -> Tools.startUserListActivity(mActivity, 4, bpData.memberId!!, false)
        2 -> {
          // remoteId and fileName must be non-null here. The event carries the value 1 as a byte
          // and the selectPosition saved from the delete tap.
          BpApplication.bpRealm.executeTransaction { realm: Realm? ->
            EventBus.getDefault().post(
                BpwDeleteActionEvent(
                    bpData.id, bpData.remoteId!!, bpData.fileName!!,
                    1.toByte(), selectPosition
                )
            )
          }
        }
      }
    }
  }

  /**
   * Stops with a toast when there is no network. measureMode maps to an upload type as 0 to 1, 1
   * to 3 and anything else to 2; for example, an averaged reading with mode 1 uploads as type 3.
   */
  private fun uploadBloodData(isType: Int, id: Long) {
    if (!BaseUtils.isConnected(mContext)) {
      BaseUtils.showToast(mActivity, R.string.net_unavailable)
      return
    }
    val bpData = BpwRealmDao.queryBpBloodData(id)
    if (bpData != null) {
      LogUtils.e("血压ID：" + bpData.remoteId)
      val uploadTime = TimeUtils.getUploadTime(1000 * bpData.time)
      val upType =
          when (bpData.measureMode) {
            0 -> 1
            1 -> 3
            else -> 2
          }
      // isUploading is set before the request, so a second tap while the request runs takes the
      // "please wait" branch in downloadFile.
      bpData.isUploading = true
      // The first 14 characters of fileName are sent, so a shorter fileName throws. name, note,
      // userId and deviceSn are force-unwrapped and must be non-null.
      HttpUtils.uploadBpData(
          mContext,
          upType,
          bpData.dia,
          bpData.sys,
          bpData.fileName!!.substring(0, 14),
          bpData.mean,
          uploadTime,
          bpData.name!!,
          bpData.pr,
          bpData.note!!,
          bpData.deviceType,
          bpData.userId!!,
          bpData.deviceSn!!,
          BaseUtils.getUserToken(),
          bpData
      ) { result, bloodType, bloodId ->
        BpwRealmDao.saveBloodIdForRealm(bloodType, bpData.id, bloodId) {
          downloadFile(isType, bpData.id)
        }
      }
    }
  }

  /**
   * Redraws only the chart for the current filter without rebuilding the list, and does nothing
   * until the chart view is bound.
   */
  fun refreshCurList() {
    if (this::charts.isInitialized) {
      refreshBpChart(currentPosition)
    }
  }

  /**
   * Uses the same filters as refreshList but plots each point at date.time instead of the stored
   * seconds. date must be non-null for every matching record.
   */
  private fun refreshBpChart(p: Int) {
    if (!this::charts.isInitialized) {
      return
    }
    val sn = GlobalData.device?.sn ?: ""
    val findAll = when (p) {
      0 -> {
        if (userId.isEmpty()) {
          BpApplication.bpRealm.where(
              BpwBpResult::class.java
          ).equalTo(
              "deviceSn", sn
          ).and().equalTo(
              "isDelete", false
          ).sort("time", Sort.DESCENDING).findAll()
        } else {
          BpApplication.bpRealm.where(
              BpwBpResult::class.java
          ).equalTo(
              "deviceSn", sn
          ).and().equalTo("isDelete", false).and().equalTo("userId", userId)
              .and().sort("time", Sort.DESCENDING).findAll()
        }
      }
      1 -> {
        if (userId.isEmpty()) {
          BpApplication.bpRealm.where(
              BpwBpResult::class.java
          ).equalTo(
              "deviceSn", sn
          ).and().equalTo(
              "isDelete", false
          ).and().isEmpty("name").sort("time", Sort.DESCENDING).findAll()
        } else {
          BpApplication.bpRealm.where(
              BpwBpResult::class.java
          ).equalTo(
              "deviceSn", sn
          ).and().equalTo(
              "isDelete", false
          ).and().equalTo("userId", userId).and().isEmpty("name")
              .sort("time", Sort.DESCENDING).findAll()
        }
      }
      else -> {
        if (userId.isEmpty()) {
          BpApplication.bpRealm.where(
              BpwBpResult::class.java
          ).equalTo(
              "deviceSn", sn
          ).equalTo("name", names[p]).and().equalTo(
              "isDelete", false
          ).and().sort("time", Sort.DESCENDING).findAll()
        } else {
          BpApplication.bpRealm.where(
              BpwBpResult::class.java
          ).equalTo(
              "deviceSn", sn
          ).equalTo("name", names[p]).and().equalTo(
              "isDelete", false
          ).and().equalTo("userId", userId).and().sort(
              "time", Sort.DESCENDING
          ).findAll()
        }
      }
    }
    val bpResultList = BpApplication.bpRealm.copyFromRealm(findAll)
    val bpDataList =
        bpResultList.map { BpChartItem(it.sys, it.dia, it.date!!.time) }.reversed()

    HistoryChartUtil.refreshChart(mContext, charts, bpDataList)
  }

  /**
   * AndroidX's onAttach(Context) also calls the Activity overload below when an activity hosts the
   * fragment, so mContext and mActivity are both set before onCreate.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    mContext = context
  }

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    // The cast throws unless the host is an AppCompatActivity.
    mActivity = activity as AppCompatActivity
  }

  override fun onDetach() {
    super.onDetach()
  }

  /**
   * Another name picker that takes distinct names from the records themselves, in ascending order,
   * skipping empty and "null". It shows them in a bottom dialog. The adapter receives
   * currentPosition, and convert shows the check image only for status 0.
   */
  private fun showNamesDialog() {
    names = arrayListOf(
        getString(R.string.be_name_all),
        getString(R.string.be_name_null)
    )
    val nameResultSet = if (userId.isEmpty()) {
      BpApplication.bpRealm.where(BpwBpResult::class.java)
          .distinct("name")
          .sort("name", Sort.ASCENDING)
          .findAll()
    } else {
      BpApplication.bpRealm.where(BpwBpResult::class.java)
          .equalTo("userId", userId)
          .distinct("name")
          .sort("name", Sort.ASCENDING)
          .findAll()
    }
    nameResultSet.forEach {
      if (it.name!!.isNotEmpty() && it.name != "null") {
        names.add(it.name!!)
      }
    }
    mBottomDialog = DialogHelper.newInstance(mContext, R.layout.bp_dialog_names)
    mBottomDialog.setStyle(R.style.BpBottomDialogTheme).setDialogCancelable(true).setGravity(
        Gravity.BOTTOM
    ).addListener(R.id.bp_tv_done) { mBottomDialog.closeDialog() }

    val rv: RecyclerView = mBottomDialog.getView<RecyclerView>(R.id.rv_list_names)
    var rvManager: LinearLayoutManager = LinearLayoutManager(context)
    rvManager.orientation = LinearLayoutManager.VERTICAL
    rv.layoutManager = rvManager
    rv.adapter = object : BaseQuickAdapter<String, View>(
        names, R.layout.list_item_names, currentPosition
    ) {
      // Picking a name closes the dialog, updates the header and rebuilds the list for that index.
      override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: String) {
        mBottomDialog.closeDialog()
        tvBpUserName.text = t
        this@BpwHistoryFragment.currentPosition = position
        refreshList(this@BpwHistoryFragment.currentPosition)
      }

      override fun convert(holder: VH<View>, position: Int, data: String, status: Int) {
        var tv: TextView = holder.getView<TextView>(R.id.tv_device)
        var imageView: ImageView = holder.getView<ImageView>(R.id.rb_device)
        tv.text = data
        imageView.visibility = if (status == 0) View.VISIBLE else View.GONE
      }
    }
    mBottomDialog.show(mActivity.supportFragmentManager, "adminActivateDialog")
  }

  /**
   * names is rebuilt from the user list on every tap, even when the popup is already showing and
   * the method returns early. Only one popup is open at a time.
   */
  private fun showNamesPopup() {
    names = arrayListOf(
        getString(R.string.be_name_all),
        getString(R.string.be_name_null)
    )
    val query = UserRealmDao.queryRealmUserList(BaseUtils.getUserId())!!
    for (realmUserListDto in query) {
      if (realmUserListDto.name.isNotEmpty()) {
        names.add(realmUserListDto.name)
      }
    }
    if (this::namesPopupWindow.isInitialized && namesPopupWindow.isShowing) {
      return
    }

    // The transparent background together with isOutsideTouchable below lets a touch outside the
    // popup dismiss it.
    namesPopupWindow = PopupWindow(activity)
    namesPopupWindow.setBackgroundDrawable(
        ColorDrawable(
            ContextCompat.getColor(
                mContext,
                android.R.color.transparent
            )
        )
    )
    val view = View.inflate(context, R.layout.bpw_popup_names, null)
    val layoutAddUser = view.findViewById<ConstraintLayout>(R.id.item_add_member)
    layoutAddUser.visibility = View.VISIBLE
    // The add-member row opens UserListActivity and leaves the popup open.
    layoutAddUser.setOnClickListener {
      val addUserIntent = Intent(mContext, UserListActivity::class.java)
      startActivity(addUserIntent)
    }
    val rv: RecyclerView = view.findViewById(R.id.rv_list_names)
    val rvManager = LinearLayoutManager(context)
    rvManager.orientation = LinearLayoutManager.VERTICAL
    rv.layoutManager = rvManager
    rv.adapter = object : BaseQuickAdapter<String, View>(
        names, R.layout.list_items_popup_names, currentPosition
    ) {
      override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: String) {
        namesPopupWindow.dismiss()
        tvBpUserName.text = t
        this@BpwHistoryFragment.currentPosition = position
        refreshList(this@BpwHistoryFragment.currentPosition)
      }

      override fun convert(holder: VH<View>, position: Int, data: String, status: Int) {
        val tv: TextView = holder.getView<TextView>(R.id.tv_device)
        val imageView: ImageView = holder.getView<ImageView>(R.id.rb_device)
        tv.text = data
        imageView.visibility = if (status == 0) View.VISIBLE else View.GONE
      }
    }
    namesPopupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
    namesPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
    namesPopupWindow.isOutsideTouchable = true
    namesPopupWindow.contentView = view
    // Drops the popup below the user section, aligned to its end edge.
    namesPopupWindow.showAsDropDown(userSectionLl, 0, 0, Gravity.END)
  }

  /**
   * Without a device serial, the listener gets -1 at once, and the refresh handlers then complete
   * with 0 after their delay. Otherwise it requests pageNum with a page size of 10 for the stored
   * user id and token, and passes the server code to listener unchanged.
   */
  private fun getBpList(pageNum: Int = 0, listener: (code: Int) -> Unit) {
    val sp = SharedPrefHelper.newInstance(mContext)
    val mUserId = sp.readStringValue("new_user_id")
    val mDeviceSn = GlobalData.device?.sn
    // 初始化的时候不一定有获取到 sn
    val deviceSn = mDeviceSn ?: ""
    if (deviceSn.isEmpty()) {
      listener(-1)
      return
    }

    val token = sp.readStringValue("new_token")
    Log.d(TAG, "getBpList userId -> $mUserId")
    Log.d(TAG, "getBpList deviceSn -> $deviceSn")
    HttpUtils.getBpList(
        mContext,
        pageNum,
        10,
        "",
        1,
        mUserId,
        deviceSn,
        token
    ) { code -> listener(code) }
  }

  /**
   * TAG labels this fragment's Log output, and newInstance takes no arguments, so all state comes
   * from preferences and Realm.
   */
  companion object {
    const val TAG = "BpwHistory"
    fun newInstance(): BpwHistoryFragment {
      return BpwHistoryFragment()
    }
  }
}
