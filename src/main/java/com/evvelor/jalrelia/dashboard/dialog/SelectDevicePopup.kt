/*
 * Shows a bottom sheet where the user picks one glucose meter code and one ECG device code, then
 * passes both to a caller-supplied listener when Done is tapped. Each row tap stores its code in
 * glu or ecg and checks only its own radio button, clearing the others in that group by hand. The
 * codes stay in the fields until Done, and the listener must be set with setOnSelectListener
 * beforehand.
 */
package com.evvelor.jalrelia.dashboard.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupSelectDeviceBinding

/**
 * When versionLess4008 is true the glucose section is hidden, so no glucose row can be tapped and
 * glu stays at its initial -1.
 */
class SelectDevicePopup(context: Context, val versionLess4008:Boolean) : BottomPopupView(context) {

    private lateinit var binding: PopupSelectDeviceBinding

    private var onSelectListener: ((Int, Int, Boolean) -> Unit)? = null

    /**
     * Starts at -1, so tapping Done before any glucose row reports -1; the rows set 1, 2, 4 or 9.
     */
    private var glu = -1
    /**
     * ECG None also sets -1, so the listener cannot tell "no choice made" from "None chosen".
     */
    private var ecg = -1

    override fun getImplLayoutId(): Int = R.layout.popup_select_device

    override fun onCreate() {
        super.onCreate()
        binding = PopupSelectDeviceBinding.bind(getPopupImplView())
        binding.layerGlu.visibility= if (versionLess4008) View.GONE else View.VISIBLE
        binding.layerEcg.visibility=  View.VISIBLE


        binding.ivDialogShareClose.singleClick { dismiss() }

        binding.tvDone.singleClick {
            // The listener runs only after the dismiss finishes; the third argument is true only
            // when glu is 9, which only the G427b row sets.
            dismissWith {
                onSelectListener?.invoke(glu, ecg, glu == 9)
            }
        }

        // Adding a glucose row means clearing its radio button in each of these handlers, or two
        // can show as checked.
        binding.ctlBkm131.singleClick {
            glu = 2
            binding.rbBkm131.isChecked = true
            binding.rbPoctor800.isChecked = false
            binding.rbG777g.isChecked = false
            binding.rbG427b.isChecked = false
            binding.rbGNone.isChecked = false
        }

        binding.ctlPoctor800.singleClick {
            glu = 4
            binding.rbBkm131.isChecked = false
            binding.rbPoctor800.isChecked = true
            binding.rbG777g.isChecked = false
            binding.rbG427b.isChecked = false
            binding.rbGNone.isChecked = false
        }

        binding.ctlG777g.singleClick {
            glu = 1
            binding.rbBkm131.isChecked = false
            binding.rbPoctor800.isChecked = false
            binding.rbG777g.isChecked = true
            binding.rbG427b.isChecked = false
            binding.rbGNone.isChecked = false
        }

        binding.ctlG427b.singleClick {
            glu = 9
            binding.rbBkm131.isChecked = false
            binding.rbPoctor800.isChecked = false
            binding.rbG777g.isChecked = false
            binding.rbG427b.isChecked = true
            binding.rbGNone.isChecked = false
        }

        binding.ctlGNone.singleClick {
            // The monitor has no "no meter" type, so None sends and stores 0x02, the default type.
            glu = 2
            binding.rbGNone.isChecked = true
            binding.rbBkm131.isChecked = false
            binding.rbPoctor800.isChecked = false
            binding.rbG777g.isChecked = false
            binding.rbG427b.isChecked = false
        }

        binding.ctlH600.singleClick {
            ecg = 0
            binding.rbH600.isChecked = true
            binding.rbEcgNone.isChecked = false
            binding.rbM5.isChecked = false
        }

        binding.ctlM5.singleClick {
            ecg = 1
            binding.rbH600.isChecked = false
            binding.rbEcgNone.isChecked = false
            binding.rbM5.isChecked = true
        }

        binding.ctlEcgNone.singleClick {
            ecg = -1
            binding.rbEcgNone.isChecked = true
            binding.rbH600.isChecked = false
            binding.rbM5.isChecked = false
        }

        if (TimeUtils.getLocale().language == "zh") {
            binding.tvH600.text = "H600"
        }
    }

    /**
     * Returns this so it can be chained when building the popup; without a listener, Done only
     * dismisses.
     */
    fun setOnSelectListener(l: (Int, Int, Boolean) -> Unit): SelectDevicePopup {
        onSelectListener = l
        return this
    }

}
