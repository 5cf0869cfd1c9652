/*
 * Shows the body-fat history for the selected user: a header for switching users, a date picker,
 * two chart pages (weight and body fat) with week/month/year range buttons, and a list of records
 * up to the chosen day. Users and records come from Realm queries on BFApplication.bodyFatRealm.
 * User changes arrive as sticky UserEvent posts on EventBus and reload the user info and the list.
 * Record and user actions are posted as DataEvent or ClickEvent for other receivers. onCreate
 * registers on the bus, onCreateView binds views, and onViewCreated loads data and builds the
 * charts a second later, so chartAdapter stays unset for a while and is checked before each use.
 */
package com.evvelor.lib.bodyfat.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.lib.bodyfat.BFApplication
import com.evvelor.lib.bodyfat.R
import com.evvelor.lib.bodyfat.activity.HomeActivity
import com.evvelor.lib.bodyfat.adpater.ChartPagerAdapter
import com.evvelor.lib.bodyfat.adpater.realm.BaseRealmRecyclerViewAdapter
import com.evvelor.lib.bodyfat.data.Constant
import com.evvelor.lib.bodyfat.dialog.CalendarDialog
import com.evvelor.lib.bodyfat.event.ClickEvent
import com.evvelor.lib.bodyfat.event.DataEvent
import com.evvelor.lib.bodyfat.event.UserEvent
import com.evvelor.lib.bodyfat.objs.realm.BFData
import com.evvelor.lib.bodyfat.objs.realm.BFUser
import com.evvelor.lib.bodyfat.utils.UnitConversionUtil
import com.evvelor.lib.bodyfat.utils.Utils
import com.evvelor.lib.bodyfat.utils.addField
import com.evvelor.lib.bodyfat.utils.start
import com.evvelor.lib.bodyfat.widget.MaxHeightRecyclerView
import com.evvelor.lib.bodyfat.widget.O2ChartViewPager
import com.evvelor.lib.bodyfat.adpater.recyclerview.BaseQuickAdapter
import com.evvelor.lib.bodyfat.adpater.recyclerview.VH

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Views are lateinit fields bound in initView; fields that can still be unset when an event
 * arrives are guarded with isInitialized.
 */
class HistoryFragment : Fragment {
    /**
     * Day picked in the calendar; the list shows records up to the end of this day and the
     * calendar opens on it. Only updateUserDate assigns it.
     */
    var currentDate = Date()
    private var mContext: Context? = null
    lateinit var tabLayout: TabLayout
    lateinit var mHandler: Handler
    lateinit var tvUserName: TextView
    lateinit var viewWeight: View
    lateinit var viewBodyFat: View
    lateinit var popupWindow: PopupWindow
    lateinit var tvWeightBtn: TextView
    lateinit var tvBodyFatBtn: TextView
    lateinit var chartViewPager: O2ChartViewPager
    lateinit var chartUnitTv: TextView
    lateinit var weekTvBtn: TextView
    lateinit var monthTvBtn: TextView
    lateinit var yearTvBtn: TextView
    lateinit var bfCalendarContainer: LinearLayout
    lateinit var tvBFCalendar: TextView
    lateinit var rlUser: RelativeLayout
    lateinit var rvBfRecords: RecyclerView

    // 1 = weight chart, 2 = body fat chart
    private var mChoseType: Byte = 1

    /**
     * Active users (status 0) offered in the switch-user popup; it leaves out the current user
     * when one is selected and is rebuilt by every updateUserInfo.
     */
    lateinit var userList: RealmResults<BFUser>
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Replaced with a new adapter each time loadUserHistory runs.
     */
    lateinit var adapter: BaseRealmRecyclerViewAdapter<BFData, View>
    lateinit var root: View
    /**
     * Created only by initViewPager, about one second after the view is created.
     */
    lateinit var chartAdapter: ChartPagerAdapter

    companion object {
        fun newInstance(mContext: Context): HistoryFragment {
            return HistoryFragment(mContext)
        }
    }

