/*
 * Shows a device's recorded history in two tabs: app-made records and device-made records, each
 * read from the shared Realm and filtered by Constant.deviceName, newest first, with a three-page
 * chart pager (SpO2, heart rate, temperature) above them. onCreate registers with EventBus and
 * reads the temperature unit. onCreateView then calls initView, which binds views, wires the
 * listeners and loads the app records. One second after onViewCreated, initViewPager builds the
 * chart adapter and replaces the metric-button listeners. The device list is rebuilt by
 * updateDeviceRecord, directly or through selectDeviceRecord, and that also maintains the date
 * range kept in CkPodDeviceData. In share mode the selected device records are rendered into
 * report views and handed to ReportUtil with the handler set through setHandler.
 */
package com.evvelor.checkpod.fragment

import android.content.Context
import android.content.Intent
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
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.realm.dto.ex.CkPodAppRecord
import com.evvelor.baselib.realm.dto.ex.CkPodDeviceRecord
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.checkpod.activity.AppRecordActivity
import com.evvelor.checkpod.adapter.ChartPagerAdapter
import com.evvelor.checkpod.adapter.SelectableSwipeAdapter
import com.evvelor.checkpod.adapter.realm.SwipeRealmRecyclerViewAdapter
import com.evvelor.checkpod.data.CkPodDeviceData
import com.evvelor.checkpod.event.ClickEvent
import com.evvelor.checkpod.event.TempEvent
import com.evvelor.checkpod.utils.ReportUtil
import com.evvelor.checkpod.utils.Utils
import com.evvelor.checkpod.utils.end
import com.evvelor.checkpod.utils.start
import com.evvelor.checkpod.widget.O2ChartViewPager
import com.evvelor.checkpod.widget.listener.DebouncedOnClickListener
import com.evvelor.ixnedex.R
import com.evvelor.ixnedex.objects.Constant
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Sort
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

class HistoryFragment : Fragment {

    /**
     * Set in onCreateView. initView looks up every view from it, so it must be inflated first.
     */
    lateinit var root: View

    /**
     * Comes from the Context constructor or from onAttach. initViewPager inflates the chart pages
     * with it and builds no chart adapter while it is null.
     */
    private var mContext: Context? = null
    /**
     * Supplied from outside through setHandler. Share-done sends it a message and passes it to
     * ReportUtil. While it is null, share-done builds the report views and then drops them.
     */
    private var mHandler: Handler? = null

    /**
     * The cancel/done bar of selection mode. Outside selection mode it is hidden and
     * ivBtnShareStart is shown on the device tab. When the device list is empty, both are hidden.
     */
    lateinit var rlShareContainer: RelativeLayout

    lateinit var ivBtnShareStart: ImageView
    lateinit var tvBtnCancelShare: TextView
    lateinit var tvBtnShareDone: TextView


    lateinit var llContainerApp: LinearLayout
    lateinit var llContainerDevice: LinearLayout

    lateinit var tvBtnAppRecords: TextView
    lateinit var tvBtnDeviceRecords: TextView

    lateinit var rlChartMain: RelativeLayout

    lateinit var chartTitleTv: TextView
    lateinit var chartUnitTv: TextView

    lateinit var weekTvBtn: TextView
    lateinit var monthTvBtn: TextView
    lateinit var yearTvBtn: TextView

    lateinit var chartViewPager: O2ChartViewPager
    /**
     * Stays null until initViewPager runs. The period buttons, updateChart and onTempEvent call it
     * with ?. so they do nothing before then.
     */
    var adapter: ChartPagerAdapter? = null

    lateinit var spo2IvBtn: ImageView
    lateinit var hrIvBtn: ImageView
    lateinit var tempIvBtn: ImageView
    /**
     * Indexed by pager page: 0 SpO2, 1 heart rate, 2 temperature, matching the listeners set in
     * initViewPager.
     */
    private val chartTitleList = intArrayOf(R.string.oxym_spo2_label,
            R.string.oxym_hr_label, R.string.oxym_temp_label)
    /**
     * Unit code from preferences: 0 means Celsius and any other value means Fahrenheit, as the
     * checks below treat it.
     */
    private var tempUnit: Int = 0

