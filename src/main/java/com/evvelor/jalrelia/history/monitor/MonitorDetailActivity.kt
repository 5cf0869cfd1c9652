/*
 * Shows one monitor record that arrives in the intent extras under "MonitorData", and lets the
 * user edit its note. Fixed fields, the item list and the device info are filled once from that
 * extra. A view-model flow, keyed by the record's userId and measureTime, supplies the live row:
 * each row is marked read, cached in monitorData and used to pre-fill the note. Note edits go
 * through a popup and are saved with updateMonitorRemark, while mRemark emissions hide the loading
 * view. Back, from the button or the system, deletes the share file and finishes.
 */
package com.evvelor.jalrelia.history.monitor

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.listener.OnBackPressedDelegation
import com.evvelor.baselib.listener.OnBackPressedDelegationImpl
import com.evvelor.common.util.ShareUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toHmString
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityHistoryMonitorDetailBinding
import com.evvelor.jalrelia.history.BaseHistoryDetailActivity
import com.evvelor.jalrelia.history.NotePopup
import com.evvelor.jalrelia.history.hr.accept
import com.evvelor.jalrelia.history.hr.getViewToBitmap
import com.evvelor.jalrelia.history.hr.shareFile
import com.jalrelia.db.room.MonitorData
import kotlin.math.min
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MonitorDetailActivity :
    BaseHistoryDetailActivity<ActivityHistoryMonitorDetailBinding, MonitorHistoryViewModel>(),
    OnBackPressedDelegation by OnBackPressedDelegationImpl() {

    /**
     * Built lazily, so it is created when the list is filled from the extra.
     */
    private val adapter: MonitorItemAdapter by lazy { MonitorItemAdapter() }
    /**
     * Stays null until the flow emits a non-null row; until then, adopting a note changes only the
     * text field and saves nothing.
     */
    private var monitorData: MonitorData? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_history_monitor_detail
    }

    override fun createViewModel(): MonitorHistoryViewModel {
        return MonitorHistoryViewModel()
    }

    /**
     * Matches the colour the toolbar reaches at full scroll, so the status bar and toolbar line
     * up.
     */
    override fun setStatusBarColor(): Int = com.evvelor.baselib.R.color.history_toolbar_color_start

    override fun initialize(savedInstanceState: Bundle?) {
        // Fade the toolbar background in and the top image out while scrolling down
        binding.sv.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            var maxScroll = binding.toolbar.height
            // With a toolbar height of 100, scrollY 40 gives 0.4 and scrollY 250 clamps to 1.0;
            // before layout, a zero height gives 0/0 = NaN, which fails the check below and takes
            // the else branch.
            var percentage = min(scrollY, maxScroll).toFloat() / maxScroll
            if (percentage > 0.0f) {
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        Color.TRANSPARENT,
                        this.colorCompat(com.evvelor.baselib.R.color.history_toolbar_color_start),
                        percentage
                    )
                )
                binding.ivTop.alpha = 1-percentage
            } else {
                // A blend fraction of 0 returns the first colour, so the toolbar is simply
                // transparent here.
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        Color.TRANSPARENT,
                        this.colorCompat(com.evvelor.baselib.R.color.color_white),
                        0.0f
                    )
                )
                binding.ivTop.alpha = 1.0f
            }
        }
        binding.ivBack.singleClick {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.ivShare.singleClick {
            // Renders the whole parent view to a bitmap, hands it to accept and shares the result.
            val shareFile = accept(this, getViewToBitmap(binding.parent))
            this.shareFile(shareFile)
        }
        viewModel.mRemark.observe(this, androidx.lifecycle.Observer {
            // Any emission hides the loading view shown before updateMonitorRemark, whatever the
            // value.
            showLoadingView(false)
        })
        intent.extras?.getParcelable<MonitorData>("MonitorData")?.let {
            lifecycleScope.launch {
                // Collection pauses while the screen is below STARTED, and collectLatest cancels
                // an unfinished block when a newer row arrives.
                viewModel.getMonitorData(it.userId, it.measureTime)
                    .flowWithLifecycle(lifecycle)
                    .collectLatest { data ->
                        data?.let {
                            // Runs on every non-null emission, not only the first.
                            viewModel.updateRead(it)
                            monitorData = it
                            // Fills the note only while the field is empty, so later emissions
                            // never overwrite what the user typed.
                            if (it.remark.isNotEmpty() && binding.etNote.text?.isEmpty() == true) {
                                binding.etNote.setText(it.remark)
                            }
                        }
                    }
            }

            binding.tvDate.text =
                it.measureTime.toyMdHmString(this) + "-" + (it.measureTime + it.measureDuration).toHmString(
                    this
                )
            // Integer division: a duration of 5430 gives 1 hour and 5430 / 60 = 90, 90 % 60 = 30
            // minutes.
            binding.tvHourAsleep.text = (it.measureDuration / 3600).toString()
            binding.tvMinuteAsleep.text = "${it.measureDuration / 60 % 60}"
            binding.tvAbdominalMovementAvg.text = (it.avgRate.toString())
            binding.tvFeelingTemperatureAvg.text = (it.avgRate.toString())

            // Items come from the intent extra, so later flow emissions do not refresh this list.
            adapter.setList(it.monitorItems)
            binding.rv.adapter = adapter
            initDataSourceUI(
                binding.tvDevice,
                it.deviceType,
                it.deviceName,
                it.branchCode,
                it.deviceSn,
                it.deviceMacAddress
            )
        }
        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                // Also fires for the programmatic setText calls, so the counter tracks pre-filled
                // and adopted notes too.
                binding.tvSum.text = text.length.toString() + "/200"
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.etNote.singleClick {
            val popup = XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(NotePopup(this)) as NotePopup
            // Seeds the popup with the current note, with outer whitespace removed.
            popup.setText(binding.etNote.text.toString().trim())
                .setOnAdoptListener {
                    // Compares against the cached remark, so adopting unchanged text neither
                    // rewrites the field nor saves.
                    if (monitorData?.remark != it) {
                        binding.etNote.setText(it)
                        // A changed copy is handed to updateMonitorRemark; the cached row takes
                        // the remark only when the stored row does, so a failed save can be retried.
                        monitorData?.copy(remark = it, updateTime = System.currentTimeMillis())?.let { data ->
                            showLoadingView(true)
                            viewModel.updateMonitorRemark(data)
                        }
                    }
                }.show()

        }
        // Tied to the lifecycle; the back button reaches this same handler through the dispatcher.
        registerOnBackPressedDelegation(this, lifecycle) {
            ShareUtils.deleteShareFile()
            finish()
        }
    }

    override fun setIsHomeActivity(): Boolean = false
}
