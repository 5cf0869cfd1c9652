/*
 * Shows one of two users' stored blood-pressure readings as a chart plus a swipeable list, and
 * keeps the empty-state sync prompt in step with the BLE connection. onCreateView inflates the
 * layout and initView wires the views and restores the selected user (0 or 1) from preferences.
 * The first data load is posted to the main handler, and every user switch reloads too:
 * refreshData queries Realm for that user's non-deleted records, builds a fresh adapter and
 * observer, and draws the chart. Row taps mark a reading read and open its detail screen, while
 * delete taps only post events outward. onConnectionStateChanged reads dataObserver, so it must
 * run after refreshData has assigned it.
 */
package com.evvelor.bpm.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting310.charts.CombinedChart
import com.evvelor.baselib.realm.dto.bp.BpmData
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.bp.data.Constant
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.adapter.realm.SwipeRealmRecyclerViewAdapter
import com.evvelor.bp.adapter.recyclerview.VH
import com.evvelor.bp.elemnt.BpChartItem
import com.evvelor.bp.event.BpClickEvent
import com.evvelor.bp.event.DeleteActionEvent
import com.evvelor.bp.objs.BeBpDiagnosis
import com.evvelor.bp.utils.Utils
import com.evvelor.bp.widget.listener.DebouncedOnClickListener
import com.evvelor.bpm.activity.BpmDetailActivity
import com.evvelor.bpm.event.BpmClickEvent
import com.evvelor.bpm.utils.HistoryChartUtil
import com.evvelor.ktble.BleData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import io.realm.Sort
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * Hosts the history screen; list rows, the chart and the empty view all read the same Realm query,
 * filtered by curUserId.
 */
class HistoryFragment : Fragment() {

    companion object {
        fun newInstance(): HistoryFragment {
            return HistoryFragment()
        }
    }

    /**
     * Captured in onAttach and used for preference reads and writes and for the detail-screen
     * intent.
     */
    lateinit var mContext: Context
    /**
     * Main-looper handler built in onCreate, so it already exists when onViewCreated posts the
     * first load.
     */
    lateinit var mHandler: Handler

    lateinit var root: View

    lateinit var ivBtnShare: ImageView
    lateinit var tvBtnSyncData: TextView
    /**
     * Selected user, always 0 or 1 once initView has run; refreshBpChart filters by this field
     * instead of taking a parameter.
     */
    var curUserId: Byte = 0
    lateinit var tvUserA : TextView
    lateinit var tvUserB : TextView

    lateinit var charts: CombinedChart
    lateinit var recyclerView: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Replaced on every refreshData call; onConnectionStateChanged calls its onChanged to
     * re-decide list versus empty-view visibility.
     */
    lateinit var dataObserver: RecyclerView.AdapterDataObserver

