/*
 * Shows the blood-pressure readings stored in the bpRealmNoBle Realm for one of two users, as a
 * swipeable list and a combined chart. onCreateView inflates the layout, and initView binds the
 * views and restores the chosen user from preferences. onViewCreated then posts the first
 * refreshData call. refreshData queries the records, builds a fresh adapter and registers an
 * observer that switches between the list and the empty view and redraws the chart through
 * refreshBpChart. curUserId is the state these paths share. New readings arrive from OcrActivity
 * through addDataReturnResult, which saves them and re-selects the user's tab so the list and
 * chart reload.
 */
package com.evvelor.bpm.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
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
import com.evvelor.bpm.activity.BpmNoBleDetailActivity
import com.evvelor.bpm.event.BpmClickEvent
import com.evvelor.bpm.event.HintEvent
import com.evvelor.bpm.nonblue.OcrActivity
import com.evvelor.bpm.utils.HistoryChartNoBleUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Sort
import org.greenrobot.eventbus.EventBus
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Implements OcrActivity.AddDataResult so that OcrActivity can hand a manually entered reading
 * back to this fragment.
 */
class HistoryNonBleFragment : Fragment(), OcrActivity.AddDataResult {
    companion object {
        /**
         * Builds the fragment without an arguments bundle; all of its state comes from preferences
         * and Realm.
         */
        fun newInstance(): HistoryNonBleFragment {
            val fragment = HistoryNonBleFragment()
            return fragment
        }
    }