    lateinit var ckpodAppHistoryRv: RecyclerView
    lateinit var tvAppEmptyView: TextView

    lateinit var llBtnStartDate: LinearLayout
    lateinit var llBtnEndDate: LinearLayout
    lateinit var tvBtnStartDate: TextView
    lateinit var tvBtnEndDate: TextView

    lateinit var ckpodDeviceHistoryRv: RecyclerView
    lateinit var tvDeviceEmptyView: TextView


    /**
     * Replaced with a new adapter on every updateAppRecord call.
     */
    lateinit var appRecordAdapter: SwipeRealmRecyclerViewAdapter<CkPodAppRecord, View>
    /**
     * Created only once updateDeviceRecord first runs. Every listener that touches it checks
     * isInitialized first, because the device tab may never have been opened.
     */
    lateinit var deviceRecordAdapter: SelectableSwipeAdapter<CkPodDeviceRecord, View, String>

    lateinit var layoutManager: LinearLayoutManager

    /**
     * 0 while the app tab is active, 1 while the device tab is active. The device list observers
     * show share controls only when it is 1.
     */
    private var curTab = 0
    /**
     * Main-looper handler used for the delayed pager setup and for starting the record activity.
     */
    private lateinit var handler: Handler


    /**
     * No-argument constructor for the framework to recreate the fragment; mContext is then filled
     * in by onAttach.
     */
    constructor() : super()

    /**
     * Used by newInstance; the context is stored before the fragment is attached.
     */
    constructor(context: Context) {
        mContext = context
    }

    /**
     * Must be called before share-done for a report to be produced.
     */
    fun setHandler(handler: Handler) {
        mHandler = handler
    }

