/*
 * Shows one stored blood-lipid measurement and lets the user edit its note. initialize reads the
 * display unit and a parcelled measurement from the intent. It then collects the view model's flow
 * for the row with that measurement's user and time, and each time a row is emitted it fills the
 * five values, the unit labels, the date and the note. Note edits go through a popup and are saved
 * through the view model; the loading view clears when the view model's remark LiveData fires. A
 * scroll listener fades the toolbar in over the header image.
 */
package com.evvelor.jalrelia.history.lipids

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.listener.OnBackPressedDelegation
import com.evvelor.baselib.listener.OnBackPressedDelegationImpl
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityHistoryLipidsDetailBinding
import com.evvelor.jalrelia.history.BaseHistoryDetailActivity
import com.evvelor.jalrelia.history.NotePopup
import com.evvelor.jalrelia.utils.data.LPM311UnitConvert
import com.jalrelia.db.room.BloodLipidsData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.min

class LipidsDetailActivity : BaseHistoryDetailActivity<ActivityHistoryLipidsDetailBinding, LipidsHistoryViewModel>(),
    OnBackPressedDelegation by OnBackPressedDelegationImpl() {

    override fun getLayoutId(): Int = R.layout.activity_history_lipids_detail

    /**
     * Holds the latest stored row from the flow and stays null until the first non-null emission;
     * the note popup saves a copy only once it is set.
     */
    private var bloodLipidsData: BloodLipidsData? = null
    /**
     * A value of 0 shows mmol/L and any other value shows mg/dL. It stays 0 when the extra is
     * absent, because Bundle.getInt returns 0 for a missing key.
     */
    private var bloodLipidsUnit: Int = 0
    override fun createViewModel(): LipidsHistoryViewModel {
        return LipidsHistoryViewModel()
    }

    override fun setStatusBarColor(): Int {
        return com.evvelor.baselib.R.color.history_toolbar_color_start
    }

    @SuppressLint("SetTextI18n")
    override fun initialize(savedInstanceState: Bundle?) {

        // Fade the toolbar background in as the content scrolls under it
        binding.sv.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val height: Int = binding.toolbar.height

            // Scroll progress is capped at one toolbar height. With a 100 px toolbar, scrollY 40
            // gives 0.4, so the toolbar is 40% of the way to the start colour and the top image
            // has alpha 0.6. Any scroll of 100 or more gives 1.
            val scale =  min(scrollY, height).toFloat() / height
            if (scale > 0) {
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        Color.TRANSPARENT,
                        colorCompat(this, com.evvelor.baselib.R.color.history_toolbar_color_start),
                        scale
                    )
                )
                binding.ivTop.alpha = 1 - scale
            } else {
                // At the very top the blend weight is 0, so the toolbar is fully transparent
                // whatever the second colour is, and the image is fully opaque.
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        Color.TRANSPARENT,
                        colorCompat(this, com.evvelor.baselib.R.color.color_white),
                        0f
                    )
                )
                binding.ivTop.alpha = 1f
            }
        })

        intent.extras?.let {
            bloodLipidsUnit = it.getInt("bloodLipidsUnit")
        }

        intent.extras?.let {
            // The parcelled row supplies only the lookup key, the first date and the data-source
            // details; the shown values come from the stored row collected below.
            val data = it.getParcelable<BloodLipidsData>("lipids")
            data?.let { data ->
                lifecycleScope.launch {
                    // flowWithLifecycle stops collecting while the activity is below STARTED and
                    // restarts when it returns. collectLatest cancels handling of an emission that
                    // is still running when a newer row arrives.
                    viewModel.getBloodLipidsData(data.userId, data.measureTime).flowWithLifecycle(lifecycle).collectLatest {
                        if (it != null) {
                            // Each non-null emission is passed to updateRead before the fields are
                            // filled.
                            viewModel.updateRead(it)
                            bloodLipidsData = it

                            // A device type of 68 leaves the group at its layout visibility, and
                            // nothing here hides the group again once shown.
                            if (it.deviceType != 68) {
                                binding.group.visibility = View.VISIBLE
                            }
                            // Each value is first converted to the display unit by the extension
                            // functions in LipidsDetailActivityKt, then formatted.
                            binding.chol.text =  LPM311UnitConvert.getDataStrx(
                                bloodLipidsUnit,
                                0,
                                it.getCHOL(bloodLipidsUnit)
                            )
                            binding.trig.text =  LPM311UnitConvert.getDataStrx(
                                bloodLipidsUnit,
                                2,
                                it.getTRIG(bloodLipidsUnit)
                            )
                            binding.hdl.text =   LPM311UnitConvert.getDataStrx(
                                bloodLipidsUnit,
                                1,
                                it.getHDL(bloodLipidsUnit)
                            )
                            binding.ldl.text =   LPM311UnitConvert.getDataStrx(
                                bloodLipidsUnit,
                                3,
                                it.getLDL(bloodLipidsUnit)
                            )
                            binding.cholDivHdl.text =   LPM311UnitConvert.getDataStrx(
                                bloodLipidsUnit,
                                4,
                                it.getCHOLHDL(bloodLipidsUnit)
                            )
                            binding.tvDate.text = it.measureTime.toyMdHmString(this@LipidsDetailActivity)

                            // The four labels share one string, chosen by the same 0 versus non-0
                            // rule that the conversions use.
                            val unit = if (bloodLipidsUnit == 0) "mmol/L" else "mg/dL"
                            binding.x1.text = unit
                            binding.x2.text = unit
                            binding.x3.text = unit
                            binding.x4.text = unit

                            if (it.remark.length > 0) {
                                // The stored remark fills only an empty field, so a re-emitted row
                                // doesn't overwrite text already in it.
                                if (binding.etNote.text?.isEmpty() == true) {
                                    binding.etNote.setText(it.remark)
                                }
                            }

                        }
                    }
                }

                // The date is set from the parcel right away, so it shows before the first stored
                // row arrives; later emissions set it again.
                binding.tvDate.text = data.measureTime.toyMdHmString(this@LipidsDetailActivity)

                initDataSourceUI(
                    binding.tvDevice,
                    data.deviceType,
                    data.deviceName,
                    data.branchCode,
                    data.deviceSn,
                    data.deviceMacAddress
                )
            }

        }



        binding.ivBack.singleClick {
            finish()
        }

        // Any remark result, whatever its value, ends the loading state that a save started.
        viewModel.mRemark.observe(this) {
            showLoadingView(false)
        }
        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s.toString().length
                // The count of characters is shown against 200.
                binding.tvSum.text = "${length}/200"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.etNote.singleClick {
            val notePopup = XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(NotePopup(this)) as NotePopup
            // The popup opens with the current note, trimmed.
            notePopup.setText(binding.etNote.text.toString().trim())
                .setOnAdoptListener {
                    // Adopting text equal to the stored remark does nothing. If no stored row has
                    // arrived yet, the field still updates, but the copy is null, so no save
                    // starts.
                    if (bloodLipidsData?.remark != it) {
                        binding.etNote.setText(it)
                        // A changed copy is saved; bloodLipidsData takes the remark only when the
                        // stored row does, so a failed save can be retried.
                        bloodLipidsData?.copy(remark = it, updateTime = System.currentTimeMillis())?.let { data ->
                            showLoadingView(true)
                            viewModel.updateLipidsRemark(data)
                        }
                    }
                }
                .show()


        }
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

}