    lateinit var root: View
    lateinit var addDataButton: Button
    lateinit var ivBtnShare: ImageView
    lateinit var tvBtnSyncData: TextView
    /**
     * Holds 0 when the user A tab is selected and 1 for user B. refreshBpChart queries with this
     * value, so it must match the user that refreshData last loaded.
     */
    var curUserId: Byte = 0
    lateinit var tvUserA: TextView
    lateinit var tvUserB: TextView
    lateinit var charts: CombinedChart
    lateinit var recyclerView: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Reassigned on every refreshData call, together with a new adapter.
     */
    lateinit var dataObserver: RecyclerView.AdapterDataObserver
    lateinit var mContext: Context
    lateinit var mHandler: Handler
    lateinit var llContainerEmptyView: LinearLayout
    lateinit var tvSyncData: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Saved here because the lifecycle runs onAttach before onCreateView, and initView reads
        // preferences through mContext.
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler = Handler(Looper.getMainLooper())
        // Registers this instance as the receiver for readings added in OcrActivity.
        OcrActivity.SetAddDataListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.bpm_fragment_non_ble_history, container, false)
        initView()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posting to the main looper runs the first load after view creation has returned, using
        // the curUserId that initView already restored.
        mHandler.post {
            refreshData(curUserId.toInt())
            onConnectionStateChanged()
        }
    }


    /**
     * Needs root to be inflated first. It only installs the layout manager; refreshData attaches
     * the adapter later.
     */
    private fun initView() {
        ivBtnShare = root.findViewById(R.id.iv_share_pdf)
        ivBtnShare.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View) {
                // Only posts a BpmClickEvent on EventBus; subscribers decide what the share tap
                // does.
                EventBus.getDefault()
                    .post(BpmClickEvent(Constant.bpShareClickEvent))
            }
        })

        charts = root.findViewById(R.id.bp_history_chart)
        // Sets up the chart once, before refreshData or refreshBpChart calls refreshChart on it.
        HistoryChartNoBleUtil.initChart(context, charts)

        recyclerView = root.findViewById(R.id.be_bp_list)
        llContainerEmptyView = root.findViewById(R.id.ll_container_empty_view)
        tvSyncData = root.findViewById(R.id.tv_sync_data)
        tvSyncData.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View) {
                EventBus.getDefault()
                    .post(BpmClickEvent(Constant.bpmMemoClickEvent))
            }
        })
        tvUserA = root.findViewById(R.id.be_tv_bp_userA)
        tvUserB = root.findViewById(R.id.be_tv_bp_userB)

        // The stored Int is narrowed to a Byte before the test. Any non-zero result goes to the
        // else branch and is normalised to 1, so a stored 2 selects user B. A stored 256 narrows
        // to 0 and selects user A.
        curUserId = BasePrefUtils.readIntPreferences(mContext, "CURRENT_BPM_USER").toByte()
        // The selected tab gets the big label size and isSelected true; the other tab gets the
        // small size.
        if (curUserId.toInt() == 0) {
            val resId = resources.getDimensionPixelSize(R.dimen.text_size_label_big)
            val resId1 = resources.getDimensionPixelSize(R.dimen.text_size_label_small)
            tvUserA.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resId.toFloat()
            )
            tvUserB.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resId1.toFloat()
            )
            tvUserA.isSelected = true
            tvUserB.isSelected = false
            curUserId = 0
        } else {
            val resId = resources.getDimensionPixelSize(R.dimen.text_size_label_big)
            val resId1 = resources.getDimensionPixelSize(R.dimen.text_size_label_small)
            tvUserA.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resId1.toFloat()
            )
            tvUserB.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resId.toFloat()
            )
            tvUserA.isSelected = false
            tvUserB.isSelected = true
            curUserId = 1
        }

        // Restyles the tabs, saves 0 as the current user and reloads user A's data.
        // addDataReturnResult also triggers this path through callOnClick.
        tvUserA.setOnClickListener(View.OnClickListener {
            val resId = resources.getDimensionPixelSize(R.dimen.text_size_label_big)
            val resId1 = resources.getDimensionPixelSize(R.dimen.text_size_label_small)
            tvUserA.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resId.toFloat()
            )
            tvUserB.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resId1.toFloat()
            )
            tvUserA.isSelected = true
            tvUserB.isSelected = false
            curUserId = 0
            BasePrefUtils.savePreferences(mContext, "CURRENT_BPM_USER", curUserId.toInt())
            refreshData(0)
        })

        // Mirrors the user A handler, but saves 1 and loads user B's records.
        tvUserB.setOnClickListener(View.OnClickListener {
            val resId = resources.getDimensionPixelSize(R.dimen.text_size_label_big)
            val resId1 = resources.getDimensionPixelSize(R.dimen.text_size_label_small)
            tvUserA.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resId1.toFloat()
            )
            tvUserB.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resId.toFloat()
            )
            tvUserA.isSelected = false
            tvUserB.isSelected = true
            curUserId = 1
            BasePrefUtils.savePreferences(mContext, "CURRENT_BPM_USER", curUserId.toInt())
            refreshData(1)
        })
        layoutManager = LinearLayoutManager(context)
        layoutManager!!.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
    }

    private fun refreshData(userId:Int=0) {
        EventBus.getDefault().post(
            BpClickEvent(
                Constant.bpmLoadingEvent, 0
            )
        )
        // Selects this user's records that are not soft-deleted, newest first. findAll runs
        // synchronously on the calling thread.
        val data = BpApplication.bpRealmNoBle.where(BpmData::class.java)
            .equalTo("userId", userId.toByte()).and()
            .equalTo("isDelete", false).and()
            .sort("date", Sort.DESCENDING).findAll()

        // A new adapter is built on every call. Its swipe handling uses the bp_swipe view inside
        // each row.
        val adapter: SwipeRealmRecyclerViewAdapter<BpmData, View> =
            object : SwipeRealmRecyclerViewAdapter<BpmData, View>(data, R.layout.bpm_list_bpm_no_ble_item) {
                override fun getSwipeLayoutResourceId(position: Int): Int {
                    return R.id.bp_swipe
                }

                override fun convert(holder: VH<View>, position: Int, data: BpmData, status: Int) {
                    super.convert(holder, position, data, status)
                    holder.getView<View>(R.id.be_bp_list_delete)
                        .setOnClickListener {
                            // Looks up the position at tap time from the adapter's current data
                            // instead of the position captured when the row was bound, since
                            // earlier removals can shift rows.
                            val itemPosition = getData().indexOf(data)
                            closeItem(itemPosition)
                            BpApplication.bpRealmNoBle.executeTransaction {
                                // The event carries the record id, the value 1 and the looked-up
                                // position to EventBus subscribers.
                                EventBus.getDefault()
                                    .post(
                                        DeleteActionEvent(
                                            data.id,
                                            1,
                                            itemPosition
                                        )
                                    )
                            }

                        }

                    val be_bp_mark = holder.getView<View>(R.id.be_bp_mark) as ImageView
                    val be_bp_time = holder.getView<View>(R.id.be_bp_time) as TextView
                    val be_bp_values = holder.getView<View>(R.id.be_bp_values) as TextView
                    val be_bp_pr = holder.getView<View>(R.id.be_bp_pr) as TextView

                    // Chinese locales show the time followed by an ISO-style date. Other locales
                    // show the time followed by an abbreviated month name, day and year.
                    be_bp_time.text = if (Locale.getDefault().language == Locale.CHINESE.language) {
                        Utils.getDateStr(data.date, "h:mm a yyyy-MM-dd")
                    } else {
                        Utils.getDateStr(data.date, "h:mm a MMM dd, yyyy")
                    }
                    // Renders the pair as systolic/diastolic, for example 120/80.
                    be_bp_values.text = data.sys
                        .toString() + "/" + data.dia
                    be_bp_pr.text = data.pr.toString()

                    val mCurDiagnosis =
                        BeBpDiagnosis(data.sys, data.dia)
                    // Sets the background drawable's level to the diagnosis indicator plus one, so
                    // indicator 2 gives level 3.
                    be_bp_mark.background.level = mCurDiagnosis.indicator + 1
                }
            }
        recyclerView.adapter = adapter
        // Keeps the list and the empty view mutually exclusive. The list is hidden with GONE,
        // while the empty view is only made INVISIBLE when data exists.
        dataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (!data.isEmpty()) {
                    recyclerView.visibility = View.VISIBLE
                    llContainerEmptyView.visibility = View.INVISIBLE
                } else {
                    recyclerView.visibility = View.GONE
                    llContainerEmptyView.visibility = View.VISIBLE
                }
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Shows the list as soon as at least one row is inserted, without re-checking the
                // whole result.
                if (::recyclerView.isInitialized && itemCount > 0) {
                    recyclerView.visibility = View.VISIBLE
                    llContainerEmptyView.visibility = View.INVISIBLE
                }
                // The list is sorted newest first, so a new reading lands at position 0 and the
                // list scrolls back to the top to show it.
                if (positionStart == 0) {
                    recyclerView.scrollToPosition(positionStart)
                }
                // Redraws the chart from a fresh query on curUserId, not on this call's userId
                // argument.
                refreshBpChart()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                if (::recyclerView.isInitialized) {
                    if (!data.isEmpty()) {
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
        // Registering an observer does not fire it, so the first empty-or-list state is applied by
        // this direct call.
        dataObserver.onChanged()
        // Only the first row click in each one-second window is passed on, and processClick runs
        // on the main thread.
        adapter.positionClicks
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { item: BpmData -> processClick(item) }

        // copyFromRealm detaches the records before mapping them. Reversing turns the newest-first
        // order into oldest-first for the chart, so times [t3, t2, t1] become [t1, t2, t3].
        val chartData = BpApplication.bpRealmNoBle.copyFromRealm(data).map {
            BpChartItem(
                it.sys,
                it.dia,
                it.date.time
            )
        }.reversed()
        HistoryChartNoBleUtil.refreshChart(context, charts, chartData)
    }

    /**
     * Rebuilds only the chart, using the same filter and ordering as refreshData with the current
     * user.
     */
    fun refreshBpChart() {
        val data = BpApplication.bpRealmNoBle.where(BpmData::class.java)
            .equalTo("userId", curUserId).and()
            .equalTo("isDelete", false).and()
            .sort("date", Sort.DESCENDING).findAll()

        val chartData = BpApplication.bpRealmNoBle.copyFromRealm(data).map {
                BpChartItem(
                    it.sys,
                    it.dia,
                    it.date.time
                )
            }.reversed()
        HistoryChartNoBleUtil.refreshChart(context, charts, chartData)
    }

    private fun processClick(item: BpmData) {
        val id = item.id
        // Marks the record as read in a background transaction. The detail screen is started right
        // away, without waiting for that write.
        BpApplication.bpRealmNoBle.executeTransactionAsync { realm ->
            val bpRec = realm.where(BpmData::class.java).equalTo("id", id)
                .findFirst()
            bpRec?.isRead = true
        }

        val it = Intent(mContext, BpmNoBleDetailActivity::class.java)
        // The record id is passed under BpmDetailActivity's key, although the activity started is
        // BpmNoBleDetailActivity.
        it.putExtra(BpmDetailActivity.bpmDetailKey, id)
        startActivity(it)
    }

    fun deleteRec(id: String, position: Int) {
        // Runs a synchronous soft delete: the row stays in Realm but has isDelete set, so the
        // queries in refreshData and refreshBpChart exclude it. A missing id leaves bpRec null,
        // and nothing changes.
        BpApplication.bpRealmNoBle.executeTransaction { realm ->
            val bpRec = realm.where(BpmData::class.java).equalTo("id", id)
                .findFirst()
            bpRec?.isDelete = true
        }
    }

    fun onConnectionStateChanged() {
        if (context == null) {
            return
        }
    }

    override fun addDataReturnResult(
        date: Date,
        sys: Int,
        dia: Int,
        pulse: Int,
        userId: Byte,
        note: String
    ) {
        val bpmData = BpmData()
        // This local no-argument Handler binds to the calling thread's Looper and shadows the
        // field mHandler.
        val mHandler = Handler()
        bpmData.sys = sys
        bpmData.pr = pulse
        bpmData.dia = dia
        bpmData.date = date
        bpmData.userId = userId
        bpmData.note = note
        val id = UUID.randomUUID().toString()
        // Each added reading gets a random UUID string as its id, which processClick and deleteRec
        // later match on.
        bpmData.id = id
        BpmData.addOrUpdateNoBle(bpmData)

        // Re-select the record's user so the list and chart reload with the new entry
        if (userId == 0.toByte()) {
            // After 200 ms, callOnClick runs the tab's click handler, which saves the preference
            // and calls refreshData. Adding a reading for the other user therefore switches the
            // visible tab.
            mHandler.postDelayed({ tvUserA.callOnClick() }, 200)
        } else {
            mHandler.postDelayed({ tvUserB.callOnClick() }, 200)
        }

        // Records in preferences that the BPM-B02 device type is in use, under two separate keys.
        BasePrefUtils.savePreferences(requireContext(), "BPM_B02", true)
        BasePrefUtils.savePreferences(requireContext(), "current_device_name", "BPM-B02")

        // Posts HintEvent(1) for EventBus subscribers once the reading is saved.
        EventBus.getDefault().post(HintEvent(1))
    }
}
