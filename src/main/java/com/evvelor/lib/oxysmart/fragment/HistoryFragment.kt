/*
 * Shows the stored oximetry records of the device named in GlobalData as a newest-first swipeable
 * list, under a two-page chart pager with page and week/month/year buttons. onViewCreated binds
 * the buttons and builds the list from a Realm query. One second later it builds the chart pages,
 * and after that every insert or removal in the list rebuilds both charts. Tapping a row sets its
 * status to 3 in the background and opens DetailActivity with the record id, while the row's swipe
 * menu only posts a DeleteActionEvent. mHandler, created in onCreate, carries the delayed and
 * posted work and is cleared in onDestroyView.
 */
package com.evvelor.lib.oxysmart.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.activity.DetailActivity
import com.evvelor.lib.oxysmart.adapter.ChartPagerAdapter
import com.evvelor.lib.oxysmart.adapter.realm.SwipeRealmRecyclerViewAdapter
import com.evvelor.lib.oxysmart.adapter.recyclerview.VH
import com.evvelor.lib.oxysmart.data.GlobalData
import com.evvelor.lib.oxysmart.eventbus.DeleteActionEvent
import com.evvelor.lib.oxysmart.objs.realm.OxySmartData
import com.evvelor.lib.oxysmart.utils.Utils
import com.evvelor.lib.oxysmart.widget.MyViewPager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Sort

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

/**
 * Handles clicks for all five chart and range buttons itself, through onClick.
 */
class HistoryFragment : Fragment(), View.OnClickListener {

    lateinit var root: View

    lateinit var list: RecyclerView

    /**
     * Title resource per pager page, indexed by page: onClick passes 0 for the first page and 1
     * for the second.
     */
    private val chartTitleList = intArrayOf(R.string.oxym_avg_spo2_hs, R.string.oxym_avg_hr_hs)

    lateinit var chartTitle: TextView

    /**
     * IDs in page order, so bnChartList[i] is selected exactly when pager page i is shown.
     */
    val bnChartResList = intArrayOf(R.id.O2ChartBnO2, R.id.O2ChartBnLowSpO2)
    /**
     * Range buttons in the order week, month, year; onClick sends index + 1 as the range byte,
     * e.g. Month at index 1 sends 2.
     */
    val bnSwitchResList = intArrayOf(R.id.O2BnWeek, R.id.O2BnMonth, R.id.O2BnYear)
    /**
     * Filled by setButtonFunc in onViewCreated; the !! reads in the refresh methods rely on that
     * having run first.
     */
    var bnChartList =
        arrayOfNulls<Button>(bnChartResList.size)
    var bnSwitchList =
        arrayOfNulls<Button>(bnSwitchResList.size)

    lateinit var chartViewPager: MyViewPager

    /**
     * Stays null until the delayed initViewPager runs; updateChartData and onClick test for that
     * before using it.
     */
    var adapter: ChartPagerAdapter? = null

    lateinit var layoutManager: LinearLayoutManager

    /**
     * Assigned in refreshList; updateRecordMenuState checks isInitialized before touching it.
     */
    lateinit var recyclerAdapter: SwipeRealmRecyclerViewAdapter<OxySmartData, View>

    lateinit var mHandler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before onCreateView so onViewCreated can schedule on it; the main looper makes
        // posted work run on the UI thread.
        mHandler = Handler(Looper.getMainLooper())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.oxym_fragment_history, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chartTitle = root.findViewById(R.id.chart_title)
        chartTitle.text = getString(chartTitleList[0])
        chartViewPager = root.findViewById(R.id.O2ChartViewPager)
        setButtonFunc()

        list = root.findViewById(R.id.oxys_history_rv)

        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        list.layoutManager = layoutManager

        refreshList()

