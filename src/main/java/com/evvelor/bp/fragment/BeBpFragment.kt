/*
 * Shows stored blood-pressure readings for the current device as a swipeable list and a history
 * chart, filtered by a user name picked from a bottom dialog. `onCreateView` binds the views,
 * builds the name list and then calls `refreshList`, which queries Realm for the chosen filter,
 * installs a new adapter and redraws the chart. The list and the name picker share `names` and
 * `currentPosition`, so position 0 means all readings, 1 means readings without a name, and any
 * higher index is looked up in `names`. Row taps open a detail screen, and delete taps are posted
 * on EventBus.
 */
package com.evvelor.bp.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting310.charts.CombinedChart
import com.evvelor.baselib.realm.dto.bp.BeBpResult
import com.evvelor.baselib.utils.BaseUtils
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
import com.evvelor.bp.utils.HistoryChartUtil
import com.evvelor.bp.utils.Utils
import com.evvelor.bp.widget.listener.DebouncedOnClickListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

/**
 * A simple [Fragment] subclass.
 * Use the [BeBpFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BeBpFragment : Fragment() {
    /**
     * Tapping this header opens the name picker; the 500 ms debounce drops repeated taps that
     * arrive close together.
     */
    lateinit var userSectionLl: RelativeLayout
    lateinit var mContext: Context
    lateinit var mActivity: AppCompatActivity
    /**
     * Created again on each `showNamesDialog` call, so it always refers to the dialog opened most
     * recently.
     */
    lateinit var mBottomDialog: DialogHelper<View>

    lateinit var tvBpUserName: TextView
    lateinit var layout: RelativeLayout
    lateinit var list: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    lateinit var bpScrollView: ScrollView
    lateinit var ivBtnShare: ImageView
    lateinit var spinner: Spinner
    lateinit var charts: CombinedChart
    /**
     * Index 0 holds the "all" label and index 1 the "no name" label; from index 2 on come the
     * distinct non-empty stored names in ascending order.
     */
    lateinit var names: ArrayList<String>
    /**
     * Index into `names` for the current filter, read by `refreshCurList` and the adapter
     * observers to rebuild the chart with the same query.
     */
    var currentPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.be_fragment_bp, container, false)

        userSectionLl = rootView.findViewById(R.id.be_user_section)
        userSectionLl.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View) {
                showNamesDialog()
            }
        })

        tvBpUserName = rootView.findViewById(R.id.be_tv_bp_user)
        layout = rootView.findViewById(R.id.rl_bp_chart_container)
        list = rootView.findViewById(R.id.be_bp_list)
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        list.layoutManager = layoutManager
        bpScrollView = rootView.findViewById(R.id.be_bp_sv)
        ivBtnShare = rootView.findViewById(R.id.iv_share_pdf)
        ivBtnShare.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View) {
                // share request, handled by the hosting activity
                EventBus.getDefault().post(BpClickEvent(Constant.bpShareClickEvent))
            }
        })
        charts = rootView.findViewById(R.id.bp_history_chart)
        // The chart is set up before `refreshList`, because that call draws data into it straight
        // away.
        HistoryChartUtil.initChart(context, charts)
        // `setupSpinner` must run before `refreshList`, since `refreshList` reads `names[p]` for
        // the title.
        setupSpinner()
        refreshList()
        return rootView
    }


    /**
     * Fills `names` without creating any view; the same list-building steps appear again in
     * `showNamesDialog` and `getUserNames`.
     */
    private fun setupSpinner() {
        names = ArrayList()
        names.add(getString(R.string.be_name_all))
        names.add(getString(R.string.be_name_null))

        // Names are collected from every stored record with no `deviceName` filter, while the list
        // queries do filter by `GlobalData.deviceName`, so a name can appear here that has no
        // readings for the current device.
        BpApplication.bpRealm.where(BeBpResult::class.java)
                .distinct("name").sort("name", Sort.ASCENDING)
                .findAll().forEach {
                    // `distinct` can also return the empty name, and it is skipped because index 1
                    // already stands for unnamed readings.
                    if (it.name.isNotEmpty()) {
                        names.add(it.name)
                    }
                }
    }


    /**
     * Redraws only the chart for the current filter and leaves the adapter in place; before
     * `onCreateView` has run, it does nothing.
     */
    fun refreshCurList() {
        if (this::charts.isInitialized) {
            refreshBpChart(currentPosition)
        }
    }


    /**
     * Does nothing until `onCreateView` has bound the list and the chart. `p` must be a valid
     * index into `names`, because the title and the else branch read `names[p]`.
     */
    fun refreshList(p: Int = 0) {
        if (this::list.isInitialized && this::charts.isInitialized) {
            currentPosition = p

            if (this::tvBpUserName.isInitialized) {
                tvBpUserName.text = names[p]
            }

            val recfiles: RealmResults<BeBpResult>
            // All three queries keep only this device's readings that are not flagged `isDelete`
            // and sort them newest first; they differ only in the name filter.
            when (p) {
                0 -> {
                    recfiles = BpApplication.bpRealm.where(BeBpResult::class.java).equalTo("deviceName", GlobalData.deviceName)
                            .and().equalTo("isDelete", false)
                            .sort("time", Sort.DESCENDING).findAll()
                }
                1 -> {
                    recfiles = BpApplication.bpRealm.where(BeBpResult::class.java).equalTo("deviceName", GlobalData.deviceName)
                            .and().equalTo("isDelete", false)
                            .and().isEmpty("name")
                            .sort("time", Sort.DESCENDING).findAll()

                }

                else -> {
                    // For example, with names [All, None, Ann, Zed] and p = 3, this filters on
                    // name "Zed".
                    val str = names[p]
                    recfiles = BpApplication.bpRealm.where(BeBpResult::class.java).equalTo("deviceName", GlobalData.deviceName)
                            .equalTo("name", str)
                            .and().equalTo("isDelete", false)
                            .and().sort("time", Sort.DESCENDING).findAll()
                }
            }
            // A new adapter is built on every call, so the observer and the click subscription
            // below are attached to that new adapter each time.
            val adapter = object : SwipeRealmRecyclerViewAdapter<BeBpResult, View>(recfiles, R.layout.be_list_bp_item) {

                override fun getSwipeLayoutResourceId(position: Int): Int {
                    return R.id.bp_swipe
                }

                override fun convert(holder: VH<View>, position: Int, data: BeBpResult, status: Int) {
                    super.convert(holder, position, data, status)
                    // The listener is set again on every bind, so a recycled row always acts on
                    // the reading it currently shows.
                    holder.getView(R.id.be_bp_list_delete).setOnClickListener {
                        // The index is looked up in the live results rather than taken from
                        // `position`, and it is sent with the event.
                        val itemPosition = recfiles.indexOf(data)
                        closeItem(itemPosition)
                        // The delete event is posted while a write transaction on `bpRealm` is
                        // open; this method itself changes no record.
                        BpApplication.bpRealm.executeTransaction {
                            EventBus.getDefault().post(DeleteActionEvent(data.fileName, 1, itemPosition))
                        }
                    }

                    val itemTime = holder.getView(R.id.be_bp_time) as TextView
                    val itemSys = holder.getView(R.id.be_bp_sys) as TextView
                    val itemDia = holder.getView(R.id.be_bp_dia) as TextView
                    val itemPr = holder.getView(R.id.be_bp_pr) as TextView
                    val itemName = holder.getView(R.id.be_bp_user) as TextView
                    val layout = holder.getView(R.id.be_bp_mark) as ImageView
                    // `time` is multiplied by 1000 because the formatter takes milliseconds, so a
                    // stored 90 becomes 90000.
                    itemTime.text = Utils.getDateStrGMT0(data.time * 1000, "hh:mm:ss aa MMM dd, yyyy")
                    itemSys.text = data.sys.toString()
                    itemDia.text = data.dia.toString()
                    itemPr.text = data.pr.toString()
                    if (data.name.isNotEmpty()) {
                        itemName.text = data.name
                    } else {
                        itemName.setText(R.string.be_name_null)
                    }

                    // The indicator from `BeBpDiagnosis` picks the colour of the row marker: 0 to
                    // 4 map to blue, green, yellow, orange and red, and any other value maps to
                    // dark red.
                    val level =
                            BeBpDiagnosis(data.sys, data.dia).indicator
                    when (level) {
                        0 -> {
                            layout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.r_blue))
                        }

                        1 -> {
                            layout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.r_green))
                        }

                        2 -> {
                            layout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.r_yellow))
                        }

                        3 -> {
                            layout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.r_orange))
                        }

                        4 -> {
                            layout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.r_red))
                        }

                        else -> {
                            layout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.r_dark_red))
                        }
                    }

                    // Unread readings get bold black text and read ones get regular dark gray
                    // text. Both branches set every field, so a recycled row never keeps the style
                    // of the reading it showed before.
                    if (!data.isRead) {
                        itemTime.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
                        itemTime.typeface = Typeface.DEFAULT_BOLD
                        itemSys.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
                        itemSys.typeface = Typeface.DEFAULT_BOLD
                        itemDia.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
                        itemDia.typeface = Typeface.DEFAULT_BOLD
                        itemPr.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
                        itemPr.typeface = Typeface.DEFAULT_BOLD
                        itemName.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))
                        itemName.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        itemTime.setTextColor(ContextCompat.getColor(context!!, R.color.colorGrayDark))
                        itemTime.typeface = Typeface.DEFAULT
                        itemSys.setTextColor(ContextCompat.getColor(context!!, R.color.colorGrayDark))
                        itemSys.typeface = Typeface.DEFAULT
                        itemDia.setTextColor(ContextCompat.getColor(context!!, R.color.colorGrayDark))
                        itemDia.typeface = Typeface.DEFAULT
                        itemPr.setTextColor(ContextCompat.getColor(context!!, R.color.colorGrayDark))
                        itemPr.typeface = Typeface.DEFAULT
                        itemName.setTextColor(ContextCompat.getColor(context!!, R.color.colorGrayDark))
                        itemName.typeface = Typeface.DEFAULT
                    }

                }
            }
            list.adapter = adapter
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // New readings sort to the top, so an insert at 0 scrolls there to show them. The
                // chart is rebuilt from a fresh query with `currentPosition`.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    if (positionStart == 0) {
                        list.scrollToPosition(positionStart)
                    }
                    refreshBpChart(currentPosition)
                }

                // A reading flagged `isDelete` drops out of the results, and when the adapter
                // reports that removal the chart is redrawn without it.
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    super.onItemRangeRemoved(positionStart, itemCount)
                    refreshBpChart(currentPosition)
                }
            })

            // `throttleFirst` lets through only the first click in each one-second window, so
            // quick repeat taps don't open the detail screen twice.
            adapter.positionClicks.throttleFirst(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())//这里写成切换到主线程
                    .subscribe { p: BeBpResult ->
                        processClick(p)
                    }

            // `copyFromRealm` gives plain objects that stay valid after the query is gone. Chart
            // items use `time` × 1000 as milliseconds.
            val chartRecfiles = BpApplication.bpRealm.copyFromRealm(recfiles)
            val recList: List<BpChartItem> = chartRecfiles.map { res ->
                BpChartItem(res.sys, res.dia, res.time * 1000)
            }
            // The results are newest first, so reversing them hands the chart the readings in time
            // order from oldest to newest.
            val sortedRes = recList.reversed()
            HistoryChartUtil.refreshChart(context, charts, sortedRes)
        }

    }

    /**
     * Runs the same query as `refreshList` for `p`, but takes the chart timestamp from
     * `res.date.time` instead of `time` × 1000.
     */
    private fun refreshBpChart(p: Int) {
        if (this::charts.isInitialized) {
            val recfiles: RealmResults<BeBpResult>
            when (p) {
                0 -> {
                    recfiles = BpApplication.bpRealm.where(BeBpResult::class.java).equalTo("deviceName", GlobalData.deviceName)
                            .and().equalTo("isDelete", false)
                            .sort("time", Sort.DESCENDING).findAll()
                }
                1 -> {
                    recfiles = BpApplication.bpRealm.where(BeBpResult::class.java).equalTo("deviceName", GlobalData.deviceName)
                            .and().equalTo("isDelete", false)
                            .and().isEmpty("name")
                            .sort("time", Sort.DESCENDING).findAll()

                }

                else -> {
                    // Relies on `names` still having an entry at `p`; `showNamesDialog` can
                    // rebuild the list and move `currentPosition`.
                    val str = names[p]
                    recfiles = BpApplication.bpRealm.where(BeBpResult::class.java).equalTo("deviceName", GlobalData.deviceName)
                            .equalTo("name", str)
                            .and().equalTo("isDelete", false)
                            .and().sort("time", Sort.DESCENDING).findAll()
                }
            }
            val chartRecfiles = BpApplication.bpRealm.copyFromRealm(recfiles)
            val recList: List<BpChartItem> = chartRecfiles.map { res ->
                BpChartItem(res.sys, res.dia, res.date.time)
            }
            val sortedRes = recList.reversed()
            HistoryChartUtil.refreshChart(context, charts, sortedRes)
        }
    }

    /**
     * The read flag is written on a background Realm thread by `executeTransactionAsync`, and the
     * detail screen is started without waiting for that write to finish.
     */
    private fun processClick(p: BeBpResult) {
        val fileName = p.fileName
        // The record is found again by device and file name inside the background Realm, because a
        // managed object can't be passed between threads.
        BpApplication.bpRealm.executeTransactionAsync { bgRealm: Realm ->
            val b = bgRealm.where(BeBpResult::class.java).equalTo("deviceName", GlobalData.deviceName)
                    .and()
                    .equalTo("fileName", fileName).findFirst()
            b?.isRead = true
        }
        // `BaseUtils.isNormalModel()` picks one of the two detail activities; both get the
        // reading's file name under "bpDetailKey".
        val intent = if (BaseUtils.isNormalModel()) {
            Intent(mContext, BeBpDetailActivity::class.java)
        } else {
            Intent(mContext, BeBpNewDetailActivity::class.java)
        }
        intent.putExtra("bpDetailKey", p.fileName)
        startActivity(intent)
    }

    /**
     * Marks the reading as deleted instead of removing it. Every query here filters on `isDelete`
     * false, so the reading disappears from the live results. If no record matches, nothing
     * changes.
     */
    fun deleteRec(fileName: String?, position: Int) {
        BpApplication.bpRealm.executeTransaction { realm: Realm ->
            val b = realm.where(BeBpResult::class.java).equalTo("deviceName", GlobalData.deviceName)
                    .and()
                    .equalTo("fileName", fileName).findFirst()
            b?.isDelete = true
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * The framework calls this from the default `onAttach(Context)`, so `mActivity` is set during
     * `super.onAttach` above. The cast fails unless the host is an `AppCompatActivity`.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mActivity = activity as AppCompatActivity
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * For example, with [All, None, Ann, Zed] and Zed chosen at index 3, saving a reading named
     * "Bob" gives [All, None, Ann, Bob, Zed], and `currentPosition` becomes 4. If the chosen name
     * is gone, `currentPosition` stays as it was.
     */
    private fun showNamesDialog() {

        // The list is rebuilt on every open so names saved since the last open appear.
        // currentPosition is moved to the selected name's place in the new order.
        val selectedName = if (currentPosition >= 2) names[currentPosition] else null
        names = ArrayList()
        names.add(getString(R.string.be_name_all))
        names.add(getString(R.string.be_name_null))

        BpApplication.bpRealm.where(BeBpResult::class.java)
                .distinct("name").sort("name", Sort.ASCENDING)
                .findAll().forEach {
                    if (it.name.isNotEmpty()) {
                        names.add(it.name)
                    }
                }
        if (selectedName != null) {
            names.indexOf(selectedName).let { if (it >= 0) currentPosition = it }
        }

        // The dialog is built from the layout each time; its done button only closes it and leaves
        // the filter unchanged.
        mBottomDialog = DialogHelper.newInstance(mContext, R.layout.bp_dialog_names)
        mBottomDialog.setStyle(R.style.BpBottomDialogTheme).setDialogCancelable(true).setGravity(Gravity.BOTTOM).addListener(R.id.bp_tv_done) { view: View ->
            mBottomDialog.closeDialog()
        }
        val rv = mBottomDialog.getView(R.id.rv_list_names) as RecyclerView

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv.layoutManager = layoutManager
        // `currentPosition` is passed in so the adapter can mark the current filter with the
        // status checked in `convert`.
        rv.adapter = object : BaseQuickAdapter<String, View>(names, R.layout.list_item_names, currentPosition) {

            override fun convert(holder: VH<View>, position: Int, data: String, status: Int) {
                val tv_device = holder.getView(R.id.tv_device) as TextView
                val rb_device = holder.getView(R.id.rb_device) as ImageView
                tv_device.text = data
                // status 0 marks the selected entry
                rb_device.visibility = if (status == 0) View.VISIBLE else View.GONE
            }

            // Choosing an entry closes the dialog, shows that name, and reloads both the list and
            // the chart for its position.
            override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: String) {
                mBottomDialog.closeDialog()
                tvBpUserName.text = t
                currentPosition = position
                refreshList(currentPosition)
            }
        }
        // The dialog is shown through the host activity's fragment manager, which is why
        // `mActivity` must already be set.
        mBottomDialog.show(mActivity.supportFragmentManager, "adminActivateDialog")
    }

    /**
     * Builds `names` only on the first call. After that it returns the same list object, which
     * `showNamesDialog` may already have replaced with a newer one.
     */
    fun getUserNames(): ArrayList<String> {
        if (!this::names.isInitialized) {
            names = ArrayList()
            names.add(getString(R.string.be_name_all))
            names.add(getString(R.string.be_name_null))

            BpApplication.bpRealm.where(BeBpResult::class.java)
                    .distinct("name").sort("name", Sort.ASCENDING)
                    .findAll().forEach {
                        if (it.name.isNotEmpty()) {
                            names.add(it.name)
                        }
                    }
        }
        return names
    }

    companion object {
        /**
         * The fragment takes no arguments; all state is built in `onCreateView`.
         */
        fun newInstance(): BeBpFragment =
                BeBpFragment()
    }
}
