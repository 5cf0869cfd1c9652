/*
 * Shows one blood glucose, ketone or uric acid reading with its date, data source and editable
 * note. The reading passed in the launch intent fills the date and source at once. The view
 * model's flow for the same user and measure time then refreshes the value, unit and note on each
 * emission and keeps the latest row in bloodSugarData. A changed note from the popup is saved
 * through the view model, and the loading view shown for that save is hidden when mRemark next
 * reports.
 */
package com.evvelor.jalrelia.history.glu

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.listener.OnBackPressedDelegation
import com.evvelor.baselib.listener.OnBackPressedDelegationImpl
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityHistoryGlucoseDetailBinding
import com.evvelor.jalrelia.history.BaseHistoryDetailActivity
import com.evvelor.jalrelia.history.NotePopup
import com.jalrelia.db.room.BloodSugarData
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GlucoseDetailActivity :
    BaseHistoryDetailActivity<ActivityHistoryGlucoseDetailBinding, GlucoseHistoryViewModel>(),
    OnBackPressedDelegation {
    private val onBackPressedDelegation = OnBackPressedDelegationImpl()

    /**
     * Latest stored row from the flow, null until its first non-null emission; the note popup
     * copies it when saving.
     */
    var bloodSugarData: BloodSugarData? = null

    /**
     * Uric acid display unit from the intent extras: 0, 1 or any other value picks the μmol/L,
     * mmol/L or mg/dL label and the matching getUA conversion; it stays 0 when the extra is
     * missing.
     */
    var uricAcidUnit: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_history_glucose_detail

    override fun createViewModel(): GlucoseHistoryViewModel {
        return GlucoseHistoryViewModel()
    }

    override fun setStatusBarColor(): Int = com.evvelor.baselib.R.color.history_toolbar_color_start

    override fun initialize(savedInstanceState: Bundle?) {
        binding.sv.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val height = binding.toolbar.height
            // Scroll progress over the toolbar's height, capped at 1: with a 120 px toolbar,
            // scrollY 60 gives 0.5 (half-tinted toolbar, top image at alpha 0.5) and anything past
            // 120 gives 1. While the height is 0 the division gives NaN, which fails the test
            // below.
            val fraction = (min(scrollY, height).toFloat()) / height
            if (fraction > 0) {
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        Color.TRANSPARENT, colorCompat(
                            com.evvelor.baselib.R.color.history_toolbar_color_start
                        ), fraction
                    )
                )
                binding.ivTop.alpha = 1 - fraction
            } else {
                // Blending with fraction 0 returns the first color, so the toolbar goes fully
                // transparent whatever the second color is.
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        Color.TRANSPARENT, colorCompat(
                            com.evvelor.baselib.R.color.color_white
                        ), 0f
                    )
                )
                binding.ivTop.alpha = 1f
            }
        })
        intent.extras?.let {
            uricAcidUnit = it.getInt("uricAcidUnit")
        }
        // Without a BloodSugarData parcel nothing below fills the reading, date or data source.
        intent.extras?.let {
            val history: BloodSugarData? = it.getParcelable("BloodSugarData")
            history?.let { bg ->
                lifecycleScope.launch {
                    // flowWithLifecycle collects only while the activity is at least started, and
                    // collectLatest abandons work for an older row when a newer one arrives; null
                    // emissions are skipped.
                    viewModel.getBloodSugarData(bg.userId, bg.measureTime).flowWithLifecycle(lifecycle).collectLatest {
                        it?.let { bloodSugarData ->
                            viewModel.updateRead(bloodSugarData)
                            this@GlucoseDetailActivity.bloodSugarData = bloodSugarData
                            val df = DecimalFormat("0.00", DecimalFormatSymbols(Locale.ENGLISH))
                            // Type 0 is glucose, 1 ketone bodies and 2 uric acid; any other type
                            // leaves the label, unit and value as they were while the date still
                            // updates.
                            when (bloodSugarData.type) {
                                0 -> {
                                    binding.tv1.text = getString(com.evvelor.common.R.string.Blood_Glucose)
                                    // The glucose unit follows the app-wide setting and is treated
                                    // as 0 (mmol/L) while that setting is null.
                                    displayGluValue(bloodSugarData, appShareVM.bloodSugarUnit.value ?: 0)
                                }

                                1 -> {
                                    binding.tv1.text = getString(com.evvelor.common.R.string.Ketone_Bodies)
                                    binding.tvUnit.text = "mmol/L"
                                    binding.bloodGlucose.text = df.format(bloodSugarData.value)
                                }

                                2 -> {
                                    binding.tv1.text = getString(com.evvelor.common.R.string.Uric_Acid)
                                    binding.tvUnit.text = when (uricAcidUnit) {
                                        0 -> "\u03bcmol/L"
                                        1 -> "mmol/L"
                                        else -> "mg/dL"
                                    }
                                    binding.bloodGlucose.text = df.format(bloodSugarData.getUA(uricAcidUnit))
                                }
                            }
                            binding.tvDate.text = bloodSugarData.measureTime.toyMdHmString(this@GlucoseDetailActivity)

                            // Fills only an empty note field, so a later emission never overwrites
                            // text the user has already typed or adopted.
                            if (bloodSugarData.remark.isNotEmpty() && binding.etNote.text?.length == 0) {
                                binding.etNote.setText(bloodSugarData.remark)
                            }
                        }
                    }
                }
                // Set at once from the intent copy so the date shows before the flow emits; the
                // collector later rewrites it from the stored row.
                val date = bg.measureTime.toyMdHmString(this)
                binding.tvDate.text = date
                val tvDevice = binding.tvDevice
                initDataSourceUI(tvDevice, bg.deviceType, bg.deviceName, bg.branchCode, bg.deviceSn, bg.deviceMacAddress)
            }
        }
        binding.ivBack.singleClick {
            finish()
        }
        viewModel.mRemark.observe(this) {

            // Hides the loading view shown when a remark save starts.
            showLoadingView(false)

        }
        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s.toString().let {
                    // The counter shows the note length against 200, e.g. a 37-character note
                    // reads 37/200.
                    binding.tvSum.text = "${it.length}/200"
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.etNote.singleClick {
            var xPopup: XPopup.Builder = XPopup.Builder(this).autoOpenSoftInput(true)
            val timeDefinitionPopup =
                xPopup.asCustom(NotePopup(this)) as NotePopup
            timeDefinitionPopup.setText(binding.etNote.text.toString().trim()).setOnAdoptListener {
                // Unchanged remarks are ignored. If no row has been loaded yet, the field is
                // updated but copy yields null, so nothing is saved.
                if (bloodSugarData?.remark != it) {
                    binding.etNote.setText(it)
                    // The edit time is stored as epoch milliseconds. A changed copy is saved;
                    // bloodSugarData takes the remark only when the stored row does, so a failed
                    // save can be retried.
                    bloodSugarData?.copy(remark = it, updateTime = System.currentTimeMillis())?.let { data ->
                        showLoadingView(true)
                        viewModel.updateBloodSugarDataRemark(data)
                    }
                }
            }.show()
        }
    }

    fun displayGluValue(bg: BloodSugarData, bloodSugarUnit: Int) {
        // Device types 96 and 108 show one decimal and the rest show two: 100 mg/dL converted to
        // mmol/L (5.555…) appears as 5.6 or 5.56.
        val pattern: String = when (bg.deviceType) {
            96, 108 -> "0.0"

            else -> {
                "0.00"
            }
        }
        val df = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
        // Unit 0 is labelled mmol/L and any other value mg/dL, matching the two branches of
        // getGlu.
        binding.tvUnit.text = if (bloodSugarUnit == 0) "mmol/L" else "mg/dL"
        binding.bloodGlucose.text = df.format(bg.getGlu(bloodSugarUnit))
    }

    override fun registerOnBackPressedDelegation(
        fragmentActivity: FragmentActivity,
        lifecycle: Lifecycle,
        onBackPressed: () -> Unit
    ) {
        // Registration is forwarded unchanged to the delegate object.
        onBackPressedDelegation.registerOnBackPressedDelegation(
            fragmentActivity,
            lifecycle,
            onBackPressed
        )
    }

    override fun setIsHomeActivity() = false
}
