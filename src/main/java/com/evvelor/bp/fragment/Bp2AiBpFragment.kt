/*
 * Shows a member-filtered blood-pressure history as a swipeable list with a combined chart above
 * it, and sends taps on a row to a detail screen. initialize binds the views, builds the name list
 * and calls childDbBpList, which calls refreshList. refreshList queries Bp2DbHelper for the
 * selected filter, attaches a Realm-backed adapter and draws the chart. An adapter data observer
 * then redraws the chart through refreshBpChart whenever rows are inserted or removed.
 * currentPosition and currentMember are shared state: the names dialog sets both, and both query
 * paths read them to choose what to load.
 */
package com.evvelor.bp.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting310.charts.CombinedChart
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.realm.dao.bp.Bp2RealmDao
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.bp.BeBpResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.bp.R
import com.evvelor.bp.activity.BeBpDetailActivity
import com.evvelor.bp.activity.BeBpNewDetailActivity
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.adapter.realm.SwipeRealmRecyclerViewAdapter
import com.evvelor.bp.adapter.recyclerview.BaseQuickAdapter
import com.evvelor.bp.adapter.recyclerview.VH
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.dialog.DialogHelper
import com.evvelor.bp.elemnt.BpChartItem
import com.evvelor.bp.data.Constant
import com.evvelor.bp.event.BpClickEvent
import com.evvelor.bp.event.DeleteActionEvent
import com.evvelor.bp.objs.BeBpDiagnosis
import com.evvelor.bp.utils.Bp2DbHelper
import com.evvelor.bp.utils.HistoryChartUtil
import com.evvelor.bp.utils.Utils
import com.evvelor.bp.viewmodel.Bp2AiActivityViewModel
import com.evvelor.bp.viewmodel.Bp2AiBpFragmentViewModel
import com.evvelor.bp.widget.listener.DebouncedOnClickListener
import com.jalrelia.ecgai.ui.fragment.BaseAiBpFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.RealmResults

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

/**
 * Views are lateinit and only assigned in initialize, so the public refresh methods check
 * isInitialized before touching them.
 */
class Bp2AiBpFragment : BaseAiBpFragment<Bp2AiBpFragmentViewModel, Bp2AiActivityViewModel>() {

    companion object {
        fun newInstance(): Bp2AiBpFragment {
            return Bp2AiBpFragment()
        }
    }

    /**
     * Assigned in onAttach(Context) and used as the Context for detail Intents and the names
     * dialog.
     */
    lateinit var mContext: Context
    /**
     * Assigned in the Activity overload of onAttach; the cast throws if the host is not an
     * AppCompatActivity, and showNamesDialog needs its supportFragmentManager.
     */
    lateinit var mActivity: AppCompatActivity
    /**
     * Index into names: 0 is the "all" label, 1 is the "no name" label, and 2 or more is a user
     * name; only 1 adds the extra true argument to the history query.
     */
    var currentPosition = 0
    lateinit var tvBpUserName: TextView
    lateinit var spinner: Spinner
    /**
     * The first two entries are always the fixed labels, followed by user names in query order;
     * setupSpinner rebuilds it.
     */
    lateinit var names: ArrayList<String>
    lateinit var layout: RelativeLayout
    lateinit var charts: CombinedChart
    lateinit var list: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    lateinit var bpScrollView: ScrollView
    lateinit var mBottomDialog: DialogHelper<View>
    lateinit var userSectionLl: RelativeLayout
    lateinit var ivBtnShare: ImageView

    override fun createViewModel(): Bp2AiBpFragmentViewModel {
        return Bp2AiBpFragmentViewModel()
    }

    override fun createMainViewModel(): Bp2AiActivityViewModel {
        return Bp2AiActivityViewModel()
    }

    /**
     * The payload must hold at least two strings, the user id then the BP file name, or indexing
     * throws; nothing is uploaded if no record matches or the fragment has no activity.
     */
    override fun registerChildLiveEventBus() {
        LiveEventBus
            .get<Array<String>>("bp_ai_to_upload_history")
            .observe(viewLifecycleOwner) { value: Array<String> ->
                LogUtils.d("ECG_AI_TO_UPLOAD_HISTORY, value = ${value.joinToString()}")
                val userId = value[0]
                val bpFileName = value[1]
                Bp2RealmDao.queryBpResultItem(
                    BaseUtils.getUserId(),
                    userId,
                    bpFileName
                )?.apply {
                    // Inside apply, unqualified names such as fileName resolve to the found record
                    // first.
                    activity?.let {
                        viewModel.uploadBpSingle(
                            it,
                            BaseUtils.getUserId(),
                            currentDevice,
                            fileName,
                            currentMember
                        )
                    }
                }
            }
    }

