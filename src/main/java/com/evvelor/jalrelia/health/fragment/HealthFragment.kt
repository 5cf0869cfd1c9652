/*
 * Runs the health home tab: a week calendar strip, the check-in task list for the selected day,
 * shortcuts to other health screens, and membership-expiry info. initialize() wires views, then
 * observers, then the first loads. HealthViewModel results come back through LiveData: schemeDates
 * paints both the strip and any open month popup, and dayClockRecord fills the task list.
 * Membership end time and a one-time guide are driven by per-user SharedPreferences keys, and
 * LiveEventBus events refresh the expiry label.
 */
package com.evvelor.jalrelia.health.fragment

import android.os.Bundle
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.model.RelativeGuide
import com.blankj.utilcode.util.LogUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.evvelor.baselib.mvvm.BaseBVMFragment
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.sp.putBoolean
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.xpopup.VipWillExpirePopup
import com.evvelor.common.util.kt.getCountryDayString
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.FragmentHealthLayoutBinding
import com.evvelor.jalrelia.health.activity.AddTaskListActivity
import com.evvelor.jalrelia.health.activity.CareGroupActivity
import com.evvelor.jalrelia.health.activity.DeepAnalysisActivity
import com.evvelor.jalrelia.health.activity.MyTaskActivity
import com.evvelor.jalrelia.health.activity.ReportActivity
import com.evvelor.jalrelia.health.adapter.TaskListAdapter
import com.evvelor.jalrelia.health.dialog.CalenderPopup
import com.evvelor.jalrelia.health.viewmodel.HealthViewModel
import com.evvelor.jalrelia.health.viewmodel.MyTaskVieModel
import com.evvelor.jalrelia.history.bp.BpAddDataActivity
import com.evvelor.jalrelia.history.weight.WeightAddDataActivity
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.user.mine.ui.manager.QrScanActivity

class HealthFragment : BaseBVMFragment<FragmentHealthLayoutBinding, HealthViewModel>() {
    /**
     * Built lazily on first use in initView(), where it becomes the reminder list's adapter; each
     * row's check and jump callbacks go back into this fragment.
     */
    private val mTaskListAdapter: TaskListAdapter by lazy { TaskListAdapter(R.layout.item_clock_record) }
    private val myTaskViewModel: MyTaskVieModel by lazy { MyTaskVieModel() }
    /**
     * Assigned in initView() from the adapter's empty layout and read by the dayClockRecord
     * observer, so initView() must run before initObserver() emits.
     */
    private lateinit var mEmptyTextView: TextView
    /**
     * Kept so the schemeDates observer can push fresh marks into the month popup while it is
     * showing; it stays set after dismiss, hence the isDismiss check there.
     */
    private var calenderPopup: CalenderPopup? = null

    override fun createViewModel(): HealthViewModel {
        return HealthViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_health_layout
    }

    /**
     * Order matters: observers need the views and empty text from initView(), and initData()
     * requests results that the observers then render.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        LogUtils.d("clockRecordList.initialize")
        initView()
        initObserver()
        initData()
    }

    /**
     * Asks the view model for an expiry reminder only when the stored end time, in epoch
     * milliseconds, is not yet past and at most three days away.
     */
    override fun lazyInit() {
        val currentMembershipEndTime = sp(LoginHelper.userId).getString("membership_endTime", "") ?: ""
        // 判断没过期且距离过期不超过三天
        if (currentMembershipEndTime.isNotEmpty()) {
            // Example: an end time two days ahead gives about 172,800,000 ms, inside
            // 0..259,200,000, so checkVipExpire() runs; an already-passed end time gives a
            // negative value and is skipped.
            val between = currentMembershipEndTime.toLong() - System.currentTimeMillis()
            if (between in 0..3 * 24 * 60 * 60 * 1000L) {
                viewModel.checkVipExpire()
            }
        }
    }