        // Delayed one second so the pager has normally been laid out, because initViewPager reads
        // its width and height, which are 0 before layout.
        mHandler.postDelayed({ initViewPager() }, 1000)
    }

    override fun onDestroyView() {
        // Drops the pending chart build and any queued DetailActivity launch so neither runs
        // against a destroyed view.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun initViewPager() {

        // Init viewPager data
        val views = ArrayList<View>()
        // Two identical pages; the adapter then fills them with the oxygen chart and the
        // heart-rate chart, matching page indices 0 and 1.
        val inflater = LayoutInflater.from(context)
        var view = inflater.inflate(R.layout.tab_chart, null)
        views.add(view)
        view = inflater.inflate(R.layout.tab_chart, null)
        views.add(view)
        adapter = ChartPagerAdapter(views)
        chartViewPager.adapter = adapter

        val width = chartViewPager.width
        val height = chartViewPager.height
        adapter?.addOxygenView(context, 4.toByte(), width, height)
        adapter?.addHRView(context, 5.toByte(), width, height)

        // Starts with the current page's chart button and the week button (index 0) highlighted.
        refreshBnChartView()
        refreshBnSwitchView(0)
    }

    private fun updateChartData() {
         // Before initViewPager has run there are no charts to rebuild, so list changes are
         // ignored here.
         if(adapter==null) return

        val width = chartViewPager.width
        val height = chartViewPager.height
         // Rebuilds both charts from scratch so they reflect the records after an insert or
         // removal.
         adapter?.removeViews()
        adapter?.addOxygenView(context, 4.toByte(), width, height)
        adapter?.addHRView(context, 5.toByte(), width, height)
    }


    private fun setButtonFunc() {
        for (i in bnChartResList.indices) {
            bnChartList[i] = root.findViewById(bnChartResList[i])
            bnChartList[i]!!.setOnClickListener(this)
        }
        for (i in bnSwitchResList.indices) {
            bnSwitchList[i] = root.findViewById(bnSwitchResList[i])
            bnSwitchList[i]!!.setOnClickListener(this)
        }
    }

    private fun refreshBnChartView() {
        if (chartViewPager.currentItem > bnChartList.size) return
        for (i in bnChartList.indices) {
            // Exactly one button ends up selected: with page 1 showing, button 0 is cleared and
            // button 1 set.
            bnChartList[i]!!.isSelected = i == chartViewPager.currentItem
        }
    }

    private fun refreshTvChartTitle(index: Int) {
        chartTitle.text = getString(chartTitleList[index])
    }

    private fun refreshBnSwitchView(index: Int) {
        for (i in bnSwitchList.indices) {
            bnSwitchList[i]!!.isSelected = i == index
        }
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.O2ChartBnO2 -> {
                chartViewPager.currentItem = 0
                refreshBnChartView()
                refreshTvChartTitle(0)
            }
            R.id.O2ChartBnLowSpO2 -> {
                chartViewPager.currentItem = 1
                refreshBnChartView()
                refreshTvChartTitle(1)
            }
            R.id.O2BnWeek -> {
                // Applies the range only to the chart on the current page; the highlight uses
                // index 0 while the byte sent is 1.
                adapter?.switchChart(chartViewPager.currentItem, 1.toByte())
                refreshBnSwitchView(0)
            }
            R.id.O2BnMonth -> {
                adapter?.switchChart(chartViewPager.currentItem, 2.toByte())
                refreshBnSwitchView(1)
            }
            R.id.O2BnYear -> {
                adapter?.switchChart(chartViewPager.currentItem, 3.toByte())
                refreshBnSwitchView(2)
            }
            else -> {
            }
        }
    }

    /**
     * Lists records with status at or above p. With the default 2, both status 2 and 3 appear, so
     * processClick moving a record to 3 keeps it listed but restyles it.
     */
    private fun refreshList(p: Int = 2) {
        val dataList = OxySmartApplication.oxySmartRealm.where(
            OxySmartData::class.java
        ).equalTo("device.name", GlobalData.deviceName).and().greaterThanOrEqualTo(
            "status",
            p
        )
            .sort("date", Sort.DESCENDING).findAll()


        recyclerAdapter = object : SwipeRealmRecyclerViewAdapter<OxySmartData, View>(
            dataList,
            R.layout.list_item_oxys_data
        ) {

            override fun getSwipeLayoutResourceId(position: Int): Int {
                return R.id.oxys_swipe
            }

            override fun convert(holder: VH<View>, position: Int,data:OxySmartData,status:Int) {
                super.convert(holder, position, data, status)
                holder.getView<View>(R.id.oxys_list_menu).setOnClickListener {
                    // Closes the open swipe menu at the record's current position in the results,
                    // then posts the record id on EventBus; no record is deleted in this method.
                    closeItem(dataList.indexOf(data))
                    OxySmartApplication.oxySmartRealm.executeTransaction {
                        EventBus.getDefault().post(DeleteActionEvent(data.id))
                    }
                }

                val oxysItemDate = holder.getView(R.id.oxys_item_date) as TextView
                oxysItemDate.text = Utils.getDateStr(data.date, "EEE, MMM dd")
                val oxysItemTime = holder.getView(R.id.oxys_item_time) as TextView
                val startTime = Utils.getDateStr(data.date, "HH:mm")
                // The end time comes from the start date, the constant 13 and the number of SpO2
                // samples, all passed to Utils.getDateStr.
                val endTime = Utils.getDateStr(
                    data.date,
                    "HH:mm",
                    13,
                    data.spo2Array.size
                )
                oxysItemTime.text = "$startTime - $endTime"
                val oxysItemAvgSpo2Label = holder.getView(R.id.oxys_item_avg_spo2) as TextView
                oxysItemAvgSpo2Label.text = getString(R.string.oxym_avg_spo2_label)
                val oxysItemAvgPrLabel = holder.getView(R.id.oxys_item_avg_pr) as TextView
                val oxysItemAvgSpo2Value = holder.getView(R.id.oxys_item_avg_spo2_value) as TextView
                oxysItemAvgSpo2Value.text = data.avgSpo2.toString()
                val oxysItemAvgPrValue = holder.getView(R.id.oxys_item_avg_pr_value) as TextView
                oxysItemAvgPrValue.text = data.avgPr.toString()

                // Status 2 rows get bold black text and status 3 rows dark gray regular text; any
                // other status leaves the views' current colour and typeface unchanged.
                if (data.status == 2) {
                    setColor(
                        oxysItemDate, oxysItemTime, oxysItemAvgSpo2Label,
                        oxysItemAvgPrLabel, oxysItemAvgSpo2Value, oxysItemAvgPrValue, true
                    )
                } else if (data.status == 3) {
                    setColor(
                        oxysItemDate, oxysItemTime, oxysItemAvgSpo2Label,
                        oxysItemAvgPrLabel, oxysItemAvgSpo2Value, oxysItemAvgPrValue, false
                    )
                }

            }
        }

        list.adapter = recyclerAdapter
        recyclerAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Only an insert at the top, where new records land under the descending date
                // sort, scrolls the list back to it.
                if (positionStart == 0) {
                    list.scrollToPosition(positionStart)
                }
                // Keeps the charts in step with the list; this does nothing until the pager
                // exists.
                updateChartData()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                updateChartData()
            }
        })

        // Only the first click in each one-second window is passed on, so a quick double tap opens
        // the detail screen once.
        recyclerAdapter.positionClicks
            .throttleFirst(1, TimeUnit.SECONDS)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { oxySmartData -> processClick(oxySmartData) }


        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Last scroll state seen; SCROLL_STATE_IDLE is 0, so a value above 0 means the list
            // was dragging or settling.
            var preState = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any scroll movement closes every open swipe menu.
                recyclerAdapter.closeAllItems()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (preState > 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                   recyclerAdapter.closeAllItems()
                }
                preState = newState
            }
        })


    }


    /**
     * true gives black bold text and false dark gray regular text; context!! throws if the
     * fragment is no longer attached.
     */
    internal fun setColor(
        oxysItemDate: TextView,
        oxysItemTime: TextView,
        oxysItemAvgSpo2Label: TextView,
        oxysItemAvgPrLabel: TextView,
        oxysItemAvgSpo2Value: TextView,
        oxysItemAvgPrValue: TextView,
        isType: Boolean
    ) {
        val color: Int
        val typeface: Typeface
        if (isType) {
            color = ContextCompat.getColor(context!!, R.color.colorBlack)
            typeface = Typeface.DEFAULT_BOLD
        } else {
            color = ContextCompat.getColor(context!!, R.color.colorGrayDark)
            typeface = Typeface.DEFAULT

        }
        oxysItemDate.setTextColor(color)
        oxysItemDate.typeface = typeface
        oxysItemTime.setTextColor(color)
        oxysItemTime.typeface = typeface
        oxysItemAvgSpo2Label.setTextColor(color)
        oxysItemAvgSpo2Label.typeface = typeface
        oxysItemAvgPrLabel.setTextColor(color)
        oxysItemAvgPrLabel.typeface = typeface
        oxysItemAvgSpo2Value.setTextColor(color)
        oxysItemAvgSpo2Value.typeface = typeface
        oxysItemAvgPrValue.setTextColor(color)
        oxysItemAvgPrValue.typeface = typeface
    }


    /**
     * Can be called before onViewCreated; the isInitialized check skips the call then instead of
     * throwing UninitializedPropertyAccessException.
     */
    fun updateRecordMenuState() {
        if (this::recyclerAdapter.isInitialized) {
            recyclerAdapter.closeAllItems()
        }
    }

    private fun processClick(item: OxySmartData) {
            // The async transaction runs on a background thread with its own Realm, so it looks
            // the record up again by id; if no record has that id, findFirst returns null and
            // nothing changes.
            val id = item.id
            OxySmartApplication.oxySmartRealm
                .executeTransactionAsync { realm ->
                    val data = realm.where(OxySmartData::class.java)
                        .equalTo("id", id).findFirst()
                    data?.status = 3

                }

        // Launched without waiting for the status update to commit; the intent carries only the
        // id, under the key "id".
        mHandler.post {
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra("id", item.id)
            startActivity(intent)
        }
    }

    fun deleteRec(id: Long) {
        // Deletes by id in a background transaction; if no record has that id, findFirst returns
        // null and nothing is deleted.
        OxySmartApplication.oxySmartRealm.executeTransactionAsync { realm ->
            val data =
                realm.where(OxySmartData::class.java).equalTo("id", id)
                    .findFirst()
            data?.deleteFromRealm()

        }

    }


    companion object {

        /**
         * Takes no arguments; the fragment reads its device name from GlobalData and its records
         * from the application's Realm.
         */
        fun newInstance(): HistoryFragment {
            return HistoryFragment()
        }
    }

}