    /**
     * The framework uses the no-argument constructor when it recreates the fragment. mContext is
     * then taken from onAttach.
     */
    constructor()

    constructor(context: Context) {
        this.mContext = context
    }

    /**
     * A context handed to the second constructor is kept; only a recreated fragment takes it from
     * here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (mContext == null) mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Main-looper handler used for the delayed chart setup and handed to BFData.delete for its
        // completion callback.
        mHandler = Handler(Looper.getMainLooper())
        // A sticky UserEvent can be delivered during this call, before onCreateView, which is why
        // updateUserInfo checks that tvUserName exists.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // root must be set before initView, which finds every view through it.
        root = inflater.inflate(R.layout.bf_fragment_history, container, false)
        initView()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Now that views exist this fills in the name and list; the chart pages follow after the
        // 1000 ms delay.
        updateUserInfo()
        // the chart pages are set up after a short delay
        mHandler.postDelayed({ initViewPager() }, 1000)
    }

    private fun initView() {
        tvUserName = root.findViewById(R.id.tv_user_name)
        rlUser = root.findViewById(R.id.rl_user)
        rlUser.setOnClickListener { intentUser() }
        tvWeightBtn = root.findViewById(R.id.tv_btn_weight)
        tvBodyFatBtn = root.findViewById(R.id.tv_btn_body_fat)
        viewWeight = root.findViewById(R.id.view_dot_weight)
        viewBodyFat = root.findViewById(R.id.view_dot_body_fat)
        tabLayout = root.findViewById(R.id.tab_layout)
        chartViewPager = root.findViewById(R.id.chartViewPager)
        chartUnitTv = root.findViewById(R.id.tv_unit_value)
        weekTvBtn = root.findViewById(R.id.tv_btn_week)
        monthTvBtn = root.findViewById(R.id.tv_btn_month)
        yearTvBtn = root.findViewById(R.id.tv_btn_year)
        // The three range buttons act as a radio group, with week selected at start.
        weekTvBtn.isSelected = true
        monthTvBtn.isSelected = false
        yearTvBtn.isSelected = false
        bfCalendarContainer = root.findViewById(R.id.ll_container_calendar)
        tvBFCalendar = root.findViewById(R.id.tv_bf_calendar)
        // A picked date goes to updateUserHistory, which moves currentDate, reloads the list and
        // refreshes the chart.
        bfCalendarContainer.setOnClickListener {
            CalendarDialog(it.context, currentDate).setOnDateSelectListener { date ->
                updateUserHistory(date)
            }.showPopupWindow(tvBFCalendar)
            CalendarDialog(it.context, currentDate)
        }
        rvBfRecords = root.findViewById(R.id.rv_bf_history)
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvBfRecords.layoutManager = linearLayoutManager
        weekTvBtn.setOnClickListener {
            // Ranges 1, 2 and 3 are week, month and year; before the charts exist the tap only
            // changes which button is selected.
            if (::chartAdapter.isInitialized) chartAdapter.switchChart(1)
            weekTvBtn.isSelected = true
            monthTvBtn.isSelected = false
            yearTvBtn.isSelected = false
        }
        monthTvBtn.setOnClickListener {
            if (::chartAdapter.isInitialized) chartAdapter.switchChart(2)
            weekTvBtn.isSelected = false
            monthTvBtn.isSelected = true
            yearTvBtn.isSelected = false
        }
        yearTvBtn.setOnClickListener {
            if (::chartAdapter.isInitialized) chartAdapter.switchChart(3)
            weekTvBtn.isSelected = false
            monthTvBtn.isSelected = false
            yearTvBtn.isSelected = true
        }
        tvWeightBtn.setOnClickListener {
            // Type 1 goes with page 0 and type 2 with page 1, matching the page order built in
            // initViewPager; refreshUnit reads mChoseType, so it must be set first.
            mChoseType = 1
            chartViewPager.currentItem = 0
            viewWeight.visibility = View.VISIBLE
            viewBodyFat.visibility = View.GONE
            tvWeightBtn.setTextColor(Color.WHITE)
            tvBodyFatBtn.setTextColor(tvWeightBtn.resources.getColor(R.color.color_D3D3D3))
            tvWeightBtn.textSize = 18f
            tvBodyFatBtn.textSize = 14f
            initViewMargin(tvWeightBtn, 0f)
            initViewMargin(tvBodyFatBtn, 4f)
            refreshUnit()
        }
        tvBodyFatBtn.setOnClickListener {
            mChoseType = 2
            chartViewPager.currentItem = 1
            viewWeight.visibility = View.GONE
            viewBodyFat.visibility = View.VISIBLE
            tvWeightBtn.setTextColor(tvBodyFatBtn.resources.getColor(R.color.color_D3D3D3))
            tvBodyFatBtn.setTextColor(tvBodyFatBtn.resources.getColor(R.color.colorWhite))
            tvWeightBtn.textSize = 14f
            tvBodyFatBtn.textSize = 18f
            initViewMargin(tvBodyFatBtn, 0f)
            initViewMargin(tvWeightBtn, 4f)
            refreshUnit()
        }
        // Starting state matches the weight tab, agreeing with the default mChoseType of 1.
        initViewMargin(tvWeightBtn, 0f)
        initViewMargin(tvBodyFatBtn, 4f)
        viewWeight.visibility = View.VISIBLE
        viewBodyFat.visibility = View.GONE
        refreshUnit()
        // Sets the date label to today without loading records; the list is loaded by
        // updateUserInfo.
        updateUserDate(Date())
    }

    /**
     * Posted to the view's queue so it runs once the view has layout params; does nothing if no
     * context is held.
     */
    private fun initViewMargin(view: TextView, textMargin: Float) {
        view.post {
            mContext?.let {
                // The existing params are copied into LinearLayout params so a top margin can be
                // set, given in dp and converted to pixels.
                val lp = LinearLayout.LayoutParams(view.layoutParams)
                lp.topMargin = Utils.convertDpToPixel(it, textMargin).toInt()
                view.layoutParams = lp
            }
        }
    }