    /**
     * refreshList is called with no argument here, so every reload through this hook resets the
     * filter to position 0.
     */
    override fun childDbBpList() {
        refreshList()
    }

    override fun getLayoutId(): Int {
        return R.layout.be_fragment_bp
    }

    /**
     * super.initialize must run first; getRootView()!! throws if the layout is not there yet.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)

        getRootView()!!.apply {
            userSectionLl = findViewById(R.id.be_user_section)
            // Taps closer together than 500 ms are dropped, so the names dialog cannot be opened
            // twice.
            userSectionLl.setOnClickListener(object : DebouncedOnClickListener(500) {
                override fun onDebouncedClick(v: View?) {
                    showNamesDialog()
                }
            })

            tvBpUserName = findViewById(R.id.be_tv_bp_user)
            layout = findViewById(R.id.rl_bp_chart_container)
            list = findViewById(R.id.be_bp_list)
            layoutManager = LinearLayoutManager(this@Bp2AiBpFragment.context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            list.layoutManager = layoutManager
            bpScrollView = findViewById(R.id.be_bp_sv)

            ivBtnShare = findViewById(R.id.iv_share_pdf)
            ivBtnShare.setOnClickListener(object : DebouncedOnClickListener(500) {
                override fun onDebouncedClick(v: View?) {
                    // Only posts a share event on EventBus; whatever subscribes to it builds the
                    // share output.
                    EventBus.getDefault().post(BpClickEvent(Constant.bpShareClickEvent))
                }
            })

            charts = findViewById(R.id.bp_history_chart)
            // The chart must be configured here before refreshList or refreshBpChart draws data
            // into it.
            HistoryChartUtil.initChart(this@Bp2AiBpFragment.context, charts)

            // Must run before childDbBpList, because refreshList reads names[p].
            setupSpinner()

            childDbBpList()
        }
    }

    /**
     * Example: users A and B give [all label, no-name label, A, B], so position 2 is A; if the
     * user query returns null, only the two labels remain.
     */
    private fun setupSpinner() {
        names = arrayListOf(getString(R.string.be_name_all), getString(R.string.be_name_null))
        UserRealmDao.queryRealmUserList(BaseUtils.getUserId())
            ?.map { it.name }
            ?.let {
                names.addAll(it)
            }
    }

    /**
     * Redraws only the chart, for the current filter; the list adapter is left as it is.
     */
    fun refreshCurList() {
        if (::charts.isInitialized) {
            refreshBpChart(currentPosition)
        }
    }

