/*
 * Shows a landscape live ECG screen for one selected lead, with a horizontal strip of lead chips,
 * a heart-rate label and a button that cycles the amplitude scale. initView adds the grid and the
 * Er3EcgView and picks the starting lead. Once the wave container has a measured width, calScreen
 * sets how many samples fit and the timers start. A watch timer recomputes the refresh period each
 * second from the backlog in Er3DataController.dataRec and restarts the wave timer, whose ticks
 * redraw the view on the main thread. View-model streams drive the chips, the drawn lead and the
 * lead-off popups, and onDestroy stops the timers, cancels the scope and resets the shared
 * amplitude key.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.blepro.observer.BleChangeObserver
import com.lxj.xpopup.core.BasePopupView
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.measure.ecg.er3.Er3DataController
import com.evvelor.measure.ecg.er3.Er3Lead
import com.evvelor.measure.view.ecg.Er3EcgBkg
import com.evvelor.measure.view.ecg.Er3EcgView
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.viewmodel.Er3LandViewModel
import com.evvelor.jalrelia.databinding.ActivityEr3LandBinding
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import me.jessyan.autosize.internal.CustomAdapt

class Er3DashboardLandActivity :
    BaseBVMActivity<ActivityEr3LandBinding, Er3LandViewModel>(),
    CustomAdapt, BleChangeObserver {
    /**
     * Read once in initView to choose the wave coefficient; at the default 250 that gives 0.5.
     */
    var sampleRate = 250

    var ecgView: Er3EcgView? = null
    /**
     * With isBaseOnWidth true and getSizeInDp 844, AutoSize scales this screen so its width counts
     * as 844dp.
     */
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun getSizeInDp(): Float {
        return 844.0f
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    /**
     * Selects EU or US lead labels in the chips and popups and is passed to the ecg view's
     * standard setting.
     */
    private var isEU = false

    /**
     * Timers and tasks are replaced or cleared only inside the synchronized start and stop
     * methods, so the watch task can compare itself with watchTask to learn whether it was
     * replaced.
     */
    var waveTimer: Timer? = null
    var waveTask: TimerTask? = null
    var watchTimer: Timer? = null
    var watchTask: TimerTask? = null

    /**
     * Holds the one visible lead-off popup; each path that shows a new popup dismisses the old one
     * first, and the reference is nulled when the lead comes back.
     */
    var leadOffPopup: BasePopupView? = null

    private lateinit var adapter: LeadAdapter

    override fun onBleStateChanged(model: Int, state: Int) {

    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun createViewModel(): Er3LandViewModel {
        return Er3LandViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_er3_land
    }

    /**
     * initView must run first so the lateinit adapter and ecgView exist before any observer
     * registered in initObserver touches them.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        initView()
        initObserver()
    }

    private fun initObserver() {
        mainScope.launch {
            viewModel.leadType.collectLatest {
                LogUtils.d("leadType:$it")
            }
        }

        mainScope.launch {
            // True shows the all-leads-off confirmation unless one is already showing; false
            // dismisses and forgets it.
            viewModel.leadOffDialog.collectLatest {
                LogUtils.d("leadOffDialog:$it")
                if (it) {
                    // Covers both a null popup and one already closed by the user; the stale one
                    // is dismissed before the reference is replaced.
                    if (leadOffPopup?.isShow != true) {
                        leadOffPopup?.dismiss()
                        leadOffPopup = DialogUtils.showCustomizeConfirmHoriDialogLand(
                            this@Er3DashboardLandActivity,
                            0,
                            null,
                            com.evvelor.common.R.string.all_lead_off,
                            null,
                            0,
                            com.evvelor.common.R.string.got_it,
                            {
                                // do nothing
                            },
                            outGoing = true
                        )
                    }
                } else {
                    leadOffPopup?.dismiss()
                    leadOffPopup = null
                }
            }
        }

        // The map passes items through unchanged and only checks whether the selected lead is
        // attached again, closing any lead-off popup; setDiffNewData then diffs the list through
        // DiffCallback.
        viewModel.leadData.observe(this) { list ->
            adapter.setDiffNewData(list.map {
                if (!it.leadOff && viewModel.currentLead.value == it.lead) {
                    leadOffPopup?.dismiss()
                    leadOffPopup = null
                }
                it
            }.toMutableList())
        }

        viewModel.currentLead.observe(this) {
            ecgView?.setCurLead(it)
        }

    }

    private fun initView() {
        binding.ivBack.singleClick {
            finish()
        }

        binding.tvBtnRuler.text =
            Er3DataController.amp[Er3DataController.ampKey].toString() + "mm/mV"

        // Falls back to lead II when the extra is absent; an extra of another Serializable type
        // would make the cast throw.
        val enterLead = intent.getSerializableExtra(KEY_ENTER_LEAD)?.let {
            it as Er3Lead
        } ?: Er3Lead.II
        isEU = intent.getBooleanExtra(KEY_IS_EU, false)

        // 125 Hz maps to 1, 150 Hz to 0.9, 250 Hz to 0.5 and any other rate to 1; the value goes
        // both to the constructor and to setWaveCoefficient.
        val waveCoefficient = when (sampleRate) {
            125 -> 1f
            150 -> 0.9f
            250 -> 0.5f
            else -> 1f
        }

        binding.bkg.addView(Er3EcgBkg(this))
        val view = Er3EcgView(this, enterLead, waveCoefficient)
        view.apply {
            setWaveCoefficient(waveCoefficient)
            setWaveDrawSwitch(true)
            setEuStandard(isEU)
        }
        ecgView = view

        binding.wave.addView(view)

        // Keeps the view model's selection in step with the lead the new view starts drawing.
        viewModel.setCurrentLead(enterLead)

        // measuredWidth is still zero before layout, so sizing and timer start wait for it;
        // timerStarted keeps a second layout pass from starting duplicate timers.
        binding.wave.doOnLayout {
            calScreen()

            if (!timerStarted) {
                startTimer()
            }

        }

        binding.tvBtnRuler.singleClick {
            changeAmp()
        }

        binding.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter = LeadAdapter(isEU)
        binding.rv.adapter = adapter
        // The diff callback must be set before the first setDiffNewData call from the leadData
        // observer.
        adapter.setDiffCallback(DiffCallback())

        // A tap always selects the lead; if that chip is marked off, a popup titled lead_off shows
        // the lead's name followed by the same string.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as LeadItem
            viewModel.setCurrentLead(item.lead)
            // 如果当前选中的导联脱落，弹窗提示
            if (item.leadOff) {
                leadOffPopup?.dismiss()
                leadOffPopup = DialogUtils.showCustomizeConfirmHoriDialogLand(
                    this@Er3DashboardLandActivity,
                    0,
                    getString(com.evvelor.common.R.string.lead_off),
                    0,
                    (if (isEU) item.lead.euDisPlayStr else item.lead.usDisplayStr) + getString(
                        com.evvelor.common.R.string.lead_off
                    ),
                    0,
                    com.evvelor.common.R.string.got_it,
                    {

                    },
                    outGoing = true
                )
            }

        }


    }

    /**
     * One chip: lead is its identity for diffing, isSelected and leadOff are its contents.
     */
    data class LeadItem(val lead: Er3Lead, val isSelected: Boolean, val leadOff: Boolean = false)

    class DiffCallback : DiffUtil.ItemCallback<LeadItem>() {
        override fun areItemsTheSame(old: LeadItem, new: LeadItem): Boolean {
            // 判断两个对象是否是同一个数据
            return old.lead == new.lead
        }

        override fun areContentsTheSame(old: LeadItem, new: LeadItem): Boolean {
            // 如果是同一个数据的话，在判断数据的哪些内容变了
            return old.isSelected == new.isSelected && old.leadOff == new.leadOff
        }

        /**
         * Any selection or lead-off change yields a non-null payload, which lets RecyclerView
         * rebind the same holder instead of cross-fading a new one.
         */
        override fun getChangePayload(old: LeadItem, new: LeadItem): Any? {
            // 选中状态或脱落状态变化时返回payload
            return if (old.isSelected != new.isSelected) {
                true
            } else if (old.leadOff != new.leadOff) {
                true
            } else {
                null
            }
        }
    }

    companion object {
        const val KEY_ENTER_LEAD = "key_enter_lead"
        const val KEY_IS_EU = "key_is_eu"
    }

    class LeadAdapter(val isEU: Boolean) :
        BaseQuickAdapter<LeadItem, BaseViewHolder>(
            com.evvelor.baselib.R.layout.item_er3_land_lead
        ) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return super.onCreateViewHolder(parent, viewType)
        }

        /**
         * The payload overload rebinds the whole chip, so payloads never cause a partial update.
         */
        override fun convert(
            holder: BaseViewHolder,
            item: LeadItem,
            payloads: List<Any>
        ) {
            convert(holder, item)
        }

        /**
         * Selected chips get white text whether off or not; unselected off chips use color_ff8c39,
         * other chips color_374151_374151, and the mark is INVISIBLE rather than GONE so chip
         * width stays fixed.
         */
        override fun convert(holder: BaseViewHolder, data: LeadItem) {
            val txtLeadName = holder.getView<AppCompatTextView>(com.evvelor.baselib.R.id.lead)
            val leadOff = holder.getView<AppCompatImageView>(com.evvelor.baselib.R.id.mark)

            txtLeadName.text = if (isEU) data.lead.euDisPlayStr else data.lead.usDisplayStr

            if (data.isSelected) {
                txtLeadName.setBackgroundResource(R.drawable.btn_bg_gradient_16dp)
            } else {
                txtLeadName.setBackgroundResource(com.evvelor.baselib.R.drawable.com_shape_blue_light_16)
            }

            if (data.leadOff) {
                leadOff.visibility = View.VISIBLE
                if (!data.isSelected) {
                    txtLeadName.setTextColor(
                        context.getColor(com.evvelor.baselib.R.color.color_ff8c39)
                    )
                } else {
                    txtLeadName.setTextColor(
                        context.getColor(com.evvelor.baselib.R.color.color_white)
                    )
                }
            } else {
                leadOff.visibility = View.INVISIBLE
                if (data.isSelected) {
                    txtLeadName.setTextColor(
                        context.getColor(com.evvelor.baselib.R.color.color_white)
                    )
                } else {
                    txtLeadName.setTextColor(
                        context.getColor(com.evvelor.baselib.R.color.color_374151_374151)
                    )
                }
            }
        }
    }

    /**
     * Created on first use in initObserver and cancelled in onDestroy.
     */
    private val mainScope by lazy { MainScope() }

    /**
     * Cycles the shared ampKey 0, 1, 2, 0 and refreshes the label, so code reading
     * Er3DataController.amp sees the new scale.
     */
    private fun changeAmp(): Int {
        Er3DataController.ampKey = (Er3DataController.ampKey + 1) % 3
        binding.tvBtnRuler.text =
            Er3DataController.amp[Er3DataController.ampKey].toString() + "mm/mV"
        return Er3DataController.amp[Er3DataController.ampKey]
    }

    /**
     * Width in pixels divided by xdpi gives inches, times 25.4 gives mm, divided by 25 mm/s gives
     * seconds, times 250 gives samples: 2000 px at 400 dpi is 127 mm, 5.08 s, 1270 points.
     */
    private fun calScreen() {
        val dm: DisplayMetrics = resources.displayMetrics
        // 波形区域宽度换算成毫米，按25mm/s、250Hz计算可显示的点数
        val maxIndex =
            Math.floor(binding.wave.measuredWidth / dm.xdpi * 25.4 / 25 * 250).toInt()
        Er3DataController.maxIndex = maxIndex
        Er3DataController.onResetMaxIndex()
        LogUtils.d("Er3Text=====${binding.wave.measuredWidth}====${dm.xdpi}====$maxIndex")
        // Stores millimetres per pixel, 0.0635 at 400 dpi.
        Er3DataController.mm2px = 25.4f / dm.xdpi
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume")
        // Forces landscape again on every resume.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private var timerStarted = false

    private fun startTimer() {
        if (!timerStarted) {
            LogUtils.d(" startTimer... ")
            startWatchTimer()
            startWaveTimer()
            timerStarted = true
        }
    }

    @Synchronized
    fun startWatchTimer() {
        stopWatchTimer()
        watchTimer = Timer()
        watchTask = object : TimerTask() {
            override fun run() {
                //每1s  刷新一次 画波形timer的周期
                synchronized(this@Er3DashboardLandActivity) {
                    if (watchTask !== this) return
                    changeWavePeriodInTask()
                    startWaveTimer()
                }
            }
        }
        try {
            //每1s  刷新一次 画波形timer的周期
            watchTimer?.schedule(watchTask, 1000, 1000)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Read only when the wave timer is scheduled, so a new value applies at the next restart by
     * the watch task.
     */
    var period = 45L
    /**
     * A larger backlog picks a shorter period: 3000 samples gives 35 ms, 6000 gives 20 ms (50
     * ticks a second against about 22 at 45 ms).
     */
    private fun changeWavePeriodInTask() {
        val len: Int = Er3DataController.dataRec.size
        if (len > 5600) {
            period = 20
        } else if (len > 4000) {
            period = 30
        } else if (len > 2400) {
            period = 35
        } else if (len > 1200) {
            period = 40
        } else {
            period = 45
        }
    }

    /**
     * Cancels the previous timer first so one wave timer runs at a time; the first tick comes 5 ms
     * after scheduling.
     */
    @Synchronized
    fun startWaveTimer() {
        stopWaveTimer()
        waveTimer = Timer()
        waveTask = object : TimerTask() {
            override fun run() {
                //每period毫秒 刷新画波形的平移
                refreshRealtimeUI()
            }
        }
        // schedule throws IllegalStateException on a cancelled timer; it is swallowed here.
        try {
            waveTimer?.schedule(waveTask, 5, period)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Called on the Timer thread; the work is posted to the main thread because the views may only
     * be touched there, and nothing runs once lifecycleScope is cancelled.
     */
    fun refreshRealtimeUI() {
        lifecycleScope.launch(Dispatchers.Main) {
            LogUtils.d(" ecgView?.invalidate() ")

            refreshHr(Er3DataController.hr)
            ecgView?.invalidate()
        }

    }

    /**
     * Values in 30..250 are shown as numbers, others as "- -"; the second visibility line
     * overrides the first, so visibility depends only on null.
     */
    fun refreshHr(hr: Int?) {
        var hrText = "- -"
        val valid = hr != null && hr in 30..250
        if (valid) {
            hrText = "$hr"
        }
        binding.hr.text = hrText
        binding.hr.visibility = if (valid) View.VISIBLE else View.GONE
        binding.hr.visibility = if (hr == null) View.GONE else View.VISIBLE
    }

    /**
     * Resetting timerStarted lets a later startTimer run again.
     */
    fun stopTimer() {
        LogUtils.d(" stopTimer clearWave... ")
        stopWatchTimer()
        stopWaveTimer()
        clearWave()

        timerStarted = false
    }

    fun clearWave() {
        LogUtils.d(" clearWave... ")
        ecgView?.let {
            it.clear()
            it.invalidate()
        }

    }

    @Synchronized
    fun stopWaveTimer() {
        waveTask?.let {
            it.cancel()
            waveTask = null
        }

        waveTimer?.let {
            it.cancel()
            waveTimer = null
        }

    }

    /**
     * Same lock as startWatchTimer, so a stop cannot interleave with a restart from the watch
     * task.
     */
    @Synchronized
    fun stopWatchTimer() {
        watchTimer?.let {
            it.cancel()
            watchTimer = null
        }

        watchTask?.let {
            it.cancel()
            watchTask = null
        }

    }

    /**
     * ampKey lives in the shared controller, so it is reset to let the next screen start at the
     * first amplitude.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
        mainScope.cancel()
        Er3DataController.ampKey = 0
    }

}