    /**
     * Returns early when there is no context or the views were never bound, since the delayed call
     * can fire regardless.
     */
    private fun initViewPager() {
        if (mContext == null || !::chartViewPager.isInitialized) return
        val views: MutableList<View> = ArrayList()
        // Both pages inflate the same layout; addWeighView and addBodyFatView then fill page 0 and
        // page 1 in that order.
        val view = LayoutInflater.from(mContext).inflate(R.layout.tab_chart, null)
        views.add(view)
        views.add(LayoutInflater.from(mContext).inflate(R.layout.tab_chart, null))
        chartAdapter = ChartPagerAdapter(views)
        chartViewPager.adapter = chartAdapter
        chartAdapter.addWeighView(mContext!!)
        chartAdapter.addBodyFatView(mContext!!)
        chartViewPager.currentItem = 0
    }

    /**
     * Reads active users in an async Realm transaction, copying them out of Realm so the success
     * callback can read them. None leads to the add-user request; otherwise the popup opens,
     * though it lists the userList field, not this local copy.
     */
    private fun intentUser() {
        var userList: List<BFUser> = ArrayList()
        BFApplication.bodyFatRealm.executeTransactionAsync({ realm: Realm ->
            userList = realm.copyFromRealm(
                realm.where(
                    BFUser::class.java
                ).equalTo("status", 0.toByte()).findAll()
            )
        }, {
            if (userList.isEmpty()) {
                intent2AddUser()
            } else {
                showUserEditDialog(tvUserName)
            }
        }) { e ->
            e.printStackTrace()
        }
    }

