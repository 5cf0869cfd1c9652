/*
 * Shows stored history records both as a swipeable chart pager and as a record list, both built
 * from DbSQLiteUtils queries. setContentData loads the list and sets up the list adapter and
 * device-specific buttons at once, then builds the pager 50 ms later. updateSleepDataList, also
 * reached through the UpdateHistoryEvent subscriber, reloads the list and rebuilds the pager, then
 * reapplies the selected period and chart button. The three period buttons and the three chart
 * buttons each act as a radio group through isSelected, and sleepType shifts which pages and
 * titles the chart buttons point to.
 */
package com.zalrinix.o2smart.fragment

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.activity.SleepDataDetailsActivity
import com.zalrinix.o2smart.adapter.ChartViewPagerAdapter
import com.zalrinix.o2smart.adapter.SleepDataAdapter
import com.zalrinix.o2smart.base.BaseFragment
import com.zalrinix.o2smart.bean.HistoryDto
import com.zalrinix.o2smart.config.CHART_BABY_TITLES
import com.zalrinix.o2smart.config.CHART_TITLES
import com.zalrinix.o2smart.dialog.DialogUtils
import com.zalrinix.o2smart.dialog.SweetAlertUtils
import com.zalrinix.o2smart.event.UpdateHistoryEvent
import com.zalrinix.o2smart.tool.DataUtils
import com.zalrinix.o2smart.tool.DbSQLiteUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.widget.changeRunOnUi
import kotlinx.android.synthetic.main.activity_history_fragment.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoryFragment : BaseFragment() {
    /**
     * Flipped by hisModel; when true and O2 history style is off, chart buttons use title indices
     * 3 to 5 and pages 4 to 6.
     */
    private var sleepType: Boolean = false
    /**
     * Device type: 1 shows the mode toggle, 0 hides it, any other value may switch to O2 history
     * style buttons, and 5 selects baby titles.
     */
    private var modelType = 0
    var list: MutableList<HistoryDto>? = null
    private var dbManager: DbSQLiteUtils? = null
    var adapter: SleepDataAdapter? = null

    // 列表
    private var listViews: MutableList<View>? = null
    private var pagerAdapter: ChartViewPagerAdapter? = null

    override fun setLayoutId() = R.layout.activity_history_fragment

    override fun onConnectState(state: Boolean) {}

    override fun setContentData() {
        dbManager = DbSQLiteUtils.getInstance
        modelType = mActivity.getDeviceType()
        list = dbManager!!.queryHistoryList(mActivity)
        // 初始化图表
        Handler().postDelayed({ initViewPager() }, 50)
        initAdapter()
        initDeviceType()

        initClickListener()
    }

    private fun initClickListener() {
        hisWeek.setOnClickListener {
            setButtonState(hisWeek, 1)
        }
        hisMonth.setOnClickListener {
            setButtonState(hisMonth, 2)
        }
        hisYear.setOnClickListener {
            setButtonState(hisYear, 3)
        }

        hisBloodOxygen.setOnClickListener {
            setImageViewState(hisBloodOxygen, 0)
        }
        hisDrops.setOnClickListener {
            setImageViewState(hisDrops, 1)
        }
        hisLowSpO2.setOnClickListener {
            setImageViewState(hisLowSpO2, 2)
        }

        hisModel.setOnClickListener {
            // Switching mode resets the chart selection to the first button, so in sleep mode the
            // title goes to index 3 and the pager to page 4.
            sleepType = !sleepType
            setModelType(sleepType)
            setImageViewState(hisBloodOxygen, 0)
        }
    }

    /**
     * z true means sleep mode. It swaps the toggle icon, the chart background color and the three
     * chart button icons.
     */
    private fun setModelType(z: Boolean) {
        val image = if (z) {
            R.drawable.sleep_mode
        } else {
            R.drawable.fitness_mode
        }
        val color = if (z) {
            R.color.green
        } else {
            R.color.light_blue
        }
        hisModel.setImageResource(image)
        llHisChart.setBackgroundColor(ContextCompat.getColor(mActivity, color))
        setChartTitleBg(z)
    }

    private fun initDeviceType() {
        // These defaults match the page initViewPager opens on: page 1 (position 0 + 1), or page 7
        // in O2 history style.
        hisWeek.isSelected = true
        hisBloodOxygen.isSelected = true
        llHisChart.setBackgroundColor(
            O2Tools.getStyleColor(
                mActivity,
                true
            )
        )
        if (modelType == 1) {
            hisModel.visibility = View.VISIBLE
            hisModel.setImageResource(R.drawable.fitness_mode)
        } else if (modelType == 0) {
            hisModel.visibility = View.GONE
        } else {
            // For other device types, O2 history style relabels the buttons to SpO2 and heart rate
            // and hides the middle one.
            if (O2Tools.isO2HistoryStyle(mActivity)) {
                hisTitle.text = DataUtils.changeOxygen(mActivity)
                hisBloodOxygen.setImageResource(R.drawable.button_spo2)
                hisDrops.visibility = View.INVISIBLE
                hisLowSpO2.setImageResource(R.drawable.button_hr)
            }
        }
    }

    /**
     * 显示图表
     */
    internal fun initViewPager() {
        // The list is reused and cleared, so repeated calls from updateSleepDataList still end
        // with exactly 11 pages.
        if (listViews == null) {
            listViews = ArrayList()
        } else {
            listViews!!.clear()
        }
        // The range 0..10 is inclusive, giving 11 inflated pages.
        for (i in 0..10) {
            listViews!!.add(LayoutInflater.from(mActivity).inflate(R.layout.history_tab_view, null))
        }
        pagerAdapter = ChartViewPagerAdapter(mActivity, listViews!!, dbManager!!)
        hisViewPager.adapter = pagerAdapter
        // The start page is the one setImageViewState picks for button 0: page 7 in O2 history
        // style, page 1 otherwise.
        if (O2Tools.isO2HistoryStyle(mActivity)) {
            hisViewPager.currentItem = 7
        } else {
            hisViewPager.currentItem = 1
        }
        pagerAdapter!!.addViews(hisViewPager)
    }

    private fun initAdapter() {
        adapter = SleepDataAdapter(mActivity, list!!)
        O2Tools.initRecycler(mActivity, hisRecyclerView)
        hisRecyclerView.adapter = adapter
        adapter!!.setListener(object : SleepDataAdapter.OnClickListener {
            // When z is true, the record at position opens in the details screen and is marked
            // read. When false, a delete confirmation dialog opens.
            override fun click(fileName: String, position: Int, z: Boolean) {
                if (z) {
                    // Indexing list by the adapter position relies on the adapter having been
                    // given this same list.
                    mActivity.showActivity(SleepDataDetailsActivity::class.java, list!![position])
                    list!![position].mIsRead = true
                    adapter!!.setReadState(position)
                } else {
                    SweetAlertUtils.showDeleteRecordDialog(mActivity, fileName, adapter!!, position)
                }
            }

            override fun longClick(fileName: String, position: Int, linear: LinearLayout) {
                DialogUtils.showPopupDialog(mActivity, hisRecyclerView, adapter!!, fileName, position, linear)
            }
        })
        showNoData()
    }

    internal fun showNoData() {
        val dataCount = adapter!!.itemCount
        // The empty-state view shows only when the adapter has zero items.
        hisNoData.visibility = if (dataCount == 0) View.VISIBLE else View.GONE
    }

    fun updateSleepDataList() {
        // Reloads the records on the calling thread; the view work runs on the UI thread 50 ms
        // later.
        list = dbManager!!.queryHistoryList(mActivity)
        changeRunOnUi {
            Handler().postDelayed({
                initViewPager()
                // Derives the period code from the buttons: month gives 2, year gives 3, otherwise
                // 1. These are the same codes setButtonState passes.
                pagerAdapter!!.switchChart(if (hisMonth.isSelected) 2 else if (hisYear.isSelected) 3 else 1)
                // Re-selecting the current chart button moves the rebuilt pager back to the
                // matching page and title.
                when {
                    hisDrops.isSelected -> setImageViewState(hisDrops, 1)
                    hisLowSpO2.isSelected -> setImageViewState(hisLowSpO2, 2)
                    else -> setImageViewState(hisBloodOxygen, 0)
                }
                // The adapter gets the new list instance, so click positions keep indexing the
                // same records as list.
                adapter!!.setList(list)
                showNoData()
            }, 50)
        }
    }

    fun setAdapterGone() {
        adapter!!.selectTable(false)
    }
    // 更新历史记录
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnUpdateHistoryEvent(event: UpdateHistoryEvent) {
        updateSleepDataList()
    }

    private fun setChartTitleBg(isType: Boolean) {
        if (isType) {
            hisBloodOxygen.setImageResource(R.drawable.button_spo2)
            hisDrops.setImageResource(R.drawable.button_hr)
            hisLowSpO2.setImageResource(R.drawable.button_steps)
        } else {
            hisBloodOxygen.setImageResource(R.drawable.button_o2)
            hisDrops.setImageResource(R.drawable.button_drops)
            hisLowSpO2.setImageResource(R.drawable.button_low_spo2)
        }
    }

    /**
     * bytes is the period code passed to switchChart: 1 for week, 2 for month, 3 for year.
     */
    private fun setButtonState(button: Button, bytes: Byte) {
        hisWeek.isSelected = false
        hisMonth.isSelected = false
        hisYear.isSelected = false
        button.isSelected = true
        pagerAdapter!!.switchChart(bytes)
    }

    private fun setImageViewState(img: ImageView, position: Int) {
        hisBloodOxygen.isSelected = false
        hisDrops.isSelected = false
        hisLowSpO2.isSelected = false
        img.isSelected = true
        if (O2Tools.isO2HistoryStyle(mActivity)) {
            var chartPosition = 0
            var myPosition = 0
            // Maps in O2 history style: 0 gives title 6 and page 7, 1 gives title 0 and page 0,
            // and 2 gives title 7 and page 8.
            when (position) {
                0 -> {
                    chartPosition = 6
                    myPosition = 7
                }
                1 -> chartPosition = 0
                2 -> {
                    chartPosition = 7
                    myPosition = 8
                }
            }
            hisTitle.setText(CHART_TITLES[chartPosition])
            // Device type 5 replaces the title with the baby title at the same index.
            if (modelType == 5) {
                hisTitle.setText(CHART_BABY_TITLES[chartPosition])
            }
            hisViewPager.setCurrentItem(myPosition)
        } else {
            // Otherwise the title index is position, plus 3 in sleep mode, and the page is
            // position + 1, or position + 4 in sleep mode. For example, button 2 in sleep mode
            // gives title 5 and page 6.
            if (sleepType) {
                hisTitle.setText(CHART_TITLES[position + 3])
                hisViewPager.setCurrentItem(position + 4)
            } else {
                hisTitle.setText(CHART_TITLES[position])
                hisViewPager.setCurrentItem(position + 1)
            }
        }
        LogUtils.e(this, "modelType：$sleepType")
    }
}