    /**
     * Overwrites any context passed to the constructor with the one the fragment is attached to.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Registration here is paired with unregister in onDestroy. Because onTempEvent is sticky, a
     * TempEvent posted earlier can arrive during this call, before any view exists, which is why
     * it checks isInitialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        tempUnit = BasePrefUtils.readIntPreferences(context, "CURRENT_CHECK_POD_TEMP_UNIT")
        handler = Handler(Looper.getMainLooper())


    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // The layout is inflated without attaching; the fragment manager adds root to the
        // container.
        root = inflater.inflate(R.layout.ckpod_fragment_history, container, false)

        initView()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until this delayed call runs, the metric buttons only toggle their selection and the
        // period buttons reach no adapter.
        handler.postDelayed({ initViewPager() }, 1000)
    }

    /**
     * Binds every view from root, sets the default selection state, wires the listeners and loads
     * the app record list. Both recycler views get their layout managers before updateAppRecord
     * attaches an adapter.
     */
    private fun initView() {

        rlShareContainer = root.findViewById(R.id.rl_share_container)
        ivBtnShareStart = root.findViewById(R.id.iv_btn_share_start)
        tvBtnCancelShare = root.findViewById(R.id.tv_btn_cancel_share)
        tvBtnShareDone = root.findViewById(R.id.tv_btn_share_done)

        tvBtnAppRecords = root.findViewById(R.id.tv_btn_app_records)
        llContainerApp = root.findViewById(R.id.ll_container_app)
        llContainerDevice = root.findViewById(R.id.ll_container_device)
        tvBtnDeviceRecords = root.findViewById(R.id.tv_btn_device_records)

        rlChartMain = root.findViewById(R.id.O2ReChartMain)

        chartTitleTv = root.findViewById(R.id.chart_title)
        chartUnitTv = root.findViewById(R.id.chart_unit)

        weekTvBtn = root.findViewById(R.id.O2BnWeek)
        monthTvBtn = root.findViewById(R.id.O2BnMonth)
        yearTvBtn = root.findViewById(R.id.O2BnYear)

        chartViewPager = root.findViewById(R.id.chartViewPager)

        spo2IvBtn = root.findViewById(R.id.O2ChartBnO2)
        hrIvBtn = root.findViewById(R.id.O2ChartBnHr)
        tempIvBtn = root.findViewById(R.id.O2ChartBnTemp)

        ckpodAppHistoryRv = root.findViewById(R.id.ckpod_app_history_rv)
        tvAppEmptyView = root.findViewById(R.id.tv_app_empty_view)

        llBtnStartDate = root.findViewById(R.id.ll_btn_start_date)
        llBtnEndDate = root.findViewById(R.id.ll_btn_end_date)
        tvBtnStartDate = root.findViewById(R.id.tv_btn_start_date)
        tvBtnEndDate = root.findViewById(R.id.tv_btn_end_date)

        ckpodDeviceHistoryRv = root.findViewById(R.id.ckpod_device_history_rv)
        tvDeviceEmptyView = root.findViewById(R.id.tv_device_empty_view)

        // Initial state: app tab, week period and SpO2 metric selected.
        tvBtnAppRecords.isSelected = true
        tvBtnDeviceRecords.isSelected = false

        rlChartMain.visibility = View.VISIBLE

        weekTvBtn.isSelected = true
        monthTvBtn.isSelected = false
        yearTvBtn.isSelected = false

        spo2IvBtn.isSelected = true
        hrIvBtn.isSelected = false
        tempIvBtn.isSelected = false

        // Returning to the app tab also leaves device selection mode and hides both share
        // controls, so selection never carries over between tabs.
        tvBtnAppRecords.setOnClickListener {
            curTab = 0
            tvBtnAppRecords.isSelected = true
            tvBtnDeviceRecords.isSelected = false

            llContainerApp.visibility = View.VISIBLE
            llContainerDevice.visibility = View.GONE
            if (::deviceRecordAdapter.isInitialized) {
                deviceRecordAdapter.clearSelection()
                deviceRecordAdapter.isSelectable = false
                deviceRecordAdapter.notifyDataSetChanged()
                ivBtnShareStart.visibility = View.GONE
                rlShareContainer.visibility = View.GONE
            }
        }

        // Debounced at 500 ms, so quick repeated taps do not reload the device list several times.
        tvBtnDeviceRecords.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View) {
                curTab = 1
                tvBtnAppRecords.isSelected = false
                tvBtnDeviceRecords.isSelected = true

                llContainerApp.visibility = View.GONE
                llContainerDevice.visibility = View.VISIBLE

                // When Constant.btConnectFlag is set, a sticky ClickEvent(1) is posted for another
                // subscriber and no local load happens here. Otherwise all non-deleted device
                // records are loaded from Realm.
                if (Constant.btConnectFlag) {
                    EventBus.getDefault().postSticky(ClickEvent(1.toByte()))
                } else {
                    updateDeviceRecord()

                }

            }
        })


        // Period codes passed to switchChart: 1 week, 2 month, 3 year.
        weekTvBtn.setOnClickListener {
            adapter?.switchChart(1.toByte())
            weekTvBtn.isSelected = true
            monthTvBtn.isSelected = false
            yearTvBtn.isSelected = false
        }

        monthTvBtn.setOnClickListener {
            adapter?.switchChart(2.toByte())

            weekTvBtn.isSelected = false
            monthTvBtn.isSelected = true
            yearTvBtn.isSelected = false
        }

        yearTvBtn.setOnClickListener {
            adapter?.switchChart(3.toByte())
            weekTvBtn.isSelected = false
            monthTvBtn.isSelected = false
            yearTvBtn.isSelected = true
        }

        // These three listeners only move the selection. initViewPager replaces them with ones
        // that also switch the chart page.
        spo2IvBtn.setOnClickListener {
            spo2IvBtn.isSelected = true
            hrIvBtn.isSelected = false
            tempIvBtn.isSelected = false
        }

        hrIvBtn.setOnClickListener {
            spo2IvBtn.isSelected = false
            hrIvBtn.isSelected = true
            tempIvBtn.isSelected = false
        }

        tempIvBtn.setOnClickListener {
            spo2IvBtn.isSelected = false
            hrIvBtn.isSelected = false
            tempIvBtn.isSelected = true
        }

        // Enters selection mode with an empty selection and redraws the rows so they show as
        // selectable.
        ivBtnShareStart.setOnClickListener {
            if (::deviceRecordAdapter.isInitialized) {
                deviceRecordAdapter.clearSelection()
                deviceRecordAdapter.isSelectable = true
                deviceRecordAdapter.notifyDataSetChanged()
                ivBtnShareStart.visibility = View.GONE
                rlShareContainer.visibility = View.VISIBLE
            }

        }

        // Leaves selection mode, drops the selection and brings back the share icon.
        tvBtnCancelShare.setOnClickListener {
            if (::deviceRecordAdapter.isInitialized) {
                deviceRecordAdapter.clearSelection()
                deviceRecordAdapter.isSelectable = false
                deviceRecordAdapter.notifyDataSetChanged()
                ivBtnShareStart.visibility = View.VISIBLE
                rlShareContainer.visibility = View.GONE
            }
        }


        // Renders each selected device record into a report row and hands the rows to ReportUtil.
        // An empty selection shows a toast instead.
        tvBtnShareDone.setOnClickListener {
            if (::deviceRecordAdapter.isInitialized) {
                Log.d("CkPod_Dashboard", "mSelectedList.size ==  ${deviceRecordAdapter.mSelectedList.size}")
                if (deviceRecordAdapter.mSelectedList.size != 0) {
                    // Looks up the selected ids for the current device, newest first, so report
                    // rows appear in the same order as the list.
                    val list = BaseApplication
                            .PUB_EX_REALM.where(CkPodDeviceRecord::class.java)
                            .equalTo("deviceName", Constant.deviceName).and()
                            .`in`("id", deviceRecordAdapter.mSelectedList.toTypedArray()).sort("date", Sort.DESCENDING).findAll()

                    val viewList = ArrayList<View>()
                    val inflater = tvBtnShareDone.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    for (record in list) {
                        val view = inflater.inflate(R.layout.ckpod_report_item, null, false)
                        // Fixed pixel width with wrap-content height, set before the view is added
                        // to viewList.
                        view.layoutParams = RelativeLayout.LayoutParams(1260, LinearLayout.LayoutParams.WRAP_CONTENT)

                        val tvHistoryReportDate = view.findViewById<TextView>(R.id.tv_history_report_date)
                        // The date uses a localized pattern and the default locale, while the time
                        // below uses a fixed 24-hour pattern in the US locale.
                        tvHistoryReportDate.text = Utils.getDateStr(record.date, tvBtnShareDone.resources.getString(R.string.ckpod_date_pattern_yyyy_mm_dd), Locale.getDefault())

                        val tvHistoryReportTime = view.findViewById<TextView>(R.id.tv_history_report_time)
                        tvHistoryReportTime.text = Utils.getDateStr(record.date, "HH:mm:ss", Locale.US)


                        val tvHistoryReportSpo2 = view.findViewById<TextView>(R.id.tv_history_report_spo2)
                        // A zero reading means no value and is shown as "--". The same rule
                        // applies to pulse rate and temperature.
                        if (record.spo2.toInt() != 0) {
                            tvHistoryReportSpo2.text = "${record.spo2}%"
                        } else {
                            tvHistoryReportSpo2.text = "--"
                        }

                        val tvHistoryReportPr = view.findViewById<TextView>(R.id.tv_history_report_pr)
                        if (record.pr.toInt() != 0) {
                            // Masking keeps the low 8 bits, so a value that reads as -56 prints as
                            // 200.
                            tvHistoryReportPr.text = (record.pr.toInt() and 0xFF).toString()
                        } else {
                            tvHistoryReportPr.text = "--"
                        }

                        val tvHistoryReportTemp = view.findViewById<TextView>(R.id.tv_history_report_temp)
                        if (record.temp.toInt() != 0) {
                            // The unit is read again from preferences here rather than taken from
                            // tempUnit.
                            tvHistoryReportTemp.text = if (BasePrefUtils.readIntPreferences(tvBtnShareDone.context, "CURRENT_CHECK_POD_TEMP_UNIT") == 0) {
                                "${record.getCelsiusTemp()} ℃"
                            } else {
                                "${record.getFahrenheitTemp()} ℉"
                            }
                        } else {
                            tvHistoryReportTemp.text = "--"
                        }

                        viewList.add(view)
                    }

                    // Inside this block, it is mHandler. The message is sent first, and then
                    // ReportUtil.makeRecordReport is handed to x.task().run with the views and the
                    // same handler.
                    mHandler?.let {
                        val baseMsg = it.obtainMessage()
                        baseMsg.what = 232
                        it.sendMessage(baseMsg)
                        x.task().run {
                            ReportUtil.makeRecordReport(tvBtnShareDone.context, viewList, it)
                        }

                    }


                } else {
                    // toast
                    tvBtnShareDone.context?.let {
                        val toast = Toast.makeText(it, R.string.ckpod_select_no_record, Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }
                }

            }
        }


        // Posts non-sticky date-button events with codes 2 (start) and 3 (end). selectDeviceRecord
        // handles the same two codes.
        llBtnStartDate.setOnClickListener {
            EventBus.getDefault().post(ClickEvent(2.toByte()))
        }

        llBtnEndDate.setOnClickListener {
            EventBus.getDefault().post(ClickEvent(3.toByte()))
        }


        // Starts from the stored unit; onTempEvent keeps it current afterwards.
        chartUnitTv.text = if (BasePrefUtils.readIntPreferences(chartUnitTv.context, "CURRENT_CHECK_POD_TEMP_UNIT") == 0) {
            "℃"
        } else {
            "℉"
        }

        // The end-date label shows today until updateDeviceRecord writes a range.
        val curDate = Date()

        tvBtnEndDate.text = Utils.getDateStr(curDate, tvBtnEndDate.resources.getString(R.string.ckpod_date_pattern_yyyy_mm_dd), Locale.getDefault())

        ckpodDeviceHistoryRv.layoutManager = LinearLayoutManager(context).apply {
            this.orientation = LinearLayoutManager.VERTICAL
        }


        ckpodAppHistoryRv.layoutManager = LinearLayoutManager(context).apply {
            this.orientation = LinearLayoutManager.VERTICAL
        }
        // Loads app records at once, so the app tab has content before the chart pager exists.
        updateAppRecord()


    }


    /**
     * Builds three identical chart pages and fills them in pager order: SpO2, heart rate,
     * temperature. The listeners below are set even when mContext is null, and they switch the
     * title, page and unit label.
     */
    private fun initViewPager() {

        mContext?.let {
            // Guards against the delayed call arriving before initView has bound the pager.
            if (::chartViewPager.isInitialized) {
                val viewList: ArrayList<View> = ArrayList()

                val inflater = LayoutInflater.from(it)
                val view1 = inflater.inflate(R.layout.tab_chart, null)
                viewList.add(view1)
                val view2 = inflater.inflate(R.layout.tab_chart, null)
                viewList.add(view2)
                val view3 = inflater.inflate(R.layout.tab_chart, null)
                viewList.add(view3)

                adapter = ChartPagerAdapter(viewList) // ****adapter 初始化****
                chartViewPager.adapter = adapter


                // 加载各个图表
                adapter?.addO2View(it)
                adapter?.addHrView(it)
                adapter?.addTempView(it)
            }

        }
        spo2IvBtn.setOnClickListener {
            chartTitleTv.text = getString(chartTitleList[0])
            chartViewPager.currentItem = 0

            spo2IvBtn.isSelected = true
            hrIvBtn.isSelected = false
            tempIvBtn.isSelected = false

            // The unit label is visible only for the temperature page.
            chartUnitTv.visibility = View.INVISIBLE


        }
        hrIvBtn.setOnClickListener {
            chartTitleTv.text = getString(chartTitleList[1])
            chartViewPager.currentItem = 1
            hrIvBtn.isSelected = true
            spo2IvBtn.isSelected = false
            tempIvBtn.isSelected = false
            chartUnitTv.visibility = View.INVISIBLE

        }
        tempIvBtn.setOnClickListener {
            chartTitleTv.text = getString(chartTitleList[2])
            chartViewPager.currentItem = 2

            tempIvBtn.isSelected = true
            spo2IvBtn.isSelected = false
            hrIvBtn.isSelected = false
            chartUnitTv.visibility = View.VISIBLE

        }
    }

    /**
     * Queries records for the current device with state 2 that are not deleted, newest first. It
     * attaches a fresh adapter and an observer that keeps the list, the empty view and the chart
     * in step with the item count.
     */
    private fun updateAppRecord() {
        val appRecordList = BaseApplication
                .PUB_EX_REALM.where(CkPodAppRecord::class.java)
                .equalTo("deviceName", Constant.deviceName).and()
                .equalTo("state", 2.toByte()).and().equalTo("isDelete", false).and().sort("date", Sort.DESCENDING).findAll()

        appRecordAdapter = AppRecordAdapter(this, appRecordList, R.layout.ckpod_app_rec_item)

        ckpodAppHistoryRv.adapter = appRecordAdapter
        val dataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (::ckpodAppHistoryRv.isInitialized && ::tvAppEmptyView.isInitialized) {
                    if (appRecordAdapter.itemCount > 0) {
                        ckpodAppHistoryRv.visibility = View.VISIBLE
                        tvAppEmptyView.visibility = View.GONE
                    } else {
                        ckpodAppHistoryRv.visibility = View.GONE
                        tvAppEmptyView.visibility = View.VISIBLE
                    }
                }

            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (::ckpodAppHistoryRv.isInitialized && ::tvAppEmptyView.isInitialized) {
                    // Because the list is newest first, an insert at 0 is a new latest record, so
                    // the view scrolls to show it.
                    if (positionStart == 0) {
                        ckpodAppHistoryRv.scrollToPosition(positionStart)
                    }
                    ckpodAppHistoryRv.visibility = View.VISIBLE
                    tvAppEmptyView.visibility = View.GONE
                }
                // Inserts and removals refresh the chart. Before initViewPager has run, this does
                // nothing.
                updateChart()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)

                if (::ckpodAppHistoryRv.isInitialized && ::tvAppEmptyView.isInitialized && appRecordAdapter.itemCount == 0) {
                    ckpodAppHistoryRv.visibility = View.GONE
                    tvAppEmptyView.visibility = View.VISIBLE
                }
                updateChart()
            }
        }


        appRecordAdapter.registerAdapterDataObserver(dataObserver)
        dataObserver.onChanged() //****如果不手动调用,第一次不会调用 onChanged,导致没有空View显示****
        // Throttled clicks are delivered on the main thread and open the clicked record through
        // processClick.
        appRecordAdapter.positionClicks.throttleFirst(1, TimeUnit.SECONDS) // 1秒之内只发射第一次
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe { t -> processClick(t) }


    }

    /**
     * Redraws all chart pages from the current data; does nothing while adapter is null.
     */
    private fun updateChart() {
        adapter?.updateCharts()
    }

    /**
     * Entry point for range changes. Code 2 redraws the start label and code 3 the end label from
     * CkPodDeviceData, and then the list is reloaded with the same code. Code 1 reloads everything
     * and recomputes the range.
     */
    fun selectDeviceRecord(cmd: Byte) {
        if (cmd == 2.toByte() && ::tvBtnStartDate.isInitialized) {
            tvBtnStartDate.text = Utils.getDateStr(CkPodDeviceData.startDate, resources.getString(R.string.ckpod_date_pattern_yyyy_mm_dd), Locale.US)
        }
        if (cmd == 3.toByte() && ::tvBtnEndDate.isInitialized) {
            tvBtnEndDate.text = Utils.getDateStr(CkPodDeviceData.endDate, resources.getString(R.string.ckpod_date_pattern_yyyy_mm_dd), Locale.US)

        }
        updateDeviceRecord(cmd)


    }

    /**
     * With cmd 1, loads every non-deleted record and derives the range from it. With any other
     * cmd, it keeps only records whose date lies between CkPodDeviceData.startDate and endDate,
     * both ends inclusive.
     */
    private fun updateDeviceRecord(cmd: Byte = 1) {

        val list = if (cmd == 1.toByte()) {
            BaseApplication
                    .PUB_EX_REALM.where(CkPodDeviceRecord::class.java)
                    .equalTo("deviceName", Constant.deviceName).and()
                    .equalTo("isDelete", false).sort("date", Sort.DESCENDING).findAll()
        } else {
            BaseApplication
                    .PUB_EX_REALM.where(CkPodDeviceRecord::class.java)
                    .equalTo("deviceName", Constant.deviceName).and()
                    .greaterThanOrEqualTo("date", CkPodDeviceData.startDate).and()
                    .lessThanOrEqualTo("date", CkPodDeviceData.endDate).equalTo("isDelete", false).sort("date", Sort.DESCENDING).findAll()
        }


        // Only a full load resets the range. A range load keeps whatever dates the user picked.
        if (cmd == 1.toByte()) {
            if (list.isNotEmpty()) {
                // The list is newest first, so list[0] holds the latest date and the last item the
                // earliest. For example, records from the 3rd to the 9th give endDate = end(9th)
                // and startDate = start(3rd).
                val endDate = list[0]!!.date
                val startDate = list[list.size - 1]!!.date
                CkPodDeviceData.endDate = end(endDate)
                CkPodDeviceData.startDate = start(startDate)

                if (::tvBtnStartDate.isInitialized && ::tvBtnEndDate.isInitialized) {
                    tvBtnStartDate.text = Utils.getDateStr(CkPodDeviceData.startDate, resources.getString(R.string.ckpod_date_pattern_yyyy_mm_dd), Locale.getDefault())
                    tvBtnEndDate.text = Utils.getDateStr(CkPodDeviceData.endDate, resources.getString(R.string.ckpod_date_pattern_yyyy_mm_dd), Locale.getDefault())
                }

            } else {
                // With no records the stored range stays as it was, and the labels are just
                // redrawn from it.
                if (::tvBtnStartDate.isInitialized && ::tvBtnEndDate.isInitialized) {
                    tvBtnStartDate.text = Utils.getDateStr(CkPodDeviceData.startDate, resources.getString(R.string.ckpod_date_pattern_yyyy_mm_dd), Locale.getDefault())
                    tvBtnEndDate.text = Utils.getDateStr(CkPodDeviceData.endDate, resources.getString(R.string.ckpod_date_pattern_yyyy_mm_dd), Locale.getDefault())
                }

            }
        }


        // A new adapter on each load means any earlier selection mode and selection are lost. The
        // observer below is registered on this new adapter.
        deviceRecordAdapter = DeviceRecordAdapter(this@HistoryFragment, list, R.layout.ckpod_dev_rec_item)

        ckpodDeviceHistoryRv.adapter = deviceRecordAdapter
        val dataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (::ckpodDeviceHistoryRv.isInitialized && ::tvDeviceEmptyView.isInitialized) {
                    if (deviceRecordAdapter.itemCount > 0) {
                        ckpodDeviceHistoryRv.visibility = View.VISIBLE
                        tvDeviceEmptyView.visibility = View.GONE
                        // The share icon or the share bar is shown only on the device tab, chosen
                        // by whether the adapter is in selection mode.
                        if (curTab == 1) {
                            if (!deviceRecordAdapter.isSelectable) {
                                if (::ivBtnShareStart.isInitialized && ::rlShareContainer.isInitialized) {
                                    ivBtnShareStart.visibility = View.VISIBLE
                                    rlShareContainer.visibility = View.GONE
                                }
                            } else {
                                if (::ivBtnShareStart.isInitialized && ::rlShareContainer.isInitialized) {
                                    ivBtnShareStart.visibility = View.GONE
                                    rlShareContainer.visibility = View.VISIBLE
                                }
                            }
                        }

                    } else {
                        if (::ckpodDeviceHistoryRv.isInitialized && ::tvDeviceEmptyView.isInitialized) {
                            ckpodDeviceHistoryRv.visibility = View.GONE
                            tvDeviceEmptyView.visibility = View.VISIBLE
                        }
                        // An empty list ends selection mode and hides both share controls, so
                        // share-done cannot be reached with nothing to show.
                        deviceRecordAdapter.clear()
                        deviceRecordAdapter.isSelectable = false
                        if (::ivBtnShareStart.isInitialized && ::rlShareContainer.isInitialized) {
                            ivBtnShareStart.visibility = View.GONE
                            rlShareContainer.visibility = View.GONE
                        }

                    }
                }


            }

            // New rows bring the list back from the empty state and restore the share control that
            // matches the current mode.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (::ckpodDeviceHistoryRv.isInitialized && ::tvDeviceEmptyView.isInitialized) {
                    if (positionStart == 0) {
                        ckpodDeviceHistoryRv.scrollToPosition(positionStart)
                    }
                    ckpodDeviceHistoryRv.visibility = View.VISIBLE
                    tvDeviceEmptyView.visibility = View.GONE
                }
                if (::ivBtnShareStart.isInitialized && ::rlShareContainer.isInitialized && curTab == 1) {
                    if (!deviceRecordAdapter.isSelectable) {
                        ivBtnShareStart.visibility = View.VISIBLE
                        rlShareContainer.visibility = View.GONE
                    } else {
                        ivBtnShareStart.visibility = View.GONE
                        rlShareContainer.visibility = View.VISIBLE
                    }
                }

            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)

                // Removing the last row handles the empty state the same way onChanged does.
                if (deviceRecordAdapter.itemCount == 0) {
                    if (::ckpodDeviceHistoryRv.isInitialized && ::tvDeviceEmptyView.isInitialized) {
                        ckpodDeviceHistoryRv.visibility = View.GONE
                        tvDeviceEmptyView.visibility = View.VISIBLE
                    }
                    deviceRecordAdapter.clear()
                    deviceRecordAdapter.isSelectable = false
                    if (::ivBtnShareStart.isInitialized && ::rlShareContainer.isInitialized) {
                        ivBtnShareStart.visibility = View.GONE
                        rlShareContainer.visibility = View.GONE
                    }
                }
            }
        }

        deviceRecordAdapter.registerAdapterDataObserver(dataObserver)
        dataObserver.onChanged() //****如果不手动调用,第一次不会调用 onChanged,导致没有空View显示****


    }


    /**
     * Reads the id at once, then posts to the main handler. The activity is started with the id as
     * extra "id" only if the fragment still has a context.
     */
    private fun processClick(record: CkPodAppRecord) {
        val id = record.id
        handler.post {

            context?.let {
                val intent = Intent(context, AppRecordActivity::class.java).apply {
                    putExtra("id", id)
                }

                startActivity(intent)
            }

        }

    }


    /**
     * dataType 1 deletes an app record and 2 a device record; any other value does nothing. Each
     * deletion runs as an async Realm transaction, its result callback refreshes the list, and
     * failures are only printed.
     */
    fun deleteRec(id: String, dataType: Int) {
        when (dataType) {
            1 -> {
                BaseApplication.PUB_EX_REALM.executeTransactionAsync({
                    val record = it.where(CkPodAppRecord::class.java).equalTo("id", id).findFirst()
                    record?.deleteRec()
                }, {
                    if (::appRecordAdapter.isInitialized) {
                        appRecordAdapter.notifyDataSetChanged()
                    }
                    // Posts a sticky TempEvent with the current unit. This fragment's own
                    // onTempEvent also receives it and refreshes both lists and the chart units.
                    EventBus.getDefault().postSticky(TempEvent(BasePrefUtils.readIntPreferences(context, "CURRENT_CHECK_POD_TEMP_UNIT")))
                }, {
                    it.printStackTrace()
                })
            }
            2 -> {
                BaseApplication.PUB_EX_REALM.executeTransactionAsync({
                    val record = it.where(CkPodDeviceRecord::class.java).equalTo("id", id).findFirst()

                    record?.deleteRec()
                }, {
                    if (::deviceRecordAdapter.isInitialized) {
                        // Drops the deleted id from the selection so a later share-done does not
                        // count it.
                        deviceRecordAdapter.mSelectedList.remove(id)
                        deviceRecordAdapter.notifyDataSetChanged()
                    }
                    // Reloads the full device list and recomputes the date range from the records
                    // that remain.
                    selectDeviceRecord(1.toByte())

                }, {
                    it.printStackTrace()
                })
            }
        }


    }

    /**
     * Ignores the event payload and reads the unit from preferences again. The label is updated
     * only once it is bound, and the chart and both lists are redrawn.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTempEvent(event: TempEvent) {
        tempUnit = BasePrefUtils.readIntPreferences(context, "CURRENT_CHECK_POD_TEMP_UNIT")
        if (::chartUnitTv.isInitialized) {
            chartUnitTv.text = if (tempUnit == 0) "℃" else "℉"
        }
        adapter?.updateUnit()
        if (::appRecordAdapter.isInitialized) {
            appRecordAdapter.notifyDataSetChanged()
        }
        if (::deviceRecordAdapter.isInitialized) {
            deviceRecordAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Paired with the registration in onCreate, so no events reach the fragment after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Passes the context to the Context constructor; the instance has no arguments bundle.
         */
        fun newInstance(mContext: Context): HistoryFragment {
            return HistoryFragment(mContext)
        }
    }


}