    /**
     * Any open popup is dismissed first so only one is shown. Picking a user sets currentUserId
     * and posts UserEvent(1), which this fragment also receives and reloads from; the edit link
     * posts ClickEvent(4).
     */
    private fun showUserEditDialog(view: View) {
        if (::popupWindow.isInitialized) {
            popupWindow.dismiss()
        }
        popupWindow = PopupWindow(context)
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutInflater: LayoutInflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var popupView = layoutInflater.inflate(R.layout.bf_pw_use_edit, null)
        popupWindow.contentView = popupView
        val tvCurUser = popupView.findViewById<TextView>(R.id.tv_cur_user)
        val user = Constant.user
        // With no current user (-1) the popup keeps the layout's default text.
        if (BFUser.currentUserId != -1L && user != null) {
            tvCurUser.text = Constant.user!!.name
        }
        val rvUserList = popupView.findViewById<MaxHeightRecyclerView>(R.id.rv_user_list)
        val manager = LinearLayoutManager(view.context)
        manager.orientation = RecyclerView.VERTICAL
        rvUserList.layoutManager = manager
        rvUserList.adapter = object : BaseQuickAdapter<BFUser, View>(userList, R.layout.bf_pw_user_item) {
            override fun convert(holder: VH<View>, position: Int, data: BFUser, status: Int) {
                val tvUser = holder.getView(R.id.tv_bf_user_item) as TextView
                tvUser.text = data.name
            }

            override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, t: BFUser) {
                BFUser.currentUserId = t.id
                EventBus.getDefault().post(UserEvent(1))
                popupWindow.dismiss()
            }
        }
        val tvEditUser = popupView.findViewById<TextView>(R.id.tv_edit_user)
        tvEditUser.setOnClickListener {
            popupWindow.dismiss()
            EventBus.getDefault().post(ClickEvent(4))
        }
        // A background drawable plus outside-touchable lets a tap outside the popup close it; the
        // popup sits 20 px below the anchor.
        popupWindow.isFocusable = false
        popupWindow.isOutsideTouchable = true
        popupWindow.showAsDropDown(view, 0, 20)
    }

    private fun intent2AddUser() {
        // Adding a user is left to whoever handles ClickEvent(5).
        EventBus.getDefault().post(ClickEvent(5))
    }

    /**
     * Sticky, so the latest posted UserEvent still arrives if it was sent before registration;
     * only types 0, 1 and 2 are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUserEvent(event: UserEvent) {
        when (event.type) {
            0.toByte(), 1.toByte(), 2.toByte() -> {
                updateUserInfo()
                userStatusChange()
            }
        }
    }

    private fun userStatusChange() {
        val activity = activity
        if (activity is HomeActivity) {
            // Lets the host activity react as well, but only when it is a HomeActivity.
            activity.userStatusChange()
        }
    }

    /**
     * With a current user, stores it in Constant.user, shows its name and lists the other active
     * users; with -1, shows the demo-user label, lists all active users and refreshes chart units.
     * Both branches reset the history to today.
     */
    private fun updateUserInfo() {
        if (BFUser.currentUserId != -1L) {
            val user = BFApplication.bodyFatRealm.where(
                BFUser::class.java
            ).equalTo("id", BFUser.currentUserId).findFirst()
            if (user != null) {
                Constant.user = user
                if (::tvUserName.isInitialized) tvUserName.text = Constant.user!!.name
            }
            userList = BFApplication.bodyFatRealm.where(BFUser::class.java)
                .notEqualTo("id", BFUser.currentUserId)
                .and()
                .equalTo("status", 0.toByte())
                .findAll()
            updateUserHistory(Date())
        } else {
            if (::tvUserName.isInitialized) tvUserName.setText(R.string.bf_tv_demo_user)
            userList = BFApplication.bodyFatRealm.where(BFUser::class.java)
                .equalTo("status", 0.toByte())
                .findAll()
            refreshChart()
            updateUserHistory(Date())
        }
    }

    private fun updateUserDate(updateDate: Date) {
        currentDate = updateDate
        var date = ""
        // Chinese locales get a year-month-day pattern, others a month-name pattern; the same
        // choice is made for each list row.
        if (Locale.getDefault().language == Locale.CHINESE.language) {
            date = Utils.getDateStr(currentDate, "yyyy-MM-dd")
        } else {
            date = Utils.getDateStr(currentDate, "MMM dd, yyyy")
        }
        if (::tvBFCalendar.isInitialized) tvBFCalendar.text = date
    }

    private fun updateUserHistory(updateDate: Date) {
        updateUserDate(updateDate)
        loadUserHistory()
        if (::chartAdapter.isInitialized)
            chartAdapter.refreshChartData()
    }

    /**
     * Loads the current user's active records (status 0), newest first, and wraps them in a new
     * adapter, attached only once the RecyclerView is bound.
     */
    private fun loadUserHistory() {
        // records up to the end of the selected day
        val time = currentDate.addField(Calendar.DATE, 1).start()
        val results: RealmResults<BFData> = BFApplication.bodyFatRealm.where(BFData::class.java)
            .equalTo("user", BFUser.currentUserId)
            .and()
            .equalTo(
                "status",
                0.toByte()
            ).and().lessThan("date", time).sort("date", Sort.DESCENDING).findAll()
        adapter = object : BaseRealmRecyclerViewAdapter<BFData, View>(results, R.layout.bf_data_item) {
            override fun convert(holder: VH<View>, position: Int, data: BFData, status: Int) {
                val ivRecycleBin = holder.getView(R.id.iv_recycle_bin)
                // Delete and open are not done here: the bin posts DataEvent(2, id) and a row tap
                // posts DataEvent(3, id) for other receivers.
                ivRecycleBin.setOnClickListener {
                    EventBus.getDefault().post(DataEvent(2, data.id))
                }
                val tvBfDateTime = holder.getView(R.id.tv_bf_date_time) as TextView
                var date = ""
                if (Locale.getDefault().language == Locale.CHINESE.language) {
                    date = Utils.getDateStr(data.date, "HH:mm:ss yyyy-MM-dd")
                } else {
                    date = Utils.getDateStr(data.date, "HH:mm:ss MMM dd, yyyy")
                }
                tvBfDateTime.text = date
                val valueWeight = holder.getView(R.id.tv_weight_value) as TextView
                // Uses the fragment's context with !!, so a row bound while the fragment is
                // detached throws.
                UnitConversionUtil.weightConversion(data.weight, valueWeight, this@HistoryFragment.context!!)
                val valueBodyFat = holder.getView(R.id.tv_body_fat_value) as TextView
                valueBodyFat.text = data.ratioOfFat.toString() + " %"
                val valueScore = holder.getView(R.id.tv_body_score_value) as TextView
                // toInt drops any fractional part of the score before display.
                valueScore.text = data.score.toInt().toString()
                val lItemLayout = holder.getView(R.id.ll_container_data_item)
                (lItemLayout as LinearLayout).setOnClickListener {
                    EventBus.getDefault().post(DataEvent(3, data.id))
                }
            }
        }
        if (::rvBfRecords.isInitialized) rvBfRecords.adapter = adapter
    }

    /**
     * Deletes through BFData.delete and, when its callback runs, reloads units, chart and list
     * through refreshData.
     */
    fun deleteRecord(id: Long) {
        BFData.delete(id, mHandler) { refreshData() }
    }

    /**
     * Order is unit label, chart units, then user info and list; updateUserInfo also moves the
     * selected date back to today.
     */
    fun refreshData() {
        LogUtils.d("history refreshData....")
        refreshUnit()
        refreshChart()
        updateUserInfo()
    }

    private fun refreshUserHistory() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Type 1 shows the weight unit label from Utils.changeUnitTag, using activity!!, which throws
     * if detached; any other type shows a percent sign.
     */
    private fun refreshUnit() {
        if (mChoseType == 1.toByte()) {
            BasePrefUtils.readIntPreferences(context, "CURRENT_BF_WEIGHT_UNIT")
            chartUnitTv.text = Utils.changeUnitTag(activity!!)
        } else {
            chartUnitTv.text = "%"
        }

    }

    /**
     * Does nothing until initViewPager has built the charts.
     */
    private fun refreshChart() {
        if (!::chartAdapter.isInitialized) return
        chartAdapter.switchUnit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this)
    }
}