    /**
     * Does nothing until both list and charts are bound; p must be a valid index into names, or
     * names[p] throws.
     */
    fun refreshList(p: Int = 0) {
        if (::list.isInitialized && ::charts.isInitialized) {
            currentPosition = p

            if (::tvBpUserName.isInitialized) {
                tvBpUserName.text = names[p]
            }

            // getCurrentDevice()!! throws when no device is set, and the as-cast throws if the
            // helper returns something other than RealmResults.
            val ls = when (p) {
                1 -> {
                    Bp2DbHelper.queryBpHistoryList(
                        BaseUtils.getUserId(),
                        currentMember?.name ?: "",
                        BaseUtils.getCurrentDevice()!!,
                        true
                    )
                }
                else -> {
                    Bp2DbHelper.queryBpHistoryList(
                        BaseUtils.getUserId(),
                        currentMember?.name ?: "",
                        BaseUtils.getCurrentDevice()!!
                    )
                }
            } as RealmResults

            // A new adapter is built on every call, over the query results for the chosen filter.
            val adapter = object : SwipeRealmRecyclerViewAdapter<BeBpResult, View>(
                ls,
                R.layout.be_list_bp_item
            ) {

                override fun getSwipeLayoutResourceId(position: Int): Int {
                    return R.id.bp_swipe
                }

                override fun convert(
                    holder: VH<View>,
                    position: Int,
                    data: BeBpResult,
                    status: Int
                ) {
                    super.convert(holder, position, data, status)

                    val deleteButton = holder.getView<View>(R.id.be_bp_list_delete)

                    // The index is looked up when the button is clicked, not taken from position,
                    // because earlier deletions shift rows; indexOf gives -1 if the record is
                    // gone.
                    deleteButton.setOnClickListener {
                        val itemPosition = ls.indexOf(data)
                        closeItem(itemPosition)
                        // The handler only closes the swipe and posts DeleteActionEvent with the
                        // file name, code 1 and the index; the subscriber to that event carries
                        // out the removal.
                        BpApplication.bpRealm.executeTransaction { realm ->
                            EventBus.getDefault()
                                .post(
                                    DeleteActionEvent(
                                        data.fileName,
                                        1,
                                        itemPosition
                                    )
                                )
                        }
                    }

                    val tvTime = holder.getView<TextView>(R.id.be_bp_time)
                    val tvSys = holder.getView<TextView>(R.id.be_bp_sys)
                    val tvDia = holder.getView<TextView>(R.id.be_bp_dia)
                    val tvPr = holder.getView<TextView>(R.id.be_bp_pr)
                    val tvName = holder.getView<TextView>(R.id.be_bp_user)

                    // Opens the user list through the view model with this record's ids, so the
                    // reading can be assigned to a member.
                    tvName.setOnClickListener {
                        activity?.let { activity ->
                            viewModel.enterToUserListActivity(
                                activity,
                                data.bpId,
                                data.fileName,
                                data.memberId
                            )
                        }
                    }

                    val iv = holder.getView<ImageView>(R.id.be_bp_mark)

                    // time is in seconds and the formatter takes milliseconds, so it is multiplied
                    // by 1000: 60 becomes 60000. It is formatted at GMT0.
                    tvTime.text = Utils.getDateStrGMT0(
                        data.time * 1000, "hh:mm:ss aa MMM dd, yyyy"
                    )
                    tvSys.text = data.sys.toString()
                    tvDia.text = data.dia.toString()
                    tvPr.text = data.pr.toString()
                    if (data.name.isNotEmpty()) {
                        tvName.text = data.name
                    } else {
                        tvName.setText(R.string.be_name_null)
                    }
                    // The indicator computed from sys and dia picks the marker color: 0 to 4 run
                    // from blue to red, and any other value gives dark red.
                    when (BeBpDiagnosis(data.sys, data.dia).indicator) {
                        0 -> iv.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.r_blue))
                        1 -> iv.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.r_green))
                        2 -> iv.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.r_yellow))
                        3 -> iv.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.r_orange))
                        4 -> iv.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.r_red))
                        else -> iv.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.r_dark_red))
                    }

                    // Unread rows are drawn bold black and read rows plain dark gray. Both
                    // branches set all five views because holders are recycled, and skipping one
                    // would carry the previous row's style over.
                    if (!data.isRead) {
                        tvTime.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorBlack
                            )
                        )
                        tvTime.typeface = Typeface.DEFAULT_BOLD
                        tvSys.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorBlack
                            )
                        )
                        tvSys.typeface = Typeface.DEFAULT_BOLD
                        tvDia.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorBlack
                            )
                        )
                        tvDia.typeface = Typeface.DEFAULT_BOLD
                        tvPr.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorBlack
                            )
                        )
                        tvPr.typeface = Typeface.DEFAULT_BOLD
                        tvName.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorBlack
                            )
                        )
                        tvName.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        tvTime.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorGrayDark
                            )
                        )
                        tvTime.typeface = Typeface.DEFAULT
                        tvSys.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorGrayDark
                            )
                        )
                        tvSys.typeface = Typeface.DEFAULT
                        tvDia.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorGrayDark
                            )
                        )
                        tvDia.typeface = Typeface.DEFAULT
                        tvPr.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorGrayDark
                            )
                        )
                        tvPr.typeface = Typeface.DEFAULT
                        tvName.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorGrayDark
                            )
                        )
                        tvName.typeface = Typeface.DEFAULT
                    }
                }
            }

            list.adapter = adapter
            // Keeps the chart in step with the list as its data changes.
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    // An insert at position 0 scrolls back to the top so the new row is visible.
                    if (positionStart == 0) {
                        list.scrollToPosition(positionStart)
                    }

                    refreshBpChart(currentPosition)
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    super.onItemRangeRemoved(positionStart, itemCount)
                    refreshBpChart(currentPosition)
                }
            })

            // throttleFirst passes the first click and drops the rest within 1 second; results
            // arrive on the main thread, which processClick needs for startActivity.
            adapter.positionClicks.throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result -> processClick(result) }

            // copyFromRealm detaches the rows before mapping; x values here come from time
            // multiplied by 1000, and the list is reversed before it is charted.
            val b: ArrayList<BpChartItem> =
                ArrayList(BpApplication.bpRealm.copyFromRealm(ls).map {
                    BpChartItem(
                        it.sys,
                        it.dia,
                        it.time * 1000
                    )
                })
            HistoryChartUtil.refreshChart(context, charts, b.reversed())
        }
    }

    /**
     * Runs the same query as refreshList but skips silently when there is no current device. It
     * takes the x values from date.time instead of time × 1000.
     */
    private fun refreshBpChart(p: Int) {
        if (::charts.isInitialized) {
            BaseUtils.getCurrentDevice()?.let {
                val ls = when (p) {
                    1 -> {
                        Bp2DbHelper.queryBpHistoryList(
                            BaseUtils.getUserId(),
                            currentMember?.name ?: "",
                            it,
                            true
                        )
                    }
                    else -> {
                        Bp2DbHelper.queryBpHistoryList(
                            BaseUtils.getUserId(),
                            currentMember?.name ?: "",
                            it
                        )
                    }
                } as RealmResults

                val b: ArrayList<BpChartItem> =
                    ArrayList(BpApplication.bpRealm.copyFromRealm(ls).map {
                        BpChartItem(
                            it.sys,
                            it.dia,
                            it.date.time
                        )
                    })
                HistoryChartUtil.refreshChart(context, charts, b.reversed())
            }
        }
    }

    /**
     * The read flag is written in an async transaction, and the detail activity starts at once
     * without waiting for it to commit.
     */
    private fun processClick(result: BeBpResult) {

        val fileName = result.fileName
        // The record is matched on GlobalData.deviceName and the file name; if nothing matches,
        // nothing is written.
        BpApplication.bpRealm.executeTransactionAsync { realm ->
            val results: BeBpResult? = realm
                .where(BeBpResult::class.java)
                .equalTo("deviceName", GlobalData.deviceName).and()
                .equalTo("fileName", fileName)
                .findFirst()
            if (results != null) {
                results.isRead = true
            }
        }

        // isNormalModel chooses the older or the newer detail screen; both get the file name under
        // "bpDetailKey".
        val intent = if (BaseUtils.isNormalModel()) {
            Intent(mContext, BeBpDetailActivity::class.java)
        } else {
            Intent(mContext, BeBpNewDetailActivity::class.java)
        }
        intent.putExtra("bpDetailKey", result.fileName)
        startActivity(intent)
    }

    /**
     * Soft delete: the row stays in Realm with isDelete set, in a synchronous transaction matched
     * on device name and file name.
     */
    fun deleteRec(fileName: String?, position: Int) {
        BpApplication.bpRealm.executeTransaction { realm ->
            val results: BeBpResult? = realm
                .where(BeBpResult::class.java)
                .equalTo("deviceName", GlobalData.deviceName).and()
                .equalTo("fileName", fileName)
                .findFirst()
            if (results != null) {
                results.isDelete = true
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * This overload is deprecated but is still called by the framework alongside
     * onAttach(Context), so both fields get set.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mActivity = activity as AppCompatActivity
    }

    override fun onDetach() {
        super.onDetach()
    }

    //显示选择人名字
    private fun showNamesDialog() {

        // Rebuilding first lets the dialog show users added since the last build.
        setupSpinner() //update all names
        mBottomDialog = DialogHelper.newInstance(mContext, R.layout.bp_dialog_names)
        mBottomDialog.setStyle(R.style.BpBottomDialogTheme)
            .setDialogCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .addListener(R.id.bp_tv_done) { mBottomDialog.closeDialog() }

        val rv = mBottomDialog.getView<RecyclerView>(R.id.rv_list_names)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv.layoutManager = layoutManager
        rv.adapter =
            object : BaseQuickAdapter<String, View>(names, R.layout.list_item_names, currentPosition) {
                override fun convert(holder: VH<View>, position: Int, data: String, status: Int) {
                    val name = holder.getView<TextView>(R.id.tv_device)
                    val checked = holder.getView<ImageView>(R.id.rb_device)
                    name.text = data
                    checked.visibility = if (status == 0) View.VISIBLE else View.GONE
                }

                override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: String) {
                    mBottomDialog.closeDialog()
                    tvBpUserName.text = t
                    currentPosition = position

                    // Positions above 1 choose the first member whose name matches, and first
                    // throws if none matches; if memberList has no value, currentMember is left as
                    // it was. Positions 0 and 1 clear it, so queries pass "" as the member name.
                    if (currentPosition > 1) {
                        mainViewModel.memberList.value?.let { members ->
                            currentMember = members.first { it.name == names[currentPosition] }
                        }
                    } else {
                        currentMember = null
                    }

                    // Reloads the list and chart for the new selection, which also writes the
                    // chosen name into tvBpUserName again.
                    refreshList(currentPosition)
                }

            }
        // Shown through the host activity's fragment manager, which is why mActivity must be an
        // AppCompatActivity.
        mBottomDialog.show(mActivity.supportFragmentManager, "adminActivateDialog")
    }
}