    lateinit var llContainerEmptyView: LinearLayout
    lateinit var tvSyncData: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler = Handler(Looper.getMainLooper())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.bpm_fragment_history, container, false)
        initView()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs the load on a later main-thread turn; refreshData goes first because
        // onConnectionStateChanged reads the lateinit dataObserver that refreshData assigns.
        mHandler.post {
            refreshData(curUserId.toInt())
            onConnectionStateChanged()
        }
    }

    private fun initView() {
        ivBtnShare = root.findViewById(R.id.iv_share_pdf)
        // The fragment only posts a share event here; whichever subscriber receives it does the
        // work.
        ivBtnShare.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                EventBus.getDefault().post(BpmClickEvent(Constant.bpShareClickEvent))
            }
        })

        charts = root.findViewById(R.id.bp_history_chart)
        // The chart is configured once here, before any refreshChart call draws data into it.
        HistoryChartUtil.initChart(context, charts)

        recyclerView = root.findViewById(R.id.be_bp_list)

        llContainerEmptyView = root.findViewById(R.id.ll_container_empty_view)
        tvSyncData = root.findViewById(R.id.tv_sync_data)
        tvBtnSyncData = tvSyncData // the sync prompt, which onConnectionStateChanged also reads under this name
        tvSyncData.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                EventBus.getDefault().post(BpmClickEvent(Constant.bpmMemoClickEvent))
            }
        })

        tvUserA = root.findViewById(R.id.be_tv_bp_userA)
        tvUserB = root.findViewById(R.id.be_tv_bp_userB)

        // Any stored value that is nonzero after toByte selects user B, e.g. 5 gives 1; 256
        // truncates to byte 0 and selects user A.
        curUserId = BasePrefUtils.readIntPreferences(mContext, "CURRENT_BPM_USER").toByte()
        // The selected label gets the big text size and the selected state, and the other label
        // gets the small size.
        if(curUserId == 0.toByte()){
            val tempShortA = resources.getDimensionPixelSize(R.dimen.text_size_label_big)
            val tempShortB = resources.getDimensionPixelSize(R.dimen.text_size_label_small)
            tvUserA.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempShortA.toFloat())
            tvUserB.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempShortB.toFloat())
            tvUserA.setSelected(true)
            tvUserB.setSelected(false)
            curUserId = 0
        }else{
            val tempShortA = resources.getDimensionPixelSize(R.dimen.text_size_label_big)
            val tempShortB = resources.getDimensionPixelSize(R.dimen.text_size_label_small)
            tvUserA.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempShortB.toFloat())
            tvUserB.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempShortA.toFloat())
            tvUserA.setSelected(false)
            tvUserB.setSelected(true)
            curUserId = 1
        }
        // Tapping a label restyles both labels, saves the choice so the next initView restores it,
        // then rebuilds the list and chart for that user.
        tvUserA.setOnClickListener {

            val tempShortA = resources.getDimensionPixelSize(R.dimen.text_size_label_big)
            val tempShortB = resources.getDimensionPixelSize(R.dimen.text_size_label_small)
            tvUserA.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempShortA.toFloat())
            tvUserB.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempShortB.toFloat())
            tvUserA.setSelected(true)
            tvUserB.setSelected(false)
            curUserId = 0
            BasePrefUtils.savePreferences(mContext, "CURRENT_BPM_USER", curUserId.toInt())
            refreshData(0)
        }
        tvUserB.setOnClickListener {

            val tempShortA = resources.getDimensionPixelSize(R.dimen.text_size_label_big)
            val tempShortB = resources.getDimensionPixelSize(R.dimen.text_size_label_small)
            tvUserA.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempShortB.toFloat())
            tvUserB.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempShortA.toFloat())
            tvUserA.setSelected(false)
            tvUserB.setSelected(true)
            curUserId = 1
            BasePrefUtils.savePreferences(mContext, "CURRENT_BPM_USER", curUserId.toInt())
            refreshData(1)
        }

        // Vertical list, so position 0, the newest reading, sits at the top.
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
    }

    /**
     * Posts a loading event, rebuilds the adapter and observer for userId, then draws the chart
     * once from the same results.
     */
    private fun refreshData(userId: Int = 0) {

        EventBus.getDefault().post(BpClickEvent(Constant.bpmLoadingEvent, 0))
        // Sorted newest first; on this main-thread Realm the RealmResults stay live, so later
        // writes to matching records update allItems.
        val allItems = BpApplication.bpRealm.where(BpmData::class.java)
                .equalTo("userId", userId.toByte())
                .and()
                .equalTo("isDelete", false)
                .and()
                .sort("date", Sort.DESCENDING)
                .findAll()

        // Every row uses the same swipe layout id, bp_swipe.
        val adapter = object : SwipeRealmRecyclerViewAdapter<BpmData, View>(allItems, R.layout.bpm_list_bp_item) {

            override fun getSwipeLayoutResourceId(position: Int): Int {
                return R.id.bp_swipe
            }

            override fun convert(holder: VH<View>, position: Int, data: BpmData, status: Int) {
                super.convert(holder, position, data, status)
                // Delete and recycle-bin buttons behave the same: close the swiped row, then post
                // a DeleteActionEvent with the record id and its index in allItems; this code
                // changes no data itself.
                holder.getView(R.id.be_bp_list_delete).setOnClickListener {
                    val itemPosition = allItems.indexOf(data)
                    closeItem(itemPosition)

                    BpApplication.bpRealm.executeTransaction {
                        EventBus.getDefault().post(DeleteActionEvent(data.id, 1, itemPosition))
                    }
                }
                holder.getView(R.id.be_bp_recycle_bin).setOnClickListener {
                    val itemPosition = allItems.indexOf(data)
                    closeItem(itemPosition)

                    BpApplication.bpRealm.executeTransaction {
                        EventBus.getDefault().post(DeleteActionEvent(data.id, 1, itemPosition))
                    }
                }

                val bpMark = holder.getView(R.id.be_bp_mark) as ImageView
                val bpTime = holder.getView(R.id.be_bp_time) as TextView
                val bpValues = holder.getView(R.id.be_bp_values) as TextView
                val bpPr = holder.getView(R.id.be_bp_pr) as TextView

                // Chinese locales get a numeric year-month-day date after the time; all others get
                // a short month name.
                val lang = Locale.getDefault().language
                bpTime.text = if(lang == Locale.CHINESE.language) {
                    Utils.getDateStr(data.date, "HH:mm:ss yyyy-MM-dd")
                }else{
                    Utils.getDateStr(data.date, "HH:mm:ss MMM dd, yyyy")
                }
                bpValues.text = "${data.sys} / ${data.dia}"
                bpPr.text = "${data.pr}"

                val diagnosis = BeBpDiagnosis(data.sys, data.dia)

                // The background level is the diagnosis indicator plus one, so indicator 0 gives
                // level 1 and indicator 2 gives level 3.
                bpMark.background.level = diagnosis.getIndicator() + 1
                // Both branches set the color and typeface of all three texts, so a recycled
                // holder never keeps a previous row's unread bold style.
                if (data.isRead == false) {
                    bpTime.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
                    bpTime.setTypeface(Typeface.DEFAULT_BOLD)
                    bpValues.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
                    bpValues.setTypeface(Typeface.DEFAULT_BOLD)
                    bpPr.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
                    bpPr.setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    bpTime.setTextColor(ContextCompat.getColor(context!!, R.color.colorGrayDark))
                    bpTime.setTypeface(Typeface.DEFAULT)
                    bpValues.setTextColor(ContextCompat.getColor(context!!, R.color.colorGrayDark))
                    bpValues.setTypeface(Typeface.DEFAULT)
                    bpPr.setTextColor(ContextCompat.getColor(context!!, R.color.colorGrayDark))
                    bpPr.setTypeface(Typeface.DEFAULT)
                }
            }
        }

        recyclerView.adapter = adapter

        // Switches between the list and the empty view as items come and go; only insertions and
        // removals redraw the chart, not onChanged.
        dataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (allItems.isNotEmpty()) {
                    recyclerView.visibility = View.VISIBLE
                    llContainerEmptyView.visibility = View.INVISIBLE
                } else {
                    recyclerView.visibility = View.GONE
                    llContainerEmptyView.visibility = View.VISIBLE
                }
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (recyclerView != null && itemCount > 0) {
                    recyclerView.visibility = View.VISIBLE
                    llContainerEmptyView.visibility = View.INVISIBLE
                }
                // New readings sort to the front, so an insert at 0 scrolls up to show the newest
                // one.
                if (positionStart == 0) {
                    recyclerView.scrollToPosition(positionStart)
                }

                refreshBpChart()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                if (recyclerView != null) {
                    if (allItems.isNotEmpty()) {
                        recyclerView.visibility = View.VISIBLE
                        llContainerEmptyView.visibility = View.INVISIBLE
                    } else {
                        recyclerView.visibility = View.GONE
                        llContainerEmptyView.visibility = View.VISIBLE
                    }
                }

                refreshBpChart()
            }
        }
        adapter.registerAdapterDataObserver(dataObserver)
        // Called directly once to set the initial visibility before any adapter notification
        // arrives.
        dataObserver.onChanged()

        // throttleFirst keeps the first tap in each one-second window and drops the rest, so a
        // double tap opens the detail screen once; results are handled on the main thread because
        // processClick starts an activity.
        adapter.positionClicks
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { item ->
                    processClick(item)
                }

        // Unmanaged copies feed the chart; reversing the newest-first list hands the chart the
        // oldest point first.
        val allResults = BpApplication.bpRealm.copyFromRealm(allItems)
        val items = mutableListOf<BpChartItem>()
        allResults.forEach {
            items.add(BpChartItem(it.sys, it.dia, it.date.time))
        }
        HistoryChartUtil.refreshChart(context, charts, items.reversed())
    }

    /**
     * Same query as refreshData but keyed by curUserId, so it matches the list as long as the
     * field is set before refreshData runs, as both label handlers do.
     */
    fun refreshBpChart() {
        val allItems = BpApplication.bpRealm.where(BpmData::class.java)
                .equalTo("userId", curUserId)
                .and()
                .equalTo("isDelete", false)
                .and()
                .sort("date", Sort.DESCENDING)
                .findAll()

        val allResults = BpApplication.bpRealm.copyFromRealm(allItems)
        val items = mutableListOf<BpChartItem>()
        allResults.forEach {
            items.add(BpChartItem(it.sys, it.dia, it.date.time))
        }
        HistoryChartUtil.refreshChart(context, charts, items.reversed())
    }

    /**
     * The id is copied out first because the async transaction runs on a background Realm, where
     * the managed item cannot be used; the detail screen opens without waiting for the isRead
     * write.
     */
    private fun processClick(item: BpmData) {
        val id = item.id
        BpApplication.bpRealm.executeTransactionAsync(object : Realm.Transaction {
            override fun execute(it: Realm) {
                val result = it.where(BpmData::class.java).equalTo("id", id).findFirst()

                result?.run {
                    isRead = true
                }
            }
        })

        val intent = Intent(mContext, BpmDetailActivity::class.java)
        intent.putExtra(BpmDetailActivity.bpmDetailKey, id)
        startActivity(intent)
    }

    /**
     * Soft delete: setting isDelete removes the record from every isDelete-false query here, and
     * nothing is written when no record matches the id.
     */
    fun deleteRec(id: String?, position: Int) {
        BpApplication.bpRealm.executeTransaction { realm ->
            realm.where(BpmData::class.java).equalTo("id", id).findFirst()?.run {
                isDelete = true
            }
        }
    }

    /**
     * Does nothing while detached; tvBtnSyncData and tvSyncData are the same view, so both
     * branches set its state twice.
     */
    fun onConnectionStateChanged(){
        if(context == null){
            return
        }
        Log.d("BmpDashboardFragment", "BleData.isConnected == ${BleData.isConnected}")
        // When connected, the empty container is shown with the enabled sync prompt, then
        // onChanged hides it again if the list has items.
        if(BleData.isConnected){
            if (llContainerEmptyView != null) {
                llContainerEmptyView.visibility = View.VISIBLE
            }
            if (tvBtnSyncData != null){
                tvBtnSyncData.isEnabled = true
            }
            tvSyncData?.let {
                it.setText(R.string.tv_bpm_how2_refresh_data_u)
                it.isEnabled = true
            }

            dataObserver?.let {
                it.onChanged()
            }
        }else{
            // When disconnected, the empty container is hidden and the prompt is disabled with the
            // other text, whatever the list holds.
            if (llContainerEmptyView != null) {
                llContainerEmptyView.visibility = View.INVISIBLE
            }
            if (tvBtnSyncData != null){
                tvBtnSyncData.isEnabled = false
            }
            tvSyncData?.let {
                it.setText(R.string.tv_bpm_how2_refresh_data)
                it.isEnabled = false
            }

        }
    }

}