    /**
     * Loads progress marks for the visible week, the first page of tasks, and the main user shown
     * in the header.
     */
    private fun initData() {
        viewModel.getCalenderProgress(binding.calendarView.currentWeekCalendars)
        myTaskViewModel.getTaskFromNet(1, false)
        viewModel.getMaster()
    }

    private fun initView() {
        binding.run {
            myTask.singleClick {
                startActivity(Intent(requireContext(), MyTaskActivity::class.java))
            }
            deepAnalysis.singleClick {
                MembershipServiceUtil.deepAnalysisLink?.let {
                    val intent = Intent(requireActivity(), DeepAnalysisActivity::class.java)
                    intent.putExtra("web_url", it.introduceUrl)
                    intent.putExtra("COPY_LINK", it.dataShowUrl)
                    intent.putExtra("web_title", getString(com.evvelor.common.R.string.deep_analysis))
                    startActivity(intent)
                }
            }
            scan.singleClick {
                startActivity(Intent(requireContext(), QrScanActivity::class.java).putExtra("type", 0))
            }
            // Opens the month calendar popup, starting from the first day of the week now shown in
            // the strip.
            icCalender.singleClick {
                // 获得日历周
                val firstCalender = binding.calendarView.currentWeekCalendars
                LogUtils.d("firstCalender:$firstCalender")
                context?.let {
                    XPopup.Builder(it).isViewMode(false).setPopupCallback(object : SimpleCallback() {
                        override fun beforeShow(popupView: BasePopupView?) {
                            if (popupView is CalenderPopup) {
                                // beforeShow needs schemeDates to already hold a value; the
                                // popup's month days are then sent for progress so their marks
                                // come back through the schemeDates observer.
                                popupView.setData(viewModel.schemeDates.value!!)
                                viewModel.getCalenderProgress(popupView.getMonthCalenders())
                            }
                        }
                    }).let { xBuilder ->
                        calenderPopup = xBuilder.asCustom(CalenderPopup(it, firstCalender[0])) as CalenderPopup
                        calenderPopup?.show()
                        // Choosing a day in the popup moves the week strip to that date without
                        // smooth scrolling, so the strip and the popup stay in step.
                        calenderPopup?.setOnCalendarSelect { calender ->
                            binding.calendarView.scrollToCalendar(calender.year, calender.month, calender.day, false)
                        }
                        // Each month the popup pages to asks for that month's progress; the
                        // results reach the popup through the schemeDates observer.
                        calenderPopup?.setOnMonthChange { dataList ->
                            viewModel.getCalenderProgress(dataList)
                        }
                    }
                }
            }

            calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                    LogUtils.d("onCalendarSelect -> $calendar")
                    binding.date.text = calendar.timeInMillis.getCountryDayString()
                    // The flag is read with default false, so the second argument is true once the
                    // guide has been shown and for users who never had the flag set.
                    viewModel.getDayClockRecord(calendar, !sp(LoginHelper.userId).getBoolean("first_vip_guide", false))
                }

                override fun onCalendarOutOfRange(calendar: Calendar) {
                }
            })
            // Swiping to another week asks for that week's progress marks.
            calendarView.setOnWeekChangeListener { dataList ->
                viewModel.getCalenderProgress(dataList)
            }

            containerHealthReport.singleClick {
                startActivity(Intent(requireContext(), ReportActivity::class.java))
            }

            containerCareGroup.singleClick {
                startActivity(Intent(requireContext(), CareGroupActivity::class.java))
                // Fires the view model's request with this code along with opening the care group
                // screen.
                viewModel.requestBuried(appShareVM, 24)
            }

            binding.rvReminder.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.rvReminder.adapter = mTaskListAdapter
            mTaskListAdapter.setEmptyView(R.layout.layout_empty_calender)
            // Safe to unwrap only because setEmptyView() just above created the empty layout.
            mEmptyTextView = mTaskListAdapter.emptyLayout!!.findViewById(R.id.description)
            mTaskListAdapter.onCheckChangeListener = { isCheck, positionId ->
                viewModel.checkIn(positionId, isCheck)
            }
            mTaskListAdapter.onJump = {
                if (it == 8) {
                    startActivity(
                        Intent(requireContext(), WeightAddDataActivity::class.java)
                            .putExtra("deviceType", viewModel.hasBTDevice.value?.deviceType ?: 41)
                    )
                } else {
                    startActivity(Intent(requireContext(), BpAddDataActivity::class.java))
                }
            }

            addReminder.singleClick {
                startActivity(Intent(requireContext(), AddTaskListActivity::class.java))
            }
            // Placed last so the strip lands on today after the select and week listeners are in
            // place.
            calendarView.scrollToCurrent()
        }
    }

    private fun initObserver() {
        viewModel.schemeDates.observe(viewLifecycleOwner) {
            LogUtils.d("clockRecordList.observe")
            binding.calendarView.setSchemeDate(it)
            // Mirrors the new marks into the month popup only while it is open.
            if (calenderPopup?.isDismiss == false) calenderPopup?.setData(it)
        }
        viewModel.dayClockRecord.observe(viewLifecycleOwner) {
            it?.let {
                // second decides whether the empty-state text shows; first is the day's record
                // list, copied into a mutable list, or null to clear the adapter.
                when (it.second) {
                    true -> mEmptyTextView.visibility = View.VISIBLE
                    else -> mEmptyTextView.visibility = View.GONE
                }
                mTaskListAdapter.setNewInstance(if (it.first == null) null else it.first!!.toMutableList())
            }
        }
        // Observed with the fragment lifecycle rather than the view lifecycle; it rewrites the
        // same expiry label set once below and again on VIP_END_CHANGE.
        LiveEventBus.get<Boolean>("when_renew_membership")
            .observe(this, Observer {
                binding.tvTime.text = getString(com.evvelor.common.R.string.expiration_time) + ": " + MembershipServiceUtil.getMembershipEndTimeStr(this.requireContext())
            })
        binding.tvTime.text = getString(com.evvelor.common.R.string.expiration_time) + ": " + MembershipServiceUtil.getMembershipEndTimeStr(this.requireContext())
        viewModel.currentMainUser.observe(this.viewLifecycleOwner) {
            it?.let {
                UserInfoTool.showUserIcon(binding.ivUserIcon, it.avatar, it.locationBase64Path)
                binding.tvName.text = it.name.ifEmpty { getString(com.evvelor.common.R.string.unnamed) }
            }
        }

        // The dot shows when there is new report data, or when demo_report is still true, which it
        // is by default.
        viewModel.mHasNewReportData.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.tvPoint.visibility = View.VISIBLE
            } else {
                if (sp().getBoolean("demo_report", true)) {
                    binding.tvPoint.visibility = View.VISIBLE
                } else {
                    binding.tvPoint.visibility = View.GONE
                }
            }
            // 新手指引
            val isFirstLaunch = sp(LoginHelper.userId).getBoolean("first_vip_guide", false)
            if (isFirstLaunch) {
                sp(LoginHelper.userId).putBoolean("first_vip_guide", false)
                showGuideView()
            }

        }

        // Only emissions flagged isPopup show the renewal dialog; its action opens the membership
        // screen.
        viewModel.expireInfo.observe(viewLifecycleOwner) {
            if (it.isPopup) {
                // 提醒会员续费
                XPopup.Builder(activity)
                    .dismissOnTouchOutside(true)
                    .customHostLifecycle(lifecycle)
                    .asCustom(VipWillExpirePopup(requireContext()).also { popup ->
                        popup.setData(it.days, it.pictureUrl) {
                            // 去续费
                            AppNavigateUtil.navigateMembershipActivity(requireActivity())
                        }
                    }).show()
            }
        }

        LiveEventBus.get<Any>("VIP_END_CHANGE").observe(this) {
            binding.tvTime.text = getString(com.evvelor.common.R.string.expiration_time) + ": " + MembershipServiceUtil.getMembershipEndTimeStr(this.requireContext())
        }
    }

    /**
     * Builds a four-step guide: tapping a highlighted view moves to the next page and the last tap
     * removes it. controller is captured by those click lambdas and only assigned once show()
     * returns.
     */
    private fun showGuideView() {
        try {
            var controller: Controller? = null
            val page1 = GuidePage.newInstance()
                .setEverywhereCancelable(true) // 点击任意位置可取消引导
                .addHighLightWithOptions(
                    binding.containerHealthReport, HighlightOptions.Builder()
                        .setOnClickListener { controller?.showPage(1) }
                        .setRelativeGuide(
                            RelativeGuide(
                                // 引导View布局文件
                                com.evvelor.baselib.R.layout.guide_view_algin_left_top,
                                Gravity.BOTTOM,
                                20
                            )
                        )
                        .build()
                )

            val page2 = GuidePage.newInstance()
                .setEverywhereCancelable(true) // 点击任意位置可取消引导
                .addHighLightWithOptions(
                    binding.containerCareGroup, HighlightOptions.Builder()
                        .setOnClickListener { controller?.showPage(2) }
                        .setRelativeGuide(
                            RelativeGuide(
                                // 引导View布局文件
                                com.evvelor.baselib.R.layout.guide_view_algin_right_top_2,
                                Gravity.LEFT,
                                -350
                            )
                        )
                        .build()
                )

            val page3 = GuidePage.newInstance()
                .setEverywhereCancelable(true) // 点击任意位置可取消引导
                .addHighLightWithOptions(
                    binding.addReminder, HighlightOptions.Builder()
                        .setOnClickListener { controller?.showPage(3) }
                        .setRelativeGuide(
                            RelativeGuide(
                                // 引导View布局文件
                                com.evvelor.baselib.R.layout.guide_view_algin_right_top,
                                Gravity.LEFT,
                                -100
                            )
                        )
                        .build()
                )
            val page4 = GuidePage.newInstance()
                .setEverywhereCancelable(true) // 点击任意位置可取消引导
                .addHighLightWithOptions(
                    binding.myTask, HighlightOptions.Builder()
                        .setOnClickListener { controller?.remove() }
                        .setRelativeGuide(
                            RelativeGuide(
                                // 引导View布局文件
                                com.evvelor.baselib.R.layout.guide_view_algin_right_top,
                                Gravity.LEFT,
                                -100
                            )
                        )
                        .build()
                )
            // alwaysShow(true) keeps the guide library from skipping the guide on its own; whether
            // it shows is governed only by the first_vip_guide preference checked by the caller.
            controller = NewbieGuide.with(activity)
                .setLabel("first_vip_guide") // 设置引导层标示，区分多个引导层
                .alwaysShow(true) // 每次都会显示
                .setOnPageChangedListener { page ->
                    when (page) {
                        0 -> {
                            activity?.findViewById<TextView>(com.evvelor.baselib.R.id.tv_guide_view_left_top_str)?.text = getString(com.evvelor.common.R.string.view_health_report)
                        }

                        1 -> {
                            activity?.findViewById<TextView>(com.evvelor.baselib.R.id.tv_guide_view_right_top_text)?.text =
                                getString(com.evvelor.common.R.string.health_guide_2)
                        }

                        2 -> {
                            activity?.findViewById<TextView>(com.evvelor.baselib.R.id.tv_guide_view_right_top_text)?.text =
                                getString(com.evvelor.common.R.string.add_health_tasks)
                        }

                        3 -> {
                            activity?.findViewById<TextView>(com.evvelor.baselib.R.id.tv_guide_view_right_top_text)?.text =
                                getString(com.evvelor.common.R.string.health_task_list)
                        }

                        else -> {
                        }
                    }
                } // 添加页面切换监听
                .addGuidePage(page1)
                .addGuidePage(page2)
                .addGuidePage(page3)
                .addGuidePage(page4)
                .show()

        } catch (e: java.lang.Exception) {
        }

    }

    /**
     * Rechecks for new report data each time the tab resumes, which refreshes the dot through the
     * mHasNewReportData observer.
     */
    override fun onResume() {
        super.onResume()
        viewModel.hasNewReportData()
    }

}
