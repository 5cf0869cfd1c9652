/*
 * Shows the detail screen for one blood pressure reading passed as the "bp" extra. Text fields,
 * chart and colored point are filled once from that passed record. A lifecycle-bound collection of
 * the stored row keeps bpData current, calls updateRead, fills the note and requests popup data.
 * Scrolling fades the toolbar in and the top image out. Note edits go through NotePopup and save a
 * changed copy, and the loading view clears when mRemark emits.
 */
package com.evvelor.jalrelia.history.bp

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import androidx.core.graphics.ColorUtils
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import coil.Coil
import coil.request.ImageRequest

import com.lxj.xpopup.XPopup
import com.evvelor.baselib.listener.OnBackPressedDelegation
import com.evvelor.baselib.listener.OnBackPressedDelegationImpl
import com.evvelor.baselib.mvvm.web.enterWebViewActivity
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.ShareUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.getCountryDayString
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.jalrelia.databinding.ActivityHistoryBpDetailBinding
import com.evvelor.jalrelia.history.BaseHistoryDetailActivity
import com.evvelor.jalrelia.history.NotePopup
import com.jalrelia.db.room.BpData

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import kotlin.math.min

class BpDetailActivity :
    BaseHistoryDetailActivity<ActivityHistoryBpDetailBinding, BPHistoryViewModel>(),
    OnBackPressedDelegation by OnBackPressedDelegationImpl() {

    /**
     * Latest row from the stored flow. It stays null until the first non-null emission, and until
     * then an adopted note changes only the field text.
     */
    private var bpData: BpData? = null

    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.activity_history_bp_detail
    }

    override fun createViewModel(): BPHistoryViewModel {
        return BPHistoryViewModel()
    }

    override fun setStatusBarColor(): Int {
        return com.evvelor.baselib.R.color.history_toolbar_color_start
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Scroll is clamped to the toolbar height and turned into a 0..1 fraction. With a 200px
        // toolbar, scrollY 50 gives 0.25: the background is 25% of the way from transparent to the
        // start color, and ivTop alpha is 0.75. At 200 or more the toolbar is opaque and the image
        // is hidden.
        binding.sv.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val toolbarHeight = binding.toolbar.height
            val degree = min(scrollY, toolbarHeight).toFloat() / toolbarHeight
            // Before layout the toolbar height is 0, so the division gives NaN or infinity. The
            // comparison then fails for NaN and the reset branch runs.
            if (degree > 0) {
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        0,
                        colorCompat(com.evvelor.baselib.R.color.history_toolbar_color_start),
                        degree
                    )
                )
                binding.ivTop.alpha = 1 - degree
            } else {
                // A blend fraction of 0 returns the first color, 0, so the toolbar becomes fully
                // transparent whatever the second color is.
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        0,
                        colorCompat(com.evvelor.baselib.R.color.color_white),
                        0.0f
                    )
                )
                binding.ivTop.alpha = 1f
            }
        }

        val extras = intent.extras
        if (extras != null) {
            val parcelable = extras.getParcelable<BpData>("bp")
            if (parcelable != null) {
                // The flow is collected only while the lifecycle is at least STARTED.
                // collectLatest cancels the handling of an older row when a newer one arrives, so
                // bpData always holds the latest emission.
                lifecycleScope.launch {
                    viewModel.getBpData(parcelable.userId, parcelable.measureTime)
                        .flowWithLifecycle(lifecycle)
                        .collectLatest {
                            if (it != null) {
                                viewModel.updateRead(it)
                                bpData = it
                                // The remark is copied in only while the field is empty, so later
                                // emissions never overwrite text that was typed or adopted.
                                if (it.remark.isNotEmpty() && binding.etNote.text?.isEmpty() == true) {
                                    binding.etNote.setText(it.remark)
                                }
                                // A serviceId of 0 means no popup request is made. Larger values
                                // are narrowed to Int before they are sent.
                                if (it.serviceId != 0L) {
                                    viewModel.detailPopup(it.serviceId.toInt())
                                }
                            }
                        }
                }

                binding.group.visibility =
                    if (parcelable.deviceType == 2 || parcelable.deviceType == 4 || parcelable.deviceType == 3
                        || parcelable.deviceType == 1 || parcelable.deviceType == 95
                        || parcelable.deviceType == 5 || parcelable.deviceType == 99 || parcelable.deviceType == 105
                        || parcelable.deviceType == 107 || parcelable.deviceType == 106
                    ) View.VISIBLE else View.GONE

                // Every displayed value comes from the passed extra, not from the collected row,
                // so these fields keep their launch values.
                val date = parcelable.measureTime.toyMdHmString(this)
                val value = "${parcelable.sys}/${parcelable.dia}"
                val pulse = parcelable.pulseRate.toString()
                val map = parcelable.map.toString()
                // Pulse pressure is systolic minus diastolic, e.g. 120/80 gives 40.
                val pulsePressure = (parcelable.sys - parcelable.dia).toString()

                binding.tvDate.text = date
                binding.tvBpValue.text = value
                binding.tvPr.text = pulse
                // A map of 0 hides the group for any device type, but the value is still written
                // into tvMap.
                if (parcelable.map == 0) {
                    binding.group.visibility = View.GONE
                }
                binding.tvMap.text = map
                binding.tvPulsePressure.text = pulsePressure
                // The stored standard defaults to 0. It selects both the chart scale and the point
                // color for the same sys/dia pair.
                val bpStandard =
                    dataStoreUtils.getData("bp_standard", 0) as Int
                binding.chart.setValue(listOf(parcelable), bpStandard)
                binding.viewBpPoint.backgroundTintList =
                    ColorStateList.valueOf(colorCompat(bpColor(bpStandard, parcelable.sys, parcelable.dia)))

                // tvAvg and tvLevel are shown only when dataType is 1.
                binding.tvAvg.visibility = if (parcelable.dataType == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                binding.tvLevel.visibility = if (parcelable.dataType == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // dataSource
                initDataSourceUI(
                    binding.tvDevice,
                    parcelable.deviceType,
                    parcelable.deviceName,
                    parcelable.branchCode,
                    parcelable.deviceSn,
                    parcelable.deviceMacAddress
                )
            }
        }

        binding.ivBack.singleClick {
            onBackPressedDispatcher.onBackPressed()
        }

        // Any remark result, whatever its value, just ends the loading state started by the adopt
        // listener.
        viewModel.mRemark.observe(this) {
            showLoadingView(false)
        }
        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every change, including setText from the flow or the popup. For example,
                // 37 characters shows "37/200".
                binding.tvSum.text = "${s.toString().length}/200"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // The popup opens with the field text trimmed and the soft keyboard raised.
        binding.etNote.singleClick {
            XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(NotePopup(this)).let {
                    val popup = it as NotePopup
                    popup.setText(binding.etNote.text.toString().trim())
                        .setOnAdoptListener { text: String ->
                            if (bpData?.remark == text) {
                                return@setOnAdoptListener
                            }
                            showLoadingView(true)
                            binding.etNote.setText(text)
                            // A changed copy is saved; the held record takes the remark only when
                            // the stored row does, so a failed save can be retried. If bpData is
                            // still null, only the field text changes.
                            bpData?.copy(remark = text, updateTime = System.currentTimeMillis())
                                ?.let { viewModel.updateBpDataRemark(it) }
                        }
                        .show()
                }
        }

        // On back, the share file is deleted before the activity finishes.
        registerOnBackPressedDelegation(this, lifecycle) {
            ShareUtils.deleteShareFile()
            finish()
        }

        // Each emission with isPopup set shows the banner and rebinds its close and jump clicks,
        // so the clicks use that emission's URL.
        viewModel.popupData.observe(this) {
            if (it != null && it.isPopup) {
                binding.popup2.visibility = View.VISIBLE
                binding.popup2Close.singleClick {
                    binding.popup2.visibility = View.GONE
                    // Closing hides the banner and reports the close with the logged-in user's id,
                    // not the serviceId.
                    viewModel.detailPopupClose(LoginHelper.userId.toInt())
                }
                binding.popup2Content.text = it.content
                val imageView: ImageView = binding.popup2Img
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(it.pictureUrl)
                        .target(imageView)
                        .build()
                )
                // The end label is the localized "end in" string, a colon, and endTime formatted
                // as a day string.
                binding.popup2Time.text =
                    getString(com.evvelor.common.R.string.end_in) + ":" + it.endTime.toLong().getCountryDayString()
                binding.popup2Jump.singleClick { _ ->
                    this.enterWebViewActivity(it.jumpUrl, "")
                }
            }
        }
    }

    /**
     * Tells the base class that this screen is not the home activity.
     */
    override fun setIsHomeActivity(): Boolean {
        return false
    }
}
