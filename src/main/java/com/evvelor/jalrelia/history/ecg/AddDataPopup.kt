/*
 * Shows a centered popup with three choices: the first two close the popup and then pass 0 or 1 to
 * the registered listener. The third only closes it. The listener is set through a chainable
 * setter before or after the popup is shown.
 */
package com.evvelor.jalrelia.history.ecg

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupAddDataBinding

class AddDataPopup(context: Context) : CenterPopupView(context) {

    /**
     * Stays null until setOnAdoptListener is called, and until then the first two choices only
     * dismiss.
     */
    private var onAdoptListener: ((Int) -> Unit)? = null
    private lateinit var binding: PopupAddDataBinding
    override fun getImplLayoutId(): Int {
        return R.layout.popup_add_data
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupAddDataBinding.bind(popupImplView)
        binding.tv1.singleClick {
            // The callback is handed to dismissWith, so the index is reported on dismissal rather
            // than at the tap.
            dismissWith {
                onAdoptListener?.invoke(0)
            }
        }
        binding.tv2.singleClick {
            dismissWith {
                onAdoptListener?.invoke(1)
            }
        }
        binding.tv3.singleClick {
            dismiss()
        }
    }

    /**
     * Returns this so the call can be chained while building the popup.
     */
    fun setOnAdoptListener(l: ((Int) -> Unit)): AddDataPopup {
        this.onAdoptListener = l
        return this
    }
}
