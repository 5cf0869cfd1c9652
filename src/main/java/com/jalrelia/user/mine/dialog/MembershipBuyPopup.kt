/*
 * Bottom sheet of membership options. The close icon only dismisses it. Each of the three action
 * views dismisses the sheet and, once dismissal finishes, sends a fixed code to the listener: 0
 * for tvBuy, 1 for tvAdd and 3 for tvHint.
 */
package com.jalrelia.user.mine.dialog

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.DialogMembershipBuyBinding

class MembershipBuyPopup(context: Context) : BottomPopupView(context) {
    private lateinit var binding :DialogMembershipBuyBinding
    private var onSelectListener: ((Int) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_membership_buy
    }


    override fun onCreate() {
        super.onCreate()
        binding = DialogMembershipBuyBinding.bind(popupImplView)

        binding.ivClose.singleClick {
            dismiss()
        }
        binding.tvBuy.singleClick {
            dismissWith {
                onSelectListener?.invoke(0)
            }
        }
        binding.tvAdd.singleClick {
            dismissWith {
                onSelectListener?.invoke(1)
            }
        }
        binding.tvHint.singleClick {
            dismissWith {
                onSelectListener?.invoke(3)
            }
        }
    }

    /**
     * Returns the popup for chaining. The listener is read at tap time, so it can be set any time
     * before a tap.
     */
    fun setOnSelectListener(l: (Int) -> Unit): MembershipBuyPopup {
        onSelectListener = l
        return this
    }
}
